package com.zenvolin.wallpaper;

import com.belvotia.appbaselibrary.app.FZBaseApplication;

/**
 * 应用入口：FZBaseApplication完成基础初始化
 */
public class WallpaperApplication extends FZBaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
