/*
 * Queries the device's external audio store, sorted by title key, and turns each row that is
 * flagged as music and lasts at least one minute into an Mp3Info. Other rows are read and then
 * dropped. The caller supplies the ContentResolver and gets a new list on each call.
 */
package com.zenvolin.wallpaper.music;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindSongs implements Serializable {


    public List<Mp3Info> getMp3Infos(ContentResolver cr) {
        // These hold the current row's values and are overwritten on every pass of the loop.
        long id = 0;//音乐id
        String title = null;//音乐标题
        String artist = null;//艺术家

        long duration = 0;//时长
        long size = 0;//文件大小
        String url = null;//文件路径
        int isMusic = 0;//是否为音乐
        String album;//专辑
        long albumId;//专辑id
        String track;//音轨
        //查询音频文件。
        Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Audio.Media.TITLE_KEY);


        List<Mp3Info> mp3Infos = new ArrayList<Mp3Info>();
        // Looping getCount times with moveToNext at the top of each pass visits every row once,
        // starting from the position before the first row.
        for (int i = 0; i < cursor.getCount(); i++) {
            // A fresh Mp3Info is built for each row, but it is only kept when the filter below
            // passes.
            Mp3Info mp3Info = new Mp3Info();
            cursor.moveToNext();
            //获取_ID值
            id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
            //获取TITLE值
            title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
            //获取ARTIST值
            artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
            //获取时长
            duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
            //       1千字节 (KB) = 1,024 字节
            //       1兆字节 (MB) = 1,024 千字节
            //       1吉字节 (GB) = 1,024 兆字节
            //  大小
            size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
            //文件路径
            url = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));

            album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
            albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
            //是否为音乐
            isMusic = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
            track = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TRACK));

            // Duration is in milliseconds and the division is integer, so 59999 ms gives 0 and is
            // skipped, while 60000 ms gives 1 and is kept.
            if (isMusic != 0  && duration/(60*1000)>=1) {

                mp3Info.setId(id);
                mp3Info.setTitle(title);
                mp3Info.setArtist(artist);
                mp3Info.setDuration(duration);
                mp3Info.setSize(size);
                mp3Info.setUrl(url);
                mp3Info.setAlbum(album);
                mp3Info.setAlbum_id(albumId);
                mp3Info.setTrack(track);
                mp3Infos.add(mp3Info);

            }

        }//end for

        // The cursor is closed only after every row has been read.
        cursor.close();
        return mp3Infos;
    }
}
