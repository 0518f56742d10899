/*
 * Declares the views of the activity_device_detection_species layout as public fields and provides
 * static ways to get a binding for it. The inflate overloads build the view tree from that layout
 * and return its binding, and bind returns the binding for a view that already holds the layout.
 * Overloads without a component pass the default DataBindingComponent to the deprecated ones that
 * take it explicitly.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;

public abstract class ActivityDeviceDetectionSpeciesBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout llAllMotion;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final LinearLayout llManage;

  @NonNull
  public final LinearLayout llSmartCapture;

  @NonNull
  public final LinearLayout llSpeciesPreview;

  @NonNull
  public final RadioButton rbAllMotion;

  @NonNull
  public final RadioButton rbSmartCapture;

  @NonNull
  public final RecyclerView rvSpeciesPreview;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Receives views already resolved from the layout; _localFieldCount is the number of observable
   * slots the concrete binding tracks.
   */
  protected ActivityDeviceDetectionSpeciesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout llAllMotion,
      LinearLayout llEmptyState, LinearLayout llManage, LinearLayout llSmartCapture,
      LinearLayout llSpeciesPreview, RadioButton rbAllMotion, RadioButton rbSmartCapture,
      RecyclerView rvSpeciesPreview, CustomTitleBar titleBar, TextView tvSelectedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.llAllMotion = llAllMotion;
    this.llEmptyState = llEmptyState;
    this.llManage = llManage;
    this.llSmartCapture = llSmartCapture;
    this.llSpeciesPreview = llSpeciesPreview;
    this.rbAllMotion = rbAllMotion;
    this.rbSmartCapture = rbSmartCapture;
    this.rvSpeciesPreview = rvSpeciesPreview;
    this.titleBar = titleBar;
    this.tvSelectedCount = tvSelectedCount;
  }

  @NonNull
  public static ActivityDeviceDetectionSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Giving a parent lets the root's layout parameters be resolved against it; the view is added
    // to that parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDetectionSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceDetectionSpeciesBinding>inflateInternal(inflater, R.layout.activity_device_detection_species, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceDetectionSpeciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDetectionSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ActivityDeviceDetectionSpeciesBinding>inflateInternal(inflater, R.layout.activity_device_detection_species, null, false, component);
  }

  public static ActivityDeviceDetectionSpeciesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceDetectionSpeciesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding tied to a view inflated from activity_device_detection_species; the cast
    // relies on the view coming from that layout.
    return (ActivityDeviceDetectionSpeciesBinding)bind(component, view, R.layout.activity_device_detection_species);
  }
}
