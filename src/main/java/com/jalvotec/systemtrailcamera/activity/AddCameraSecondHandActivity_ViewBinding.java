/*
 * Binds AddCameraSecondHandActivity's email-link field and routes clicks on that link and on the
 * next button to onViewClicked. unbind reverses each step and clears the references the binding
 * holds.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class AddCameraSecondHandActivity_ViewBinding implements Unbinder {
  private AddCameraSecondHandActivity target;

  private View tvBindOtherEmailView;

  private View addCameraNextView;

  public AddCameraSecondHandActivity_ViewBinding(AddCameraSecondHandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCameraSecondHandActivity_ViewBinding(final AddCameraSecondHandActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener, so the description names both,
    // for use in the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_bind_other_email, "field 'tvBindOtherEmail' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before storing it in the activity
    // field.
    target.tvBindOtherEmail = Utils.castView(view, R.id.tv_bind_other_email, "field 'tvBindOtherEmail'", TextView.class);
    tvBindOtherEmailView = view;
    // Debouncing drops a second click that arrives while the first is still being handled, so
    // double taps do not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_camera_next, "method 'onViewClicked'");
    addCameraNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCameraSecondHandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared so the activity no longer points at the old view after unbind.
    target.tvBindOtherEmail = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    tvBindOtherEmailView.setOnClickListener(null);
    tvBindOtherEmailView = null;
    addCameraNextView.setOnClickListener(null);
    addCameraNextView = null;
  }
}
