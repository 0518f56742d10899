/*
 * Exposes the nineteen id'd views of the item_my_plan row as public final fields: a Button, four
 * ImageViews, a RelativeLayout and thirteen TextViews. No binding variable or getter is declared.
 * The static inflate and bind overloads all route through ViewDataBinding with
 * R.layout.item_my_plan. What they return is the subclass, which casts the view slots and passes
 * them in the constructor's parameter order.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for R.layout.item_my_plan: every view MyPlanAdapter fills in by hand; nothing is bound.
 */
public abstract class ItemMyPlanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTakeEffect;

  /**
   * The field keeps the exact spelling of its layout id, ivCloudStroage, which the subclass uses
   * for the lookup, so renaming one side alone breaks the lookup or its callers.
   */
  @NonNull
  public final ImageView ivCloudStroage;

  @NonNull
  public final ImageView ivPurchaseTime;

  @NonNull
  public final ImageView ivShareGroup;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * This is the only container among the exposed views; it maps to slot 16, while tvInvalidTime is
   * slot 17.
   */
  @NonNull
  public final RelativeLayout rlInvalidTime;

  @NonNull
  public final TextView tvCloudStorage;

  @NonNull
  public final TextView tvCloudStorageName;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvInvalidTime;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanStatus;

  @NonNull
  public final TextView tvPurchaseTime;

  @NonNull
  public final TextView tvPurchaseTimeName;

  @NonNull
  public final TextView tvShareGroup;

  @NonNull
  public final TextView tvShareGroupName;

  @NonNull
  public final TextView tvSubscriptTips;

  @NonNull
  public final TextView tvThumbnail;

  @NonNull
  public final TextView tvThumbnailName;

  /**
   * The parameters are in alphabetical order by field name, not layout order. The subclass passes
   * array slots in exactly this order, so adding a view means editing both lists together.
   */
  protected ItemMyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTakeEffect,
      ImageView ivCloudStroage,
      ImageView ivPurchaseTime,
      ImageView ivShareGroup,
      ImageView ivThumbnail,
      RelativeLayout rlInvalidTime,
      TextView tvCloudStorage,
      TextView tvCloudStorageName,
      TextView tvExpireTime,
      TextView tvInvalidTime,
      TextView tvPlanName,
      TextView tvPlanStatus,
      TextView tvPurchaseTime,
      TextView tvPurchaseTimeName,
      TextView tvShareGroup,
      TextView tvShareGroupName,
      TextView tvSubscriptTips,
      TextView tvThumbnail,
      TextView tvThumbnailName) {
    // The subclass passes 0 for _localFieldCount, so no field of any object is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTakeEffect = btnTakeEffect;
    this.ivCloudStroage = ivCloudStroage;
    this.ivPurchaseTime = ivPurchaseTime;
    this.ivShareGroup = ivShareGroup;
    this.ivThumbnail = ivThumbnail;
    this.rlInvalidTime = rlInvalidTime;
    this.tvCloudStorage = tvCloudStorage;
    this.tvCloudStorageName = tvCloudStorageName;
    this.tvExpireTime = tvExpireTime;
    this.tvInvalidTime = tvInvalidTime;
    this.tvPlanName = tvPlanName;
    this.tvPlanStatus = tvPlanStatus;
    this.tvPurchaseTime = tvPurchaseTime;
    this.tvPurchaseTimeName = tvPurchaseTimeName;
    this.tvShareGroup = tvShareGroup;
    this.tvShareGroupName = tvShareGroupName;
    this.tvSubscriptTips = tvSubscriptTips;
    this.tvThumbnail = tvThumbnail;
    this.tvThumbnailName = tvThumbnailName;
  }

  @NonNull
  public static ItemMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the row its layout params; with attachToRoot true, the row is also added to root
    // immediately.
    return ViewDataBinding.<ItemMyPlanBinding>inflateInternal(inflater, R.layout.item_my_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the root element are not applied until the caller adds
    // the view.
    return ViewDataBinding.<ItemMyPlanBinding>inflateInternal(inflater, R.layout.item_my_plan, null, false, component);
  }

  /**
   * Binds an existing item_my_plan root view using the app-wide default component.
   */
  public static ItemMyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view.
    return (ItemMyPlanBinding)bind(component, view, R.layout.item_my_plan);
  }
}
