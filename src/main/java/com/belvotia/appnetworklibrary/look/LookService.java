/*
 * Declares one GET endpoint whose JSON body Gson turns into a Look, delivered through an
 * Observable.
 */
package com.belvotia.appnetworklibrary.look;

import com.belvotia.appnetworklibrary.bean.Look;

import retrofit2.http.GET;

import rx.Observable;

public interface LookService {
    @GET("gtheme/smiley")
    Observable<Look> getLook();
}
