/*
 * Exposes the name EditText of activity_camera_share_rename_group and holds two bindable values, a
 * string s and a CameraShareAddGroupViewModel. Subclasses assign et in the constructor and
 * implement both setters, while the getters only read back the protected fields mS and mViewmodel.
 * The inflate overloads share one path to inflateInternal with this layout id. Where a component
 * or parent is not given, they fill in the default component or a detached root. bind wraps an
 * already inflated view.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareAddGroupViewModel;
import java.lang.String;

/**
 * Binding for R.layout.activity_camera_share_rename_group: the name EditText and the s and viewmodel variables.
 */
public abstract class ActivityCameraShareRenameGroupBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  /**
   * Starts null; getS returns whatever a subclass setter last stored.
   */
  @Bindable
  protected String mS;

  @Bindable
  protected CameraShareAddGroupViewModel mViewmodel;

  protected ActivityCameraShareRenameGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
  }

  /**
   * Abstract, so storing mS and any view update that should follow are left to the subclass.
   */
  public abstract void setS(@Nullable String s);

  @Nullable
  public String getS() {
    return mS;
  }

  /**
   * Same pattern for the view model: null is accepted, and getViewmodel returns whatever the
   * subclass stored.
   */
  public abstract void setViewmodel(@Nullable CameraShareAddGroupViewModel viewmodel);

  @Nullable
  public CameraShareAddGroupViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityCameraShareRenameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareRenameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate forms arrive either here or at the parentless variant below, always with the
    // same layout id.
    return ViewDataBinding.<ActivityCameraShareRenameGroupBinding>inflateInternal(inflater, R.layout.activity_camera_share_rename_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraShareRenameGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareRenameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareRenameGroupBinding>inflateInternal(inflater, R.layout.activity_camera_share_rename_group, null, false, component);
  }

  public static ActivityCameraShareRenameGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraShareRenameGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_camera_share_rename_group.
    return (ActivityCameraShareRenameGroupBinding)bind(component, view, R.layout.activity_camera_share_rename_group);
  }
}
