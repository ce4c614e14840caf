/*
 * Wires the activity's two bound fields to their views and sets them back to null on unbind.
 */
package com.zenvolin.wallpaper.wallpaper.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvolin.wallpaper.R;

public class WallpaperDisDetailActivity_ViewBinding implements Unbinder {
  private WallpaperDisDetailActivity target;

  @UiThread
  public WallpaperDisDetailActivity_ViewBinding(WallpaperDisDetailActivity target) {
    // The window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WallpaperDisDetailActivity_ViewBinding(WallpaperDisDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type,
    // naming the field in its message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.act_wallpaper_dis_detail_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperDisDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mToolbar = null;
  }
}
