/*
 * Shows the status of the current camera: signal bars, temperature, battery, SD card space, last
 * login time, remote-control mode, IMEI and SIM number. Most values appear both as text and as a
 * MyCircle gauge. onCreate reads the nickname and device id from the intent, looks up the views,
 * and then requests the state with the local time offset. The reply arrives in getbackresult,
 * which parses it into a DeviceDailyReport and calls showCameraInfo. For device model ids 10 and
 * 11, a second request through CgHttpService fills the SMTP account block, which is hidden for
 * other models. The CameraManageCurrentCameraMsg singleton supplies the model id and SIM id.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.customview.MyCircle;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.CameraBean;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.DeviceDailyReport;
import com.jalvotec.systemtrailcamera.http.CgHttpService;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * 相机状态界面
 */

public class CameraStatusActivity extends BaseActivity implements
        HttpCallBack {
    private TextView mCSQValue, mTempValue, mBatValue, mSDTotalValue,
            mSDFreeValue, mDateValue, mRemoteControl;
    private TextView mSIMID, mImeiTv;
    /**
     * The last parsed state. It stays null until getbackresult parses a successful reply, and
     * showCameraInfo checks for that.
     */
    private DeviceDailyReport data;
    private ToastUtil toastUtil;
    private CommonLoaddingDialog commonLoaddingDialog;
    private AlertDialog dialog;
    private ImageView mCSQImg;
    private MyCircle mCSQ, mTemp, mBat, mSD;
    private LinearLayout ll_simid;
    private int type;
    private DeviceHttpService deviceHttpService;
    private String nickName;
    /**
     * Device id from the intent extra "did". getInt returns 0 when the extra is absent.
     */
    private int did;
    private View llCgCamera;
    private TextView tvSmtpIp;
    private TextView tvPort;
    private TextView tvAccount;
    private TextView tvPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_camera_status);
        toastUtil = new ToastUtil(mContext);
        // The intent must carry extras. "nickName" itself may be missing, and initTop handles that
        // case.
        nickName = getIntent().getExtras().getString("nickName");
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        did = getIntent().getExtras().getInt("did");
        // Views are looked up before getDeviceInfo because the reply handler writes into them.
        initTop();
        initView();
        initDailog();
        getDeviceInfo();
    }

    /**
     * Without a network, only a toast is shown and neither the request nor the loading dialog
     * starts, so the screen keeps its layout defaults. The loading dialog shown here is hidden in
     * getbackresult.
     */
    private void getDeviceInfo() {
        if (!WifiUtils.isNetworkAvailable(this)) {
            if (toastUtil != null) {
                toastUtil.showToast(this, R.string.public_nosignl);
            }
            return;
        }
        int oldTimeZone = DateUtil.getLocalTimeOffset();
        deviceHttpService.getDeviceState(did, oldTimeZone);
        commonLoaddingDialog.showDailog();
    }

    private void initView() {

        mCSQValue = (TextView) findViewById(R.id.dailyreport_signal_text);
        mTempValue = (TextView) findViewById(R.id.dailyreport_temperature_text);
        mBatValue = (TextView) findViewById(R.id.dailyreport_battery_text);
        mSDTotalValue = (TextView) findViewById(R.id.dailyreport_sdcap_text_total);
        mSDFreeValue = (TextView) findViewById(R.id.dailyreport_sdcap_text_free);
        mDateValue = (TextView) findViewById(R.id.date_value);
        mSIMID = (TextView) findViewById(R.id.simid_value);
        mImeiTv = (TextView) findViewById(R.id.imei_value);
        ll_simid = (LinearLayout) findViewById(R.id.sim_id);
        // A SIM id of 0 hides the SIM row.
        if (CameraManageCurrentCameraMsg.getInstance().getSimId() == 0) {
            ll_simid.setVisibility(View.GONE);
        }
        mCSQImg = (ImageView) findViewById(R.id.dailyreport_signal_center_img);
        mCSQ = (MyCircle) findViewById(R.id.csq);
        mTemp = (MyCircle) findViewById(R.id.dailyreport_temperature);
        mBat = (MyCircle) findViewById(R.id.dailyreport_battery);
        mSD = (MyCircle) findViewById(R.id.dailyreport_sdcap);
        mRemoteControl = (TextView) findViewById(R.id.remote_control_value);
        llCgCamera = findViewById(R.id.llCgCamera);
        tvPort = findViewById(R.id.tvPort);
        tvSmtpIp = findViewById(R.id.tvSmtpIp);
        tvAccount = findViewById(R.id.tvAccount);
        tvPassword = findViewById(R.id.tvPassword);
        invokeCgCameraInfo();
    }

    /**
     * The SMTP block is shown and requested only for model ids 10 and 11. Its callback does
     * nothing when statu is nonzero, and it shows an ErrorMsg toast when the response reports
     * failure.
     */
    private void invokeCgCameraInfo() {
        if ((CameraManageCurrentCameraMsg.getInstance()).getDeviceModelId() != 11 && (CameraManageCurrentCameraMsg.getInstance()).getDeviceModelId() != 10) {
            llCgCamera.setVisibility(View.GONE);
        } else {
            llCgCamera.setVisibility(View.VISIBLE);
            CgHttpService.getInstance().getBindPopInfo(new HttpCallBack() {
                @Override
                public void getbackresult(int statu, String json, String method) {
                    if (statu == 0) {
                        Type type = new TypeToken<BaseResponse<CameraBean>>() {
                        }.getType();
                        BaseResponse<CameraBean> response = new Gson().fromJson(json, type);
                        if (response.isSuccess()) {
                            CameraBean content = response.getContent();
                            tvAccount.setText(content.getSmtpAccount());
                            tvSmtpIp.setText(content.getSmtpServer());
                            tvPort.setText(content.getSmtpPort());
                            tvPassword.setText(content.getSmtpPwd());
                        } else {
                            String errorMsg = ErrorMsg.getErrorMsg(response.getErrCode(), response.getMsg());
                            toastUtil.showToast(mContext, errorMsg);
                        }
                    }
                }
            });
        }
    }

    private void showCameraInfo() {
        if (data != null) {
            int sim_csq_picture = 0;
            // Maps the signal value to bars: below 5 gives 1, below 10 gives 2, below 15 gives 3,
            // below 20 gives 4, and up to 31 gives 5, so 17 gives 4 bars. A value above 31 leaves
            // 0, which keeps the icon and signal text at their layout defaults while the gauge
            // shows 0 of 5.
            if (this.data.getCsq() < 5) {
                mCSQImg.setImageResource(R.drawable.img_a18_signal1);
                sim_csq_picture = 1;
            } else if (this.data.getCsq() < 10) {
                mCSQImg.setImageResource(R.drawable.img_a18_signal2);
                sim_csq_picture = 2;
            } else if (this.data.getCsq() < 15) {
                mCSQImg.setImageResource(R.drawable.img_a18_signal3);
                sim_csq_picture = 3;
            } else if (this.data.getCsq() < 20) {
                mCSQImg.setImageResource(R.drawable.img_a18_signal4);
                sim_csq_picture = 4;
            } else if (this.data.getCsq() <= 31) {
                mCSQImg.setImageResource(R.drawable.img_a18_signal5);
                sim_csq_picture = 5;
            }
            if (sim_csq_picture != 0) {

                mCSQValue.setText(mContext.getResources().getString(R.string.cameras_sim_signal) + sim_csq_picture);
            }
            mImeiTv.setText(this.data.getImei());
            if (!TextUtils.isEmpty(this.data.getMobile())) {
                // A number longer than 16 characters is broken onto a second line after its 16th
                // character.
                if (this.data.getMobile().length() > 16) {
                    mSIMID.setText(this.data.getMobile().substring(0, 16) + "\n" + this.data.getMobile().substring(16));
                } else {
                    mSIMID.setText(this.data.getMobile() + "");
                }
            }
            String temperature;
            int tempInt = 0;
            temperature = this.data.getTemperature();
            // Celsius wins when it is present: it is parsed as an integer and paired with the
            // reported Fahrenheit, or converted as C*1.8+32 and rounded, so 25 gives 77. With no
            // Celsius but a Fahrenheit value, Celsius is derived as (F-32)/1.8 and rounded, so 50
            // gives 10. If any value fails to parse, the text shows 0℃/0℉ and tempInt stays 0 for
            // the gauge.
            try {
                if (!TextUtils.isEmpty(temperature)) {
                    tempInt = Integer.parseInt(temperature);
                    if (!TextUtils.isEmpty(this.data.getFahrenheit())) {
                        mTempValue.setText(mContext.getResources().getString(R.string.cameras_sim_temp) + tempInt + "℃/" + this.data.getFahrenheit() + "℉");
                    } else {
                        double doubleFT = tempInt * 1.8 + 32;
                        mTempValue.setText(mContext.getResources().getString(
                                R.string.cameras_sim_temp)
                                + tempInt + "℃" + "/"
                                + Math.round(doubleFT) + "℉");
                    }
                } else {
                    if (TextUtils.isEmpty(data.getFahrenheit())) {
                        mTempValue.setText(mContext.getResources().getString(R.string.cameras_sim_temp) + "0℃/0℉");
                    } else {
                        tempInt = (int) Math.round((Double.parseDouble(this.data.getFahrenheit()) - 32) / 1.8);
                        mTempValue.setText(mContext.getResources().getString(R.string.cameras_sim_temp) + tempInt + "℃/" + this.data.getFahrenheit() + "℉");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                mTempValue.setText(mContext.getResources().getString(
                        R.string.cameras_sim_temp)
                        + "0℃/0℉");
            }
            mBatValue.setText(mContext.getResources().getString(
                    R.string.cameras_sim_battery)
                    + this.data.getBattery() + "%");
            // SD card sizes are shown in MB exactly as reported, and free space gets the label
            // from cameras_sim_sd while the total has none.
            mSDFreeValue.setText(mContext.getResources().getString(R.string.cameras_sim_sd) + this.data.getSdfree() + "MB");
            mSDTotalValue.setText(this.data.getSdcap() + "MB");

            // The login time is shown only when it is longer than 2 characters. Each single space
            // is doubled to widen the gap between its parts.
            if (this.data.getLoginTime() != null
                    && !"".equals(this.data.getLoginTime())
                    && this.data.getLoginTime().length() > 2) {
                String loginTime = this.data.getLoginTime().substring(0,
                        this.data.getLoginTime().length());
                loginTime.split(" ");
                loginTime = loginTime.replace(" ", "  ");
                mDateValue.setText(loginTime);
            }
            mCSQ.setCurrenCircleValue(sim_csq_picture, 5, MyCircle.Signal);
            // A positive temperature is drawn against a maximum of 140, and zero or below against
            // a maximum of 60.
            if (tempInt > 0)
                mTemp.setCurrenCircleValue(tempInt, 140, MyCircle.Temp);
            else
                mTemp.setCurrenCircleValue(tempInt, 60, MyCircle.Temp);
            mBat.setCurrenCircleValue(this.data.getBattery(), 100,
                    MyCircle.Battery);
            // The SD gauge shows free space out of total capacity, both in the reported units.
            mSD.setCurrenCircleValue(this.data.getSdfree(),
                    this.data.getSdcap(), MyCircle.SD);
            // Models 10 and 11 report the mode as a 1-based index: 1 shows the daily string and 2
            // the instant string. Any other value throws an index error, which is caught and
            // leaves the text unchanged. Other models build the text from the separate flag and
            // value fields.
            if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() != 11 && CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() != 10) {
                mRemoteControl.setText(StringUtils.getRemoteControlString(this.data.getRemoteControlflag(), this.data.getRemoteControlvalue()));
            } else {
                try {
                    // cg的远程控制状态位置不一样
                    int[] ss = {R.string.cameras_cg_cameraset_daily, R.string.cameras_cg_cameraset_instant};

                    mRemoteControl.setText(ss[data.getRemoteControl() - 1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initTop() {
        // A missing nickname gives an empty title.
        if (nickName != null) {
            getTitleBar2().setTitleText(nickName);
        } else {
            getTitleBar2().setTitleText("");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any pending toast before the activity is torn down.
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
        super.onDestroy();
    }

    /**
     * Builds a non-cancelable dialog once, with only a close button, from the location-setting
     * layout. showloadDailog and hideloadDailog show and hide it, while the state request uses
     * commonLoaddingDialog instead.
     */
    private void initDailog() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setCancelable(false);
            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(
                    R.layout.fragment_camera_location_setting_send, null);
            builder.setView(view);
            builder.setNegativeButton(R.string.public_close,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
            dialog = builder.create();
        }
    }

    @Override
    public void getbackresult(int statu, String json, String mothed) {
        // Only the getDeviceStateNew reply is handled. The loading dialog is hidden first so it
        // closes on success, error and timeout alike. The body is read with org.json: a "statu" of
        // "0" means its "content" string is parsed by Gson into DeviceDailyReport. Otherwise
        // errCode and msg are turned into a toast. Any JSON error is only printed.
        if ("DeviceConsumer/device/getDeviceStateNew".equals(mothed)) {
            commonLoaddingDialog.hideDailog();
            if (statu == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<DeviceDailyReport>() {
                }.getType();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String res = jsonObject.getString("statu");
                    if ("0".equals(res)) {
                        String content = jsonObject.getString("content");
                        if (content != null && !"".equals(content)) {
                            data = gson.fromJson(content, type);
                            if (data != null) {
                                showCameraInfo();
                            }
                        }
                    } else {
                        String errorMsg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        if (errorMsg != null && !"".equals(errorMsg)) {
                            toastUtil.showToast(mContext, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
    }

    /**
     * Shows the dialog and then sizes it as a square of half the screen width, for example 540 by
     * 540 pixels on a 1080-pixel screen.
     */
    private void showloadDailog() {
        if (dialog != null) {
            dialog.show();
            int width = ScreenUtil.getScreenWidth(mContext);
            Window window = dialog.getWindow();
            window.setLayout(width / 2, width / 2);
        }
    }

    /**
     * Does nothing if the dialog was never built.
     */
    private void hideloadDailog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
