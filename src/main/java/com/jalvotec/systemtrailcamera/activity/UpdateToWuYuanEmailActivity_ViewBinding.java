/*
 * Connects UpdateToWuYuanEmailActivity's four read-only text views and next button to the
 * activity's fields and sends clicks to its no-argument onViewClicked. The constructor fills the
 * fields from the given root. unbind nulls them, detaches the listener, and works only once.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class UpdateToWuYuanEmailActivity_ViewBinding implements Unbinder {
  private UpdateToWuYuanEmailActivity target;

  private View btnNextView;

  public UpdateToWuYuanEmailActivity_ViewBinding(UpdateToWuYuanEmailActivity target) {
    // The window's decor view is the lookup root, so the layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateToWuYuanEmailActivity_ViewBinding(final UpdateToWuYuanEmailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvEmailAccount = Utils.findRequiredViewAsType(source, R.id.tv_email_account, "field 'tvEmailAccount'", TextView.class);
    target.tvEmailPassword = Utils.findRequiredViewAsType(source, R.id.tv_email_password, "field 'tvEmailPassword'", TextView.class);
    target.tvEmailIp = Utils.findRequiredViewAsType(source, R.id.tv_email_ip, "field 'tvEmailIp'", TextView.class);
    target.tvEmailPort = Utils.findRequiredViewAsType(source, R.id.tv_email_port, "field 'tvEmailPort'", TextView.class);
    // The description string names both the field and the method, and it appears in the exception
    // if btn_next is absent.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener swallows repeat taps that arrive before the first one is handled, so
    // one tap sends one update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateToWuYuanEmailActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmailAccount = null;
    target.tvEmailPassword = null;
    target.tvEmailIp = null;
    target.tvEmailPort = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
