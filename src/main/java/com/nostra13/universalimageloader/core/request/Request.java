/*
 * Base for one load: it holds the URI, which also serves as the memory cache key, and a cancel
 * flag, and leaves the result listener and byte parsing to subclasses; there is no progress
 * listener unless a subclass supplies one.
 */
package com.nostra13.universalimageloader.core.request;

import android.util.Log;

import com.nostra13.universalimageloader.core.listener.LoadingListener;
import com.nostra13.universalimageloader.core.listener.LoadingProgressListener;

/**
 * 一次加载: uri, 回调, 以及把字节解析成结果 (parse(null) 返回 null)
 */
public abstract class Request<T> {
    private final String uri;
    /**
     * It is volatile so that a cancel() from one thread is seen by another thread polling
     * isCanceled().
     */
    private volatile boolean canceled;

    public Request(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public String getMemoryCacheKey() {
        return uri;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
    }

    public void log(String msg) {
        Log.d("ImageLoader", msg + " " + uri);
    }

    public LoadingProgressListener getProgressListener() {
        return null;
    }

    public abstract LoadingListener<T> getListener();

    public abstract T parse(byte[] data);
}
