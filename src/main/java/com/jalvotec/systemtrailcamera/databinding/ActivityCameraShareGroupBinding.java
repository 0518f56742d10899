/*
 * Declares the typed binding for the activity_camera_share_group layout: it exposes its
 * RecyclerView as rv and offers inflate and bind factories. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps an existing view of that
 * layout. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for R.layout.activity_camera_share_group, holding only the RecyclerView of the list of shared cameras.
 */
public abstract class ActivityCameraShareGroupBinding extends ViewDataBinding {
  /**
   * Set once from the concrete binding's view lookup and never reassigned.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The concrete subclass passes 0 for _localFieldCount, since it observes no fields.
   */
  protected ActivityCameraShareGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ActivityCameraShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the new view is added to root. A non-null
    // root still provides layout parameters when it is false.
    return ViewDataBinding.<ActivityCameraShareGroupBinding>inflateInternal(inflater, R.layout.activity_camera_share_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so the caller adds getRoot() to its container or
    // passes it to setContentView.
    return ViewDataBinding.<ActivityCameraShareGroupBinding>inflateInternal(inflater, R.layout.activity_camera_share_group, null, false, component);
  }

  public static ActivityCameraShareGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraShareGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_camera_share_group layout.
    return (ActivityCameraShareGroupBinding)bind(component, view, R.layout.activity_camera_share_group);
  }
}
