/*
 * Base presenter that holds a non-null view and a CompositeSubscription. Subclasses add their Rx
 * subscriptions to mSubscriptions, and the owner calls unSubscribe to cancel them. subscribe does
 * nothing here.
 */
package com.belvotia.appbaselibrary.base.mvp;

import android.support.annotation.NonNull;

import rx.subscriptions.CompositeSubscription;

/**
 * @filename: BasePresenter.java
 * @package: com.belvotia.appbaselibrary.base.mvp
 * @description: Presenter基类
 */

public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    //日志标识
    protected final String TAG = getClass().getSimpleName();

    //用于管理观察者
    protected CompositeSubscription mSubscriptions;

    @NonNull
    protected final V mView;

    public BasePresenter(@NonNull V view) {
        mView = view;
        mSubscriptions = new CompositeSubscription();
    }


    /**
     * 取消订阅，防止内存泄露
     */
    @Override
    public void unSubscribe() {
        // clear unsubscribes every held subscription but leaves the composite usable, so new
        // subscriptions can still be added afterwards.
        mSubscriptions.clear();
    }

    @Override
    public void subscribe() {

    }
}
