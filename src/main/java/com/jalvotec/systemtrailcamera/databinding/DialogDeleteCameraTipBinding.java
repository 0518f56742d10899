/*
 * Lets callers reach the cancel, confirm and content text views of dialog_delete_camera_tip
 * through fields instead of lookups. Instances come either from the static inflate overloads,
 * which build the tree from that layout, or from bind, which wraps a tree the caller already
 * inflated. Both end in ViewDataBinding calls fixed to R.layout.dialog_delete_camera_tip, with
 * DataBindingUtil.getDefaultComponent() standing in when no component is passed.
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
 * Binding for the dialog_delete_camera_tip layout: its message, cancel and confirm.
 */
public abstract class DialogDeleteCameraTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The field is final, so the view reference is fixed once the constructor runs, though its text
   * can still be changed.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Three views stored; no other ids in the layout are reachable from this binding.
   */
  protected DialogDeleteCameraTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogDeleteCameraTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes root and attachToRoot through untouched.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteCameraTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteCameraTipBinding>inflateInternal(inflater, R.layout.dialog_delete_camera_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteCameraTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteCameraTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned binding's root is free for the caller to place.
    return ViewDataBinding.<DialogDeleteCameraTipBinding>inflateInternal(inflater, R.layout.dialog_delete_camera_tip, null, false, component);
  }

  public static DialogDeleteCameraTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteCameraTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding to this class for typed field access.
    return (DialogDeleteCameraTipBinding)bind(component, view, R.layout.dialog_delete_camera_tip);
  }
}
