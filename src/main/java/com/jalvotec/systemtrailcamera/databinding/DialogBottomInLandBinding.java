/*
 * Wraps the five text views of the dialog_bottom_in_land layout and provides the ways to obtain
 * them. Each inflate or bind overload either forwards to a sibling with
 * DataBindingUtil.getDefaultComponent() or passes the layout id to ViewDataBinding.
 * ViewDataBinding creates the object and fills the final fields through the protected constructor,
 * so the view references are fixed for the binding's life.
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
 * 横屏底部弹窗
 */
public abstract class DialogBottomInLandBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Super receives the component, root and local field count unchanged before the views are
   * stored; the class is abstract, so only a subclass can call this.
   */
  protected DialogBottomInLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvDownload, TextView tvShare,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDownload = tvDownload;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBottomInLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomInLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogBottomInLandBinding>inflateInternal(inflater, R.layout.dialog_bottom_in_land, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomInLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomInLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomInLandBinding>inflateInternal(inflater, R.layout.dialog_bottom_in_land, null, false, component);
  }

  public static DialogBottomInLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomInLandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_bottom_in_land.
    return (DialogBottomInLandBinding)bind(component, view, R.layout.dialog_bottom_in_land);
  }
}
