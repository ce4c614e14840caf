/*
 * ButterKnife binding for the banner view holder. The constructor finds R.id.banner in the item
 * view and assigns it to mBanner, failing if the view is missing or is not a Banner. unbind drops
 * that reference and may run only once; a second call throws IllegalStateException.
 */
package com.zenvolin.wallpaper.wallpaper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvolin.wallpaper.R;
import com.youth.banner.Banner;

public class WallpaperDisAdapter$WallpaperDisItemBannerViewHolder_ViewBinding implements Unbinder {
  private WallpaperDisAdapter.WallpaperDisItemBannerViewHolder target;

  @UiThread
  public WallpaperDisAdapter$WallpaperDisItemBannerViewHolder_ViewBinding(WallpaperDisAdapter.WallpaperDisItemBannerViewHolder target,
      View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperDisAdapter.WallpaperDisItemBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
