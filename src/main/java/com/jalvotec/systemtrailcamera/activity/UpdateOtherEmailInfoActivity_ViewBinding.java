/*
 * Connects UpdateOtherEmailInfoActivity's mail-settings form to its layout and sends presses of
 * the next button to the activity's onViewClicked. The two-argument constructor looks up each
 * required view by id under the given root, casts it to its widget type and writes it into the
 * activity's fields. The one-argument form uses the window's decor view as the root. unbind
 * reverses all of this, and each binding can be unbound only once.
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

public class UpdateOtherEmailInfoActivity_ViewBinding implements Unbinder {
  private UpdateOtherEmailInfoActivity target;

  private View btnNextView;

  public UpdateOtherEmailInfoActivity_ViewBinding(UpdateOtherEmailInfoActivity target) {
    // The decor view holds views only after the content view is set, so binding must come after
    // the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateOtherEmailInfoActivity_ViewBinding(final UpdateOtherEmailInfoActivity target,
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
    // Looked up untyped first because the same view is both stored in the field and given the
    // click listener; a missing id fails with the description string.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the first one has
    // been handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateOtherEmailInfoActivity target = this.target;
    // A second unbind throws here instead of failing later on null fields.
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

    // Removing the listener drops the anonymous class's reference to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
