/*
 * Binds the dialog_mytag_limit layout to an object with three TextView fields: tvCancel, tvConfirm
 * and tvTime. Each inflate overload asks the base class to inflate that layout and create the
 * binding in one step, and each bind overload wraps a view that already exists. The public entry
 * points fill in DataBindingUtil's default component before delegating.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public abstract class DialogMytagLimitBinding extends ViewDataBinding {
  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvTime;

  protected DialogMytagLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvTime) {
    // Superclass setup comes before the assignments, and the final fields fix each view reference
    // for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTime = tvTime;
  }

  public static DialogMytagLimitBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMytagLimitBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogMytagLimitBinding>inflateInternal(inflater, R.layout.dialog_mytag_limit, root, attachToRoot, component);
  }

  public static DialogMytagLimitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMytagLimitBinding inflate(LayoutInflater inflater, Object component) {
    // Without a parent, LayoutInflater does not apply the layout parameters declared on the
    // layout's root element.
    return ViewDataBinding.<DialogMytagLimitBinding>inflateInternal(inflater, R.layout.dialog_mytag_limit, null, false, component);
  }

  public static DialogMytagLimitBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMytagLimitBinding bind(View view, Object component) {
    return (DialogMytagLimitBinding)bind(component, view, R.layout.dialog_mytag_limit);
  }
}
