/*
 * Wraps the close icon and three text views of the dialog_data_plan_change_success layout.
 * Instances are produced by ViewDataBinding, reached either through inflate to build new views or
 * through bind to wrap existing ones. The views it finds are passed to the protected constructor
 * in the order close icon, confirm, plan text, time text.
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
 * 套餐变更成功
 */
public abstract class DialogDataPlanChangeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDataPlan;

  @NonNull
  public final TextView tvTime;

  /**
   * Super must run first with the component, root and local field count; the four view fields are
   * then assigned once.
   */
  protected DialogDataPlanChangeSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvConfirm, TextView tvDataPlan,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvDataPlan = tvDataPlan;
    this.tvTime = tvTime;
  }

  @NonNull
  public static DialogDataPlanChangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is accepted; attachToRoot then has no effect because there is nothing to attach
    // to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDataPlanChangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDataPlanChangeSuccessBinding>inflateInternal(inflater, R.layout.dialog_data_plan_change_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDataPlanChangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDataPlanChangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root and false to the four-argument form.
    return ViewDataBinding.<DialogDataPlanChangeSuccessBinding>inflateInternal(inflater, R.layout.dialog_data_plan_change_success, null, false, component);
  }

  public static DialogDataPlanChangeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDataPlanChangeSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows ViewDataBinding's general result to this class by cast.
    return (DialogDataPlanChangeSuccessBinding)bind(component, view, R.layout.dialog_data_plan_change_success);
  }
}
