/*
 * Declares the three roles for loading wallpapers. The view shows either the loaded list or an
 * error message, the model loads with a Context and reports through an RxJava Subscriber, and the
 * presenter starts the load.
 */
package com.belvotia.appnetworklibrary.mvp.wallpaper;

import android.content.Context;

import com.belvotia.appbaselibrary.base.mvp.IBaseModel;
import com.belvotia.appbaselibrary.base.mvp.IBasePresenter;
import com.belvotia.appbaselibrary.base.mvp.IBaseView;
import com.belvotia.appnetworklibrary.bean.WallPaper;

import java.util.List;

import rx.Subscriber;

public interface WallPaperContract {
    interface View extends IBaseView {
        void showLoadWallPaperSuccess(List<WallPaper> wallPapers);

        void showError(String message);
    }

    interface Model extends IBaseModel {
        /**
         * The method returns void, so results and failures arrive only through the subscriber's
         * callbacks.
         */
        void onLoadWallPaper(Context context, Subscriber<List<WallPaper>> subscriber);
    }

    interface Presenter extends IBasePresenter {
        void loadWallPaper(Context context);
    }
}
