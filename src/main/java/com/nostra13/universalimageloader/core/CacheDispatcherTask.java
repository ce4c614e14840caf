/*
 * Serves a load request from the memory cache, then from the disk cache, and hands it to a
 * NetworkDispatcherTask when both miss. run waits out a pause and an optional delay, then posts a
 * start event. While holding the engine's lock for the URI, it checks for cancellation and looks
 * in both caches. The request's parse method decides a hit, because a null result counts as a
 * miss. An interrupt between steps becomes a cancel event, and an IOException becomes an IO_ERROR
 * failure.
 */
package com.nostra13.universalimageloader.core;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.LoadingListener;
import com.nostra13.universalimageloader.core.request.Request;
import com.nostra13.universalimageloader.utils.FileUtils;

import java.io.File;
import java.io.IOException;

public class CacheDispatcherTask<T> extends LoadTask<T> {
    private final MemoryCache<byte[]> memoryCache;
    private final DiskCache diskCache;
    private final LoadingListener<T> listener;

    public CacheDispatcherTask(Request<T> request, LoaderOptions options, LoaderEngine engine, Type type) {
        super(request, options, engine, type);
        this.memoryCache = configuration.memoryCache;
        this.diskCache = getDiskCache();
        this.listener = request.getListener();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // An interrupt during the pause or the delay ends run without any event, not even the
        // start event.
        if (waitIfPaused()) {
            return;
        }
        if (delayIfNeed()) {
            return;
        }
        // The start event is posted before the cancel check, so a cancelled request still sees
        // start and then cancel.
        fireStartEvent();

        lock.lock();

        // This return is outside the try/finally, so it has to release the lock itself.
        if (request.isCanceled()) {
            request.log("cache-task-cancel");
            fireCancelEvent();
            lock.unlock();
            return;
        }
        try {
            byte[] data = memoryCache.get(request.getMemoryCacheKey());
            T t = request.parse(data);
            if (t != null) {
                request.log("cache-task-memory-hit");
                fireCompleteEvent(t);
                return;
            }
            request.log("cache-task-memory-miss");

            checkTaskInterrupted();

            File file = diskCache.get(uri);
            t = request.parse(FileUtils.toByteArray(file));
            if (t == null) {
                request.log("cache-task-disk-miss");
                checkTaskInterrupted();

                // On a double miss this task fires no result; the network task fires it, running
                // synchronously when sync loading is on and as ASYNC_NETWORK otherwise.
                Task.Type runType = (options.isSyncLoading() ? Task.Type.SYNC : Task.Type.ASYNC_NETWORK);
                NetworkDispatcherTask dispatcherTask = new NetworkDispatcherTask(request, options, engine, runType);
                engine.submit(dispatcherTask);
                return;
            }

            request.log("cache-task-disk-hit");
            fireCompleteEvent(t);
        } catch (LoadAndDisplayImageTask.TaskCancelledException e) {
            fireCancelEvent();
        } catch (IOException e) {
            fireFailEvent(FailReason.FailType.IO_ERROR, e);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns true only when the sleep is interrupted, which makes run give up silently; the
     * exception clears the thread's interrupt status.
     */
    private boolean delayIfNeed() {
        if (options.shouldDelayBeforeLoading()) {
            try {
                Thread.sleep(options.getDelayBeforeLoading());
            } catch (InterruptedException e) {
                return true;
            }
        }
        return false;
    }

    /**
     * The start event always runs as an ASYNC_UI task, even for sync loading, unlike completion in
     * LoadTask.
     */
    private void fireStartEvent() {
        Task task = new Task(Task.Type.ASYNC_UI) {
            @Override
            public void run() {
                listener.onLoadingStarted(uri);
            }
        };
        engine.submit(task);
    }

    public String getLoadingUri() {
        return uri;
    }
}
