/*
 * Declares the typed handle for the activity_my_tags layout, exposing a remove Button, a
 * RecyclerView, a CustomTitleBar and an empty-state TextView as final fields. A concrete subclass
 * assigns these fields once through the protected constructor. The static inflate overloads create
 * the views from the layout, and bind wraps a view that already exists. The overloads without a
 * component argument fall back to DataBindingUtil.getDefaultComponent(). No bindable variables are
 * declared.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;

public abstract class ActivityMyTagsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRemove;

  @NonNull
  public final RecyclerView rvTagList;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvNoTag;

  /**
   * Subclasses must pass the views in this parameter order, and _localFieldCount sets how many
   * observable fields the base class tracks.
   */
  protected ActivityMyTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRemove, RecyclerView rvTagList, CustomTitleBar titleBar, TextView tvNoTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.rvTagList = rvTagList;
    this.titleBar = titleBar;
    this.tvNoTag = tvNoTag;
  }

  @NonNull
  public static ActivityMyTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the returned
    // root view.
    return ViewDataBinding.<ActivityMyTagsBinding>inflateInternal(inflater, R.layout.activity_my_tags, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<ActivityMyTagsBinding>inflateInternal(inflater, R.layout.activity_my_tags, null, false, component);
  }

  public static ActivityMyTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from activity_my_tags, because the library resolves the
    // binding by that layout id.
    return (ActivityMyTagsBinding)bind(component, view, R.layout.activity_my_tags);
  }
}
