/*
 * Binds the RingPopAdapter holder's mTextView to the item_text view and clears that field on
 * unbind.
 */
package com.zenvolin.wallpaper.ring.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvolin.wallpaper.R;

public class RingPopAdapter$RingPopItemViewHolder_ViewBinding implements Unbinder {
    private RingPopAdapter.RingPopItemViewHolder target;

    @UiThread
    public RingPopAdapter$RingPopItemViewHolder_ViewBinding(RingPopAdapter.RingPopItemViewHolder target, View source) {
        this.target = target;

        // Throws if item_text is missing or is not a TextView.
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RingPopAdapter.RingPopItemViewHolder target = this.target;
        // Unbinding twice throws because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView = null;
    }
}
