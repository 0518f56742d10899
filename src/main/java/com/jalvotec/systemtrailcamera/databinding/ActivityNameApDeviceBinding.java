/*
 * Declares the typed handle for the activity_name_ap_device layout: an EditText for a device name,
 * a confirm Button and a CustomTitleBar, each set once through the protected constructor. The
 * static inflate overloads create the view tree from the layout, and the bind overloads wrap a
 * view that was already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so callers use only
 * the view fields.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;

public abstract class ActivityNameApDeviceBinding extends ViewDataBinding {
  @NonNull
  public final EditText addApDeviceName;

  @NonNull
  public final Button addCameraConfirm;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * A subclass supplies the views in this order, and _localFieldCount tells the base class how
   * many observable fields it will watch.
   */
  protected ActivityNameApDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addApDeviceName, Button addCameraConfirm, CustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addApDeviceName = addApDeviceName;
    this.addCameraConfirm = addCameraConfirm;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityNameApDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNameApDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_name_ap_device and returns the concrete binding the library maps to that
    // layout id; root is used for layout parameters even when the view is not attached.
    return ViewDataBinding.<ActivityNameApDeviceBinding>inflateInternal(inflater, R.layout.activity_name_ap_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNameApDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNameApDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is built detached for the caller to place.
    return ViewDataBinding.<ActivityNameApDeviceBinding>inflateInternal(inflater, R.layout.activity_name_ap_device, null, false, component);
  }

  public static ActivityNameApDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNameApDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_name_ap_device, since the binding is looked
    // up by that layout id.
    return (ActivityNameApDeviceBinding)bind(component, view, R.layout.activity_name_ap_device);
  }
}
