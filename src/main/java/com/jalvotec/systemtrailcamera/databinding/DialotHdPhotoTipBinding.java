/*
 * Gives typed access to the dialot_hd_photo_tip layout: a close image, a buy row plus separate
 * photo and video rows, and text views for buying, closing and the photo and video balances and
 * prices. This is the abstract side of the binding. The inflate and bind overloads hand the layout
 * id to ViewDataBinding, which creates the concrete DialotHdPhotoTipBindingImpl, and that class's
 * constructor maps each view by position into these fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public abstract class DialotHdPhotoTipBinding extends ViewDataBinding {
  public final ImageView ivClose;
  public final LinearLayout llBuy;
  public final LinearLayout llHdPhoto;
  public final LinearLayout llHdVideo;
  public final TextView tvBuy;
  public final TextView tvClose;
  public final TextView tvPhotoBalance;
  public final TextView tvPhotoPrice;
  public final TextView tvVideoBalance;
  public final TextView tvVideoPrice;
  /**
   * Parameters come in alphabetical field order, not layout order, so the subclass reorders its
   * mapped views array to match; for example, it passes bindings[5] as llBuy and bindings[10] as
   * tvBuy.
   */
  protected DialotHdPhotoTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llBuy, LinearLayout llHdPhoto, LinearLayout llHdVideo,
      TextView tvBuy, TextView tvClose, TextView tvPhotoBalance, TextView tvPhotoPrice,
      TextView tvVideoBalance, TextView tvVideoPrice) {
    // The subclass passes a local field count of zero, because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llBuy = llBuy;
    this.llHdPhoto = llHdPhoto;
    this.llHdVideo = llHdVideo;
    this.tvBuy = tvBuy;
    this.tvClose = tvClose;
    this.tvPhotoBalance = tvPhotoBalance;
    this.tvPhotoPrice = tvPhotoPrice;
    this.tvVideoBalance = tvVideoBalance;
    this.tvVideoPrice = tvVideoPrice;
  }
  @NonNull
  public static DialotHdPhotoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialotHdPhotoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot only takes effect when it is not.
    return ViewDataBinding.<DialotHdPhotoTipBinding>inflateInternal(inflater, R.layout.dialot_hd_photo_tip, root, attachToRoot, component);
  }
  @NonNull
  public static DialotHdPhotoTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialotHdPhotoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, with no layout parameters from a parent.
    return ViewDataBinding.<DialotHdPhotoTipBinding>inflateInternal(inflater, R.layout.dialot_hd_photo_tip, null, false, component);
  }
  public static DialotHdPhotoTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialotHdPhotoTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from dialot_hd_photo_tip; the returned binding is that view's
    // concrete instance cast to this type.
    return (DialotHdPhotoTipBinding)bind(component, view, R.layout.dialot_hd_photo_tip);
  }
}
