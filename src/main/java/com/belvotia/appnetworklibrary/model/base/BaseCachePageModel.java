/*
 * Adds a cache source to the paged model. Subclasses implement refreshData, loadMoreData and
 * loadNetworkData from BasePageModel, plus loadCacheData. The cache database is fetched once, in
 * the constructor.
 */
package com.belvotia.appnetworklibrary.model.base;

import com.belvotia.appnetworklibrary.api.HttpApiMethods;
import com.belvotia.appnetworklibrary.cache.CacheDatabase;

import rx.Subscriber;

/**
 * 描述：加载更多，刷新设计(因为用到了rxjava做网络请求并且不用开启新的线程处理数据)
 * 规定未加载网络，马上加载缓存，加载网络马上缓存
 */

public abstract class BaseCachePageModel<T> extends BasePageModel<T> {
    protected CacheDatabase mCacheDatabase;
    public BaseCachePageModel(HttpApiMethods httpApiMethods) {
        super(httpApiMethods);
        mCacheDatabase = CacheDatabase.getInstance();
    }

    /**
     * 加载缓存数据
     *
     * @param subscriber 数据请求订阅
     */
    protected abstract void loadCacheData(Subscriber<T> subscriber);
}
