/*
 * Connects the detail activity's annotated fields and click handler to its layout, and undoes that
 * again. The constructor looks up each required view by id, stores it in the matching field, and
 * gives the three sound buttons listeners that forward to click. unbind clears the fields and
 * listeners so the views no longer point back to the activity.
 */
package com.zenvolin.wallpaper.ring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cpacm.FloatingMusicMenu;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.zenvolin.wallpaper.R;

public class RingDisDetailActivity_ViewBinding implements Unbinder {
  private RingDisDetailActivity target;

  private View alarmButtonView;
  private View ringtoneButtonView;
  private View notificationButtonView;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * layout.
   */
  @UiThread
  public RingDisDetailActivity_ViewBinding(RingDisDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RingDisDetailActivity_ViewBinding(final RingDisDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes ButterKnife throw, with the quoted field name in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_ring_dis_detail_recyclerview, "field 'mRecyclerView'", SuperRecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFloatingMusicMenu = Utils.findRequiredViewAsType(source, R.id.act_ring_dis_detail_floatmenu, "field 'mFloatingMusicMenu'", FloatingMusicMenu.class);
    view = Utils.findRequiredView(source, R.id.button_alarm, "field 'buttonAlarm' and method 'click'");
    target.buttonAlarm = Utils.castView(view, R.id.button_alarm, "field 'buttonAlarm'", FloatingActionButton.class);
    alarmButtonView = view;
    // The debouncing listener drops further clicks that arrive before the first one is handled, so
    // a double tap sets the sound once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_notification, "field 'buttonNotification' and method 'click'");
    target.buttonNotification = Utils.castView(view, R.id.button_notification, "field 'buttonNotifacation'", FloatingActionButton.class);
    notificationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The ringtone button has no field in the activity, so only its listener is set up.
    view = Utils.findRequiredView(source, R.id.button_ringtone, "method 'click'");
    ringtoneButtonView = view;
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
    RingDisDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mFloatingMusicMenu = null;
    target.buttonAlarm = null;
    target.buttonNotification = null;

    alarmButtonView.setOnClickListener(null);
    alarmButtonView = null;
    notificationButtonView.setOnClickListener(null);
    notificationButtonView = null;
    ringtoneButtonView.setOnClickListener(null);
    ringtoneButtonView = null;
  }
}
