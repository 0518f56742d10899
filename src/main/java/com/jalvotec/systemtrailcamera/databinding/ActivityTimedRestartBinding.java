/*
 * Exposes six views of the timed restart layout as final fields: a ToggleButton, two TextViews,
 * two RelativeLayouts and a LinearLayout. It also obtains the binding through ViewDataBinding. The
 * inflate overloads default the component and call inflateInternal with
 * R.layout.activity_timed_restart, and the bind overloads hand an inflated root to the base bind.
 * The subclass looks the views up and must pass them in this constructor's parameter order.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for R.layout.activity_timed_restart: one field for each view of that layout that has an id.
 */
public abstract class ActivityTimedRestartBinding extends ViewDataBinding {
  /**
   * Fields are declared alphabetically, which is also the constructor's parameter order.
   */
  @NonNull
  public final android.widget.LinearLayout llReportInterval;

  @NonNull
  public final android.widget.RelativeLayout rlRepeat;

  @NonNull
  public final android.widget.RelativeLayout rlTimeRestart;

  /**
   * Only the view reference is held; the toggle's checked state is not mirrored anywhere in this
   * binding.
   */
  @NonNull
  public final android.widget.ToggleButton tbTimedRestart;

  @NonNull
  public final android.widget.TextView tvReportInterval;

  @NonNull
  public final android.widget.TextView tvTimeRestart;


  /**
   * Receives views already looked up. rlRepeat and rlTimeRestart are both RelativeLayouts, so
   * swapping them would compile and run but wire the wrong views.
   */
  protected ActivityTimedRestartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llReportInterval,
      android.widget.RelativeLayout rlRepeat,
      android.widget.RelativeLayout rlTimeRestart,
      android.widget.ToggleButton tbTimedRestart,
      android.widget.TextView tvReportInterval,
      android.widget.TextView tvTimeRestart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llReportInterval = llReportInterval;
    this.rlRepeat = rlRepeat;
    this.rlTimeRestart = rlTimeRestart;
    this.tbTimedRestart = tbTimedRestart;
    this.tvReportInterval = tvReportInterval;
    this.tvTimeRestart = tvTimeRestart;
  }

  @NonNull
  public static ActivityTimedRestartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chooses the default component and forwards; attachToRoot takes effect only with a non-null
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityTimedRestartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimedRestartBinding>inflateInternal(inflater, R.layout.activity_timed_restart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimedRestartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityTimedRestartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimedRestartBinding>inflateInternal(inflater, R.layout.activity_timed_restart, null, false, component);
  }

  @NonNull
  public static ActivityTimedRestartBinding bind(@NonNull View view) {
    // Gets or creates the binding on a view inflated from activity_timed_restart.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityTimedRestartBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here selects which binding the base method builds for the view.
    return (ActivityTimedRestartBinding)bind(component, view, R.layout.activity_timed_restart);
  }
}
