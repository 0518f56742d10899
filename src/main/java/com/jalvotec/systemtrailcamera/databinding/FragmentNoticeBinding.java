/*
 * Declares the typed handle for fragment_notice and exposes its empty-state text and its notice
 * list to the code that inflates it. Callers use the static inflate or bind methods. The short
 * overloads add DataBindingUtil's default component and hand off to ViewDataBinding, which builds
 * the binding object and passes the found views into the protected constructor. The two fields are
 * final, so the binding never points at other views after construction.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for fragment_notice: holds the views that have ids in that layout, with fields fixed at
 * construction.
 */
public abstract class FragmentNoticeBinding extends ViewDataBinding {
  /**
   * Neither this class nor FragmentNoticeBindingImpl writes to this view, so its text and
   * visibility are left to the caller.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView noticeRecyclerview;

  /**
   * The views come in already cast from the array that mapBindings filled, in the order
   * FragmentNoticeBindingImpl passes them: empty text first, then the list.
   */
  protected FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, RecyclerView noticeRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.noticeRecyclerview = noticeRecyclerview;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_notice, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_notice, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no container, the root view's layout params from the XML are not applied.
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, null, false, component);
  }

  public static FragmentNoticeBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_notice layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding type; if view came from another layout, the cast can fail.
    return (FragmentNoticeBinding)bind(component, view, R.layout.fragment_notice);
  }
}
