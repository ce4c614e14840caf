/*
 * Groups the model, view and presenter interfaces for loading rings. The presenter's loadRings
 * calls the model's onLoadRing, whose Subscriber gets a list of Ring. The view then shows that
 * list or an error message.
 */
package com.belvotia.appnetworklibrary.mvp.ring;

import android.content.Context;

import com.belvotia.appbaselibrary.base.mvp.IBaseModel;
import com.belvotia.appbaselibrary.base.mvp.IBasePresenter;
import com.belvotia.appbaselibrary.base.mvp.IBaseView;
import com.belvotia.appnetworklibrary.bean.Ring;

import java.util.List;

import rx.Subscriber;

/**
 * 描述：协调Model和View的Contract类
 */
public interface RingContract {
    interface Model extends IBaseModel {
        void onLoadRing(Context context, Subscriber<List<Ring>> subscriber);
    }

    interface View extends IBaseView {
        void showError(String errorMsg);

        void showLoadRingsSuccess(List<Ring> result);
    }

    interface Presenter extends IBasePresenter {
        void loadRings(Context context);
    }
}
