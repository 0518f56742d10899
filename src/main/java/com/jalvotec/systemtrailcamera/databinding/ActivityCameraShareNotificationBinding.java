/*
 * Gives typed access to the tab strip, the count text and the pager of the
 * activity_camera_share_notification layout. Every inflate overload ends in inflateInternal with
 * that layout id. The shorter overloads only fill in DataBindingUtil's default component, or a
 * null parent with attachToRoot false. bind wraps a view that was already inflated from the same
 * layout instead of inflating a new one. The concrete subclass hands the three views to the
 * protected constructor, so the fields are set by the time inflate or bind returns.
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
 * Binding for activity_camera_share_notification: holds the views that have ids in that layout, with fields fixed at
 * construction.
 */
public abstract class ActivityCameraShareNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNotifyCount;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0 because nothing in
   * this layout is observed.
   */
  protected ActivityCameraShareNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, TextView tvNotifyCount, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tvNotifyCount = tvNotifyCount;
    this.viewPager = viewPager;
  }

  /**
   * Same as the four-argument form with the default component; with attachToRoot true the inflated
   * tree is added to root, otherwise root only supplies layout params.
   */
  @NonNull
  public static ActivityCameraShareNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_camera_share_notification, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCameraShareNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareNotificationBinding>inflateInternal(inflater, R.layout.activity_camera_share_notification, root, attachToRoot, component);
  }

  /**
   * With no parent the tree is neither attached nor given a container's layout params, so the
   * caller must add binding.getRoot() itself.
   */
  @NonNull
  public static ActivityCameraShareNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_camera_share_notification, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCameraShareNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareNotificationBinding>inflateInternal(inflater, R.layout.activity_camera_share_notification, null, false, component);
  }

  public static ActivityCameraShareNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCameraShareNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from
    // activity_camera_share_notification for the cast to hold.
    return (ActivityCameraShareNotificationBinding)bind(component, view, R.layout.activity_camera_share_notification);
  }
}
