/*
 * Declares the typed binding for the activity_camera_share_group_setting layout: it exposes the
 * ToggleButton as btnSwitch, holds the ProxyClick variable in mClick, and supplies static inflate
 * and bind factories. setClick is abstract, so the concrete binding decides how a new value is
 * applied, while getClick returns the stored reference. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareGroupSettingActivity;

/**
 * Binding for R.layout.activity_camera_share_group_setting: the share switch, the rename row and the delete button, each
 * routed to ProxyClick.
 */
public abstract class ActivityCameraShareGroupSettingBinding extends ViewDataBinding {
  /**
   * Set once from slot 1 of the concrete binding's view lookup; the concrete class also attaches a
   * click listener to it.
   */
  @NonNull
  public final ToggleButton btnSwitch;

  /**
   * Written by the subclass's setClick and read when a click is dispatched. It may be null, and
   * the concrete binding then ignores clicks.
   */
  @Bindable
  protected CameraShareGroupSettingActivity.ProxyClick mClick;

  /**
   * The concrete binding passes 0 for _localFieldCount and the ToggleButton it found in the view
   * tree.
   */
  protected ActivityCameraShareGroupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton btnSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
  }

  /**
   * Reached directly or through setVariable when the matching variable id is passed.
   */
  public abstract void setClick(@Nullable CameraShareGroupSettingActivity.ProxyClick click);

  @Nullable
  public CameraShareGroupSettingActivity.ProxyClick getClick() {
    // Returns the value setClick stored last, or null if setClick was never called.
    return mClick;
  }

  @NonNull
  public static ActivityCameraShareGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. A non-null root still supplies
    // layout parameters when it is false.
    return ViewDataBinding.<ActivityCameraShareGroupSettingBinding>inflateInternal(inflater, R.layout.activity_camera_share_group_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraShareGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places getRoot() itself.
    return ViewDataBinding.<ActivityCameraShareGroupSettingBinding>inflateInternal(inflater, R.layout.activity_camera_share_group_setting, null, false, component);
  }

  public static ActivityCameraShareGroupSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraShareGroupSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_camera_share_group_setting layout.
    return (ActivityCameraShareGroupSettingBinding)bind(component, view, R.layout.activity_camera_share_group_setting);
  }
}
