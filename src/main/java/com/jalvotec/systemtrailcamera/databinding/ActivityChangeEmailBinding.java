/*
 * Holds typed references to the eight views of the activity_change_email layout and a bindable
 * view-model slot, and offers static methods that inflate or bind that layout. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to their
 * component-taking forms. Those forms call into ViewDataBinding with
 * R.layout.activity_change_email to get the concrete binding. The views are final public fields,
 * set once in the constructor; the view model is read through getViewmodel and written only
 * through the abstract setViewmodel.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestChangeEmailViewModel;

public abstract class ActivityChangeEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etNewEmail;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final TextView tvCurrentEmail;

  @NonNull
  public final TextView tvEmailErrorTips;

  @NonNull
  public final TextView tvVerificationCodeErrorTips;

  @NonNull
  public final TextView tvVerificationCodeExpiredTips;

  @Bindable
  protected RequestChangeEmailViewModel mViewmodel;

  /**
   * Each view arrives already found and cast by the subclass; _localFieldCount tells the base
   * class how many observable fields it has to track for change callbacks.
   */
  protected ActivityChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, Button btnSend, EditText etNewEmail, EditText etVerificationCode,
      TextView tvCurrentEmail, TextView tvEmailErrorTips, TextView tvVerificationCodeErrorTips,
      TextView tvVerificationCodeExpiredTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnSend = btnSend;
    this.etNewEmail = etNewEmail;
    this.etVerificationCode = etVerificationCode;
    this.tvCurrentEmail = tvCurrentEmail;
    this.tvEmailErrorTips = tvEmailErrorTips;
    this.tvVerificationCodeErrorTips = tvVerificationCodeErrorTips;
    this.tvVerificationCodeExpiredTips = tvVerificationCodeExpiredTips;
  }

  /**
   * Left abstract so the subclass decides how a new model is stored; getViewmodel only returns the
   * field.
   */
  public abstract void setViewmodel(@Nullable RequestChangeEmailViewModel viewmodel);

  @Nullable
  public RequestChangeEmailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated tree is not
   * added to it.
   */
  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeEmailBinding>inflateInternal(inflater, R.layout.activity_change_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeEmailBinding>inflateInternal(inflater, R.layout.activity_change_email, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_change_email rather than inflating a new
   * one.
   */
  public static ActivityChangeEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeEmailBinding)bind(component, view, R.layout.activity_change_email);
  }
}
