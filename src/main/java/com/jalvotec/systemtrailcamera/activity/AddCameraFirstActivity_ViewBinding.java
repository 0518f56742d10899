/*
 * Connects the scan and manual-entry buttons of AddCameraFirstActivity to its onViewClicked, and
 * removes those listeners again in unbind. The constructor looks up each button under the given
 * root view. A DebouncingOnClickListener drops a second click that arrives while the first is
 * still being handled.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class AddCameraFirstActivity_ViewBinding implements Unbinder {
  private AddCameraFirstActivity target;

  private View btnScanView;

  private View btnHandView;

  public AddCameraFirstActivity_ViewBinding(AddCameraFirstActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddCameraFirstActivity_ViewBinding(final AddCameraFirstActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so a missing button fails at bind
    // time rather than on click.
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onViewClicked'");
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hand, "method 'onViewClicked'");
    btnHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnScanView.setOnClickListener(null);
    btnScanView = null;
    btnHandView.setOnClickListener(null);
    btnHandView = null;
  }
}
