/*
 * Holds the Facebook LoginButton and the two TextViews of activity_bind_account, and provides the
 * static inflate and bind calls that produce this binding. The plain overloads add
 * DataBindingUtil's default component and delegate. The Object-taking ones pass the layout id to
 * ViewDataBinding, which builds the implementation for that layout. Fields are final, so each
 * binding keeps the same three views for its whole life.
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

import com.facebook.login.widget.LoginButton;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for activity_bind_account: holds the views that have ids in that layout, with fields fixed at
 * construction.
 */
public abstract class ActivityBindAccountBinding extends ViewDataBinding {
  /**
   * LoginButton is a Facebook SDK widget, so inflating this layout needs that library present.
   */
  @NonNull
  public final LoginButton loginBtnFacebook;

  @NonNull
  public final TextView tvBindFb;

  @NonNull
  public final TextView tvBindGoogle;

  /**
   * Subclasses pass the views in field-name order: loginBtnFacebook, tvBindFb, tvBindGoogle.
   */
  protected ActivityBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginButton loginBtnFacebook, TextView tvBindFb, TextView tvBindGoogle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBtnFacebook = loginBtnFacebook;
    this.tvBindFb = tvBindFb;
    this.tvBindGoogle = tvBindGoogle;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root, which may be null,
    // only gives layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bind_account, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_bind_account and returns whichever binding is registered
    // for that layout id, cast to this type.
    return ViewDataBinding.<ActivityBindAccountBinding>inflateInternal(inflater, R.layout.activity_bind_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the top view's layout parameters are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bind_account, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindAccountBinding>inflateInternal(inflater, R.layout.activity_bind_account, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_bind_account; it must be that layout's root.
   */
  public static ActivityBindAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBindAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBindAccountBinding)bind(component, view, R.layout.activity_bind_account);
  }
}
