/*
 * Exposes the RecyclerView of the system-notify subscription layout and routes inflation and
 * binding through ViewDataBinding. The two-argument and three-argument entry points look up the
 * default component. They forward it to the overloads that take the component as Object, which
 * call inflateInternal or the base bind with R.layout.activity_subscription_system_notify.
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

/**
 * Binding for activity_subscription_system_notify: holds the views that have ids in that layout, with fields fixed at
 * construction.
 */
public abstract class ActivitySubscriptionSystemNotifyBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so it points at the same view for the whole life
   * of the binding.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Takes a view already looked up by the subclass; this constructor does no lookup of its own.
   */
  protected ActivitySubscriptionSystemNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ActivitySubscriptionSystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning: when true, the inflated tree is added to
    // root, and when root is null it has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_subscription_system_notify, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySubscriptionSystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionSystemNotifyBinding>inflateInternal(inflater, R.layout.activity_subscription_system_notify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionSystemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_subscription_system_notify, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySubscriptionSystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionSystemNotifyBinding>inflateInternal(inflater, R.layout.activity_subscription_system_notify, null, false, component);
  }

  public static ActivitySubscriptionSystemNotifyBinding bind(@NonNull View view) {
    // Returns the binding already on a view inflated from this layout, or creates one if the view
    // has none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySubscriptionSystemNotifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout is R.layout.activity_subscription_system_notify.
    return (ActivitySubscriptionSystemNotifyBinding)bind(component, view, R.layout.activity_subscription_system_notify);
  }
}
