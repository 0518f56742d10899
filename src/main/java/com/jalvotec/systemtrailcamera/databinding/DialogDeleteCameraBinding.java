/*
 * Binds the dialog_delete_camera layout to four public TextView fields: title, content, cancel and
 * delete. Callers obtain an instance by inflating that layout with a static inflate overload or by
 * binding to a view tree already built from it. The layout id R.layout.dialog_delete_camera is
 * fixed in each overload. Overloads lacking a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DialogDeleteCameraBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views once in final fields; because the constructor is protected, code outside this
   * package gets instances from the static factories or a subclass.
   */
  protected DialogDeleteCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvContent, TextView tvDelete, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogDeleteCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the view tree from dialog_delete_camera under root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogDeleteCameraBinding>inflateInternal(inflater, R.layout.dialog_delete_camera, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteCameraBinding>inflateInternal(inflater, R.layout.dialog_delete_camera, null, false, component);
  }

  public static DialogDeleteCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from dialog_delete_camera; the base result is cast
    // to this type.
    return (DialogDeleteCameraBinding)bind(component, view, R.layout.dialog_delete_camera);
  }
}
