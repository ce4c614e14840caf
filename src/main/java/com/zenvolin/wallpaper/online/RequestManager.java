/*
 * Holds the app's single Volley request queue; init must run before addRequest or cancelAll, which
 * use the queue directly.
 */
package com.zenvolin.wallpaper.online;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Volley请求队列管理
 */
public class RequestManager {
    private static RequestQueue mRequestQueue;

    private RequestManager() {
    }

    public static void init(Context context) {
        if (mRequestQueue == null) {
            // The application context keeps the queue from holding an activity; later init calls
            // do nothing.
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static void addRequest(Request<?> request, Object tag) {
        // A null tag leaves any tag already on the request.
        if (tag != null) {
            request.setTag(tag);
        }
        mRequestQueue.add(request);
    }

    public static void cancelAll(Object tag) {
        mRequestQueue.cancelAll(tag);
    }
}
