/*
 * Gives typed access to the camera_file_view layout, exposing two RecyclerViews, rvGrid and
 * rvLinear. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * each bind overload ends in ViewDataBinding.bind. The forms without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass feeds both views into the protected
 * constructor.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;

public abstract class CameraFileViewBinding extends ViewDataBinding {
  /**
   * Both RecyclerViews are final, and this class configures neither of them. Any adapter or layout
   * manager has to come from the caller.
   */
  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final RecyclerView rvLinear;

  /**
   * rvGrid and rvLinear share a type, so a subclass that passes them in swapped order would still
   * compile but would wire each field to the wrong view.
   */
  protected CameraFileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGrid, RecyclerView rvLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGrid = rvGrid;
    this.rvLinear = rvLinear;
  }

  @NonNull
  public static CameraFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload without a component delegates with the default component, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.camera_file_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CameraFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to false, root only supplies layout parameters, and the returned root
    // view is left detached.
    return ViewDataBinding.<CameraFileViewBinding>inflateInternal(inflater, R.layout.camera_file_view, root, attachToRoot, component);
  }

  @NonNull
  public static CameraFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.camera_file_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CameraFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches binding.getRoot() wherever it is needed.
    return ViewDataBinding.<CameraFileViewBinding>inflateInternal(inflater, R.layout.camera_file_view, null, false, component);
  }

  public static CameraFileViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CameraFileViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a camera_file_view layout, otherwise the runtime cannot
    // produce this binding type for the cast.
    return (CameraFileViewBinding)bind(component, view, R.layout.camera_file_view);
  }
}
