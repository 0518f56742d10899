/*
 * Declares the two number-picker views of the report-interval layout and the factories that
 * inflate or bind R.layout.activity_report_interval. Every overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the component defaults to
 * DataBindingUtil.getDefaultComponent(). The generated implementation then passes the pickers it
 * found to the protected constructor.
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
 * Binding for R.layout.activity_report_interval: one field for each view of that layout that has an id.
 */
public abstract class ActivityReportIntervalBinding extends ViewDataBinding {
  /**
   * Both pickers are of the app's own NumberPicker type from its customview package, not the
   * platform widget.
   */
  @NonNull
  public final com.jalvotec.systemtrailcamera.customview.NumberPicker npvNumber;

  @NonNull
  public final com.jalvotec.systemtrailcamera.customview.NumberPicker npvTimeType;


  /**
   * _localFieldCount is the number of observables the subclass watches. The two pickers are final,
   * so they always belong to the tree that was inflated or bound.
   */
  protected ActivityReportIntervalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.jalvotec.systemtrailcamera.customview.NumberPicker npvNumber,
      com.jalvotec.systemtrailcamera.customview.NumberPicker npvTimeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.npvNumber = npvNumber;
    this.npvTimeType = npvTimeType;
  }

  @NonNull
  public static ActivityReportIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityReportIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object and handed on unchanged to inflateInternal along with this
    // layout id.
    return ViewDataBinding.<ActivityReportIntervalBinding>inflateInternal(inflater, R.layout.activity_report_interval, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityReportIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root view must be added to a hierarchy by the
    // caller.
    return ViewDataBinding.<ActivityReportIntervalBinding>inflateInternal(inflater, R.layout.activity_report_interval, null, false, component);
  }

  @NonNull
  public static ActivityReportIntervalBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_report_interval layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityReportIntervalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the general bind returns a ViewDataBinding chosen by the layout
    // id.
    return (ActivityReportIntervalBinding)bind(component, view, R.layout.activity_report_interval);
  }
}
