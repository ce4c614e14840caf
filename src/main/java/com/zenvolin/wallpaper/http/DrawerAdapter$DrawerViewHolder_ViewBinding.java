/*
 * Binds the row's icon, label and content layout by id, and wires a click on the content layout to
 * the holder's click method. unbind clears the fields, detaches the listener, and throws if it is
 * called a second time.
 */
package com.zenvolin.wallpaper.http;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvolin.wallpaper.R;

public class DrawerAdapter$DrawerViewHolder_ViewBinding implements Unbinder {
  private DrawerAdapter.DrawerViewHolder target;

  /**
   * The clicked view is kept so that unbind can remove the listener it attached.
   */
  private View view2131296490;

  @UiThread
  public DrawerAdapter$DrawerViewHolder_ViewBinding(final DrawerAdapter.DrawerViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.nav_item_iamgeview, "field 'mImageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.nav_item_textview, "field 'mTextView'", TextView.class);
    // A single lookup serves both the mLayout field and the click handler, so they always refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.nav_item_content, "field 'mLayout' and method 'click'");
    target.mLayout = Utils.castView(view, R.id.nav_item_content, "field 'mLayout'", RelativeLayout.class);
    view2131296490 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerAdapter.DrawerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextView = null;
    target.mLayout = null;

    // Removing the listener stops a recycled row view from calling back into a holder that has
    // been unbound.
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
  }
}
