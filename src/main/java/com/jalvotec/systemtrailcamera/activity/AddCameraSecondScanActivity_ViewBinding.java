/*
 * Routes clicks on AddCameraSecondScanActivity's next button to onViewClicked and removes that
 * listener on unbind. The one-argument constructor uses the window's decor view as the root, so
 * the layout must be set first. The button lookup throws at bind time if the id is missing.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class AddCameraSecondScanActivity_ViewBinding implements Unbinder {
  private AddCameraSecondScanActivity target;

  private View addCameraNextView;

  public AddCameraSecondScanActivity_ViewBinding(AddCameraSecondScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCameraSecondScanActivity_ViewBinding(final AddCameraSecondScanActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_camera_next, "method 'onViewClicked'");
    addCameraNextView = view;
    // Debouncing drops a second tap that arrives while the first is still being handled, so a
    // double tap does not launch the scan twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    addCameraNextView.setOnClickListener(null);
    addCameraNextView = null;
  }
}
