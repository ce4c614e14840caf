/*
 * Presenter for the ring contract; it keeps the given Context and builds a RingModel from that
 * Context with no api methods.
 */
package com.zenvolin.wallpaper.ring.mvp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.belvotia.appbaselibrary.base.mvp.BasePresenter;
import com.belvotia.appnetworklibrary.mvp.ring.RingContract;

public class RingPresenter extends BasePresenter<RingContract.View> implements RingContract.Presenter {

    private Context mContext;
    private RingModel mRingModel;

    public RingPresenter(Context context, @NonNull RingContract.View view) {
        super(view);
        mContext = context;
        // The model shares the presenter's stored Context.
        mRingModel = new RingModel(mContext, null);
    }



    @Override
    public void loadRings(Context context) {

    }
}
