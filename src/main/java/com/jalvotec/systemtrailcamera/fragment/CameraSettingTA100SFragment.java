/*
 * Shows a trail camera's remote settings and lets the user change them one setting at a time. On
 * creation it fetches the device configuration through the shared DeviceHttpService. The reply
 * comes back to getbackresult, which parses it into deviceConfig and turns each stored code into
 * label text or a toggle state. Most rows open a separate picker activity seeded with the current
 * value, and an OK result from it triggers a fresh fetch. The three toggles instead send
 * setDeviceConfig directly and use setItem to roll the toggle back when the write fails, while SD
 * format, factory reset and firmware update each use their own service with an inline callback.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.DeviceConfigHost;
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
 * Acts as the click listener for every row, toggle and button, and as the HttpCallBack of the
 * shared deviceHttpService. Configuration reads and setDeviceConfig writes therefore both arrive
 * in getbackresult, where they are told apart by the request name string.
 */
public class CameraSettingTA100SFragment extends Fragment implements View.OnClickListener, HttpCallBack {
    private final String TAG = "CameraSettingTA100Fragment";
    private Context mContext;
    private ToastUtil toastUtil;

    /**
     * Last configuration parsed from the server; null until the first successful fetch. Click
     * handlers read it to seed pickers, and reSetItemValue reads it to restore a toggle after a
     * failed write. It therefore has to hold the server's state, not the toggles' current state,
     * and it is replaced only by a successful fetch.
     */
    private DeviceConfig deviceConfig;
    /**
     * Built once in initDailog as a non-cancelable dialog whose only button closes it.
     */
    private AlertDialog settingDialog;
    /**
     * Device id taken from CameraManageCurrentCameraMsg in onCreateView and sent with every
     * request and every picker launch.
     */
    private int devId;
    /**
     * Shared service whose callback is this fragment; used for the configuration fetch and the
     * three toggle writes. Format, reset and firmware update create separate instances with their
     * own callbacks.
     */
    private DeviceHttpService deviceHttpService;
    /**
     * Shown just before each request and hidden in the matching callback. The fetch, toggle,
     * format, reset and update paths all hide it on success, error status and timeout alike.
     */
    private CommonLoaddingDialog commonLoaddingDialog;

    //照片视频和图片分辨率
    private final int[] mCameraVideoString = {R.string.cameras_cameraset_cphoto,
            R.string.cameras_cameraset_cvideo, R.string.cameras_cameraset_cpv};
    /**
     * Labels for the image setting. The stored value is 1-based: image 2 shows the second entry,
     * and the picker receives 2 unchanged as its index.
     */
    private final int[] mImageSizeString = {R.string.cameras_cameraset_c24,
            R.string.cameras_cameraset_c12, R.string.cameras_cameraset_c8};
    /**
     * Labels for videosize, also 1-based: videosize 1 shows the first entry and videosize 2 the
     * second.
     */
    private final int[] mVideoSizeString = {R.string.cameras_cameraset_c1080_no_sec,
            R.string.cameras_cameraset_c720_no_sec};
    //Pir敏感度
    private final int[] mPIRSensitivityString = {R.string.pir_sensitivity0, R.string.pir_sensitivity1,
            R.string.pir_sensitivity2, R.string.pir_sensitivity3, R.string.pir_sensitivity4,
            R.string.pir_sensitivity5, R.string.pir_sensitivity6, R.string.pir_sensitivity7
            , R.string.pir_sensitivity8, R.string.pir_sensitivity9};
    //Pir补光
    private final int[] mFlashPowerString = {R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_clow};
    //日期格式
    private final int[] mDataStyleString = {R.string.month_day_year, R.string.day_month_year};
    //电池类型  BATTERY_TYPE
    private final int[] mDataBatteryTypeString = {R.string.t100_alkaline,
            R.string.t100_ni, R.string.t100_lithium};

    /**
     * Label shown when maxnum is zero or less; read from resources in onCreateView.
     */
    private String no_limit;
    /**
     * Request code for every picker launch. onActivityResult refetches the configuration only for
     * this code together with RESULT_OK. The time-zone screen is started with the literal 1, which
     * equals this constant, so it takes the same path.
     */
    private static final int Camera_Reslult = 1;
    /**
     * Values stored in setItem so that reSetItemValue knows which toggle a pending setDeviceConfig
     * write belongs to.
     */
    private static final int SD_CYCLE = 2;
    private static final int GPS = 4, GPS_BURGLAR_ALARM = 5;
    /**
     * Set just before each toggle write and never cleared afterwards. It starts at 0, which
     * matches no branch of reSetItemValue, so a failed write before any toggle use restores
     * nothing.
     */
    private int setItem;

    /**
     * Row containers whose clicks open a picker, a confirmation dialog or another screen; the
     * TextViews below hold the values shown in those rows.
     */
    private RelativeLayout mCameraVideo, mImageSize, mPIRSensitivity, mMultiShot, mWorkingTime1, mWorkingTime2, mFlashPower, mBatteryType;
    private LinearLayout mVideoSize;
    private RelativeLayout mDelay, mTimeLapse, mMaxNum, mDataStyle, mRemoteControl;
    /**
     * The two working-period TextViews, and mDelayValue and mTimeLapseValue below, are read back
     * in onClick. Their text format, set in getbackresult, is therefore part of what the time
     * pickers receive.
     */
    private TextView mFlashPowerValue, mRemoteControlValue, mWorkingTimer1Start,
            mWorkingTimer2Start, mDataStyleValue, mDataBatteryTypeValue;
    private TextView mDelayValue, mTimeLapseValue, timeZoneValue;
    private TextView mMaxNumValue, mCameraVideoValue, mImageSizeValue, mPIRSensitivityValue, mVideoSizeValue;
    /**
     * Toggles that write their field directly through setDeviceConfig instead of opening a picker.
     */
    private ToggleButton mSDCycleOn, mGpsOn, mGpsBurglarAlarm;
    private TextView mMultiShotValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters from the container are not applied to
        // the root view.
        View view = inflater.inflate(R.layout.fragment_camera_setting_ta100s, null);
        // mContext is the host activity and is handed to every helper created below, so it has to
        // be set before them.
        mContext = getActivity();
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        // The fragment itself is the callback, so replies to this service's requests arrive in
        // getbackresult.
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        devId = CameraManageCurrentCameraMsg.getInstance().getDevId();

        // 初始化
        initView(view);
        // initView has already looked up the views before the fetch below is started; the fetch
        // reply writes into those views, so this order has to be kept.
        initDailog();
        //获取设备配置和手机信息
        getDeviceConfigAndMobile();
        return view;
    }

    /**
     * 初始化控件
     */
    private void initView(View view) {
        /* 找到控件 */
        mCameraVideo = view.findViewById(R.id.set_camera);
        mImageSize = view.findViewById(R.id.set_image_size);
        mPIRSensitivity = view.findViewById(R.id.set_pir_sensitivity);
        // Pir 补光
        mFlashPower = view.findViewById(R.id.set_flash_power);
        mFlashPowerValue = view.findViewById(R.id.flash_power);
        // 工作时间段2
        mWorkingTime2 = view.findViewById(R.id.set_working_timer2);

        /* 电池类型 */
        mBatteryType = view.findViewById(R.id.dataBatteryType);
        mDataBatteryTypeValue = view.findViewById(R.id.dataBatteryTypeText);

        mRemoteControl = view.findViewById(R.id.set_remote_control);
        mRemoteControlValue = view.findViewById(R.id.set_remote_control_value);

        mDataStyle = view.findViewById(R.id.dataStyle);
        mDataStyleValue = view.findViewById(R.id.dataStyleText);
        mGpsOn = view.findViewById(R.id.sd_gps_on);
        mGpsBurglarAlarm = view.findViewById(R.id.sd_gps_burglar_alarm_on);
        mMultiShot = view.findViewById(R.id.set_multi_shot);

        mVideoSize = view.findViewById(R.id.set_video_size);
        mVideoSizeValue = view.findViewById(R.id.set_video_size_value);
        mWorkingTime1 = view.findViewById(R.id.set_working_timer1);
        // 延迟
        mDelay = view.findViewById(R.id.set_video_delay);
        // 延时
        mTimeLapse = view.findViewById(R.id.set_time_lapse_delay);
        // 最多
        mMaxNum = view.findViewById(R.id.set_max_num);
        mCameraVideoValue = view.findViewById(R.id.set_camera_value);
        mImageSizeValue = view.findViewById(R.id.set_image_size_value);
        mPIRSensitivityValue = view.findViewById(R.id.set_pir_sensitivity_value);
        // 工作时间段1开始时间
        mWorkingTimer1Start = view.findViewById(R.id.working_timer_start1);
        // 工作时间段2开始时间
        mWorkingTimer2Start = view.findViewById(R.id.working_timer_start2);
        mDelayValue = view.findViewById(R.id.video_delay);
        mTimeLapseValue = view.findViewById(R.id.time_lapse);
        // 最多上传数量
        mMaxNumValue = view.findViewById(R.id.max_num);
        mMultiShotValue = view.findViewById(R.id.multi_shot_value);
        // 开启卡满后循环覆盖
        mSDCycleOn = view.findViewById(R.id.sd_cycle_on);

        /* 设置监听 */
        mCameraVideo.setOnClickListener(this);
        // Every row, toggle and button shares onClick, which dispatches on the clicked view's id.
        mImageSize.setOnClickListener(this);
        mPIRSensitivity.setOnClickListener(this);
        mVideoSize.setOnClickListener(this);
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
        // Each of these three buttons opens a confirmation dialog in onClick, and the request
        // starts only from that dialog's action.
        view.findViewById(R.id.btnSdFormat).setOnClickListener(this);
        view.findViewById(R.id.btnFactoryReset).setOnClickListener(this);
        view.findViewById(R.id.btnFirmwareUpdate).setOnClickListener(this);
        // 时区
        timeZoneValue = view.findViewById(R.id.timeZoneText);
        view.findViewById(R.id.timeZone).setOnClickListener(this);

        /* 设置监听 */
        mGpsOn.setOnClickListener(this);
        mGpsBurglarAlarm.setOnClickListener(this);

        // When offline at creation, the SD-cycle and GPS toggles are disabled. The anti-theft
        // toggle and the rows stay enabled, but onClick rejects their clicks while offline.
        // Nothing in this class enables the two toggles again.
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            mSDCycleOn.setEnabled(false);
            mGpsOn.setEnabled(false);
        }

    }

    /**
     * 实例化对话框并设置点击事件
     */
    private void initDailog() {
        // The null check makes repeated calls reuse the first dialog instead of building another.
        if (settingDialog == null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext,
                    AlertDialog.THEME_HOLO_LIGHT);
            // Non-cancelable: the back key and outside touches do not close it, only the close
            // button does.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setView(LayoutInflater.from(requireActivity())
                    .inflate(R.layout.activity_system_camera_setting_dialog, null));
            alertDialogBuilder.setNegativeButton(
                    R.string.public_close,
                    (dialog, which) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    });
            settingDialog = alertDialogBuilder.create();
        }
    }

    /**
     * 获取设备配置和手机信息
     */
    private void getDeviceConfigAndMobile() {
        //获取无网络情况
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            // Offline, this only shows a toast. No request is sent, and deviceConfig keeps its
            // previous value, which is null on the first load.
            if (toastUtil != null) {
                toastUtil.showToast(requireActivity(), R.string.public_nosignl);
            }
            return;
        }
        // The loading dialog is hidden again in getbackresult's fetch branch, whatever the
        // outcome.
        commonLoaddingDialog.showDailog();
        deviceHttpService.getDeviceConfigAndMobile(devId);
    }

    /**
     * Callback for the shared deviceHttpService. requstCode 0 means a reply arrived; any other
     * value is treated as a timeout. The two request names are checked in independent if blocks,
     * and a reply with any other name does nothing.
     */
    @Override
    public void getbackresult(int requstCode, String result, String name) {

        // 获取设备配置返回
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(name)) {
            // Hidden before parsing, so every outcome below, including a parse exception, closes
            // the loading dialog.
            commonLoaddingDialog.hideDailog();
            if (requstCode == 0) {
                Gson gson = new Gson();
                // The TypeToken resolves to DeviceConfig itself, so this parses the same as
                // passing DeviceConfig.class.
                Type type = new TypeToken<DeviceConfig>(){}.getType();
                try {
                    // The reply is an envelope: statu "0" means success and content holds the
                    // configuration as a JSON string. Otherwise errCode and msg describe the
                    // failure. A missing key throws JSONException, which the catch below prints.
                    JSONObject resultJson = new JSONObject(result);
                    // 请求配置成功
                    if ("0".equals(resultJson.getString("statu"))) {
                        String strJson = resultJson.getString("content");
                        // Empty content leaves deviceConfig and the views unchanged and skips the
                        // host notification.
                        if (strJson != null && !"".equals(strJson)) {
                            Log.e(TAG, strJson);
                            // 设置 全局变量deviceConfig
                            deviceConfig = gson.fromJson(strJson, type);
                            if (deviceConfig != null) {
                                // video and image are 1-based: video 1 picks the first label. An
                                // index outside an array throws ArrayIndexOutOfBoundsException,
                                // which the catch below takes. Every view after that point keeps
                                // its old text, and the host is not notified.
                                mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo()-1]);      // video = 图片和视频分辨率
                                mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage()-1]);          // image = 照片分辨率
                                int pirsensitivity = deviceConfig.getPirsensitivity();                       // pirsentivity pir灵敏度
                                // The label index is 3 minus the stored sensitivity:
                                // pirsensitivity 1 shows entry 2, and 3 shows entry 0. onClick
                                // sends 4 minus the same value to the picker, which is this index
                                // plus one, in line with the other 1-based picker indexes.
                                mPIRSensitivityValue.setText(mPIRSensitivityString[3 - pirsensitivity]);
                                // dateStyle 0 and 1 both show the first format; 2 shows the
                                // second.
                                if (deviceConfig.getDateStyle() == 0) {                                        // dateStyle 日期格式
                                    mDataStyleValue.setText(mDataStyleString[0]);
                                } else {
                                    mDataStyleValue.setText(mDataStyleString[ deviceConfig.getDateStyle() - 1]);
                                }
                                //gps开关
                                mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
                                //电池类型选择
                                mDataBatteryTypeValue.setText(mDataBatteryTypeString[deviceConfig.getBatteryType()]);
                                //gps防盗报警开关
                                if (mGpsOn.isChecked()) {
                                    // The anti-theft toggle shows the stored state only while GPS
                                    // is on; with GPS off it is shown unchecked whatever antiTheft
                                    // holds. Only the value 1 counts as on here, while onClick
                                    // sends 2 to switch it off.
                                    mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
                                } else {
                                    mGpsBurglarAlarm.setChecked(false);
                                }
                                //时区的设置
                                timeZoneValue.setText(deviceConfig.getTimezone());
                                //每日报告
                                mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));
                                deviceConfig.getSynchTime();

                                // ledNumber is used as a 0-based index: 0 shows the first flash
                                // label and 1 the second. onClick sends the same raw value to the
                                // night-mode screen.
                                mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);

                                // videosize is 1-based like video and image.
                                mVideoSizeValue.setText(mVideoSizeString[deviceConfig.getVideosize() - 1]);       // videosize 视频分辨率
                                // A video length below 5 and a multishot below 1 are raised in the
                                // local copy only; nothing is sent to the device. The raised
                                // multishot is what the multi-shot picker later receives as its
                                // index.
                                if (deviceConfig.getVideolength() < 5) {
                                    deviceConfig.setVideolength(5);
                                }
                                if (deviceConfig.getMultishot() < 1) {
                                    deviceConfig.setMultishot(1);
                                }
                                mMultiShotValue.setText("" + deviceConfig.getMultishot());

                                // timerflag 0 shows Off and 1 shows the period; any other value
                                // leaves the previous text in place. The same rule applies to
                                // timerflag2, delayflag and timelapseflag below.
                                if (deviceConfig.getTimerflag() == 0) {                 // timerFlag工作时长1
                                    mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag() == 1) {
                                    String timervalue = deviceConfig.getTimervalue();
                                    if (timervalue != null) {
                                        // Values shorter than 9 characters are not shown. A value
                                        // that already contains a colon is shown as it is.
                                        // Otherwise colons are inserted and the character at
                                        // position 4 is kept as the separator: "0800-1700" becomes
                                        // "08:00-17:00". onClick later splits this displayed text
                                        // on "-" to seed the working-time picker.
                                        if (timervalue.length() >= 9) {
                                            if (timervalue.contains(":")) {
                                                mWorkingTimer1Start.setText(timervalue);
                                            } else {
                                                mWorkingTimer1Start.setText(timervalue.substring(0, 2)
                                                        + ":" + timervalue.substring(2, 4)
                                                        + timervalue.charAt(4) + timervalue.substring(5, 7)
                                                        + ":" + timervalue.substring(7));
                                            }
                                        }
                                    }
                                }

                                if (deviceConfig.getTimerflag2() == 0) {                       // timerFlag2 工作时长2
                                    mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag2() == 1) {
                                    String timervalue2 = deviceConfig.getTimervalue2();
                                    if (timervalue2 != null) {
                                        if (timervalue2.length() >= 9) {
                                            // Same formatting as the first period, with
                                            // substring(4, 5) in place of charAt(4); "2000-0600"
                                            // becomes "20:00-06:00".
                                            if (timervalue2.contains(":")) {
                                                mWorkingTimer2Start.setText(timervalue2);
                                            } else {
                                                mWorkingTimer2Start.setText(timervalue2.substring(0, 2)
                                                        + ":" + timervalue2.substring(2, 4)
                                                        + timervalue2.substring(4, 5) + timervalue2.substring(5, 7)
                                                        + ":" + timervalue2.substring(7));
                                            }
                                        }
                                    }
                                }
                                if (deviceConfig.getDelayflag() == 0) {                        // delayFlag
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDelayflag() == 1) {
                                    String delayvalue = deviceConfig.getDelayvalue();
                                    if (delayvalue != null) {
                                        // Delay values need at least 6 characters. Without colons
                                        // they are split two, two and the rest: "000130" becomes
                                        // "00:01:30". onClick sends this displayed text to the
                                        // delay screen when delayflag is 1.
                                        if (delayvalue.length() >= 6) {
                                            if (delayvalue.contains(":")) {
                                                mDelayValue.setText(delayvalue);
                                            } else {
                                                mDelayValue.setText(delayvalue.substring(0, 2) + ":"
                                                        + delayvalue.substring(2, 4) + ":"
                                                        + delayvalue.substring(4));
                                            }
                                        }
                                    }
                                }
                                if (deviceConfig.getTimelapseflag() == 0) {                    // timeLapseFlag
                                    mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimelapseflag() == 1) {
                                    String timelapsevalue = deviceConfig.getTimelapsevalue();
                                    if (timelapsevalue != null) {
                                        // Same rule as the delay: "001000" shows as "00:10:00",
                                        // and onClick passes the shown text to the time-lapse
                                        // screen.
                                        if (timelapsevalue.length() >= 6) {
                                            if (timelapsevalue.contains(":")) {
                                                mTimeLapseValue.setText(timelapsevalue);
                                            } else {
                                                mTimeLapseValue.setText(timelapsevalue.substring(0, 2) + ":"
                                                        + timelapsevalue.substring(2, 4) + ":"
                                                        + timelapsevalue.substring(4));
                                            }
                                        }
                                    }
                                }
                                int maxnum = deviceConfig.getMaxnum();        // maxnum 最大上传数量
                                // maxnum 0 or less shows the no-limit label. The else-if covers
                                // every remaining value, so one of the two branches always runs;
                                // 25 shows "25".
                                if (maxnum <= 0) {
                                    mMaxNumValue.setText(no_limit);
                                } else if (maxnum >= 1) {
                                    mMaxNumValue.setText(maxnum + "");
                                }

                                if (deviceConfig.getSmsctrl() != 0) {                        // smsctrl
                                    deviceConfig.getSmsctrl();
                                }
                                // sdcycle 0 or 1 sets the toggle, and any other value leaves it as
                                // it was. reSetItemValue applies the same mapping after a failed
                                // write.
                                if (deviceConfig.getSdcycle() == 0) { // 开启卡满后循环覆盖
                                    mSDCycleOn.setChecked(false);
                                } else if (deviceConfig.getSdcycle() == 1) {
                                    mSDCycleOn.setChecked(true);
                                }

                                //通知host配置已加载完成
                                if (getActivity() instanceof DeviceConfigHost) {
                                    ((DeviceConfigHost) getActivity()).onDeviceConfigLoaded(deviceConfig);
                                }
                            }
                        }
                    } else { // 请求配置失败
                        // The error code and server message go through ErrorMsg.getErrorMsg; a
                        // null or empty result shows nothing.
                        int errCode = resultJson.getInt("errCode");
                        String errorMsg = ErrorMsg.getErrorMsg(errCode, resultJson.getString("msg"));
                        if (errorMsg != null && !"".equals(errorMsg)) {
                            toastUtil.showToast(mContext, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else { // 请求配置超时
                // A non-zero requstCode only shows a timeout toast; deviceConfig and the views
                // keep their previous values.
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

        // 设置照片分辨率、视频分辨率、PIR等参数
        if ("DeviceConsumer/device/setDeviceConfig".equals(name)) {
            // Reply to a toggle write sent from onClick; the toggle already shows the requested
            // state when this arrives.
            commonLoaddingDialog.hideDailog();
            if (requstCode == 0) {
                try {
                    JSONObject resultJson = new JSONObject(result);
                    // On success the configuration is fetched again, which replaces deviceConfig.
                    // A later rollback then compares against the new server value instead of the
                    // old one.
                    if ("0".equals(resultJson.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        // 请求设置成功，重新从服务器获取最新的配置
                        getDeviceConfigAndMobile();
                    } else {
                        // Any failure, whether an error status, a parse exception or a timeout,
                        // puts the toggle named by setItem back to the value in deviceConfig,
                        // which the attempt did not change.
                        reSetItemValue();
                        int errCode = resultJson.getInt("errCode");
                        String errorMsg = ErrorMsg.getErrorMsg(errCode, resultJson.getString("msg"));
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
     * 重置设置值
     */
    private void reSetItemValue() {
        // Reads deviceConfig, which onClick requires to be non-null before any write is sent. For
        // the SD cycle, a stored value other than 0 or 1 leaves the toggle in its clicked state.
        // GPS and anti-theft treat only 1 as on, and restoring GPS does not touch the anti-theft
        // toggle.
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

    /**
     * SD卡格式化
     */
    private void sdFormat() {
        // Uses a separate service with an inline callback, so the reply is handled here and not in
        // getbackresult. The loading dialog hidden here was shown by the confirmation action in
        // onClick. Success only shows a message; the configuration is not fetched again.
        DeviceHttpService deviceHttpService = new DeviceHttpService((requstCode, result, name) -> {
            commonLoaddingDialog.hideDailog();
            if (requstCode == 0) {
                try {
                    JSONObject resultJson = new JSONObject(result);
                    if ("0".equals(resultJson.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {
                        int errCode = resultJson.getInt("errCode");
                        String errorMsg = ErrorMsg.getErrorMsg(errCode, resultJson.getString("msg"));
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
     * Reset出厂参数
     */
    private void resetDevice() {
        // Same reply handling as sdFormat: a message on success, the ErrorMsg text on an error
        // status and a timeout toast otherwise. deviceConfig and the views are left as they are.
        DeviceHttpService deviceHttpService = new DeviceHttpService((requstCode, result, name) -> {
            commonLoaddingDialog.hideDailog();
            if (requstCode == 0) {
                try {
                    JSONObject resultJson = new JSONObject(result);
                    if ("0".equals(resultJson.getString("statu"))) {
                        /* 请求设置成功，这里提示消息 */
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {
                        // 请求设置失败
                        int errCode = resultJson.getInt("errCode");
                        String errorMsg = ErrorMsg.getErrorMsg(errCode, resultJson.getString("msg"));
                        if (errorMsg != null && !"".equals(errorMsg)) {
                            toastUtil.showToast(mContext, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // 请求设置超时
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }, mContext);
        deviceHttpService.resetDevice(devId);
    }

    /**
     * Two guards run before the switch and cover every view, including the format, reset and
     * firmware buttons and the time-zone row. Without a network a toast appears and nothing opens.
     * A null deviceConfig, meaning the fetch has not finished or failed, shows another toast.
     * Picker launches pass the labels under "setting", the current value under "index", devId
     * under "id", the server field under "settype" and its group under "setTable".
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
        switch (v.getId()) {
            case R.id.set_camera: {
                //照片视频和照片分辨率的设置
                Intent cameraSetting = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                // The picker index is the 1-based video value, and the stored videosize is sent
                // too, under its own key.
                Bundle cameraBundle = new Bundle();
                cameraBundle.putIntArray("setting", mCameraVideoString);
                if (deviceConfig == null) {
                    cameraBundle.putInt("index", 1);
                } else {
                    cameraBundle.putInt("index", deviceConfig.getVideo());
                }
                cameraBundle.putInt("videoSize",deviceConfig.getVideosize());
                cameraBundle.putInt("id", devId);
                //视频或者照片
                cameraBundle.putString("settype", "video");
                cameraBundle.putString("setTable", "config");
                cameraSetting.putExtras(cameraBundle);
                startActivityForResult(cameraSetting, Camera_Reslult);
            }
            break;
            case R.id.set_image_size: {
                //照片分辨率的设置
                Intent imageSizeSetting = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle imageSizeBundle = new Bundle();
                imageSizeBundle.putIntArray("setting", mImageSizeString);
                if (deviceConfig == null) {
                    imageSizeBundle.putInt("index", 1);
                } else {
                    imageSizeBundle.putInt("index", deviceConfig.getImage());            // image是照片分辨率
                }
                imageSizeBundle.putInt("id", devId);
                imageSizeBundle.putString("settype", "image");
                imageSizeBundle.putString("setTable", "config");
                imageSizeSetting.putExtras(imageSizeBundle);
                startActivityForResult(imageSizeSetting, Camera_Reslult);
            }
            break;
            case R.id.set_pir_sensitivity: {
                Intent pirSensitivitySettinng = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle pirSensitivityBundle = new Bundle();
                pirSensitivityBundle.putIntArray("setting", mPIRSensitivityString);
                if (deviceConfig == null) {
                    pirSensitivityBundle.putInt("index", 1);
                } else {
                    // 4 minus pirsensitivity is one more than the index getbackresult uses for
                    // display: pirsensitivity 1 shows entry 2 and sends index 3. This row uses the
                    // "model" table, unlike the resolution rows, which use "config".
                    pirSensitivityBundle.putInt("index", 4 - deviceConfig.getPirsensitivity());            // pirsentivity pir灵敏度
                }
                pirSensitivityBundle.putInt("id", devId);
                pirSensitivityBundle.putString("settype", "pirsentivity");
                pirSensitivityBundle.putString("setTable", "model");
                pirSensitivitySettinng.putExtras(pirSensitivityBundle);
                startActivityForResult(pirSensitivitySettinng, Camera_Reslult);
            }
            break;
            case R.id.set_video_size: {     // 视频分辨率设置
                Intent mVideoSizeSetting = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle mVideoSizeBund = new Bundle();
                mVideoSizeBund.putIntArray("setting", mVideoSizeString);
                if (deviceConfig == null) {
                    mVideoSizeBund.putInt("index", 1);
                } else {
                    mVideoSizeBund.putInt("index", deviceConfig.getVideosize());                // videosize 视频分辨率
                }
                mVideoSizeBund.putInt("id", devId);
                mVideoSizeBund.putString("settype", "videosize");
                mVideoSizeBund.putString("setTable", "config");
                mVideoSizeSetting.putExtras(mVideoSizeBund);
                startActivityForResult(mVideoSizeSetting, Camera_Reslult);
            }
            break;
            case R.id.dataBatteryType: { //电池类型
                Intent mDataBatteryTypeSetting = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle mDataBatteryTypeBund = new Bundle();
                mDataBatteryTypeBund.putIntArray("setting", mDataBatteryTypeString);
                if (deviceConfig == null) {
                    mDataBatteryTypeBund.putInt("index", 0);
                } else {
                    // batteryType is stored 0-based and shown with that index directly in
                    // getbackresult. One is added so the picker gets a 1-based index like the
                    // other rows: batteryType 2 shows the third label and sends index 3.
                    mDataBatteryTypeBund.putInt("index", deviceConfig.getBatteryType() + 1);                // batteryType电池类型
                }
                mDataBatteryTypeBund.putInt("id", devId);
                mDataBatteryTypeBund.putString("settype", "batteryType");
                mDataBatteryTypeBund.putString("setTable", "other");
                mDataBatteryTypeSetting.putExtras(mDataBatteryTypeBund);
                startActivityForResult(mDataBatteryTypeSetting, Camera_Reslult);
            }
            break;
            case R.id.dataStyle: {     // 日期格式设置
                Intent dataStyleSetting = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle dataStyleBundle = new Bundle();
                dataStyleBundle.putIntArray("setting", mDataStyleString);
                if (deviceConfig == null) {
                    dataStyleBundle.putInt("index", 1);
                } else {
                    // dateStyle goes to the picker unchanged, so 0 and 1, which show the same
                    // label, arrive as different indexes.
                    dataStyleBundle.putInt("index", deviceConfig.getDateStyle());                // dateStyle 日期格式
                }
                dataStyleBundle.putInt("id", devId);
                dataStyleBundle.putString("settype", "dateStyle");
                dataStyleBundle.putString("setTable", "other");
                dataStyleSetting.putExtras(dataStyleBundle);
                startActivityForResult(dataStyleSetting, Camera_Reslult);
            }
            break;
            case R.id.set_remote_control: {
                Intent remoteControlSetting = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle remoteControlBundle = new Bundle();
                // The nine daily-report choices are listed inline. seletedIndex below is computed
                // one higher than the picker index and reduced by one when it is stored.
                remoteControlBundle.putIntArray("setting", new int[]{R.string.cameras_cameraset_delayreal,
                        R.string.cameras_cameraset_delay05,
                        R.string.cameras_cameraset_delay1,
                        R.string.cameras_cameraset_delay2,
                        R.string.cameras_cameraset_delay3,
                        R.string.cameras_cameraset_delay4,
                        R.string.cameras_cameraset_delay6,
                        R.string.cameras_cameraset_delay12,
                        R.string.cameras_cameraset_delay24});
                // If no branch below matches, this stays 0 and the picker receives -1. That
                // happens with a null report value, or with flag 1 and a value that is not 4
                // characters long.
                int seletedIndex = 0;
                // 每日报告
                if (deviceConfig.getDailyreportvalue() == null) {
                    seletedIndex = 0;
                } else if (deviceConfig.getDailyreportflag() == 0
                        && deviceConfig.getDailyreportvalue().equals("0000")
                        || deviceConfig.getDailyreportvalue().trim().length() == 8) {
                    // Because && binds tighter than ||, this branch is taken for flag 0 with
                    // "0000", or for any value 8 characters long after trimming, whatever the
                    // flag. Both give picker index 1.
                    seletedIndex = 2;
                } else if (deviceConfig.getDailyreportflag() == 0
                        && deviceConfig.getDailyreportvalue().equals("2400")) {
                    // Flag 0 with "2400" gives picker index 0, the first label.
                    seletedIndex = 1;
                } else if (deviceConfig.getDailyreportflag() == 1
                        && deviceConfig.getDailyreportvalue().length() == 4) {
                    // The first two digits are the hour count. For example, "0200" gives 2, then
                    // seletedIndex 4, then picker index 3.
                    int reportvalue = Integer.parseInt(deviceConfig.getDailyreportvalue()
                            .substring(0, 2));
                    // Hours 0 to 4 map to picker indexes 1 to 5, hour 6 to index 6 and hour 12 to
                    // index 7. Every other hour, 5 included, maps to index 8, the last label.
                    if (reportvalue < 5) {
                        seletedIndex = reportvalue + 2;
                    } else if (reportvalue == 6) {
                        seletedIndex = 7;
                    } else if (reportvalue == 12) {
                        seletedIndex = 8;
                    } else {
                        seletedIndex = 9;
                    }
                }
                remoteControlBundle.putInt("index", seletedIndex - 1);
                remoteControlBundle.putInt("id", devId);
                remoteControlBundle.putString("settype", "dailyreportFlag");
                remoteControlBundle.putString("setTable", "model");
                remoteControlSetting.putExtras(remoteControlBundle);
                startActivityForResult(remoteControlSetting, Camera_Reslult);
            }
            break;
            case R.id.set_flash_power: {     // pir补光设置
                Intent nightModeSetting = new Intent(requireActivity(), SystemCameraNightModeSettingActivity.class);
                Bundle flashPowerBundle = new Bundle();
                flashPowerBundle.putIntArray("setting", mFlashPowerString);
                if (deviceConfig == null) {
                    flashPowerBundle.putInt("index", 0);
                } else {
                    // Opens the night-mode screen rather than the generic picker, with ledNumber
                    // as the same 0-based index that getbackresult uses for display.
                    flashPowerBundle.putInt("index", deviceConfig.getLedNumber());        // ledNumber pir补光
                }
                flashPowerBundle.putInt("id", devId);
                flashPowerBundle.putString("settype", "ledNumber");
                flashPowerBundle.putString("setTable", "model");
                nightModeSetting.putExtras(flashPowerBundle);
                startActivityForResult(nightModeSetting, Camera_Reslult);
            }
            break;
            case R.id.set_multi_shot: { // 连拍设置
                Intent multiShotSetting = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle multiShotBundle = new Bundle();
                // The choices are the plain numbers 1 to 5, not string resource ids. The index is
                // the multishot value, which was raised to at least 1 when the configuration was
                // loaded.
                int[] setting = new int[5];
                for (int i = 0; i < setting.length; i++) {
                    setting[i] = (i + 1);
                }
                multiShotBundle.putIntArray("setting", setting);
                if (deviceConfig == null) {
                    multiShotBundle.putInt("index", 1);
                } else {
                    multiShotBundle.putInt("index", deviceConfig.getMultishot());        // multishot 连拍
                }
                multiShotBundle.putInt("id", devId);
                multiShotBundle.putString("settype", "multishot");
                multiShotBundle.putString("setTable", "config");
                multiShotSetting.putExtras(multiShotBundle);
                startActivityForResult(multiShotSetting, Camera_Reslult);
            }
            break;
            case R.id.set_working_timer1: { //工作时间段设置
                Intent workingTimeSetting = new Intent(requireActivity(), SystemCameraTimeWorkingSettingActivity.class);
                Bundle workingTimeBundle = new Bundle();
                if (deviceConfig == null) {
                    workingTimeBundle.putInt("index", 0);
                } else {
                    workingTimeBundle.putInt("index", deviceConfig.getTimerflag());            // timerFlag工作时间段1
                }
                if (deviceConfig.getTimerflag() == 0) {
                    workingTimeBundle.putString("startTime", "00:00");
                    workingTimeBundle.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag() == 1) {
                    // With timerflag 1 the start and end come from the displayed period text split
                    // on "-": "08:00-17:00" gives "08:00" and "17:00". If the text has no "-", or
                    // the flag is any other value, both default to "00:00".
                    String content = mWorkingTimer1Start.getText().toString()
                            .trim();
                    if (content.contains("-")) {
                        String[] times = content.split("-");
                        workingTimeBundle.putString("startTime", times[0]);
                        workingTimeBundle.putString("endTime", times[1]);
                    } else {
                        workingTimeBundle.putString("startTime", "00:00");
                        workingTimeBundle.putString("endTime", "00:00");
                    }
                } else {
                    workingTimeBundle.putString("startTime", "00:00");
                    workingTimeBundle.putString("endTime", "00:00");
                }
                workingTimeBundle.putInt("id", devId);
                workingTimeBundle.putString("settype", "timerFlag");
                workingTimeBundle.putString("setTable", "model");

                workingTimeSetting.putExtras(workingTimeBundle);
                startActivityForResult(workingTimeSetting, Camera_Reslult);
            }
            break;
            case R.id.set_working_timer2: {
                Intent workingTimeSetting = new Intent(requireActivity(), SystemCameraTimeWorkingSettingActivity.class);
                Bundle workingTimeBundle = new Bundle();
                if (deviceConfig == null) {
                    workingTimeBundle.putInt("index", 0);
                } else {
                    workingTimeBundle.putInt("index", deviceConfig.getTimerflag2());                // timerFlag2工作时间段2
                }
                // Same as the first period, using timerflag2 and the second period's displayed
                // text.
                if (deviceConfig.getTimerflag2() == 0) {
                    workingTimeBundle.putString("startTime", "00:00");
                    workingTimeBundle.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag2() == 1) {
                    String content2 = mWorkingTimer2Start.getText().toString()
                            .trim();
                    if (content2.contains("-")) {
                        String[] times2 = content2.split("-");
                        workingTimeBundle.putString("startTime", times2[0]);
                        workingTimeBundle.putString("endTime", times2[1]);
                    } else {
                        workingTimeBundle.putString("startTime", "00:00");
                        workingTimeBundle.putString("endTime", "00:00");
                    }
                } else {
                    workingTimeBundle.putString("startTime", "00:00");
                    workingTimeBundle.putString("endTime", "00:00");
                }

                workingTimeBundle.putInt("id", devId);
                workingTimeBundle.putString("settype", "timerFlag2");
                workingTimeBundle.putString("setTable", "model");

                workingTimeSetting.putExtras(workingTimeBundle);
                startActivityForResult(workingTimeSetting, Camera_Reslult);
            }
            break;
            case R.id.set_video_delay: {
                Intent delaySetting = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                Bundle delayBundle = new Bundle();
                if (deviceConfig == null) {
                    delayBundle.putInt("index", 0);
                } else {
                    delayBundle.putInt("index", deviceConfig.getDelayflag());
                }
                if (deviceConfig.getDelayflag() == 0) {
                    delayBundle.putString("value", "00:00:00");
                } else if (deviceConfig.getDelayflag() == 1) {
                    // With delayflag 1 the displayed text, for example "00:01:30", is passed as
                    // the value; otherwise "00:00:00". The same activity serves the delay,
                    // time-lapse and max-number rows, and each passes its own title and row id as
                    // resouceId.
                    delayBundle.putString("value", mDelayValue.getText().toString());
                } else {
                    delayBundle.putString("value", "00:00:00");
                }
                delayBundle.putInt("id", devId);
                delayBundle.putString("settype", "delayFlag");
                delayBundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_delay));
                delayBundle.putInt("resouceId", R.id.set_video_delay);
                delayBundle.putString("setTable", "model");
                delaySetting.putExtras(delayBundle);
                startActivityForResult(delaySetting, Camera_Reslult);
            }
            break;
            case R.id.set_time_lapse_delay: {
                Intent timeLapseSetting = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                Bundle timeLapseBundle = new Bundle();
                if (deviceConfig == null) {
                    timeLapseBundle.putInt("index", 0);
                } else {
                    timeLapseBundle.putInt("index",
                            deviceConfig.getTimelapseflag());
                }
                if (deviceConfig.getTimelapseflag() == 0) {
                    timeLapseBundle.putString("value", "00:00:00");
                } else if (deviceConfig.getTimelapseflag() == 1) {
                    // Same as the delay row, using timelapseflag and the displayed time-lapse
                    // text.
                    timeLapseBundle.putString("value", mTimeLapseValue.getText().toString());
                } else {
                    timeLapseBundle.putString("value", "00:00:00");
                }
                timeLapseBundle.putInt("id", devId);
                timeLapseBundle.putString("settype", "timelapseFlag");
                timeLapseBundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_timelapse));
                timeLapseBundle.putInt("resouceId", R.id.set_time_lapse_delay);
                timeLapseBundle.putString("setTable", "model");
                timeLapseSetting.putExtras(timeLapseBundle);
                startActivityForResult(timeLapseSetting, Camera_Reslult);
            }
            break;
            case R.id.set_max_num: {
                Intent maxNumSetting = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                Bundle maxNumBund = new Bundle();
                if (deviceConfig == null) {
                    maxNumBund.putInt("index", 0);
                } else {
                    maxNumBund.putInt("index", deviceConfig.getMaxnum());        // maxnum 上传最大数量
                }
                maxNumBund.putInt("id", devId);
                maxNumBund.putString("settype", "maxnum");
                // maxnum is passed both as the index and as the value string, so 0 arrives as
                // index 0 and value "0"; the displayed no-limit label is not sent.
                maxNumBund.putString("value", "" + deviceConfig.getMaxnum());
                maxNumBund.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                maxNumBund.putInt("resouceId", R.id.set_max_num);
                maxNumBund.putString("setTable", "other");
                maxNumSetting.putExtras(maxNumBund);
                startActivityForResult(maxNumSetting, Camera_Reslult);
            }
            break;
            case R.id.sd_gps_on: {      // gps开关
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                        return;
                    }
                    return;
                }
                // When onClick runs, the ToggleButton has already flipped, so isChecked is the
                // requested new state: "1" turns GPS on and "0" turns it off. setItem lets a
                // failed reply restore the toggle from deviceConfig.
                setItem = GPS;
                if (mGpsOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "gpsFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "gpsFlag", "0", "other");
                }
                break;
            }
            case R.id.sd_gps_burglar_alarm_on: {  //  防盗报警开关
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                        return;
                    }
                    return;
                }
                // Turning anti-theft on needs confirmation in a warning dialog. Only the OK button
                // sets setItem and sends "1"; Cancel unchecks the toggle locally and sends
                // nothing. Turning it off sends "2" at once.
                if (mGpsBurglarAlarm.isChecked()) {
                    final CommonDialog dialog = new CommonDialog(mContext);
                    dialog.creteDialog(R.string.cameras_cameraset_electricitywarn);
                    dialog.setPositiveOnClickListener(R.string.public_ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    setItem = GPS_BURGLAR_ALARM;
                                    commonLoaddingDialog.showDailog();
                                    deviceHttpService.setDeviceConfig(devId, "antiTheft", "1", "other");
                                }
                            });
                    dialog.setNegativeOnClickListener(R.string.public_cancel,
                            new DialogInterface.OnClickListener() {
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
            }
            case R.id.sd_cycle_on: { // 开启卡满后循环覆盖
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                        return;
                    }
                    return;
                }
                // Same pattern as GPS, writing the sdcycleFlag field with "1" or "0".
                setItem = SD_CYCLE;
                if (mSDCycleOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "0", "other");
                }
                break;
            }
            case R.id.timeZone: {
                Intent intent = new Intent(requireActivity(), CameraTimeZoneActivity.class);
                intent.putExtra("zone", deviceConfig.getTimezone());
                intent.putExtra("isCheck", deviceConfig.getTimezoneType() == 1);
                // Started with request code 1, which equals Camera_Reslult, so an OK result from
                // the time-zone screen also shows the success toast and refetches. The current
                // zone, and whether timezoneType is 1, go in as extras.
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.btnFactoryReset: {
                // The reset request and its loading dialog start only from the confirmation
                // callback. The callback returns null as its Kotlin Unit result.
                CameraSettingTipDialog.Companion.show(requireActivity(),
                        getString(R.string.factory_reset_title),
                        getString(R.string.factory_reset_content),
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                commonLoaddingDialog.showDailog();
                                resetDevice();
                                return null;
                            }
                        });

                break;
            }
            case R.id.btnFirmwareUpdate: {

                // This dialog overload takes explicit cancel and confirm labels; the upgrade
                // request starts only from the confirm action.
                CameraSettingTipDialog.Companion.show(requireActivity(),
                        getString(R.string.factory_firmware_update_title),
                        getString(R.string.factory_firmware_update_content),
                        getString(R.string.public_cancel),
                        getString(R.string.public_confirm),
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                commonLoaddingDialog.showDailog();
                                setSwOtaUpgrade();
                                return null;
                            }
                        });
                break;
            }
            case R.id.btnSdFormat: {
                // SD format likewise starts only after confirmation, and its loading dialog is
                // hidden in sdFormat's callback.
                CameraSettingTipDialog.Companion.show(requireActivity(),
                        getString(R.string.sdformat_title),
                        getString(R.string.sdformat_content),
                        new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        commonLoaddingDialog.showDailog();
                        sdFormat();
                        return null;
                    }
                });
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 接收到返回值的时候，重新从服务器获取最新的配置
        if (requestCode == Camera_Reslult && resultCode == Activity.RESULT_OK) {
            // An OK result from any screen started with Camera_Reslult shows the success toast and
            // refetches, which refreshes deviceConfig and the row texts. Any other result, a
            // cancel included, changes nothing here.
            toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
            getDeviceConfigAndMobile();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending toasts from the ToastUtil created in onCreateView.
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }

    /**
     * Sends the over-the-air upgrade request for devId through its own service and inline
     * callback. Success shows a message. The codes ERROR_CAMERA_SOFTWARE_LATEST_VERSION and
     * ERROR_CAMERA_HAS_BEEN_UPDATED are shown in a dialog whose confirm label is empty, and any
     * other error text is toasted.
     */
    private void setSwOtaUpgrade() {
        DeviceHttpService deviceHttpService = new DeviceHttpService((requstCode, result, name) -> {
            commonLoaddingDialog.hideDailog();
            if (requstCode == 0) {
                try {
                    JSONObject resultJson = new JSONObject(result);
                    if ("0".equals(resultJson.getString("statu"))) {
                        toastUtil.showToast(mContext,
                                R.string.cameras_cameraset_remindbottom);
                    } else {
                        int errCode = resultJson.getInt("errCode");
                        String errorMsg = ErrorMsg.getErrorMsg(errCode,
                                resultJson.getString("msg"));
                        if (errCode == ErrorMsg.ERROR_CAMERA_SOFTWARE_LATEST_VERSION || errCode == ErrorMsg.ERROR_CAMERA_HAS_BEEN_UPDATED) {
                            // 这两个错误码以提示框显示，只有取消按钮
                            CameraSettingTipDialog.Companion.show(requireActivity(),
                                    getString(R.string.factory_firmware_update_title),
                                    errorMsg,
                                    getString(R.string.public_cancel),
                                    "",
                                    new Function0<Unit>() {
                                        // The dialog's action does nothing, so dismissing it has
                                        // no effect on the device or the views.
                                        @Override
                                        public Unit invoke() {
                                            return null;
                                        }
                                    });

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
