/*
 * Declares the typed handle for the activity_my_bill_account layout: a title LinearLayout, two
 * record TextViews and a ViewPager2, plus two bindable variables, a MyBillAccountViewModel and a
 * MyBillAccountActivity.ProxyClick. The setters are abstract, so the subclass decides how storing
 * a value marks the bindings dirty. The getters return the protected fields directly, and those
 * fields stay null until a setter runs. The static inflate and bind overloads create or attach the
 * binding by layout id, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.MyBillAccountActivity;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.MyBillAccountViewModel;

public abstract class ActivityMyBillAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvConsumeRecord;

  @NonNull
  public final TextView tvRefillRecord;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Written only by the subclass setter; binding expressions must cope with it being null.
   */
  @Bindable
  protected MyBillAccountViewModel mViewmodel;

  /**
   * Handler the click listeners call; it is read at click time rather than when the listeners are
   * installed.
   */
  @Bindable
  protected MyBillAccountActivity.ProxyClick mClick;

  /**
   * Only the layout's views come through here; the two variables start null and are filled later
   * by the setters.
   */
  protected ActivityMyBillAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitle, TextView tvConsumeRecord, TextView tvRefillRecord, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.tvConsumeRecord = tvConsumeRecord;
    this.tvRefillRecord = tvRefillRecord;
    this.vp = vp;
  }

  /**
   * getViewmodel reads mViewmodel, so an implementation has to store the value in that field for
   * the getter to return it.
   */
  public abstract void setViewmodel(@Nullable MyBillAccountViewModel viewmodel);

  @Nullable
  public MyBillAccountViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Likewise, getClick sees the new handler only if the implementation writes it to mClick.
   */
  public abstract void setClick(@Nullable MyBillAccountActivity.ProxyClick click);

  @Nullable
  public MyBillAccountActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityMyBillAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyBillAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflater builds the tree and the library returns the concrete binding registered for
    // this layout id.
    return ViewDataBinding.<ActivityMyBillAccountBinding>inflateInternal(inflater, R.layout.activity_my_bill_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBillAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyBillAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivityMyBillAccountBinding>inflateInternal(inflater, R.layout.activity_my_bill_account, null, false, component);
  }

  public static ActivityMyBillAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBillAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from activity_my_bill_account; a view from another layout would fail
    // this cast or the lookup.
    return (ActivityMyBillAccountBinding)bind(component, view, R.layout.activity_my_bill_account);
  }
}
