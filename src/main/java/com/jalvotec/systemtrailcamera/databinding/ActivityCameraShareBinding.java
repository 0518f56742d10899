/*
 * Abstract data-binding holder for the activity_camera_share layout. It exposes four views as
 * fields (a Banner, a LineControllerView, a RecyclerView and a camera-name TextView) and two
 * bindable variables: a CameraShareViewModel and a CameraShareActivity.ProxyClick. Every static
 * inflate and bind overload passes R.layout.activity_camera_share to ViewDataBinding, which
 * returns the concrete subclass that fills these fields and implements the abstract setters.
 * Callers get an instance from one of these factories and then call setViewmdel and setClick. The
 * subclass uses those values to push view model data and click handling into the views.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.LineControllerView;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareActivity;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareViewModel;
import com.youth.banner.Banner;

public abstract class ActivityCameraShareBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LineControllerView lcv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCameraName;

  /**
   * getViewmdel reads this field. The subclass's setViewmdel writes it and also marks the binding
   * dirty, so assigning the field directly would leave the views unrefreshed.
   */
  @Bindable
  protected CameraShareViewModel mViewmdel;

  @Bindable
  protected CameraShareActivity.ProxyClick mClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may listen to.
   * The views arrive already located by the subclass, so this constructor only stores them.
   */
  protected ActivityCameraShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LineControllerView lcv, RecyclerView rv, TextView tvCameraName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.lcv = lcv;
    this.rv = rv;
    this.tvCameraName = tvCameraName;
  }

  public abstract void setViewmdel(@Nullable CameraShareViewModel viewmdel);

  @Nullable
  public CameraShareViewModel getViewmdel() {
    return mViewmdel;
  }

  public abstract void setClick(@Nullable CameraShareActivity.ProxyClick click);

  @Nullable
  public CameraShareActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters and the caller attaches the view itself.
   */
  @NonNull
  public static ActivityCameraShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareBinding>inflateInternal(inflater, R.layout.activity_camera_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root carries no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityCameraShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareBinding>inflateInternal(inflater, R.layout.activity_camera_share, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of creating new ones. The view must be a root of
   * activity_camera_share, because the two-argument overload casts the result to this type.
   */
  public static ActivityCameraShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCameraShareBinding)bind(component, view, R.layout.activity_camera_share);
  }
}
