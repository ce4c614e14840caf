/*
 * Supplies the usual loadList for paged models that have no cache. A refresh needs a connection,
 * and a load-more is passed straight to the subclass.
 */
package com.belvotia.appnetworklibrary.model.base;

import com.belvotia.appbaselibrary.base.mvp.IBasePageModel;
import com.belvotia.appnetworklibrary.api.ApiException;
import com.belvotia.appnetworklibrary.api.HttpApiMethods;

import rx.Subscriber;

/**
 * 描述：默认实现
 * 多个参数的品类需要自己实现带参数按的构造方法.
 */

public abstract class BaseDefaultPageModel<T, D> extends BasePageModel<T>
        implements IBasePageModel<T, D> {

    protected D param;

    public BaseDefaultPageModel(HttpApiMethods httpApiMethods) {
        super(httpApiMethods);
    }

    @Override
    public void loadList(Subscriber<T> subscriber, boolean isRefresh, D param) {
        // Stored first so that refreshData or loadMoreData can read it from the field. The next
        // call replaces it.
        this.param = param;
        if (isRefresh) {
            if (isOnline()) {
                refreshData(subscriber);
            } else {
                // When there is no connection, the refresh fails at once: no request is made, and
                // the subscriber gets an ApiException with a no-connection message.
                subscriber.onError(new ApiException("没有网络连接,请打开你的网络连接"));
            }
        } else {
            // The connection is not checked for a load-more.
            loadMoreData(subscriber);
        }
    }
}
