/*
 * Receives the bytes read so far and the expected total for a URI.
 */
package com.nostra13.universalimageloader.core.listener;

public interface LoadingProgressListener {
    void onProgressUpdate(String uri, int current, int total);
}
