/*
 * Gives typed handles to five views of the dialog_delete_camera_input_psw layout: an EditText, a
 * ShadowedLinearLayout from the ezy.ui.background library, a name text, and cancel and confirm
 * texts. Static inflate overloads create the tree from that layout, and bind wraps one already
 * inflated. Each hands R.layout.dialog_delete_camera_input_psw to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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

import ezy.ui.background.ShadowedLinearLayout;

public abstract class DialogDeleteCameraInputPswBinding extends ViewDataBinding {
  /**
   * This is an EditText, so its text can change after binding; callers should read etPsw.getText()
   * at the moment they need the value.
   */
  @NonNull
  public final EditText etPsw;

  /**
   * Typed as the library's ShadowedLinearLayout rather than LinearLayout, so callers can reach
   * that class's own methods without a cast.
   */
  @NonNull
  public final ShadowedLinearLayout llPsw;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  /**
   * Five views are stored once in final fields; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected DialogDeleteCameraInputPswBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etPsw, ShadowedLinearLayout llPsw, TextView tvCancel,
      TextView tvConfirm, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPsw = etPsw;
    this.llPsw = llPsw;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
  }

  @NonNull
  public static DialogDeleteCameraInputPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteCameraInputPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params and the tree stays detached.
    return ViewDataBinding.<DialogDeleteCameraInputPswBinding>inflateInternal(inflater, R.layout.dialog_delete_camera_input_psw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteCameraInputPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteCameraInputPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteCameraInputPswBinding>inflateInternal(inflater, R.layout.dialog_delete_camera_input_psw, null, false, component);
  }

  public static DialogDeleteCameraInputPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteCameraInputPswBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeleteCameraInputPswBinding)bind(component, view, R.layout.dialog_delete_camera_input_psw);
  }
}
