/*
 * Writes downloaded bytes to the disk cache and then the memory cache, following the options'
 * cache flags. It runs after a pause check and while holding the lock the engine gives for this
 * URI, which the cache and network tasks get the same way.
 */
package com.nostra13.universalimageloader.core;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.request.Request;

import java.io.IOException;

public class StoreDispatcherTask<T> extends LoadTask<T> {
    private final MemoryCache<byte[]> memoryCache;
    private final DiskCache diskCache;
    private final byte[] data;

    public StoreDispatcherTask(Request<T> request, LoaderOptions options, LoaderEngine engine, byte[] data, Type type) {
        super(request, options, engine, type);
        this.data = data;
        this.memoryCache = configuration.memoryCache;
        this.diskCache = getDiskCache();
    }

    @Override
    public void run() {
        if (waitIfPaused()) return;

        lock.lock();
        try {
            if (options.isCacheOnDisk()) {
                request.log("store-task-disk");
                // If saving to disk throws IOException, the memory put is skipped and the error is
                // swallowed without firing any event.
                diskCache.save(uri, data);
            }
            if (options.isCacheInMemory()) {
                request.log("store-task-memory");
                memoryCache.put(request.getMemoryCacheKey(), data);
            }
        } catch (IOException e) {

        } finally {
            lock.unlock();
        }
    }
}
