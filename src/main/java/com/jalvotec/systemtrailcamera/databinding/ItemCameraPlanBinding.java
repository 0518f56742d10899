/*
 * Gives typed access to the views of the item_camera_plan layout and to the DeviceDataPlan bound
 * to them. The static inflate and bind methods pass layout creation to ViewDataBinding and use the
 * default binding component when the caller gives none. The view fields are filled through the
 * constructor by the Impl subclass, which also implements setBean.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.DeviceDataPlan;

public abstract class ItemCameraPlanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvValidDate;

  /**
   * Last plan passed to setBean. It is null until set, and it is read back by getBean and by the
   * subclass when it rebinds.
   */
  @Bindable
  protected DeviceDataPlan mBean;

  protected ItemCameraPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPurchase, TextView tvPlanName, TextView tvValidDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPurchase = btnPurchase;
    this.tvPlanName = tvPlanName;
    this.tvValidDate = tvValidDate;
  }

  /**
   * The subclass stores the plan, marks it dirty and schedules a rebind, so views change on the
   * next binding pass and not during this call.
   */
  public abstract void setBean(@Nullable DeviceDataPlan Bean);

  @Nullable
  public DeviceDataPlan getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCameraPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the new view is left
    // detached.
    return ViewDataBinding.<ItemCameraPlanBinding>inflateInternal(inflater, R.layout.item_camera_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCameraPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<ItemCameraPlanBinding>inflateInternal(inflater, R.layout.item_camera_plan, null, false, component);
  }

  public static ItemCameraPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_camera_plan.
    return (ItemCameraPlanBinding)bind(component, view, R.layout.item_camera_plan);
  }
}
