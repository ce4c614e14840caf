package com.nostra13.universalimageloader.core;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 按任务的 Type 分发: SYNC 立即执行, ASYNC_UI 到主线程, 其余到各自的线程池
 */
class LoaderEngine {
    final LoaderConfiguration configuration;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService cacheExecutor = newPool(3);
    private final ExecutorService networkExecutor = newPool(3);
    private final ExecutorService storeExecutor = newPool(1);

    private final Map<String, ReentrantLock> uriLocks = Collections.synchronizedMap(new WeakHashMap<String, ReentrantLock>());
    private final AtomicBoolean paused = new AtomicBoolean(false);
    private final Object pauseLock = new Object();
    private final AtomicBoolean networkDenied = new AtomicBoolean(false);
    private final AtomicBoolean slowNetwork = new AtomicBoolean(false);

    LoaderEngine(LoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    // stop() 之后再提交的任务被丢弃
    private static ExecutorService newPool(int threads) {
        return new ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.DiscardPolicy());
    }

    void submit(Task task) {
        switch (task.runType) {
            case SYNC:
                task.run();
                break;
            case ASYNC_UI:
                mainHandler.post(task);
                break;
            case ASYNC_CACHE:
                cacheExecutor.execute(task);
                break;
            case ASYNC_NETWORK:
                networkExecutor.execute(task);
                break;
            case ASYNC_STORE:
                storeExecutor.execute(task);
                break;
        }
    }

    ReentrantLock getLockForUri(String uri) {
        synchronized (uriLocks) {
            ReentrantLock lock = uriLocks.get(uri);
            if (lock == null) {
                lock = new ReentrantLock();
                uriLocks.put(uri, lock);
            }
            return lock;
        }
    }

    AtomicBoolean getPause() {
        return paused;
    }

    Object getPauseLock() {
        return pauseLock;
    }

    void pause() {
        paused.set(true);
    }

    void resume() {
        paused.set(false);
        synchronized (pauseLock) {
            pauseLock.notifyAll();
        }
    }

    boolean isNetworkDenied() {
        return networkDenied.get();
    }

    void denyNetworkDownloads(boolean denyNetworkDownloads) {
        networkDenied.set(denyNetworkDownloads);
    }

    boolean isSlowNetwork() {
        return slowNetwork.get();
    }

    void handleSlowNetwork(boolean handleSlowNetwork) {
        slowNetwork.set(handleSlowNetwork);
    }

    void stop() {
        cacheExecutor.shutdownNow();
        networkExecutor.shutdownNow();
        storeExecutor.shutdownNow();
    }
}
