/*
 * Final step of account cancellation: shows the user name, takes the password and, on confirm,
 * looks up the country code before calling the account logout endpoint. A successful reply clears
 * the stored user data, may start the login screen and signs out through AppManager. Failures show
 * a toast, with a dedicated message for a wrong user name or password. Cancel closes this screen
 * together with the notice and cancellation screens opened before it.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.UserHttpService;
import com.jalvotec.systemtrailcamera.util.AppManager;
import com.jalvotec.systemtrailcamera.util.AppUtils;
import com.jalvotec.systemtrailcamera.util.CountryUtils;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.SoftKeyboardUtil;

import java.lang.reflect.Type;

public class CancelAccountConfirmActivity extends BaseActivity {

    private EditText etPsw;
    private Button btnYes;
    private Button btnCancel;
    private TextView tvEmail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_cancel_account_confirm);
        mContext = this;
        initTop();
    }

    /**
     * Besides the title, this finds the views and attaches both button listeners, so it must run
     * after setAbContentView.
     */
    private void initTop() {
        getTitleBar2().setTitleText(getString(R.string.account_cacel_title));
        etPsw = (EditText) findViewById(R.id.etPsw);
        tvEmail = (TextView) findViewById(R.id.tvEmail);
        String userName = MyPreference.getInstance().getUserName();
        tvEmail.setText(userName);
        btnYes = (Button) findViewById(R.id.btnYes);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the two earlier screens as well as this one makes cancel leave the
                // whole cancellation flow instead of stepping back to the notice screen.
                AppManager.getAppManager().finishActivity(ImportantNoticeActivity.class);
                AppManager.getAppManager().finishActivity(CancelAccountActivity.class);
                finish();
            }
        });
    }

    private void confirm() {
        SoftKeyboardUtil.hideKeyboard(etPsw);
        cancelAccount();
    }

    /**
     * 注销账号
     */
    private void cancelAccount() {
        // The loading view shown here is hidden only inside the HTTP callback, so it stays up
        // while the country lookup runs.
        showLoading();
        CountryUtils.getCountry(new CountryUtils.OnGetCountryListener() {
            @Override
            public void onSuccess(String country_iso) {
                // A new UserHttpService is built for each attempt with an anonymous callback; the
                // password is read from etPsw at send time and the country code is upper-cased.
                new UserHttpService(new HttpCallBack() {
                    @Override
                    public void getbackresult(int backCode, String result, String urlp) {
                        hideLoading();
                        // A nonzero backCode, or a reply that parses to null, is shown as a
                        // request timeout.
                        if (backCode == 0) {
                            if ("UserConsumer/user/appAccountLogout".equals(urlp)) {
                                // The TypeToken gives the raw BaseResponse type, so only its flag,
                                // error code and message are read.
                                Type type = new TypeToken<BaseResponse>() {
                                }.getType();
                                Gson gJson = new Gson();
                                BaseResponse responseBean = gJson.fromJson(result, type);
                                if (responseBean != null) {
                                    boolean isSuccess = responseBean.isSuccess();
                                    if (isSuccess) {
                                        //把用户登录信息置空
                                        AppUtils.deleteUserInfo(CancelAccountConfirmActivity.this);
                                        Intent intent = new Intent();
                                        intent.setClassName(LoginActivity.class.getPackage().getName(), LoginActivity.class.getName());
                                        // A new LoginActivity is started only when the class-name
                                        // intent does not resolve; signOut runs in either case.
                                        if (getPackageManager().resolveActivity(intent, 0) == null) {
                                            intent = new Intent(CancelAccountConfirmActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                        }
                                        AppManager.getAppManager().signOut();
                                    } else {
                                        int errCode = responseBean.getErrCode();
                                        // A wrong user name or password gets its own
                                        // password_error message; every other code is formatted by
                                        // ErrorMsg.
                                        if (errCode == ErrorMsg.ERROR_USER_USER_NAME_OR_PASSWORD) {
                                            ToastUtils.showShort(R.string.password_error);
                                        } else {
                                            ToastUtils.showShort(ErrorMsg.getErrorMsg(responseBean.getErrCode(), responseBean.getMsg()));
                                        }

                                    }
                                } else {
                                    ToastUtils.showShort(R.string.public_requesttimeout);
                                }

                            }
                        } else {
                            ToastUtils.showShort(R.string.public_requesttimeout);
                        }

                    }
                }, mContext).appAccountLogout(MyPreference.getInstance().getUserName(), etPsw.getText().toString(), country_iso.toUpperCase());
            }
        });
    }
}
