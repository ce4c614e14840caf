/*
 * Downloads the request's URI, parses the bytes and reports the result, then queues a
 * StoreDispatcherTask to cache the raw bytes when either cache flag is set. run waits out a pause
 * and checks for cancellation. Then, under the URI's lock, it picks a downloader by the engine's
 * network state and copies the stream while onBytesCopied reports progress. A null stream counts
 * as NETWORK_DENIED, and a null parse result or an IOException counts as IO_ERROR.
 */
package com.nostra13.universalimageloader.core;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.LoadingProgressListener;
import com.nostra13.universalimageloader.core.request.Request;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.IOException;
import java.io.InputStream;

public class NetworkDispatcherTask<T> extends LoadTask<T> implements IoUtils.CopyListener {
    private final ImageDownloader downloader;
    private final ImageDownloader networkDeniedDownloader;
    private final ImageDownloader slowNetworkDownloader;
    private final LoadingProgressListener progressListener;

    private final boolean syncLoading;

    public NetworkDispatcherTask(Request<T> request, LoaderOptions options, LoaderEngine engine, Type type) {
        super(request, options, engine, type);
        this.downloader = configuration.downloader;
        this.networkDeniedDownloader = configuration.networkDeniedDownloader;
        this.slowNetworkDownloader = configuration.slowNetworkDownloader;
        this.progressListener = request.getProgressListener();
        this.syncLoading = options.isSyncLoading();
    }

    @Override
    public void run() {
        if (waitIfPaused()) return;

        // The cancel check comes before the lock is taken, so this path has nothing to unlock.
        if (request.isCanceled()) {
            request.log("network-task-cancel");
            fireCancelEvent();
            return;
        }

        // Declared outside the try so the finally block can close it.
        InputStream is = null;
        lock.lock();
        try {
            is = getDownloader().getStream(uri, options.getExtraForDownloader());
            if (is == null) {
                request.log("network-task-net-denied");
                fireFailEvent(FailReason.FailType.NETWORK_DENIED, null);
                return;
            }
            byte[] data = IoUtils.copyStream(is, this);
            @SuppressWarnings("unchecked")
            T t = request.parse(data);
            if (t != null) {
                request.log("network-task-network-hit");
                // Completion is posted before caching is queued, so the listener can get the
                // result before it is stored.
                fireCompleteEvent(t);
                //Store task
                if (data != null && (options.isCacheInMemory() || options.isCacheOnDisk())) {
                    StoreDispatcherTask storeDispatcherTask = new StoreDispatcherTask<>(request, options, engine, data, Task.Type.ASYNC_STORE);
                    engine.submit(storeDispatcherTask);
                }
                return;
            }
            request.log("network-task-network-miss");
            fireFailEvent(FailReason.FailType.IO_ERROR, null);
        } catch (IOException e) {
            fireFailEvent(FailReason.FailType.IO_ERROR, e);
        } finally {
            lock.unlock();
            IoUtils.closeSilently(is);
        }
    }

    @Override
    public boolean onBytesCopied(int current, int total) {
        // Under sync loading this returns true with no progress events. Otherwise it returns
        // fireProgressEvent's answer, and the value goes back to IoUtils.copyStream.
        return syncLoading || fireProgressEvent(current, total);
    }

    private boolean fireProgressEvent(final int current, final int total) {
        // Returns false once the thread is interrupted and posts nothing; with no progress
        // listener it still returns true.
        if (isTaskInterrupted()) return false;
        if (progressListener != null) {
            Task uiTask = new Task(Type.ASYNC_UI) {
                @Override
                public void run() {
                    progressListener.onProgressUpdate(uri, current, total);
                }
            };
            engine.submit(uiTask);
        }
        return true;
    }

    /**
     * Network denied takes precedence: when the engine reports both denied and slow, the
     * network-denied downloader is chosen.
     */
    private ImageDownloader getDownloader() {
        ImageDownloader downloader;
        if (engine.isNetworkDenied()) {
            downloader = networkDeniedDownloader;
        } else if (engine.isSlowNetwork()) {
            downloader = slowNetworkDownloader;
        } else {
            downloader = this.downloader;
        }
        return downloader;
    }
}
