/*
 * Butter Knife binding that finds the tab layout and view pager in the fragment's inflated view,
 * stores them in its fields and sets them back to null on unbind.
 */
package com.zenvolin.wallpaper.ring;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvolin.wallpaper.R;

public class RingFragment_ViewBinding implements Unbinder {
  private RingFragment target;

  @UiThread
  public RingFragment_ViewBinding(RingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from the view; the
    // quoted text names the field in that message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_ring, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_ring, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
