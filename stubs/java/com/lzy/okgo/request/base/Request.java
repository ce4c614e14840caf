/*
 * Stand-in for OkGo's Request (not served): runs a GET on the served OkHttp with the global client, retries
 * failed calls up to the global retry count, and calls the callback back on the main thread unless the call was
 * cancelled (OkGo.cancelTag).
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    private final String url;
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * Always sends a bare GET with the global client and retry count; the library's request can
     * also carry its own params, headers, retry count and cache mode.
     */
    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.setDelivery(main);
        callback.onStart(this);
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).tag(tag).get().build();
        Call first = OkGo.getInstance().getOkHttpClient().newCall(request);
        OkGo.getInstance().getCalls().add(first);
        first.enqueue(new Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled() && retries++ < OkGo.getInstance().getRetryCount()) {
                    Call retry = call.clone();
                    OkGo.getInstance().getCalls().add(retry);
                    OkGo.getInstance().getCalls().remove(call);
                    retry.enqueue(this);
                } else {
                    deliver(call, Response.<T>error(e));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    deliver(call, Response.success(callback.convertResponse(response)));
                } catch (Throwable e) {
                    deliver(call, Response.<T>error(e));
                } finally {
                    response.close();
                }
            }

            private void deliver(final Call call, final Response<T> result) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        OkGo.getInstance().getCalls().remove(call);
                        if (call.isCanceled()) return;
                        if (result.getException() == null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onError(result);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
