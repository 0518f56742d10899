/*
 * Shows the SMTP server, port, account and password fetched for a camera binding, and can pass
 * that data on to an edit screen. onCreate binds the views and sets the title, then starts a
 * request. Its callback parses a BaseResponse<CameraBean> with Gson and fills the four text views,
 * or shows an error toast. The parsed bean is kept in cameraBean, and onViewClicked hands it to
 * UpdateToOtherEmailActivity only after a successful load.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.CameraBean;
import com.jalvotec.systemtrailcamera.http.CgHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.reflect.Type;

public class OtherCameraWuyuanEmailInfoActivity extends BaseActivity {
    TextView tvSmtpIp;
    TextView tvPort;
    TextView tvAccount;
    TextView tvPassword;
    private ToastUtil mToastUtil;
    TextView tvUserOtherEmail;
    /**
     * Stays null until getBindPopInfo succeeds. onViewClicked relies on this to ignore clicks made
     * before the data arrives.
     */
    private CameraBean cameraBean;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, OtherCameraWuyuanEmailInfoActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_other_camera_wuyuan_email_info);
        ButterKnife.bind(this);

        mToastUtil = new ToastUtil(mContext);
        initView();
        initData();
        // Hides the view whose click leads to onViewClicked.
        tvUserOtherEmail.setVisibility(View.GONE);
    }

    private void initData() {
        CgHttpService.getInstance().getBindPopInfo(new HttpCallBack(){

            @Override
            public void getbackresult(int status, String data, String api) {
                // Status 0 means the request completed. Whether the call succeeded is then decided
                // by the body's isSuccess.
                if (status == 0) {
                    Type type = new TypeToken<BaseResponse<CameraBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    BaseResponse<CameraBean> resCamera = gson.fromJson(data, type);
                    if (resCamera.isSuccess()) {
                        cameraBean = resCamera.getContent();
                        tvAccount.setText(cameraBean.getSmtpAccount());
                        tvSmtpIp.setText(cameraBean.getSmtpServer());
                        tvPort.setText(cameraBean.getSmtpPort());
                        tvPassword.setText(cameraBean.getSmtpPwd());

                    } else {
                        // ErrorMsg builds the text shown to the user from the server's error code
                        // and message.
                        String errMsg = ErrorMsg.getErrorMsg(resCamera.getErrCode(), resCamera.getMsg());
                        mToastUtil.showToast(mContext, errMsg);
                    }
                } else {
                    mToastUtil.showToast(R.string.public_requesttimeout);
                }
             }
        });
    }

    private void initView() {
        getTitleBar2().setTitleText(R.string.other_camera_bind_email_info);
    }

    public void onViewClicked() {
        if (cameraBean == null)
            return;
        UpdateToOtherEmailActivity.start(mContext, cameraBean);
    }
}
