/*
 * Exposes four views of the dialog_data_plan_tip layout as public fields: a close image and
 * cancel, confirm and time text views. The static inflate overloads create the view tree from that
 * layout, and bind wraps a tree the caller already inflated from it. Each route reaches
 * ViewDataBinding with R.layout.dialog_data_plan_tip. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is supplied.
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

public abstract class DialogDataPlanTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTime;

  /**
   * Views come in already found by a concrete subclass and are kept in final fields, so a caller
   * can read binding.tvTime directly without a findViewById lookup.
   */
  protected DialogDataPlanTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvCancel, TextView tvConfirm, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTime = tvTime;
  }

  @NonNull
  public static DialogDataPlanTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataPlanTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDataPlanTipBinding>inflateInternal(inflater, R.layout.dialog_data_plan_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDataPlanTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; that overload then inflates with no parent, so the
    // tree is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataPlanTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDataPlanTipBinding>inflateInternal(inflater, R.layout.dialog_data_plan_tip, null, false, component);
  }

  public static DialogDataPlanTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDataPlanTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, and the cast narrows it to this class.
    return (DialogDataPlanTipBinding)bind(component, view, R.layout.dialog_data_plan_tip);
  }
}
