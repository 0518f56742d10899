/*
 * Shows and edits the settings of one camera device, whose id comes from the
 * CameraManageCurrentCameraMsg singleton. On creation it requests the device config over HTTP.
 * getbackresult parses the JSON reply into a DeviceConfig, keeps it in deviceConfig and fills the
 * rows and toggles from it. Tapping a row opens a picker activity with a Bundle built from
 * deviceConfig, and a RESULT_OK return reloads the config. Tapping a toggle sends one
 * setDeviceConfig call at once and records it in setItem; on success the config is reloaded, and
 * on failure reSetItemValue sets the toggle back. SD format, factory reset and firmware update
 * each go through a confirm dialog and their own one-off DeviceHttpService callback.
 */
package com.jalvotec.systemtrailcamera.fragment;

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
 * Acts as the click listener for every row, toggle and button, and as the HttpCallBack for
 * deviceHttpService. The config load and all toggle saves therefore reply into getbackresult,
 * which tells them apart by the method path string it receives.
 */
public class CameraSettingT300Fragment extends Fragment implements View.OnClickListener, HttpCallBack {
    /**
     * Log tag, used when the raw config JSON is logged before parsing.
     */
    private String TAG = CameraSettingT300Fragment.class.getSimpleName();
    private Context mContext;
    /**
     * Device id read once in onCreateView and sent with every request and in every picker Bundle.
     */
    private int devId;
    private TextView mDataBatteryTypeValue;
    private ToggleButton mGpsOn;
    private ToggleButton mGpsBurglarAlarm;
    private ToggleButton mFlashLedOn;
    /**
     * Records which toggle the latest setDeviceConfig request changed: SD_CYCLE, GPS,
     * GPS_BURGLAR_ALARM or FLASH_LED. reSetItemValue reads it to undo only that toggle after a
     * failed save. It is never cleared, so it keeps its last value between requests.
     */
    private int setItem;
    private TextView mCameraVideoValue;
    private TextView mImageSizeValue;
    private TextView mVideoSizeValue;
    private TextView mPIRSensitivityValue;
    private TextView mWorkingTimer1Start;
    private TextView mWorkingTimer2Start;
    private TextView mDelayValue;
    private TextView mTimeLapseValue;
    private TextView mMaxNumValue;
    /**
     * Built once by initDailog and kept for the fragment's lifetime.
     */
    private AlertDialog settingDialog;
    /**
     * Loading dialog shown before each request and hidden in the matching callback, on success and
     * on failure alike.
     */
    private CommonLoaddingDialog commonLoaddingDialog;
    private DeviceHttpService deviceHttpService;
    /**
     * Last config parsed from the server. It is null until the first load succeeds, and onClick
     * refuses every tap while it is null. getbackresult also writes minimum values for videolength
     * and multishot into it.
     */
    private DeviceConfig deviceConfig;
    private ToastUtil toastUtil;
    /**
     * Text shown in the max number row when the device reports zero or less; resolved once in
     * onCreateView.
     */
    private String no_limit;
    /**
     * Daily report choices handed to the picker. onClick matches the resource id returned by
     * StringUtils.getRemoteControlString against this array to find the current position.
     */
    private int[] mRemoteControlString = new int[]{R.string.cameras_cameraset_delayreal,
            R.string.cameras_cameraset_delay05, R.string.cameras_cameraset_delay1,
            R.string.cameras_cameraset_delay2, R.string.cameras_cameraset_delay3,
            R.string.cameras_cameraset_delay4, R.string.cameras_cameraset_delay6,
            R.string.cameras_cameraset_delay12, R.string.cameras_cameraset_delay24};
    /**
     * Indexed by the device video code minus one, so codes 1 to 3 map to the three entries in
     * order.
     */
    private int[] mCameraVideoString = new int[]{R.string.cameras_cameraset_cphoto,
            R.string.cameras_cameraset_cvideo, R.string.cameras_cameraset_cpv};
    /**
     * Indexed by the device image code minus one, so codes run 1 to 7. For example, code 6 shows
     * the c32 entry and code 7 shows the c16 entry.
     */
    private int[] mImageSizeString = new int[]{R.string.cameras_cameraset_c24,
            R.string.cameras_cameraset_c12, R.string.cameras_cameraset_c8, R.string.cameras_cameraset_c5, R.string.cameras_cameraset_c3, R.string.cameras_cameraset_c32, R.string.cameras_cameraset_c16};
    /**
     * Indexed directly by the PIR sensitivity value 0 to 9. The picker gets the same ten ids with
     * a one-based index.
     */
    private int[] mPIRSensitivityString = new int[]{R.string.pir_sensitivity0,
            R.string.pir_sensitivity1, R.string.pir_sensitivity2, R.string.pir_sensitivity3,
            R.string.pir_sensitivity4, R.string.pir_sensitivity5, R.string.pir_sensitivity6,
            R.string.pir_sensitivity7, R.string.pir_sensitivity8, R.string.pir_sensitivity9};
    private int[] mFlashPowerString = new int[]{R.string.cameras_cameraset_chigh,
            R.string.cameras_cameraset_clow};
    /**
     * dateStyle 0 and 1 both show position 0; dateStyle 2 shows position 1.
     */
    private int[] mDataStyleString = new int[]{R.string.month_day_year,
            R.string.day_month_year};
    /**
     * Indexed directly by batteryType starting at 0, while the picker index adds one.
     */
    private int[] mDataBatteryTypeString = new int[]{R.string.t100_alkaline,
            R.string.t100_ni, R.string.t100_lithium};
    private TextView timeZoneValue;
    /**
     * Request code for every picker and for the time zone screen; onActivityResult reloads the
     * config only for this code.
     */
    private int Camera_Reslult = 1;
    /**
     * Values for setItem. They tell reSetItemValue which toggle a pending save belongs to.
     */
    private int SD_CYCLE = 2;
    private int GPS = 4;
    private int GPS_BURGLAR_ALARM = 5;
    private int FLASH_LED = 6;
    private RelativeLayout mCameraVideo;
    private RelativeLayout mImageSize;
    private RelativeLayout mVideoSize;
    private RelativeLayout mPIRSensitivity;
    private RelativeLayout mWorkingTime1;
    private RelativeLayout mWorkingTime2;
    private RelativeLayout mDelay;
    private RelativeLayout mTimeLapse;
    private RelativeLayout mMaxNum;
    private RelativeLayout mMultiShot;
    private RelativeLayout mVideoLenght;
    private ToggleButton mSDCycleOn;
    private RelativeLayout mRemoteControl;
    private RelativeLayout mDataStyle;
    private RelativeLayout mBatteryType;
    private TextView mRemoteControlValue;
    private TextView mDataStyleValue;
    private TextView mMultiShotValue;
    private TextView mVideoLenghtValue;
    /**
     * Single-entry lists: the video length picker offers only the 10 second entry, and the video
     * size row always shows entry 0.
     */
    private int[] mVideoLengthStr = new int[]{R.string.video_length_10};
    private int[] mVideoSizeString = new int[]{R.string.cameras_cameraset_c1080};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.fragment_camera_setting_t300, null);
        // mContext must be set first, because every helper created below takes it.
        mContext = getActivity();
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // The device shown is whichever one the singleton holds at this moment; it is not read
        // from fragment arguments.
        devId = CameraManageCurrentCameraMsg.getInstance().getDevId();
        // initView must bind the views before getDeviceConfigAndMobile runs, because that
        // request's callback writes into them.
        initView(view);
        initDailog();
        getDeviceConfigAndMobile();
        return view;
    }

    /**
     * Binds every row, toggle and button and routes all their clicks to onClick, where a switch on
     * the view id picks the action.
     */
    private void initView(View view) {
        mCameraVideo = view.findViewById(R.id.set_camera);
        mImageSize = view.findViewById(R.id.set_image_size);
        mVideoSize = view.findViewById(R.id.set_video_size);
        mPIRSensitivity = view.findViewById(R.id.set_pir_sensitivity);
        mWorkingTime2 = view.findViewById(R.id.set_working_timer2);
        mBatteryType = view.findViewById(R.id.dataBatteryType);
        mDataBatteryTypeValue = view.findViewById(R.id.dataBatteryTypeText);
        mRemoteControl = view.findViewById(R.id.set_remote_control);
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
        mFlashLedOn = view.findViewById(R.id.flash_led_on);
        mCameraVideoValue = view.findViewById(R.id.set_camera_value);
        mImageSizeValue = view.findViewById(R.id.set_image_size_value);
        mVideoSizeValue = view.findViewById(R.id.set_video_size_value);
        mPIRSensitivityValue = view.findViewById(R.id.set_pir_sensitivity_value);
        mWorkingTimer1Start = view.findViewById(R.id.working_timer_start1);
        mWorkingTimer2Start = view.findViewById(R.id.working_timer_start2);
        mDelayValue = view.findViewById(R.id.video_delay);
        mTimeLapseValue = view.findViewById(R.id.time_lapse);
        mMaxNumValue = view.findViewById(R.id.max_num);
        mMultiShotValue = view.findViewById(R.id.multi_shot_value);
        mVideoLenght = view.findViewById(R.id.set_video_length);
        mVideoLenghtValue = view.findViewById(R.id.video_length_value);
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
        mWorkingTime2.setOnClickListener(this);
        mDataStyle.setOnClickListener(this);
        mRemoteControl.setOnClickListener(this);
        mBatteryType.setOnClickListener(this);
        mVideoSize.setOnClickListener(this);
        mVideoLenght.setOnClickListener(this);
        mFlashLedOn.setOnClickListener(this);
        view.findViewById(R.id.btnSdFormat).setOnClickListener(this);
        view.findViewById(R.id.btnFactoryReset).setOnClickListener(this);
        view.findViewById(R.id.btnFirmwareUpdate).setOnClickListener(this);
        timeZoneValue = view.findViewById(R.id.timeZoneText);
        view.findViewById(R.id.timeZone).setOnClickListener(this);
        mGpsOn.setOnClickListener(this);
        mGpsBurglarAlarm.setOnClickListener(this);
        // If there is no network at creation, the SD cycle, GPS and flash LED toggles are disabled
        // so they cannot be flipped without a matching request.
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            mSDCycleOn.setEnabled(false);
            mGpsOn.setEnabled(false);
            mFlashLedOn.setEnabled(false);
        }
    }

    /**
     * Builds the setting dialog once; the null check stops repeat calls from creating a second
     * one. The dialog cannot be dismissed by back or by an outside touch, only by its close
     * button.
     */
    private void initDailog() {
        if (settingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
            builder.setCancelable(false);
            builder.setView(LayoutInflater.from(requireActivity()).inflate(R.layout.activity_system_camera_setting_dialog, null));
            builder.setNegativeButton(R.string.public_close, (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            settingDialog = builder.create();
        }
    }

    /**********************
     * connect server
     ********************/
    private void getDeviceConfigAndMobile() {
        // With no network only a toast is shown and no request is made, so deviceConfig keeps its
        // previous value, which is null on the first load.
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            if (toastUtil != null) {
                toastUtil.showToast(requireActivity(), R.string.public_nosignl);
            }
            return;
        }
        // The loading dialog is hidden in getbackresult when the reply for the
        // getDeviceConfigAndMobile path arrives.
        commonLoaddingDialog.showDailog();
        deviceHttpService.getDeviceConfigAndMobile(devId);
    }

    /**
     * Handles replies for the two method paths this fragment's deviceHttpService sends; any other
     * path is ignored. An id of 0 means a reply arrived, and its body is then parsed as JSON whose
     * statu field is "0" on success. Any other id is reported as a request timeout.
     */
    @Override
    public void getbackresult(int id, String result, String methodresult) {
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(methodresult)) {
            commonLoaddingDialog.hideDailog();
            if (id == 0) {
                Gson gson = new Gson();
                // The TypeToken gives Gson the target type. For a non-generic class this is the
                // same as DeviceConfig.class.
                Type type = new TypeToken<DeviceConfig>() {
                }.getType();
                // Any exception raised while parsing or filling views is caught and only printed,
                // including an array index outside its range. Rows set before the exception keep
                // their new text, and the rest keep the old.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        String jsonString = jsonObject.getString("content");
                        // A null or empty content string leaves deviceConfig and all views
                        // unchanged.
                        if (jsonString != null && !"".equals(jsonString)) {
                            Log.e(TAG, jsonString);
                            deviceConfig = gson.fromJson(jsonString, type);
                            if (deviceConfig != null) {
                                // Video and image codes are one-based. For example, video 2 shows
                                // the second entry of mCameraVideoString, and image 1 shows the
                                // first entry of mImageSizeString.
                                mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);
                                mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);
                                mVideoSizeValue.setText(mVideoSizeString[0]);
                                int pirSensitivity = deviceConfig.getPirsensitivity();
                                mPIRSensitivityValue.setText(mPIRSensitivityString[pirSensitivity]);
                                // For example, dateStyle 2 gives index 1, while dateStyle 0 and
                                // dateStyle 1 both give index 0.
                                mDataStyleValue.setText(mDataStyleString[deviceConfig.getDateStyle() == 0 ? 0 : deviceConfig.getDateStyle() - 1]);
                                mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
                                mDataBatteryTypeValue.setText(mDataBatteryTypeString[deviceConfig.getBatteryType()]);
                                // This check reads mGpsOn after it was set just above, so the two
                                // steps must stay in this order. The alarm shows on only when GPS
                                // is on and antiTheft is 1. With GPS off it shows off, whatever
                                // antiTheft holds.
                                if (mGpsOn.isChecked()) {
                                    mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
                                } else {
                                    mGpsBurglarAlarm.setChecked(false);
                                }
                                timeZoneValue.setText(deviceConfig.getTimezone());
                                // StringUtils turns the daily report flag and value pair into a
                                // string resource id, which is set directly as the row text.
                                mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));
                                // Values below the minimum are written back into deviceConfig, so
                                // later pickers see a length of at least 5 and a shot count of at
                                // least 1. For example, a reported videolength of 3 shows as 5s.
                                if (deviceConfig.getVideolength() < 5) {
                                    deviceConfig.setVideolength(5);
                                }
                                if (deviceConfig.getMultishot() < 1) {
                                    deviceConfig.setMultishot(1);
                                }
                                mVideoLenghtValue.setText(deviceConfig.getVideolength() + "s");
                                mMultiShotValue.setText(deviceConfig.getMultishot() + "");
                                // timerflag 0 shows the off label and 1 shows the time window. Any
                                // other flag leaves the previous text in place.
                                if (deviceConfig.getTimerflag() == 0) {
                                    mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag() == 1) {
                                    String timervalue = deviceConfig.getTimervalue();
                                    // A value shorter than 9 characters leaves the text unchanged.
                                    // A value containing a colon is shown as is. Otherwise it is
                                    // cut into parts: 0800-1700 becomes 08, 00, -, 17 and 00 and
                                    // shows as 08:00-17:00. onClick later splits this text on the
                                    // dash to get the start and end times.
                                    if (timervalue != null && timervalue.length() >= 9) {
                                        if (timervalue.contains(":")) {
                                            mWorkingTimer1Start.setText(timervalue);
                                        } else {
                                            mWorkingTimer1Start.setText(timervalue.substring(0, 2) + ":" + timervalue.substring(2, 4) + timervalue.substring(4, 5) + timervalue.substring(5, 7) + ":" + timervalue.substring(7));
                                        }
                                    }
                                }
                                // The second working timer follows the same rules, using
                                // timerflag2 and timervalue2.
                                if (deviceConfig.getTimerflag2() == 0) {
                                    mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag2() == 1) {
                                    String timervalue2 = deviceConfig.getTimervalue2();
                                    if (timervalue2 != null && timervalue2.length() >= 9) {
                                        if (timervalue2.contains(":")) {
                                            mWorkingTimer2Start.setText(timervalue2);
                                        } else {
                                            mWorkingTimer2Start.setText(timervalue2.substring(0, 2) + ":" + timervalue2.substring(2, 4) + timervalue2.substring(4, 5) + timervalue2.substring(5, 7) + ":" + timervalue2.substring(7));
                                        }
                                    }
                                }
                                // delayflag 0 shows off, and 1 shows the formatted delay. Any
                                // other flag leaves the old text.
                                if (deviceConfig.getDelayflag() == 0) {
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDelayflag() == 1) {
                                    String delayvalue = deviceConfig.getDelayvalue();
                                    // A delay of at least six characters with no colon is split
                                    // into pairs; for example, 000530 shows as 00:05:30. Shorter
                                    // values leave the text unchanged.
                                    if (delayvalue != null && delayvalue.length() >= 6) {
                                        if (delayvalue.contains(":")) {
                                            mDelayValue.setText(delayvalue);
                                        } else {
                                            mDelayValue.setText(delayvalue.substring(0, 2) + ":" + delayvalue.substring(2, 4) + ":" + delayvalue.substring(4));
                                        }
                                    }
                                }
                                // The time lapse follows the same flag and formatting rules as the
                                // delay.
                                if (deviceConfig.getTimelapseflag() == 0) {
                                    mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimelapseflag() == 1) {
                                    String timelapsevalue = deviceConfig.getTimelapsevalue();
                                    if (timelapsevalue != null && timelapsevalue.length() >= 6) {
                                        if (timelapsevalue.contains(":")) {
                                            mTimeLapseValue.setText(timelapsevalue);
                                        } else {
                                            mTimeLapseValue.setText(timelapsevalue.substring(0, 2) + ":" + timelapsevalue.substring(2, 4) + ":" + timelapsevalue.substring(4));
                                        }
                                    }
                                }
                                // Zero or a negative value means no limit. Any positive count is
                                // shown as a number.
                                int maxnum = deviceConfig.getMaxnum();
                                if (maxnum <= 0) {
                                    mMaxNumValue.setText(no_limit);
                                } else if (maxnum >= 1) {
                                    mMaxNumValue.setText(maxnum + "");
                                }
                                // An sdcycle value other than 0 or 1 leaves the toggle as it was.
                                if (deviceConfig.getSdcycle() == 0) {
                                    mSDCycleOn.setChecked(false);
                                } else if (deviceConfig.getSdcycle() == 1) {
                                    mSDCycleOn.setChecked(true);
                                }
                                // The LED toggle is on only for ledNumber 1. onClick sends 2, not
                                // 0, when turning it off.
                                mFlashLedOn.setChecked(deviceConfig.getLedNumber() == 1);
                            }
                        }
                    } else {
                        // ErrorMsg turns errCode and msg into the text to show. A null or empty
                        // result shows nothing.
                        String errorMsg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"),
                                jsonObject.getString("msg"));
                        if (errorMsg != null && !"".equals(errorMsg)) {
                            toastUtil.showToast(mContext, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without a reply, the views and deviceConfig keep their earlier values.
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        // This is the reply to a single toggle save sent from onClick. On success the whole config
        // is reloaded so every view matches the device. A failed statu, a parse error or a missing
        // reply all undo the toggle through reSetItemValue.
        if ("DeviceConsumer/device/setDeviceConfig".equals(methodresult)) {
            commonLoaddingDialog.hideDailog();
            if (id == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        // The reload shows the loading dialog again, and the next reply comes back
                        // into this method under the config path.
                        getDeviceConfigAndMobile();
                    } else {
                        // The tap has already flipped the toggle, so it is set back from the
                        // cached deviceConfig before the error is shown.
                        reSetItemValue();
                        String errorMsg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"),
                                jsonObject.getString("msg"));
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
     * Restores only the toggle named by setItem from the cached deviceConfig. With an sdcycle value
     * other than 0 or 1 the toggle is left unchanged.
     */
    private void reSetItemValue() {
        // Relies on deviceConfig being non-null. onClick ensures this before any toggle save is
        // sent.
        if (setItem == SD_CYCLE) {
            if (deviceConfig.getSdcycle() == 0) {
                mSDCycleOn.setChecked(false);
            } else if (deviceConfig.getSdcycle() == 1) {
                mSDCycleOn.setChecked(true);
            }
        } else if (setItem == GPS_BURGLAR_ALARM) {
            // Any antiTheft value other than 1 restores the alarm toggle as off.
            mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
        } else if (setItem == FLASH_LED) {
            mFlashLedOn.setChecked(deviceConfig.getLedNumber() == 1);
        } else if (setItem == GPS) {
            mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
        }
    }

    /**
     * Uses its own DeviceHttpService with a lambda callback, so the reply never reaches
     * getbackresult and does not touch setItem. The confirm action in onClick shows the loading
     * dialog, and this callback hides it whatever the outcome.
     */
    private void sdFormat() {
        new DeviceHttpService((id, result, methodresult) -> {
            commonLoaddingDialog.hideDailog();
            if (id == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        // On success only a reminder toast is shown; the config is not reloaded.
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {
                        String errorMsg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"),
                                jsonObject.getString("msg"));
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
        }, mContext).formatSdCard(devId);
    }

    /**
     * Same request and reply handling as sdFormat, but sends a device reset instead of an SD card
     * format.
     */
    private void resetDevice() {
        new DeviceHttpService((id, result, methodresult) -> {
            commonLoaddingDialog.hideDailog();
            if (id == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {
                        String errorMsg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"),
                                jsonObject.getString("msg"));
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
        }, mContext).resetDevice(devId);
    }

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
            // For max number, index carries the count itself rather than a list position, and
            // value carries the same count as text.
            case R.id.set_max_num:
                intent = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getMaxnum());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "maxnum");
                bundle.putString("value", deviceConfig.getMaxnum() + "");
                bundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                bundle.putInt("resouceId", R.id.set_max_num);
                bundle.putString("setTable", "other");
                intent.putExtras(bundle);
                // Every picker returns under Camera_Reslult, so onActivityResult handles all of
                // them the same way.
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
                // With the time lapse on, the picker starts from the displayed text, for example
                // 00:05:30. Off, or any other flag, starts it from 00:00:00.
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
                intent = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getDelayflag());
                }
                // Same as the time lapse row, using the delay flag and the displayed delay text.
                if (deviceConfig.getDelayflag() == 0) {
                    bundle.putString("value", "00:00:00");
                } else if (deviceConfig.getDelayflag() == 1) {
                    bundle.putString("value", mDelayValue.getText().toString());
                } else {
                    bundle.putString("value", "00:00:00");
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "delayFlag");
                bundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_delay));
                bundle.putInt("resouceId", R.id.set_video_delay);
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
                    // Start and end come from splitting the displayed window on the dash; for
                    // example, 08:00-17:00 gives 08:00 and 17:00. Text without a dash, such as the
                    // off label, falls back to 00:00 for both.
                    String s_time = mWorkingTimer1Start.getText().toString().trim();
                    if (s_time.contains("-")) {
                        String[] s = s_time.split("-");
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
                    // Same split as the first timer, using the second timer row's text.
                    String s_time = mWorkingTimer2Start.getText().toString().trim();
                    if (s_time.contains("-")) {
                        String[] s = s_time.split("-");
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
            case R.id.sd_cycle_on:
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                    }
                    return;
                }
                // setItem is set before the request so that a failed reply restores this toggle.
                // The tap has already flipped the toggle, so its checked state is the new value: 1
                // for on, 0 for off.
                setItem = SD_CYCLE;
                if (mSDCycleOn.isChecked() == true) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "0", "other");
                }
                break;
            case R.id.set_pir_sensitivity:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", new int[]{R.string.pir_sensitivity0,
                        R.string.pir_sensitivity1, R.string.pir_sensitivity2, R.string.pir_sensitivity3,
                        R.string.pir_sensitivity4, R.string.pir_sensitivity5, R.string.pir_sensitivity6,
                        R.string.pir_sensitivity7, R.string.pir_sensitivity8, R.string.pir_sensitivity9});
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    int pirsensitivity = deviceConfig.getPirsensitivity();
                    // The picker index is one-based, so a sensitivity of 0 is sent as 1 and 9 as
                    // 10.
                    bundle.putInt("index", pirsensitivity + 1);
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "pirsentivity");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_camera:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mCameraVideoString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getVideo());
                }
                // The current video size is passed along with the capture mode choice.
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
                // The picker lists only four image sizes, in this order, while the device uses
                // codes 1 to 7.
                int[] constArray = new int[]{R.string.cameras_cameraset_c32, R.string.cameras_cameraset_c24, R.string.cameras_cameraset_c16,
                        R.string.cameras_cameraset_c8};
                // device image codes matching the entries of constArray
                Integer[] integerData = new Integer[]{6, 1, 7, 3};
                List<Integer> foods = new ArrayList<>(Arrays.asList(integerData));
                bundle.putIntArray("setting", constArray);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    // indexOf finds the position of the code in the list; for example, image 7 is
                    // at position 2 and is sent as index 3. A code not in the list gives -1, which
                    // becomes index 0.
                    bundle.putInt("index", foods.indexOf(deviceConfig.getImage()) + 1);
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "image");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_multi_shot:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // Raw counts 1 to 5 are passed here, not string ids. Because multishot is at least
                // 1 after loading, the stored count also serves as the one-based index.
                bundle.putIntArray("setting", new int[]{1, 2, 3, 4, 5});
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
            case R.id.flash_led_on:
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                    }
                    return;
                }
                // ledNumber uses 1 for on and 2 for off. The GPS and SD cycle flags use 1 and 0
                // instead.
                setItem = FLASH_LED;
                if (mFlashLedOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "ledNumber", "1", "model");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "ledNumber", "2", "model");
                }
                break;
            case R.id.set_video_length:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // Only 10 seconds is offered. A stored length of 10 gives index 1, and any other
                // length gives index 0 because indexOf returns -1.
                Integer[] lenght = new Integer[]{10};
                List<Integer> lenghtData = new ArrayList<>(Arrays.asList(lenght));
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", lenghtData.indexOf(deviceConfig.getVideolength()) + 1);
                }
                bundle.putIntArray("setting", mVideoLengthStr);
                bundle.putInt("id", devId);
                bundle.putString("settype", "videolength");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.sd_gps_on:
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                    }
                    return;
                }
                // gpsFlag is 1 for on and 0 for off. setItem lets a failed save put the toggle
                // back to the cached state.
                setItem = GPS;
                if (mGpsOn.isChecked() == true) {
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
                // Turning the alarm on first asks for confirmation. setItem and the request happen
                // only on OK, and Cancel unchecks the toggle locally without sending anything.
                // Turning it off sends antiTheft 2 straight away.
                if (mGpsBurglarAlarm.isChecked() == true) {
                    CommonDialog dialog = new CommonDialog(mContext);
                    dialog.creteDialog(R.string.cameras_cameraset_electricitywarn);
                    dialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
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
            case R.id.set_remote_control:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mRemoteControlString);
                // A null daily report value is replaced by a fixed default string before the
                // lookup. The returned resource id is searched for in mRemoteControlString. No
                // match leaves position 0, and the index sent is the position plus one.
                int remoteControlString = StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue() == null ? "2400" : deviceConfig.getDailyreportvalue());
                int dailyreport = 0;
                for (int i = 0; i < mRemoteControlString.length; i++) {
                    if (mRemoteControlString[i] == remoteControlString) {
                        dailyreport = i;
                        break;
                    }
                }
                bundle.putInt("index", dailyreport + 1);
                bundle.putInt("id", devId);
                bundle.putString("settype", "dailyreportFlag");
                bundle.putString("setTable", "model");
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
                    // dateStyle is passed as the index unchanged.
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
                    // batteryType is 0-based, so it is sent plus one; for example, 2 is sent as
                    // index 3.
                    bundle.putInt("index", deviceConfig.getBatteryType() + 1);
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "batteryType");
                bundle.putString("setTable", "other");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_video_size:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mVideoSizeString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else if (deviceConfig.getVideosize() == 1) {
                    bundle.putInt("index", 2);
                } else if (deviceConfig.getVideosize() == 2) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", 3);
                }
                bundle.putInt("index", 1);
                bundle.putInt("id", devId);
                bundle.putString("settype", "videosize");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.btnSdFormat:
                // The tip dialog runs the lambda only when the user confirms. The loading dialog
                // is shown there and hidden in sdFormat's callback. Returning null satisfies the
                // Kotlin Function0 returning Unit when called from Java.
                CameraSettingTipDialog.Companion.show(
                        CameraSettingT300Fragment.this.requireActivity(),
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
                // Same confirm flow as the SD format button, leading to resetDevice.
                CameraSettingTipDialog.Companion.show(
                        CameraSettingT300Fragment.this.requireActivity(),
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
                // This overload also takes explicit cancel and confirm button labels before the
                // action.
                CameraSettingTipDialog.Companion.show(
                        CameraSettingT300Fragment.this.requireActivity(),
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
            case R.id.timeZone:
                // The time zone screen receives the current zone text and whether timezoneType is
                // 1. It returns under the same request code, so RESULT_OK from it also reloads the
                // config.
                Intent timeIntent = new Intent(requireActivity(), CameraTimeZoneActivity.class);
                timeIntent.putExtra("zone", deviceConfig.getTimezone());
                timeIntent.putExtra("isCheck", deviceConfig.getTimezoneType() == 1);
                startActivityForResult(timeIntent, Camera_Reslult);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of -1 is Activity.RESULT_OK. A picker that was cancelled or returned any
        // other code leaves the views unchanged and triggers no reload.
        if (requestCode == Camera_Reslult && resultCode == -1) {
            toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
            getDeviceConfigAndMobile();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreateView created the toast
        // helper.
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }


    /**
     * Requests a firmware update through its own DeviceHttpService. Reply handling is the same as
     * in sdFormat, except for two error codes that get a dialog instead of a toast.
     */
    private void setSwOtaUpgrade() {
        new DeviceHttpService((id, result, methodresult) -> {
            commonLoaddingDialog.hideDailog();
            if (id == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {
                        int errorCode = jsonObject.getInt("errCode");
                        String errorMsg = ErrorMsg.getErrorMsg(errorCode, jsonObject.getString("msg"));
                        // When the device reports it is already on the latest version or has
                        // already been updated, the message is shown in a tip dialog with an empty
                        // confirm label and an action that does nothing.
                        if (errorCode == ErrorMsg.ERROR_CAMERA_SOFTWARE_LATEST_VERSION || errorCode == ErrorMsg.ERROR_CAMERA_HAS_BEEN_UPDATED) {
                            CameraSettingTipDialog.Companion.show(
                                    CameraSettingT300Fragment.this.requireActivity(),
                                    getString(R.string.factory_firmware_update_title),
                                    errorMsg,
                                    getString(R.string.public_cancel),
                                    "",
                                    () -> {
                                        return null;
                                    });
                        } else if (errorMsg != null && !"".equals(errorMsg)) {
                            toastUtil.showToast(mContext, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }, mContext).setSwOtaUpgrade(devId);
    }

}
