/*
 * Exposes the map screen's id-bearing views, holds the MapFragment.Proxy click variable and offers
 * static inflate and bind entry points for fragment_map. The subclass maps the views and passes
 * them to the constructor. setClick is left to that subclass, and getClick returns the stored
 * mClick.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for R.layout.fragment_map: one field for each view of that layout that has an id.
 */
public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivGpsAlert;

  @NonNull
  public final android.widget.ImageView ivMessage;

  @NonNull
  public final com.jalvotec.systemtrailcamera.customview.MapSwitchButton msb;

  @NonNull
  public final android.widget.TextView redIcon;

  @NonNull
  public final android.widget.RelativeLayout rlTop;

  /**
   * Null until setClick stores a proxy. The subclass reads it at tap time, so taps made before
   * then are ignored.
   */
  @Bindable
  protected com.jalvotec.systemtrailcamera.mvvm.ui.fragment.MapFragment.Proxy mClick;


  /**
   * Argument order is ivGpsAlert, ivMessage, msb, redIcon, rlTop. Callers must keep that order,
   * since several arguments share the ImageView type and a swap would still compile.
   */
  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivGpsAlert,
      android.widget.ImageView ivMessage,
      com.jalvotec.systemtrailcamera.customview.MapSwitchButton msb,
      android.widget.TextView redIcon,
      android.widget.RelativeLayout rlTop) {
    // The subclass passes 0 here, as it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGpsAlert = ivGpsAlert;
    this.ivMessage = ivMessage;
    this.msb = msb;
    this.redIcon = redIcon;
    this.rlTop = rlTop;
  }

  public abstract void setClick(@Nullable com.jalvotec.systemtrailcamera.mvvm.ui.fragment.MapFragment.Proxy click);

  @Nullable
  public com.jalvotec.systemtrailcamera.mvvm.ui.fragment.MapFragment.Proxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding's getRoot is the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_map under root and returns the binding for it.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view comes back detached and without parent layout params.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_map tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for fragment_map is cast to this type.
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
