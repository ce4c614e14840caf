/*
 * Looks up the header image view by id and stores it in the holder's field; unbind clears the
 * field, and a second unbind throws.
 */
package com.zenvolin.wallpaper.http;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvolin.wallpaper.R;

public class DrawerAdapter$DrawerHeadViewHolder_ViewBinding implements Unbinder {
  private DrawerAdapter.DrawerHeadViewHolder target;

  @UiThread
  public DrawerAdapter$DrawerHeadViewHolder_ViewBinding(DrawerAdapter.DrawerHeadViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.nav_drawable_head_imageview, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerAdapter.DrawerHeadViewHolder target = this.target;
    // target is nulled before the field is cleared, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
