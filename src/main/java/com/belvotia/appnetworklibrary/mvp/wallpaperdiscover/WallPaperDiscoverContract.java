/*
 * Declares the three roles for loading discovered wallpapers. The view shows either the list or an
 * error message, the model loads with a Context and reports through an RxJava Subscriber, and the
 * presenter starts the load.
 */
package com.belvotia.appnetworklibrary.mvp.wallpaperdiscover;

import android.content.Context;

import com.belvotia.appbaselibrary.base.mvp.IBaseModel;
import com.belvotia.appbaselibrary.base.mvp.IBasePresenter;
import com.belvotia.appbaselibrary.base.mvp.IBaseView;
import com.belvotia.appnetworklibrary.bean.WallPaper;

import java.util.List;

import rx.Subscriber;

public interface WallPaperDiscoverContract {
    interface View extends IBaseView {
        void showLoadWallPaperDiscoversSuccess(List<WallPaper> wallPapers);

        void showError(String message);
    }

    interface Model extends IBaseModel {
        /**
         * The method returns void, so the list or any failure reaches the caller only through the
         * subscriber's callbacks.
         */
        void onLoadWallPaperDiscover(Context context, Subscriber<List<WallPaper>> subscriber);
    }

    interface Presenter extends IBasePresenter {
        void loadWallPaperDiscovers(Context context);
    }
}
