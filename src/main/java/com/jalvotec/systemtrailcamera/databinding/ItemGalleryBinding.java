/*
 * Typed handle for one album card, giving callers direct access to the cover ImageView iv and the
 * TextViews tvCount and tvName alongside the bindable item. The inflate overloads build
 * item_gallery under a parent or detached, and the bind overloads wrap an existing item_gallery
 * view. Both default to DataBindingUtil.getDefaultComponent().
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.HxgalleryType;

/**
 * Binding for item_gallery: one album card (cover, name, picture count) bound to an HxgalleryType.
 */
public abstract class ItemGalleryBinding extends ViewDataBinding {
  /**
   * The three view fields are final and set once by the constructor from the subclass's mapped
   * slots; code may change these views directly, but the next rebind overwrites the image and the
   * texts.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the last value passed to setItem, possibly null; getItem returns it.
   */
  @Bindable
  protected HxgalleryType mItem;

  /**
   * The view arguments come in the order iv, tvCount, tvName, which the subclass fills from slots
   * 1, 3 and 2.
   */
  protected ItemGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable HxgalleryType item);

  @Nullable
  public HxgalleryType getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_gallery with the given component, and the result is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, null, false, component);
  }

  public static ItemGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGalleryBinding)bind(component, view, R.layout.item_gallery);
  }
}
