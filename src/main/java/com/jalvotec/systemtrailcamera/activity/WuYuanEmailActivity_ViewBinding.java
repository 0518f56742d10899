/*
 * Connects WuYuanEmailActivity's four text views and next button to the activity's fields, and
 * passes the clicked view to onViewClicked(View) so the activity can check its id. The constructor
 * looks everything up under the given root. unbind clears the fields and the listener, and may run
 * only once.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class WuYuanEmailActivity_ViewBinding implements Unbinder {
  private WuYuanEmailActivity target;

  private View btnNextView;

  public WuYuanEmailActivity_ViewBinding(WuYuanEmailActivity target) {
    // The decor view serves as the root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public WuYuanEmailActivity_ViewBinding(final WuYuanEmailActivity target, View source) {
    this.target = target;

    View view;
    target.tvEmailAccount = Utils.findRequiredViewAsType(source, R.id.tv_email_account, "field 'tvEmailAccount'", TextView.class);
    target.tvEmailPassword = Utils.findRequiredViewAsType(source, R.id.tv_email_password, "field 'tvEmailPassword'", TextView.class);
    target.tvEmailIp = Utils.findRequiredViewAsType(source, R.id.tv_email_ip, "field 'tvEmailIp'", TextView.class);
    target.tvEmailPort = Utils.findRequiredViewAsType(source, R.id.tv_email_port, "field 'tvEmailPort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops clicks made before the previous one is handled, so a quick
    // double tap opens NameCameraActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WuYuanEmailActivity target = this.target;
    // A second unbind throws, because target was already set to null.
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
