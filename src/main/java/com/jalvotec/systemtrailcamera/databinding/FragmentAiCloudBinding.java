/*
 * Declares fragment_ai_cloud's view fields and its two bindable variables, and provides the
 * inflate and bind entry points. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_ai_cloud, and bind passes the same layout id to the base bind. Both hand
 * back the concrete binding for that layout, which fills these final fields once through the
 * protected constructor. setClick and setViewmodel are abstract so the concrete class can mark its
 * own dirty bits, while the getters only return the stored mClick and mViewmodel.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.AiFloatingEntryView;
import com.jalvotec.systemtrailcamera.customview.camerafileview.CameraFileLayout;
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.AiCloudFragment;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.AiCloudViewModel;

/**
 * Binding for R.layout.fragment_ai_cloud: the cloud tab's toolbar, notice tips, date row, the
 * refreshable file list, the empty view, the AI entry and action card, and the operation
 * container. Variables: click (the fragment's ProxyClick) and viewmodel (AiCloudViewModel).
 */
public abstract class FragmentAiCloudBinding extends ViewDataBinding {
  @NonNull
  public final AiFloatingEntryView aiFloatingEntry;

  @NonNull
  public final TextView btnAddCamera;

  @NonNull
  public final CameraFileLayout cameraFileLayout;

  @NonNull
  public final ClassicsHeader chHeader;

  @NonNull
  public final FrameLayout flOperation;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout layoutAiActionCard;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAiActionCancel;

  @NonNull
  public final TextView tvAiActionConfirm;

  @NonNull
  public final TextView tvAiActionCount;

  @NonNull
  public final TextView tvAiActionPrompt;

  @NonNull
  public final TextView tvAiActionTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTotalItem;

  /**
   * The concrete class writes this field in setClick and reads it only when a bound view is
   * clicked. A null value means clicks do nothing.
   */
  @Bindable
  protected AiCloudFragment.ProxyClick mClick;

  /**
   * The concrete class writes this field in setViewmodel and reads its timeText and filterCount on
   * each rebind. A null viewmodel leaves tv_date with null text, and the filter badge shows "0"
   * and is hidden.
   */
  @Bindable
  protected AiCloudViewModel mViewmodel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The view arguments come in
   * alphabetical field-name order and are stored unchanged.
   */
  protected FragmentAiCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AiFloatingEntryView aiFloatingEntry, TextView btnAddCamera, CameraFileLayout cameraFileLayout, ClassicsHeader chHeader, FrameLayout flOperation, ImageView ivChange, ImageView ivRefresh, LinearLayout layoutAiActionCard, LinearLayout llEmpty, LinearLayout llTip, SmartRefreshLayout smartRefreshLayout, TextView tvAiActionCancel, TextView tvAiActionConfirm, TextView tvAiActionCount, TextView tvAiActionPrompt, TextView tvAiActionTitle, TextView tvDate, TextView tvSelect, TextView tvSelectCount, TextView tvTip1, TextView tvTip2, TextView tvTotalItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiFloatingEntry = aiFloatingEntry;
    this.btnAddCamera = btnAddCamera;
    this.cameraFileLayout = cameraFileLayout;
    this.chHeader = chHeader;
    this.flOperation = flOperation;
    this.ivChange = ivChange;
    this.ivRefresh = ivRefresh;
    this.layoutAiActionCard = layoutAiActionCard;
    this.llEmpty = llEmpty;
    this.llTip = llTip;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAiActionCancel = tvAiActionCancel;
    this.tvAiActionConfirm = tvAiActionConfirm;
    this.tvAiActionCount = tvAiActionCount;
    this.tvAiActionPrompt = tvAiActionPrompt;
    this.tvAiActionTitle = tvAiActionTitle;
    this.tvDate = tvDate;
    this.tvSelect = tvSelect;
    this.tvSelectCount = tvSelectCount;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTotalItem = tvTotalItem;
  }

  /**
   * Abstract so that storing the value can be paired with the subclass's own dirty bit and rebind
   * request.
   */
  public abstract void setClick(@Nullable AiCloudFragment.ProxyClick click);

  @Nullable
  public AiCloudFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Same pattern as setClick, for the viewmodel variable.
   */
  public abstract void setViewmodel(@Nullable AiCloudViewModel viewmodel);

  @Nullable
  public AiCloudViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentAiCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root. When false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentAiCloudBinding>inflateInternal(inflater, R.layout.fragment_ai_cloud, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root is attached nowhere and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<FragmentAiCloudBinding>inflateInternal(inflater, R.layout.fragment_ai_cloud, null, false, component);
  }

  public static FragmentAiCloudBinding bind(@NonNull View view) {
    // Maps a view already inflated from fragment_ai_cloud instead of inflating a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiCloudBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed on R.layout.fragment_ai_cloud, and its result is cast to this type.
    return (FragmentAiCloudBinding)bind(component, view, R.layout.fragment_ai_cloud);
  }
}
