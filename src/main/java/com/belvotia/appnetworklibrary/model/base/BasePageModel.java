/*
 * Base for paged loading. Subclasses implement refresh, load-more and the network fetch, and they
 * keep the page number in currentPage, which starts at 1.
 */
package com.belvotia.appnetworklibrary.model.base;

import com.belvotia.appnetworklibrary.api.HttpApiMethods;

import rx.Subscriber;

/**
 * 描述：加载更多，刷新设计(因为用到了rxjava做网络请求并且不用开启新的线程处理数据)
 * 规定未加载网络，马上加载缓存，加载网络马上缓存
 */

public abstract class BasePageModel<T> extends BaseModel {

    /**
     * Pages are numbered from 1, and this class never changes the value. Subclasses that page must
     * set it back to 1 on refresh and move it on after a load-more, or isRefresh gives wrong
     * answers.
     */
    protected int currentPage = 1;

    public BasePageModel(HttpApiMethods apiMethods) {
        super(apiMethods);
    }

    /**
     * 刷新
     */
    protected abstract void refreshData(Subscriber<T> subscriber);

    /**
     * 加载更多
     */
    protected abstract void loadMoreData(Subscriber<T> subscriber);

    /**
     * 加载网络数据
     *
     * @param subscriber 数据请求订阅
     */
    protected abstract void loadNetworkData(Subscriber<T> subscriber);

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isRefresh() {
        // True only on page 1. For example, once a load-more sets it to 2, this returns false.
        return currentPage == 1;
    }
}
