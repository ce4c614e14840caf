/*
 * Builds a Retrofit client for the given base address, with RxJava call adapting and Gson JSON
 * parsing, and returns a RingDiscoverService proxy; each call builds a new Retrofit instance.
 */
package com.zenvolin.wallpaper.ring.service;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @describe 铃声详情
 */

public class RingDiscoverClient {

    public static RingDiscoverService getRingDiscoverClient(String url) {
        // Retrofit rejects a base URL whose path does not end in a slash, so callers must pass one
        // that does.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(RingDiscoverService.class);
    }

}
