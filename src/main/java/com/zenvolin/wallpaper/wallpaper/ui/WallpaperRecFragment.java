/*
 * Overrides only configNetWorkParams, so loading, parsing and display come unchanged from
 * WallpaperPopFragment while its cache file stays separate.
 */
package com.zenvolin.wallpaper.wallpaper.ui;

/**
 * @describe 推荐壁纸：与热门壁纸相同，只是数据源不同
 */
public class WallpaperRecFragment extends WallpaperPopFragment {

    @Override
    protected void configNetWorkParams() {
        mCacheFileName = "wallpaperrec.txt";
        mDataSrcUrl = "http://wallpaper-api.example/wallpaperRec.cc";
    }
}
