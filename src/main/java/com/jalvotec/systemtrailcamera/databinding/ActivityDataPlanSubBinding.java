/*
 * Declares the typed binding for the activity_data_plan_sub layout. It holds the banner, its
 * rectangle indicator and the plan-term text view, plus bindable view-model and click-handler
 * fields. The setters are abstract and left to an implementing class. The inflate and bind
 * overloads that take no component fetch DataBindingUtil's default component and forward to the
 * overloads that take one. Those pass this layout's id to ViewDataBinding's inflate and bind
 * helpers.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.DataPlanSubActivity;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.DataPlanSubViewModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class ActivityDataPlanSubBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final TextView tvPlanTerm;

  @Bindable
  protected DataPlanSubViewModel mViewmodel;

  @Bindable
  protected DataPlanSubActivity.ProxyClick mClick;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding as the number of observable slots the
   * implementing class registers. The three views are stored as given.
   */
  protected ActivityDataPlanSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RectangleIndicator indicator, TextView tvPlanTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicator = indicator;
    this.tvPlanTerm = tvPlanTerm;
  }

  public abstract void setViewmodel(@Nullable DataPlanSubViewModel viewmodel);

  @Nullable
  public DataPlanSubViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable DataPlanSubActivity.ProxyClick click);

  @Nullable
  public DataPlanSubActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated layout is added to root. The
   * binding is returned in either case.
   */
  @NonNull
  public static ActivityDataPlanSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_data_plan_sub, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDataPlanSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout is inflated and which binding type is produced for it.
    return ViewDataBinding.<ActivityDataPlanSubBinding>inflateInternal(inflater, R.layout.activity_data_plan_sub, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataPlanSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_data_plan_sub, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDataPlanSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDataPlanSubBinding>inflateInternal(inflater, R.layout.activity_data_plan_sub, null, false, component);
  }

  @NonNull
  public static ActivityDataPlanSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ActivityDataPlanSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this view is of this class.
    return (ActivityDataPlanSubBinding)bind(component, view, R.layout.activity_data_plan_sub);
  }
}
