/*
 * Binding for the activity_data_plan_confirm layout. It holds no view references, only two
 * bindable variables: a click handler of type DataPlanConfirmActivity.ProxyClick and a
 * DataPlanConfirmViewModel. Getters return the stored fields, while the setters are abstract and
 * leave storage to a subclass. The static inflate and bind methods follow the same pattern as the
 * other bindings: the forms without a component pass the default component to the component-taking
 * forms.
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
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.DataPlanConfirmActivity;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.DataPlanConfirmViewModel;

public abstract class ActivityDataPlanConfirmBinding extends ViewDataBinding {
  /**
   * Holds the click handler that the layout can refer to; it is null until setClick is implemented
   * and called.
   */
  @Bindable
  protected DataPlanConfirmActivity.ProxyClick mClick;

  @Bindable
  protected DataPlanConfirmViewModel mViewmodel;

  /**
   * Only the binding component, root and observable-field count are passed on, since no views are
   * exposed as fields.
   */
  protected ActivityDataPlanConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass decides how a new handler is stored.
   */
  public abstract void setClick(@Nullable DataPlanConfirmActivity.ProxyClick click);

  @Nullable
  public DataPlanConfirmActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Abstract setter; getViewmodel below reads whatever the subclass stored in mViewmodel.
   */
  public abstract void setViewmodel(@Nullable DataPlanConfirmViewModel viewmodel);

  @Nullable
  public DataPlanConfirmViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Delegates with the default component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityDataPlanConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataPlanConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDataPlanConfirmBinding>inflateInternal(inflater, R.layout.activity_data_plan_confirm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no container layout parameters.
   */
  @NonNull
  public static ActivityDataPlanConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataPlanConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDataPlanConfirmBinding>inflateInternal(inflater, R.layout.activity_data_plan_confirm, null, false, component);
  }

  /**
   * Wraps an already inflated activity_data_plan_confirm view instead of inflating a new one.
   */
  public static ActivityDataPlanConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast applies to whatever ViewDataBinding's bind returns for this layout id.
   */
  @Deprecated
  public static ActivityDataPlanConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDataPlanConfirmBinding)bind(component, view, R.layout.activity_data_plan_confirm);
  }
}
