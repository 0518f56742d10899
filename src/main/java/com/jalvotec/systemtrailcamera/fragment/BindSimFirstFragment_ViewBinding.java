/*
 * Binds the fragment's Next button. The constructor finds the view, casts it into addCameraNext
 * and adds a debouncing click listener that calls onViewClicked. `unbind` clears the field, the
 * listener and the target, so a second call throws.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class BindSimFirstFragment_ViewBinding implements Unbinder {
  private BindSimFirstFragment target;

  private View addCameraNextView;

  public BindSimFirstFragment_ViewBinding(final BindSimFirstFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks add_camera_next; the message names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.add_camera_next, "field 'addCameraNext' and method 'onViewClicked'");
    target.addCameraNext = Utils.castView(view, R.id.add_camera_next, "field 'addCameraNext'", Button.class);
    addCameraNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindSimFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addCameraNext = null;

    addCameraNextView.setOnClickListener(null);
    addCameraNextView = null;
  }
}
