/*
 * Holds the close image and the update text view of the dialog_welfare_failure layout as final
 * fields. The binding is created either by inflating that layout or by binding a view already
 * built from it. Each public overload without a component argument reads DataBindingUtil's default
 * component and delegates to the deprecated overload taking an Object. That overload in turn calls
 * ViewDataBinding's inflateInternal or bind with the layout id.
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

public abstract class DialogWelfareFailureBinding extends ViewDataBinding {
  public final ImageView ivClose;
  public final TextView tvUpdate;
  protected DialogWelfareFailureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvUpdate) {
    // Views are stored once here and the fields are final, so a binding always refers to the view
    // tree it was built for.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvUpdate = tvUpdate;
  }
  @NonNull
  public static DialogWelfareFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogWelfareFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; otherwise
    // root, if given, only lends its layout parameters.
    return ViewDataBinding.<DialogWelfareFailureBinding>inflateInternal(inflater, R.layout.dialog_welfare_failure, root, attachToRoot, component);
  }
  @NonNull
  public static DialogWelfareFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogWelfareFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWelfareFailureBinding>inflateInternal(inflater, R.layout.dialog_welfare_failure, null, false, component);
  }
  public static DialogWelfareFailureBinding bind(@NonNull View view) {
    // Substitutes the default component before delegating, the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogWelfareFailureBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null, and the result is cast on the assumption that view came from
    // dialog_welfare_failure.
    return (DialogWelfareFailureBinding)bind(component, view, R.layout.dialog_welfare_failure);
  }
}
