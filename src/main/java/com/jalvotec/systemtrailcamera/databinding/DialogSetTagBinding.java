/*
 * Provides typed, final access to the seventeen views of the dialog_set_tag layout, including two
 * RecyclerViews, a NestedScrollView, two ShadowedTextView fields from ezy.ui.background and two
 * bare View fields. The protected constructor stores each view once. The static inflate methods
 * inflate the layout resource, and the bind methods wrap an existing hierarchy. Overloads that
 * take no component pass DataBindingUtil.getDefaultComponent() to the variant that does.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;

import ezy.ui.background.ShadowedTextView;

public abstract class DialogSetTagBinding extends ViewDataBinding {
  /**
   * Five image views follow. They are typed as ImageView, so a widget change in the layout needs a
   * matching change in these fields and in the constructor signature.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMyTagsClean;

  @NonNull
  public final ImageView ivNext5;

  @NonNull
  public final ImageView ivNext6;

  @NonNull
  public final ImageView ivPopularClean;

  @NonNull
  public final LinearLayout llAddTag;

  @NonNull
  public final LinearLayout llMyTags;

  @NonNull
  public final LinearLayout llPopularTags;

  /**
   * This layout has two lists, myTagsListView and popularListView. This class configures neither,
   * so each needs its own adapter from the code that shows the dialog.
   */
  @NonNull
  public final RecyclerView myTagsListView;

  @NonNull
  public final RecyclerView popularListView;

  @NonNull
  public final RelativeLayout rlMyTags;

  @NonNull
  public final RelativeLayout rlPopularTags;

  /**
   * An ordinary field despite the name. ViewDataBinding.getRoot() returns the _root constructor
   * argument, not this field.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ShadowedTextView tvClearAll;

  @NonNull
  public final ShadowedTextView tvConfirm;

  /**
   * Typed as plain View, so only View methods are available on these two without a cast.
   */
  @NonNull
  public final View vDivideLine5;

  @NonNull
  public final View vDivideLine6;

  /**
   * Receives the seventeen views in field declaration order after the three ViewDataBinding
   * arguments. Adding or removing a view in the layout shifts this list, and the parameters and
   * assignments must stay aligned.
   */
  protected DialogSetTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivMyTagsClean, ImageView ivNext5, ImageView ivNext6,
      ImageView ivPopularClean, LinearLayout llAddTag, LinearLayout llMyTags,
      LinearLayout llPopularTags, RecyclerView myTagsListView, RecyclerView popularListView,
      RelativeLayout rlMyTags, RelativeLayout rlPopularTags, NestedScrollView rootView,
      ShadowedTextView tvClearAll, ShadowedTextView tvConfirm, View vDivideLine5,
      View vDivideLine6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivMyTagsClean = ivMyTagsClean;
    this.ivNext5 = ivNext5;
    this.ivNext6 = ivNext6;
    this.ivPopularClean = ivPopularClean;
    this.llAddTag = llAddTag;
    this.llMyTags = llMyTags;
    this.llPopularTags = llPopularTags;
    this.myTagsListView = myTagsListView;
    this.popularListView = popularListView;
    this.rlMyTags = rlMyTags;
    this.rlPopularTags = rlPopularTags;
    this.rootView = rootView;
    this.tvClearAll = tvClearAll;
    this.tvConfirm = tvConfirm;
    this.vDivideLine5 = vDivideLine5;
    this.vDivideLine6 = vDivideLine6;
  }

  @NonNull
  public static DialogSetTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, container, false) adds the default component and reaches
    // inflateInternal with R.layout.dialog_set_tag. The view only borrows container's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSetTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetTagBinding>inflateInternal(inflater, R.layout.dialog_set_tag, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSetTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the set-tag view is returned without a parent.
    return ViewDataBinding.<DialogSetTagBinding>inflateInternal(inflater, R.layout.dialog_set_tag, null, false, component);
  }

  public static DialogSetTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view with the dialog_set_tag id and casts the general result to this
    // class. The id matches the one both inflate paths use.
    return (DialogSetTagBinding)bind(component, view, R.layout.dialog_set_tag);
  }
}
