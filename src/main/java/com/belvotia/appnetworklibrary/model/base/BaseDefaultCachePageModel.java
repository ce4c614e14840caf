/*
 * Supplies the usual loadList for cached paged models. A refresh goes to the network when a
 * connection is up and to the cache when it is not. A load-more always goes to the subclass's
 * loadMoreData.
 */
package com.belvotia.appnetworklibrary.model.base;

import com.belvotia.appbaselibrary.base.mvp.IBasePageModel;
import com.belvotia.appnetworklibrary.api.HttpApiMethods;

import rx.Subscriber;

/**
 * 描述：默认Cache实现
 */

public abstract class BaseDefaultCachePageModel<T, D> extends BaseCachePageModel<T>
        implements IBasePageModel<T, D> {

    protected D param;

    public BaseDefaultCachePageModel(HttpApiMethods httpApiMethods) {
        super(httpApiMethods);
    }

    @Override
    public void loadList(Subscriber<T> subscriber, boolean isRefresh, D param) {
        // The parameter is stored before dispatch, so the chosen loader reads it from the field.
        // Each call overwrites the value from the previous call.
        this.param = param;
        if (isRefresh) {
            if (isOnline()) {
                refreshData(subscriber);
            } else {
                loadCacheData(subscriber);
            }
        } else {
            loadMoreData(subscriber);
        }
    }
}
