/*
 * Finds the list, the empty-layout and the ad container views by id in the inflated layout and
 * assigns them to the fragment's fields, failing if any is missing or has the wrong type; unbind
 * nulls them again.
 */
package com.zenvolin.wallpaper.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.zenvolin.wallpaper.R;

public class MyBaseFragment_ViewBinding implements Unbinder {
  private MyBaseFragment target;

  @UiThread
  public MyBaseFragment_ViewBinding(MyBaseFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_recyclerview, "field 'mRecycleView'", SuperRecyclerView.class);
    target.mEmptylayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptylayout'", FrameLayout.class);
    target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'll_ad'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBaseFragment target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mEmptylayout = null;
    target.ll_ad = null;
  }
}
