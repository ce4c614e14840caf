/*
 * Runnable base carrying a run Type fixed at construction: synchronous or one of four asynchronous
 * kinds.
 */
package com.nostra13.universalimageloader.core;

public abstract class Task implements Runnable {
    protected final Type runType;

    enum Type {
        SYNC, ASYNC_CACHE, ASYNC_NETWORK, ASYNC_STORE, ASYNC_UI;
    }

    public Task(Type runType) {
        this.runType = runType;
    }
}
