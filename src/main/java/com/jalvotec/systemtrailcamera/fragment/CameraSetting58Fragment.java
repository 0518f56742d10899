/*
 * Shows and edits the settings of the current trail camera, whose device id is read from
 * CameraManageCurrentCameraMsg when the view is created. On creation it requests the device
 * configuration through DeviceHttpService. getbackresult receives every response, matches it by
 * request path, parses the JSON into the shared deviceConfig field and writes each value into its
 * row. Tapping a row opens a picker activity seeded with the current value, and a picker returning
 * RESULT_OK triggers a reload. The SD-cycle, GPS and GPS-alarm toggles instead send one
 * setDeviceConfig call and record which toggle was sent in setItem, so that a failure can restore
 * that toggle from deviceConfig.
 */
package com.jalvotec.systemtrailcamera.fragment;

import static android.app.Activity.RESULT_OK;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.SystemCameraImageSettingActivity;
import com.jalvotec.systemtrailcamera.activity.SystemCameraNightModeSettingActivity;
import com.jalvotec.systemtrailcamera.activity.SystemCameraTimeDelayActivity;
import com.jalvotec.systemtrailcamera.activity.SystemCameraTimeWorkingSettingActivity;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.DeviceConfig;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MainPresenter;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraTimeZoneActivity;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.RToString;
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * Acts as its own HttpCallBack for deviceHttpService and as the single click listener for every
 * row and toggle. Both entry points therefore dispatch on a request path or a view id rather than
 * on separate listeners.
 */
public class CameraSetting58Fragment extends Fragment implements HttpCallBack, View.OnClickListener {

    private String TAG = "CameraSetting58Fragment";
    private LinearLayout mVideoSize, mRemoteControl;
    private RelativeLayout mCameraVideo, mImageSize, mMaxNum, mPIRSensitivity, mTimeLapse, mDelay, mNightMode, mWorkingTime1,
            mWorkingTime2, mMultiShot, mFlashPower, mDataStyle;
    private TextView mCameraVideoValue, mImageSizeValue, mVideoSizeValue, mPIRSensitivityValue, mNightModeValue, mWorkingTimer1Start, mWorkingTimer2Start,
            mDelayValue, mTimeLapseValue, mMaxNumValue, mRemoteControlValue, mMultiShotValue, mFlashPowerValue, mDataStyleValue;
    /**
     * Label resource ids indexed by the camera's video mode minus one. For example, a mode of 2
     * shows the second label, and modes outside 1-3 have no entry.
     */
    private int[] mCameraVideoString = new int[]{R.string.cameras_cameraset_cphoto, R.string.cameras_cameraset_cvideo, R.string.cameras_cameraset_cpv};
    /**
     * Indexed by the image value minus one, the same way as the video mode labels.
     */
    private int[] mImageSizeString = new int[]{R.string.cameras_cameraset_c24, R.string.cameras_cameraset_c12, R.string.cameras_cameraset_c8};
    /**
     * The display uses all three entries, indexed by videosize minus one, but the picker opened
     * from the video size row offers only the first two.
     */
    private int[] mVideoSizeString = new int[]{R.string.cameras_cameraset_c1080, R.string.cameras_cameraset_c720, R.string.cameras_cameraset_cwvga};
    /**
     * Indexed on display by 3 minus the stored level. A level of 3 shows the first label and a
     * level of 0 shows the last.
     */
    private int[] mPIRSensitivityString = new int[]{R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_cmiddle, R.string.cameras_cameraset_clow, R.string.cameras_cameraset_coff};
    /**
     * Indexed directly by the night mode value, starting at 0, both on display and when passed to
     * the picker.
     */
    private int[] mNightModeString = new int[]{R.string.cameras_cameraset_cmax, R.string.cameras_cameraset_cbalance, R.string.cameras_cameraset_cmin};
    /**
     * Indexed directly by ledNumber, starting at 0, both on display and when passed to the picker.
     */
    private int[] mFlashPowerString = new int[]{R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_clow};
    /**
     * A stored dateStyle of 0 or 1 shows the first entry, and 2 shows the second.
     */
    private int[] mDataStyleString = new int[]{R.string.month_day_year, R.string.day_month_year};
    private Context mContext;
    private AlertDialog settingDialog;
    private ToastUtil toastUtil;
    private CommonLoaddingDialog commonLoaddingDialog;
    /**
     * Localised text shown in the max number row when the stored maximum is zero or negative.
     */
    private String no_limit;
    /**
     * Device whose settings are read and written. It is captured once in onCreateView and sent
     * with every request and picker launch.
     */
    private int devId;
    private DeviceHttpService deviceHttpService;
    /**
     * Last configuration parsed from the server. It stays null until the first successful load,
     * and onClick refuses every tap while it is null. reSetItemValue also reads it to undo a
     * toggle after a failed set.
     */
    private DeviceConfig deviceConfig;
    private ToggleButton mSDCycleOn;
    /**
     * Records which toggle the last set request came from, using SD_CYCLE, GPS or
     * GPS_BURGLAR_ALARM, so a failed response can revert that toggle alone.
     */
    private int setItem;
    private ToggleButton mGpsOn, mGpsBurglarAlarm;
    /**
     * Request code shared by every picker launch. onActivityResult cannot tell rows apart and
     * reloads the whole configuration for any of them.
     */
    private int Camera_Reslult = 1;
    /**
     * Distinct tag values stored in setItem. They are only compared with each other and are never
     * sent to the server.
     */
    private int SD_CYCLE = 2;
    private int GPS = 4;
    private int GPS_BURGLAR_ALARM = 5;
    private TextView timeZoneValue;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent view, so the layout's root layout parameters are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_camera_setting_58, null);
        // The context is taken first because the toast helper, the HTTP service and the loading
        // dialog below are all built from it.
        mContext = getActivity();
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        // Registers this fragment as the callback, so every response from this service arrives in
        // getbackresult.
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // Read before initView and the first request, because both the request and each picker
        // launch send this id.
        devId = CameraManageCurrentCameraMsg.getInstance().getDevId();
        // Views must be bound before the configuration request goes out, because the response
        // handler writes into these fields.
        initView(view);
        initDailog();
        getDeviceConfigAndMobile();
        return view;
    }


    /**
     * Binds every row, value label and toggle, and registers this fragment as their click
     * listener. It also disables some toggles when there is no network at creation.
     */
    @SuppressLint("WrongViewCast")
    private void initView(View view) {
        mCameraVideo = view.findViewById(R.id.set_camera);
        mImageSize = view.findViewById(R.id.set_image_size);
        mVideoSize = view.findViewById(R.id.set_video_size);
        mPIRSensitivity = view.findViewById(R.id.set_pir_sensitivity);
        mNightMode = view.findViewById(R.id.set_night_mode);
        mFlashPower = view.findViewById(R.id.set_flash_power);
        mFlashPowerValue = view.findViewById(R.id.flash_power);
        mWorkingTime2 = view.findViewById(R.id.set_working_timer2);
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
        mCameraVideoValue = view.findViewById(R.id.set_camera_value);
        mImageSizeValue = view.findViewById(R.id.set_image_size_value);
        mVideoSizeValue = view.findViewById(R.id.set_video_size_value);
        mPIRSensitivityValue = view.findViewById(R.id.set_pir_sensitivity_value);
        mNightModeValue = view.findViewById(R.id.set_night_mode_value);
        mWorkingTimer1Start = view.findViewById(R.id.working_timer_start1);
        mWorkingTimer2Start = view.findViewById(R.id.working_timer_start2);
        mDelayValue = view.findViewById(R.id.video_delay);
        mTimeLapseValue = view.findViewById(R.id.time_lapse);
        mMaxNumValue = view.findViewById(R.id.max_num);
        mMultiShotValue = view.findViewById(R.id.multi_shot_value);
        mSDCycleOn = view.findViewById(R.id.sd_cycle_on);


        mCameraVideo.setOnClickListener(this);
        mImageSize.setOnClickListener(this);
        mVideoSize.setOnClickListener(this);
        mPIRSensitivity.setOnClickListener(this);
        mNightMode.setOnClickListener(this);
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
        timeZoneValue = view.findViewById(R.id.timeZoneText);
        // The time zone row is kept in no field; only its click is handled, by id.
        view.findViewById(R.id.timeZone).setOnClickListener(this);
        mGpsOn.setOnClickListener(this);
        mGpsBurglarAlarm.setOnClickListener(this);
        // Only the SD-cycle and GPS toggles are disabled when offline at creation. Other rows stay
        // clickable, and onClick still rejects them with a no-signal toast while offline.
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            mSDCycleOn.setEnabled(false);
            mGpsOn.setEnabled(false);
        }
    }

    /**
     * Builds the settings dialog only once, guarded by the null check. It is non-cancelable, so
     * only its Close button dismisses it.
     */
    private void initDailog() {
        if (settingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
            builder.setCancelable(false);
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.activity_system_camera_setting_dialog, null);
            builder.setView(dialogView);
            builder.setNegativeButton(R.string.public_close, (dialogInterface, i) -> {
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
            });
            settingDialog = builder.create();
        }
    }


    /**
     * When offline, shows a no-signal toast and returns without showing the loading dialog.
     * Otherwise it shows the loading dialog, which the matching branch of getbackresult hides when
     * the response arrives.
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
     * Receives every DeviceHttpService response, where s is the request path that picks one of
     * three handlers. A requestCode of 0 means a body came back to parse; any other value shows
     * the timeout toast. Each handler hides the loading dialog before anything else.
     */
    @Override
    public void getbackresult(int requestCode, String data, String s) {
        // Loads the configuration and fills every row. It runs at startup, after each successful
        // set, and after any picker returns RESULT_OK.
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(s)) {
            commonLoaddingDialog.hideDailog();
            if (requestCode == 0) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass supplies the DeviceConfig type that Gson
                // deserialises the content string into.
                Type type = new TypeToken<DeviceConfig>() {
                }.getType();


                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A "statu" value of "0" means success. Any other value is reported through
                    // errCode and msg, converted by ErrorMsg into a toast.
                    String flagString = jsonObject.getString("statu");
                    if ("0".equals(flagString)) {
                        String text = jsonObject.getString("content");
                        if (text != null && !"".equals(text)) {
                            Log.e(TAG, text);
                            // Replaces the previous configuration outright, so later clicks and
                            // reSetItemValue always see the latest load.
                            deviceConfig = gson.fromJson(text, type);
                            if (deviceConfig != null) {

                                // Uses the video mode minus one as the index: a mode of 2 shows
                                // the second label. A value outside 1-3 throws, the catch below
                                // takes it, and the rows after this one keep their old text.
                                mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);
                                mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);
                                mVideoSizeValue.setText(mVideoSizeString[deviceConfig.getVideosize() - 1]);

                                // Sensitivity levels are stored in reverse order of the option list
                                int level = deviceConfig.getPirsensitivity();
                                // Worked values: a level of 3 gives index 0 (high), and a level of
                                // 0 gives index 3 (off).
                                mPIRSensitivityValue.setText(mPIRSensitivityString[3 - level]);

                                // The alarm toggle shows antiTheft only while GPS is on. With GPS
                                // off it is forced unchecked whatever the stored value is.
                                mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
                                if (mGpsOn.isChecked()) {
                                    mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
                                } else {
                                    mGpsBurglarAlarm.setChecked(false);
                                }
                                // Maps 0 and 1 to the first label and 2 to the second. For
                                // example, a dateStyle of 2 gives index 1.
                                mDataStyleValue.setText(mDataStyleString[deviceConfig.getDateStyle() == 0 ? 0 : deviceConfig.getDateStyle() - 1]);
                                timeZoneValue.setText(deviceConfig.getTimezone());
                                mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));
                                mNightModeValue.setText(mNightModeString[deviceConfig.getNightmode()]);
                                // ledNumber must be 0 or 1, the two entries of mFlashPowerString.
                                mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);

                                // These lower bounds are applied only to the local copy and are
                                // never sent back. The multishot floor means the multi-shot picker
                                // receives at least 1 as its index.
                                if (deviceConfig.getVideolength() < 5) {
                                    deviceConfig.setVideolength(5);
                                }
                                if (deviceConfig.getMultishot() < 1) {
                                    deviceConfig.setMultishot(1);
                                }
                                mMultiShotValue.setText("" + deviceConfig.getMultishot());

                                // A flag of 0 shows Off and a flag of 1 formats the stored window.
                                // Any other flag leaves the label as it was.
                                if (deviceConfig.getTimerflag() == 0) {
                                    mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag() == 1) {
                                    String startText = deviceConfig.getTimervalue();
                                    // Values shorter than nine characters leave the label
                                    // untouched. Values that already contain ':' are shown as
                                    // stored.
                                    if (startText != null && startText.length() >= 9) {
                                        if (startText.contains(":")) {
                                            mWorkingTimer1Start.setText(startText);
                                        } else {
                                            String hh01 = startText.substring(0, 2);
                                            String mm01 = startText.substring(2, 4);
                                            String hh02 = startText.substring(4, 5);
                                            String mm02 = startText.substring(5, 7);
                                            // Inserts colons into a colon-free window. For
                                            // example, "0800-1800" gives "08", "00", "-", "18" and
                                            // "00", which becomes "08:00-18:00". The fifth
                                            // character is kept as the separator that onClick
                                            // later splits on.
                                            mWorkingTimer1Start.setText(hh01 + ":" + mm01 + hh02 + mm02 + ":" + startText.substring(7));
                                        }
                                    }
                                }
                                // Same handling as the first timer, reading timerflag2 and
                                // timervalue2.
                                if (deviceConfig.getTimerflag2() == 0) {
                                    mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag2() == 1) {
                                    String startText = deviceConfig.getTimervalue2();
                                    if (startText != null && startText.length() >= 9) {
                                        if (startText.contains(":")) {
                                            mWorkingTimer2Start.setText(startText);
                                        } else {
                                            String hh01 = startText.substring(0, 2);
                                            String mm01 = startText.substring(2, 4);
                                            String hh02 = startText.substring(4, 5);
                                            String mm02 = startText.substring(5, 7);
                                            mWorkingTimer2Start.setText(hh01 + ":" + mm01 + hh02 + mm02 + ":" + startText.substring(7));
                                        }
                                    }
                                }
                                // A flag of 1 formats the six-digit value by inserting colons
                                // after the second and fourth characters. For example, "000530"
                                // becomes "00:05:30". Shorter values leave the label untouched.
                                if (deviceConfig.getDelayflag() == 0) {
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDelayflag() == 1) {
                                    String startText = deviceConfig.getDelayvalue();
                                    if (startText != null && startText.length() >= 6) {
                                        if (startText.contains(":")) {
                                            mDelayValue.setText(startText);
                                        } else {
                                            String hh01 = startText.substring(0, 2);
                                            String mm01 = startText.substring(2, 4);
                                            String mm02 = startText.substring(4);
                                            mDelayValue.setText(hh01 + ":" + mm01 + ":" + mm02);
                                        }
                                    }
                                }
                                // Same handling and format as the video delay, using the
                                // time-lapse flag and value.
                                if (deviceConfig.getTimelapseflag() == 0) {
                                    mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimelapseflag() == 1) {
                                    String startText = deviceConfig.getTimelapsevalue();
                                    if (startText != null && startText.length() >= 6) {
                                        if (startText.contains(":")) {
                                            mTimeLapseValue.setText(startText);
                                        } else {
                                            String hh01 = startText.substring(0, 2);
                                            String mm01 = startText.substring(2, 4);
                                            String mm02 = startText.substring(4);
                                            mTimeLapseValue.setText(hh01 + ":" + mm01 + ":" + mm02);
                                        }
                                    }
                                }
                                int num = deviceConfig.getMaxnum();
                                // Zero and negative maximums both show the no-limit text. Any
                                // positive count is shown as a number.
                                if (num <= 0) {
                                    mMaxNumValue.setText(no_limit);
                                } else if (num >= 1) {
                                    mMaxNumValue.setText("" + num);
                                }
                                // Only 0 and 1 change the toggle; any other stored value leaves it
                                // as it was.
                                if (deviceConfig.getSdcycle() == 0) {
                                    mSDCycleOn.setChecked(false);
                                } else if (deviceConfig.getSdcycle() == 1) {
                                    mSDCycleOn.setChecked(true);
                                }
                            }
                        }
                    } else {
                        // Server-side failure: the error code and message are turned into text,
                        // and the toast is skipped when the resulting text is empty.
                        int msgInt = jsonObject.getInt("errCode");
                        String msg = jsonObject.getString("msg");
                        String str = ErrorMsg.getErrorMsg(msgInt, msg);
                        if (str != null && !"".equals(str)) {
                            toastUtil.showToast(mContext, str);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // A non-zero requestCode on the load leaves every row as it was.
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

        // Response to a single toggle change. On success it reloads the configuration, so all rows
        // match the server, and notifies the shared MainPresenter through bindsimSuccess.
        if ("DeviceConsumer/device/setDeviceConfig".equals(s)) {
            commonLoaddingDialog.hideDailog();
            if (requestCode == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String flagString = jsonObject.getString("statu");
                    if ("0".equals(flagString)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                        MainPresenter.getInstance().bindsimSuccess();
                    } else {
                        // Reverts the toggle before reporting the error, so the switch never shows
                        // a state the server refused.
                        reSetItemValue();
                        int msgInt = jsonObject.getInt("errCode");
                        String msg = jsonObject.getString("msg");
                        String str = ErrorMsg.getErrorMsg(msgInt, msg);
                        if (str != null && !"".equals(str)) {
                            toastUtil.showToast(mContext, str);
                        }
                    }
                } catch (Exception e) {
                    // A response body that cannot be parsed is treated as a failure, and the
                    // toggle is reverted.
                    reSetItemValue();
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
                // A transport failure also reverts the toggle named by setItem.
                reSetItemValue();
            }
        }
        // Handled exactly like the setDeviceConfig branch: success reloads and notifies
        // MainPresenter, and every failure path calls reSetItemValue.
        if ("DeviceConsumer/device/deviceAntiTheft".equals(s)) {
            commonLoaddingDialog.hideDailog();
            if (requestCode == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String flagString = jsonObject.getString("statu");
                    if ("0".equals(flagString)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                        MainPresenter.getInstance().bindsimSuccess();
                    } else {
                        reSetItemValue();
                        int msgInt = jsonObject.getInt("errCode");
                        String msg = jsonObject.getString("msg");
                        String str = ErrorMsg.getErrorMsg(msgInt, msg);
                        if (str != null && !"".equals(str)) {
                            toastUtil.showToast(mContext, str);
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
     * Restores the toggle named by setItem from the last loaded deviceConfig after a failed set.
     * Only SD_CYCLE, GPS_BURGLAR_ALARM and GPS are handled, so other values of setItem change nothing.
     * It dereferences deviceConfig, which onClick has already required to be non-null.
     */
    private void reSetItemValue() {
        // As on load, an sdcycle value other than 0 or 1 leaves the toggle in whatever state the
        // click left it.
        if (setItem == SD_CYCLE) {
            if (deviceConfig.getSdcycle() == 0) {
                mSDCycleOn.setChecked(false);
            } else if (deviceConfig.getSdcycle() == 1) {
                mSDCycleOn.setChecked(true);
            }


        } else if (setItem == GPS_BURGLAR_ALARM) {
            // The alarm toggle is set checked when antiTheft is 1 and unchecked otherwise.
            mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
        } else if (setItem == GPS) {
            mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
        }
    }


    /**
     * Single handler for all rows and toggles. It refuses the tap when offline or before a
     * configuration has loaded. Picker rows launch an activity with the current value under
     * "index", and toggles send their new state straight to the server.
     */
    @Override
    public void onClick(View view) {
        // This check runs before every case, including the toggles, so a tap made while offline
        // never reaches a request.
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            return;
        }
        // Several cases below dereference deviceConfig without a check of their own, so they all
        // rely on this early return.
        if (deviceConfig == null) {
            toastUtil.showToast(mContext, R.string.deviceConfigNull);
            return;
        }
        int id = view.getId();
        Intent intent;
        Bundle bundle;
        switch (id) {
            // Besides the mode, it passes the current video size so that the picker receives both
            // values.
            case R.id.set_camera:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mCameraVideoString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getVideo());
                }

                bundle.putInt("videoSize", deviceConfig.getVideosize());
                bundle.putInt("id", devId);
                bundle.putString("settype", "video");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                // Every picker uses the same request code, so the result tells only that some
                // setting changed.
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_image_size:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mImageSizeString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getImage());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "image");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_video_size:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // Only the first two sizes are offered here, although the display array has three.
                bundle.putIntArray("setting", new int[]{R.string.cameras_cameraset_c1080, R.string.cameras_cameraset_c720});
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getVideosize());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "videosize");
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
                    // Passes 4 minus the level as a position in the same list the display indexes
                    // by 3 minus the level. For example, a level of 3 passes 1 (high) and a level
                    // of 0 passes 4 (off).
                    bundle.putInt("index", 4 - deviceConfig.getPirsensitivity());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "pirsentivity");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_night_mode:
                intent = new Intent(requireActivity(), SystemCameraNightModeSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mNightModeString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    // Passed without offset, matching the zero-based index used on display.
                    bundle.putInt("index", deviceConfig.getNightmode());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "neightMode");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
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
            case R.id.set_multi_shot:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // The choices here are plain numbers rather than string resource ids, and the
                // current multishot count, at least 1 after loading, is passed as the index.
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
            case R.id.set_working_timer1:
                intent = new Intent(requireActivity(), SystemCameraTimeWorkingSettingActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getTimerflag());
                }
                // For an active timer, start and end are taken from the displayed label rather
                // than from deviceConfig, which is why the load formats the window with a '-'
                // separator.
                if (deviceConfig.getTimerflag() == 0) {
                    bundle.putString("startTime", "00:00");
                    bundle.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag() == 1) {
                    String start = mWorkingTimer1Start.getText().toString().trim();
                    // For example, "08:00-18:00" splits into "08:00" and "18:00". A label without
                    // '-' falls back to 00:00 for both.
                    if (start.contains("-")) {
                        String[] strings = start.split("-");
                        bundle.putString("startTime", strings[0]);
                        bundle.putString("endTime", strings[1]);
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
                    // Same split as the first timer, taken from the second timer's label.
                    String start = mWorkingTimer2Start.getText().toString().trim();
                    if (start.contains("-")) {
                        String[] strings = start.split("-");
                        bundle.putString("startTime", strings[0]);
                        bundle.putString("endTime", strings[1]);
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
                // The raw stored maximum is sent as text, so a no-limit setting passes its number,
                // such as "0", rather than the displayed text.
                bundle.putString("value", deviceConfig.getMaxnum() + "");
                bundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                bundle.putInt("resouceId", R.id.set_max_num);
                bundle.putString("setTable", "other");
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
                if (deviceConfig.getDelayflag() == 0) {
                    bundle.putString("value", "00:00:00");
                } else if (deviceConfig.getDelayflag() == 1) {
                    // Passes the formatted label, for example "00:05:30". If the stored value was
                    // too short to format, the label holds whatever it showed before.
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
                    // As with the video delay, the value comes from the time-lapse label as the
                    // load formatted it.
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
            case R.id.sd_cycle_on:
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                    }
                    return;
                }
                // Set before the request, so a failed response reverts this toggle and no other.
                setItem = SD_CYCLE;
                // A ToggleButton flips its checked state before the click listener runs, so
                // isChecked is the state the user is asking for, and it is sent as "1" or "0".
                if (mSDCycleOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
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
                // Same pattern as the SD-cycle toggle, sending gpsFlag as "1" or "0" according to
                // the toggle's new state.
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
                // Turning the alarm on first asks for confirmation. No request and no setItem
                // change happen until OK is pressed.
                if (mGpsBurglarAlarm.isChecked()) {
                    CommonDialog commonDialog = new CommonDialog(mContext);
                    commonDialog.creteDialog(R.string.cameras_cameraset_electricitywarn);

                    commonDialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // setItem is assigned inside the confirmation, so a failed antiTheft
                            // set reverts the alarm toggle.
                            setItem = GPS_BURGLAR_ALARM;
                            commonLoaddingDialog.showDailog();
                            deviceHttpService.setDeviceConfig(devId, "antiTheft", "1", "other");
                        }
                    });
                    commonDialog.setNegativeOnClickListener(R.string.public_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancelling only unchecks the toggle locally. Nothing is sent and
                            // setItem keeps its previous value.
                            mGpsBurglarAlarm.setChecked(false);
                        }
                    });
                    commonDialog.showTipDialog();
                } else {
                    setItem = GPS_BURGLAR_ALARM;
                    commonLoaddingDialog.showDailog();
                    // Turning the alarm off sends "2", not "0". The load and reSetItemValue treat
                    // only 1 as on.
                    deviceHttpService.setDeviceConfig(devId, "antiTheft", "2", "other");
                }
                break;
            case R.id.set_remote_control:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", new int[]{R.string.cameras_cameraset_delayreal, R.string.cameras_cameraset_delay05, R.string.cameras_cameraset_delay1, R.string.cameras_cameraset_delay2, R.string.cameras_cameraset_delay3, R.string.cameras_cameraset_delay6, R.string.cameras_cameraset_delay12, R.string.cameras_cameraset_delay24});
                // Map the daily report setting to a 1-based position in the option list
                int index = 0;
                // The position computed here has 1 subtracted before it goes into the bundle as
                // the picker's 1-based index. Flag 0 with "0000", or any 8-character value, passes
                // 1 (Real time). Flag 0 with "2400" (off, not in this list) passes 0. Flag 1 with
                // a four-character value uses its first two digits as hours: 0-4 map to positions
                // 3-7, 6 to 7, 12 to 8, and anything else to 9 (the list has no 4 hours). For
                // example "0300" gives 3+3=6, so 5 (Every 3 hours) is passed. When no branch
                // matches, index stays 0 and -1 is passed.
                if (deviceConfig.getDailyreportvalue() == null) {
                    index = 0;
                } else if ((deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("0000")) || (deviceConfig.getDailyreportvalue().trim().length() == 8)) {
                    index = 2;
                } else if (deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("2400")) {
                    index = 1;
                } else if (deviceConfig.getDailyreportflag() == 1 && deviceConfig.getDailyreportvalue().length() == 4) {
                    // Assumes the first two characters are digits, for example "1200" gives 12.
                    int durVal = Integer.parseInt(deviceConfig.getDailyreportvalue().substring(0, 2));
                    if (durVal < 5) {
                        index = durVal + 3;
                    } else if (durVal == 6) {
                        index = 7;
                    } else if (durVal == 12) {
                        index = 8;
                    } else {
                        index = 9;
                    }
                }
                bundle.putInt("index", index - 1);
                bundle.putInt("id", devId);
                bundle.putString("settype", "dailyreportFlag");
                bundle.putString("setTable", "model");
                // Extra flag read by the picker activity for this row only.
                bundle.putBoolean("is58CS", true);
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
                    // The stored dateStyle is passed without offset, unlike the display, which
                    // subtracts one for values above zero.
                    bundle.putInt("index", deviceConfig.getDateStyle());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "dateStyle");
                bundle.putString("setTable", "other");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.timeZone:
                intent = new Intent(requireActivity(), CameraTimeZoneActivity.class);
                // Passes the stored zone text, plus a boolean that is true only when timezoneType
                // is 1.
                intent.putExtra("zone", deviceConfig.getTimezone());
                intent.putExtra("isCheck", deviceConfig.getTimezoneType() == 1);
                startActivityForResult(intent, Camera_Reslult);
                break;
        }
    }


    /**
     * A picker returning RESULT_OK under the shared request code shows the success toast and
     * reloads everything. Cancelled or other results change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Camera_Reslult) {
            if (resultCode == RESULT_OK) {
                toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                getDeviceConfigAndMobile();
            }
        }

    }

    /**
     * Stops the toast helper on destroy, so it does not keep showing messages after the fragment
     * is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }
}
