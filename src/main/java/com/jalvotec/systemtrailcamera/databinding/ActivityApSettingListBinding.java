/*
 * Holds the views of activity_ap_setting_list that carry ids and offers the static ways to get
 * such a binding: inflate a new view tree or bind an existing one. Each overload without a
 * component passes DataBindingUtil's default component to its Object-taking sibling. That sibling
 * hands the layout id to ViewDataBinding, which builds the implementation class registered for
 * that layout. Fields are final and set once by the constructor, so a binding always points at the
 * same views.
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
 * Binding for R.layout.activity_ap_setting_list: one field for each view of that layout that has an id.
 */
public abstract class ActivityApSettingListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnFactoryReset;

  @NonNull
  public final android.widget.Button btnFirmwareUpdate;

  @NonNull
  public final android.widget.Button btnModuleUpdate;

  @NonNull
  public final android.widget.Button btnRestart;

  @NonNull
  public final android.widget.Button btnSdFormat;

  /**
   * The three LinearLayouts group rows (camera, report, debug); they are kept as fields, so whole
   * groups can be shown or hidden through them.
   */
  @NonNull
  public final android.widget.LinearLayout llCameraSetting;

  @NonNull
  public final android.widget.LinearLayout llDebug;

  @NonNull
  public final android.widget.LinearLayout llReportSetting;

  @NonNull
  public final android.widget.RelativeLayout rlAdvanceSetting;

  @NonNull
  public final android.widget.RelativeLayout rlDeviceName;

  @NonNull
  public final android.widget.RelativeLayout rlDeviceStatus;

  @NonNull
  public final android.widget.RelativeLayout rlModifyLocation;

  @NonNull
  public final android.widget.RelativeLayout rlNetwork;

  @NonNull
  public final android.widget.RelativeLayout rlReportIntrval;

  @NonNull
  public final android.widget.RelativeLayout rlTimeRestart;

  /**
   * The toggle's checked state lives in the view itself; the binding stores no value for it.
   */
  @NonNull
  public final android.widget.ToggleButton tbDebugMode;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.TextView tvNetwork;

  @NonNull
  public final android.widget.TextView tvReportInterval;

  @NonNull
  public final android.widget.TextView tvTimeRestart;


  /**
   * Subclasses pass the views in this parameter order, which is sorted by field name.
   * _localFieldCount is how many observable fields the subclass watches: 0 for a layout with no
   * expressions.
   */
  protected ActivityApSettingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnFactoryReset,
      android.widget.Button btnFirmwareUpdate,
      android.widget.Button btnModuleUpdate,
      android.widget.Button btnRestart,
      android.widget.Button btnSdFormat,
      android.widget.LinearLayout llCameraSetting,
      android.widget.LinearLayout llDebug,
      android.widget.LinearLayout llReportSetting,
      android.widget.RelativeLayout rlAdvanceSetting,
      android.widget.RelativeLayout rlDeviceName,
      android.widget.RelativeLayout rlDeviceStatus,
      android.widget.RelativeLayout rlModifyLocation,
      android.widget.RelativeLayout rlNetwork,
      android.widget.RelativeLayout rlReportIntrval,
      android.widget.RelativeLayout rlTimeRestart,
      android.widget.ToggleButton tbDebugMode,
      android.widget.TextView tvDeviceName,
      android.widget.TextView tvNetwork,
      android.widget.TextView tvReportInterval,
      android.widget.TextView tvTimeRestart) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is copied once from its argument. Nothing here checks for null, so a subclass
    // must supply every view.
    this.btnFactoryReset = btnFactoryReset;
    this.btnFirmwareUpdate = btnFirmwareUpdate;
    this.btnModuleUpdate = btnModuleUpdate;
    this.btnRestart = btnRestart;
    this.btnSdFormat = btnSdFormat;
    this.llCameraSetting = llCameraSetting;
    this.llDebug = llDebug;
    this.llReportSetting = llReportSetting;
    this.rlAdvanceSetting = rlAdvanceSetting;
    this.rlDeviceName = rlDeviceName;
    this.rlDeviceStatus = rlDeviceStatus;
    this.rlModifyLocation = rlModifyLocation;
    this.rlNetwork = rlNetwork;
    this.rlReportIntrval = rlReportIntrval;
    this.rlTimeRestart = rlTimeRestart;
    this.tbDebugMode = tbDebugMode;
    this.tvDeviceName = tvDeviceName;
    this.tvNetwork = tvNetwork;
    this.tvReportInterval = tvReportInterval;
    this.tvTimeRestart = tvTimeRestart;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters for the top view and may be null.
   */
  @NonNull
  public static ActivityApSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityApSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_ap_setting_list through DataBindingUtil, which
    // creates the binding class registered for that layout and returns it as this type.
    return ViewDataBinding.<ActivityApSettingListBinding>inflateInternal(inflater, R.layout.activity_ap_setting_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the top view's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityApSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityApSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, fixed to a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityApSettingListBinding>inflateInternal(inflater, R.layout.activity_ap_setting_list, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout, such as a content view that was set
   * first and whose binding is needed later.
   */
  @NonNull
  public static ActivityApSettingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityApSettingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_ap_setting_list, since the layout id passed here
    // decides which binding is built for it.
    return (ActivityApSettingListBinding)bind(component, view, R.layout.activity_ap_setting_list);
  }
}
