/*
 * Sends three independent reads on every onResume: the month's credits, the data use and limit
 * shown on the arc, and the mailbox info kept in mMailInfo. Each callback passes its answer
 * through read, which turns a failed or refused request into a toast and null, so the callbacks
 * only handle success. onViewClicked routes the rows to their screens. The mailbox row depends on
 * mMailInfo, and the removal row asks for confirmation before delCgDevice, which closes the screen
 * on success.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.ArcProgressBar;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.CameraBean;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.ConsumptionDetailBean;
import com.jalvotec.systemtrailcamera.entity.UpLimitBean;
import com.jalvotec.systemtrailcamera.http.CgHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.ChangeCameraNameActivity;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.reflect.Type;

/**
 * The settings hub of an e-mail camera (the current camera): the credits it used this month, its
 * data (used of its limit, also on the arc), and the rows to its consumption details, its
 * settings, its name, its mailbox, its picture interval and the removal of its mail binding.
 * UpdateToOtherEmailActivity and UpdateToWuYuanEmailActivity open it once the camera's mailbox
 * moved.
 */
public class OtherCameraSettingActivity extends BaseActivity {
    TextView tvIntegral;
    LinearLayout ll_get_pic_time;
    ArcProgressBar apb;
    TextView tvAvailabledData;
    TextView tvTotalData;
    TextView tvUserData;
    LinearLayout llData;

    private ToastUtil mToastUtil;
    /**
     * null until getBindPopInfo succeeds; the mailbox row does nothing while it is null.
     */
    private CameraBean mMailInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_other_camera_setting);
        ButterKnife.bind(this);
        mToastUtil = new ToastUtil(mContext);
        getTitleBar2().setTitleText(R.string.cameras_setting_title);
    }

    /** Read again on each return, so a mailbox changed on the info screens is the one opened. */
    @Override
    protected void onResume() {
        super.onResume();
        // The three answers can arrive in any order, which is harmless because each one writes
        // only its own views.
        getMonthIntegral();
        getUpLimit();
        getBindPopInfo();
    }

    private void getMonthIntegral() {
        CgHttpService.getInstance().getMonthIntegral(new HttpCallBack() {
            @Override
            public void getbackresult(int status, String data, String api) {
                Type type = new TypeToken<BaseResponse<ConsumptionDetailBean>>() {
                }.getType();
                BaseResponse<ConsumptionDetailBean> response = read(status, data, type);
                if (response != null) {
                    tvIntegral.setText(response.getContent().getIntegral());
                }
            }
        });
    }

    private void getUpLimit() {
        CgHttpService.getInstance().getUpLimit(CameraManageCurrentCameraMsg.getInstance().getDevId(), new HttpCallBack() {
            @Override
            public void getbackresult(int status, String data, String api) {
                Type type = new TypeToken<BaseResponse<UpLimitBean>>() {
                }.getType();
                BaseResponse<UpLimitBean> response = read(status, data, type);
                if (response != null) {
                    UpLimitBean limit = response.getContent();
                    // The used label shows upLimit, the total shows maxLimit and the available
                    // label shows their difference. With a limit of 500 and 120 used, the labels
                    // read 120, 500 and 380.
                    tvUserData.setText(String.format("%s", limit.getUpLimit()));
                    tvTotalData.setText(String.format("%s", limit.getMaxLimit()));
                    tvAvailabledData.setText(String.format("%s", limit.getMaxLimit() - limit.getUpLimit()));
                    // The arc takes ints, so both values are cast. In the example above the arc
                    // gets a max of 500 and a progress of 120, about a quarter full.
                    apb.setMax((int) limit.getMaxLimit());
                    apb.setProgress((int) limit.getUpLimit());
                }
            }
        });
    }

    private void getBindPopInfo() {
        CgHttpService.getInstance().getBindPopInfo(new HttpCallBack() {
            @Override
            public void getbackresult(int status, String data, String api) {
                Type type = new TypeToken<BaseResponse<CameraBean>>() {
                }.getType();
                BaseResponse<CameraBean> response = read(status, data, type);
                if (response != null) {
                    // Replaced on every resume, so a mailbox changed on another screen decides
                    // where the row leads the next time.
                    mMailInfo = response.getContent();
                }
            }
        });
    }

    /** The answer when it is a success; else shows why and gives null. */
    private <T> BaseResponse<T> read(int status, String data, Type type) {
        // Any non-zero status is shown as a time-out.
        if (status != 0) {
            mToastUtil.showToast(R.string.public_requesttimeout);
            return null;
        }
        // The type decides which content class Gson builds. delCgDevice passes the raw
        // BaseResponse class, since it only needs isSuccess.
        BaseResponse<T> response = new Gson().fromJson(data, type);
        if (!response.isSuccess()) {
            mToastUtil.showToast(mContext, ErrorMsg.getErrorMsg(response.getErrCode(), response.getMsg()));
            return null;
        }
        return response;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                ConsumptionDetailActivity.start(mContext);
                break;
            case R.id.tv_general_setting:
                startActivity(new Intent(mContext, CGCameraSettingActivity.class));
                break;
            case R.id.tv_change_camera_name:
                startActivity(new Intent(mContext, ChangeCameraNameActivity.class));
                break;
            case R.id.tv_email_info:
                // the camera's own POP mailbox once it has one, else the system mailbox
                if (mMailInfo == null) {
                    return;
                }
                // An empty POP account, null or "", opens the system-mailbox screen.
                if (TextUtils.isEmpty(mMailInfo.getPopAccount())) {
                    OtherCameraWuyuanEmailInfoActivity.start(mContext);
                } else {
                    OtherCameraOtherEmailInfoActivity.start(mContext);
                }
                break;
            case R.id.tv_get_pic_time:
                SetGetPictureTimeActivity.start(mContext);
                break;
            case R.id.tv_delete_camera:
                CommonDialog dialog = new CommonDialog(mContext);
                dialog.creteDialog(R.string.other_camera_delete_confirm);
                // Only the positive button sends the removal; the negative one has no action of
                // its own.
                dialog.setPositiveOnClickListener(R.string.public_ok, (d, which) -> delCgDevice());
                dialog.setNegativeOnClickListener(R.string.public_cancel, null);
                dialog.showTipDialog();
                break;
            default:
                break;
        }
    }

    private void delCgDevice() {
        showLoading();
        CgHttpService.getInstance().delCgDevice(new HttpCallBack() {
            @Override
            public void getbackresult(int status, String data, String api) {
                // Hidden before read runs, so the loading dialog also closes on failure.
                hideLoading();
                if (read(status, data, BaseResponse.class) != null) {
                    mToastUtil.showToast(R.string.public_success);
                    // finish returns to the previous screen without setting a result.
                    finish();
                }
            }
        });
    }
}
