/*
 * Declares the binding type for the activity_hd_photo_appoint layout and exposes its RecyclerView
 * and SmartRefreshLayout as final fields. Every inflate overload ends in inflateInternal with this
 * layout id. bind wraps a view tree that is already inflated. A subclass supplies the two views
 * through the protected constructor.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvotec.systemtrailcamera.R;

public abstract class ActivityHdPhotoAppointBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A subclass passes its mapped views in this parameter order, list first and refresh layout
   * second. The fields are assigned once here and never change.
   */
  protected ActivityHdPhotoAppointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ActivityHdPhotoAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHdPhotoAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as in LayoutInflater. When it is true and root is non-null, the inflated
    // tree is added to root.
    return ViewDataBinding.<ActivityHdPhotoAppointBinding>inflateInternal(inflater, R.layout.activity_hd_photo_appoint, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHdPhotoAppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHdPhotoAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the tree stays detached. The caller must
    // add the returned root to a view hierarchy.
    return ViewDataBinding.<ActivityHdPhotoAppointBinding>inflateInternal(inflater, R.layout.activity_hd_photo_appoint, null, false, component);
  }

  public static ActivityHdPhotoAppointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHdPhotoAppointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_hd_photo_appoint.
    return (ActivityHdPhotoAppointBinding)bind(component, view, R.layout.activity_hd_photo_appoint);
  }
}
