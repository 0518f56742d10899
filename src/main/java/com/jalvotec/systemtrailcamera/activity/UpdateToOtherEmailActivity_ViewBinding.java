/*
 * Connects UpdateToOtherEmailActivity's form views to the activity's fields and sends next-button
 * clicks to its onViewClicked. The constructor looks up the five edit texts, two check boxes and
 * the button by id, casting each to its type. unbind nulls those fields and detaches the click
 * listener, and it throws if it is called a second time.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class UpdateToOtherEmailActivity_ViewBinding implements Unbinder {
  private UpdateToOtherEmailActivity target;

  private View btnNextView;

  public UpdateToOtherEmailActivity_ViewBinding(UpdateToOtherEmailActivity target) {
    // This uses the decor view as the lookup root, which requires setAbContentView to have run
    // first, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateToOtherEmailActivity_ViewBinding(final UpdateToOtherEmailActivity target,
      View source) {
    this.target = target;

    View view;
    target.etMailAccount = Utils.findRequiredViewAsType(source, R.id.et_mail_account, "field 'etMailAccount'", EditText.class);
    target.etMailPsd = Utils.findRequiredViewAsType(source, R.id.et_mail_psd, "field 'etMailPsd'", EditText.class);
    target.etServerIp = Utils.findRequiredViewAsType(source, R.id.et_server_ip, "field 'etServerIp'", EditText.class);
    target.etMailPort = Utils.findRequiredViewAsType(source, R.id.et_mail_port, "field 'etMailPort'", EditText.class);
    target.cbSsl = Utils.findRequiredViewAsType(source, R.id.cb_ssl, "field 'cbSsl'", CheckBox.class);
    target.etSendMailAccount = Utils.findRequiredViewAsType(source, R.id.et_send_mail_account, "field 'etSendMailAccount'", EditText.class);
    target.cbPrivatePolicy = Utils.findRequiredViewAsType(source, R.id.cb_private_policy, "field 'cbPrivatePolicy'", CheckBox.class);
    // Kept as a plain View as well, so unbind can later remove its listener even after the typed
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // Debouncing drops clicks that come in before the previous click has been processed, which
    // keeps a second request from being posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateToOtherEmailActivity target = this.target;
    // Clearing target before the fields are nulled makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMailAccount = null;
    target.etMailPsd = null;
    target.etServerIp = null;
    target.etMailPort = null;
    target.cbSsl = null;
    target.etSendMailAccount = null;
    target.cbPrivatePolicy = null;
    target.btnNext = null;

    // Detaching the listener releases the anonymous class's captured reference to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
