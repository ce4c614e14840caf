/*
 * Stand-in for OkGo's callback base (not served): converts the OkHttp response off the main thread;
 * the other callbacks run on the main thread.
 */
package com.lzy.okgo.callback;

import android.os.Handler;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {
    private Handler delivery;

    public void setDelivery(Handler delivery) {
        this.delivery = delivery;
    }

    protected void post(Runnable runnable) {
        delivery.post(runnable);
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }
}
