/*
 * Wraps dialog_associate_email_tips and exposes its associate and cancel TextViews as final fields
 * set once in the constructor. The shorter inflate and bind overloads fill in DataBindingUtil's
 * default component and forward the call. The forwarding ends in ViewDataBinding.inflateInternal
 * or bind, keyed by this layout id, so the object returned is the library's concrete subclass.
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
 * Binding of dialog_associate_email_tips: the bottom sheet asking to associate an e-mail.
 */
public abstract class DialogAssociateEmailTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAssociate;

  @NonNull
  public final TextView tvCancel;

  /**
   * Stores the two views exactly as they are handed in; the subclass resolves them and checks
   * their types.
   */
  protected DialogAssociateEmailTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAssociate, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAssociate = tvAssociate;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogAssociateEmailTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the returned
    // root later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAssociateEmailTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAssociateEmailTipsBinding>inflateInternal(inflater, R.layout.dialog_associate_email_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAssociateEmailTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAssociateEmailTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<DialogAssociateEmailTipsBinding>inflateInternal(inflater, R.layout.dialog_associate_email_tips, null, false, component);
  }

  public static DialogAssociateEmailTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAssociateEmailTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library reads the layout id to choose a binding for the existing tree. The cast holds
    // only when view was inflated from dialog_associate_email_tips.
    return (DialogAssociateEmailTipsBinding)bind(component, view, R.layout.dialog_associate_email_tips);
  }
}
