/*
 * Builds a Retrofit service whose methods return RxJava Observables and whose response bodies are
 * parsed with Gson.
 */
package com.zenvolin.wallpaper.wallpaper.service;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @describe 壁纸分类详情
 */

public class WallPaperDiscoverClient {

    /**
     * A new Retrofit instance is built on each call. Retrofit rejects a base URL whose path does
     * not end in '/'.
     */
    public static WallPaperDiscoverService getWallPaperDiscoverClient(String url) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(WallPaperDiscoverService.class);
    }

}
