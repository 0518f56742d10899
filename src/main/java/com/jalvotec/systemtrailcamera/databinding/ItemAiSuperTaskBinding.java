/*
 * Typed handle on the item_ai_super_task layout that holds one SrTaskEntity variable and exposes
 * no view fields. inflate loads R.layout.item_ai_super_task through the data binding library, and
 * bind wraps a view already inflated from it. setBean is abstract, and getBean returns whatever
 * the implementation last stored, or null before that.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.SrTaskEntity;

public abstract class ItemAiSuperTaskBinding extends ViewDataBinding {
  /**
   * Remains null until a setBean implementation stores a task.
   */
  @Bindable
  protected SrTaskEntity mBean;

  /**
   * With no views kept as fields, the constructor only forwards the component, the root and the
   * number of observed fields.
   */
  protected ItemAiSuperTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass defines whether storing a task also schedules a rebind.
   */
  public abstract void setBean(@Nullable SrTaskEntity bean);

  @Nullable
  public SrTaskEntity getBean() {
    return mBean;
  }

  @NonNull
  public static ItemAiSuperTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one registered through DataBindingUtil, and it may be null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiSuperTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiSuperTaskBinding>inflateInternal(inflater, R.layout.item_ai_super_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiSuperTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiSuperTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachment is off, so the root is returned without container layout
    // parameters.
    return ViewDataBinding.<ItemAiSuperTaskBinding>inflateInternal(inflater, R.layout.item_ai_super_task, null, false, component);
  }

  public static ItemAiSuperTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiSuperTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates a binding for an existing view. The cast depends on the view having been inflated
    // from item_ai_super_task.
    return (ItemAiSuperTaskBinding)bind(component, view, R.layout.item_ai_super_task);
  }
}
