/*
 * Model for the ring contract; it keeps the Context given at construction alongside the api
 * methods handed to BaseModel.
 */
package com.zenvolin.wallpaper.ring.mvp;

import android.content.Context;

import com.belvotia.appnetworklibrary.api.HttpApiMethods;
import com.belvotia.appnetworklibrary.bean.Ring;
import com.belvotia.appnetworklibrary.model.base.BaseModel;
import com.belvotia.appnetworklibrary.mvp.ring.RingContract;

import java.util.List;

import rx.Subscriber;

public class RingModel extends BaseModel implements RingContract.Model{

    /**
     * Stored separately from the Context passed to onLoadRing.
     */
    private Context mContext;

    public RingModel(Context context, HttpApiMethods apiMethods) {
        super(apiMethods);
        mContext = context;
    }

    @Override
    public void onLoadRing(Context context, Subscriber<List<Ring>> subscriber) {

    }
}
