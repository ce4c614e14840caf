/*
 * Retrofit interface for a single GET whose full URL is passed per call, returning the parsed
 * wallpaper list as an Observable.
 */
package com.zenvolin.wallpaper.wallpaper.service;

import com.belvotia.appnetworklibrary.bean.WallPaper;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

/**
 * @describe 壁纸分类详情
 */

public interface WallPaperDiscoverService {

    @GET
    Observable<List<WallPaper>> getWallPaperDiscover(@Url String url);
}
