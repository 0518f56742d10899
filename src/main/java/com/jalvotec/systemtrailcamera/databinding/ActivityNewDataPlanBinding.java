/*
 * Exposes the tab strip, the pager and the two title text views of the data-plan layout, and
 * provides factories to inflate or bind it. All overloads end in inflateInternal or bind for
 * R.layout.activity_new_data_plan. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The generated subclass calls the protected constructor
 * with the views it located.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for R.layout.activity_new_data_plan: the two tab titles, the tab strip and the pager.
 */
public abstract class ActivityNewDataPlanBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMyDataPlan;

  @NonNull
  public final TextView tvPurchasePlan;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views arrive in the alphabetical order of the field names, not in layout order. The subclass
   * casts its slots to match this order.
   */
  protected ActivityNewDataPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      TextView tvMyDataPlan,
      TextView tvPurchasePlan,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tvMyDataPlan = tvMyDataPlan;
    this.tvPurchasePlan = tvPurchasePlan;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNewDataPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still gives the inflated root view its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewDataPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewDataPlanBinding>inflateInternal(inflater, R.layout.activity_new_data_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewDataPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewDataPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container until the
    // caller adds it to one.
    return ViewDataBinding.<ActivityNewDataPlanBinding>inflateInternal(inflater, R.layout.activity_new_data_plan, null, false, component);
  }

  public static ActivityNewDataPlanBinding bind(@NonNull View view) {
    // Uses the default component, so the result matches a binding inflated through the overloads
    // above.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewDataPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on the root of this layout. The general binding returned for the layout id is
    // cast to this type.
    return (ActivityNewDataPlanBinding)bind(component, view, R.layout.activity_new_data_plan);
  }
}
