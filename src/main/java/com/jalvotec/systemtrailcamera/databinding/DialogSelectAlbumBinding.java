/*
 * Typed view holder for the dialog_select_album layout, built on ViewDataBinding. Besides a linear
 * layout and a recycler view, it exposes a NestedScrollView and two ShadowedTextView fields from
 * ezy.ui.background, so code reading tvCancel and tvConfirm gets that type rather than a plain
 * TextView. Instances come from the inflate overloads, which inflate the layout resource, or from
 * the bind overloads, which attach to an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;

import ezy.ui.background.ShadowedTextView;

public abstract class DialogSelectAlbumBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCreateAlbum;

  /**
   * An ordinary view field despite its name. ViewDataBinding.getRoot() returns the _root
   * constructor argument, not this field.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Declared as ShadowedTextView, so changing the widget type in the layout also means changing
   * this field type and the constructor parameter.
   */
  @NonNull
  public final ShadowedTextView tvCancel;

  @NonNull
  public final ShadowedTextView tvConfirm;

  /**
   * Passes binding component, root and local field count to ViewDataBinding, then stores the five
   * views in declaration order.
   */
  protected DialogSelectAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCreateAlbum, NestedScrollView rootView, RecyclerView rv,
      ShadowedTextView tvCancel, ShadowedTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCreateAlbum = llCreateAlbum;
    this.rootView = rootView;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogSelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates. Example: inflate(inflater, container, false)
    // reaches inflateInternal with R.layout.dialog_select_album, container, false and the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectAlbumBinding>inflateInternal(inflater, R.layout.dialog_select_album, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the album dialog view is returned detached and gets
    // default layout parameters from its future parent.
    return ViewDataBinding.<DialogSelectAlbumBinding>inflateInternal(inflater, R.layout.dialog_select_album, null, false, component);
  }

  public static DialogSelectAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general binding result to this type, using the same layout id as the
    // inflate paths.
    return (DialogSelectAlbumBinding)bind(component, view, R.layout.dialog_select_album);
  }
}
