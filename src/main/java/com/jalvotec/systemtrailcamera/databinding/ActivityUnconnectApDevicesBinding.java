/*
 * Gives typed access to the view tree of the activity_unconnect_ap_devices layout, whose only
 * named view is one RecyclerView. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout resource, and each bind overload ends in ViewDataBinding.bind. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() instead. The data
 * binding runtime builds the concrete subclass and passes the mapped RecyclerView to the protected
 * constructor.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;

public abstract class ActivityUnconnectApDevicesBinding extends ViewDataBinding {
  /**
   * Holds the view with id rv; it is final, so it cannot be replaced after construction.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Only a subclass can call this. _localFieldCount tells the base class how many observable
   * fields to track, and rv must be the view taken from the inflated layout.
   */
  protected ActivityUnconnectApDevicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ActivityUnconnectApDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_unconnect_ap_devices, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUnconnectApDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityUnconnectApDevicesBinding>inflateInternal(inflater, R.layout.activity_unconnect_ap_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnconnectApDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_unconnect_ap_devices, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUnconnectApDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached, and the caller must attach it,
    // for example by passing binding.getRoot() to setContentView.
    return ViewDataBinding.<ActivityUnconnectApDevicesBinding>inflateInternal(inflater, R.layout.activity_unconnect_ap_devices, null, false, component);
  }

  public static ActivityUnconnectApDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityUnconnectApDevicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_unconnect_ap_devices layout that is already
    // inflated. The cast holds because the runtime resolves that layout id to this binding type.
    return (ActivityUnconnectApDevicesBinding)bind(component, view, R.layout.activity_unconnect_ap_devices);
  }
}
