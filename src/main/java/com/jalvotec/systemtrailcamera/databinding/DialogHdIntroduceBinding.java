/*
 * Holds the confirm, no and url text views of the dialog_hd_introduce layout as public fields. The
 * static inflate overloads build the tree from that layout, and bind wraps one already inflated.
 * Each goes through ViewDataBinding with R.layout.dialog_hd_introduce, and
 * DataBindingUtil.getDefaultComponent() fills in when no component is given.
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

public abstract class DialogHdIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvUrl;

  /**
   * Views are assigned once to final fields; the protected constructor limits creation to
   * subclasses and this package.
   */
  protected DialogHdIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm, TextView tvNo, TextView tvUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvNo = tvNo;
    this.tvUrl = tvUrl;
  }

  @NonNull
  public static DialogHdIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater: the tree is attached only when attachToRoot is
    // true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHdIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHdIntroduceBinding>inflateInternal(inflater, R.layout.dialog_hd_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHdIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHdIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the returned root is unattached.
    return ViewDataBinding.<DialogHdIntroduceBinding>inflateInternal(inflater, R.layout.dialog_hd_introduce, null, false, component);
  }

  public static DialogHdIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHdIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-class result, so callers get tvConfirm, tvNo and tvUrl without a
    // further cast.
    return (DialogHdIntroduceBinding)bind(component, view, R.layout.dialog_hd_introduce);
  }
}
