/*
 * Holds final references to the twenty-one views of the dialog_select_cloud_filter layout: image
 * views, linear and relative layouts, a RecyclerView, a NestedScrollView, two ShadowedTextView
 * fields, plain TextViews and two bare View fields. The class adds no logic beyond storing them.
 * Instances are created by the inflate overloads, which call ViewDataBinding.inflateInternal with
 * the layout resource, or by the bind overloads, which wrap an existing hierarchy. When no binding
 * component is given, every overload uses DataBindingUtil.getDefaultComponent().
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;

import ezy.ui.background.ShadowedTextView;

public abstract class DialogSelectCloudFilterBinding extends ViewDataBinding {
  /**
   * Seven image views follow. The fields are final and typed as ImageView, so a layout change to
   * another widget class also requires changing the field and constructor types here.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDateClean;

  @NonNull
  public final ImageView ivEndTime;

  @NonNull
  public final ImageView ivNext1;

  @NonNull
  public final ImageView ivNext5;

  @NonNull
  public final ImageView ivPopularClean;

  @NonNull
  public final ImageView ivStartTime;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llPopularTags;

  /**
   * The only list in this layout. This class does not configure it, so the code that shows the
   * dialog must set its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView popularListView;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlPopularTags;

  @NonNull
  public final RelativeLayout rlStartTime;

  /**
   * Despite its name, this is a normal field. getRoot() returns the _root given to the
   * constructor, not this reference.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * These two are ShadowedTextView from ezy.ui.background, unlike tvEndTime and tvStartTime, which
   * are plain TextView.
   */
  @NonNull
  public final ShadowedTextView tvClearAll;

  @NonNull
  public final ShadowedTextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * vDivideLine1 and vDivideLine5 are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View vDivideLine1;

  @NonNull
  public final View vDivideLine5;

  /**
   * Takes the twenty-one views in the same order as the field declarations and passes the first
   * three arguments to ViewDataBinding. Reordering views must keep the parameters and the
   * assignments aligned.
   */
  protected DialogSelectCloudFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivDateClean, ImageView ivEndTime,
      ImageView ivNext1, ImageView ivNext5, ImageView ivPopularClean, ImageView ivStartTime,
      LinearLayout llDate, LinearLayout llPopularTags, RecyclerView popularListView,
      RelativeLayout rlDate, RelativeLayout rlEndTime, RelativeLayout rlPopularTags,
      RelativeLayout rlStartTime, NestedScrollView rootView, ShadowedTextView tvClearAll,
      ShadowedTextView tvConfirm, TextView tvEndTime, TextView tvStartTime, View vDivideLine1,
      View vDivideLine5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivDateClean = ivDateClean;
    this.ivEndTime = ivEndTime;
    this.ivNext1 = ivNext1;
    this.ivNext5 = ivNext5;
    this.ivPopularClean = ivPopularClean;
    this.ivStartTime = ivStartTime;
    this.llDate = llDate;
    this.llPopularTags = llPopularTags;
    this.popularListView = popularListView;
    this.rlDate = rlDate;
    this.rlEndTime = rlEndTime;
    this.rlPopularTags = rlPopularTags;
    this.rlStartTime = rlStartTime;
    this.rootView = rootView;
    this.tvClearAll = tvClearAll;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.vDivideLine1 = vDivideLine1;
    this.vDivideLine5 = vDivideLine5;
  }

  @NonNull
  public static DialogSelectCloudFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Example: inflate(inflater, container, false) reaches
    // inflateInternal with R.layout.dialog_select_cloud_filter, and the new view only borrows
    // container's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectCloudFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectCloudFilterBinding>inflateInternal(inflater, R.layout.dialog_select_cloud_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectCloudFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectCloudFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the filter view unattached, so the caller must
    // place it, for instance in a dialog window.
    return ViewDataBinding.<DialogSelectCloudFilterBinding>inflateInternal(inflater, R.layout.dialog_select_cloud_filter, null, false, component);
  }

  public static DialogSelectCloudFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectCloudFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as the inflate paths. The library returns a general ViewDataBinding,
    // which is cast to this class.
    return (DialogSelectCloudFilterBinding)bind(component, view, R.layout.dialog_select_cloud_filter);
  }
}
