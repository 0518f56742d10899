/*
 * Base binding for R.layout.item_select_ai_zones that holds the zone FrameLayout and the two
 * splitter views. The static inflate methods create a layout and its concrete binding through
 * ViewDataBinding.inflateInternal. The bind methods wrap a view that has already been inflated.
 * The subclass constructor supplies all three views, and the final fields never change afterwards.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for R.layout.item_select_ai_zones: one field for each view of that layout that has an id.
 */
public abstract class ItemSelectAiZonesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flZone;

  @NonNull
  public final android.view.View vLeftSplit;

  @NonNull
  public final android.view.View vTopSplit;


  protected ItemSelectAiZonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flZone,
      android.view.View vLeftSplit,
      android.view.View vTopSplit) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flZone = flZone;
    this.vLeftSplit = vLeftSplit;
    this.vTopSplit = vTopSplit;
  }

  @NonNull
  public static ItemSelectAiZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one has been set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ItemSelectAiZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new layout is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemSelectAiZonesBinding>inflateInternal(inflater, R.layout.item_select_ai_zones, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectAiZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ItemSelectAiZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no parent layout parameters are applied, and the caller must add getRoot()
    // to a container itself.
    return ViewDataBinding.<ItemSelectAiZonesBinding>inflateInternal(inflater, R.layout.item_select_ai_zones, null, false, component);
  }

  @NonNull
  public static ItemSelectAiZonesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ItemSelectAiZonesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_select_ai_zones layout for the cast to this type to
    // hold.
    return (ItemSelectAiZonesBinding)bind(component, view, R.layout.item_select_ai_zones);
  }
}
