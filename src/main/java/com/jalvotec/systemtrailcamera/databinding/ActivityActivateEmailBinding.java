/*
 * Holds typed references to six views of the activity_activate_email layout: the confirm button,
 * the email field and its container, and three text views. The static inflate and bind factories
 * all finish in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). No bindable variable
 * is declared, so callers use this type only to reach views without looking them up by id.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Abstract; the instance the factories return is built by a concrete subclass that locates the
 * views and passes them to the constructor.
 */
public abstract class ActivityActivateEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final LinearLayout linEmail;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEnterEmail;

  @NonNull
  public final TextView tvInvalidEmail;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks (its subclass passes
   * 0); the views are stored as given and never replaced.
   */
  protected ActivityActivateEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText etEmail, LinearLayout linEmail, TextView tvEmail,
      TextView tvEnterEmail, TextView tvInvalidEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etEmail = etEmail;
    this.linEmail = linEmail;
    this.tvEmail = tvEmail;
    this.tvEnterEmail = tvEnterEmail;
    this.tvInvalidEmail = tvInvalidEmail;
  }

  @NonNull
  public static ActivityActivateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; attachToRoot has the usual LayoutInflater meaning,
    // adding the inflated root to root when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_activate_email, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityActivateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_activate_email and returns its binding, typed by
    // the explicit type argument.
    return ViewDataBinding.<ActivityActivateEmailBinding>inflateInternal(inflater, R.layout.activity_activate_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActivateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_activate_email, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityActivateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActivateEmailBinding>inflateInternal(inflater, R.layout.activity_activate_email, null, false, component);
  }

  /**
   * For a view already inflated from activity_activate_email, such as an activity's content view.
   */
  public static ActivityActivateEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityActivateEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, so the cast narrows it to
    // this type.
    return (ActivityActivateEmailBinding)bind(component, view, R.layout.activity_activate_email);
  }
}
