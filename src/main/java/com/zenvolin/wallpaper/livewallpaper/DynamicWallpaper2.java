/*
 * A second service class with the same engine, so TestActivity can switch between two distinct
 * services.
 */
package com.zenvolin.wallpaper.livewallpaper;

import android.service.wallpaper.WallpaperService;

public class DynamicWallpaper2 extends BaseDynamicWallpaper {
    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new VideoEngine();
    }
}
