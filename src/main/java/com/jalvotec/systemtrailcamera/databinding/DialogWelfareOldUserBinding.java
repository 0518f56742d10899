/*
 * Binds the dialog_welfare_old_user layout, giving typed fields for its close and info images and
 * its five text views, including the balance, content, later and update labels. Instances come
 * only from the static inflate and bind methods. These route through ViewDataBinding with this
 * layout id, so the library picks the concrete class and calls the protected constructor with the
 * views. Overloads without a component substitute DataBindingUtil's default component before
 * delegating.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public abstract class DialogWelfareOldUserBinding extends ViewDataBinding {
  public final ImageView ivClose;
  public final ImageView ivInfo;
  public final TextView tv;
  public final TextView tvBalance;
  public final TextView tvContent;
  public final TextView tvLater;
  public final TextView tvUpdate;
  protected DialogWelfareOldUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivInfo, TextView tv, TextView tvBalance, TextView tvContent,
      TextView tvLater, TextView tvUpdate) {
    // Seven views arrive by position after the local field count. Five of them share the TextView
    // type, so passing them in the wrong order would put one text view into another's field
    // without any compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.tv = tv;
    this.tvBalance = tvBalance;
    this.tvContent = tvContent;
    this.tvLater = tvLater;
    this.tvUpdate = tvUpdate;
  }
  @NonNull
  public static DialogWelfareOldUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogWelfareOldUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWelfareOldUserBinding>inflateInternal(inflater, R.layout.dialog_welfare_old_user, root, attachToRoot, component);
  }
  @NonNull
  public static DialogWelfareOldUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default-component substitution as the three-argument form, but without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogWelfareOldUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root is inflated with no layout parameters from a parent.
    return ViewDataBinding.<DialogWelfareOldUserBinding>inflateInternal(inflater, R.layout.dialog_welfare_old_user, null, false, component);
  }
  public static DialogWelfareOldUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogWelfareOldUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from dialog_welfare_old_user.
    return (DialogWelfareOldUserBinding)bind(component, view, R.layout.dialog_welfare_old_user);
  }
}
