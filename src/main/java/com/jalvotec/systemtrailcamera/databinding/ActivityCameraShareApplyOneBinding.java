/*
 * Typed handle for a share application layout that holds a RecyclerView rv and a Button btnNext.
 * It declares no layout variables, so the list adapter and the click handling must be attached to
 * these fields directly. Every inflate and bind overload resolves to
 * R.layout.activity_camera_share_apply_one, and the shorter ones use the default binding
 * component.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for R.layout.activity_camera_share_apply_one: the group list and the next button.
 */
public abstract class ActivityCameraShareApplyOneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView rv;

  protected ActivityCameraShareApplyOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      RecyclerView rv) {
    // Both views are final and set once; the parameter order, btnNext then rv, is the order in
    // which the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.rv = rv;
  }

  @NonNull
  public static ActivityCameraShareApplyOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareApplyOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only lends layout params and the caller
    // adds the view.
    return ViewDataBinding.<ActivityCameraShareApplyOneBinding>inflateInternal(inflater, R.layout.activity_camera_share_apply_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraShareApplyOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareApplyOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a root view that has no parent and no container layout params
    // until the caller adds it.
    return ViewDataBinding.<ActivityCameraShareApplyOneBinding>inflateInternal(inflater, R.layout.activity_camera_share_apply_one, null, false, component);
  }

  public static ActivityCameraShareApplyOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraShareApplyOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by this layout id, so view must be the root of an
    // activity_camera_share_apply_one inflation.
    return (ActivityCameraShareApplyOneBinding)bind(component, view, R.layout.activity_camera_share_apply_one);
  }
}
