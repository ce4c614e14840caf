/*
 * Fetches the ring discover list for the path given at construction. It builds a
 * RingDiscoverClient on a fixed base address, requests mUrl, runs the request on the io scheduler
 * and delivers the results to the caller's subscriber on the Android main thread.
 */
package com.zenvolin.wallpaper.ring.mvp;

import android.content.Context;

import com.belvotia.appnetworklibrary.api.HttpApiMethods;
import com.belvotia.appnetworklibrary.bean.Ring;
import com.belvotia.appnetworklibrary.model.base.BaseModel;
import com.belvotia.appnetworklibrary.mvp.ringdiscover.RingDiscoverContract;
import com.zenvolin.wallpaper.ring.service.RingDiscoverClient;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RingDiscoverModel extends BaseModel implements RingDiscoverContract.Model {

    /**
     * Relative path requested from the client's base address.
     */
    private String mUrl;

    public RingDiscoverModel(HttpApiMethods apiMethods, String url) {
        super(apiMethods);
        mUrl = url;
    }

    @Override
    public void onLoadRingDiscover(Context context, Subscriber<List<Ring>> subscriber) {
        // Observing on the main thread lets subscribers update views directly in onNext and
        // onError.
        RingDiscoverClient.getRingDiscoverClient("https://raw.githubusercontent.com/")
                .getRingDiscover(mUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
