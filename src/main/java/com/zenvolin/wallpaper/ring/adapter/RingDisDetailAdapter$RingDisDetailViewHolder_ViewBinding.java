/*
 * Butter Knife binding for one ring row. It looks up the name and duration text views, the play or
 * pause icon and the clickable row layout, and assigns them to the view holder's fields; unbind
 * clears them again.
 */
package com.zenvolin.wallpaper.ring.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvolin.wallpaper.R;

public class RingDisDetailAdapter$RingDisDetailViewHolder_ViewBinding implements Unbinder {
  private RingDisDetailAdapter.RingDisDetailViewHolder target;

  @UiThread
  public RingDisDetailAdapter$RingDisDetailViewHolder_ViewBinding(RingDisDetailAdapter.RingDisDetailViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from the row layout, and the
    // message names the field.
    target.mName = Utils.findRequiredViewAsType(source, R.id.adapter_ring_detail_name, "field 'mName'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.adapter_ring_detail_duration, "field 'mDuration'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.adapter_ring_detail_button, "field 'mImageView'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingDisDetailAdapter.RingDisDetailViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mDuration = null;
    target.mImageView = null;
    target.mLayout = null;
  }
}
