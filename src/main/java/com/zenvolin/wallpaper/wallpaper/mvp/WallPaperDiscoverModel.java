/*
 * Loads the wallpaper discover list for a URL fixed at construction; the client call runs on an
 * I/O thread, and the subscriber gets the list or the error on the Android main thread.
 */
package com.zenvolin.wallpaper.wallpaper.mvp;

import android.content.Context;

import com.belvotia.appnetworklibrary.api.HttpApiMethods;
import com.belvotia.appnetworklibrary.bean.WallPaper;
import com.belvotia.appnetworklibrary.model.base.BaseModel;
import com.belvotia.appnetworklibrary.mvp.wallpaperdiscover.WallPaperDiscoverContract;
import com.zenvolin.wallpaper.wallpaper.service.WallPaperDiscoverClient;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WallPaperDiscoverModel extends BaseModel implements WallPaperDiscoverContract.Model {

    private String mUrl;

    public WallPaperDiscoverModel(HttpApiMethods apiMethods, String url) {
        super(apiMethods);
        mUrl = url;
    }

    @Override
    public void onLoadWallPaperDiscover(Context context, Subscriber<List<WallPaper>> subscriber) {
        // A client for a fixed base address is fetched on every call, and mUrl is passed to
        // getWallPaperDiscover as the request argument.
        WallPaperDiscoverClient.getWallPaperDiscoverClient("http://wallpaper-api.example/")
                .getWallPaperDiscover(mUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
