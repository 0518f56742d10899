/*
 * Exposes the close icon, the task container, the task list, the empty-state text and the
 * creation-time text of dialog_ai_task as final fields, each filled once by the constructor. The
 * shorter inflate and bind overloads add DataBindingUtil's default component and delegate to the
 * deprecated variants. Those variants call ViewDataBinding.inflateInternal or bind, keyed by
 * R.layout.dialog_ai_task. Callers get the concrete subclass that the library creates for this
 * layout and reach the views through these fields instead of findViewById.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for dialog_ai_task: holds the views that have ids in that layout, with fields fixed at
 * construction.
 */
public abstract class DialogAiTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTask;

  /**
   * Neither an adapter nor a layout manager is set here, so the caller must supply both before the
   * list can show anything.
   */
  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvNoTask;

  @NonNull
  public final TextView tvTaskCreateTime;

  /**
   * The parameters come in alphabetical field order, not layout order. The subclass picks each one
   * out of its bindings array by slot number.
   */
  protected DialogAiTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llTask, RecyclerView rvTask, TextView tvNoTask, TextView tvTaskCreateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llTask = llTask;
    this.rvTask = rvTask;
    this.tvNoTask = tvNoTask;
    this.tvTaskCreateTime = tvTaskCreateTime;
  }

  @NonNull
  public static DialogAiTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root at once. With false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_ai_task, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogAiTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAiTaskBinding>inflateInternal(inflater, R.layout.dialog_ai_task, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout parameters until something attaches
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_ai_task, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogAiTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAiTaskBinding>inflateInternal(inflater, R.layout.dialog_ai_task, null, false, component);
  }

  public static DialogAiTaskBinding bind(@NonNull View view) {
    // The cast in the overload below holds only if view is the root of a dialog_ai_task hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogAiTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogAiTaskBinding)bind(component, view, R.layout.dialog_ai_task);
  }
}
