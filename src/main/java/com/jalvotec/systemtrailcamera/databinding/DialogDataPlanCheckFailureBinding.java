/*
 * Gives typed access to three views of the dialog_data_plan_check_failure layout: a close image, a
 * confirm text and a message text. A caller either inflates that layout through one of the static
 * inflate overloads or wraps a view tree already inflated from it with bind. Every path ends in a
 * ViewDataBinding helper keyed by R.layout.dialog_data_plan_check_failure. Overloads that take no
 * component argument fill it in from DataBindingUtil.getDefaultComponent().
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

public abstract class DialogDataPlanCheckFailureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  /**
   * A concrete subclass locates the views and passes them in; each lands in a final field once, so
   * the references cannot change for the life of the binding.
   */
  protected DialogDataPlanCheckFailureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvConfirm, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static DialogDataPlanCheckFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataPlanCheckFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new tree is added to root; with attachToRoot
    // false, root only supplies layout params.
    return ViewDataBinding.<DialogDataPlanCheckFailureBinding>inflateInternal(inflater, R.layout.dialog_data_plan_check_failure, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDataPlanCheckFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataPlanCheckFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view is returned unattached.
    return ViewDataBinding.<DialogDataPlanCheckFailureBinding>inflateInternal(inflater, R.layout.dialog_data_plan_check_failure, null, false, component);
  }

  public static DialogDataPlanCheckFailureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDataPlanCheckFailureBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDataPlanCheckFailureBinding)bind(component, view, R.layout.dialog_data_plan_check_failure);
  }
}
