/*
 * Binds the activity's RecyclerView with id rv to its mRecyclerView field and clears it on unbind.
 * The binding keeps the target only until unbind is called.
 */
package com.jalvotec.systemtrailcamera.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class CGCamSettingListActivity_ViewBinding implements Unbinder {
  private CGCamSettingListActivity target;

  @UiThread
  public CGCamSettingListActivity_ViewBinding(CGCamSettingListActivity target) {
    // With no root view given, the window's decor view is the root that the view lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CGCamSettingListActivity_ViewBinding(CGCamSettingListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CGCamSettingListActivity target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
