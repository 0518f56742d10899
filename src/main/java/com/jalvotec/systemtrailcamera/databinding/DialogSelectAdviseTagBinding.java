/*
 * Holds four views of the dialog_select_advise_tag layout (a LinearLayout, a RecyclerView and two
 * TextViews) as public final fields of a ViewDataBinding subclass. An instance is made by
 * inflating that layout or by binding a view already inflated from it. Each overload without a
 * component parameter supplies DataBindingUtil's default component to the deprecated overload that
 * does the work.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;

public abstract class DialogSelectAdviseTagBinding extends ViewDataBinding {
  public final LinearLayout llCreateAlbum;

  public final RecyclerView rv;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  protected DialogSelectAdviseTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCreateAlbum, RecyclerView rv, TextView tvCancel,
      TextView tvConfirm) {
    // Base setup comes first, and the four references are then saved without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCreateAlbum = llCreateAlbum;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  public static DialogSelectAdviseTagBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, it stays detached
    // but takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAdviseTagBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogSelectAdviseTagBinding>inflateInternal(inflater, R.layout.dialog_select_advise_tag, root, attachToRoot, component);
  }

  public static DialogSelectAdviseTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAdviseTagBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogSelectAdviseTagBinding>inflateInternal(inflater, R.layout.dialog_select_advise_tag, null, false, component);
  }

  public static DialogSelectAdviseTagBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAdviseTagBinding bind(View view, Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding for the given
    // layout id.
    return (DialogSelectAdviseTagBinding)bind(component, view, R.layout.dialog_select_advise_tag);
  }
}
