/*
 * Holds one local song's id, title, artist, duration, size, URL, album, album id and track; only
 * the title has a getter, so the other fields can be set but not read back through this class.
 */
package com.zenvolin.wallpaper.music;

/**
 * 本地歌曲信息
 */
public class Mp3Info {
    private long id;
    private String title;
    private String artist;
    private long duration;
    private long size;
    private String url;
    private String album;
    private long album_id;
    private String track;

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    public void setTrack(String track) {
        this.track = track;
    }
}
