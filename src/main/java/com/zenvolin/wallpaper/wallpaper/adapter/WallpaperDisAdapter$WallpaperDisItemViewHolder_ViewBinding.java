/*
 * ButterKnife binding for the normal discover card holder. It fills mImageView and mTextView from
 * the item view and routes clicks on R.id.ll_content to the holder's click method. unbind clears
 * both fields and the click listener, and a second call throws IllegalStateException.
 */
package com.zenvolin.wallpaper.wallpaper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvolin.wallpaper.R;

public class WallpaperDisAdapter$WallpaperDisItemViewHolder_ViewBinding implements Unbinder {
  private WallpaperDisAdapter.WallpaperDisItemViewHolder target;

  private View llContent;

  @UiThread
  public WallpaperDisAdapter$WallpaperDisItemViewHolder_ViewBinding(final WallpaperDisAdapter.WallpaperDisItemViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.classify_icon, "field 'mImageView'", RoundedImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.classify_title, "field 'mTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'click'");
    // Kept so that unbind can later remove the listener from this same view.
    llContent = view;
    // The debouncing listener drops a repeat click that arrives before clicks are re-enabled on
    // the main thread, so a quick double tap calls click once.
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
    WallpaperDisAdapter.WallpaperDisItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextView = null;

    llContent.setOnClickListener(null);
    llContent = null;
  }
}
