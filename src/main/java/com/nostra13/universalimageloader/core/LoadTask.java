/*
 * Base for the cache, network and store tasks. The constructor captures the request, the options,
 * the engine's configuration, the URI and the lock the engine gives for that URI, and it derives a
 * Handler. Subclasses call waitIfPaused and checkTaskInterrupted between steps. They report
 * through the fire event helpers, each of which wraps one listener call in a new Task submitted to
 * the engine. Each helper drops its event when the current thread has been interrupted.
 */
package com.nostra13.universalimageloader.core;

import android.os.Handler;
import android.os.Looper;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.request.Request;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public abstract class LoadTask<T> extends Task implements Runnable {
    protected final LoaderEngine engine;
    protected final LoaderOptions options;
    protected final Request<T> request;
    protected final Handler handler;
    protected final LoaderConfiguration configuration;
    protected final String uri;
    protected final ReentrantLock lock;

    public LoadTask(Request<T> request, LoaderOptions options, LoaderEngine engine, Type type) {
        super(type);
        this.engine = engine;
        this.options = options;
        this.request = request;
        this.handler = defineHandler(this.options);
        this.configuration = engine.configuration;
        this.uri = request.getUri();
        // Subclasses lock this around their cache and network work for the URI.
        this.lock = engine.getLockForUri(uri);
    }

    protected DiskCache getDiskCache() {
        String cacheName = options.getDiskCacheName();
        request.log("get-disk-cache >> " + cacheName);
        return configuration.getDiskCache(cacheName);
    }

    protected void checkTaskInterrupted() throws LoadAndDisplayImageTask.TaskCancelledException {
        if (isTaskInterrupted()) {
            throw new LoadAndDisplayImageTask.TaskCancelledException();
        }
    }

    protected boolean isTaskInterrupted() {
        // Thread.interrupted clears the flag, so only the first check after an interrupt sees it.
        // In CacheDispatcherTask, when checkTaskInterrupted throws, the flag is already cleared,
        // so the fireCancelEvent that follows still posts.
        if (Thread.interrupted()) {
            return true;
        }
        return false;
    }

    protected void fireCompleteEvent(final T data) {
        if (isTaskInterrupted()) return;
        // Completion runs as a SYNC task when sync loading is on, and as ASYNC_UI otherwise.
        Type runType = (options.isSyncLoading() ? Task.Type.SYNC : Task.Type.ASYNC_UI);
        Task task = new Task(runType) {
            @Override
            public void run() {
                request.getListener().onLoadingComplete(uri, data);
            }
        };
        engine.submit(task);
    }

    protected void fireCancelEvent() {
        if (isTaskInterrupted()) return;
        Task task = new Task(Type.ASYNC_UI) {
            @Override
            public void run() {
                request.getListener().onLoadingCancelled(uri);
            }
        };
        engine.submit(task);
    }

    protected void fireFailEvent(final FailReason.FailType failType, final Throwable failCause) {
        if (isTaskInterrupted()) return;
        Task task = new Task(Type.ASYNC_UI) {
            @Override
            public void run() {
                request.getListener().onLoadingFailed(uri, new FailReason(failType, failCause));
            }
        };
        engine.submit(task);
    }

    /**
     * Sync loading always gives null. Otherwise the options' handler is used, or a new main-looper
     * Handler when it is null and this runs on the main thread; off the main thread with no
     * handler it stays null.
     */
    protected static Handler defineHandler(LoaderOptions options) {
        Handler handler = options.getHandler();
        if (options.isSyncLoading()) {
            handler = null;
        } else if (handler == null && Looper.myLooper() == Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    protected boolean waitIfPaused() {
        AtomicBoolean pause = engine.getPause();
        if (pause.get()) {
            synchronized (engine.getPauseLock()) {
                // The flag is checked again under the lock. There is no loop around wait, so a
                // single notify on the pause lock resumes the task even if the flag is still set.
                if (pause.get()) {
                    try {
                        engine.getPauseLock().wait();
                    } catch (InterruptedException e) {
                        // True makes the caller abandon run without firing any event.
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
