/*
 * Exposes the edit field and three text views of the dialog_create_tag layout. Creation goes
 * through the static inflate and bind methods only. They resolve a binding component, defaulting
 * to DataBindingUtil.getDefaultComponent(), and pass it with the layout id to ViewDataBinding,
 * which builds the instance and supplies the views to the protected constructor.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * 创建标签
 */
public abstract class DialogCreateTagBinding extends ViewDataBinding {
  /**
   * Editable view whose text the user enters; the other three fields are text views.
   */
  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  protected DialogCreateTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et, TextView tvCancel, TextView tvConfirm, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
  }

  @NonNull
  public static DialogCreateTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four arguments go to inflateInternal as given; root may be null, and attachToRoot
    // decides whether the inflated layout is added to it.
    return ViewDataBinding.<DialogCreateTagBinding>inflateInternal(inflater, R.layout.dialog_create_tag, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null root and false, so the result is detached.
    return ViewDataBinding.<DialogCreateTagBinding>inflateInternal(inflater, R.layout.dialog_create_tag, null, false, component);
  }

  public static DialogCreateTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for views of dialog_create_tag, as both the layout id passed and the cast assume.
    return (DialogCreateTagBinding)bind(component, view, R.layout.dialog_create_tag);
  }
}
