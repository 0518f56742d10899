/*
 * Exposes an EditText, an ImageView, a FlexboxLayout and two RecyclerViews of the time zone layout
 * as final fields, and creates or attaches the binding through ViewDataBinding. The inflate
 * overloads fill in the default component and call inflateInternal with
 * R.layout.activity_time_zone. The bind overloads pass an existing root view to the base bind and
 * cast the result. The subclass supplies the views to the constructor in parameter order.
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
 * Binding for R.layout.activity_time_zone: one field for each view of that layout that has an id.
 */
public abstract class ActivityTimeZoneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText et;

  /**
   * FlexboxLayout comes from the flexbox library, so this binding cannot load without that library
   * on the classpath.
   */
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout flb;

  @NonNull
  public final android.widget.ImageView ivClean;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * A second RecyclerView, separate from rv; nothing in this class links the two.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFilter;


  /**
   * Parameters follow the field names alphabetically rather than layout order, so the subclass
   * must pass bindings[3] for flb and bindings[2] for ivClean.
   */
  protected ActivityTimeZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText et,
      com.google.android.flexbox.FlexboxLayout flb,
      android.widget.ImageView ivClean,
      androidx.recyclerview.widget.RecyclerView rv,
      androidx.recyclerview.widget.RecyclerView rvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.flb = flb;
    this.ivClean = ivClean;
    this.rv = rv;
    this.rvFilter = rvFilter;
  }

  @NonNull
  public static ActivityTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot matters only when it is not.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeZoneBinding>inflateInternal(inflater, R.layout.activity_time_zone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeZoneBinding>inflateInternal(inflater, R.layout.activity_time_zone, null, false, component);
  }

  @NonNull
  public static ActivityTimeZoneBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from activity_time_zone, creating it if the view has
    // none yet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityTimeZoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTimeZoneBinding)bind(component, view, R.layout.activity_time_zone);
  }
}
