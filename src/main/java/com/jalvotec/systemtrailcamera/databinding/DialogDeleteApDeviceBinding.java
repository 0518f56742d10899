/*
 * Wraps the dialog_delete_ap_device layout with typed references to its title, content, cancel and
 * delete text views. The static inflate overloads build the tree from that layout, while bind
 * adopts a tree already inflated from it. All overloads pass R.layout.dialog_delete_ap_device to
 * ViewDataBinding. Missing component arguments are replaced with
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

public abstract class DialogDeleteApDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  /**
   * All four views are TextViews, held in final fields set once here; the subclass is responsible
   * for finding them.
   */
  protected DialogDeleteApDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvContent, TextView tvDelete,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogDeleteApDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteApDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: true with a non-null root adds the tree to
    // root, while false leaves it detached.
    return ViewDataBinding.<DialogDeleteApDeviceBinding>inflateInternal(inflater, R.layout.dialog_delete_ap_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteApDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteApDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated root has no parent until the caller places it.
    return ViewDataBinding.<DialogDeleteApDeviceBinding>inflateInternal(inflater, R.layout.dialog_delete_ap_device, null, false, component);
  }

  public static DialogDeleteApDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteApDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeleteApDeviceBinding)bind(component, view, R.layout.dialog_delete_ap_device);
  }
}
