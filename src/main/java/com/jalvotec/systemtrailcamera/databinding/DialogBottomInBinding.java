/*
 * Presents dialog_bottom_in through five TextView fields: cancel, confirm, download, share and
 * title, each assigned once. The simple inflate and bind overloads add DataBindingUtil's default
 * component and hand off to the deprecated ones. Those call ViewDataBinding.inflateInternal or
 * bind with R.layout.dialog_bottom_in, and the library returns its concrete subclass for this
 * layout.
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
 * Binding for R.layout.dialog_bottom_in: one field for each view of that layout that has an id.
 */
public abstract class DialogBottomInBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvDownload;

  @NonNull
  public final android.widget.TextView tvShare;

  @NonNull
  public final android.widget.TextView tvTitle;


  /**
   * Parameters follow alphabetical field order. The subclass must pass the views in this same
   * order, whatever their slots are in the layout.
   */
  protected DialogBottomInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvDownload,
      android.widget.TextView tvShare,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDownload = tvDownload;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBottomInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root at once. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static DialogBottomInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomInBinding>inflateInternal(inflater, R.layout.dialog_bottom_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root stays detached and gets no layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static DialogBottomInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomInBinding>inflateInternal(inflater, R.layout.dialog_bottom_in, null, false, component);
  }

  @NonNull
  public static DialogBottomInBinding bind(@NonNull View view) {
    // This overload is annotated @NonNull, unlike the bind overloads of the sibling bindings. It
    // still depends on view being the root of a dialog_bottom_in tree, so that the cast below
    // succeeds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static DialogBottomInBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomInBinding)bind(component, view, R.layout.dialog_bottom_in);
  }
}
