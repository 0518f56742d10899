/*
 * Gives the dialog_permission_deny_tips layout a binding with six public final view fields:
 * ivExample, lineBtn, tvCancel, tvConfirm, tvContent and tvTitle. Instances come from inflating
 * the layout or from binding a view built from it. Every overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent() before calling its deprecated counterpart.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public abstract class DialogPermissionDenyTipsBinding extends ViewDataBinding {
  public final ImageView ivExample;

  /**
   * lineBtn is declared as a plain View, so visibility can be set directly, but widget-specific
   * calls need a cast.
   */
  public final View lineBtn;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvContent;

  public final TextView tvTitle;

  protected DialogPermissionDenyTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivExample, View lineBtn, TextView tvCancel,
      TextView tvConfirm, TextView tvContent, TextView tvTitle) {
    // The base class is set up first, and the six views are then assigned exactly as passed and
    // stay fixed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExample = ivExample;
    this.lineBtn = lineBtn;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public static DialogPermissionDenyTipsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the layout's root joins root right away; when it is false, root
    // still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionDenyTipsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogPermissionDenyTipsBinding>inflateInternal(inflater, R.layout.dialog_permission_deny_tips, root, attachToRoot, component);
  }

  public static DialogPermissionDenyTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionDenyTipsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogPermissionDenyTipsBinding>inflateInternal(inflater, R.layout.dialog_permission_deny_tips, null, false, component);
  }

  public static DialogPermissionDenyTipsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionDenyTipsBinding bind(View view, Object component) {
    // Binding by layout id lets the base return a general binding, which this cast narrows to this
    // type.
    return (DialogPermissionDenyTipsBinding)bind(component, view, R.layout.dialog_permission_deny_tips);
  }
}
