/*
 * Typed handle on the header_time layout that exposes one TextView, tv. The inflate variants
 * create the view tree, either attached to a parent or standalone, while bind wraps a view that
 * already exists. All of them route to ViewDataBinding with R.layout.header_time, and the
 * two-argument forms use DataBindingUtil's default component.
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

import com.jalvotec.systemtrailcamera.R;

public abstract class HeaderTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  protected HeaderTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    // The concrete subclass passes the view from mapped slot 1 here, so tv always refers to a view
    // inside this binding's root.
    this.tv = tv;
  }

  @NonNull
  public static HeaderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When it is given, it provides layout parameters, and it also becomes the
    // parent if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderTimeBinding>inflateInternal(inflater, R.layout.header_time, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller is responsible for placing the
    // returned root view.
    return ViewDataBinding.<HeaderTimeBinding>inflateInternal(inflater, R.layout.header_time, null, false, component);
  }

  public static HeaderTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the layout the view came from, because it decides which
    // binding class is created before this cast.
    return (HeaderTimeBinding)bind(component, view, R.layout.header_time);
  }
}
