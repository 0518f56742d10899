/*
 * Declares the binding type for the share-group layout. It exposes public references to four image
 * views, three RecyclerViews and four count TextViews, plus bindable s, viewmodel and click values
 * that a subclass stores through abstract setters. Each static inflate and bind method creates or
 * attaches an instance for R.layout.fragment_share_group through ViewDataBinding or
 * DataBindingUtil.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.ShareGroupFragment;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareNotificationViewModel;

public abstract class FragmentShareGroupBinding extends ViewDataBinding {

  @NonNull public final ImageView iv1;

  @NonNull public final ImageView iv2;

  @NonNull public final ImageView iv3;

  @NonNull public final ImageView iv4;

  @NonNull public final RecyclerView rv;

  @NonNull public final RecyclerView rvSubscription;

  @NonNull public final RecyclerView rvSystem;

  @NonNull public final TextView tvApplyCount;

  @NonNull public final TextView tvInviteCount;

  @NonNull public final TextView tvOtherCount;

  @NonNull public final TextView tvReceivedCount;

  /**
   * The bindable values are protected fields read back through the getters below. Writes go
   * through the abstract setters, which a subclass implements.
   */
  @Bindable
  protected String mS;

  @Bindable
  protected CameraShareNotificationViewModel mViewmodel;

  @Bindable
  protected ShareGroupFragment.ProxyClick mClick;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * view references are stored exactly as passed in by the subclass after it maps the layout.
   */
  protected FragmentShareGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, RecyclerView rv,
      RecyclerView rvSubscription, RecyclerView rvSystem, TextView tvApplyCount,
      TextView tvInviteCount, TextView tvOtherCount, TextView tvReceivedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.rv = rv;
    this.rvSubscription = rvSubscription;
    this.rvSystem = rvSystem;
    this.tvApplyCount = tvApplyCount;
    this.tvInviteCount = tvInviteCount;
    this.tvOtherCount = tvOtherCount;
    this.tvReceivedCount = tvReceivedCount;
  }

  /**
   * Each abstract setter is implemented by a subclass, which decides whether the new value marks
   * views dirty.
   */
  public abstract void setS(@Nullable String s);

  @Nullable
  public String getS() {
    return mS;
  }

  public abstract void setViewmodel(@Nullable CameraShareNotificationViewModel viewmodel);

  @Nullable
  public CameraShareNotificationViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable ShareGroupFragment.ProxyClick click);

  @Nullable
  public ShareGroupFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the inflated view is added
   * to root.
   */
  @NonNull
  public static FragmentShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_share_group and returns its binding cast to this type.
    return ViewDataBinding.<FragmentShareGroupBinding>inflateInternal(inflater, R.layout.fragment_share_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareGroupBinding>inflateInternal(inflater, R.layout.fragment_share_group, null, false, component);
  }

  /**
   * Binds an already inflated view of fragment_share_group using the default component.
   */
  public static FragmentShareGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShareGroupBinding)bind(component, view, R.layout.fragment_share_group);
  }
}
