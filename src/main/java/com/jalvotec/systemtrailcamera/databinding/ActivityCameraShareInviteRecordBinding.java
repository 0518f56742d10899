/*
 * Base binding for the invite-record screen. It exposes only the RecyclerView rv and holds no
 * variables. Each static inflate or bind overload resolves to
 * R.layout.activity_camera_share_invite_record, and those without a component argument use
 * DataBindingUtil's default component.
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
 * The implementation finds rv by its id and passes it to this constructor.
 */
public abstract class ActivityCameraShareInviteRecordBinding extends ViewDataBinding {
  /**
   * rv is the list on this screen; its adapter and layout manager are set outside this binding.
   */
  @NonNull
  public final RecyclerView rv;

  protected ActivityCameraShareInviteRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  /**
   * root and attachToRoot pass straight to the inflater, and with attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityCameraShareInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCameraShareInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareInviteRecordBinding>inflateInternal(inflater, R.layout.activity_camera_share_invite_record, root, attachToRoot, component);
  }

  /**
   * With no parent given, the returned root must be added to a hierarchy by the caller.
   */
  @NonNull
  public static ActivityCameraShareInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 兼容
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCameraShareInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareInviteRecordBinding>inflateInternal(inflater, R.layout.activity_camera_share_invite_record, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout rather than inflating a new one.
   */
  public static ActivityCameraShareInviteRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 兼容
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCameraShareInviteRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in should be the root of this layout so the mapping finds rv.
    return (ActivityCameraShareInviteRecordBinding)bind(component, view, R.layout.activity_camera_share_invite_record);
  }
}
