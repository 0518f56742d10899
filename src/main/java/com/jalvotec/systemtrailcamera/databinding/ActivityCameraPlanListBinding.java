/*
 * Gives typed access to the activity_camera_plan_list layout: a RecyclerView, a CustomTitleBar and
 * a TextView held in final fields, plus static factories that inflate the layout or bind to an
 * existing view. There is no bindable variable, so the screen's code works directly on the three
 * views after obtaining the binding. ActivityCameraPlanListBindingImpl passes the views to the
 * constructor. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * their component-taking twins.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;

public abstract class ActivityCameraPlanListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCameraPlan;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvEmpty;

  protected ActivityCameraPlanListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCameraPlan, CustomTitleBar titleBar, TextView tvEmpty) {
    // The Impl passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCameraPlan = rvCameraPlan;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityCameraPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves as the parent for layout params and is attached to only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityCameraPlanListBinding>inflateInternal(inflater, R.layout.activity_camera_plan_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the tree detached.
    return ViewDataBinding.<ActivityCameraPlanListBinding>inflateInternal(inflater, R.layout.activity_camera_plan_list, null, false, component);
  }

  public static ActivityCameraPlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraPlanListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_camera_plan_list tree, since the inherited bind picks
    // the binding class by that layout id.
    return (ActivityCameraPlanListBinding)bind(component, view, R.layout.activity_camera_plan_list);
  }
}
