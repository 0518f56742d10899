/*
 * Declares the item_my_tags row binding: a CheckedTextView, its LinearLayout container and a
 * MultiSelectEntity variable in mBean. Callers get an instance from inflate or bind, which all
 * resolve R.layout.item_my_tags through ViewDataBinding. They then hand over the entity with
 * setBean. The concrete subclass reads the bean when it rebinds, while getBean only returns the
 * stored reference.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.MultiSelectEntity;

/**
 * Binding for item_my_tags; it exposes the check view and the tag container so callers can
 * toggle and style them.
 */
public abstract class ItemMyTagsBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView cbCheck;

  /**
   * llMyTag is the root of the row; the subclass takes it from bindings slot 0.
   */
  @NonNull
  public final LinearLayout llMyTag;

  /**
   * Holds the last bean passed to setBean; it is null until one is set.
   */
  @Bindable
  protected MultiSelectEntity mBean;

  /**
   * The views come already cast from the subclass, which passes 0 local fields. Because the bean
   * is not observed, changing its fields in place shows only after setBean or invalidateAll.
   */
  protected ItemMyTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView cbCheck, LinearLayout llMyTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.llMyTag = llMyTag;
  }

  /**
   * Left abstract, so the concrete class can mark the bean dirty and request a rebind along with
   * storing it.
   */
  public abstract void setBean(@Nullable MultiSelectEntity bean);

  @Nullable
  public MultiSelectEntity getBean() {
    // Returns the same reference that was stored, with no copy.
    return mBean;
  }

  @NonNull
  public static ItemMyTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot false when a list adapter attaches the row itself.
    return ViewDataBinding.<ItemMyTagsBinding>inflateInternal(inflater, R.layout.item_my_tags, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the row is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row root gets no layout params from a container.
    return ViewDataBinding.<ItemMyTagsBinding>inflateInternal(inflater, R.layout.item_my_tags, null, false, component);
  }

  public static ItemMyTagsBinding bind(@NonNull View view) {
    // Binds an existing item_my_tags root using the app-wide default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_my_tags or the cast fails.
    return (ItemMyTagsBinding)bind(component, view, R.layout.item_my_tags);
  }
}
