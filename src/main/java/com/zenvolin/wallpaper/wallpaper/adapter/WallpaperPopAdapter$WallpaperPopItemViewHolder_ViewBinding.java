/*
 * ButterKnife binding for the Pop item holder. A single view, R.id.item_view, is both the
 * mImageView field and the click target that calls onShowWallpaper. unbind nulls the field,
 * removes the listener and may run only once; a second call throws IllegalStateException.
 */
package com.zenvolin.wallpaper.wallpaper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvolin.wallpaper.R;

public class WallpaperPopAdapter$WallpaperPopItemViewHolder_ViewBinding implements Unbinder {
  private WallpaperPopAdapter.WallpaperPopItemViewHolder target;

  private View itemView;

  @UiThread
  public WallpaperPopAdapter$WallpaperPopItemViewHolder_ViewBinding(final WallpaperPopAdapter.WallpaperPopItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_view, "field 'mImageView' and method 'onShowWallpaper'");
    // castView checks that the view already found is an ImageView, so a different widget under
    // that id fails here with a descriptive message.
    target.mImageView = Utils.castView(view, R.id.item_view, "field 'mImageView'", ImageView.class);
    itemView = view;
    // A repeat tap that lands before clicks are re-enabled is dropped, so rapid taps reach
    // onShowWallpaper once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowWallpaper();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperPopAdapter.WallpaperPopItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}
