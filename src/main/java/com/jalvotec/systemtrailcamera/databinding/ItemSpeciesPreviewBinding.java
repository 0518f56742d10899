/*
 * Base binding for R.layout.item_species_preview, holding the species icon, the species name and
 * the more-count label. It has no variables, so callers set these views directly. The static
 * inflate methods create the layout with inflateInternal, and bind wraps an already inflated root.
 * The overloads without a component use DataBindingUtil's default component.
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
 * Binding for R.layout.item_species_preview: one field for each view of that layout that has an id.
 */
public abstract class ItemSpeciesPreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSpeciesIcon;

  @NonNull
  public final android.widget.TextView tvMoreCount;

  @NonNull
  public final android.widget.TextView tvSpeciesName;


  /**
   * The subclass passes the views in a fixed order taken from its slot array. The fields are final
   * and never reassigned afterwards.
   */
  protected ItemSpeciesPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSpeciesIcon,
      android.widget.TextView tvMoreCount,
      android.widget.TextView tvSpeciesName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSpeciesIcon = ivSpeciesIcon;
    this.tvMoreCount = tvMoreCount;
    this.tvSpeciesName = tvSpeciesName;
  }

  @NonNull
  public static ItemSpeciesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ItemSpeciesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; when it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemSpeciesPreviewBinding>inflateInternal(inflater, R.layout.item_species_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpeciesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ItemSpeciesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach getRoot() to a container itself.
    return ViewDataBinding.<ItemSpeciesPreviewBinding>inflateInternal(inflater, R.layout.item_species_preview, null, false, component);
  }

  @NonNull
  public static ItemSpeciesPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ItemSpeciesPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_species_preview layout for the cast to hold.
    return (ItemSpeciesPreviewBinding)bind(component, view, R.layout.item_species_preview);
  }
}
