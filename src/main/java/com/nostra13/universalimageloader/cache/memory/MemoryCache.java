package com.nostra13.universalimageloader.cache.memory;

import android.util.LruCache;

public class MemoryCache<T> extends LruCache<String, T> {
    public MemoryCache(int maxSize) {
        super(maxSize);
    }
}
