/*
 * Builds a Retrofit client that parses JSON with Gson and returns calls as RxJava Observables,
 * then hands back a LookService proxy for it.
 */
package com.belvotia.appnetworklibrary.look;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LookClient {
    public static LookService getLook() {
        // The base URL comes from the look.base.url system property, with a fixed default.
        // Retrofit rejects a base URL that does not end with a slash. Each call builds a new
        // Retrofit instance.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("look.base.url", "http://203.0.113.23/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(LookService.class);
    }
}
