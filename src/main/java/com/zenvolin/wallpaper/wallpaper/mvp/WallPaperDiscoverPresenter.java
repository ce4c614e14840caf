/*
 * Loads the wallpaper list behind one category URL and hands it to the view. The activity calls
 * loadWallPaperDiscovers, and the model fetches with the subscriber built there. That subscriber
 * forwards either the list or the error message to mView.
 */
package com.zenvolin.wallpaper.wallpaper.mvp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.belvotia.appbaselibrary.base.mvp.BasePresenter;
import com.belvotia.appnetworklibrary.bean.WallPaper;
import com.belvotia.appnetworklibrary.mvp.wallpaperdiscover.WallPaperDiscoverContract;

import java.util.List;

import rx.Subscriber;

public class WallPaperDiscoverPresenter extends BasePresenter<WallPaperDiscoverContract.View>
        implements WallPaperDiscoverContract.Presenter {

    private WallPaperDiscoverModel model;
    public WallPaperDiscoverPresenter(@NonNull WallPaperDiscoverContract.View view, String url) {
        super(view);
        // The model is fixed to the URL given here, so one presenter serves one category.
        model = new WallPaperDiscoverModel(null, url);
    }

    @Override
    public void loadWallPaperDiscovers(Context context) {
        // Clearing before adding keeps only this call's subscriber in mSubscriptions, so repeated
        // loads don't pile up subscribers.
        mSubscriptions.clear();
        Subscriber<List<WallPaper>> subscriber = new Subscriber<List<WallPaper>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The message may be null; the view decides what to show.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(List<WallPaper> wallPapers) {
                mView.showLoadWallPaperDiscoversSuccess(wallPapers);
            }
        };
        model.onLoadWallPaperDiscover(context, subscriber);
        mSubscriptions.add(subscriber);
    }
}
