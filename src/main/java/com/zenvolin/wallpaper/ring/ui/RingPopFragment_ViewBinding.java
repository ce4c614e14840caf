/*
 * Binds the fragment's list, progress bar and swipe refresh layout from its inflated view, and
 * nulls them again on unbind. A required view missing from the layout makes the constructor throw.
 * A second unbind throws too, because target is cleared the first time.
 */
package com.zenvolin.wallpaper.ring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvolin.wallpaper.R;

public class RingPopFragment_ViewBinding implements Unbinder {
  private RingPopFragment target;

  @UiThread
  public RingPopFragment_ViewBinding(RingPopFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list_allsongs, "field 'mList'", ListView.class);
    target.mAllsongsProgress = Utils.findRequiredViewAsType(source, R.id.allsongs_progress, "field 'mAllsongsProgress'", ProgressBar.class);
    target.mSrlAllsongsRefresh = Utils.findRequiredViewAsType(source, R.id.srl_allsongs_refresh, "field 'mSrlAllsongsRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingPopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mAllsongsProgress = null;
    target.mSrlAllsongsRefresh = null;
  }
}
