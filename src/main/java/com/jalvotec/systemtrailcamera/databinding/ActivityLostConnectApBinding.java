/*
 * Declares the binding type for the activity_lost_connect_ap layout, exposing a RecyclerView and a
 * CustomTitleBar as final fields. Every inflate overload ends in inflateInternal with this layout
 * id. bind wraps a view tree that is already inflated. A subclass passes the two mapped views to
 * the protected constructor.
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

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;

public abstract class ActivityLostConnectApBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvApList;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * The list comes before the title bar here, and a subclass must pass its views in this order.
   * The fields are fixed after construction.
   */
  protected ActivityLostConnectApBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvApList, CustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvApList = rvApList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityLostConnectApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLostConnectApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot and root behave as in LayoutInflater: the tree is added to root only when root
    // is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityLostConnectApBinding>inflateInternal(inflater, R.layout.activity_lost_connect_ap, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLostConnectApBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLostConnectApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and is not attached. The caller must add the returned
    // root to a layout.
    return ViewDataBinding.<ActivityLostConnectApBinding>inflateInternal(inflater, R.layout.activity_lost_connect_ap, null, false, component);
  }

  public static ActivityLostConnectApBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLostConnectApBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type. That holds only when the view is the root of
    // activity_lost_connect_ap.
    return (ActivityLostConnectApBinding)bind(component, view, R.layout.activity_lost_connect_ap);
  }
}
