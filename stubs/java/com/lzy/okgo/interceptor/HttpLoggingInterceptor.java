/*
 * Stand-in for OkGo's HttpLoggingInterceptor (not served): once a print level is set, logs each request and
 * its response line at the chosen java.util.logging level.
 */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {
    /**
     * OkGo adds BASIC and HEADERS; BODY here logs no headers or body.
     */
    public enum Level {
        NONE, BODY
    }

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (printLevel == Level.NONE) return chain.proceed(chain.request());
        logger.log(colorLevel, "--> " + chain.request().method() + " " + chain.request().url());
        Response response = chain.proceed(chain.request());
        logger.log(colorLevel, "<-- " + response.code() + " " + response.request().url());
        return response;
    }
}
