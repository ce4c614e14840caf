/*
 * Binds the banner view holder's mBanner field to the Banner with id banner inside the holder's
 * root view, and releases that field again on unbind.
 */
package com.zenvolin.wallpaper.ring.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvolin.wallpaper.R;
import com.youth.banner.Banner;

public class RingDisAdapter$RingDisItemBannerViewHolder_ViewBinding implements Unbinder {
    private RingDisAdapter.RingDisItemBannerViewHolder target;

    @UiThread
    public RingDisAdapter$RingDisItemBannerViewHolder_ViewBinding(RingDisAdapter.RingDisItemBannerViewHolder target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or it is not a Banner, so a layout change
        // fails when the holder is bound rather than later.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RingDisAdapter.RingDisItemBannerViewHolder target = this.target;
        // A second unbind call throws here; target is nulled before its field so this binding
        // cannot be used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
    }
}
