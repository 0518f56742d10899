/*
 * Declares the views of the activity_device_select_ai_zone layout as public fields: two buttons, a
 * RatioImageView, a zones RecyclerView, a title bar and four tip texts. It also offers static
 * factories for a binding of that layout. inflate builds the view tree and returns the binding,
 * and bind returns the binding for a view that already holds the layout; overloads without a
 * component use the default DataBindingComponent.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.RatioImageView;

public abstract class ActivityDeviceSelectAiZoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RatioImageView ivImage;

  @NonNull
  public final RecyclerView rvZones;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final TextView tvTips4;

  /**
   * Receives views already resolved from the layout by a concrete binding; _localFieldCount is how
   * many observable slots that binding tracks.
   */
  protected ActivityDeviceSelectAiZoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnClear, TextView btnConfirm, RatioImageView ivImage,
      RecyclerView rvZones, CustomTitleBar titleBar, TextView tvTips1, TextView tvTips2,
      TextView tvTips3, TextView tvTips4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.ivImage = ivImage;
    this.rvZones = rvZones;
    this.titleBar = titleBar;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.tvTips4 = tvTips4;
  }

  @NonNull
  public static ActivityDeviceSelectAiZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used to resolve the root's layout parameters and receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSelectAiZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSelectAiZoneBinding>inflateInternal(inflater, R.layout.activity_device_select_ai_zone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSelectAiZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSelectAiZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent; the caller is responsible for placing the returned root.
    return ViewDataBinding.<ActivityDeviceSelectAiZoneBinding>inflateInternal(inflater, R.layout.activity_device_select_ai_zone, null, false, component);
  }

  public static ActivityDeviceSelectAiZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSelectAiZoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from activity_device_select_ai_zone; the cast relies
    // on the view coming from that layout.
    return (ActivityDeviceSelectAiZoneBinding)bind(component, view, R.layout.activity_device_select_ai_zone);
  }
}
