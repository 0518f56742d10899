/*
 * Collects POP mail settings for a camera and submits them: account, password, server, port, an
 * SSL flag and a sender address. The next button stays disabled until checkButtonEnable finds all
 * five text fields non-empty and the privacy checkbox ticked. That check runs again on every text
 * change and every toggle of the checkbox. onViewClicked builds a CameraBean from the inputs and
 * sends it with updatePop. The reply reaches getbackresult, which on success closes
 * ManualFillEmailActivity and OtherCameraOtherEmailInfoActivity through AppManager and then
 * finishes this screen.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.CameraBean;
import com.jalvotec.systemtrailcamera.http.CgHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.AppManager;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.SpannableStringUtil;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

/**
 * 修改其他相机的POP邮箱信息
 */

public class UpdateOtherEmailInfoActivity extends BaseActivity implements HttpCallBack {
    EditText etMailAccount;
    EditText etMailPsd;
    EditText etServerIp;
    EditText etMailPort;

    CheckBox cbPrivatePolicy;
    CheckBox cbSsl;
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, UpdateOtherEmailInfoActivity.class);
        mContext.startActivity(intent);
    }

    Button btnNext;
    EditText etSendMailAccount;
    private ToastUtil mToastUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_update_other_email_info);
        ButterKnife.bind(this);

        mToastUtil = new ToastUtil(mContext);

        initTop();
        initEvent();
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.addcameras_cameras);
    }

    private void initEvent() {
        cbPrivatePolicy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The state set from the tick alone is replaced straight away by
                // checkButtonEnable, so the button ends up depending on every field.
                btnNext.setEnabled(isChecked);
                // Field edits update the button through the text watcher below.
                checkButtonEnable();
            }
        });
        // One watcher is shared by all five text fields, and only afterTextChanged does any work.
        TextWatcher fieldWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButtonEnable();
            }
        };
        etMailAccount.addTextChangedListener(fieldWatcher);
        etMailPsd.addTextChangedListener(fieldWatcher);
        etServerIp.addTextChangedListener(fieldWatcher);
        etMailPort.addTextChangedListener(fieldWatcher);
        etSendMailAccount.addTextChangedListener(fieldWatcher);
        // LinkMovementMethod lets clickable spans in the checkbox's text respond to taps.
        cbPrivatePolicy.setMovementMethod(LinkMovementMethod.getInstance());
        cbPrivatePolicy.setText(SpannableStringUtil.getPrivatePolicyText(mContext));
    }


    public void onViewClicked() { // 更新邮箱数据
        updatePop();
    }
    private void updatePop() {
        showLoading();
        // Values are sent exactly as typed, with no trimming. The port stays a string.
        CameraBean cameraBean = new CameraBean();
        cameraBean.setPopAccount(etMailAccount.getText().toString());
        cameraBean.setPopPort(etMailPort.getText().toString());
        cameraBean.setPopPwd(etMailPsd.getText().toString());
        cameraBean.setSsl(cbSsl.isChecked());
        cameraBean.setSendMail(etSendMailAccount.getText().toString());
        cameraBean.setPopServer(etServerIp.getText().toString());
        cameraBean.setCGCamera(true);
        // The activity is the callback, so the reply arrives in getbackresult.
        CgHttpService.getInstance().updatePop(cameraBean, this);
    }


    @Override
    public void getbackresult(int status, String data, String api) {
        hideLoading();
        if (status == 0) {
            // Only the updatePop reply is handled. Another api path with status 0 does nothing
            // beyond hiding the loading indicator.
            if(api.equals("CgmailConsumer/cgbanding/updatePop")) {
                Gson gson = new Gson();
                // Parsed as a raw BaseResponse, because only the success flag, error code and
                // message are read.
                BaseResponse baseResponse = gson.fromJson(data, BaseResponse.class);
                if (baseResponse.isSuccess()) {
                    mToastUtil.showToast(R.string.public_success);
                    AppManager.getAppManager().finishActivity(ManualFillEmailActivity.class);
                    AppManager.getAppManager().finishActivity(OtherCameraOtherEmailInfoActivity.class);
                    finish();
                } else {
                    String errMsg = ErrorMsg.getErrorMsg(baseResponse.getErrCode(), baseResponse.getMsg());
                    mToastUtil.showToast(mContext, errMsg);
                }
            }

        } else {
            mToastUtil.showToast(R.string.public_requesttimeout);
        }
    }

    private void checkButtonEnable() {
        // For example, all fields filled but the policy unticked gives false, and an empty port
        // with everything else set also gives false. Text made only of spaces counts as non-empty.
        boolean enable = !TextUtils.isEmpty(etMailAccount.getText().toString())
                && !TextUtils.isEmpty(etMailPsd.getText().toString())
                && !TextUtils.isEmpty(etServerIp.getText().toString())
                && !TextUtils.isEmpty(etMailPort.getText().toString())
                && !TextUtils.isEmpty(etSendMailAccount.getText().toString())
                &&cbPrivatePolicy.isChecked();

        btnNext.setEnabled(enable);
    }
}
