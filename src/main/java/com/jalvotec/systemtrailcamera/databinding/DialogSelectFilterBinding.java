/*
 * Binds the four views of the dialog_select_filter layout to final fields: a linear layout, a
 * recycler view and two text views. The static inflate methods create the hierarchy from the
 * layout resource. The bind methods wrap an already inflated view. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent() and delegate to the variant that takes one.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;

public abstract class DialogSelectFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCreateAlbum;

  /**
   * No adapter is attached in this class, so the list stays empty until the caller sets one.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Sends the first three arguments to ViewDataBinding, then assigns each view once. The fields
   * are final, so they cannot be reassigned later.
   */
  protected DialogSelectFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCreateAlbum, RecyclerView rv, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCreateAlbum = llCreateAlbum;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogSelectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) adds the default component and inflates
    // R.layout.dialog_select_filter without adding the result to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectFilterBinding>inflateInternal(inflater, R.layout.dialog_select_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the returned view has no parent yet.
    return ViewDataBinding.<DialogSelectFilterBinding>inflateInternal(inflater, R.layout.dialog_select_filter, null, false, component);
  }

  public static DialogSelectFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the filter layout's id with the view and casts the general binding returned by the
    // library to this class.
    return (DialogSelectFilterBinding)bind(component, view, R.layout.dialog_select_filter);
  }
}
