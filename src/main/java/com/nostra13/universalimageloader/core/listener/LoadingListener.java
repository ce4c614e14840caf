/*
 * Callbacks for one load of a URI, typed by the parsed result passed on success.
 */
package com.nostra13.universalimageloader.core.listener;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface LoadingListener<T> {
    void onLoadingStarted(String uri);

    void onLoadingFailed(String uri, FailReason failReason);

    void onLoadingComplete(String uri, T data);

    void onLoadingCancelled(String uri);
}
