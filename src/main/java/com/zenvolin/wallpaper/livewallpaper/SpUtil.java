/*
 * Stores the live wallpaper settings (video path, sound on or off, current service name) in the
 * base application's shared preferences, through one lazily created instance.
 */
package com.zenvolin.wallpaper.livewallpaper;

import android.content.SharedPreferences;

import com.belvotia.appbaselibrary.app.FZBaseApplication;

/*动态壁纸设置：视频路径、是否保留声音、当前服务*/
public class SpUtil {
    private static final String KEY_PATH = "wallpaper_path";
    private static final String KEY_VOICE = "wallpaper_voice";
    private static final String KEY_SERVICE = "current_service";
    private static SpUtil spUtil;

    public static SpUtil getInstance() {
        if (spUtil == null)
            spUtil = new SpUtil();
        return spUtil;
    }

    private SharedPreferences sp() {
        // The preferences are fetched on every access, so none are held here and the base
        // application must already be set up.
        return FZBaseApplication.getSharedPreferences();
    }

    public void setWallpaperPath(String path) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // get that follows already sees the new value.
        sp().edit().putString(KEY_PATH, path).apply();
    }

    public String getWallpaperPath() {
        return sp().getString(KEY_PATH, "");
    }

    public void setWallpaperVoice(boolean voice) {
        sp().edit().putBoolean(KEY_VOICE, voice).apply();
    }

    public boolean getWallpaperVoice() {
        // Sound defaults to on when nothing has been saved.
        return sp().getBoolean(KEY_VOICE, true);
    }

    public void setCurrentService(String service) {
        sp().edit().putString(KEY_SERVICE, service).apply();
    }

    public String getCurrentService() {
        return sp().getString(KEY_SERVICE, "");
    }
}
