/*
 * Fills the wallpaper fragment's tab layout and view pager fields from its root view, and clears
 * them on unbind, which may run only once.
 */
package com.zenvolin.wallpaper.wallpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvolin.wallpaper.R;

public class WallpaperFragment_ViewBinding implements Unbinder {
  private WallpaperFragment target;

  @UiThread
  public WallpaperFragment_ViewBinding(WallpaperFragment target, View source) {
    this.target = target;

    // Throws if either view is missing or has the wrong type, naming the field in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
