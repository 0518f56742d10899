/*
 * Binds the dialog_create_album layout and exposes its input field and three text views. Every
 * creation path goes through ViewDataBinding with that layout id, either by inflating the layout
 * or by binding an existing view. ViewDataBinding passes the matched views to the constructor,
 * which stores them in final fields.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * 创建相册弹窗
 */
public abstract class DialogCreateAlbumBinding extends ViewDataBinding {
  /**
   * The only editable view here; its text is the value the user enters.
   */
  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  /**
   * The superclass keeps the binding component, root and local field count; the four views are
   * then stored without checks.
   */
  protected DialogCreateAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et, TextView tvCancel, TextView tvConfirm, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
  }

  @NonNull
  public static DialogCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout becomes a child of root; when false, root only
    // shapes the layout parameters.
    return ViewDataBinding.<DialogCreateAlbumBinding>inflateInternal(inflater, R.layout.dialog_create_album, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCreateAlbumBinding>inflateInternal(inflater, R.layout.dialog_create_album, null, false, component);
  }

  public static DialogCreateAlbumBinding bind(@NonNull View view) {
    // Equivalent to the deprecated bind with DataBindingUtil.getDefaultComponent() as the
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCreateAlbumBinding)bind(component, view, R.layout.dialog_create_album);
  }
}
