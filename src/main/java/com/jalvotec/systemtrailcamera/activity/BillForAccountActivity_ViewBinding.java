/*
 * Finds BillForAccountActivity's rv RecyclerView by id in the given view tree, or in the window's
 * decor view by default, and nulls it again on unbind.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class BillForAccountActivity_ViewBinding implements Unbinder {
  private BillForAccountActivity target;

  @UiThread
  public BillForAccountActivity_ViewBinding(BillForAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillForAccountActivity_ViewBinding(BillForAccountActivity target, View source) {
    this.target = target;

    // Throws, naming field 'rv', if the id is absent or the view is of another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillForAccountActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
