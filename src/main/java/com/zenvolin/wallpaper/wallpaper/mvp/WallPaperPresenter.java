/*
 * Presenter for WallPaperContract's view: the view is handed to BasePresenter and the context is
 * kept in mContext.
 */
package com.zenvolin.wallpaper.wallpaper.mvp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.belvotia.appbaselibrary.base.mvp.BasePresenter;
import com.belvotia.appnetworklibrary.mvp.wallpaper.WallPaperContract;

public class WallPaperPresenter extends BasePresenter<WallPaperContract.View> implements WallPaperContract.Presenter {

    private Context mContext;

    public WallPaperPresenter(Context context, @NonNull WallPaperContract.View view) {
        super(view);
        mContext = context;
    }

    @Override
    public void loadWallPaper(Context context) {

    }
}
