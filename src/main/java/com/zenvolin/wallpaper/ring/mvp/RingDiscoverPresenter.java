/*
 * Loads ring discover lists for a view. Each loadRingDiscovers call clears the earlier
 * subscriptions, asks the model for the list at the url given on construction, and forwards either
 * the list or the error message to the view.
 */
package com.zenvolin.wallpaper.ring.mvp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.belvotia.appbaselibrary.base.mvp.BasePresenter;
import com.belvotia.appnetworklibrary.bean.Ring;
import com.belvotia.appnetworklibrary.mvp.ringdiscover.RingDiscoverContract;

import java.util.List;

import rx.Subscriber;

public class RingDiscoverPresenter extends BasePresenter<RingDiscoverContract.View>
        implements RingDiscoverContract.Presenter {

    private RingDiscoverModel model;
    public RingDiscoverPresenter(@NonNull RingDiscoverContract.View view, String url) {
        super(view);
        model = new RingDiscoverModel(null, url);
    }

    @Override
    public void loadRingDiscovers(Context context) {
        // Clearing first keeps only the latest request's subscriber tracked in mSubscriptions.
        mSubscriptions.clear();
        Subscriber<List<Ring>> subscriber = new Subscriber<List<Ring>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The view receives the exception message, which can be null.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(List<Ring> rings) {
                mView.showLoadRingDiscoversSuccess(rings);
            }
        };
        model.onLoadRingDiscover(context, subscriber);
        // Registered so that the next call's clear covers it.
        mSubscriptions.add(subscriber);
    }
}
