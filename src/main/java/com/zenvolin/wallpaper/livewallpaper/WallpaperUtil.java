/*
 * Reads the service name of the live wallpaper the system shows now and compares it with the name
 * kept by SpUtil; the class also hands out one shared, lazily built instance.
 */
package com.zenvolin.wallpaper.livewallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

public class WallpaperUtil {

    private static WallpaperUtil sInstance;

    public WallpaperUtil() {
    }

    public static WallpaperUtil getInstance() {
        if (sInstance == null)
            sInstance = new WallpaperUtil();
        return sInstance;
    }

    public static boolean isLiveWallpaperChanged(Context context) {
        return (getCurrentService(context).equals(SpUtil.getInstance().getCurrentService()));
    }

    public static String getCurrentService(Context context) {
        String currentService = "";
        final WallpaperInfo info =
                WallpaperManager.getInstance(context).getWallpaperInfo();
        // getWallpaperInfo gives null when a static image wallpaper is set, so the empty string
        // stands for no live wallpaper.
        if (info != null) {
            currentService = info.getServiceName();
        }
        return currentService;
    }

}
