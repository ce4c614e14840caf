/*
 * Fills an AppAdapter row holder's icon, name and description fields from its item view and routes
 * clicks on the content area to the holder's click method. unbind clears those references and the
 * listener so the row can be released.
 */
package com.zenvolin.wallpaper.appliance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvolin.wallpaper.R;

public class AppAdapter$AppViewHolder_ViewBinding implements Unbinder {
  private AppAdapter.AppViewHolder target;

  private View llContent;

  @UiThread
  public AppAdapter$AppViewHolder_ViewBinding(final AppAdapter.AppViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'mName'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.app_des, "field 'mDes'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_content, "method 'click'");
    llContent = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled.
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
    AppAdapter.AppViewHolder target = this.target;
    // A second unbind is rejected, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.mDes = null;

    llContent.setOnClickListener(null);
    llContent = null;
  }
}
