/*
 * Binds ManualFillEmailActivity's eight annotated view fields by ID and forwards clicks on
 * btn_next to onViewClicked through a DebouncingOnClickListener. Lookups throw if a view is
 * missing or of the wrong class. unbind nulls every field, detaches the click listener and throws
 * if called twice.
 */
package com.jalvotec.systemtrailcamera.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class ManualFillEmailActivity_ViewBinding implements Unbinder {
  private ManualFillEmailActivity target;

  private View btnNextClickView;

  @UiThread
  public ManualFillEmailActivity_ViewBinding(ManualFillEmailActivity target) {
    // The decor view is the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualFillEmailActivity_ViewBinding(final ManualFillEmailActivity target, View source) {
    this.target = target;

    View view;
    target.etMailAccount = Utils.findRequiredViewAsType(source, R.id.et_mail_account, "field 'etMailAccount'", EditText.class);
    target.etMailPsd = Utils.findRequiredViewAsType(source, R.id.et_mail_psd, "field 'etMailPsd'", EditText.class);
    target.etServerIp = Utils.findRequiredViewAsType(source, R.id.et_server_ip, "field 'etServerIp'", EditText.class);
    target.etMailPort = Utils.findRequiredViewAsType(source, R.id.et_mail_port, "field 'etMailPort'", EditText.class);
    target.cbSsl = Utils.findRequiredViewAsType(source, R.id.cb_ssl, "field 'cbSsl'", CheckBox.class);
    target.etSendMailAccount = Utils.findRequiredViewAsType(source, R.id.et_send_mail_account, "field 'etSendMailAccount'", EditText.class);
    target.cbPrivatePolicy = Utils.findRequiredViewAsType(source, R.id.cb_private_policy, "field 'cbPrivatePolicy'", CheckBox.class);
    // btn_next is looked up once as a View, kept for unbind and cast into btnNext.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    // Rapid repeated taps collapse into one onViewClicked call, so one double tap does not start
    // verifyPopBinding twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualFillEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the exception above.
    this.target = null;

    target.etMailAccount = null;
    target.etMailPsd = null;
    target.etServerIp = null;
    target.etMailPort = null;
    target.cbSsl = null;
    target.etSendMailAccount = null;
    target.cbPrivatePolicy = null;
    target.btnNext = null;

    // Detaching the listener drops its captured reference to the activity.
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
