/*
 * Wires the list-item view holder: it looks up the title text and rounded image views and routes
 * clicks on the ll_content view to the holder's click method. The clicked view is kept in a field
 * so unbind can detach its listener, after which both holder fields are nulled and any further
 * unbind throws.
 */
package com.zenvolin.wallpaper.ring.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvolin.wallpaper.R;

public class RingDisAdapter$RingDisItemViewHolder_ViewBinding implements Unbinder {
    private RingDisAdapter.RingDisItemViewHolder target;

    /**
     * Held only so unbind can remove the click listener from this view.
     */
    private View viewLlContent;

    @UiThread
    public RingDisAdapter$RingDisItemViewHolder_ViewBinding(final RingDisAdapter.RingDisItemViewHolder target, View source) {
        this.target = target;

        View view;
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mTextView'", TextView.class);
        target.mRoundedImageView = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_imageview, "field 'mRoundedImageView'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_content, "method 'click'");
        viewLlContent = view;
        // The debouncing listener collapses rapid repeated taps into one click call, so a double
        // tap does not open the detail screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RingDisAdapter.RingDisItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView = null;
        target.mRoundedImageView = null;

        // Detaching the listener drops its reference to the holder.
        viewLlContent.setOnClickListener(null);
        viewLlContent = null;
    }
}
