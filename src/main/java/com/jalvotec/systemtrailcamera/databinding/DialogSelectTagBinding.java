/*
 * Exposes the four views of the dialog_select_tag layout as final fields: a linear layout, a
 * recycler view and two text views. Instances are made either by inflating the layout through
 * ViewDataBinding.inflateInternal or by wrapping an existing view with ViewDataBinding.bind. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class DialogSelectTagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCreateAlbum;

  /**
   * This class sets no adapter, so the list shows nothing until the caller configures it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The first three arguments are for ViewDataBinding. The rest are stored one per field in
   * declaration order.
   */
  protected DialogSelectTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCreateAlbum, RecyclerView rv, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCreateAlbum = llCreateAlbum;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. For inflate(inflater, parent, true), the tag layout is
    // inflated and also attached to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectTagBinding>inflateInternal(inflater, R.layout.dialog_select_tag, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters are left for whoever adds the returned view.
    return ViewDataBinding.<DialogSelectTagBinding>inflateInternal(inflater, R.layout.dialog_select_tag, null, false, component);
  }

  public static DialogSelectTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general binding to this class, using the same dialog_select_tag id as
    // both inflate paths.
    return (DialogSelectTagBinding)bind(component, view, R.layout.dialog_select_tag);
  }
}
