/*
 * Abstract data-binding holder for activity_camera_share_code. It exposes an ImageView, a
 * LinearLayout and four TextViews (camera name, save, share, user), plus one bindable variable, a
 * CameraShareCodeActivity.ProxyClick. The static inflate and bind overloads pass
 * R.layout.activity_camera_share_code to ViewDataBinding, which returns the concrete subclass that
 * fills the view fields. Callers then hand a ProxyClick to setClick so the subclass can route the
 * save and share clicks to it.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareCodeActivity;

public abstract class ActivityCameraShareCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUser;

  /**
   * getClick reads this field. The subclass's setClick writes it and also notifies observers of
   * the click variable.
   */
  @Bindable
  protected CameraShareCodeActivity.ProxyClick mClick;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no fields.
   */
  protected ActivityCameraShareCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCode, LinearLayout ll, TextView tvCameraName,
      TextView tvSave, TextView tvShare, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCode = ivCode;
    this.ll = ll;
    this.tvCameraName = tvCameraName;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvUser = tvUser;
  }

  public abstract void setClick(@Nullable CameraShareCodeActivity.ProxyClick click);

  @Nullable
  public CameraShareCodeActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityCameraShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareCodeBinding>inflateInternal(inflater, R.layout.activity_camera_share_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityCameraShareCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareCodeBinding>inflateInternal(inflater, R.layout.activity_camera_share_code, null, false, component);
  }

  /**
   * The view passed here must be a root inflated from activity_camera_share_code, because the
   * result is cast to this type.
   */
  public static ActivityCameraShareCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraShareCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCameraShareCodeBinding)bind(component, view, R.layout.activity_camera_share_code);
  }
}
