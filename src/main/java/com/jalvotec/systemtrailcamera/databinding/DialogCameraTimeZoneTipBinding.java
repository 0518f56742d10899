/*
 * Binds the dialog_camera_time_zone_tip layout, of which only one text view is exposed as a field.
 * All four inflate overloads end in ViewDataBinding.inflateInternal with that layout id, and both
 * bind overloads end in ViewDataBinding's bind. The variants without a component supply
 * DataBindingUtil.getDefaultComponent() first.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * 摄像机时区提示
 */
public abstract class DialogCameraTimeZoneTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  /**
   * Besides tvConfirm, only the binding component, root view and local field count are taken, and
   * those go straight to super.
   */
  protected DialogCameraTimeZoneTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogCameraTimeZoneTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCameraTimeZoneTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCameraTimeZoneTipBinding>inflateInternal(inflater, R.layout.dialog_camera_time_zone_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCameraTimeZoneTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCameraTimeZoneTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back unattached and without parent layout
    // parameters; the caller decides where to place it.
    return ViewDataBinding.<DialogCameraTimeZoneTipBinding>inflateInternal(inflater, R.layout.dialog_camera_time_zone_tip, null, false, component);
  }

  public static DialogCameraTimeZoneTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCameraTimeZoneTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to dialog_camera_time_zone_tip.
    return (DialogCameraTimeZoneTipBinding)bind(component, view, R.layout.dialog_camera_time_zone_tip);
  }
}
