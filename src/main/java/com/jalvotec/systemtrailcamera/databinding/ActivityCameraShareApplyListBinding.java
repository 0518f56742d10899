/*
 * Typed handle for the share application list layout, exposing only its RecyclerView as rv. It
 * declares no layout variables, so whatever the list shows has to be set on rv directly rather
 * than through setVariable. Every inflate and bind overload resolves to
 * R.layout.activity_camera_share_apply_list, and the shorter ones fill in the default binding
 * component.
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
 * Binding for R.layout.activity_camera_share_apply_list, holding only the RecyclerView of the list of share applications.
 */
public abstract class ActivityCameraShareApplyListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected ActivityCameraShareApplyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    // rv is final, fixed at construction from the view that the subclass mapped by its id.
    this.rv = rv;
  }

  @NonNull
  public static ActivityCameraShareApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the caller
    // adds the view itself.
    return ViewDataBinding.<ActivityCameraShareApplyListBinding>inflateInternal(inflater, R.layout.activity_camera_share_apply_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraShareApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareApplyListBinding>inflateInternal(inflater, R.layout.activity_camera_share_apply_list, null, false, component);
  }

  public static ActivityCameraShareApplyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraShareApplyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout id, so view must be the root of an
    // activity_camera_share_apply_list inflation.
    return (ActivityCameraShareApplyListBinding)bind(component, view, R.layout.activity_camera_share_apply_list);
  }
}
