/*
 * Lets the user change their password. The title bar's right-hand button validates the three
 * fields and checks connectivity, then shows the loading dialog and calls
 * UserHttpService.modifypass, whose reply comes back through getbackresult. On success the
 * activity shows a toast, sets RESULT_OK and blanks the password that HxLoginRecordService holds
 * for the current user name. One second later ModifyPsdHandler finishes the sign-out. The
 * old-password row is shown only when MyPreference reports an existing password, and the same flag
 * decides whether checkPassword requires that field.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.database.HxLoginRecordService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.UserHttpService;
import com.jalvotec.systemtrailcamera.util.AppManager;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ModifyPasswordActivity extends BaseActivity implements HttpCallBack, View.OnClickListener {

    private static final String TAG = "ModifyPasswordActivity";

    private UserHttpService userHttpService;

    ImageView mCleanOld, mCleanNew1, mCleanNew2;
    EditText mOldPassword, mNewPassword1, mNewPassword2;

    private ToastUtil toastUtil;
    private RelativeLayout llOldPwd;

    private CommonLoaddingDialog commonLoaddingDialog;

    /**
     * Held as a field so the post-success message is delivered through a handler that only weakly
     * references this activity.
     */
    private ModifyPsdHandler handler;

    // Clears the stored credentials and sends the user back to the login screen.
    private static class ModifyPsdHandler extends Handler {
        private WeakReference<Activity> mWeakReference;

        public ModifyPsdHandler(ModifyPasswordActivity a) {
            // With a weak reference, a destroyed activity can be collected while the one-second
            // delayed message is still queued. In that case get() returns null and the message
            // does nothing.
            mWeakReference = new WeakReference<Activity>(a);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ModifyPasswordActivity a = (ModifyPasswordActivity) mWeakReference.get();
            if (null != a) {
                // The stored password and login flag are reset before LoginActivity is started and
                // signOut is called.
                MyPreference.getInstance(a.mContext).setPassword("");
                MyPreference.getInstance().setIsLogin(false);
                Intent intent = new Intent(a, LoginActivity.class);
                a.startActivity(intent);
                AppManager.getAppManager().signOut();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_modify_password);

        toastUtil = new ToastUtil(mContext);
        userHttpService = new UserHttpService(this, this.mContext);

        commonLoaddingDialog = new CommonLoaddingDialog(mContext);

        handler = new ModifyPsdHandler(this);

        initTop();
        initView();
    }


    private void initView() {
        mOldPassword = findViewById(R.id.old_password);
        mNewPassword1 = findViewById(R.id.new_password1);
        mNewPassword2 = findViewById(R.id.new_password2);

        mCleanOld = findViewById(R.id.clean_old);

        mCleanNew1 = findViewById(R.id.clean_new1);

        mCleanNew2 = findViewById(R.id.clean_new2);
        mCleanNew2.setOnClickListener(this);

        mCleanNew1.setOnClickListener(this);
        mCleanOld.setOnClickListener(this);

        llOldPwd = findViewById(R.id.rl_old);

        // The same getExistPwd flag is read again in checkPassword, so hiding this row and
        // skipping the old-password rule always go together.
        if (MyPreference.getInstance().getExistPwd()) {
            llOldPwd.setVisibility(View.VISIBLE);
        } else {
            llOldPwd.setVisibility(View.GONE);
        }

    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.account_change_title);

        TextView tv = getTitleBar2().getTvTitleRight();
        tv.setText(R.string.account_change_done);
        tv.setVisibility(View.VISIBLE);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkPassword shows its own toast for the first rule that fails. The network
                // check, dialog and request run only when every rule passes.
                boolean isCheck = checkPassword();
                if (isCheck) {
                    if (WifiUtils.isNetworkAvailable(ModifyPasswordActivity.this)) {
                        commonLoaddingDialog.showDailog();
                        modifypass();
                    } else {
                        if (toastUtil != null) {
                            toastUtil.showToast(ModifyPasswordActivity.this, R.string.public_nosignl);
                        }
                    }
                }
            }
        });
    }



    private boolean checkPassword() {
        // Rules are checked in order and the first failure returns false. For example, new
        // passwords "abc12"/"abc12" stop at the length rule, while "abcdef"/"abcdeg" pass it and
        // fail the match rule.
        if (MyPreference.getInstance().getExistPwd() && (mOldPassword.getText().toString() == null || mOldPassword.getText().toString().equals(""))) {
            toastUtil.showToast(mContext, R.string.password_null_tip);
            return false;
        } else if (mNewPassword1.getText().toString() == null || mNewPassword1.getText().toString().equals("")) {
            toastUtil.showToast(mContext, R.string.password_null_tip);
            return false;
        } else if (mNewPassword1.getText().toString().length() < 6 || mNewPassword1.getText().toString().length() > 20) {
            toastUtil.showToast(mContext, R.string.login_pwlengthlimit);
            return false;
        } else if (mNewPassword2.getText().toString() == null || mNewPassword2.getText().toString().equals("")) {
            toastUtil.showToast(mContext, R.string.password_null_tip);
            return false;
        } else if (!mNewPassword1.getText().toString().equals(mNewPassword2.getText().toString())) {
            toastUtil.showToast(mContext, R.string.password_no_eque_tip);
            return false;
        } else if (mOldPassword.getText().toString().equals(mNewPassword1.getText().toString())) {
            toastUtil.showToast(mContext, R.string.account_psw_same);
            return false;
        }
        return true;
    }

    private void modifypass() {
        commonLoaddingDialog.showDailog();

        // Both values are trimmed before sending, so " abcdef " is sent as "abcdef".
        userHttpService.modifypass(mOldPassword.getText().toString().trim(), mNewPassword1.getText().toString().trim());
    }

    @Override
    public void getbackresult(int statu, String result, String urlpath) {
        // Replies for any other path are ignored. The dialog is hidden before the status is
        // inspected, so it closes on success, server error and timeout alike.
        if ("UserConsumer/user/modifypass".equals(urlpath)) {
            commonLoaddingDialog.hideDailog();
            // statu is the transport outcome and 0 means a reply arrived. The success flag inside
            // the body is the string "0" in the "statu" key, not a number.
            if (statu == 0) {
                try {
                    JSONObject json = new JSONObject(result);
                    String statu2 = json.getString("statu");
                    String arr = "";
                    if ("0".equals(statu2)) {
                        toastUtil.showToast(mContext, R.string.public_success);

                        setResult(RESULT_OK);

                        // The saved login record for this user name gets an empty password,
                        // matching the preference cleared later by the handler.
                        HxLoginRecordService.getInstance(mContext).updatePassword(MyPreference.getInstance(mContext).getUserName(), "");

                        // The move to the login screen happens 1000 ms after the success toast,
                        // through ModifyPsdHandler.
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        int errCode = json.getInt("errCode");
                        String errMsg = json.getString("msg");

                        // ErrorMsg builds display text from the code and the server message, and
                        // the toast appears only when that text is non-empty. Any parse exception,
                        // such as a missing "errCode" or "msg" key, is swallowed and no message is
                        // shown.
                        arr = ErrorMsg.getErrorMsg(errCode, errMsg);

                        if (null != arr && !"".equals(arr)) {
                            toastUtil.showToast(mContext, arr);
                        }
                    }
                } catch (Exception ee) {
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each clear icon empties only its own field and leaves the others untouched.
            case R.id.clean_old:
                mOldPassword.setText("");
                break;
            case R.id.clean_new1:
                mNewPassword1.setText("");
                break;
            case R.id.clean_new2:
                mNewPassword2.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the screen leaves the foreground, any pending toast is stopped.
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }
}
