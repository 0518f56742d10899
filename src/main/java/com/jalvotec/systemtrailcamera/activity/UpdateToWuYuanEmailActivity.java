/*
 * Shows the SMTP mail settings already stored in the camera passed to start. When next is pressed,
 * it asks the server through CgHttpService.updateWuyuanMail to change the camera's mail, then
 * opens OtherCameraSettingActivity on success. The camera arrives as a Serializable extra, and
 * initView only displays its fields. The request itself takes nothing from this screen but the
 * callback.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.CameraBean;
import com.jalvotec.systemtrailcamera.http.CgHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateToWuYuanEmailActivity extends BaseActivity {
    TextView tvEmailAccount;
    TextView tvEmailPassword;
    TextView tvEmailIp;
    TextView tvEmailPort;
    Button btnNext;

    private ToastUtil mToastUtil;
    private CameraBean mCameraBean;


    public static void start(Context context, CameraBean cameraBean) {
        Intent intent = new Intent(context, UpdateToWuYuanEmailActivity.class);
        // The extra key "cameraInfo" must match the key read in onCreate; the other-email screen
        // uses "cameraBean" instead.
        intent.putExtra("cameraInfo", cameraBean);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_uptate_wuyuan_email);
        ButterKnife.bind(this);
        mCameraBean = (CameraBean) getIntent().getSerializableExtra("cameraInfo");

        mToastUtil = new ToastUtil(mContext);
        initView();

    }

    private void initView() {
        getTitleBar2().setTitleText(R.string.add_camera);
        // TextView.setText(null) shows empty text, so a camera with no SMTP values shows blank
        // rows.
        tvEmailAccount.setText(mCameraBean.getSmtpAccount());
        tvEmailIp.setText(mCameraBean.getSmtpServer());
        tvEmailPassword.setText(mCameraBean.getSmtpPwd());
        tvEmailPort.setText(mCameraBean.getSmtpPort());
    }

    public void onViewClicked() {
        showLoading();
        CgHttpService.getInstance().updateWuyuanMail(new HttpCallBack() {
            @Override
            public void getbackresult(int statue, String content, String msg) {
                hideLoading();
                // Any non-zero status shows the timeout toast and returns before the body is
                // parsed.
                if (statue != 0) {
                    mToastUtil.showToast(R.string.public_requesttimeout);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // optString gives "" when "statu" is missing, so a reply without that field
                    // goes to the error branch.
                    if ("0".equals(jsonObject.optString("statu"))) {
                        mToastUtil.showToast(R.string.public_success);
                        Intent intent = new Intent(UpdateToWuYuanEmailActivity.this, OtherCameraSettingActivity.class);
                        startActivity(intent);
                    } else {
                        // getInt and getString throw if errCode or msg is missing, and the catch
                        // below then reports it as a timeout.
                        String error = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        mToastUtil.showToast(mContext, error);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mToastUtil.showToast(R.string.public_requesttimeout);
                }
            }
        });
    }
}
