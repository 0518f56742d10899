/*
 * Declares the base binding type for the gallery layout. It exposes the header, the refresh icon,
 * the list, the refresh container and a text view as public fields. Its static factories inflate
 * or bind R.layout.fragment_gallery through ViewDataBinding and return whatever binding the data
 * binding library creates for that layout.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvotec.systemtrailcamera.R;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsHeader chHeader;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAi;

  /**
   * _localFieldCount is how many observable slots the subclass watches; the views arrive already
   * located by the subclass constructor.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsHeader chHeader, ImageView ivRefresh, RecyclerView rv,
      SmartRefreshLayout smartRefreshLayout, TextView tvAi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chHeader = chHeader;
    this.ivRefresh = ivRefresh;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAi = tvAi;
  }

  /**
   * This overload uses the default component, so callers without a custom DataBindingComponent
   * need not pass one.
   */
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  /**
   * With no parent the layout is inflated detached (null root, attachToRoot false), so the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that the library creates for this layout is a
    // FragmentGalleryBinding.
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
