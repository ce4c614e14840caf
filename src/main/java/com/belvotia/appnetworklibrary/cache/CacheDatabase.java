package com.belvotia.appnetworklibrary.cache;

/**
 * 描述：缓存数据库(单例)
 */
public class CacheDatabase {
    private static final CacheDatabase sInstance = new CacheDatabase();

    public static CacheDatabase getInstance() {
        return sInstance;
    }
}
