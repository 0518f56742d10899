/*
 * Asks the server to generate a mail account when the screen opens, and shows its user name,
 * password, server and port. When next is pressed, it builds a CameraBean from that account and
 * opens NameCameraActivity to name the camera. getWuYuanEmail stores the parsed content in
 * mWuYuanEmailBean. onViewClicked checks that field, so clicks do nothing until a reply has stored
 * some content.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.CameraBean;
import com.jalvotec.systemtrailcamera.entity.WuYuanEmailBean;
import com.jalvotec.systemtrailcamera.http.CgHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.reflect.Type;

public class WuYuanEmailActivity extends BaseActivity {
    TextView tvEmailAccount;
    TextView tvEmailPassword;
    TextView tvEmailIp;
    TextView tvEmailPort;
    Button btnNext;
    /**
     * Kept so onDestroy can unbind; ButterKnife.bind returns it.
     */
    private Unbinder mBind;
    private ToastUtil mToastUtil;
    private WuYuanEmailBean mWuYuanEmailBean;


    public static void start(Context context) {
        Intent intent = new Intent(context, WuYuanEmailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_wuyuan_email);
        mBind = ButterKnife.bind(this);
        initTop();
        mToastUtil = new ToastUtil(mContext);
        getWuYuanEmail();

    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.addcameras_cameras);
    }


    public void onViewClicked(View view) {
        // This guards clicks made before the request finishes, or after it failed without content.
        if (mWuYuanEmailBean == null) {
            return;
        }
        if (view.getId() == R.id.btn_next) {
            toNameCamera();
        }
    }

    private void toNameCamera() {
        CameraBean cameraBean = createCameraBean();
        cameraBean.setDeviceType(12);
        cameraBean.setCGCamera(true);
        NameCameraActivity.start(mContext, cameraBean);
    }


    /**
     * Only the four SMTP fields are filled here; toNameCamera then adds the device type and the CG
     * flag.
     */
    public CameraBean createCameraBean() {
        CameraBean cameraBean = new CameraBean();
        cameraBean.setSmtpAccount(mWuYuanEmailBean.getUserName());
        cameraBean.setSmtpPwd(mWuYuanEmailBean.getPassWord());
        cameraBean.setSmtpServer(mWuYuanEmailBean.getMailServer());
        cameraBean.setSmtpPort(mWuYuanEmailBean.getMailPort());
        return cameraBean;
    }


    /*生成邮箱账号*/
    private void getWuYuanEmail() {
        showLoading();
        CgHttpService.getInstance().generateEmail(new HttpCallBack() {
            @Override
            public void getbackresult(int state, String http, String error) {
                hideLoading();
                if (tvEmailAccount == null) {
                    return;
                }
                if (state != 0) {
                    mToastUtil.showToast(mContext, R.string.public_requesttimeout);
                } else {
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                    // content as a WuYuanEmailBean rather than a map.
                    Type type = new TypeToken<BaseResponse<WuYuanEmailBean>>() {
                    }.getType();
                    BaseResponse<WuYuanEmailBean> baseResponse = new Gson().fromJson(http, type);
                    // This is stored before isSuccess is checked, so a failed reply that still
                    // carries content also enables next.
                    mWuYuanEmailBean = baseResponse.getContent();
                    if (baseResponse.isSuccess()) {
                        tvEmailAccount.setText(baseResponse.getContent().getUserName());
                        tvEmailIp.setText(baseResponse.getContent().getMailServer());
                        tvEmailPassword.setText(baseResponse.getContent().getPassWord());
                        tvEmailPort.setText(baseResponse.getContent().getMailPort());
                    } else {
                        String errorMsg = ErrorMsg.getErrorMsg(baseResponse.getErrCode(), baseResponse.getMsg());
                        mToastUtil.showToast(mContext, errorMsg);
                    }
                }
            }
        });
    }

    /**
     * The reply can arrive after destroy, when the view fields are null, so the reply handler returns early.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the view fields, which the pending reply handler checks through
        // tvEmailAccount.
        mBind.unbind();
    }

}
