/*
 * Collects a camera's POP mail settings and the user's privacy-policy consent, then submits them
 * for the camera passed to start. onCreate binds the views, reads the camera from the intent and
 * installs listeners. Every text edit and every policy toggle calls checkButtonEnable, so the next
 * button is enabled only while all five fields are non-empty and the box is ticked. A click comes
 * in through the view binding to onViewClicked, which copies the form into the bean and posts it
 * with CgHttpService. On success it opens OtherCameraSettingActivity; otherwise it shows an error
 * toast.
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
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.SpannableStringUtil;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

public class UpdateToOtherEmailActivity extends BaseActivity {
    EditText etMailAccount;
    EditText etMailPsd;
    EditText etServerIp;
    EditText etMailPort;
    CheckBox cbSsl;
    EditText etSendMailAccount;
    CheckBox cbPrivatePolicy;
    Button btnNext;


    private CameraBean mCameraBean;
    private ToastUtil mToastUtil;

    /**
     * The extra key "cameraBean" must match the key read in onCreate, and the bean travels as a
     * Serializable.
     */
    public static void start(Context context, CameraBean cameraBean) {
        Intent intent = new Intent(context, UpdateToOtherEmailActivity.class);
        intent.putExtra("cameraBean", cameraBean);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_update_to_other_email);
        // Binding must follow setAbContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
        mToastUtil = new ToastUtil(mContext);
        // This is null if the screen was opened without start, and systemToPop would then fail on
        // the first setter.
        mCameraBean = (CameraBean) getIntent().getSerializableExtra("cameraBean");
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
                btnNext.setEnabled(isChecked);
                // checkButtonEnable has the final say, so ticking the box while any field is empty
                // still leaves the button disabled.
                checkButtonEnable();
            }
        });
        // One watcher is shared by all five fields, and only afterTextChanged acts, re-checking
        // the whole form on every edit.
        TextWatcher textWatcher = new TextWatcher() {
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
        etMailAccount.addTextChangedListener(textWatcher);
        etMailPsd.addTextChangedListener(textWatcher);
        etServerIp.addTextChangedListener(textWatcher);
        etMailPort.addTextChangedListener(textWatcher);
        etSendMailAccount.addTextChangedListener(textWatcher);
        // Without LinkMovementMethod, link spans in the policy text would show but not respond to
        // taps.
        cbPrivatePolicy.setMovementMethod(LinkMovementMethod.getInstance());
        cbPrivatePolicy.setText(SpannableStringUtil.getPrivatePolicyText(mContext));
    }

    public void onViewClicked() {
        systemToPop();
    }

    /**
     * Copies the form into the camera bean and posts it. The text fields are not validated again
     * here; they are checked whenever they or the policy box change.
     */
    private void systemToPop() {
        showLoading();
        // Values are copied as typed, with no trimming, and the port stays a string.
        mCameraBean.setPopAccount(etMailAccount.getText().toString());
        mCameraBean.setPopPort(etMailPort.getText().toString());
        mCameraBean.setPopPwd(etMailPsd.getText().toString());
        mCameraBean.setSsl(cbSsl.isChecked());
        mCameraBean.setSendMail(etSendMailAccount.getText().toString());
        mCameraBean.setPopServer(etServerIp.getText().toString());
        mCameraBean.setCGCamera(true);

        CgHttpService.getInstance().systemToPop(mCameraBean, new HttpCallBack() {
            @Override
            public void getbackresult(int statue, String content, String msg) {
                hideLoading();
                // Status 0 means a reply was received; any other status is reported to the user as
                // a request timeout.
                if (statue == 0) {
                    BaseResponse baseResponse = new Gson().fromJson(content, BaseResponse.class);
                    if (baseResponse.isSuccess()) {
                        mToastUtil.showToast(R.string.public_success);
                        Intent intent = new Intent(UpdateToOtherEmailActivity.this, OtherCameraSettingActivity.class);
                        startActivity(intent);
                    } else {
                        // ErrorMsg turns the server's errCode, together with its msg, into the
                        // text that is shown.
                        String error = ErrorMsg.getErrorMsg(baseResponse.getErrCode(), baseResponse.getMsg());
                        mToastUtil.showToast(mContext, error);
                    }
                } else {
                    mToastUtil.showToast(R.string.public_requesttimeout);
                }
            }
        });

    }

    /* 下一步按钮是否可点击 */
    private void checkButtonEnable() {
        // TextUtils.isEmpty is true only for a zero-length string, so a field holding just " "
        // counts as filled.
        if (!TextUtils.isEmpty(etMailAccount.getText().toString())
                && !TextUtils.isEmpty(etMailPsd.getText().toString())
                && !TextUtils.isEmpty(etServerIp.getText().toString())
                && !TextUtils.isEmpty(etMailPort.getText().toString())
                && !TextUtils.isEmpty(etSendMailAccount.getText().toString())
                && cbPrivatePolicy.isChecked()) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }
}
