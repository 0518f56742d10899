/*
 * Collects a mailbox's POP settings and a sending address for adding a camera, then checks them
 * with the server in two chained requests. The Next button is enabled only when all five text
 * fields are non-empty and the privacy-policy box is checked, re-evaluated on every edit and every
 * check change. On Next, generateEmail fetches SMTP account details, which are merged with the
 * typed POP values into mCameraBean. verifyPopBinding then sends that bean, and its reply, handled
 * by this activity's getbackresult, either opens NameCameraActivity with the bean or shows an
 * error toast. mCameraBean carries the state from the first reply to the second.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.CameraBean;
import com.jalvotec.systemtrailcamera.entity.WuYuanEmailBean;
import com.jalvotec.systemtrailcamera.http.CgHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.SpannableStringUtil;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class ManualFillEmailActivity extends BaseActivity implements HttpCallBack {
    private static final String DEFAULT_CHECK_PORT = "995";
    private static final String DEFAULT_UNCHECK_PORT = "110";
    //邮箱帐号
    @BindView(R.id.et_mail_account)
    EditText etMailAccount;
    //邮箱密码
    @BindView(R.id.et_mail_psd)
    EditText etMailPsd;
    //服务器IP
    @BindView(R.id.et_server_ip)
    EditText etServerIp;
    //端口
    @BindView(R.id.et_mail_port)
    EditText etMailPort;
    //是否使用安全连接
    @BindView(R.id.cb_ssl)
    CheckBox cbSsl;
    //发送邮件帐号
    @BindView(R.id.et_send_mail_account)
    EditText etSendMailAccount;
    //已阅读并同意隐私条款
    @BindView(R.id.cb_private_policy)
    CheckBox cbPrivatePolicy;
    //下一步
    @BindView(R.id.btn_next)
    Button btnNext;

    private ToastUtil mToastUtil;
    private CameraBean mCameraBean;

    /**
     * Launcher that puts no extras in the intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ManualFillEmailActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_manual_fill_email);
        // Binding must precede initView and initEvent, which attach listeners to the bound fields.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initTitleBar();
        mToastUtil = new ToastUtil(mContext);
    }

    private void initTitleBar() {
        getTitleBar2().setTitleText(R.string.addcameras_cameras);

        // The right title icon opens AddCameraHelperActivity, passing true.
        getTitleBar2().getIvTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddCameraHelperActivity.start(mContext, true);
            }
        });
    }

    private void initView() {
        // One watcher is shared by all five fields, because any edit needs the same full re-check.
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
        etMailPort.addTextChangedListener(textWatcher);
        etMailPsd.addTextChangedListener(textWatcher);
        etServerIp.addTextChangedListener(textWatcher);
        etSendMailAccount.addTextChangedListener(textWatcher);
    }

    private void initEvent() {
        cbPrivatePolicy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This interim value is replaced at once by checkButtonEnable, so checking the box
                // alone does not enable Next while a field is empty.
                btnNext.setEnabled(isChecked);
                checkButtonEnable();
            }
        });

        // LinkMovementMethod lets the clickable spans in the policy text respond to taps.
        cbPrivatePolicy.setMovementMethod(LinkMovementMethod.getInstance());
        cbPrivatePolicy.setText(SpannableStringUtil.getPrivatePolicyText(mContext));
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        verifyPopBinding();
    }

    private void checkButtonEnable() {
        // Fields are tested only for emptiness, so a lone space passes, and the port is not parsed
        // here.
        boolean enable = !TextUtils.isEmpty(etMailAccount.getText().toString())
                && !TextUtils.isEmpty(etMailPsd.getText().toString())
                && !TextUtils.isEmpty(etServerIp.getText().toString())
                && !TextUtils.isEmpty(etMailPort.getText().toString())
                && !TextUtils.isEmpty(etSendMailAccount.getText().toString())
                && cbPrivatePolicy.isChecked();
        btnNext.setEnabled(enable);
    }

    private void verifyPopBinding() {
        // Loading stays visible across both requests: the inner reply hides it, shows it again
        // before verifyPopBinding, and getbackresult hides it at the end.
        showLoading();
        CgHttpService.getInstance().generateEmail(new HttpCallBack() {
            @Override
            public void getbackresult(int little, String result, String requestName) {
                hideLoading();
                if (little != 0) {
                    mToastUtil.showToast(mContext, R.string.public_requesttimeout);
                } else {
                    // The TypeToken keeps the generic argument, so Gson builds content as a
                    // WuYuanEmailBean rather than a generic map.
                    Type type = new TypeToken<BaseResponse<WuYuanEmailBean>>() {
                    }.getType();
                    BaseResponse<WuYuanEmailBean> baseResponse = new Gson().fromJson(result, type);
                    if (baseResponse.isSuccess()) {
                        // The bean starts with the server-supplied SMTP details and then takes the
                        // typed POP values and SSL flag, read when this reply arrives, not when
                        // Next was clicked.
                        mCameraBean = createCameraBean(baseResponse.getContent());
                        mCameraBean.setPopAccount(etMailAccount.getText().toString());
                        mCameraBean.setPopPort(etMailPort.getText().toString());
                        mCameraBean.setPopPwd(etMailPsd.getText().toString());
                        mCameraBean.setSsl(cbSsl.isChecked());
                        mCameraBean.setSendMail(etSendMailAccount.getText().toString());
                        mCameraBean.setPopServer(etServerIp.getText().toString());
                        // getbackresult keeps this device type unless the verify reply's content
                        // supplies deviceType.
                        mCameraBean.setDeviceType(12);
                        mCameraBean.setCGCamera(true);
                        showLoading();
                        // This activity is the callback, so the verify reply lands in
                        // getbackresult below.
                        CgHttpService.getInstance().verifyPopBinding(mCameraBean, ManualFillEmailActivity.this);
                    } else {
                        String errorMsg = ErrorMsg.getErrorMsg(baseResponse.getErrCode(), baseResponse.getMsg());
                        mToastUtil.showToast(mContext, errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Copies only the four SMTP fields from the generated account; the caller sets the rest.
     */
    public CameraBean createCameraBean(WuYuanEmailBean wuYuanEmailBean) {
        CameraBean cameraBean = new CameraBean();
        cameraBean.setSmtpAccount(wuYuanEmailBean.getUserName());
        cameraBean.setSmtpPwd(wuYuanEmailBean.getPassWord());
        cameraBean.setSmtpServer(wuYuanEmailBean.getMailServer());
        cameraBean.setSmtpPort(wuYuanEmailBean.getMailPort());
        return cameraBean;
    }

    @Override
    public void getbackresult(int little, String result, String requestName) {
        // Only the verify reply is routed here, so mCameraBean has already been set whenever this
        // runs.
        hideLoading();
        if (little == 0) {
            try {
                JSONObject responseObject = new JSONObject(result);
                // optString turns a numeric statu into text, so both 0 and "0" in the JSON count
                // as success.
                if ("0".equals(responseObject.optString("statu"))) {
                    JSONObject contentObject = responseObject.optJSONObject("content");
                    // If content lacks deviceType, the value set before the request is kept; if
                    // content itself is absent, contentObject is null and the resulting exception
                    // is caught below.
                    int deviceType = contentObject.optInt("deviceType", mCameraBean.getDeviceType());
                    mCameraBean.setDeviceType(deviceType);
                    NameCameraActivity.start(mContext, mCameraBean);
                } else {
                    // getInt and getString throw when errCode or msg is absent, which also lands
                    // in the catch.
                    String errorMsg = ErrorMsg.getErrorMsg(responseObject.getInt("errCode"), responseObject.getString("msg"));
                    mToastUtil.showToast(mContext, errorMsg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parsing or navigation failures show the same timeout message as a failed
                // request.
                mToastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        } else {
            mToastUtil.showToast(mContext, R.string.public_requesttimeout);
        }
    }
}
