/*
 * Declares the item_screenshot binding: one ImageView and a LiveStreamRecord variable held in
 * mBean. A caller gets an instance through the static overloads, all of which pass
 * R.layout.item_screenshot to ViewDataBinding. The caller then hands a record to setBean. The
 * concrete class implements setBean, while getBean just returns the field.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for R.layout.item_screenshot: one field for each view of that layout that has an id.
 */
public abstract class ItemScreenshotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iv;

  /**
   * Null until a record is set; subclasses write this field, and getBean reads it.
   */
  @Bindable
  protected com.jalvotec.systemtrailcamera.entity.LiveStreamRecord mBean;


  /**
   * iv is the only id'd view passed in; no other view of the layout is exposed as a field.
   */
  protected ItemScreenshotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  /**
   * Implemented by the concrete binding class; this type only declares it.
   */
  public abstract void setBean(@Nullable com.jalvotec.systemtrailcamera.entity.LiveStreamRecord bean);

  @Nullable
  public com.jalvotec.systemtrailcamera.entity.LiveStreamRecord getBean() {
    // Returns the stored reference with no copy, or null if nothing was set.
    return mBean;
  }

  @NonNull
  public static ItemScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ItemScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; with attachToRoot true, the view is also added to root.
    return ViewDataBinding.<ItemScreenshotBinding>inflateInternal(inflater, R.layout.item_screenshot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ItemScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached for the caller to attach.
    return ViewDataBinding.<ItemScreenshotBinding>inflateInternal(inflater, R.layout.item_screenshot, null, false, component);
  }

  @NonNull
  public static ItemScreenshotBinding bind(@NonNull View view) {
    // Binds an existing item_screenshot root view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ItemScreenshotBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the existing view.
    return (ItemScreenshotBinding)bind(component, view, R.layout.item_screenshot);
  }
}
