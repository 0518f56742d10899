/*
 * Holds the close, content and update TextViews of dialog_app_new_version, assigned once in the
 * constructor. Each inflate or bind overload without a component adds DataBindingUtil's default
 * one and passes the call on to the deprecated variant. That variant calls into ViewDataBinding
 * with this layout id and casts the result to this type.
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

/**
 * Binding of dialog_app_new_version: the update prompt.
 */
public abstract class DialogAppNewVersionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUpdate;

  /**
   * The views arrive already resolved, and this class never looks any of them up itself.
   */
  protected DialogAppNewVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClose, TextView tvContent, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static DialogAppNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the library created for it.
    return ViewDataBinding.<DialogAppNewVersionBinding>inflateInternal(inflater, R.layout.dialog_app_new_version, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with attachToRoot false leaves the returned root detached and without
    // layout parameters.
    return ViewDataBinding.<DialogAppNewVersionBinding>inflateInternal(inflater, R.layout.dialog_app_new_version, null, false, component);
  }

  public static DialogAppNewVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppNewVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view tree that already exists. The cast holds only when view came from
    // dialog_app_new_version.
    return (DialogAppNewVersionBinding)bind(component, view, R.layout.dialog_app_new_version);
  }
}
