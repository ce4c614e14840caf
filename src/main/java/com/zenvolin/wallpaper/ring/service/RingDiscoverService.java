/*
 * Declares a single GET call whose full address is given on each call, and which emits the parsed
 * ring list as an RxJava Observable.
 */
package com.zenvolin.wallpaper.ring.service;

import com.belvotia.appnetworklibrary.bean.Ring;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

/**
 * @describe 铃声详情
 */

public interface RingDiscoverService {

    @GET
    Observable<List<Ring>> getRingDiscover(@Url String url);
}
