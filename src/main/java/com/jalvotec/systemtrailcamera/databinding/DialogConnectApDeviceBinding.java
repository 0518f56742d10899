/*
 * Holds three views of the dialog_connect_ap_device layout: one plain View and two text views. The
 * component-free overloads fill in DataBindingUtil.getDefaultComponent() and delegate. The
 * component-taking ones pass the layout id to ViewDataBinding, which returns the instance with the
 * views already set through the protected constructor.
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
 * 连接ap模式设备提示弹窗
 */
public abstract class DialogConnectApDeviceBinding extends ViewDataBinding {
  /**
   * Kept as a plain View, so only View operations such as visibility apply without a cast.
   */
  @NonNull
  public final View lineBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  protected DialogConnectApDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View lineBtn, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBtn = lineBtn;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogConnectApDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's attachToRoot choice passes through unchanged to
    // ViewDataBinding.inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConnectApDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConnectApDeviceBinding>inflateInternal(inflater, R.layout.dialog_connect_ap_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConnectApDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConnectApDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot false here, so the returned view has no parent.
    return ViewDataBinding.<DialogConnectApDeviceBinding>inflateInternal(inflater, R.layout.dialog_connect_ap_device, null, false, component);
  }

  public static DialogConnectApDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConnectApDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns a general binding; the cast narrows it to this class.
    return (DialogConnectApDeviceBinding)bind(component, view, R.layout.dialog_connect_ap_device);
  }
}
