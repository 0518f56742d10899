/*
 * Shows and edits one trail camera's settings. On creation it fetches the configuration for the
 * current device ID over HTTP, parses it with Gson into a DeviceConfig, and writes each value into
 * its label or toggle. Tapping a row opens a picker activity with a bundle holding the option
 * list, the current position, the device ID and the setting key, and a RESULT_OK return triggers a
 * fresh fetch. Toggles send their new value straight to the server, and the shared setItem field
 * tells the failure path which toggle to flip back. SD format, factory reset and firmware update
 * each ask for confirmation first and use their own one-off HTTP service.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.app.AlertDialog;
import android.content.Context;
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
import com.jalvotec.systemtrailcamera.activity.SystemCameraTimeDelayActivity;
import com.jalvotec.systemtrailcamera.activity.SystemCameraTimeWorkingSettingActivity;
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.DeviceConfig;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.RToString;
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Acts as the click listener for every row, toggle and button, and as the HttpCallBack of the
 * shared deviceHttpService. As a result, both the config fetch and every set-config reply arrive
 * in getbackresult, which tells them apart by API path.
 */
public class CameraSettingT40Fragment extends Fragment implements View.OnClickListener, HttpCallBack {
    private String TAG = "CameraSettingT40Fragment";
    /**
     * Tappable rows. Each row's case in onClick opens a picker or time activity for one setting.
     */
    private RelativeLayout mCameraVideo, mImageSize, mVideoSize, mPIRSensitivity, mBatteryType, mMultiShot,
            mWorkingTime1, mWorkingTime2, mDelay, mTimeLapse, mFlashPower, mDataStyle, mRemoteControl;
    /**
     * Value labels, rewritten from deviceConfig after every successful fetch.
     */
    private TextView mCameraVideoValue, mImageSizeValue, mVideoSizeValue, mPIRSensitivityValue, mDataBatteryTypeValue,
            mFlashPowerValue;
    private TextView mWorkingTimer1Start, mWorkingTimer2Start, mDelayValue, mTimeLapseValue, mMultiShotValue;
    private TextView mDataStyleValue;
    /**
     * Toggles whose checked state is set from deviceConfig after each fetch and written to the
     * server on click.
     */
    private ToggleButton mGpsOn, mGpsBurglarAlarm;
    private RelativeLayout mVideoLenght;
    private ToggleButton mSDCycleOn;
    private TextView mVideoLenghtValue;
    private Context mContext;
    private String no_limit;
    /**
     * Option labels for the daily report picker. onClick looks up the label id returned by
     * StringUtils.getRemoteControlString in this array and passes its position plus one as the
     * picker index; if the id is not found, the index stays 1, the first entry.
     */
    private int[] mRemoteControlString = new int[]{
            R.string.cameras_cameraset_delayreal,
            R.string.cameras_cameraset_delay05,
            R.string.cameras_cameraset_delay1,
            R.string.cameras_cameraset_delay2,
            R.string.cameras_cameraset_delay3,
            R.string.cameras_cameraset_delay6,
            R.string.cameras_cameraset_delay12,
            R.string.cameras_cameraset_delay24};


    /**
     * Indexed by the device's video mode minus one, so mode 1 shows the first label and mode 3 the
     * last; the same mode goes to the picker unchanged as its index.
     */
    private int[] mCameraVideoString = new int[]{
            R.string.cameras_cameraset_cphoto,
            R.string.cameras_cameraset_cvideo,
            R.string.cameras_cameraset_cpv};
    /**
     * Indexed by the device's image code minus one: code 1 shows c24, code 4 shows c5 and code 6
     * shows c32. The image picker in onClick uses its own shorter, reordered list with a separate
     * code mapping, so both must be changed together when a size is added.
     */
    private int[] mImageSizeString = new int[]{R.string.cameras_cameraset_c24,
            R.string.cameras_cameraset_c12,
            R.string.cameras_cameraset_c8,
            R.string.cameras_cameraset_c5,
            R.string.cameras_cameraset_c3,
            R.string.cameras_cameraset_c32,
            R.string.cameras_cameraset_c16};
    /**
     * hourSystem 1 shows the first entry; any other value shows the second.
     */
    private int[] hourSystemStr = new int[]{R.string.cameras_cameraset_12h, R.string.cameras_cameraset_24h};
    private TextView tvHourSystemValue;
    /**
     * Indexed directly by the 0-based PIR sensitivity, so the device value must lie in 0 to 9; the
     * picker receives that value plus one.
     */
    private int[] mPIRSensitivityString = new int[]{R.string.pir_sensitivity0,
            R.string.pir_sensitivity1,
            R.string.pir_sensitivity2,
            R.string.pir_sensitivity3,
            R.string.pir_sensitivity4,
            R.string.pir_sensitivity5,
            R.string.pir_sensitivity6,
            R.string.pir_sensitivity7,
            R.string.pir_sensitivity8,
            R.string.pir_sensitivity9};
    /**
     * Indexed by ledNumber minus one, so ledNumber 1 shows the first label and 2 the second.
     */
    private int[] mFlashPowerString = new int[]{R.string.cameras_cameraset_chigh,
            R.string.cameras_cameraset_clow};
    /**
     * Indexed directly by the 0-based date style; the picker receives the style plus one.
     */
    private int[] mDataStyleString = new int[]{R.string.year_month_day, R.string.month_day_year, R.string.day_month_year};
    /**
     * Indexed directly by the 0-based battery type; getbackresult shows the last label for any
     * larger type.
     */
    private int[] mDataBatteryTypeString = new int[]{R.string.t100_alkaline, R.string.t100_ni, R.string.t100_lithium};
    // 设置页面请求码
    private int Camera_Reslult = 1;
    /**
     * SD_CYCLE, GPS and GPS_BURGLAR_ALARM are tags stored in setItem before a toggle's request is
     * sent; reSetItemValue compares setItem against them to know which toggle to restore.
     */
    private int SD_CYCLE = 2;
    private int GPS = 4;
    private int GPS_BURGLAR_ALARM = 5;
    private int FLASH_LED = 6;
    // 设备ID
    private int devId;
    // loading框
    private CommonLoaddingDialog commonLoaddingDialog;
    private ToastUtil toastUtil;
    /**
     * Last configuration parsed from the server. It is null until the first successful fetch, and
     * onClick refuses every action while it is null. reSetItemValue reads it to restore toggles,
     * so it holds the server's values, except that getbackresult raises videolength and multishot
     * to minimums in this object.
     */
    private DeviceConfig deviceConfig;
    /**
     * Shared service whose callback is this fragment; used for the config fetch and every
     * setDeviceConfig call, so all their replies go through getbackresult.
     */
    private DeviceHttpService deviceHttpService;
    private RelativeLayout rlHourSystem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root gets no layout params from the
        // container.
        View settingView = inflater.inflate(R.layout.fragment_camera_setting_t40, null);

        // mContext must be set first because the toast helper, HTTP service and loading dialog
        // below are all built from it, and the fetch at the end shows the loading dialog.
        mContext = getActivity();
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // The device comes from the CameraManageCurrentCameraMsg singleton, so the fragment edits
        // whichever camera was current when it was created; devId is read only here.
        devId = CameraManageCurrentCameraMsg.getInstance().getDevId();
        // Views must be bound before the fetch starts, since its reply writes straight into them.
        initView(settingView);
        initDailog();
        getDeviceConfigAndMobile();
        return settingView;
    }

    /**
     * Binds every row, value label, toggle and button and routes all their clicks to onClick. A
     * view id missing from the layout would leave its field null and throw at its
     * setOnClickListener call.
     */
    private void initView(View settingView) {
        mCameraVideo = (RelativeLayout) settingView.findViewById(R.id.set_camera);
        mImageSize = (RelativeLayout) settingView.findViewById(R.id.set_image_size);
        mVideoSize = (RelativeLayout) settingView.findViewById(R.id.set_video_size);
        mPIRSensitivity = (RelativeLayout) settingView.findViewById(R.id.set_pir_sensitivity);
        mFlashPower = (RelativeLayout) settingView.findViewById(R.id.set_flash_power);
        mFlashPowerValue = settingView.findViewById(R.id.flash_power);

        mWorkingTime2 = (RelativeLayout) settingView.findViewById(R.id.set_working_timer2);
        mBatteryType = (RelativeLayout) settingView.findViewById(R.id.dataBatteryType);
        mDataBatteryTypeValue = settingView.findViewById(R.id.dataBatteryTypeText);
        mRemoteControl = (RelativeLayout) settingView.findViewById(R.id.set_remote_control);
        mRemoteControlValue = (TextView) settingView.findViewById(R.id.set_remote_control_value);
        rlHourSystem = settingView.findViewById(R.id.rl_hour_system);
        tvHourSystemValue = settingView.findViewById(R.id.tv_hour_system);
        mDataStyle = (RelativeLayout) settingView.findViewById(R.id.dataStyle);
        mDataStyleValue = (TextView) settingView.findViewById(R.id.dataStyleText);
        mGpsOn = settingView.findViewById(R.id.sd_gps_on);
        mGpsBurglarAlarm = settingView.findViewById(R.id.sd_gps_burglar_alarm_on);


        mMultiShot = (RelativeLayout) settingView.findViewById(R.id.set_multi_shot);
        mWorkingTime1 = (RelativeLayout) settingView.findViewById(R.id.set_working_timer1);
        mDelay = (RelativeLayout) settingView.findViewById(R.id.set_video_delay);
        mTimeLapse = (RelativeLayout) settingView.findViewById(R.id.set_time_lapse_delay);


        mCameraVideoValue = (TextView) settingView.findViewById(R.id.set_camera_value);
        mImageSizeValue = (TextView) settingView.findViewById(R.id.set_image_size_value);
        mVideoSizeValue = (TextView) settingView.findViewById(R.id.set_video_size_value);
        mPIRSensitivityValue = (TextView) settingView.findViewById(R.id.set_pir_sensitivity_value);


        mWorkingTimer1Start = (TextView) settingView.findViewById(R.id.working_timer_start1);
        mWorkingTimer2Start = (TextView) settingView.findViewById(R.id.working_timer_start2);

        mDelayValue = (TextView) settingView.findViewById(R.id.video_delay);
        mTimeLapseValue = (TextView) settingView.findViewById(R.id.time_lapse);
        mMultiShotValue = (TextView) settingView.findViewById(R.id.multi_shot_value);

        mVideoLenght = (RelativeLayout) settingView.findViewById(R.id.set_video_length);
        mVideoLenghtValue = (TextView) settingView.findViewById(R.id.video_length_value);


        mSDCycleOn = settingView.findViewById(R.id.sd_cycle_on);
        mStamp = settingView.findViewById(R.id.tg_stamp);

        mCameraVideo.setOnClickListener(this);
        mImageSize.setOnClickListener(this);
        mPIRSensitivity.setOnClickListener(this);
        mMultiShot.setOnClickListener(this);
        mWorkingTime1.setOnClickListener(this);
        mDelay.setOnClickListener(this);
        mTimeLapse.setOnClickListener(this);
        mSDCycleOn.setOnClickListener(this);
        mWorkingTime2.setOnClickListener(this);
        mDataStyle.setOnClickListener(this);
        mRemoteControl.setOnClickListener(this);
        mFlashPower.setOnClickListener(this);
        mBatteryType.setOnClickListener(this);

        mVideoSize.setOnClickListener(this);
        mVideoLenght.setOnClickListener(this);
        rlHourSystem.setOnClickListener(this);

        settingView.findViewById(R.id.btnSdFormat).setOnClickListener(this);
        settingView.findViewById(R.id.btnFactoryReset).setOnClickListener(this);
        settingView.findViewById(R.id.btnFirmwareUpdate).setOnClickListener(this);

        mGpsOn.setOnClickListener(this);
        mStamp.setOnClickListener(this);
        mGpsBurglarAlarm.setOnClickListener(this);
        // 无网
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            mSDCycleOn.setEnabled(false);
            mGpsOn.setEnabled(false);
        }
    }

    private AlertDialog settingDialog;
    private ToggleButton mStamp;

    /**
     * Builds the dialog only once, because the null check stops a second call from replacing it.
     * setCancelable(false) means the dialog closes only through its close button, not through
     * back.
     */
    private void initDailog() {
        if (settingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
            builder.setCancelable(false);
            View alertView = LayoutInflater.from(requireActivity()).inflate(R.layout.activity_system_camera_setting_dialog, null);
            builder.setView(alertView);
            builder.setNegativeButton(R.string.public_close, (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            settingDialog = builder.create();
        }
    }

    // 获取设备配置信息
    private void getDeviceConfigAndMobile() {
        // 无网
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            // Without a network no request is sent and deviceConfig keeps its previous value,
            // which is null on first load, so onClick will refuse every tap until a later fetch
            // succeeds.
            if (toastUtil != null)
                toastUtil.showToast(requireActivity(), R.string.public_nosignl);
            return;
        }

        // The loading dialog shown here is hidden first thing in the matching branch of
        // getbackresult, whatever the outcome.
        commonLoaddingDialog.showDailog();
        deviceHttpService.getDeviceConfigAndMobile(devId);
    }

    // 获取和设置设备配置的请求回调
    @Override
    public void getbackresult(int resultCode, String result, String request_api) {
        // Routes by API path and ignores replies for any other path. The loading dialog is hidden
        // before parsing so that it closes even when parsing throws.
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(request_api)) {
            commonLoaddingDialog.hideDailog();
            Gson gson = new Gson();
            Type type = new TypeToken<DeviceConfig>() {
            }.getType();
            // 请求成功
            if (resultCode == 0) {
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    // The status key is read as a string and compared with "0"; a missing key
                    // throws JSONException, which the catch below swallows, leaving all views
                    // unchanged.
                    String status = json.getString("statu");
                    if ("0".equals(status)) {
                        String content = json.getString("content");
                        // Empty content skips parsing, so the previous deviceConfig and the views
                        // stay as they were.
                        if (content != null && !"".equals(content)) {
                            Log.e(TAG, content);
                            deviceConfig = gson.fromJson(content, type);
                            if (deviceConfig != null) {
                                // Each lookup below turns a device code into an array index, e.g.
                                // video 2 reads mCameraVideoString[1]. A code outside its array
                                // throws; the catch swallows it, and every view after the failing
                                // line keeps its old text.
                                mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);
                                mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);
                                // Video size 1 shows the 1080 label and 2 the 720 label.
                                mVideoSizeValue.setText(mVideoSizeString[deviceConfig.getVideosize() - 1]);
                                int pirsensitivity = deviceConfig.getPirsensitivity();
                                mPIRSensitivityValue.setText(mPIRSensitivityString[pirsensitivity]);

                                mDataStyleValue.setText(mDataStyleString[deviceConfig.getDateStyle()]);
                                mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);

                                // Battery types past the end fall back to the last label: with
                                // three labels, type 5 shows index 2. Only the upper end is
                                // clamped.
                                if (deviceConfig.getBatteryType() > mDataBatteryTypeString.length - 1) {
                                    mDataBatteryTypeValue.setText(mDataBatteryTypeString[mDataBatteryTypeString.length - 1]);
                                } else {
                                    mDataBatteryTypeValue.setText(mDataBatteryTypeString[deviceConfig.getBatteryType()]);
                                }
                                // Relies on mGpsOn having just been set from gpsFlag: with GPS
                                // off, the alarm toggle shows unchecked whatever antiTheft holds.
                                if (mGpsOn.isChecked()) {
                                    mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
                                } else {
                                    mGpsBurglarAlarm.setChecked(false);
                                }

                                // The label resource comes from StringUtils using both the daily
                                // report flag and its value.
                                mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));

                                // ledNumber is 1-based here, matching mFlashPowerString's order.
                                mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber() - 1]);
                                mStamp.setChecked(deviceConfig.getStamp() == 1);

                                if (deviceConfig.getHourSystem() == 1) {
                                    tvHourSystemValue.setText(hourSystemStr[0]);
                                } else {
                                    tvHourSystemValue.setText(hourSystemStr[1]);
                                }

                                // Video length and multi-shot are raised to 5 and 1 in
                                // deviceConfig itself, not just on screen, so later picker lookups
                                // see the raised values. For example, a length of 0 becomes 5,
                                // which is not in the video length picker's 10/15 list and so
                                // gives index 0 there.
                                if (deviceConfig.getVideolength() < 5) {
                                    deviceConfig.setVideolength(5);
                                }
                                if (deviceConfig.getMultishot() < 1) {
                                    deviceConfig.setMultishot(1);
                                }
                                mVideoLenghtValue.setText(deviceConfig.getVideolength() + "s");
                                mMultiShotValue.setText(deviceConfig.getMultishot() + "");
                                // 工作时间
                                String timerStr = "";
                                // Flag 0 shows off and flag 1 shows the range; any other flag
                                // leaves the label unchanged. A range without colons is rebuilt by
                                // fixed positions: "0800-1700" becomes "08" ":" "00" "-" "17" ":"
                                // "00", i.e. "08:00-17:00". A value under nine characters is not
                                // shown.
                                if (deviceConfig.getTimerflag() == 0) {
                                    mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag() == 1) {
                                    timerStr = deviceConfig.getTimervalue();
                                    if (timerStr != null && timerStr.length() >= 9) {
                                        if (timerStr.contains(":")) {
                                            mWorkingTimer1Start.setText(timerStr);
                                        } else {
                                            mWorkingTimer1Start.setText(timerStr.substring(0, 2) + ":" + timerStr.substring(2, 4) + timerStr.substring(4, 5) + timerStr.substring(5, 7) + ":" + timerStr.substring(7));
                                        }
                                    }
                                }
                                // Same rules as the first timer, applied to timerflag2 and
                                // timervalue2; timerStr is reused as a scratch variable.
                                if (deviceConfig.getTimerflag2() == 0) {
                                    mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag2() == 1) {
                                    timerStr = deviceConfig.getTimervalue2();
                                    if (timerStr != null && timerStr.length() >= 9) {
                                        if (timerStr.contains(":")) {
                                            mWorkingTimer2Start.setText(timerStr);
                                        } else {
                                            mWorkingTimer2Start.setText(timerStr.substring(0, 2) + ":" + timerStr.substring(2, 4) + timerStr.substring(4, 5) + timerStr.substring(5, 7) + ":" + timerStr.substring(7));
                                        }
                                    }
                                }
                                // 延时设置

                                if (deviceConfig.getDelayflag() == 0) {
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDelayflag() == 1) {
                                    // Delay values need at least six characters; a value without
                                    // colons is split as two, two and the rest, so "000130"
                                    // becomes "00:01:30".
                                    timerStr = deviceConfig.getDelayvalue();
                                    if (timerStr != null && timerStr.length() >= 6) {
                                        if (timerStr.contains(":")) {
                                            mDelayValue.setText(timerStr);
                                        } else {
                                            mDelayValue.setText(timerStr.substring(0, 2) + ":" + timerStr.substring(2, 4) + ":" + timerStr.substring(4));
                                        }
                                    }
                                }
                                // 定时拍摄设置
                                if (deviceConfig.getTimelapseflag() == 0) {
                                    mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimelapseflag() == 1) {
                                    // Same formatting as the delay: "001000" becomes "00:10:00".
                                    timerStr = deviceConfig.getTimelapsevalue();
                                    if (timerStr != null && timerStr.length() >= 6) {
                                        if (timerStr.contains(":")) {
                                            mTimeLapseValue.setText(timerStr);
                                        } else {
                                            mTimeLapseValue.setText(timerStr.substring(0, 2) + ":" + timerStr.substring(2, 4) + ":" + timerStr.substring(4));
                                        }
                                    }
                                }


                                // SD卡循环录像
                                if (deviceConfig.getSdcycle() == 0) {
                                    // Only sdcycle 0 or 1 changes the toggle; any other value
                                    // leaves its current state.
                                    mSDCycleOn.setChecked(false);
                                } else if (deviceConfig.getSdcycle() == 1) {
                                    mSDCycleOn.setChecked(true);
                                }

                            }
                        }
                    } else {
                        // On a non-zero status the message comes from ErrorMsg using errCode and
                        // msg; an empty message shows no toast.
                        String errorMsg = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (errorMsg != null && !"".equals(errorMsg)) {
                            toastUtil.showToast(mContext, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 请求失败
            } else {
                // Any non-zero resultCode from the HTTP layer is reported as a timeout.
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        // Reply to a toggle write (SD cycle, GPS, alarm or stamp). Success refetches the whole
        // config so the screen and deviceConfig match the device. Every failure path calls
        // reSetItemValue to undo the state the tap gave the toggle.
        if ("DeviceConsumer/device/setDeviceConfig".equals(request_api)) {
            commonLoaddingDialog.hideDailog();
            // 设置成功
            if (resultCode == 0) {
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    String status = json.getString("statu");
                    if ("0".equals(status)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        // The refetch replaces deviceConfig, which is what reSetItemValue reverts
                        // to on the next failure.
                        getDeviceConfigAndMobile();
                    } else {
                        reSetItemValue();
                        String errorMsg = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (errorMsg != null && !"".equals(errorMsg)) {
                            toastUtil.showToast(mContext, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed is treated as a failure and also restores the
                    // toggle.
                    reSetItemValue();
                    e.printStackTrace();
                }
                // 服务器连接失败
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
                reSetItemValue();
            }
        }
    }

    /**
     * Sets the toggle named by setItem back to the value held in deviceConfig. A ToggleButton has
     * already changed state when its click arrives, so this restores the server's value after a
     * failed write. Only the three tagged toggles are covered; any other setItem value does
     * nothing. deviceConfig is non-null here because onClick sends no write without it.
     */
    private void reSetItemValue() {
        if (setItem == SD_CYCLE) {
            if (deviceConfig.getSdcycle() == 0) {
                mSDCycleOn.setChecked(false);
            } else if (deviceConfig.getSdcycle() == 1) {
                mSDCycleOn.setChecked(true);
            }
        } else if (setItem == GPS_BURGLAR_ALARM) {
            mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
        } else if (setItem == GPS) {
            mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
        }
    }

    // 格式化SD卡
    private void sdFormat() {
        // Uses its own DeviceHttpService with an inline callback, so the reply never reaches
        // getbackresult and needs no path check. The loading dialog is shown by the confirm action
        // in onClick and hidden first thing here.
        DeviceHttpService deviceHttpService = new DeviceHttpService((resultCode, result, request_api) -> {
            commonLoaddingDialog.hideDailog();
            // 请求成功
            if (resultCode == 0) {
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    String status = json.getString("statu");
                    if ("0".equals(status)) {
                        // Success shows only a reminder toast; the config is not refetched.
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {
                        String errorMsg = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (errorMsg != null && !"".equals(errorMsg)) {
                            toastUtil.showToast(mContext, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 请求失败
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }, mContext);
        deviceHttpService.formatSdCard(devId);
    }

    // 重置设备
    private void resetDevice() {
        // Same request and reply handling as sdFormat, sent to the reset endpoint; success shows
        // the same reminder toast and does not refetch.
        DeviceHttpService deviceHttpService = new DeviceHttpService((resultCode, result, request_api) -> {
            commonLoaddingDialog.hideDailog();
            // 请求成功
            if (resultCode == 0) {
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    String status = json.getString("statu");
                    if ("0".equals(status)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {
                        String errorMsg = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (errorMsg != null && !"".equals(errorMsg)) {
                            toastUtil.showToast(mContext, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 请求失败
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }, mContext);
        deviceHttpService.resetDevice(devId);
    }

    /**
     * Tag of the last toggle whose write was sent, read by reSetItemValue; it starts at 0, which
     * matches no tag. The SD cycle and GPS cases set it before their request. The alarm's enable
     * path sets it only after the warning is confirmed. The stamp case does not set it.
     */
    private int setItem;

    /**
     * Handles every row, toggle and button. Picker rows start an activity with request code
     * Camera_Reslult and a bundle holding setting (the option list), index (the current position,
     * 1-based for most rows), id, settype and setTable. onActivityResult handles the result.
     * Toggles write directly through deviceHttpService.
     */
    @Override
    public void onClick(View v) {
        // 无网
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            return;
        }
        // Because of this return, every case below can rely on deviceConfig being non-null.
        if (deviceConfig == null) {
            toastUtil.showToast(mContext, R.string.deviceConfigNull);
            return;
        }

        switch (v.getId()) {
            // The picker index comes from looking up the current label id in mRemoteControlString,
            // not from a stored position. A null daily report value is replaced by "2400" for this
            // lookup only.
            case R.id.set_remote_control:
                Intent setWorkingActivityIntent7 = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle7 = new Bundle();
                bundle7.putIntArray("setting", mRemoteControlString);
                int remoteControlString = StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue() == null ? "2400" : deviceConfig.getDailyreportvalue());
                int index = 0;
                for (int i = 0; i < mRemoteControlString.length; i++) {
                    if (mRemoteControlString[i] == remoteControlString) {
                        index = i;
                        break;
                    }
                }
                // Adding one makes the index 1-based: the first label gives 1.
                bundle7.putInt("index", index + 1);

                // 设备号
                bundle7.putInt("id", devId);
                // 设置类型
                bundle7.putString("settype", "dailyreportFlag");
                // 表名
                bundle7.putString("setTable", "model");
                setWorkingActivityIntent7.putExtras(bundle7);
                startActivityForResult(setWorkingActivityIntent7, Camera_Reslult);
                break;


            case R.id.btnSdFormat:
                // Destructive actions go through a confirm dialog, and the loading dialog appears
                // only once the user confirms. The lambda returns null to satisfy the Kotlin
                // Function0 that returns Unit.
                CameraSettingTipDialog.Companion.show(requireActivity(),
                        getString(R.string.sdformat_title),
                        getString(R.string.sdformat_content),
                        () -> {
                            commonLoaddingDialog.showDailog();
                            sdFormat();
                            return null;
                        }
                );
                break;
            case R.id.btnFactoryReset:
                CameraSettingTipDialog.Companion.show(requireActivity(),
                        getString(R.string.factory_reset_title),
                        getString(R.string.factory_reset_content),
                        () -> {
                            commonLoaddingDialog.showDailog();
                            resetDevice();
                            return null;
                        }
                );
                break;
            case R.id.btnFirmwareUpdate:
                // Uses the show overload that also takes cancel and confirm labels.
                CameraSettingTipDialog.Companion.show(requireActivity(),
                        getString(R.string.factory_firmware_update_title),
                        getString(R.string.factory_firmware_update_content),
                        getString(R.string.public_cancel),
                        getString(R.string.public_confirm),
                        () -> {
                            commonLoaddingDialog.showDailog();
                            setSwOtaUpgrade();
                            return null;
                        }
                );
                break;

            // The toggle has already changed state when this runs, so isChecked is the new value
            // and is sent as "1" or "0". setItem is set first so that a failed write restores this
            // toggle.
            case R.id.sd_cycle_on:
                // 无网
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    // 为null时会报错
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                    }
                    return;
                }
                setItem = SD_CYCLE;
                if (mSDCycleOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "0", "other");
                }
                break;
            case R.id.sd_gps_on:
                // 无网
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    // 为null时会报错
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                    }
                    return;
                }
                // Turning GPS off sends only gpsFlag. After the refetch, the alarm shows unchecked
                // because getbackresult ties it to GPS.
                setItem = GPS;
                if (mGpsOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "gpsFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "gpsFlag", "0", "other");
                }
                break;
            // hourSystem is passed unchanged as the index, so 1 selects the first entry, the same
            // rule getbackresult uses for display.
            case R.id.rl_hour_system: {
                Intent setWorkingActivityIntent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getHourSystem());
                }
                // 显示字符串

                bundle.putIntArray("setting",
                        hourSystemStr);
                // 设备号
                bundle.putInt("id", devId);
                // 设置类型
                bundle.putString("settype", "hourSystem");
                // 表名
                bundle.putString("setTable", "other");
                setWorkingActivityIntent.putExtras(bundle);
                startActivityForResult(setWorkingActivityIntent, Camera_Reslult);
            }
            break;
            // Adding one turns the 0-based battery type into the picker's 1-based index: type 0
            // gives 1.
            case R.id.dataBatteryType: {
                Intent setWorkingActivityIntent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putIntArray("setting", mDataBatteryTypeString);

                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getBatteryType() + 1);
                }
                // 设备号
                bundle.putInt("id", devId);
                // 设置类型
                bundle.putString("settype", "batteryType");
                // 表名
                bundle.putString("setTable", "other");
                setWorkingActivityIntent.putExtras(bundle);
                startActivityForResult(setWorkingActivityIntent, Camera_Reslult);
            }
            break;
            // Adding one turns the 0-based date style into a 1-based index: style 2 gives 3.
            case R.id.dataStyle: {
                Intent setWorkingActivityIntent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putIntArray("setting", mDataStyleString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getDateStyle() + 1);
                }
                // 设备号
                bundle.putInt("id", devId);
                // 设置类型
                bundle.putString("settype", "dateStyle");
                // 表名
                bundle.putString("setTable", "other");
                setWorkingActivityIntent.putExtras(bundle);
                startActivityForResult(setWorkingActivityIntent, Camera_Reslult);
            }
            break;

            // The video mode is already 1-based and passed unchanged; the current video size goes
            // along as videoSize.
            case R.id.set_camera: {
                Intent setWorkingActivityIntent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putIntArray("setting", mCameraVideoString);
                if (deviceConfig == null) {
                    bundle1.putInt("index", 1);
                } else {
                    bundle1.putInt("index", deviceConfig.getVideo());
                }
                bundle1.putInt("videoSize", deviceConfig.getVideosize());
                // 设备号
                bundle1.putInt("id", devId);
                // 设置类型
                bundle1.putString("settype", "video");
                // 表名
                bundle1.putString("setTable", "config");
                setWorkingActivityIntent.putExtras(bundle1);
                startActivityForResult(setWorkingActivityIntent, Camera_Reslult);
            }
            break;
            // The picker shows five sizes from small to large, and inds holds the device code for
            // each position. Position 1 (c5) is code 4, position 4 (c24) is code 1 and position 5
            // (c32) is code 6. The index is the code's position plus one, so code 3 gives 3 (c8).
            // A code not in the list, such as 5, gives indexOf -1 and index 0.
            case R.id.set_image_size: {
                Intent setWorkingActivityIntent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle2 = new Bundle();
                int[] inards = {
                        R.string.cameras_cameraset_c5,
                        R.string.cameras_cameraset_c8,
                        R.string.cameras_cameraset_c12,
                        R.string.cameras_cameraset_c24,
                        R.string.cameras_cameraset_c32,
                };
                List<Integer> inds = new ArrayList<>(Arrays.asList(4, 3, 2, 1, 6));

                bundle2.putIntArray("setting", inards);
                if (deviceConfig == null) {
                    bundle2.putInt("index", 1);
                } else {
                    bundle2.putInt("index", inds.indexOf(deviceConfig.getImage()) + 1);
                }
                // 设备号
                bundle2.putInt("id", devId);
                // 设置类型
                bundle2.putString("settype", "image");
                // 表名
                bundle2.putString("setTable", "config");
                setWorkingActivityIntent.putExtras(bundle2);
                startActivityForResult(setWorkingActivityIntent, Camera_Reslult);
            }
            break;
            // Only two sizes are offered, and the 1-based video size is passed unchanged: 1
            // selects 1080, 2 selects 720.
            case R.id.set_video_size: {
                Intent setWorkingActivityIntent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle3 = new Bundle();
                int[] inards = {
                        R.string.cameras_cameraset_c1080_no_sec,
                        R.string.cameras_cameraset_c720_no_sec};
                bundle3.putIntArray("setting", inards);

                if (deviceConfig == null) {
                    bundle3.putInt("index", 1);
                } else {
                    bundle3.putInt("index", deviceConfig.getVideosize());
                }
                // 设备号
                bundle3.putInt("id", devId);
                // 设置类型
                bundle3.putString("settype", "videosize");
                // 表名
                bundle3.putString("setTable", "config");
                setWorkingActivityIntent.putExtras(bundle3);
                startActivityForResult(setWorkingActivityIntent, Camera_Reslult);
            }
            break;
            // Only 10 and 15 seconds are offered: 10 gives index 1, 15 gives 2, and any other
            // length gives 0. That includes the 5 that getbackresult stores for short values.
            case R.id.set_video_length: {
                Intent setWorkingActivityIntent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle10 = new Bundle();
                List<Integer> time10s = new ArrayList<>(Arrays.asList(10, 15));
                if (deviceConfig == null) {
                    bundle10.putInt("index", 1);
                } else {
                    bundle10.putInt("index", time10s.indexOf(deviceConfig.getVideolength()) + 1);
                }
                bundle10.putIntArray("setting", mVideoLengthStr);

                // 设备号
                bundle10.putInt("id", devId);
                // 设置类型
                bundle10.putString("settype", "videolength");
                // 表名
                bundle10.putString("setTable", "config");
                setWorkingActivityIntent.putExtras(bundle10);
                startActivityForResult(setWorkingActivityIntent, Camera_Reslult);
            }
            break;
            // The options are the plain numbers 1 to 5 rather than string resource ids, and the
            // multi-shot count is passed directly as the 1-based index: a count of 3 selects the
            // third option.
            case R.id.set_multi_shot: {
                Intent setWorkingActivityIntent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle2 = new Bundle();
                int[] inards = new int[]{1, 2, 3, 4, 5};
                bundle2.putIntArray("setting", inards);
                if (deviceConfig == null) {
                    bundle2.putInt("index", 1);
                } else {
                    bundle2.putInt("index", deviceConfig.getMultishot());
                }
                // 设备号
                bundle2.putInt("id", devId);
                // 设置类型
                bundle2.putString("settype", "multishot");
                // 表名
                bundle2.putString("setTable", "config");
                setWorkingActivityIntent.putExtras(bundle2);
                startActivityForResult(setWorkingActivityIntent, Camera_Reslult);
            }
            break;

            // The list matches mPIRSensitivityString, and the 0-based sensitivity plus one is the
            // index: sensitivity 0 gives 1.
            case R.id.set_pir_sensitivity: {
                Intent setWorkingActivityIntent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle3 = new Bundle();
                int[] inards = new int[]{R.string.pir_sensitivity0,
                        R.string.pir_sensitivity1,
                        R.string.pir_sensitivity2,
                        R.string.pir_sensitivity3,
                        R.string.pir_sensitivity4,
                        R.string.pir_sensitivity5,
                        R.string.pir_sensitivity6,
                        R.string.pir_sensitivity7,
                        R.string.pir_sensitivity8,
                        R.string.pir_sensitivity9
                };
                bundle3.putIntArray("setting", inards);

                if (deviceConfig == null) {
                    bundle3.putInt("index", 1);
                } else {
                    bundle3.putInt("index", deviceConfig.getPirsensitivity() + 1);
                }
                // 设备号
                bundle3.putInt("id", devId);
                // 设置类型
                bundle3.putString("settype", "pirsentivity");
                // 表名
                bundle3.putString("setTable", "model");
                setWorkingActivityIntent.putExtras(bundle3);
                startActivityForResult(setWorkingActivityIntent, Camera_Reslult);
            }
            break;
            // Sends the new checked state as "1" or "0". Unlike the SD cycle and GPS cases, this
            // case neither repeats the network check nor sets setItem.
            case R.id.tg_stamp:
                if (mStamp.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "stamp", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "stamp", "0", "other");
                }
                break;
            // ledNumber is already 1-based, so it is passed unchanged: 2 selects the second label.
            case R.id.set_flash_power: {
                Intent setWorkingActivityIntent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle4 = new Bundle();
                bundle4.putIntArray("setting", mFlashPowerString);
                if (deviceConfig == null) {
                    bundle4.putInt("index", 0);
                } else {
                    bundle4.putInt("index", deviceConfig.getLedNumber());
                }
                // 设备号
                bundle4.putInt("id", devId);
                // 设置类型
                bundle4.putString("settype", "ledNumber");
                // 表名
                bundle4.putString("setTable", "model");
                setWorkingActivityIntent.putExtras(bundle4);
                startActivityForResult(setWorkingActivityIntent, Camera_Reslult);
            }
            break;
            // Enabling shows a warning first: confirming sets setItem and sends antiTheft "1",
            // while cancelling unchecks the toggle and sends nothing. Disabling sends "2" straight
            // away.
            case R.id.sd_gps_burglar_alarm_on:
                // 无网
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    // 为null时会报错
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                    }
                    return;
                }
                if (mGpsBurglarAlarm.isChecked()) {
                    final CommonDialog dialog = new CommonDialog(mContext);
                    dialog.creteDialog(R.string.cameras_cameraset_electricitywarn);
                    dialog.setPositiveOnClickListener(R.string.public_ok, (dialog1, which) -> {
                        setItem = GPS_BURGLAR_ALARM;
                        commonLoaddingDialog.showDailog();
                        deviceHttpService.setDeviceConfig(devId, "antiTheft", "1", "other");
                    });
                    dialog.setNegativeOnClickListener(R.string.public_cancel, (dialog12, which) -> mGpsBurglarAlarm.setChecked(false));
                    dialog.showTipDialog();

                } else {
                    setItem = GPS_BURGLAR_ALARM;
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "antiTheft", "2", "other");
                }
                break;

            // The value handed to the delay activity is the label text built in getbackresult,
            // e.g. "00:01:30"; an off or unknown flag sends "00:00:00". resouceId carries this
            // row's view id, and the index is the flag itself.
            case R.id.set_time_lapse_delay: {
                Intent setWorkingActivityIntent = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                Bundle bundle5 = new Bundle();
                if (deviceConfig == null) {
                    bundle5.putInt("index", 0);
                } else {
                    bundle5.putInt("index", deviceConfig.getTimelapseflag());
                }
                if (deviceConfig.getTimelapseflag() == 0) {
                    bundle5.putString("value", "00:00:00");
                } else if (deviceConfig.getTimelapseflag() == 1) {
                    bundle5.putString("value", mTimeLapseValue.getText().toString());
                } else {
                    bundle5.putString("value", "00:00:00");
                }

                // 设备号
                bundle5.putInt("id", devId);
                // 设置类型
                bundle5.putString("settype", "timelapseFlag");
                bundle5.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_timelapse));
                bundle5.putInt("resouceId", R.id.set_time_lapse_delay);
                // 表名
                bundle5.putString("setTable", "model");
                setWorkingActivityIntent.putExtras(bundle5);
                startActivityForResult(setWorkingActivityIntent, Camera_Reslult);
            }
            break;
            // Start and end come from splitting the displayed range on "-": "08:00-17:00" gives
            // "08:00" and "17:00". If the label has no "-", for example the off text, both default
            // to "00:00".
            case R.id.set_working_timer1: {
                Intent setWorkingActivityIntent = new Intent(requireActivity(), SystemCameraTimeWorkingSettingActivity.class);
                Bundle bundle3 = new Bundle();
                if (deviceConfig == null) {
                    bundle3.putInt("index", 0);
                } else {
                    bundle3.putInt("index", deviceConfig.getTimerflag());
                }
                if (deviceConfig.getTimerflag() == 0) {
                    bundle3.putString("startTime", "00:00");
                    bundle3.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag() == 1) {
                    String str = mWorkingTimer1Start.getText().toString().trim();

                    if (str.contains("-")) {
                        String[] sunStr = str.split("-");
                        bundle3.putString("startTime", sunStr[0]);
                        bundle3.putString("endTime", sunStr[1]);
                    } else {
                        bundle3.putString("startTime", "00:00");
                        bundle3.putString("endTime", "00:00");
                    }
                } else {
                    bundle3.putString("startTime", "00:00");
                    bundle3.putString("endTime", "00:00");
                }

                // 设备号
                bundle3.putInt("id", devId);
                // 设置类型
                bundle3.putString("settype", "timerFlag");
                // 表名
                bundle3.putString("setTable", "model");
                setWorkingActivityIntent.putExtras(bundle3);
                startActivityForResult(setWorkingActivityIntent, Camera_Reslult);
            }
            break;
            // Same as the first timer, but it uses timerflag2, the second label and settype
            // timerFlag2.
            case R.id.set_working_timer2: {
                Intent setWorkingActivityIntent4 = new Intent(requireActivity(), SystemCameraTimeWorkingSettingActivity.class);
                Bundle bundle4 = new Bundle();
                if (deviceConfig == null) {
                    bundle4.putInt("index", 0);
                } else {
                    bundle4.putInt("index", deviceConfig.getTimerflag2());
                }
                if (deviceConfig.getTimerflag2() == 0) {
                    bundle4.putString("startTime", "00:00");
                    bundle4.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag2() == 1) {
                    String str = mWorkingTimer2Start.getText().toString().trim();

                    if (str.contains("-")) {
                        String[] sunStr = str.split("-");
                        bundle4.putString("startTime", sunStr[0]);
                        bundle4.putString("endTime", sunStr[1]);
                    } else {
                        bundle4.putString("startTime", "00:00");
                        bundle4.putString("endTime", "00:00");
                    }
                } else {
                    bundle4.putString("startTime", "00:00");
                    bundle4.putString("endTime", "00:00");
                }

                // 设备号
                bundle4.putInt("id", devId);
                // 设置类型
                bundle4.putString("settype", "timerFlag2");
                // 表名
                bundle4.putString("setTable", "model");
                setWorkingActivityIntent4.putExtras(bundle4);
                startActivityForResult(setWorkingActivityIntent4, Camera_Reslult);

            }
            break;
            // Same as the time-lapse row, but it uses the delay flag, the delay label and the
            // delay title.
            case R.id.set_video_delay: {
                Intent setWorkingActivityIntent5 = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                Bundle bundle5 = new Bundle();
                if (deviceConfig == null) {
                    bundle5.putInt("index", 0);
                } else {
                    bundle5.putInt("index", deviceConfig.getDelayflag());
                }
                if (deviceConfig.getDelayflag() == 0) {
                    bundle5.putString("value", "00:00:00");
                } else if (deviceConfig.getDelayflag() == 1) {
                    bundle5.putString("value", mDelayValue.getText().toString());
                } else {
                    bundle5.putString("value", "00:00:00");
                }

                // 设备号
                bundle5.putInt("id", devId);
                // 设置类型
                bundle5.putString("settype", "delayFlag");
                bundle5.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_delay));
                bundle5.putInt("resouceId", R.id.set_video_delay);
                // 表名
                bundle5.putString("setTable", "model");
                setWorkingActivityIntent5.putExtras(bundle5);
                startActivityForResult(setWorkingActivityIntent5, Camera_Reslult);

            }
            break;
            default:
                break;
        }
    }

    /**
     * Filled from the daily report flag and value in getbackresult.
     */
    private TextView mRemoteControlValue;
    /**
     * Labels in the same order as the 10/15 list used to find the video length index.
     */
    private int[] mVideoLengthStr = {R.string.video_length_10, R.string.video_length_15};
    /**
     * Indexed by video size minus one, in the same order as the video size picker's list.
     */
    private int[] mVideoSizeString = {R.string.cameras_cameraset_c1080_no_sec,
            R.string.cameras_cameraset_c720_no_sec};

    /**
     * A resultCode of -1 is Activity.RESULT_OK. The returned data is not read: on success this
     * only shows a toast and refetches so the screen and deviceConfig update. A cancelled picker
     * changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Camera_Reslult && resultCode == -1) {
            toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
            getDeviceConfigAndMobile();
        }
    }

    /**
     * Stops pending toasts from toastUtil; the null check covers a destroy before onCreateView
     * ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (toastUtil != null)
            toastUtil.toastStop();
    }

    //设备进入OTA操作
    private void setSwOtaUpgrade() {
        // Same request pattern as sdFormat, but for the OTA upgrade. Two error codes, already
        // latest version and already updated, show their message in a tip dialog whose confirm
        // action does nothing. Other errors show the usual toast.
        DeviceHttpService deviceHttpService = new DeviceHttpService((resultCode, result, request_api) -> {
            commonLoaddingDialog.hideDailog();
            // 请求成功
            if (resultCode == 0) {
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    String status = json.getString("statu");
                    if ("0".equals(status)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {
                        int errorCode = json.getInt("errCode");
                        String errorMsg = ErrorMsg.getErrorMsg(errorCode, json.getString("msg"));
                        if (errorCode == ErrorMsg.ERROR_CAMERA_SOFTWARE_LATEST_VERSION || errorCode == ErrorMsg.ERROR_CAMERA_HAS_BEEN_UPDATED) {
                            CameraSettingTipDialog.Companion.show(requireActivity(),
                                    getString(R.string.factory_firmware_update_title),
                                    errorMsg,
                                    getString(R.string.public_cancel),
                                    "",
                                    () -> {
                                        return null;
                                    }
                            );
                        } else if (errorMsg != null && !"".equals(errorMsg)) {
                            toastUtil.showToast(mContext, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 请求失败
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }, mContext);
        deviceHttpService.setSwOtaUpgrade(devId);
    }
}
