/*
 * Binds the fragment_ai_cloud_and_galler_manager layout and exposes its add-gallery and message
 * images, the cloud row, a red-icon text view, the top bar and a ViewPager2. It also carries an
 * AiCloudAndGalleryManagerViewModel variable for the layout's expressions. The view model lives in
 * the protected mViewmodel field: the concrete subclass implements setViewmodel, and getViewmodel
 * reads the field back. Instances come from the inflate and bind overloads, which pass the layout
 * id to ViewDataBinding so the library builds the concrete class.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.AiCloudAndGalleryManagerViewModel;

public abstract class FragmentAiCloudAndGallerManagerBinding extends ViewDataBinding {
  public final ImageView ivAddGallery;
  public final ImageView ivMessage;
  public final LinearLayout llCloud;
  public final TextView redIcon;
  public final RelativeLayout rlTop;
  public final ViewPager2 vp;
  @Bindable
  protected AiCloudAndGalleryManagerViewModel mViewmodel;
  protected FragmentAiCloudAndGallerManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAddGallery, ImageView ivMessage, LinearLayout llCloud,
      TextView redIcon, RelativeLayout rlTop, ViewPager2 vp) {
    // The local field count comes from the subclass and sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddGallery = ivAddGallery;
    this.ivMessage = ivMessage;
    this.llCloud = llCloud;
    this.redIcon = redIcon;
    this.rlTop = rlTop;
    this.vp = vp;
  }
  /**
   * Declared abstract so the concrete binding decides how storing the view model reaches its
   * expressions; the argument may be null.
   */
  public abstract void setViewmodel(@Nullable AiCloudAndGalleryManagerViewModel Viewmodel);
  @Nullable
  public AiCloudAndGalleryManagerViewModel getViewmodel() {
    return mViewmodel;
  }
  @NonNull
  public static FragmentAiCloudAndGallerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null, before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAiCloudAndGallerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false, a non-null root only lends layout parameters.
    return ViewDataBinding.<FragmentAiCloudAndGallerManagerBinding>inflateInternal(inflater, R.layout.fragment_ai_cloud_and_galler_manager, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentAiCloudAndGallerManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAiCloudAndGallerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the fragment layout with no parent, so the caller attaches the returned root
    // itself.
    return ViewDataBinding.<FragmentAiCloudAndGallerManagerBinding>inflateInternal(inflater, R.layout.fragment_ai_cloud_and_galler_manager, null, false, component);
  }
  public static FragmentAiCloudAndGallerManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAiCloudAndGallerManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a fragment_ai_cloud_and_galler_manager tree for the cast to hold.
    return (FragmentAiCloudAndGallerManagerBinding)bind(component, view, R.layout.fragment_ai_cloud_and_galler_manager);
  }
}
