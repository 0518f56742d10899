/*
 * Shows and edits the configuration of one trail camera, whose id is read once from the
 * CameraManageCurrentCameraMsg singleton. On creation it binds the views, then requests the device
 * config; getbackresult parses the reply into deviceConfig and fills every row from it. Taps go
 * through onClick, which needs a network and a loaded deviceConfig: most rows open a picker
 * activity and reload the config when it returns RESULT_OK, while the three toggles send
 * setDeviceConfig directly and record setItem so a failed reply can roll back that toggle from
 * deviceConfig. SD formatting and factory reset use their own one-off service with an inline
 * callback instead of getbackresult.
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
import android.widget.LinearLayout;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Serves as the click listener for every row and toggle and as the HttpCallBack of
 * deviceHttpService, so both the config load and the toggle updates come back through
 * getbackresult.
 */
public class CameraSettingT100ProFragment extends Fragment implements View.OnClickListener, HttpCallBack {
    private AlertDialog settingDialog;
    private Context mContext;
    private ToastUtil toastUtil;
    private RelativeLayout mCameraVideo, mImageSize, mPIRSensitivity, mFlashPower, mWorkingTime2;
    private RelativeLayout mDelay, mTimeLapse, mMaxNum, mMultiShot, mDataStyle;
    private RelativeLayout mWorkingTime1, mBatteryType;
    private TextView mCameraVideoValue, mImageSizeValue, mPIRSensitivityValue, mFlashPowerValue, mRemoteControlValue;
    private TextView mDataStyleValue, mWorkingTimer2Start;
    private TextView mDataBatteryTypeValue;
    private TextView mDelayValue, mTimeLapseValue, mMaxNumValue, mMultiShotValue, mWorkingTimer1Start;
    private String TAG = "CameraSettingT100ProFragment";
    // 拍摄
    private int[] mCameraVideoString = {R.string.cameras_cameraset_cphoto, R.string.cameras_cameraset_cvideo, R.string.cameras_cameraset_cpv};
    // 照片大小
    private int[] mImageSizeString = {R.string.cameras_cameraset_c24, R.string.cameras_cameraset_c12, R.string.cameras_cameraset_c8, R.string.cameras_cameraset_c5, R.string.cameras_cameraset_c3};
    // PIR感应
    private int[] mPIRSensitivityString = {R.string.pir_sensitivity0, R.string.pir_sensitivity1, R.string.pir_sensitivity2, R.string.pir_sensitivity3, R.string.pir_sensitivity4, R.string.pir_sensitivity5, R.string.pir_sensitivity6, R.string.pir_sensitivity7, R.string.pir_sensitivity8, R.string.pir_sensitivity9};
    // 补光强度
    private int[] mFlashPowerString = {R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_clow};
    // 日期格式
    private int[] mDataStyleString = {R.string.month_day_year, R.string.day_month_year};
    // 电池类型
    private int[] mDataBatteryTypeString = {R.string.t100_alkaline, R.string.t100_ni, R.string.t100_lithium};
    /**
     * Records which toggle the latest setDeviceConfig request changed (SD_CYCLE, GPS or
     * GPS_BURGLAR_ALARM), so reSetItemValue rolls back only that toggle. It is never cleared, so
     * it keeps the last toggle sent.
     */
    private int setItem;
    /**
     * Request code shared by every picker launched from onClick; onActivityResult matches on it to
     * reload the config.
     */
    private int Camera_Reslult = 1;
    private CommonLoaddingDialog commonLoaddingDialog;
    private int devId;
    private DeviceHttpService deviceHttpService;
    /**
     * Stays null until the first successful load and is replaced on every reload. onClick refuses
     * every action while it is null, and reSetItemValue reads it as the last known device state.
     */
    private DeviceConfig deviceConfig;
    /**
     * These three values only tag setItem; they must differ from each other.
     */
    private int SD_CYCLE = 2;  //SD卡循环录影
    private int GPS = 4;  //开启GPS
    private int GPS_BURGLAR_ALARM = 5;//GPS防盗报警
    private TextView timeZoneValue;
    /**
     * Resolved once in onCreateView and shown for the max-number row when maxnum is zero or
     * negative.
     */
    private String no_limit;
    private LinearLayout mSetRemoteControl;
    private ToggleButton mSDCycleOn;//SD卡循环录影
    private ToggleButton mGpsOn;//GPS开关
    private ToggleButton mGpsBurglarAlarm;//GPS防盗报警

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_camera_setting_t100pro, null);
        mContext = getActivity();
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // Read once at view creation; every request in this class, including SD format and reset,
        // uses this id.
        devId = CameraManageCurrentCameraMsg.getInstance().getDevId();
        // initView must run before getDeviceConfigAndMobile, because the response handler writes
        // straight into the views bound here.
        initView(mView);
        initDailog();
        getDeviceConfigAndMobile();
        return mView;
    }

    /**
     * Binds every row and toggle and registers this fragment as their listener. Without a network
     * at creation time, it disables the SD-cycle and GPS toggles so they cannot flip locally. The
     * burglar-alarm toggle stays enabled and relies on the network check in onClick.
     */
    private void initView(View mView) {
        mCameraVideo = (RelativeLayout) mView.findViewById(R.id.set_camera);
        mImageSize = (RelativeLayout) mView.findViewById(R.id.set_image_size);
        mPIRSensitivity = (RelativeLayout) mView.findViewById(R.id.set_pir_sensitivity);
        mFlashPower = (RelativeLayout) mView.findViewById(R.id.set_flash_power);
        mFlashPowerValue = (TextView) mView.findViewById(R.id.flash_power);
        mWorkingTime2 = (RelativeLayout) mView.findViewById(R.id.set_working_timer2);
        mBatteryType = (RelativeLayout) mView.findViewById(R.id.dataBatteryType);
        mDataBatteryTypeValue = (TextView) mView.findViewById(R.id.dataBatteryTypeText);
        mSetRemoteControl = (LinearLayout) mView.findViewById(R.id.set_remote_control);
        mRemoteControlValue = (TextView) mView.findViewById(R.id.set_remote_control_value);
        mDataStyle = (RelativeLayout) mView.findViewById(R.id.dataStyle);
        mDataStyleValue = (TextView) mView.findViewById(R.id.dataStyleText);
        mGpsOn = (ToggleButton) mView.findViewById(R.id.sd_gps_on);
        mGpsBurglarAlarm = (ToggleButton) mView.findViewById(R.id.sd_gps_burglar_alarm_on);
        mMultiShot = (RelativeLayout) mView.findViewById(R.id.set_multi_shot);
        mWorkingTime1 = (RelativeLayout) mView.findViewById(R.id.set_working_timer1);
        mDelay = (RelativeLayout) mView.findViewById(R.id.set_video_delay);
        mTimeLapse = (RelativeLayout) mView.findViewById(R.id.set_time_lapse_delay);
        mMaxNum = (RelativeLayout) mView.findViewById(R.id.set_max_num);
        mCameraVideoValue = (TextView) mView.findViewById(R.id.set_camera_value);
        mImageSizeValue = (TextView) mView.findViewById(R.id.set_image_size_value);
        mPIRSensitivityValue = (TextView) mView.findViewById(R.id.set_pir_sensitivity_value);
        mWorkingTimer1Start = (TextView) mView.findViewById(R.id.working_timer_start1);
        mWorkingTimer2Start = (TextView) mView.findViewById(R.id.working_timer_start2);
        mDelayValue = (TextView) mView.findViewById(R.id.video_delay);
        mTimeLapseValue = (TextView) mView.findViewById(R.id.time_lapse);
        mMaxNumValue = (TextView) mView.findViewById(R.id.max_num);
        mMultiShotValue = (TextView) mView.findViewById(R.id.multi_shot_value);
        mSDCycleOn = (ToggleButton) mView.findViewById(R.id.sd_cycle_on);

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
        mSetRemoteControl.setOnClickListener(this);
        mBatteryType.setOnClickListener(this);

        mView.findViewById(R.id.btnSdFormat).setOnClickListener(this);
        mView.findViewById(R.id.btnFactoryReset).setOnClickListener(this);

        timeZoneValue = mView.findViewById(R.id.timeZoneText);
        mView.findViewById(R.id.timeZone).setOnClickListener(this);

        mGpsOn.setOnClickListener(this);
        mGpsBurglarAlarm.setOnClickListener(this);

        boolean netType = WifiUtils.isNetworkAvailable(requireActivity());
        if (!netType) {
            mSDCycleOn.setEnabled(false);
            mGpsOn.setEnabled(false);
        }
    }


    /**
     * Builds the dialog only once, guarded by the null check. Because it is not cancelable, only
     * the close button dismisses it.
     */
    private void initDailog() {
        if (settingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
            builder.setCancelable(false);
            View mView = LayoutInflater.from(requireActivity()).inflate(R.layout.activity_system_camera_setting_dialog, null);
            builder.setView(mView);
            builder.setNegativeButton(R.string.public_close, (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            settingDialog = builder.create();
        }
    }


    /**
     * Without a network it only shows a toast and returns before the spinner appears, so nothing
     * is left to hide. Otherwise the spinner stays up until getbackresult receives the reply.
     * Called at creation, after a successful toggle update and after a picker returns RESULT_OK.
     */
    private void getDeviceConfigAndMobile() {
        boolean netType = WifiUtils.isNetworkAvailable(requireActivity());
        if (!netType) {
            if (toastUtil != null) {
                toastUtil.showToast(requireActivity(), R.string.public_nosignl);
            }
            return;
        }

        commonLoaddingDialog.showDailog();
        deviceHttpService.getDeviceConfigAndMobile(devId);
    }


    /**
     * Dispatches on APIpath. Only the config-load and config-update paths are handled, and each
     * hides the spinner before looking at the outcome. A completeResult other than 0 shows a
     * timeout toast.
     */
    @Override
    public void getbackresult(int completeResult, String backData, String APIpath) {
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(APIpath)) {
            commonLoaddingDialog.hideDailog();
            if (completeResult == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<DeviceConfig>() {
                }.getType();
                try {
                    JSONObject json = new JSONObject(backData);
                    // The server reports success as the string "0" in statu; on any other value
                    // errCode and msg are mapped through ErrorMsg.
                    if ("0".equals(json.getString("statu"))) {
                        String content = json.getString("content");
                        // A null or empty content leaves the previous deviceConfig and the views
                        // as they were.
                        if (content != null && !"".equals(content)) {
                            Log.e(TAG, content);
                            deviceConfig = gson.fromJson(content, type);

                            if (deviceConfig != null) {
                                // Video and image codes are 1-based, so 1 is subtracted; for
                                // example, video 2 selects index 1, the video-only label. A code
                                // outside the table throws, and the catch below stops filling the
                                // remaining views.
                                mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);
                                mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);

                                int sensitivity = deviceConfig.getPirsensitivity();
                                // Sensitivity is used as a 0-based index into the ten labels, so
                                // it must lie between 0 and 9.
                                mPIRSensitivityValue.setText(mPIRSensitivityString[sensitivity]);

                                // Date style is 1-based, but 0 is treated like 1: a value of 0 or
                                // 1 gives index 0, and 2 gives index 1.
                                mDataStyleValue.setText(mDataStyleString[(deviceConfig.getDateStyle() == 0) ? 0 : deviceConfig.getDateStyle() - 1]);

                                // GPS shows as on only when the flag is exactly 1.
                                mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);

                                // Battery type is a 0-based index into the three battery labels.
                                mDataBatteryTypeValue.setText(mDataBatteryTypeString[deviceConfig.getBatteryType()]);

                                // The GPS toggle must already be set, because the alarm shows as
                                // on only while GPS is on. With GPS off, the alarm is forced off
                                // whatever antiTheft holds.
                                if (mGpsOn.isChecked()) {
                                    mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
                                } else {
                                    mGpsBurglarAlarm.setChecked(false);
                                }

                                timeZoneValue.setText(deviceConfig.getTimezone());

                                mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));

                                deviceConfig.getSynchTime();

                                // The LED number is a 0-based index: 0 is high and 1 is low.
                                mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);

                                // Raises the in-memory video length to at least 5. This changes
                                // only the local copy; nothing is sent back to the device.
                                if (deviceConfig.getVideolength() < 5) {
                                    deviceConfig.setVideolength(5);
                                }

                                // Multi-shot is raised to at least 1 before display and before the
                                // multi-shot picker uses it as its index; for example, 0 shows as
                                // "1".
                                if (deviceConfig.getMultishot() < 1) {
                                    deviceConfig.setMultishot(1);
                                }
                                mMultiShotValue.setText(deviceConfig.getMultishot() + "");

                                // Flag 0 shows the off label and flag 1 shows the time. Any other
                                // flag leaves the previous text in place.
                                if (deviceConfig.getTimerflag() == 0) {
                                    mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag() == 1) {
                                    String time = deviceConfig.getTimervalue();
                                    // A value shorter than 9 characters leaves the text unchanged.
                                    // A value without a colon is split by position; for example,
                                    // "0800-1700" becomes "08" + ":" + "00" + "-" + "17" + ":" +
                                    // "00" = "08:00-17:00". The timer picker later splits this
                                    // text on "-".
                                    if (time != null && time.length() >= 9) {
                                        if (time.contains(":")) {
                                            mWorkingTimer1Start.setText(time);
                                        } else {
                                            mWorkingTimer1Start.setText(time.substring(0, 2) + ":" + time.substring(2, 4) + time.substring(4, 5) + time.substring(5, 7) + ":" + time.substring(7));
                                        }
                                    }

                                }

                                // Same layout rules as the first timer, applied to the second
                                // timer's flag and value.
                                if (deviceConfig.getTimerflag2() == 0) {
                                    mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag2() == 1) {
                                    String time = deviceConfig.getTimervalue2();
                                    if (time != null && time.length() >= 9) {
                                        if (time.contains(":")) {
                                            mWorkingTimer2Start.setText(time);
                                        } else {
                                            mWorkingTimer2Start.setText(time.substring(0, 2) + ":" + time.substring(2, 4) + time.substring(4, 5) + time.substring(5, 7) + ":" + time.substring(7));
                                        }
                                    }
                                }

                                // A delay without a colon must have at least 6 digits and is split
                                // into pairs, so "001530" becomes "00:15:30". The delay picker
                                // receives this text back as its value.
                                if (deviceConfig.getDelayflag() == 0) {
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDelayflag() == 1) {
                                    String time = deviceConfig.getDelayvalue();
                                    if (time != null && time.length() >= 6) {
                                        if (time.contains(":")) {
                                            mDelayValue.setText(time);
                                        } else {
                                            mDelayValue.setText(time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4));
                                        }
                                    }
                                }

                                // Same formatting as the delay, applied to the time-lapse
                                // interval.
                                if (deviceConfig.getTimelapseflag() == 0) {
                                    mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimelapseflag() == 1) {
                                    String time = deviceConfig.getTimelapsevalue();
                                    if (time != null && time.length() >= 6) {
                                        if (time.contains(":")) {
                                            mTimeLapseValue.setText(time);
                                        } else {
                                            mTimeLapseValue.setText(time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4));
                                        }
                                    }
                                }

                                // Zero or negative means no limit; any positive count is shown as
                                // a number.
                                int max = deviceConfig.getMaxnum();
                                if (max <= 0) {
                                    mMaxNumValue.setText(no_limit);
                                } else if (max >= 1) {
                                    mMaxNumValue.setText(max + "");
                                }

                                if (deviceConfig.getSmsctrl() != 0) {
                                    deviceConfig.getSmsctrl();
                                }

                                // Only 0 and 1 change the SD-cycle toggle; any other value leaves
                                // it as it was.
                                if (deviceConfig.getSdcycle() == 0) {
                                    mSDCycleOn.setChecked(false);
                                } else if (deviceConfig.getSdcycle() == 1) {
                                    mSDCycleOn.setChecked(true);
                                }
                            }
                        }
                    } else {
                        // ErrorMsg turns errCode and msg into text; an empty result shows no
                        // toast.
                        String msg = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (msg != null && !"".equals(msg)) {
                            toastUtil.showToast(mContext, msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

        // Only the toggle updates use this service for setDeviceConfig. On success the config is
        // reloaded, so the screen shows what the server now stores. A server error, a parse
        // failure or a timeout each call reSetItemValue to flip the changed toggle back.
        if ("DeviceConsumer/device/setDeviceConfig".equals(APIpath)) {
            commonLoaddingDialog.hideDailog();
            if (completeResult == 0) {
                try {
                    JSONObject json = new JSONObject(backData);
                    if ("0".equals(json.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        // Shows the spinner again for the reload; the config-load branch above
                        // hides it.
                        getDeviceConfigAndMobile(); //刷新设置
                    } else {
                        reSetItemValue();
                        String msg = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (msg != null && !"".equals(msg)) {
                            toastUtil.showToast(mContext, msg);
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

    //请求失败，重置按钮状态
    private void reSetItemValue() {
        // deviceConfig still holds the state from before the failed request, so restoring from it
        // undoes the user's tap. SD-cycle values other than 0 and 1 leave the toggle as it is.
        if (setItem == SD_CYCLE) {
            if (deviceConfig.getSdcycle() == 0) {
                mSDCycleOn.setChecked(false);
            } else if (deviceConfig.getSdcycle() == 1) {
                mSDCycleOn.setChecked(true);
            }
            // GPS防盗
        } else if (setItem == GPS_BURGLAR_ALARM) {
            // For the burglar alarm, the checked state is derived from antiTheft == 1.
            boolean b = false;
            if (deviceConfig.getAntiTheft() == 1) {
                b = true;
            }
            mGpsBurglarAlarm.setChecked(b);
        } else if (setItem == GPS) {
            // Reverting GPS does not touch the burglar-alarm toggle.
            mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
        }
    }


    /**
     * Uses its own DeviceHttpService whose callback is this lambda, so the reply never reaches
     * getbackresult. The caller must show the spinner first, as onClick does, because the lambda
     * hides it. Success only shows a toast and does not reload the config.
     */
    private void sdFormat() {
        DeviceHttpService dhs = new DeviceHttpService((completeResult, backData, APIpath) -> {
            // 设置回调
            commonLoaddingDialog.hideDailog();
            if (completeResult == 0) {
                try {
                    JSONObject json = new JSONObject(backData);
                    if ("0".equals(json.getString("statu"))) {
                        // 格式化SD卡成功
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {
                        String msg = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (msg != null && !"".equals(msg)) {
                            toastUtil.showToast(mContext, msg);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }, mContext);
        dhs.formatSdCard(devId);
    }

    /**
     * Same callback pattern as sdFormat, but it sends the reset command. The caller shows the
     * spinner, the lambda hides it, and the config is not reloaded.
     */
    private void resetDevice() {
        DeviceHttpService dhs = new DeviceHttpService((completeResult, backData, APIpath) -> {
            // 设置回调
            commonLoaddingDialog.hideDailog();
            if (completeResult == 0) {
                try {
                    JSONObject json = new JSONObject(backData);
                    if ("0".equals(json.getString("statu"))) {
                        // 恢复出厂设置指令发送成功
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {
                        String msg = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (msg != null && !"".equals(msg)) {
                            toastUtil.showToast(mContext, msg);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }, mContext);
        dhs.resetDevice(devId);
    }

    /**
     * Two gates apply before any row acts: a network must be available and deviceConfig must be
     * loaded. Picker rows pass the picker a bundle: "setting" holds the choices, "index" the
     * current selection, "id" the device, "settype" the server key and "setTable" the group it
     * belongs to.
     */
    @Override
    public void onClick(View v) {
        boolean netType = WifiUtils.isNetworkAvailable(requireActivity());
        if (!netType) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            return;
        }
        if (deviceConfig == null) {
            toastUtil.showToast(mContext, R.string.deviceConfigNull);
            return;
        }
        switch (v.getId()) {
            case R.id.btnFactoryReset:
                // The confirmation dialog runs this callback only when the user confirms. It shows
                // the spinner before the request is sent, and returning null satisfies the Kotlin
                // Unit return type.
                CameraSettingTipDialog.Companion.show(requireActivity(), getString(R.string.factory_reset_title), getString(R.string.factory_reset_content), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        commonLoaddingDialog.showDailog();
                        resetDevice();
                        return null;
                    }
                });
                break;
            case R.id.btnSdFormat:
                CameraSettingTipDialog.Companion.show(requireActivity(), getString(R.string.sdformat_title), getString(R.string.sdformat_content), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        commonLoaddingDialog.showDailog();
                        sdFormat();
                        return null;
                    }
                });
                break;
            case R.id.set_remote_control:
                Intent intent3 = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle3 = new Bundle();
                // Holds nine labels, indices 0 to 8, for the picker.
                int[] delayTimes3 = {R.string.cameras_cameraset_delayreal, R.string.cameras_cameraset_delay05, R.string.cameras_cameraset_delay1, R.string.cameras_cameraset_delay2, R.string.cameras_cameraset_delay3, R.string.cameras_cameraset_delay4, R.string.cameras_cameraset_delay6, R.string.cameras_cameraset_delay12, R.string.cameras_cameraset_delay24};
                bundle3.putIntArray("setting", delayTimes3);
                int index = 0;
                // Checks for null first so the equals and length calls below cannot be made on
                // null. A null value ends at -1 after the final decrement.
                if (deviceConfig.getDailyreportvalue() == null) {
                    index = 0;
                } else if ((deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("0000")) || deviceConfig.getDailyreportvalue().trim().length() == 8) {
                    index = 2;
                } else if (deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("2400")) {
                    index = 1;
                } else if (deviceConfig.getDailyreportflag() == 1 && deviceConfig.getDailyreportvalue().length() == 4) {
                    // Parses the hour from the first two characters. Under 5 adds 3, 6 gives 8, 12
                    // gives 9 and anything else gives 10. For example, "0200" gives 2 + 3 = 5,
                    // sent as 4.
                    int time = Integer.parseInt(deviceConfig.getDailyreportvalue().substring(0, 2));
                    if (time < 5) {
                        index = time + 3;
                    } else if (time == 6) {
                        index = 8;
                    } else if (time == 12) {
                        index = 9;
                    } else {
                        index = 10;
                    }
                }
                // Every branch is shifted down by one before being sent as the index.
                index = index - 1;
                bundle3.putInt("index", index);
                bundle3.putInt("id", devId);
                bundle3.putString("settype", "dailyreportFlag");
                bundle3.putString("setTable", "model");
                intent3.putExtras(bundle3);
                startActivityForResult(intent3, Camera_Reslult);
                break;
            case R.id.set_max_num:
                Intent intent1 = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                Bundle bundle1 = new Bundle();
                if (deviceConfig == null) {
                    bundle1.putInt("index", 0);
                } else {
                    // The picker's index is the raw max count, and "value" carries the same count
                    // as text.
                    bundle1.putInt("index", deviceConfig.getMaxnum());
                }
                bundle1.putInt("id", devId);
                bundle1.putString("settype", "maxnum");
                bundle1.putString("value", deviceConfig.getMaxnum() + "");
                bundle1.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                bundle1.putInt("resouceId", R.id.set_max_num);
                bundle1.putString("setTable", "other");
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, Camera_Reslult);
                break;
            case R.id.set_time_lapse_delay:
                Intent intent = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                Bundle bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    // The index is the time-lapse flag. The value is the text getbackresult
                    // formatted when the flag is 1, and "00:00:00" for any other flag.
                    bundle.putInt("index", deviceConfig.getTimelapseflag());
                }
                if (deviceConfig.getTimelapseflag() == 0) {
                    bundle.putString("value", "00:00:00");
                } else if (deviceConfig.getTimelapseflag() == 1) {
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
            case R.id.set_video_delay:
                Intent intent2 = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                Bundle bundle2 = new Bundle();
                if (deviceConfig == null) {
                    bundle2.putInt("index", 0);
                } else {
                    // Same rule as time lapse, using the delay flag and the delay text shown on
                    // screen.
                    bundle2.putInt("index", deviceConfig.getDelayflag());
                }
                if (deviceConfig.getDelayflag() == 0) {
                    bundle2.putString("value", "00:00:00");
                } else if (deviceConfig.getDelayflag() == 1) {
                    bundle2.putString("value", mDelayValue.getText().toString());
                } else {
                    bundle2.putString("value", "00:00:00");
                }
                bundle2.putInt("id", devId);
                bundle2.putString("settype", "delayFlag");
                bundle2.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_delay));
                bundle2.putInt("resouceId", R.id.set_video_delay);
                bundle2.putString("setTable", "model");
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, Camera_Reslult);
                break;
            case R.id.set_camera:
                Intent intent0 = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle0 = new Bundle();
                int[] delayTimes0 = mCameraVideoString;
                bundle0.putIntArray("setting", delayTimes0);
                if (deviceConfig == null) {
                    bundle0.putInt("index", 1);
                } else {
                    // The video code is 1-based and goes to the picker unchanged, together with
                    // the current video size.
                    bundle0.putInt("index", deviceConfig.getVideo());
                }
                bundle0.putInt("videoSize", deviceConfig.getVideosize());
                bundle0.putInt("id", devId);
                bundle0.putString("settype", "video");
                bundle0.putString("setTable", "config");
                intent0.putExtras(bundle0);
                startActivityForResult(intent0, Camera_Reslult);
                break;
            case R.id.set_image_size:
                Intent intent4 = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle4 = new Bundle();
                // Offers only three of the five sizes, the 12, 8 and 5 labels, which are image
                // codes 2, 3 and 4 in listL_Image_Size.
                int[] delayTimes6 = {R.string.cameras_cameraset_c12, R.string.cameras_cameraset_c8, R.string.cameras_cameraset_c5};
                List<Integer> listL_Image_Size = new ArrayList<>(Arrays.asList(2, 3, 4));
                bundle4.putIntArray("setting", delayTimes6);
                if (deviceConfig == null) {
                    bundle4.putInt("index", 1);
                } else {
                    // The index is the position of the code in that list plus one; for example,
                    // image 3 gives 1 + 1 = 2. A code not in the list, such as 1 or 5, gives -1 +
                    // 1 = 0.
                    bundle4.putInt("index", listL_Image_Size.indexOf(deviceConfig.getImage()) + 1);
                }
                bundle4.putInt("id", devId);
                bundle4.putString("settype", "image");
                bundle4.putString("setTable", "config");
                intent4.putExtras(bundle4);
                startActivityForResult(intent4, Camera_Reslult);
                break;
            case R.id.set_pir_sensitivity:
                Intent intent5 = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle5 = new Bundle();
                int[] delayTimes5 = {R.string.pir_sensitivity0, R.string.pir_sensitivity1, R.string.pir_sensitivity2, R.string.pir_sensitivity3, R.string.pir_sensitivity4, R.string.pir_sensitivity5, R.string.pir_sensitivity6, R.string.pir_sensitivity7, R.string.pir_sensitivity8, R.string.pir_sensitivity9};
                bundle5.putIntArray("setting", delayTimes5);
                if (deviceConfig == null) {
                    bundle5.putInt("index", 1);
                } else {
                    // Adds 1 to turn the 0-based sensitivity into the picker's 1-based index; for
                    // example, sensitivity 0 is sent as 1.
                    bundle5.putInt("index", deviceConfig.getPirsensitivity() + 1);
                }
                bundle5.putInt("id", devId);
                bundle5.putString("settype", "pirsentivity");
                bundle5.putString("setTable", "model");
                intent5.putExtras(bundle5);
                startActivityForResult(intent5, Camera_Reslult);
                break;
            case R.id.set_multi_shot:
                Intent intent6 = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle6 = new Bundle();
                // Unlike the other pickers, these choices are the plain numbers 1 to 3, not string
                // resource ids.
                int[] multiShots = {1, 2, 3};
                bundle6.putIntArray("setting", multiShots);
                if (deviceConfig == null) {
                    bundle6.putInt("index", 1);
                } else {
                    bundle6.putInt("index", deviceConfig.getMultishot());
                }
                bundle6.putInt("id", devId);
                bundle6.putString("settype", "multishot");
                bundle6.putString("setTable", "config");
                intent6.putExtras(bundle6);
                startActivityForResult(intent6, Camera_Reslult);
                break;
            case R.id.set_working_timer1:
                Intent intent12 = new Intent(requireActivity(), SystemCameraTimeWorkingSettingActivity.class);
                Bundle bundle12 = new Bundle();
                if (deviceConfig == null) {
                    bundle12.putInt("index", 0);
                } else {
                    bundle12.putInt("index", deviceConfig.getTimerflag());
                }
                // Flag 1 reuses the text getbackresult built, split on "-"; for example,
                // "08:00-17:00" gives a start of "08:00" and an end of "17:00". Text without "-",
                // or any other flag, falls back to "00:00" for both.
                if (deviceConfig.getTimerflag() == 0) {
                    bundle12.putString("startTime", "00:00");
                    bundle12.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag() == 1) {
                    String value = mWorkingTimer1Start.getText().toString().trim();
                    if (value.contains("-")) {
                        String values[] = value.split("-");
                        bundle12.putString("startTime", values[0]);
                        bundle12.putString("endTime", values[1]);
                    } else {
                        bundle12.putString("startTime", "00:00");
                        bundle12.putString("endTime", "00:00");
                    }
                } else {
                    bundle12.putString("startTime", "00:00");
                    bundle12.putString("endTime", "00:00");
                }
                bundle12.putInt("id", devId);
                bundle12.putString("settype", "timerFlag");
                bundle12.putString("setTable", "model");
                intent12.putExtras(bundle12);
                startActivityForResult(intent12, Camera_Reslult);
                break;
            case R.id.set_working_timer2:
                Intent intent13 = new Intent(requireActivity(), SystemCameraTimeWorkingSettingActivity.class);
                Bundle bundle13 = new Bundle();
                if (deviceConfig == null) {
                    bundle13.putInt("index", 0);
                } else {
                    bundle13.putInt("index", deviceConfig.getTimerflag2());
                }
                // Same start/end extraction as the first timer, from the second timer's flag and
                // text.
                if (deviceConfig.getTimerflag2() == 0) {
                    bundle13.putString("startTime", "00:00");
                    bundle13.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag2() == 1) {
                    String value = mWorkingTimer2Start.getText().toString().trim();
                    if (value.contains("-")) {
                        String values[] = value.split("-");
                        bundle13.putString("startTime", values[0]);
                        bundle13.putString("endTime", values[1]);
                    } else {
                        bundle13.putString("startTime", "00:00");
                        bundle13.putString("endTime", "00:00");
                    }
                } else {
                    bundle13.putString("startTime", "00:00");
                    bundle13.putString("endTime", "00:00");
                }
                bundle13.putInt("id", devId);
                bundle13.putString("settype", "timerFlag2");
                bundle13.putString("setTable", "model");
                intent13.putExtras(bundle13);
                startActivityForResult(intent13, Camera_Reslult);
                break;
            case R.id.set_flash_power:
                Intent intent7 = new Intent(requireActivity(), SystemCameraNightModeSettingActivity.class);//单独弹窗
                Bundle bundle7 = new Bundle();
                bundle7.putIntArray("setting", mFlashPowerString);
                if (deviceConfig == null) {
                    bundle7.putInt("index", 0);
                } else {
                    // Opens the separate night-mode screen with the 0-based LED number as its
                    // index.
                    bundle7.putInt("index", deviceConfig.getLedNumber());
                }
                bundle7.putInt("id", devId);
                bundle7.putString("settype", "ledNumber");
                bundle7.putString("setTable", "model");
                intent7.putExtras(bundle7);
                startActivityForResult(intent7, Camera_Reslult);
                break;
            case R.id.dataStyle:
                Intent intent8 = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle8 = new Bundle();
                bundle8.putIntArray("setting", mDataStyleString);
                if (deviceConfig == null) {
                    bundle8.putInt("index", 1);
                } else {
                    // Passes the raw date-style code, while the display above maps it to a 0-based
                    // label.
                    bundle8.putInt("index", deviceConfig.getDateStyle());
                }
                bundle8.putInt("id", devId);
                bundle8.putString("settype", "dateStyle");
                bundle8.putString("setTable", "other");
                intent8.putExtras(bundle8);
                startActivityForResult(intent8, Camera_Reslult);
                break;
            case R.id.dataBatteryType:
                Intent intent9 = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle9 = new Bundle();
                bundle9.putIntArray("setting", mDataBatteryTypeString);
                if (deviceConfig == null) {
                    bundle9.putInt("index", 0);
                } else {
                    // Adds 1 to turn the 0-based battery type into the picker's index; for
                    // example, type 0 is sent as 1.
                    bundle9.putInt("index", deviceConfig.getBatteryType() + 1);
                }
                bundle9.putInt("id", devId);
                bundle9.putString("settype", "batteryType");
                bundle9.putString("setTable", "other");
                intent9.putExtras(bundle9);
                startActivityForResult(intent9, Camera_Reslult);
                break;
            case R.id.sd_cycle_on://SD卡循环
                boolean netType6 = WifiUtils.isNetworkAvailable(this.requireActivity());
                if (!netType6) {
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                    }
                    return;
                }
                // setItem is set before the request so that a failed reply can roll this toggle
                // back. ToggleButton flips its checked state before calling the click listener, so
                // isChecked is already the state the user wants.
                setItem = SD_CYCLE;
                boolean isChecked = mSDCycleOn.isChecked();
                if (isChecked) { //打开开关
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "0", "other");
                }
                break;

            case R.id.sd_gps_on:// GPS开关
                boolean netType4 = WifiUtils.isNetworkAvailable(this.requireActivity());
                if (!netType4) {
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                    }
                    return;
                }
                // Sends "1" or "0" under gpsFlag. After a successful reload, turning GPS off also
                // shows the burglar alarm as off, because of the display rule in getbackresult.
                setItem = GPS;
                boolean isGPSChecked = mGpsOn.isChecked();
                if (isGPSChecked) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "gpsFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "gpsFlag", "0", "other");
                }
                break;


            case R.id.sd_gps_burglar_alarm_on://GPS防盗报警
                boolean netType5 = WifiUtils.isNetworkAvailable(this.requireActivity());
                if (!netType5) {
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                    }
                    return;
                }
                // Turning the alarm on asks for confirmation first; setItem is set and the request
                // sent only when the user confirms.
                boolean is_gps_theft_Checked = mGpsBurglarAlarm.isChecked();
                if (is_gps_theft_Checked) {
                    CommonDialog dailog = new CommonDialog(mContext);
                    dailog.creteDialog(R.string.cameras_cameraset_electricitywarn);
                    dailog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setItem = GPS_BURGLAR_ALARM;
                            commonLoaddingDialog.showDailog();
                            deviceHttpService.setDeviceConfig(devId, "antiTheft", "1", "other");
                        }
                    });

                    dailog.setNegativeOnClickListener(R.string.public_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling only unchecks the toggle locally; no request is sent.
                            mGpsBurglarAlarm.setChecked(false);
                        }
                    });
                    dailog.showTipDialog();
                } else {
                    // Turning the alarm off sends "2" under antiTheft at once, with no
                    // confirmation.
                    setItem = GPS_BURGLAR_ALARM;
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "antiTheft", "2", "other");
                }
                break;

            case R.id.timeZone:
                Intent intent10 = new Intent(requireActivity(), CameraTimeZoneActivity.class);
                // Passes the current zone and whether timezoneType is exactly 1 as "isCheck".
                intent10.putExtra("zone", deviceConfig.getTimezone());
                intent10.putExtra("isCheck", deviceConfig.getTimezoneType() == 1);
                startActivityForResult(intent10, Camera_Reslult);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker edits send nothing from this fragment. Any picker that returns RESULT_OK with the
        // shared request code only triggers a success toast and a reload of the config.
        if (requestCode == Camera_Reslult && resultCode == Activity.RESULT_OK) {
            toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
            getDeviceConfigAndMobile();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops toasts still pending from ToastUtil once the fragment is destroyed.
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }


}
