/*
 * Exposes the views of the dialog_unlimit_data_plan layout, a close image and four text views, as
 * final fields of one binding object. A caller either inflates the layout through an inflate
 * overload or wraps an existing view through bind. Both routes pass the layout id to
 * ViewDataBinding, which constructs the matching concrete subclass and supplies the views to the
 * protected constructor in its parameter order.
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

public abstract class DialogUnlimitDataPlanBinding extends ViewDataBinding {
  public final ImageView ivClose;
  public final TextView tv;
  public final TextView tvConfirm;
  public final TextView tvContent;
  public final TextView tvTime;
  protected DialogUnlimitDataPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tv, TextView tvConfirm, TextView tvContent,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view argument is stored as given, and the parameter order here is the contract, so a
    // subclass must pass the views in exactly this sequence.
    this.ivClose = ivClose;
    this.tv = tv;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }
  @NonNull
  public static DialogUnlimitDataPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so callers that never registered one get
    // null passed through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogUnlimitDataPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when it is non-null and attachToRoot is false, it still supplies layout
    // parameters for the inflated root.
    return ViewDataBinding.<DialogUnlimitDataPlanBinding>inflateInternal(inflater, R.layout.dialog_unlimit_data_plan, root, attachToRoot, component);
  }
  @NonNull
  public static DialogUnlimitDataPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogUnlimitDataPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is returned
    // unattached.
    return ViewDataBinding.<DialogUnlimitDataPlanBinding>inflateInternal(inflater, R.layout.dialog_unlimit_data_plan, null, false, component);
  }
  public static DialogUnlimitDataPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogUnlimitDataPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view built from dialog_unlimit_data_plan, and the cast relies on
    // the view having come from that layout.
    return (DialogUnlimitDataPlanBinding)bind(component, view, R.layout.dialog_unlimit_data_plan);
  }
}
