/*
 * Gives typed access to the views of fragment_my_plan and the static ways to create a binding for
 * it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * same layout id. The short forms fill in DataBindingUtil's default component first. The concrete
 * subclass hands the found views to the protected constructor, so the four view fields are set
 * once and never change.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for R.layout.fragment_my_plan: the plan list, the no-plan panel with its refresh image, and the purchase button.
 */
public abstract class FragmentMyPlanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final ImageView ivNoPlanRefresh;

  @NonNull
  public final RelativeLayout rlNoPlan;

  @NonNull
  public final RecyclerView rvMyPlan;

  /**
   * _localFieldCount goes straight to ViewDataBinding; FragmentMyPlanBindingImpl passes 0 because
   * it observes no fields.
   */
  protected FragmentMyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPurchase,
      ImageView ivNoPlanRefresh,
      RelativeLayout rlNoPlan,
      RecyclerView rvMyPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPurchase = btnPurchase;
    this.ivNoPlanRefresh = ivNoPlanRefresh;
    this.rlNoPlan = rlNoPlan;
    this.rvMyPlan = rvMyPlan;
  }

  @NonNull
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set, which inflateInternal accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the inflater decides whether the new view is added to
    // root.
    return ViewDataBinding.<FragmentMyPlanBinding>inflateInternal(inflater, R.layout.fragment_my_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag mean the returned view is not attached and gets no layout
    // params from a container.
    return ViewDataBinding.<FragmentMyPlanBinding>inflateInternal(inflater, R.layout.fragment_my_plan, null, false, component);
  }

  public static FragmentMyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type, so the cast holds only when view is the root of a
    // fragment_my_plan layout.
    return (FragmentMyPlanBinding)bind(component, view, R.layout.fragment_my_plan);
  }
}
