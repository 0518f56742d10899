/*
 * Shows and edits the settings of one trail camera, identified by the device id read once from
 * CameraManageCurrentCameraMsg. On creation the fragment binds its row views and asks
 * DeviceHttpService for the device configuration. The JSON reply reaches getbackresult, where Gson
 * parses it into deviceConfig and each row's label is filled through the index arrays of string
 * resources. The SD-cycle, GPS and anti-theft toggles send one setDeviceConfig call from onClick
 * and record the toggle in setItem, so reSetItemValue can put it back from deviceConfig if the
 * call fails. The other rows open picker activities with request code 1, and onActivityResult
 * reloads the configuration after RESULT_OK; SD format, factory reset and firmware update each go
 * through a confirmation dialog and a separate service instance whose reply is handled by a
 * lambda.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.SystemCameraImageSettingActivity;
import com.jalvotec.systemtrailcamera.activity.SystemCameraNightModeSettingActivity;
import com.jalvotec.systemtrailcamera.activity.SystemCameraTimeDelayActivity;
import com.jalvotec.systemtrailcamera.activity.SystemCameraTimeWorkingSettingActivity;
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.DeviceConfig;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraTimeZoneActivity;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.RToString;
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Acts as its own click listener for every row and as the HttpCallBack of the shared
 * deviceHttpService, so replies to the load and to setDeviceConfig both arrive in getbackresult
 * and are told apart by the request path string.
 */
public class CameraSettingTA100Fragment extends Fragment implements View.OnClickListener, HttpCallBack {
    private Context mContext;
    /**
     * Localized text shown in the max-number row when the device reports a value of zero or less;
     * it is resolved once in onCreateView, after mContext is set.
     */
    private String no_limit;
    private final String TAG = CameraSettingTA100Fragment.class.getSimpleName();
    /**
     * Labels for the capture mode, indexed by video minus 1 when displayed (video 1 gives entry 0,
     * video 3 gives entry 2). The same array is handed to the picker as its "setting" list.
     */
    private final int[] mCameraVideoString = {R.string.cameras_cameraset_cphoto,
            R.string.cameras_cameraset_cvideo, R.string.cameras_cameraset_cpv,};
    /**
     * Labels for image size, indexed by image minus 2 when displayed, so image 2 shows entry 0 and
     * image 4 shows entry 2.
     */
    private final int[] mImageSizeString = {R.string.cameras_cameraset_c12,
            R.string.cameras_cameraset_c8, R.string.cameras_cameraset_c5,};
    /**
     * Ten PIR labels; the display picks entry 3 minus the device value, so value 0 shows entry 3
     * and value 3 shows entry 0.
     */
    private final int[] mPIRSensitivityString = {R.string.pir_sensitivity0,
            R.string.pir_sensitivity1, R.string.pir_sensitivity2, R.string.pir_sensitivity3,
            R.string.pir_sensitivity4, R.string.pir_sensitivity5, R.string.pir_sensitivity6,
            R.string.pir_sensitivity7, R.string.pir_sensitivity8, R.string.pir_sensitivity9};
    /**
     * Flash power labels indexed directly by ledNumber, so only 0 and 1 map to a label.
     */
    private final int[] mFlashPowerString = {R.string.cameras_cameraset_chigh,
            R.string.cameras_cameraset_clow,};
    /**
     * Date style labels; the display maps dateStyle 0 and 1 to entry 0 and dateStyle 2 to entry 1.
     */
    private final int[] mDataStyleString = {R.string.month_day_year,
            R.string.day_month_year};
    /**
     * Battery type labels indexed directly by batteryType, so valid values are 0 to 2.
     */
    private final int[] mDataBatteryTypeString = {R.string.t100_alkaline, R.string.t100_ni,
            R.string.t100_lithium};
    /**
     * Request code passed to every startActivityForResult in this class. onActivityResult compares
     * against the literal 1, so changing this value would stop the reload after a picker returns.
     */
    private final int Camera_Reslult = 1;
    /**
     * SD_CYCLE, GPS and GPS_BURGLAR_ALARM are the only values reSetItemValue acts on. onClick
     * stores them in setItem just before the matching setDeviceConfig call.
     */
    private final int SD_CYCLE = 2;
    private final int GPS = 4;
    private final int GPS_BURGLAR_ALARM = 5;
    private ToastUtil toastUtil;
    /**
     * Shared service created with this fragment as callback; sdFormat, resetDevice and
     * setSwOtaUpgrade deliberately build their own instances so their replies bypass
     * getbackresult.
     */
    private DeviceHttpService deviceHttpService;
    /**
     * Spinner shown before each request and hidden first thing in each reply handler, whatever the
     * outcome.
     */
    private CommonLoaddingDialog commonLoaddingDialog;
    /**
     * Device id copied from the CameraManageCurrentCameraMsg singleton in onCreateView and used by
     * every request and picker bundle.
     */
    private int devId;
    /**
     * Last configuration parsed from a successful load. It stays null until the first reply
     * arrives, and onClick refuses all actions while it is null. reSetItemValue reads it to
     * restore toggles, which works because it is only replaced after a successful reload.
     */
    private DeviceConfig deviceConfig;
    /**
     * Which toggle the most recent setDeviceConfig call changed; it starts at 0, which matches no
     * case in reSetItemValue.
     */
    private int setItem;
    private RelativeLayout mDelay;
    private RelativeLayout mRemoteControl;
    private RelativeLayout mDataStyle;
    private RelativeLayout mCameraVideo;
    private TextView mCameraVideoValue;
    private RelativeLayout mImageSize;
    private TextView mImageSizeValue;
    private RelativeLayout mPIRSensitivity;
    private TextView mPIRSensitivityValue;
    private RelativeLayout mMultiShot;
    private TextView mMultiShotValue;
    private RelativeLayout mBatteryType;
    private TextView mDataStyleValue;
    private RelativeLayout mWorkingTime1;
    private RelativeLayout mWorkingTime2;
    private TextView mWorkingTimer1Start;
    private TextView mWorkingTimer2Start;
    private RelativeLayout mFlashPower;
    private TextView mFlashPowerValue;
    private RelativeLayout mTimeLapse;
    private TextView mTimeLapseValue;
    private RelativeLayout mMaxNum;
    private TextView mMaxNumValue;
    private ToggleButton mSDCycleOn;
    private ToggleButton mGpsOn;
    private TextView mDelayValue;
    private TextView mDataBatteryTypeValue;
    /**
     * Built once by initDailog, non-cancelable, with only a close button that dismisses it.
     */
    private AlertDialog settingDialog;
    private ToggleButton mGpsBurglarAlarm;
    private TextView timeZoneValue;


    /**
     * The order matters: mContext must be set before the helpers that take it are created, and
     * initView must run before getDeviceConfigAndMobile because the reply writes into the views it
     * binds. The layout is inflated without a parent, so the root layout parameters are not
     * resolved against the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_camera_setting_ta100, null);
        mContext = getActivity();
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // Read once per view creation; a later change of the current camera in the singleton is
        // not seen until the view is recreated.
        devId = CameraManageCurrentCameraMsg.getInstance().getDevId();
        initView(inflate);
        initDailog();
        getDeviceConfigAndMobile();
        return inflate;
    }

    /**
     * Binds each row container and its value label, then routes every row, toggle and action
     * button to onClick.
     */
    private void initView(View view) {
        mCameraVideo = view.findViewById(R.id.set_camera);
        mImageSize = view.findViewById(R.id.set_image_size);
        mPIRSensitivity = view.findViewById(R.id.set_pir_sensitivity);
        mFlashPower = view.findViewById(R.id.set_flash_power);
        mFlashPowerValue = view.findViewById(R.id.flash_power);
        mWorkingTime2 = view.findViewById(R.id.set_working_timer2);
        mBatteryType = view.findViewById(R.id.dataBatteryType);
        mDataBatteryTypeValue = view.findViewById(R.id.dataBatteryTypeText);
        mRemoteControl = view.findViewById(R.id.set_remote_control);
        // mRemoteControlValue is declared further down the class, which Java allows for fields; it
        // is assigned here with the rest.
        mRemoteControlValue = view.findViewById(R.id.set_remote_control_value);
        mDataStyle = view.findViewById(R.id.dataStyle);
        mDataStyleValue = view.findViewById(R.id.dataStyleText);
        mGpsOn = view.findViewById(R.id.sd_gps_on);
        mGpsBurglarAlarm = view.findViewById(R.id.sd_gps_burglar_alarm_on);
        mMultiShot = view.findViewById(R.id.set_multi_shot);
        mWorkingTime1 = view.findViewById(R.id.set_working_timer1);
        mDelay = view.findViewById(R.id.set_video_delay);
        mTimeLapse = view.findViewById(R.id.set_time_lapse_delay);
        mMaxNum = view.findViewById(R.id.set_max_num);
        mCameraVideoValue = view.findViewById(R.id.set_camera_value);
        mImageSizeValue = view.findViewById(R.id.set_image_size_value);
        mPIRSensitivityValue = view.findViewById(R.id.set_pir_sensitivity_value);
        mWorkingTimer1Start = view.findViewById(R.id.working_timer_start1);
        mWorkingTimer2Start = view.findViewById(R.id.working_timer_start2);
        mDelayValue = view.findViewById(R.id.video_delay);
        mTimeLapseValue = view.findViewById(R.id.time_lapse);
        mMaxNumValue = view.findViewById(R.id.max_num);
        mMultiShotValue = view.findViewById(R.id.multi_shot_value);
        mSDCycleOn = view.findViewById(R.id.sd_cycle_on);
        mCameraVideo.setOnClickListener(this);
        mImageSize.setOnClickListener(this);
        mPIRSensitivity.setOnClickListener(this);
        mMultiShot.setOnClickListener(this);
        mWorkingTime1.setOnClickListener(this);
        mDelay.setOnClickListener(this);
        mTimeLapse.setOnClickListener(this);
        mMaxNum.setOnClickListener(this);
        mSDCycleOn.setOnClickListener(this);
        mFlashPower.setOnClickListener(this);
        mWorkingTime2.setOnClickListener(this);
        mDataStyle.setOnClickListener(this);
        mRemoteControl.setOnClickListener(this);
        mBatteryType.setOnClickListener(this);
        view.findViewById(R.id.btnSdFormat).setOnClickListener(this);
        view.findViewById(R.id.btnFactoryReset).setOnClickListener(this);
        view.findViewById(R.id.btnFirmwareUpdate).setOnClickListener(this);
        timeZoneValue = view.findViewById(R.id.timeZoneText);
        view.findViewById(R.id.timeZone).setOnClickListener(this);
        // The toggles are registered as click listeners rather than change listeners, so
        // setChecked calls made while filling or reverting the display do not send requests.
        mGpsOn.setOnClickListener(this);
        mGpsBurglarAlarm.setOnClickListener(this);

        // With no network at creation, the SD-cycle and GPS toggles are disabled, and nothing in
        // this class enables them again, even after a later successful load.
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            mSDCycleOn.setEnabled(false);
            mGpsOn.setEnabled(false);
        }
    }

    private TextView mRemoteControlValue;

    /**
     * The null check makes repeated calls harmless; setCancelable(false) means back presses and
     * outside taps cannot close the dialog, only the close button.
     */
    private void initDailog() {
        if (settingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
            builder.setCancelable(false);
            builder.setView((LayoutInflater.from(requireActivity()).inflate(R.layout.activity_system_camera_setting_dialog, null)));
            builder.setNegativeButton(R.string.public_close, (di, which) -> {
                if (di != null) {
                    di.dismiss();
                }
            });
            settingDialog = builder.create();
        }
    }

    /**
     * Offline, it shows a toast and returns before the spinner appears, so no hide is needed.
     * Online, it shows the spinner and the reply arrives in getbackresult under the request path
     * "DeviceConsumer/device/getDeviceConfigAndMobile".
     */
    private void getDeviceConfigAndMobile() {
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            if (toastUtil != null) {
                toastUtil.showToast(requireActivity(), R.string.public_nosignl);
            }
            return;
        }

        commonLoaddingDialog.showDailog();
        deviceHttpService.getDeviceConfigAndMobile(devId);
    }

    /**
     * resultCode 0 means the HTTP exchange completed; the body's "statu" field then decides
     * success, with "0" meaning accepted and anything else carrying errCode and msg.
     */
    @Override
    public void getbackresult(int resultCode, String resultJson, String requestCode) {
        // The two request paths are checked in separate if statements; a reply matches at most one
        // of them, and any other path is ignored.
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(requestCode)) {
            commonLoaddingDialog.hideDailog();
            if (resultCode == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<DeviceConfig>() {
                }.getType();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(resultJson);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        String content = jsonObject.getString("content");
                        // An empty or missing content string leaves deviceConfig and all labels
                        // unchanged without any message.
                        if (content != null && !"".equals(content)) {
                            Log.e(TAG, content);
                            deviceConfig = gson.fromJson(content, type);
                            if (deviceConfig != null) {

                                // A video value outside 1 to 3 gives an out-of-range index, which
                                // throws. The catch at the end of this block swallows it, so every
                                // row filled after this point keeps its old text.
                                mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);
                                mImageSizeValue
                                        .setText(mImageSizeString[deviceConfig.getImage() - 2]);
                                int pirsensitivity = deviceConfig.getPirsensitivity();
                                // Example: pirsensitivity 1 gives index 2, the third label. A
                                // value above 3 gives a negative index and ends the fill through
                                // the catch, as above.
                                mPIRSensitivityValue.setText(mPIRSensitivityString[3 - pirsensitivity]);

                                // The ternary keeps dateStyle 0 from producing index -1; dateStyle
                                // 1 also gives 0, and dateStyle 2 gives 1.
                                mDataStyleValue.setText(mDataStyleString[(deviceConfig.getDateStyle() == 0 ?
                                        0 : deviceConfig.getDateStyle() - 1)]);

                                // GPS is set before the anti-theft toggle because the next branch
                                // reads mGpsOn.isChecked(). With GPS off, the alarm shows
                                // unchecked whatever antiTheft holds.
                                mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
                                mDataBatteryTypeValue.setText(mDataBatteryTypeString[deviceConfig.getBatteryType()]);
                                if (mGpsOn.isChecked()) {
                                    mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
                                } else {
                                    mGpsBurglarAlarm.setChecked(false);
                                }

                                timeZoneValue.setText(deviceConfig.getTimezone());
                                // The remote report label is built by StringUtils from the flag
                                // and value pair rather than from an array here.
                                mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));

                                deviceConfig.getSynchTime();

                                mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);

                                // The minimums of 5 for video length and 1 for multishot are
                                // applied only to the local object and are not sent to the device;
                                // a multishot of 0 is displayed as "1" and later passed to the
                                // picker as 1.
                                if (deviceConfig.getVideolength() < 5) {
                                    deviceConfig.setVideolength(5);
                                }
                                if (deviceConfig.getMultishot() < 1) {
                                    deviceConfig.setMultishot(1);
                                }
                                mMultiShotValue.setText(deviceConfig.getMultishot() + "");
                                // Flag 0 shows the off text and flag 1 shows the time range; any
                                // other flag leaves whatever text the row had before.
                                if (deviceConfig.getTimerflag() == 0) {
                                    mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag() == 1) {
                                    String timervalue = deviceConfig.getTimervalue();
                                    // Requires at least 9 characters so that substring(7) and
                                    // charAt(4) cannot go out of range. A shorter value leaves the
                                    // row unchanged.
                                    if (timervalue != null && timervalue.length() >= 9) {
                                        if (timervalue.contains(":")) {
                                            mWorkingTimer1Start.setText(timervalue);
                                        } else {
                                            // Inserts colons into a compact value. Example:
                                            // "0800-1730" becomes "08" + ":" + "00" + "-" + "17" +
                                            // ":" + "30" = "08:00-17:30", the form that onClick
                                            // later splits on "-".
                                            StringBuffer strbuf = new StringBuffer(timervalue.substring(0, 2)).append(":").
                                                    append(timervalue.substring(2, 4)).
                                                    append(timervalue.charAt(4)).
                                                    append(timervalue.substring(5, 7)).append(":").
                                                    append(timervalue.substring(7));
                                            mWorkingTimer1Start.setText(strbuf);
                                        }
                                    }
                                }
                                // Same handling as timer 1, driven by timerflag2 and timervalue2
                                // and written to the second row.
                                if (deviceConfig.getTimerflag2() == 0) {
                                    mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag2() == 1) {
                                    String timervalue = deviceConfig.getTimervalue2();
                                    if (timervalue != null && timervalue.length() >= 9) {
                                        if (timervalue.contains(":")) {
                                            mWorkingTimer2Start.setText(timervalue);
                                        } else {
                                            StringBuffer strbuf = new StringBuffer(timervalue.substring(0, 2)).append(":").
                                                    append(timervalue.substring(2, 4)).
                                                    append(timervalue.charAt(4)).
                                                    append(timervalue.substring(5, 7)).
                                                    append(":").append(timervalue.substring(7));
                                            mWorkingTimer2Start.setText(strbuf);
                                        }
                                    }
                                }
                                // Flag 0 shows the off text and flag 1 shows the formatted value;
                                // a value with a colon is shown as-is, and a value shorter than 6
                                // characters leaves the row unchanged.
                                if (deviceConfig.getDelayflag() == 0) {
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDelayflag() == 1) {
                                    String delayvalue = deviceConfig.getDelayvalue();
                                    if (delayvalue != null && delayvalue.length() >= 6) {
                                        if (delayvalue.contains(":")) {
                                            mDelayValue.setText(delayvalue);
                                        } else {
                                            // Example: "000530" becomes "00:05:30"; characters
                                            // after the sixth are appended unchanged after the
                                            // second colon.
                                            StringBuffer strbuf = new StringBuffer(delayvalue.substring(0, 2)).append(":").
                                                    append(delayvalue.substring(2, 4)).
                                                    append(":").append(delayvalue.substring(4));
                                            mDelayValue.setText(strbuf);
                                        }
                                    }
                                }
                                // Time lapse uses the same flag and value rules and formatting as
                                // the delay row above.
                                if (deviceConfig.getTimelapseflag() == 0) {
                                    mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimelapseflag() == 1) {
                                    String timelapsevalue = deviceConfig.getTimelapsevalue();
                                    if (timelapsevalue != null && timelapsevalue.length() >= 6) {
                                        if (timelapsevalue.contains(":")) {
                                            mTimeLapseValue.setText(timelapsevalue);
                                        } else {
                                            StringBuffer strbuf = new StringBuffer(timelapsevalue.substring(0, 2)).append(":").
                                                    append(timelapsevalue.substring(2, 4)).
                                                    append(":").append(timelapsevalue.substring(4));
                                            mTimeLapseValue.setText(strbuf);
                                        }
                                    }
                                }
                                // Zero or a negative value shows the no-limit text, while 25 shows
                                // "25"; the two branches cover every int.
                                int maxnum1 = deviceConfig.getMaxnum();
                                if (maxnum1 <= 0) {
                                    mMaxNumValue.setText(no_limit);
                                } else if (maxnum1 >= 1) {
                                    mMaxNumValue.setText(maxnum1 + "");
                                }

                                if (deviceConfig.getSmsctrl() != 0) {
                                    deviceConfig.getSmsctrl();
                                }
                                // Only 0 and 1 move the toggle; any other sdcycle value leaves its
                                // current state.
                                if (deviceConfig.getSdcycle() == 0) {
                                    mSDCycleOn.setChecked(false);
                                } else if (deviceConfig.getSdcycle() == 1) {
                                    mSDCycleOn.setChecked(true);
                                }

                            }
                        }
                    } else {
                        // Server-side rejection: errCode and msg are mapped through ErrorMsg, and
                        // a toast appears only when the mapped text is non-empty.
                        int errCode = jsonObject.getInt("errCode");
                        String errMsg = jsonObject.getString("msg");
                        String errorMsg = ErrorMsg.getErrorMsg(errCode, errMsg);
                        if (errorMsg != null && !"".equals(errorMsg)) {
                            toastUtil.showToast(mContext, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Transport failure of the load shows the timeout toast; deviceConfig keeps its
                // previous value, which may still be null.
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        // Reply to a toggle change. On success it reloads the whole configuration so the display
        // matches the device; on rejection, a parse error or a timeout it reverts the changed
        // toggle through reSetItemValue.
        if ("DeviceConsumer/device/setDeviceConfig".equals(requestCode)) {
            commonLoaddingDialog.hideDailog();
            if (resultCode == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(resultJson);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                    } else {
                        // The revert runs before reading the error fields, so the toggle is
                        // restored even if errCode or msg is missing and the catch is taken.
                        reSetItemValue();
                        int errCode = jsonObject.getInt("errCode");
                        String errMsg = jsonObject.getString("msg");
                        String errorMsg = ErrorMsg.getErrorMsg(errCode, errMsg);
                        if (errorMsg != null && !"".equals(errorMsg)) {
                            toastUtil.showToast(mContext, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    reSetItemValue();
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
                reSetItemValue();
            }
        }
    }

    /**
     * The SD-cycle, anti-theft and GPS toggles are restored here.
     */
    private void reSetItemValue() {
        // Restores only the toggle named by setItem from deviceConfig, which still holds the
        // values from before the failed change. For SD cycle, an sdcycle value other than 0 or 1
        // leaves the toggle in the state the user clicked.
        switch (setItem) {
            case SD_CYCLE:
                if (deviceConfig.getSdcycle() == 0) {
                    mSDCycleOn.setChecked(false);
                } else if (deviceConfig.getSdcycle() == 1) {
                    mSDCycleOn.setChecked(true);
                }
                break;
            case GPS_BURGLAR_ALARM:
                mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
                break;
            case GPS:
                mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
                break;
        }
    }

    /**
     * Uses a separate service instance whose lambda handles the reply, so the result never reaches
     * getbackresult. The caller shows the spinner before calling this method, and the lambda hides
     * it first thing, whatever the outcome.
     */
    private void sdFormat() {
        DeviceHttpService deviceHttpService = new DeviceHttpService((resultCode, resultJson, requestCode) -> {
            commonLoaddingDialog.hideDailog();
            if (resultCode == 0) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(resultJson);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        // The same reminder text is shown on success by SD format, factory reset
                        // and firmware update.
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);

                    } else {
                        int errCode = jsonObject.getInt("errCode");
                        String errMsg = jsonObject.getString("msg");
                        String errorMsg = ErrorMsg.getErrorMsg(errCode, errMsg);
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
        }, mContext);
        deviceHttpService.formatSdCard(devId);
    }

    /**
     * Same pattern as sdFormat: the spinner is shown by the confirmation action, hidden in the
     * lambda, and the reply is not routed to getbackresult.
     */
    private void resetDevice() {
        DeviceHttpService deviceHttpService = new DeviceHttpService((resultCode, resultJson, requestCode) -> {
            commonLoaddingDialog.hideDailog();
            if (resultCode == 0) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(resultJson);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);

                    } else {
                        int errCode = jsonObject.getInt("errCode");
                        String errMsg = jsonObject.getString("msg");
                        String errorMsg = ErrorMsg.getErrorMsg(errCode, errMsg);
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
        }, mContext);
        deviceHttpService.resetDevice(devId);
    }

    /**
     * Both guards run before the switch, so with no network or before the first successful load,
     * no row, toggle or action button does anything beyond a toast. A toggle has already flipped
     * its checked state by then, and the early return leaves it flipped.
     */
    @Override
    public void onClick(View v) {
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            return;
        }

        if (deviceConfig == null) {
            toastUtil.showToast(mContext, R.string.deviceConfigNull);
            return;
        }

        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            // For a ToggleButton the checked state has already flipped when onClick runs, so
            // isChecked is the value the user is asking for.
            case R.id.sd_cycle_on:
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                    }
                    return;
                }
                // setItem must be set before the request so that a failure reply knows which
                // toggle to revert.
                setItem = SD_CYCLE;
                if (mSDCycleOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    // Sends key "sdcycleFlag" with "1" when turned on or "0" when off, under the
                    // "other" table argument.
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "0", "other");
                }
                break;
            case R.id.sd_gps_on:
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                    }
                    return;
                }
                // Same flow as SD cycle with key "gpsFlag"; the anti-theft toggle is not changed
                // here and is only re-synced on the reload after success.
                setItem = GPS;
                if (mGpsOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "gpsFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "gpsFlag", "0", "other");
                }
                break;
            case R.id.sd_gps_burglar_alarm_on:
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                    }
                    return;
                }
                // Turning the alarm on first asks for confirmation. OK sends antiTheft "1", and
                // Cancel unchecks the toggle locally without any request. Turning it off sends
                // antiTheft "2" at once with no dialog.
                if (mGpsBurglarAlarm.isChecked()) {
                    CommonDialog dialog = new CommonDialog(mContext);
                    dialog.creteDialog(R.string.cameras_cameraset_electricitywarn);
                    dialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // setItem is assigned only when the user confirms, so cancelling
                            // leaves any earlier setItem value in place.
                            setItem = GPS_BURGLAR_ALARM;

                            commonLoaddingDialog.showDailog();
                            deviceHttpService.setDeviceConfig(devId, "antiTheft", "1", "other");
                        }
                    });
                    dialog.setNegativeOnClickListener(R.string.public_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mGpsBurglarAlarm.setChecked(false);
                        }
                    });
                    dialog.showTipDialog();
                } else {
                    setItem = GPS_BURGLAR_ALARM;
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "antiTheft", "2", "other");
                }
                break;
            // Each picker row passes its label array, the current index, the device id, a settype
            // key and a table name, and waits on request code 1. The picker activity receives them
            // as extras, and this fragment only reloads when it returns RESULT_OK.
            case R.id.set_camera:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mCameraVideoString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getVideo());
                }
                // Only the capture-mode picker also receives the current video size.
                bundle.putInt("videoSize", deviceConfig.getVideosize());
                bundle.putInt("id", devId);
                bundle.putString("settype", "video");
                bundle.putString("setTable", "config");

                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_image_size:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mImageSizeString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    // The index sent is image minus 1, so image 2 is passed as 1.
                    bundle.putInt("index", deviceConfig.getImage() - 1);
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "image");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_pir_sensitivity:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mPIRSensitivityString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    int pirsensitivity = deviceConfig.getPirsensitivity();
                    // The index sent is 4 minus the device value, so a sensitivity of 3 is passed
                    // as 1.
                    int index = 4 - pirsensitivity;
                    bundle.putInt("index", index);
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "pirsentivity");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            // Flash power opens the night-mode settings activity rather than the generic picker,
            // with ledNumber as the index.
            case R.id.set_flash_power:
                intent = new Intent(requireActivity(), SystemCameraNightModeSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mFlashPowerString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getLedNumber());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "ledNumber");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_multi_shot://连拍
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // Plain integers 1, 2 and 3 serve as the option list here instead of string
                // resources, and the index passed is the multishot value itself, raised to at
                // least 1 when the configuration was loaded.
                bundle.putIntArray("setting", new int[]{1, 2, 3});
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getMultishot());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "multishot");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_video_delay://视频延时
                intent = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    // The flag goes in as the index. The value text comes from the displayed label
                    // when the flag is 1, for example "00:05:30", and is "00:00:00" otherwise.
                    // resouceId tells the shared delay activity which row opened it.
                    bundle.putInt("index", deviceConfig.getDelayflag());
                }
                if (deviceConfig.getDelayflag() == 0) {
                    bundle.putString("value", "00:00:00");
                } else if (deviceConfig.getDelayflag() == 1) {
                    String delayflag = mDelayValue.getText().toString();
                    bundle.putString("value", delayflag);
                } else {
                    bundle.putString("value", "00:00:00");
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "delayFlag");
                String string1 = mContext.getResources().getString(R.string.cameras_cameraset_delay);
                bundle.putString("title", string1);
                bundle.putInt("resouceId", R.id.set_video_delay);
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);

                break;
            case R.id.set_remote_control://远程报告
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // Nine report interval labels; the index below is derived from the daily report
                // flag and value.
                bundle.putIntArray("setting", new int[]{R.string.cameras_cameraset_delayreal, R.string.cameras_cameraset_delay05,
                        R.string.cameras_cameraset_delay1, R.string.cameras_cameraset_delay2,
                        R.string.cameras_cameraset_delay3, R.string.cameras_cameraset_delay4,
                        R.string.cameras_cameraset_delay6, R.string.cameras_cameraset_delay12,
                        R.string.cameras_cameraset_delay24});
                // Traced: a null value keeps i at 0, so -1 is sent. Flag 0 with "0000", or any
                // value that is 8 characters after trim, gives 2 and sends 1. Flag 0 with "2400"
                // gives 1 and sends 0. Flag 1 with a 4-character value uses its first two digits:
                // "0300" gives 6 and sends 5, "0600" gives 8 and sends 7, "1200" gives 9 and sends
                // 8, and any other hour of 5 or above gives 10 and sends 9.
                int i = 0;
                if (deviceConfig.getDailyreportvalue() == null) {
                    i = 0;
                } else if ((deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("0000"))
                        || deviceConfig.getDailyreportvalue().trim().length() == 8) {
                    i = 2;
                } else if (deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("2400")) {
                    i = 1;
                } else if (deviceConfig.getDailyreportflag() == 1 && deviceConfig.getDailyreportvalue().length() == 4) {
                    // parseInt runs outside any try block, so a value whose first two characters
                    // are not digits throws from onClick.
                    i = Integer.parseInt(deviceConfig.getDailyreportvalue().substring(0, 2));
                    if (i < 5) {
                        i = i + 3;
                    } else if (i == 6) {
                        i = 8;
                    } else if (i == 12) {
                        i = 9;
                    } else {
                        i = 10;
                    }
                } else {
                    i = 0;
                }

                bundle.putInt("index", i - 1);
                bundle.putInt("id", devId);
                bundle.putString("settype", "dailyreportFlag");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_working_timer1:
                intent = new Intent(requireActivity(), SystemCameraTimeWorkingSettingActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getTimerflag());
                }
                if (deviceConfig.getTimerflag() == 0) {
                    bundle.putString("startTime", "00:00");
                    bundle.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag() == 1) {
                    // The start and end times are recovered by splitting the displayed label on
                    // "-": "08:00-17:30" gives "08:00" and "17:30". A label without a dash, such
                    // as the off text, falls back to "00:00" for both.
                    String startAndStopTime = mWorkingTimer1Start.getText().toString().trim();

                    if (startAndStopTime.contains("-")) {
                        String[] s = startAndStopTime.split("-");
                        bundle.putString("startTime", s[0]);
                        bundle.putString("endTime", s[1]);
                    } else {
                        bundle.putString("startTime", "00:00");
                        bundle.putString("endTime", "00:00");
                    }

                } else {
                    bundle.putString("startTime", "00:00");
                    bundle.putString("endTime", "00:00");
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "timerFlag");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            // Same as timer 1, but reads timerflag2 and the second row's label and uses settype
            // "timerFlag2".
            case R.id.set_working_timer2:
                intent = new Intent(requireActivity(), SystemCameraTimeWorkingSettingActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getTimerflag2());
                }
                if (deviceConfig.getTimerflag2() == 0) {
                    bundle.putString("startTime", "00:00");
                    bundle.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag2() == 1) {
                    String startAndStopTime = mWorkingTimer2Start.getText().toString().trim();
                    if (startAndStopTime.contains("-")) {
                        String[] s = startAndStopTime.split("-");
                        bundle.putString("startTime", s[0]);
                        bundle.putString("endTime", s[1]);
                    } else {
                        bundle.putString("startTime", "00:00");
                        bundle.putString("endTime", "00:00");
                    }
                } else {
                    bundle.putString("startTime", "00:00");
                    bundle.putString("endTime", "00:00");
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "timerFlag2");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_time_lapse_delay:
                intent = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getTimelapseflag());
                }
                if (deviceConfig.getTimelapseflag() == 0) {
                    bundle.putString("value", "00:00:00");
                } else if (deviceConfig.getTimelapseflag() == 1) {
                    // With flag 1 the displayed label, for example "00:10:00", is passed as the
                    // value; other flags pass "00:00:00".
                    bundle.putString("value", mTimeLapseValue.getText().toString());
                } else {
                    bundle.putString("value", "00:00:00");
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "timelapseFlag");
                bundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_timelapse));
                bundle.putInt("resouceId", R.id.set_time_lapse_delay);
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_max_num:
                intent = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    // Max number reuses the delay activity, passing maxnum both as the index and
                    // as the text value, for example 25 and "25", under the "other" table.
                    bundle.putInt("index", deviceConfig.getMaxnum());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "maxnum");
                bundle.putString("value", deviceConfig.getMaxnum() + "");
                bundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                bundle.putInt("resouceId", R.id.set_max_num);
                bundle.putString("setTable", "other");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.dataStyle:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mDataStyleString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    // The raw dateStyle value is passed as the index, unlike the display, which
                    // subtracts 1.
                    bundle.putInt("index", deviceConfig.getDateStyle());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "dateStyle");
                bundle.putString("setTable", "other");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.dataBatteryType:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mDataBatteryTypeString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    // batteryType plus 1 is passed as the index, so type 0 is passed as 1.
                    bundle.putInt("index", deviceConfig.getBatteryType() + 1);
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "batteryType");
                bundle.putString("setTable", "other");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            // Each of the three action buttons confirms through CameraSettingTipDialog. Its Kotlin
            // Function0 callback must return a value, hence the return null. The spinner is shown
            // here, before the request method builds its own service.
            case R.id.btnSdFormat:
                CameraSettingTipDialog.Companion.show(requireActivity(),
                        getString(R.string.sdformat_title),
                        getString(R.string.sdformat_content),
                        () -> {
                            commonLoaddingDialog.showDailog();
                            sdFormat();
                            return null;
                        });
                break;
            // This call passes explicit cancel and confirm labels; the SD format and reset calls
            // rely on the dialog's shorter overload.
            case R.id.btnFirmwareUpdate:
                CameraSettingTipDialog.Companion.show(requireActivity(),
                        getString(R.string.factory_firmware_update_title),
                        getString(R.string.factory_firmware_update_content),
                        getString(R.string.public_cancel),
                        getString(R.string.public_confirm),
                        () -> {
                            commonLoaddingDialog.showDailog();
                            setSwOtaUpgrade();
                            return null;
                        });
                break;
            case R.id.btnFactoryReset:
                CameraSettingTipDialog.Companion.show(requireActivity(),
                        getString(R.string.factory_reset_title),
                        getString(R.string.factory_reset_content),
                        () -> {
                            commonLoaddingDialog.showDailog();
                            resetDevice();
                            return null;
                        });
                break;
            case R.id.timeZone:
                intent = new Intent(requireActivity(), CameraTimeZoneActivity.class);
                // Passes the current zone text and whether timezoneType equals 1; the result comes
                // back through the same request code and reload path as the other pickers.
                intent.putExtra("zone", deviceConfig.getTimezone());
                intent.putExtra("isCheck", deviceConfig.getTimezoneType() == 1);
                startActivityForResult(intent, Camera_Reslult);
                break;
        }
    }

    /**
     * Any picker that returns RESULT_OK with request code 1 triggers a success toast and a full
     * reload. Cancelled pickers and other result codes change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
            getDeviceConfigAndMobile();
        }
    }

    /**
     * Stops any toast still showing so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (toastUtil != null) {
            toastUtil.toastStop();
        }

    }

    /**
     * Same separate-service pattern as sdFormat and resetDevice, but two specific error codes open
     * an informational dialog instead of a toast.
     */
    private void setSwOtaUpgrade() {
        DeviceHttpService deviceHttpService = new DeviceHttpService((resultCode, resultJson, requestCode) -> {
            commonLoaddingDialog.hideDailog();
            if (resultCode == 0) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(resultJson);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {
                        int errCode = jsonObject.getInt("errCode");
                        String errMsg = jsonObject.getString("msg");
                        String errorMsg = ErrorMsg.getErrorMsg(errCode, errMsg);
                        // The dialog shows the mapped error text with an empty confirm label and a
                        // callback that does nothing; all other error codes fall back to the toast
                        // when the text is non-empty.
                        if (errCode == ErrorMsg.ERROR_CAMERA_SOFTWARE_LATEST_VERSION || errCode == ErrorMsg.ERROR_CAMERA_HAS_BEEN_UPDATED) {
                            CameraSettingTipDialog.Companion.show(requireActivity(),
                                    getString(R.string.factory_firmware_update_title),
                                    errorMsg, getString(R.string.public_cancel), "",
                                    () -> null);
                        } else {
                            if (errorMsg != null && !"".equals(errorMsg)) {
                                toastUtil.showToast(mContext, errorMsg);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }, mContext);
        deviceHttpService.setSwOtaUpgrade(devId);
    }
}
