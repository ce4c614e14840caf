package com.belvotia.appbaselibrary.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @filename: FZFileCacheUtil.java
 * @package: com.belvotia.appbaselibrary.utils
 * @description: 文件缓存(应用files目录)，缓存时间以文件修改时间为准
 */

public class FZFileCacheUtil {

    /**
     * 写入缓存
     *
     * @param mode Context.openFileOutput的模式
     */
    public static void setCache(String content, Context context, String cacheFileName, int mode) {
        try (FileOutputStream fos = context.openFileOutput(cacheFileName, mode)) {
            fos.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取缓存，没有缓存时返回null
     */
    public static String getCache(Context context, String cacheFileName) {
        try (FileInputStream fis = context.openFileInput(cacheFileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while ((len = fis.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 缓存目录
     */
    public static String getCachePath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
}
