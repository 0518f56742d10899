/*
 * Gives typed access to the editable name field and the two text views of the
 * dialog_change_camera_name layout. Callers obtain it from inflate, which builds the views from
 * the layout, or from bind, which wraps views that already exist. In both cases ViewDataBinding
 * constructs the instance and passes the views to the constructor in declaration order.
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
 * 修改摄像机名称弹窗
 */
public abstract class DialogChangeCameraNameBinding extends ViewDataBinding {
  /**
   * An EditText, so its current text can be read through this field after the user types.
   */
  @NonNull
  public final EditText etModifyName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  protected DialogChangeCameraNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etModifyName, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etModifyName = etModifyName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogChangeCameraNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChangeCameraNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is consulted for layout parameters even when attachToRoot is false; a null root gives
    // none.
    return ViewDataBinding.<DialogChangeCameraNameBinding>inflateInternal(inflater, R.layout.dialog_change_camera_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangeCameraNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null root and attachToRoot false via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChangeCameraNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChangeCameraNameBinding>inflateInternal(inflater, R.layout.dialog_change_camera_name, null, false, component);
  }

  public static DialogChangeCameraNameBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent(), which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeCameraNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChangeCameraNameBinding)bind(component, view, R.layout.dialog_change_camera_name);
  }
}
