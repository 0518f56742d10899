/*
 * Holds the views of the activity_ap_repeat layout: for Everyday and each of the seven days from
 * Monday to Sunday there is an ImageView field and a RelativeLayout field, plus a CustomTitleBar,
 * all final and set once by the protected constructor. The inflate overloads create the tree from
 * R.layout.activity_ap_repeat through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * an existing tree through ViewDataBinding.bind. Overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;

public abstract class ActivityApRepeatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEveryday;

  @NonNull
  public final ImageView ivFriday;

  @NonNull
  public final ImageView ivMonday;

  @NonNull
  public final ImageView ivSaturday;

  @NonNull
  public final ImageView ivSunday;

  @NonNull
  public final ImageView ivThursday;

  @NonNull
  public final ImageView ivTuesday;

  @NonNull
  public final ImageView ivWednesday;

  @NonNull
  public final RelativeLayout rlEveryday;

  @NonNull
  public final RelativeLayout rlFriday;

  @NonNull
  public final RelativeLayout rlMonday;

  @NonNull
  public final RelativeLayout rlSaturday;

  @NonNull
  public final RelativeLayout rlSunday;

  @NonNull
  public final RelativeLayout rlThursday;

  @NonNull
  public final RelativeLayout rlTuesday;

  @NonNull
  public final RelativeLayout rlWednesday;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * The sixteen day views are split by type and sorted by name, so Friday comes before Monday; a
   * subclass passing them in weekday order would compile but put each view in the wrong field.
   */
  protected ActivityApRepeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEveryday, ImageView ivFriday, ImageView ivMonday, ImageView ivSaturday,
      ImageView ivSunday, ImageView ivThursday, ImageView ivTuesday, ImageView ivWednesday,
      RelativeLayout rlEveryday, RelativeLayout rlFriday, RelativeLayout rlMonday,
      RelativeLayout rlSaturday, RelativeLayout rlSunday, RelativeLayout rlThursday,
      RelativeLayout rlTuesday, RelativeLayout rlWednesday, CustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEveryday = ivEveryday;
    this.ivFriday = ivFriday;
    this.ivMonday = ivMonday;
    this.ivSaturday = ivSaturday;
    this.ivSunday = ivSunday;
    this.ivThursday = ivThursday;
    this.ivTuesday = ivTuesday;
    this.ivWednesday = ivWednesday;
    this.rlEveryday = rlEveryday;
    this.rlFriday = rlFriday;
    this.rlMonday = rlMonday;
    this.rlSaturday = rlSaturday;
    this.rlSunday = rlSunday;
    this.rlThursday = rlThursday;
    this.rlTuesday = rlTuesday;
    this.rlWednesday = rlWednesday;
    this.titleBar = titleBar;
  }

  /**
   * attachToRoot decides whether the new views are added to root or root is used only for layout
   * parameters.
   */
  @NonNull
  public static ActivityApRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityApRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal builds for R.layout.activity_ap_repeat.
    return ViewDataBinding.<ActivityApRepeatBinding>inflateInternal(inflater, R.layout.activity_ap_repeat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with a null root and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityApRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what makes the no-parent overload leave the tree unattached.
    return ViewDataBinding.<ActivityApRepeatBinding>inflateInternal(inflater, R.layout.activity_ap_repeat, null, false, component);
  }

  @NonNull
  public static ActivityApRepeatBinding bind(@NonNull View view) {
    // Reuses views already inflated, for example by setContentView, instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityApRepeatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_ap_repeat tree.
    return (ActivityApRepeatBinding)bind(component, view, R.layout.activity_ap_repeat);
  }
}
