/*
 * Exposes five views of the activity_add_camera_select_type layout and one bindable variable, a
 * ProxyClick handler held in mClick. Callers set the handler through setClick, which the concrete
 * subclass implements, and read it back through getClick. The static factories inflate or bind
 * that layout through ViewDataBinding, passing DataBindingUtil.getDefaultComponent() when no
 * component is given. The subclass wires btnAddCamera, btnAddShareCamera and tvContactCustomer to
 * the handler's methods; iv and rlTip are only referenced.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.AddCameraSelectTypeActivity;

/**
 * The factories return an instance of a concrete subclass that finds the views and implements
 * setClick.
 */
public abstract class ActivityAddCameraSelectTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddCamera;

  @NonNull
  public final Button btnAddShareCamera;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final TextView tvContactCustomer;

  /**
   * Null until setClick is called; click callbacks read this field at click time, so a null value
   * makes clicks do nothing.
   */
  @Bindable
  protected AddCameraSelectTypeActivity.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable fields tracked; the concrete subclass passes 0.
   */
  protected ActivityAddCameraSelectTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddCamera, Button btnAddShareCamera, ImageView iv,
      RelativeLayout rlTip, TextView tvContactCustomer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCamera = btnAddCamera;
    this.btnAddShareCamera = btnAddShareCamera;
    this.iv = iv;
    this.rlTip = rlTip;
    this.tvContactCustomer = tvContactCustomer;
  }

  /**
   * Implementations store the handler in mClick and request a rebind; null is accepted.
   */
  public abstract void setClick(@Nullable AddCameraSelectTypeActivity.ProxyClick click);

  @Nullable
  public AddCameraSelectTypeActivity.ProxyClick getClick() {
    // Returns the last value given to setClick, or null.
    return mClick;
  }

  @NonNull
  public static ActivityAddCameraSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component; attachToRoot works as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_camera_select_type, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddCameraSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_add_camera_select_type and returns the binding
    // for it.
    return ViewDataBinding.<ActivityAddCameraSelectTypeBinding>inflateInternal(inflater, R.layout.activity_add_camera_select_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCameraSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_camera_select_type, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddCameraSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityAddCameraSelectTypeBinding>inflateInternal(inflater, R.layout.activity_add_camera_select_type, null, false, component);
  }

  public static ActivityAddCameraSelectTypeBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAddCameraSelectTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id; the cast narrows it to this type.
    return (ActivityAddCameraSelectTypeBinding)bind(component, view, R.layout.activity_add_camera_select_type);
  }
}
