/*
 * Gives typed access to the close icon, confirm text and message text of the
 * dialog_data_plan_change_failure layout. The plain inflate and bind methods add
 * DataBindingUtil.getDefaultComponent() and call the deprecated forms. Those forms pass the layout
 * id to ViewDataBinding, which creates the instance and hands the three views to the constructor.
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
 * 套餐变更失败
 */
public abstract class DialogDataPlanChangeFailureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  /**
   * Views are stored after super has received the binding component, root and local field count;
   * being final, they cannot be replaced later.
   */
  protected DialogDataPlanChangeFailureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvConfirm, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static DialogDataPlanChangeFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDataPlanChangeFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes root the parent; false leaves the view detached but still takes
    // layout parameters from a non-null root.
    return ViewDataBinding.<DialogDataPlanChangeFailureBinding>inflateInternal(inflater, R.layout.dialog_data_plan_change_failure, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDataPlanChangeFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDataPlanChangeFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: nothing is attached and no parent layout parameters apply.
    return ViewDataBinding.<DialogDataPlanChangeFailureBinding>inflateInternal(inflater, R.layout.dialog_data_plan_change_failure, null, false, component);
  }

  public static DialogDataPlanChangeFailureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDataPlanChangeFailureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast presumes the view comes from dialog_data_plan_change_failure.
    return (DialogDataPlanChangeFailureBinding)bind(component, view, R.layout.dialog_data_plan_change_failure);
  }
}
