/*
 * Exposes the four views of the dialog_select_ai_tag layout as final fields on a data-binding
 * object: a linear layout, a recycler view and two text views. The inflate overloads create the
 * hierarchy through ViewDataBinding.inflateInternal. The bind overloads wrap a hierarchy that
 * already exists. When no component is passed, both kinds fall back to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DialogSelectAiTagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCreateAlbum;

  /**
   * The list view. No adapter or layout manager is set in this class, so the code that uses the
   * binding must supply them.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Hands the first three arguments to ViewDataBinding and stores each view once. The fields are
   * final, so they cannot be swapped after construction.
   */
  protected DialogSelectAiTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCreateAlbum, RecyclerView rv, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCreateAlbum = llCreateAlbum;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogSelectAiTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAiTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments follow LayoutInflater rules: a non-null root with
    // attachToRoot false only lends its layout parameters.
    return ViewDataBinding.<DialogSelectAiTagBinding>inflateInternal(inflater, R.layout.dialog_select_ai_tag, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectAiTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAiTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned view has no parent until
    // the caller adds it somewhere.
    return ViewDataBinding.<DialogSelectAiTagBinding>inflateInternal(inflater, R.layout.dialog_select_ai_tag, null, false, component);
  }

  public static DialogSelectAiTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAiTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the layout's resource id from the inflate paths and casts the general binding
    // returned by the library to this type.
    return (DialogSelectAiTagBinding)bind(component, view, R.layout.dialog_select_ai_tag);
  }
}
