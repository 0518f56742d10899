/*
 * Typed handle for a share application layout with a single ToggleButton, btnSwitch, and no layout
 * variables. Its checked state has to be read and set on the field directly. Every inflate and
 * bind overload resolves to R.layout.activity_camera_share_apply_two, and the shorter ones use the
 * default binding component.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for R.layout.activity_camera_share_apply_two: the location-permission switch.
 */
public abstract class ActivityCameraShareApplyTwoBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton btnSwitch;

  protected ActivityCameraShareApplyTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton btnSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once at construction from the view the subclass mapped by R.id.btnSwitch.
    this.btnSwitch = btnSwitch;
  }

  @NonNull
  public static ActivityCameraShareApplyTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareApplyTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root supplies only layout params and the caller
    // adds the view.
    return ViewDataBinding.<ActivityCameraShareApplyTwoBinding>inflateInternal(inflater, R.layout.activity_camera_share_apply_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraShareApplyTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareApplyTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns an unattached root view for the caller to add, for example as
    // the content view.
    return ViewDataBinding.<ActivityCameraShareApplyTwoBinding>inflateInternal(inflater, R.layout.activity_camera_share_apply_two, null, false, component);
  }

  public static ActivityCameraShareApplyTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraShareApplyTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by this layout id, so view must be the root of an
    // activity_camera_share_apply_two inflation.
    return (ActivityCameraShareApplyTwoBinding)bind(component, view, R.layout.activity_camera_share_apply_two);
  }
}
