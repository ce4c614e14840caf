/*
 * Base for models that can load data from the network or from a local cache. Both kinds of load
 * send their result to an RxJava Subscriber. Subclasses supply the two loaders and decide when
 * each one runs, usually by checking isOnline from BaseModel.
 */
package com.belvotia.appnetworklibrary.model.base;

import com.belvotia.appnetworklibrary.api.HttpApiMethods;
import com.belvotia.appnetworklibrary.cache.CacheDatabase;

import rx.Subscriber;

/**
 * 描述：网络优先加载，缓存,如果没网络优先加载缓存
 */
public abstract class BaseCacheModel<T> extends BaseModel {
    protected CacheDatabase mCacheDatabase;

    public BaseCacheModel(HttpApiMethods httpApiMethods) {
        super(httpApiMethods);
        // The cache database is fetched once, here, so subclasses can use it from their loaders
        // without looking it up again.
        mCacheDatabase = CacheDatabase.getInstance();
    }

    /**
     * 加载缓存数据
     *
     * @param subscriber 数据请求订阅
     */
    protected abstract void loadCacheData(Subscriber<T> subscriber);

    /**
     * 加载网络数据
     *
     * @param subscriber 数据请求订阅
     */
    protected abstract void loadNetworkData(Subscriber<T> subscriber);
}
