/*
 * Declares the typed handle for the activity_manage_species layout, with two TextViews used as
 * buttons, a RecyclerView, a CustomTitleBar and a count TextView. A concrete subclass sets each
 * field once through the protected constructor. The static inflate overloads build a new view tree
 * from the layout, and the bind overloads attach to a view that was already inflated from it. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). No bindable
 * variables are declared, so callers only read the view fields.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;

public abstract class ActivityManageSpeciesBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView rvSpecies;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch, and
   * the views must arrive in this parameter order.
   */
  protected ActivityManageSpeciesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClear, TextView btnConfirm, RecyclerView rvSpecies, CustomTitleBar titleBar,
      TextView tvSelectedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.rvSpecies = rvSpecies;
    this.titleBar = titleBar;
    this.tvSelectedCount = tvSelectedCount;
  }

  @NonNull
  public static ActivityManageSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library pick the matching concrete binding; when attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityManageSpeciesBinding>inflateInternal(inflater, R.layout.activity_manage_species, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageSpeciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent inflates the tree detached, so it gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityManageSpeciesBinding>inflateInternal(inflater, R.layout.activity_manage_species, null, false, component);
  }

  public static ActivityManageSpeciesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageSpeciesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from activity_manage_species, because the library chooses
    // the binding class by that layout id.
    return (ActivityManageSpeciesBinding)bind(component, view, R.layout.activity_manage_species);
  }
}
