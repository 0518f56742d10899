/*
 * Declares the binding for the item_bind_account layout. It exposes no child views and one
 * bindable BindAccountBean variable. Callers get an instance from inflate or bind, which pass the
 * layout id to the data binding library. The concrete subclass implements setBean and keeps its
 * own private view references.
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
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.BindAccountBean;

public abstract class ItemBindAccountBinding extends ViewDataBinding {
  /**
   * Bean last given to setBean, or null until then; getBean returns it.
   */
  @Bindable
  protected BindAccountBean mBean;

  /**
   * No view fields are passed, because the subclass holds every bound view of this layout
   * privately.
   */
  protected ItemBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable BindAccountBean bean);

  @Nullable
  public BindAccountBean getBean() {
    return mBean;
  }

  /**
   * Uses the default component. root and attachToRoot behave as they do for LayoutInflater.
   */
  @NonNull
  public static ItemBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ItemBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBindAccountBinding>inflateInternal(inflater, R.layout.item_bind_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static ItemBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ItemBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBindAccountBinding>inflateInternal(inflater, R.layout.item_bind_account, null, false, component);
  }

  /**
   * view must be the root of an item_bind_account layout for the cast in the overload below to
   * hold.
   */
  @NonNull
  public static ItemBindAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ItemBindAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBindAccountBinding)bind(component, view, R.layout.item_bind_account);
  }
}
