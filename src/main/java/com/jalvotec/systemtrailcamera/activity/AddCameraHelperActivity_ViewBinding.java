/*
 * Binds the warning ViewStub field of AddCameraHelperActivity and clears it again on unbind. A
 * missing or wrongly typed view fails when the binding is built.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class AddCameraHelperActivity_ViewBinding implements Unbinder {
  private AddCameraHelperActivity target;

  public AddCameraHelperActivity_ViewBinding(AddCameraHelperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCameraHelperActivity_ViewBinding(AddCameraHelperActivity target, View source) {
    this.target = target;

    // Checks both that the id exists and that the view is a ViewStub.
    target.vsWarn = Utils.findRequiredViewAsType(source, R.id.vs_warn, "field 'vsWarn'", ViewStub.class);
  }

  @Override
  public void unbind() {
    AddCameraHelperActivity target = this.target;
    // Calling unbind twice throws rather than clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsWarn = null;
  }
}
