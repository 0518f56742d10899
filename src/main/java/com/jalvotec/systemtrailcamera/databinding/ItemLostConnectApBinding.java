/*
 * Declares the typed handle for the item_lost_connect_ap row: the two LinearLayouts found by id,
 * plus an ApDeviceBean variable held in mBean. Callers get an instance through static entry points
 * that either inflate the layout or wrap a view that is already inflated. Every one of them ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_lost_connect_ap.
 * The library then returns the concrete subclass, which assigns these fields and implements
 * setBean.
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
 * Binding for R.layout.item_lost_connect_ap: one field for each view of that layout that has an id.
 */
public abstract class ItemLostConnectApBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout apDetails;

  @NonNull
  public final android.widget.LinearLayout apSetting;

  /**
   * Written by the subclass's setBean; getBean returns whatever was set last, or null before any
   * call.
   */
  @Bindable
  protected com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean mBean;


  /**
   * The views arrive already cast from the subclass's bindings array. The subclass passes 0 for
   * _localFieldCount, so nothing inside the bean is observed.
   */
  protected ItemLostConnectApBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout apDetails,
      android.widget.LinearLayout apSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apDetails = apDetails;
    this.apSetting = apSetting;
  }

  /**
   * The concrete class stores the bean, marks it dirty and requests a rebind, so the views change
   * on the next binding pass and not during this call.
   */
  public abstract void setBean(@Nullable com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean bean);

  @Nullable
  public com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemLostConnectApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ItemLostConnectApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root at once; with false, root only supplies the
    // layout params.
    return ViewDataBinding.<ItemLostConnectApBinding>inflateInternal(inflater, R.layout.item_lost_connect_ap, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLostConnectApBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ItemLostConnectApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the root element are not applied until the caller adds
    // the view somewhere.
    return ViewDataBinding.<ItemLostConnectApBinding>inflateInternal(inflater, R.layout.item_lost_connect_ap, null, false, component);
  }

  @NonNull
  public static ItemLostConnectApBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ItemLostConnectApBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for this existing view, so the view
    // must be the root of item_lost_connect_ap.
    return (ItemLostConnectApBinding)bind(component, view, R.layout.item_lost_connect_ap);
  }
}
