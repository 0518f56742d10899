/*
 * Gives typed access to the header_time2 layout, whose single text view is exposed as tv. Every
 * inflate and bind overload ends in a library call keyed on R.layout.header_time2. The shorter
 * overloads fill in DataBindingUtil's default component, and the overloads that take an explicit
 * component are marked deprecated.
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

public abstract class HeaderTime2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  protected HeaderTime2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once, from the view the subclass mapped into slot 1. It is final and never null for
    // the binding's lifetime.
    this.tv = tv;
  }

  @NonNull
  public static HeaderTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: root supplies layout parameters, and the new view is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderTime2Binding>inflateInternal(inflater, R.layout.header_time2, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderTime2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root carries no container layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<HeaderTime2Binding>inflateInternal(inflater, R.layout.header_time2, null, false, component);
  }

  public static HeaderTime2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderTime2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from header_time2 instead of inflating a new one. The
    // cast relies on the layout id selecting this binding class.
    return (HeaderTime2Binding)bind(component, view, R.layout.header_time2);
  }
}
