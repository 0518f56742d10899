/*
 * Exposes eleven views of dialog_hd_booking as typed fields: LinearLayout and RelativeLayout
 * containers, plain TextViews, and two ShadowedTextViews for cancel and confirm. The static
 * inflate overloads build the tree from that layout, and bind wraps an existing one. All of them
 * are keyed by R.layout.dialog_hd_booking and default the component through
 * DataBindingUtil.getDefaultComponent(). A concrete subclass such as DialogHdBookingBindingImpl
 * finds each view and feeds it to the constructor.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

import ezy.ui.background.ShadowedTextView;

public abstract class DialogHdBookingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutPanel;

  @NonNull
  public final LinearLayout llBalanceNotEnough;

  @NonNull
  public final RelativeLayout rlHdPhoto;

  @NonNull
  public final RelativeLayout rlHdVideo;

  @NonNull
  public final TextView tvBalanceNotEnoughMsg;

  @NonNull
  public final TextView tvBuy;

  /**
   * Declared as ShadowedTextView rather than TextView; DialogHdBookingBindingImpl casts its slot
   * 10 to that exact class, so a plain TextView under this id in the layout would fail with
   * ClassCastException.
   */
  @NonNull
  public final ShadowedTextView tvCancel;

  @NonNull
  public final ShadowedTextView tvConfirm;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVideoCount;

  /**
   * Parameters arrive in alphabetical field order, not layout order, and the Impl reorders its
   * slots to match: for example, tvCancel comes from slot 10 and tvPhotoCount from slot 3.
   */
  protected DialogHdBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutPanel, LinearLayout llBalanceNotEnough, RelativeLayout rlHdPhoto,
      RelativeLayout rlHdVideo, TextView tvBalanceNotEnoughMsg, TextView tvBuy,
      ShadowedTextView tvCancel, ShadowedTextView tvConfirm, TextView tvPhotoCount, TextView tvTips,
      TextView tvVideoCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPanel = layoutPanel;
    this.llBalanceNotEnough = llBalanceNotEnough;
    this.rlHdPhoto = rlHdPhoto;
    this.rlHdVideo = rlHdVideo;
    this.tvBalanceNotEnoughMsg = tvBalanceNotEnoughMsg;
    this.tvBuy = tvBuy;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPhotoCount = tvPhotoCount;
    this.tvTips = tvTips;
    this.tvVideoCount = tvVideoCount;
  }

  @NonNull
  public static DialogHdBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHdBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot with a non-null root adds the tree to root; false uses root only for
    // layout params.
    return ViewDataBinding.<DialogHdBookingBinding>inflateInternal(inflater, R.layout.dialog_hd_booking, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHdBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHdBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree comes back detached.
    return ViewDataBinding.<DialogHdBookingBinding>inflateInternal(inflater, R.layout.dialog_hd_booking, null, false, component);
  }

  public static DialogHdBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHdBookingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHdBookingBinding)bind(component, view, R.layout.dialog_hd_booking);
  }
}
