/*
 * Groups the model, view and presenter interfaces for loading apps. The presenter passes a Context
 * and a String Subscriber to the model, then shows the view either the success string or an error
 * message.
 */
package com.belvotia.appnetworklibrary.mvp.app;

import android.content.Context;

import com.belvotia.appbaselibrary.base.mvp.IBaseModel;
import com.belvotia.appbaselibrary.base.mvp.IBasePresenter;
import com.belvotia.appbaselibrary.base.mvp.IBaseView;

import rx.Subscriber;

/**
 * 描述：协调Model和View的Contract类
 */
public interface AppContract {
    interface Model extends IBaseModel {
        void onLoadApp(Context context, Subscriber<String> subscriber);
    }

    interface View extends IBaseView {
        void showError(String errorMsg);

        void showLoadAppsSuccess(String result);
    }

    interface Presenter extends IBasePresenter {
        void loadApps(Context context);
    }
}
