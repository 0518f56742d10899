/*
 * Holds the close icon and three text views of the dialog_camera_gps_tip layout, and creates the
 * binding either by inflating that layout or by attaching to an existing view. The overloads
 * without a component argument forward to their deprecated counterparts, adding
 * DataBindingUtil.getDefaultComponent(). Only those counterparts reach ViewDataBinding, which
 * builds the instance and passes the views it finds to the constructor.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * 摄像机GPS提示弹窗
 */
public abstract class DialogCameraGpsTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTime;

  protected DialogCameraGpsTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvCancel, TextView tvConfirm, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTime = tvTime;
  }

  @NonNull
  public static DialogCameraGpsTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read from DataBindingUtil at call time, so a component set later
    // through setDefaultComponent affects only bindings made afterwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCameraGpsTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCameraGpsTipBinding>inflateInternal(inflater, R.layout.dialog_camera_gps_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCameraGpsTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCameraGpsTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null root and false yields a detached view with no parent layout parameters
    // applied.
    return ViewDataBinding.<DialogCameraGpsTipBinding>inflateInternal(inflater, R.layout.dialog_camera_gps_tip, null, false, component);
  }

  public static DialogCameraGpsTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCameraGpsTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind for this layout id and narrows the general result to
    // this type.
    return (DialogCameraGpsTipBinding)bind(component, view, R.layout.dialog_camera_gps_tip);
  }
}
