/*
 * Gives typed access to the 47 views with ids in the dialog_ai_cloud_filter layout. These are four
 * RecyclerViews, two CheckBoxes, fifteen ImageViews, seven LinearLayouts, eight RelativeLayouts,
 * one NestedScrollView, two ShadowedTextViews, two TextViews and six plain Views. Callers get an
 * instance through an inflate or bind overload. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and uses
 * DataBindingUtil.getDefaultComponent() when no component is given. The runtime then builds the
 * concrete subclass, which passes every view into the protected constructor once, and the fields
 * are never reassigned.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public abstract class DialogAiCloudFilterBinding extends ViewDataBinding {
  /**
   * This class sets nothing on the list views. Any adapter or layout manager is attached by the
   * caller.
   */
  @NonNull
  public final RecyclerView aiListView;

  @NonNull
  public final RecyclerView cameraListView;

  /**
   * These are plain CheckBox references. The binding neither stores nor observes their checked
   * state, so a caller has to read it with isChecked().
   */
  @NonNull
  public final CheckBox cbPhoto;

  @NonNull
  public final CheckBox cbVideo;

  @NonNull
  public final ImageView ivAiClean;

  @NonNull
  public final ImageView ivCamerasClean;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDateClean;

  @NonNull
  public final ImageView ivEndTime;

  @NonNull
  public final ImageView ivMediatypeClean;

  @NonNull
  public final ImageView ivMyTagsClean;

  /**
   * ivNext1 to ivNext6 differ only by their number, and so do vDivideLine1 to vDivideLine6. The
   * binding attaches no meaning to the index.
   */
  @NonNull
  public final ImageView ivNext1;

  @NonNull
  public final ImageView ivNext2;

  @NonNull
  public final ImageView ivNext3;

  @NonNull
  public final ImageView ivNext4;

  @NonNull
  public final ImageView ivNext5;

  @NonNull
  public final ImageView ivNext6;

  @NonNull
  public final ImageView ivPopularClean;

  @NonNull
  public final ImageView ivStartTime;

  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final LinearLayout llCameras;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llMediaType;

  @NonNull
  public final LinearLayout llMyTags;

  @NonNull
  public final LinearLayout llPopularTags;

  /**
   * This LinearLayout is held the same way as the ll fields above it: a final reference set once
   * in the constructor.
   */
  @NonNull
  public final LinearLayout mediaTypeItem;

  @NonNull
  public final RecyclerView myTagsListView;

  @NonNull
  public final RecyclerView popularListView;

  @NonNull
  public final RelativeLayout rlAi;

  @NonNull
  public final RelativeLayout rlCameras;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlMediaType;

  @NonNull
  public final RelativeLayout rlMyTags;

  @NonNull
  public final RelativeLayout rlPopularTags;

  @NonNull
  public final RelativeLayout rlStartTime;

  /**
   * The binding's root is the _root passed to the constructor and returned by getRoot(). This
   * field is a separate reference to a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Both action labels are typed as ShadowedTextView from the ezy.ui.background package, not as
   * TextView. Callers therefore get that class's own methods directly, without casting.
   */
  @NonNull
  public final ShadowedTextView tvClearAll;

  @NonNull
  public final ShadowedTextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View vDivideLine1;

  @NonNull
  public final View vDivideLine2;

  @NonNull
  public final View vDivideLine3;

  @NonNull
  public final View vDivideLine4;

  @NonNull
  public final View vDivideLine5;

  @NonNull
  public final View vDivideLine6;

  /**
   * Takes all 47 views in declaration order. Fifteen parameters are ImageViews and eight are
   * RelativeLayouts, so two arguments of the same type passed in swapped order would compile but
   * attach each field to the wrong view.
   */
  protected DialogAiCloudFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView aiListView, RecyclerView cameraListView, CheckBox cbPhoto, CheckBox cbVideo,
      ImageView ivAiClean, ImageView ivCamerasClean, ImageView ivClose, ImageView ivDateClean,
      ImageView ivEndTime, ImageView ivMediatypeClean, ImageView ivMyTagsClean, ImageView ivNext1,
      ImageView ivNext2, ImageView ivNext3, ImageView ivNext4, ImageView ivNext5, ImageView ivNext6,
      ImageView ivPopularClean, ImageView ivStartTime, LinearLayout llAi, LinearLayout llCameras,
      LinearLayout llDate, LinearLayout llMediaType, LinearLayout llMyTags,
      LinearLayout llPopularTags, LinearLayout mediaTypeItem, RecyclerView myTagsListView,
      RecyclerView popularListView, RelativeLayout rlAi, RelativeLayout rlCameras,
      RelativeLayout rlDate, RelativeLayout rlEndTime, RelativeLayout rlMediaType,
      RelativeLayout rlMyTags, RelativeLayout rlPopularTags, RelativeLayout rlStartTime,
      NestedScrollView rootView, ShadowedTextView tvClearAll, ShadowedTextView tvConfirm,
      TextView tvEndTime, TextView tvStartTime, View vDivideLine1, View vDivideLine2,
      View vDivideLine3, View vDivideLine4, View vDivideLine5, View vDivideLine6) {
    // The base constructor records the component, root and local field count before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiListView = aiListView;
    this.cameraListView = cameraListView;
    this.cbPhoto = cbPhoto;
    this.cbVideo = cbVideo;
    this.ivAiClean = ivAiClean;
    this.ivCamerasClean = ivCamerasClean;
    this.ivClose = ivClose;
    this.ivDateClean = ivDateClean;
    this.ivEndTime = ivEndTime;
    this.ivMediatypeClean = ivMediatypeClean;
    this.ivMyTagsClean = ivMyTagsClean;
    this.ivNext1 = ivNext1;
    this.ivNext2 = ivNext2;
    this.ivNext3 = ivNext3;
    this.ivNext4 = ivNext4;
    this.ivNext5 = ivNext5;
    this.ivNext6 = ivNext6;
    this.ivPopularClean = ivPopularClean;
    this.ivStartTime = ivStartTime;
    this.llAi = llAi;
    this.llCameras = llCameras;
    this.llDate = llDate;
    this.llMediaType = llMediaType;
    this.llMyTags = llMyTags;
    this.llPopularTags = llPopularTags;
    this.mediaTypeItem = mediaTypeItem;
    this.myTagsListView = myTagsListView;
    this.popularListView = popularListView;
    this.rlAi = rlAi;
    this.rlCameras = rlCameras;
    this.rlDate = rlDate;
    this.rlEndTime = rlEndTime;
    this.rlMediaType = rlMediaType;
    this.rlMyTags = rlMyTags;
    this.rlPopularTags = rlPopularTags;
    this.rlStartTime = rlStartTime;
    this.rootView = rootView;
    this.tvClearAll = tvClearAll;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.vDivideLine1 = vDivideLine1;
    this.vDivideLine2 = vDivideLine2;
    this.vDivideLine3 = vDivideLine3;
    this.vDivideLine4 = vDivideLine4;
    this.vDivideLine5 = vDivideLine5;
    this.vDivideLine6 = vDivideLine6;
  }

  @NonNull
  public static DialogAiCloudFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form delegates with the default component, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_ai_cloud_filter, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogAiCloudFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the dialog tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogAiCloudFilterBinding>inflateInternal(inflater, R.layout.dialog_ai_cloud_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiCloudFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_ai_cloud_filter, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogAiCloudFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, which suits handing binding.getRoot() to a dialog as its content
    // view.
    return ViewDataBinding.<DialogAiCloudFilterBinding>inflateInternal(inflater, R.layout.dialog_ai_cloud_filter, null, false, component);
  }

  public static DialogAiCloudFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogAiCloudFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated dialog_ai_cloud_filter layout, so that the
    // runtime resolves it to this binding type and the cast holds.
    return (DialogAiCloudFilterBinding)bind(component, view, R.layout.dialog_ai_cloud_filter);
  }
}
