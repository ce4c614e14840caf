/*
 * Volley string request that decodes every response body as UTF-8.
 */
package com.zenvolin.wallpaper.online;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.Charset;

/**
 * 按UTF-8解析响应的StringRequest
 */
public class MyStringRequest extends StringRequest {

    public MyStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The charset in the response headers is ignored, but the cache headers are still parsed,
        // so Volley's caching of this response still applies.
        String parsed = new String(response.data, Charset.forName("UTF-8"));
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
