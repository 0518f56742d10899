/*
 * Typed handle for the add-group layout: it exposes the group name EditText as et and holds two
 * layout variables, a String s and a CameraShareAddGroupViewModel. Their setters are abstract, so
 * the concrete subclass decides what a change triggers. Every inflate and bind overload resolves
 * to R.layout.activity_camera_share_add_group, and the shorter ones fill in the default binding
 * component. A caller inflates here and then calls setViewmodel so that the first binding pass has
 * data to show.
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
 * Binding for R.layout.activity_camera_share_add_group: the group name EditText goes both ways with viewmodel.groupName,
 * the error tip follows isShowErrorTip and the create button follows btnEnable.
 */
public abstract class ActivityCameraShareAddGroupBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  @Bindable
  protected String mS;

  @Bindable
  protected CameraShareAddGroupViewModel mViewmodel;

  protected ActivityCameraShareAddGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et) {
    super(_bindingComponent, _root, _localFieldCount);
    // et is final and set once here; the subclass passes the view it mapped at index 1 of the
    // layout.
    this.et = et;
  }

  /**
   * The getters below only read the stored fields; any dirty marking or rebind is left to the
   * overriding setter.
   */
  public abstract void setS(@Nullable String s);

  @Nullable
  public String getS() {
    return mS;
  }

  public abstract void setViewmodel(@Nullable CameraShareAddGroupViewModel viewmodel);

  @Nullable
  public CameraShareAddGroupViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityCameraShareAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the caller
    // adds the view itself.
    return ViewDataBinding.<ActivityCameraShareAddGroupBinding>inflateInternal(inflater, R.layout.activity_camera_share_add_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraShareAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a root view that has no parent until the caller attaches it.
    return ViewDataBinding.<ActivityCameraShareAddGroupBinding>inflateInternal(inflater, R.layout.activity_camera_share_add_group, null, false, component);
  }

  public static ActivityCameraShareAddGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraShareAddGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is looked up by this layout id, so view must be the root inflated from
    // activity_camera_share_add_group.
    return (ActivityCameraShareAddGroupBinding)bind(component, view, R.layout.activity_camera_share_add_group);
  }
}
