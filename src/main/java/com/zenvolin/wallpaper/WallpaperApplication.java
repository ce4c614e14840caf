/*
 * Initialises the shared ImageLoader once at process start, after the base application's own
 * setup; MainActivity initialises it again if it has been torn down.
 */
package com.zenvolin.wallpaper;

import com.belvotia.appbaselibrary.app.FZBaseApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.LoaderConfiguration;

/**
 * 应用入口：FZBaseApplication完成基础初始化
 */
public class WallpaperApplication extends FZBaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(new LoaderConfiguration(this));
    }
}
