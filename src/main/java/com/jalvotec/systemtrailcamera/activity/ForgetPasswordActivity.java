/*
 * Lets a user ask for a password reset by email, using two chained requests that share one loading
 * dialog. Tapping send first requests the partition server for that email. When that reply
 * succeeds, its domain is saved as the new base address in MyPreference, and the reset request is
 * then sent. getbackresult handles both replies by API name. The loading dialog stays up between
 * them and closes on any failure or on the final reply; on success the activity returns RESULT_OK
 * with its starting intent and finishes.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.PartServerBean;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.UserHttpService;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener, HttpCallBack {
    private String TAG = "RegisterActivity";


    private EditText mEmail;
    private Button mSend;
    private ToastUtil toastUtil;
    private UserHttpService userHttpService;
    private CommonLoaddingDialog commonLoaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_forget_password);
        toastUtil = new ToastUtil(mContext);
        userHttpService = new UserHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        initView();
        initTop();
    }

    private void initTop() {
        getTitleBar2().setTitleText("");
    }

    private void initView() {

        mEmail = (EditText) findViewById(R.id.email);
        mSend = (Button) findViewById(R.id.send);
        mSend.setOnClickListener(this);
        // The send button follows the field: it is enabled while the field holds any text and
        // disabled when it is empty.
        mEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                if (!TextUtils.isEmpty(arg0.toString())) {
                    mSend.setEnabled(true);
                } else {
                    mSend.setEnabled(false);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.send:
                // Text made only of spaces enables the button but is rejected here after trimming.
                // Both arguments to getPartServer are the email as typed, not trimmed.
                if (mEmail != null && !mEmail.getText().toString().trim().equals("")) {
                    commonLoaddingDialog.showDailog();
                    userHttpService.getPartServer(mEmail.getText().toString(), mEmail.getText().toString());
                } else {
                    toastUtil.showToast(mContext, R.string.login_emailIsnull);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void getbackresult(int resultCode, String result, String api) {

        // Second step, the reset reply. The dialog is hidden first, so it closes on every outcome.
        if ("UserConsumer/user/sendForgetPassNewV2".equals(api)) {
            commonLoaddingDialog.hideDailog();
            if (resultCode == 0) {
                try {
                    JSONObject json = new JSONObject(result);
                    if ("0".equals(json.getString("statu"))) {
                        setResult(RESULT_OK, getIntent());
                        finish();
                    } else {
                        String err = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (err != null && !"".equals(err)) {
                            toastUtil.showToast(mContext, err);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

        if (Constant.GET_PART_SERVER.equals(api)) {
            if (resultCode == 0) {
                Gson gson = new Gson();
                PartServerBean tmpPartServerBean = gson.fromJson(result, PartServerBean.class);
                if ("0".equals(tmpPartServerBean.getStatu())) {
                    MyPreference.getInstance().setNewIP("https://" + tmpPartServerBean.getContent().getDomainName() + "/");
                    userHttpService.forgetPassword(mEmail.getText().toString());
                } else {
                    commonLoaddingDialog.hideDailog();
                    String err = ErrorMsg.getErrorMsg(tmpPartServerBean.getErrCode(), tmpPartServerBean.getMsg());
                    if (err != null && !"".equals(err)) {
                        toastUtil.showToast(mContext, err);
                    }
                }
            } else {
                commonLoaddingDialog.hideDailog();
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
