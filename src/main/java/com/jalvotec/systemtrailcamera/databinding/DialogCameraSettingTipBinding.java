/*
 * Exposes six views of the dialog_camera_setting_tip layout: a plain View, a LinearLayout and four
 * text views. Instances come only from the static inflate and bind methods, which hand the layout
 * id to ViewDataBinding. ViewDataBinding creates the object and supplies each view to the
 * constructor, and the final fields then keep those references.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * 摄像机设置提示
 */
public abstract class DialogCameraSettingTipBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineBtn;

  @NonNull
  public final LinearLayout llBot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are assigned in the same order as the parameter list after super has taken the
   * binding component, root and local field count.
   */
  protected DialogCameraSettingTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View lineBtn, LinearLayout llBot, TextView tvCancel,
      TextView tvConfirm, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBtn = lineBtn;
    this.llBot = llBot;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCameraSettingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCameraSettingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root, if non-null, only for
    // layout parameters.
    return ViewDataBinding.<DialogCameraSettingTipBinding>inflateInternal(inflater, R.layout.dialog_camera_setting_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCameraSettingTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCameraSettingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCameraSettingTipBinding>inflateInternal(inflater, R.layout.dialog_camera_setting_tip, null, false, component);
  }

  public static DialogCameraSettingTipBinding bind(@NonNull View view) {
    // Same as the two-argument bind, but with the component from
    // DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCameraSettingTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCameraSettingTipBinding)bind(component, view, R.layout.dialog_camera_setting_tip);
  }
}
