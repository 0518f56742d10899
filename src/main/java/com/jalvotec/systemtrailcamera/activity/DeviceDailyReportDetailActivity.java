/*
 * Shows one camera's daily status report. onCreate reads the nickname and device id from the
 * intent extras, builds the views, then requests the device state for that id. The HTTP service
 * calls back into getbackresult, which parses the JSON envelope, stores the DeviceDailyReport in
 * the data field and calls showCameraInfo to fill the text labels, the signal icon and the
 * MyCircle rings. The views must exist before the request goes out, because the reply writes
 * straight into them. Copy icons beside the IMEI, SIM ID and software version put those values on
 * the clipboard.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.customview.MyCircle;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.DeviceDailyReport;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.DateTimeUtil;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.lang.reflect.Type;
import java.util.Date;

import org.json.JSONObject;

public class DeviceDailyReportDetailActivity extends BaseActivity implements HttpCallBack {
    private static final String TAG = "DeviceDailyReportDetail";
    private AlertDialog dialog;
    /**
     * Device id read from the intent extra "did" in onCreate and sent with each state request.
     */
    private int did;

    private DeviceHttpService deviceHttpService;

    /**
     * Last parsed report; it stays null until a reply succeeds, and showCameraInfo does nothing
     * while it is null.
     */
    private DeviceDailyReport data;
    private TextView mSIMID;
    private TextView mImeiTv;
    private RelativeLayout ll_simid;
    private ImageView mCSQImg;
    private ToastUtil toastUtil;
    private CommonLoaddingDialog commonLoaddingDialog;

    private TextView mCSQValue, mTempValue, mBatValue, mSDTotalValue, mSDFreeValue, mRemoteControl, tvStatus, tvSoftwareVersion;
    private TextView mDateValue;
    private MyCircle mCSQ, mTemp, mBat, mSD;
    private ImageView ivCopyIMEI, ivCopySoftwareVersion, ivCopySimID;
    private String nickName;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_device_daily_report_detail);
        toastUtil = new ToastUtil(mContext);
        nickName = this.getIntent().getExtras().getString("nickName");
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        did = this.getIntent().getExtras().getInt("did");
        // Order matters: initTop needs nickName already read, and initView must bind the views
        // before getDeviceInfo starts the request whose reply fills them.
        initTop();
        initView();
        initDailog();
        getDeviceInfo();
    }

    /**
     * Without a network only a toast is shown, and neither a request nor the loading dialog
     * starts. Otherwise the request carries the local time offset from DateUtil along with the
     * device id.
     */
    private void getDeviceInfo() {
        if (!WifiUtils.isNetworkAvailable(this)) {
            if (toastUtil != null) {
                toastUtil.showToast(this, R.string.public_nosignl);
            }
        } else {
            int timezone = DateUtil.getLocalTimeOffset();
            deviceHttpService.getDeviceState(did, timezone);
            // The loading dialog shown here is hidden in getbackresult when the getDeviceStateNew
            // reply arrives, whatever its result.
            commonLoaddingDialog.showDailog();
        }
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
        ll_simid = (RelativeLayout) findViewById(R.id.sim_id);
        if (CameraManageCurrentCameraMsg.getInstance().getSimId() == 0) {//0-无sim卡
            ll_simid.setVisibility(View.GONE);
        }

        mCSQImg = (ImageView) findViewById(R.id.dailyreport_signal_center_img);
        mCSQ = (MyCircle) findViewById(R.id.csq);
        mTemp = (MyCircle) findViewById(R.id.dailyreport_temperature);
        mBat = (MyCircle) findViewById(R.id.dailyreport_battery);
        mSD = (MyCircle) findViewById(R.id.dailyreport_sdcap);
        mRemoteControl = findViewById(R.id.remote_control_value);
        tvStatus = findViewById(R.id.tv_status);
        tvSoftwareVersion = findViewById(R.id.tv_software_version);
        ivCopyIMEI = findViewById(R.id.iv_copy_imei);
        ivCopySoftwareVersion = findViewById(R.id.iv_copy_software_version);
        ivCopySimID = findViewById(R.id.iv_copy_sim_id);

        // Each copy icon copies the current text of its label and then toasts success.
        // showCameraInfo makes the icons visible once there is data to copy.
        ivCopyIMEI.setOnClickListener(view -> {
            ClipboardUtils.copyText(mImeiTv.getText());
            toastUtil.showToast(R.string.public_success);
        });
        ivCopySoftwareVersion.setOnClickListener(view -> {
            ClipboardUtils.copyText(tvSoftwareVersion.getText());
            toastUtil.showToast(R.string.public_success);
        });
        ivCopySimID.setOnClickListener(view -> {
            // The SIM ID label may hold a line break inserted by showCameraInfo, so it is removed
            // before copying to give the unbroken number.
            ClipboardUtils.copyText(mSIMID.getText().toString().replace("\n", ""));
            toastUtil.showToast(R.string.public_success);
        });
    }


    /**
     * Maps the report onto the screen. Signal quality falls into five levels: below 5 is 1, 5 to 9
     * is 2, 10 to 14 is 3, 15 to 19 is 4, and 20 to 31 is 5. For example, csq 12 gives level 3 and
     * the third signal icon. A csq above 31 leaves level 0, so the icon and label are not changed
     * and the ring shows 0 of 5.
     */
    private void showCameraInfo() {
        if (data != null) {
            int csqValue = 0;
            if (data.getCsq() < 5) {
                mCSQImg.setImageResource(R.drawable.img_a18_signal1);
                csqValue = 1;
            } else if (data.getCsq() < 10) {
                mCSQImg.setImageResource(R.drawable.img_a18_signal2);
                csqValue = 2;
            } else if (data.getCsq() < 15) {
                mCSQImg.setImageResource(R.drawable.img_a18_signal3);
                csqValue = 3;
            } else if (data.getCsq() < 20) {
                mCSQImg.setImageResource(R.drawable.img_a18_signal4);
                csqValue = 4;
            } else if (data.getCsq() <= 31) {
                mCSQImg.setImageResource(R.drawable.img_a18_signal5);
                csqValue = 5;
            }
            if (csqValue != 0) {
                mCSQValue.setText(mContext.getResources().getString(R.string.details_7) + csqValue);
            }

            mImeiTv.setText(data.getImei());
            ivCopyIMEI.setVisibility(View.VISIBLE);

            // SIM IDs longer than 16 characters are split after the 16th to fit the label: a
            // 20-character ID shows 16 characters, a newline, then the last 4. An empty mobile
            // value leaves the label and its copy icon untouched.
            if (!TextUtils.isEmpty(data.getMobile())) {
                if (data.getMobile().length() > 16) {
                    mSIMID.setText(new StringBuilder().append(data.getMobile().substring(0, 16)).append("\n").append(data.getMobile().substring(16)));
                } else {
                    mSIMID.setText(data.getMobile());
                }
                ivCopySimID.setVisibility(View.VISIBLE);
            }

            // The temperature text shows both units. With Celsius "25" and no Fahrenheit,
            // Fahrenheit is computed as 25 × 1.8 + 32 = 77, giving 25℃/77℉. With only Fahrenheit
            // "77", Celsius is derived as round((77 − 32) / 1.8) = 25. With neither, both read 0.
            int tempValue = 0;
            String tempValueFahrunheit = data.getTemperature();
            try {
                if (!TextUtils.isEmpty(tempValueFahrunheit)) {
                    tempValue = Integer.parseInt(tempValueFahrunheit);
                    if (!TextUtils.isEmpty(data.getFahrenheit())) {
                        mTempValue.setText(mContext.getResources().getString(R.string.cameras_sim_temp) + tempValue + "℃/" + data.getFahrenheit() + "℉");
                    } else {
                        mTempValue.setText(mContext.getResources().getString(R.string.cameras_sim_temp) + tempValue + "℃/" + Math.round((tempValue * 1.8) + 32) + "℉");
                    }
                } else {
                    if (TextUtils.isEmpty(data.getFahrenheit())) {
                        mTempValue.setText(mContext.getResources().getString(R.string.cameras_sim_temp) + tempValue + "℃/" + tempValue + "℉");
                    } else {
                        tempValue = (int) Math.round((Double.parseDouble(data.getFahrenheit()) - 32) / 1.8);
                        mTempValue.setText(mContext.getResources().getString(R.string.cameras_sim_temp) + tempValue + "℃/" + data.getFahrenheit() + "℉");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                mTempValue.setText(mContext.getResources().getString(R.string.cameras_sim_temp) + "0℃/0℉");
            }

            mBatValue.setText(mContext.getResources().getString(R.string.cameras_sim_battery) + data.getBattery() + "%");

            mSDFreeValue.setText(mContext.getResources().getString(R.string.cameras_sim_sd) + data.getSdfree() + "MB");

            mSDTotalValue.setText(data.getSdcap() + "MB");

            // A zero timestamp leaves the date label unchanged. Any other value is read as epoch
            // milliseconds by new Date.
            if (data.getLoginTimeStamp() != 0) {
                mDateValue.setText(DateTimeUtil.getTimeFormatLong(new Date(data.getLoginTimeStamp())));
            }

            // Each ring takes a value, a maximum and a kind: signal level out of 5, battery
            // percent out of 100, and free SD megabytes out of total capacity. Temperature uses a
            // maximum of 140 when above zero and 60 otherwise, so zero and negative readings are
            // drawn against the smaller range.
            mCSQ.setCurrenCircleValue(csqValue, 5, MyCircle.Signal);
            if (tempValue > 0) {
                mTemp.setCurrenCircleValue(tempValue, 140, MyCircle.Temp);
            } else {
                mTemp.setCurrenCircleValue(tempValue, 60, MyCircle.Temp);
            }
            mBat.setCurrenCircleValue(data.getBattery(), 100, MyCircle.Battery);
            mSD.setCurrenCircleValue(data.getSdfree(), data.getSdcap(), MyCircle.SD);

            // StringUtils turns the remote-control flag and value into the display text.
            mRemoteControl.setText(StringUtils.getRemoteControlString(data.getRemoteControlflag(), data.getRemoteControlvalue()));
            tvSoftwareVersion.setText(data.getSwVersion());
            if (TextUtils.isEmpty(data.getSwVersion())) {
                ivCopySoftwareVersion.setVisibility(View.GONE);
            } else {
                ivCopySoftwareVersion.setVisibility(View.VISIBLE);
            }
            // A links status of 0 shows offline in the secondary text colour; any other value
            // shows online.
            if (data.getLinksStatus() == 0) {
                tvStatus.setText(getString(R.string.camera_status_offline));
                tvStatus.setTextColor(getColor(R.color.text_color_2));
            } else {
                tvStatus.setText(getString(R.string.camera_status_online));
                tvStatus.setTextColor(getColor(R.color.text_state_color_1));
            }
        }
    }


    /**
     * A missing nickname extra sets an empty title.
     */
    private void initTop() {
        if (nickName != null) {
            getTitleBar2().setTitleText(nickName);
        }else {
            getTitleBar2().setTitleText("");
        }

    }

    @Override
    protected void onDestroy() {
        // Pending toasts are stopped before the base class tears the activity down.
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
        super.onDestroy();
    }

    /**
     * Builds the dialog only once. Because it is not cancelable, back presses and outside taps do
     * not close it; its close button does.
     */
    private void initDailog() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
            builder.setCancelable(false);
            builder.setView(this.getLayoutInflater().inflate(R.layout.fragment_camera_location_setting_send, null));
            builder.setNegativeButton(R.string.public_close, new DialogInterface.OnClickListener() {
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
    public void getbackresult(int resultCode, String result, String api) {
        if ("DeviceConsumer/device/getDeviceStateNew".equals(api)) {
            commonLoaddingDialog.hideDailog();
            if (resultCode == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<DeviceDailyReport>() {
                }.getType();
                try {
                    JSONObject json = new JSONObject(result);
                    if ("0".equals(json.getString("statu"))) {
                        String content = json.getString("content");
                        // An empty content string keeps the previous data and views.
                        if (content != null && !"".equals(content)) {
                            data = (DeviceDailyReport) gson.fromJson(content, type);
                            if (data != null) {
                                showCameraInfo();
                            }
                        }
                    } else {
                        String err = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (err != null && !"".equals(err)) {
                            toastUtil.showToast(mContext, err);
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
     * Shows the dialog as a square 80% of the screen width; on a 1080 px wide screen that is 864 ×
     * 864. The window is sized after show().
     */
    private void showloadDailog() {
        if (dialog != null) {
            dialog.show();
            int wdith = ScreenUtil.getScreenWidth(mContext);
            dialog.getWindow().setLayout((int) (wdith * 0.8), (int) (wdith * 0.8));
        }

    }

    /**
     * Dismisses the dialog if it has been built.
     */
    private void hideloadDailog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
