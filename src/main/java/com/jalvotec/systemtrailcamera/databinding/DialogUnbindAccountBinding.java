/*
 * Binds the dialog_unbind_account layout to typed fields for its cancel and confirm text views.
 * Callers get an instance either by inflating the layout or by binding a view already inflated
 * from it. Every factory path ends in ViewDataBinding.inflateInternal or bind with the same layout
 * id, and the library returns the concrete subclass with both fields filled. No variables or
 * observable data are declared, so the binding only offers view lookups.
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

public abstract class DialogUnbindAccountBinding extends ViewDataBinding {
  public final TextView tvCancel;
  public final TextView tvConfirm;
  protected DialogUnbindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm) {
    // The third argument is the number of observable local fields the subclass tracks, and it is
    // passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }
  @NonNull
  public static DialogUnbindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set, so this
    // overload behaves like the component overload called with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogUnbindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUnbindAccountBinding>inflateInternal(inflater, R.layout.dialog_unbind_account, root, attachToRoot, component);
  }
  @NonNull
  public static DialogUnbindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogUnbindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attachToRoot false yields a detached root view, which the
    // caller must add to a window or parent itself.
    return ViewDataBinding.<DialogUnbindAccountBinding>inflateInternal(inflater, R.layout.dialog_unbind_account, null, false, component);
  }
  public static DialogUnbindAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogUnbindAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUnbindAccountBinding)bind(component, view, R.layout.dialog_unbind_account);
  }
}
