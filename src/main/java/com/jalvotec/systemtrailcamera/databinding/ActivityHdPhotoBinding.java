/*
 * Declares the binding type for the activity_hd_photo layout, with a RecyclerView and a
 * SmartRefreshLayout as its final view fields. The inflate overloads pass through the default
 * component into inflateInternal with this layout id. The bind overloads wrap a view tree that
 * already exists. A subclass fills the fields through the protected constructor.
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

public abstract class ActivityHdPhotoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The order of the two views here is the order a subclass must pass them in. The fields cannot
   * be reassigned afterwards.
   */
  protected ActivityHdPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ActivityHdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root as
    // LayoutInflater would add it.
    return ViewDataBinding.<ActivityHdPhotoBinding>inflateInternal(inflater, R.layout.activity_hd_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHdPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and left unattached, so placing the returned root is up
    // to the caller.
    return ViewDataBinding.<ActivityHdPhotoBinding>inflateInternal(inflater, R.layout.activity_hd_photo, null, false, component);
  }

  public static ActivityHdPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHdPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type. That holds only when the view is the root of
    // activity_hd_photo.
    return (ActivityHdPhotoBinding)bind(component, view, R.layout.activity_hd_photo);
  }
}
