/*
 * Registers an MP3 file from a given directory in the media store, flagged for one use, and makes
 * it the system default for that use. On Android 10 and later the file's bytes are copied into a
 * new media store entry; earlier versions record the file's absolute path instead.
 */
package com.zenvolin.wallpaper.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.FileUtils;
import android.provider.MediaStore;

import com.belvotia.appbaselibrary.app.FZBaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把缓存目录中的铃声文件登记到媒体库并设为默认的来电铃声(1)、通知音(2)或闹钟(4)
 */
public class SetRingUtils {

    /**
     * type is a RingtoneManager type constant; any other value leaves all three flags false.
     */
    public static void setRingtone(int type, String dir, String title, String fileName) {
        Context context = FZBaseApplication.getContext();
        ContentResolver resolver = context.getContentResolver();
        File file = new File(dir, fileName);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type == RingtoneManager.TYPE_NOTIFICATION);
        values.put(MediaStore.Audio.Media.IS_ALARM, type == RingtoneManager.TYPE_ALARM);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 分区存储下不能登记私有目录的路径，把文件复制进媒体库
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            // The entry is created first, empty, so that a stream to its content can be opened.
            uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                // This is the platform's android.os.FileUtils, whose copy exists from Android 10,
                // the same versions this branch runs on.
                FileUtils.copy(in, out);
            } catch (IOException e) {
                e.printStackTrace();
                resolver.delete(uri, null, null); // 复制失败，不留下空的媒体条目
                return;
            }
        } else {
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            // getContentUriForPath picks the internal or the external audio table from where the
            // path lies.
            uri = resolver.insert(MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), values);
        }
        // Reached on both branches after a successful registration; a failed copy returns before
        // this line.
        RingtoneManager.setActualDefaultRingtoneUri(context, type, uri);
    }
}
