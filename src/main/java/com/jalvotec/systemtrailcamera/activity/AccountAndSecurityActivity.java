/*
 * Shows the account's e-mail and opens a sub-screen for each row tapped. The e-mail is read from
 * MyPreference rather than passed in, so any screen that changes it there is reflected here on
 * return. Each row starts a new activity over this one, which stays on the stack beneath it.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.BindAccountActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.ChangeEmailActivity;
import com.jalvotec.systemtrailcamera.util.MyPreference;

/**
 * Account and security (from the settings screen): the signed-in e-mail, and the rows that open
 * the password change, the e-mail change, the linked Google and Facebook accounts and the
 * deletion of the account.
 */
public class AccountAndSecurityActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before the rows are looked up below, or findViewById returns
        // null.
        setAbContentView(R.layout.activity_account_and_security);
        getTitleBar2().setTitleText(R.string.account_and_security);
        // One listener serves all four rows; onClick tells them apart by view id.
        findViewById(R.id.rl_modify_password).setOnClickListener(this);
        findViewById(R.id.rl_change_email).setOnClickListener(this);
        findViewById(R.id.rl_bind_account).setOnClickListener(this);
        findViewById(R.id.rl_cancel_account).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The e-mail changes on ChangeEmailActivity, so it is read again on each return.
        ((TextView) findViewById(R.id.tv_account_email)).setText(MyPreference.getInstance(mContext).getUserName());
    }

    @Override
    public void onClick(View v) {
        // Taps from views other than the four rows match no branch and do nothing.
        int id = v.getId();
        if (id == R.id.rl_modify_password) {
            startActivity(new Intent(this, ModifyPasswordActivity.class));
        } else if (id == R.id.rl_change_email) {
            startActivity(new Intent(this, ChangeEmailActivity.class));
        } else if (id == R.id.rl_bind_account) {
            startActivity(new Intent(this, BindAccountActivity.class));
        } else if (id == R.id.rl_cancel_account) {
            startActivity(new Intent(this, CancelAccountActivity.class));
        }
    }
}
