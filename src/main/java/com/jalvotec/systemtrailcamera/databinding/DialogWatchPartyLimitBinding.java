/*
 * Wraps the dialog_watch_party_limit layout in a binding whose final fields point at its close
 * image and its cancel, confirm and time text views. The static inflate and bind overloads are the
 * only entry points. The forms without a component fill in DataBindingUtil's default component and
 * forward to their deprecated counterparts. Those call ViewDataBinding with this layout id, so the
 * library creates the concrete binding.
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

public abstract class DialogWatchPartyLimitBinding extends ViewDataBinding {
  public final ImageView ivClose;
  public final TextView tvCancel;
  public final TextView tvConfirm;
  public final TextView tvTime;
  protected DialogWatchPartyLimitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvCancel, TextView tvConfirm,
      TextView tvTime) {
    // The local field count passes through to the base class, which sizes its table of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTime = tvTime;
  }
  @NonNull
  public static DialogWatchPartyLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; a non-null root with attachToRoot false only lends layout parameters to
    // the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogWatchPartyLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWatchPartyLimitBinding>inflateInternal(inflater, R.layout.dialog_watch_party_limit, root, attachToRoot, component);
  }
  @NonNull
  public static DialogWatchPartyLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller receives a detached root that it must attach
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogWatchPartyLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWatchPartyLimitBinding>inflateInternal(inflater, R.layout.dialog_watch_party_limit, null, false, component);
  }
  public static DialogWatchPartyLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogWatchPartyLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an arbitrary view works only if it was inflated from dialog_watch_party_limit, since
    // the result is cast to this type.
    return (DialogWatchPartyLimitBinding)bind(component, view, R.layout.dialog_watch_party_limit);
  }
}
