/*
 * Gives typed access to the four id'd views of the item_manage_species row: two ImageViews, a
 * LinearLayout and a TextView. Static overloads return it, either by inflating the layout or by
 * binding an existing view. All of them pass R.layout.item_manage_species to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which yields the concrete subclass that
 * assigns the fields. The layout declares no variable, so nothing here puts content into these
 * views.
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
 * Binding for R.layout.item_manage_species: one field for each view of that layout that has an id.
 */
public abstract class ItemManageSpeciesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCheck;

  @NonNull
  public final android.widget.ImageView ivSpeciesIcon;

  /**
   * llCard is also the root of the row, because the subclass passes bindings[0] for it.
   */
  @NonNull
  public final android.widget.LinearLayout llCard;

  @NonNull
  public final android.widget.TextView tvSpeciesName;


  /**
   * The views come already cast from the subclass, which passes 0 local fields because there is
   * nothing to observe.
   */
  protected ItemManageSpeciesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCheck,
      android.widget.ImageView ivSpeciesIcon,
      android.widget.LinearLayout llCard,
      android.widget.TextView tvSpeciesName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivSpeciesIcon = ivSpeciesIcon;
    this.llCard = llCard;
    this.tvSpeciesName = tvSpeciesName;
  }

  @NonNull
  public static ItemManageSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; root only gives layout params unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ItemManageSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemManageSpeciesBinding>inflateInternal(inflater, R.layout.item_manage_species, root, attachToRoot, component);
  }

  @NonNull
  public static ItemManageSpeciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ItemManageSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row comes back detached, ready for the caller
    // to add.
    return ViewDataBinding.<ItemManageSpeciesBinding>inflateInternal(inflater, R.layout.item_manage_species, null, false, component);
  }

  @NonNull
  public static ItemManageSpeciesBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ItemManageSpeciesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick this binding for the view, so the view must be the root
    // of item_manage_species.
    return (ItemManageSpeciesBinding)bind(component, view, R.layout.item_manage_species);
  }
}
