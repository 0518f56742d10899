/*
 * Unbinds the SIM from the current camera when a card from another brand is used. The button asks
 * for confirmation, then sends untieSIM with the SIM id and device id taken from the
 * CameraManageCurrentCameraMsg singleton rather than from intent extras. getbackresult hides the
 * loading dialog, and on success it sets the shared sim status to 0 and shows a dialog. That
 * dialog's close button tells MainPresenter and returns home; failures show a toast.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.os.Bundle;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MainPresenter;
import com.jalvotec.systemtrailcamera.util.AppManager;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import org.json.JSONObject;

/**
 * 插入第三方的SIM卡，使用牵引更换的流程
 */
public class UseOtherBrandSIMCardActivity extends BaseActivity implements HttpCallBack {

    private CommonLoaddingDialog mCommonLoaddingDialog;
    private DeviceHttpService mDeviceHttpService;
    private ToastUtil mToastUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_use_other_brand_simcard);
        initTop();
        initView();
    }

    private void initView() {
        mCommonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // The toast helper holds the application context rather than the activity.
        mToastUtil = new ToastUtil(mContext.getApplicationContext());
        mDeviceHttpService = new DeviceHttpService(this, mContext);
        // The ids are read when the positive button is tapped, so they reflect the singleton at
        // that moment.
        findViewById(R.id.change_other_sim_card).setOnClickListener(v -> {
            CommonDialog d3 = new CommonDialog(mContext);
            d3.creteDialog(R.string.cameras_disconnet_prompt_title,
                    R.string.cameras_disconnet_insertsim);
            d3.setNegativeOnClickListener(R.string.public_close, null);
            d3.setPositiveOnClickListener(R.string.public_yes, (dialog, which) -> {
                // 解除绑定sim
                mCommonLoaddingDialog.showDailog();
                CameraManageCurrentCameraMsg c = CameraManageCurrentCameraMsg
                        .getInstance();
                mDeviceHttpService.untieSIM(c.getSimId(), c
                        .getDevId());


            });
            d3.showTipDialog();
        });
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.cameras_otherbrand_unbind);
    }

    @Override
    public void getbackresult(int taskType, String result, String url) {
        // The loading dialog is hidden for every reply, before the URL check.
        mCommonLoaddingDialog.hideDailog();

        if ("TransactionConsumer/simCard/untieSIM".equals(url)) {
            if (taskType == 0) {
                JSONObject job1;
                try {
                    job1 = new JSONObject(result);
                    // "0" in statu means success. A parse failure or missing key is only printed,
                    // and the user gets no message.
                    if ("0".equals(job1.getString("statu"))) {
                        CameraManageCurrentCameraMsg camera = CameraManageCurrentCameraMsg
                                .getInstance();
                        camera.setSimStatus(0);
                        // 弹出解绑成功提示框
                        unbindSuccess();
                    } else {
                        String errorMsg = ErrorMsg.getErrorMsg(job1.getInt("errCode"),
                                job1.getString("msg"));
                        mToastUtil.showToast(mContext, errorMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any taskType other than 0 is shown as a request timeout.
                mToastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
    }

    /**
     * This screen is not redrawn after success; the dialog's close button leaves it for the home
     * screen.
     */
    private void unbindSuccess() {
        CommonDialog d1 = new CommonDialog(mContext);
        d1.creteDialog(R.string.cameras_disconnet_title);
        d1.setPositiveOnClickListener(R.string.public_close, (dialog, which) -> {
            MainPresenter.getInstance().bindsimSuccess();
            AppManager.getAppManager().backHome();
        });
        d1.showTipDialog();
    }
}
