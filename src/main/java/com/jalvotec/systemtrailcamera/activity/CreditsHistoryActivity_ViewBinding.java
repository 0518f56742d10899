/*
 * Binds CreditsHistoryActivity's RecyclerView field from the layout and clears it on unbind; a
 * second unbind throws because target is nulled on the first.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class CreditsHistoryActivity_ViewBinding implements Unbinder {
  private CreditsHistoryActivity target;

  public CreditsHistoryActivity_ViewBinding(CreditsHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreditsHistoryActivity_ViewBinding(CreditsHistoryActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with id rv, so the activity never sees a null field after
    // binding.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreditsHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
