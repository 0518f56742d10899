/*
 * Declares the typed binding for the activity_camera_share_faq_detail layout: it exposes the
 * layout's RecyclerView as rv and provides static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, while bind wraps a view that was already
 * inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.activity_camera_share_faq_detail, holding only the RecyclerView of the FAQ answer list.
 */
public abstract class ActivityCameraShareFaqDetailBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so it points to the same view for as long as the
   * binding lives.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete binding
   * passes 0.
   */
  protected ActivityCameraShareFaqDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ActivityCameraShareFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Either way, a non-null root
    // supplies the layout parameters for the inflated root.
    return ViewDataBinding.<ActivityCameraShareFaqDetailBinding>inflateInternal(inflater, R.layout.activity_camera_share_faq_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraShareFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityCameraShareFaqDetailBinding>inflateInternal(inflater, R.layout.activity_camera_share_faq_detail, null, false, component);
  }

  public static ActivityCameraShareFaqDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraShareFaqDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_camera_share_faq_detail layout.
    return (ActivityCameraShareFaqDetailBinding)bind(component, view, R.layout.activity_camera_share_faq_detail);
  }
}
