/*
 * Binds IntegralDetailActivity's integradeUsedList field to the RecyclerView with id
 * integrade_used_list. The view is found under the activity's decor view unless another root view
 * is passed.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
    this.target = target;

    target.integradeUsedList = Utils.findRequiredViewAsType(source, R.id.integrade_used_list, "field 'integradeUsedList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integradeUsedList = null;
  }
}
