package com.belvotia.appbaselibrary.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * @filename: FZFileHelper.java
 * @package: com.belvotia.appbaselibrary.utils
 * @description: 文件目录工具
 */

public class FZFileHelper {

    /**
     * 获取磁盘缓存目录：有SD卡时用外部缓存目录，否则用内部缓存目录
     */
    public static String getDiskCacheDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }
}
