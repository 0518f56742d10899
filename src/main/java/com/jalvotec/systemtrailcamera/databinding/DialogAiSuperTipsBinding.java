/*
 * Gives typed access to the cancel and tip TextViews of dialog_ai_super_tips. Every factory ends
 * in ViewDataBinding.inflateInternal or bind, keyed by this layout id. The overloads without a
 * component first supply DataBindingUtil's default one, so callers get back whichever concrete
 * subclass the library builds for the layout.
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

/**
 * Binding of dialog_ai_super_tips: the AI super-resolution tip.
 */
public abstract class DialogAiSuperTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTips1;

  /**
   * Receives views that the subclass has already resolved. _localFieldCount is the number of
   * observable fields the subclass watches, and the concrete class passes zero.
   */
  protected DialogAiSuperTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvTips1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvTips1 = tvTips1;
  }

  @NonNull
  public static DialogAiSuperTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must attach
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAiSuperTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAiSuperTipsBinding>inflateInternal(inflater, R.layout.dialog_ai_super_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiSuperTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAiSuperTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAiSuperTipsBinding>inflateInternal(inflater, R.layout.dialog_ai_super_tips, null, false, component);
  }

  public static DialogAiSuperTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiSuperTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create over the existing view tree. The
    // cast holds only when view came from dialog_ai_super_tips.
    return (DialogAiSuperTipsBinding)bind(component, view, R.layout.dialog_ai_super_tips);
  }
}
