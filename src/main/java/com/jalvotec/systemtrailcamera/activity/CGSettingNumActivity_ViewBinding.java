/*
 * Connects CGSettingNumActivity's views from its layout. It assigns tvName, tvValue and cb, and
 * routes taps on tvValue to onViewClicked. unbind clears those fields and the listener, and may
 * run only once.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class CGSettingNumActivity_ViewBinding implements Unbinder {
  private CGSettingNumActivity target;

  private View tvValueView;

  public CGSettingNumActivity_ViewBinding(CGSettingNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its view is missing from the layout, naming the field in the message.
   */
  public CGSettingNumActivity_ViewBinding(final CGSettingNumActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_value, "field 'tvValue' and method 'onViewClicked'");
    target.tvValue = Utils.castView(view, R.id.tv_value, "field 'tvValue'", TextView.class);
    tvValueView = view;
    // The debouncing listener drops rapid repeat taps, so one tap opens at most one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CGSettingNumActivity target = this.target;
    // A second call throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.cb = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvValueView.setOnClickListener(null);
    tvValueView = null;
  }
}
