/*
 * Callback pair that receives either a value of type T or the failure's Throwable.
 */
package com.belvotia.appnetworklibrary.progress;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
    void onError(Throwable e);
}
