/*
 * Fills four labels with the current camera's POP server, port, account and sender address, read
 * through CgHttpService.getBindPopInfo. The answer comes back to an anonymous HttpCallBack, which
 * parses a BaseResponse of CameraBean and writes the labels. It shows a toast instead when the
 * request fails or the server refuses.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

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

/**
 * Shows the POP mailbox the bound camera's pictures come from (its own mailbox); the edit row
 * opens UpdateOtherEmailInfoActivity, which closes this screen once the new settings are saved.
 */
public class OtherCameraOtherEmailInfoActivity extends BaseActivity {
    private TextView tvPopServer;
    private TextView tvPort;
    private TextView tvAccount;
    private TextView tvSendMail;
    private ToastUtil mToastUtil;

    /**
     * Adds no extras, because the screen reads everything it shows from the server.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, OtherCameraOtherEmailInfoActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_other_camera_other_email_info);
        tvPopServer = (TextView) findViewById(R.id.tvPopServer);
        tvPort = (TextView) findViewById(R.id.tvPort);
        tvAccount = (TextView) findViewById(R.id.tvAccount);
        tvSendMail = (TextView) findViewById(R.id.tvSendMail);
        findViewById(R.id.tvUpdateEmail).setOnClickListener(v -> UpdateOtherEmailInfoActivity.start(mContext));
        mToastUtil = new ToastUtil(mContext);
        getTitleBar2().setTitleText(R.string.other_camera_bind_email_info);
        // Called only from onCreate, so returning to this screen does not refresh the labels.
        initData();
    }

    private void initData() {
        CgHttpService.getInstance().getBindPopInfo(new HttpCallBack() {
            @Override
            public void getbackresult(int status, String data, String api) {
                // Any non-zero status is a failed request, and the labels keep their layout text.
                if (status != 0) {
                    mToastUtil.showToast(R.string.public_requesttimeout);
                    return;
                }
                // The TypeToken keeps the generic argument, which Gson needs to build a CameraBean
                // as the content.
                Type type = new TypeToken<BaseResponse<CameraBean>>() {
                }.getType();
                BaseResponse<CameraBean> resCamera = new Gson().fromJson(data, type);
                // A refusal leaves the labels unchanged and shows ErrorMsg's text for the returned
                // code and message.
                if (resCamera.isSuccess()) {
                    CameraBean cameraBean = resCamera.getContent();
                    tvAccount.setText(cameraBean.getPopAccount());
                    tvPopServer.setText(cameraBean.getPopServer());
                    tvPort.setText(cameraBean.getPopPort());
                    tvSendMail.setText(cameraBean.getSendMail());
                } else {
                    mToastUtil.showToast(mContext, ErrorMsg.getErrorMsg(resCamera.getErrCode(), resCamera.getMsg()));
                }
            }
        });
    }
}
