/*
 * Shows one trail camera's settings and lets the user change them. onCreateView wires the views
 * and starts loading the config over HTTP. getbackresult parses the reply into deviceConfig and
 * maps its codes onto labels and toggles. List rows open a separate settings activity, passing the
 * current value in a Bundle, and a RESULT_OK return reloads the whole config. The SD-cycle, GPS
 * and anti-theft toggles instead write one field through deviceHttpService; setItem records which
 * toggle is pending, so a failed write puts that toggle back from deviceConfig and a successful
 * one reloads everything.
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
 * Implements View.OnClickListener for every row and toggle, and HttpCallBack so each reply from
 * deviceHttpService arrives in getbackresult.
 */
public class CameraSetting40PFragment extends Fragment implements View.OnClickListener,
        HttpCallBack {

    /**
     * Host activity captured in onCreateView; used for toasts, dialogs, resources and the HTTP
     * service.
     */
    private Context mContext;

    private String TAG = "CameraSetting40PFragment";

    private ToastUtil toastUtil;
    /**
     * Created with this fragment as its callback, so every request it sends ends in getbackresult,
     * with the endpoint path passed as methodName.
     */
    private DeviceHttpService deviceHttpService;

    private TextView mCameraVideoValue;
    private TextView mImageSizeValue;
    private TextView mVideoSizeValue;
    private TextView mPIRSensitivityValue;
    private TextView mNightModeValue;
    private RelativeLayout mCameraVideo;
    private RelativeLayout mImageSize;
    private RelativeLayout mVideoSize;
    private RelativeLayout mPIRSensitivity;
    private RelativeLayout mNightMode;
    private RelativeLayout mFlashPower;
    private TextView mFlashPowerValue;
    private RelativeLayout mWorkingTime2;

    private RelativeLayout mMultiShot;
    private RelativeLayout mWorkingTime1;
    private TextView mWorkingTimer1Start;
    private TextView mWorkingTimer2Start;
    private LinearLayout mRemoteControl;
    private TextView mRemoteControlValue;

    /**
     * Shown before each request and hidden at the start of the matching branch in getbackresult.
     */
    private CommonLoaddingDialog commonLoaddingDialog;
    /**
     * Built once by initDailog.
     */
    private AlertDialog settingDialog;

    /**
     * Labels indexed by the device's video code minus one, so code 1 shows the first entry and
     * code 3 the last.
     */
    private int[] mCameraVideoString = new int[]{R.string.cameras_cameraset_cphoto,
            R.string.cameras_cameraset_cvideo, R.string.cameras_cameraset_cpv};

    /**
     * Same offset rule: image size codes 1 to 3 map to entries 0 to 2.
     */
    private int[] mImageSizeString = new int[]{R.string.cameras_cameraset_c24,
            R.string.cameras_cameraset_c12, R.string.cameras_cameraset_c8};

    /**
     * Video size codes 1 to 3 minus one; the picker opened from onClick lists only the first two
     * of these entries.
     */
    private int[] mVideoSizeString = new int[]{R.string.cameras_cameraset_c1080,
            R.string.cameras_cameraset_c720, R.string.cameras_cameraset_cwvga};

    /**
     * Kept in reverse of the device code, since the label is read at 3 - code: code 3 shows the
     * first entry and code 0 the last.
     */
    private int[] mPIRSensitivityString = new int[]{R.string.cameras_cameraset_chigh,
            R.string.cameras_cameraset_cmiddle, R.string.cameras_cameraset_clow, R.string.cameras_cameraset_coff};

    /**
     * Indexed directly by the night mode code, starting from 0.
     */
    private int[] mNightModeString = new int[]{R.string.cameras_cameraset_cmax,
            R.string.cameras_cameraset_cbalance, R.string.cameras_cameraset_cmin};

    /**
     * Indexed directly by the LED number code, 0 or 1.
     */
    private int[] mFlashPowerString = new int[]{R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_clow};

    /**
     * A single request code for every settings screen started here; onActivityResult checks only
     * this code and the result code.
     */
    private int Camera_Reslult = 1;

    private RelativeLayout mTimeLapse;
    private TextView mTimeLapseValue;
    private RelativeLayout mDelay;
    private TextView mDelayValue;
    private RelativeLayout mMaxNum;
    private TextView mMaxNumValue;
    private TextView mMultiShotValue;
    private ToggleButton mSDCycleOn;
    private ToggleButton mGpsOn;
    private ToggleButton mGpsBurglarAlarm;


    /**
     * Which toggle's write is pending: SD_CYCLE, GPS or GPS_BURGLAR_ALARM. reSetItemValue reads it
     * to choose which toggle to roll back, and it keeps its last value between writes.
     */
    private int setItem;
    /**
     * Tags stored in setItem; only the fact that they differ from each other matters.
     */
    private int SD_CYCLE = 2;
    private int GPS = 4;
    private int GPS_BURGLAR_ALARM = 5;

    /**
     * Last config parsed from the server; null until the first successful load, and onClick
     * refuses to act while it is null.
     */
    private DeviceConfig deviceConfig;
    /**
     * Read only in onCreateView, so every later request targets this one device id.
     */
    private int devId;
    /**
     * Localized label shown when the max number is zero or less.
     */
    private String no_limit;
    private TextView timeZoneValue;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout_ parameters on the layout's root are ignored.
        View view = inflater.inflate(R.layout.fragment_camera_setting_40p, null);
        mContext = getActivity();
        // Resolved once here because getbackresult shows it whenever the max number is not
        // positive.
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        devId = CameraManageCurrentCameraMsg.getInstance().getDevId();
        // Views must exist before the load starts, because the reply fills them in getbackresult.
        initView(view);
        initDailog();
        // Starts the first load. The labels keep their layout defaults until the reply arrives,
        // and keep them for good when offline.
        getDeviceConfigAndMobile();
        return view;
    }

    /**
     * Finds each row and value view and routes all their clicks to onClick, then adjusts the
     * screen for network state and device model.
     */
    private void initView(View view) {
        mCameraVideo = (RelativeLayout) view.findViewById(R.id.set_camera);
        mImageSize = (RelativeLayout) view.findViewById(R.id.set_image_size);
        mVideoSize = (RelativeLayout) view.findViewById(R.id.set_video_size);
        mPIRSensitivity = (RelativeLayout) view.findViewById(R.id.set_pir_sensitivity);
        mNightMode = (RelativeLayout) view.findViewById(R.id.set_night_mode);
        mFlashPower = (RelativeLayout) view.findViewById(R.id.set_flash_power);
        mFlashPowerValue = (TextView) view.findViewById(R.id.flash_power);
        mWorkingTime2 = (RelativeLayout) view.findViewById(R.id.set_working_timer2);
        mRemoteControl = (LinearLayout) view.findViewById(R.id.set_remote_control);
        mRemoteControlValue = (TextView) view.findViewById(R.id.set_remote_control_value);
        mGpsOn = (ToggleButton) view.findViewById(R.id.sd_gps_on);
        mGpsBurglarAlarm = (ToggleButton) view.findViewById(R.id.sd_gps_burglar_alarm_on);

        mMultiShot = (RelativeLayout) view.findViewById(R.id.set_multi_shot);
        mWorkingTime1 = (RelativeLayout) view.findViewById(R.id.set_working_timer1);
        mDelay = (RelativeLayout) view.findViewById(R.id.set_video_delay);
        mTimeLapse = (RelativeLayout) view.findViewById(R.id.set_time_lapse_delay);
        mMaxNum = (RelativeLayout) view.findViewById(R.id.set_max_num);


        mCameraVideoValue = (TextView) view.findViewById(R.id.set_camera_value);
        mImageSizeValue = (TextView) view.findViewById(R.id.set_image_size_value);
        mVideoSizeValue = (TextView) view.findViewById(R.id.set_video_size_value);
        mPIRSensitivityValue = (TextView) view.findViewById(R.id.set_pir_sensitivity_value);
        mNightModeValue = (TextView) view.findViewById(R.id.set_night_mode_value);
        mWorkingTimer1Start = (TextView) view.findViewById(R.id.working_timer_start1);
        mWorkingTimer2Start = (TextView) view.findViewById(R.id.working_timer_start2);
        mDelayValue = (TextView) view.findViewById(R.id.video_delay);
        mTimeLapseValue = (TextView) view.findViewById(R.id.time_lapse);
        mMaxNumValue = (TextView) view.findViewById(R.id.max_num);
        mMultiShotValue = (TextView) view.findViewById(R.id.multi_shot_value);
        mSDCycleOn = (ToggleButton) view.findViewById(R.id.sd_cycle_on);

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
        mRemoteControl.setOnClickListener(this);
        // The time zone row is found inline, and its click reaches onClick under R.id.timeZone.
        timeZoneValue = view.findViewById(R.id.timeZoneText);
        view.findViewById(R.id.timeZone).setOnClickListener(this);

        mGpsOn.setOnClickListener(this);
        mGpsBurglarAlarm.setOnClickListener(this);

        // Checked only once, here. Nothing in this class enables these two toggles again, so they
        // stay disabled until the view is rebuilt.
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            mSDCycleOn.setEnabled(false);
            mGpsOn.setEnabled(false);
        }

        // Model id 14 hides the GPS, GPS alert and SD cycle rows. The same id also limits the
        // multi-shot choices to three in onClick.
        if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 14) {
            view.findViewById(R.id.set_gps_on).setVisibility(View.GONE);
            view.findViewById(R.id.rlGpsAlert).setVisibility(View.GONE);
            view.findViewById(R.id.set_sd_cycle_on).setVisibility(View.GONE);
        }
    }

    /**
     * Builds the dialog only on the first call. It cannot be cancelled, so it closes only through
     * the Close button, whose handler dismisses it.
     */
    private void initDailog() {
        if (settingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
            builder.setCancelable(false);
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_system_camera_setting_dialog, null);
            builder.setView(view);
            builder.setNegativeButton(R.string.public_close,
                    (dialogInterface, i) -> {
                        if (dialogInterface != null) {
                            dialogInterface.dismiss();
                        }
                    });
            settingDialog = builder.create();
        }
    }


    /**
     * Loads the config only when a network is available. When offline it shows a toast and returns
     * before showing the loading dialog, so no dialog is left open; the reply otherwise comes
     * later through getbackresult.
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
     * Dispatches on methodName with three separate ifs, one per endpoint. A statuCode of 0 means
     * the request completed. The JSON field "statu" equal to "0" then means the server accepted
     * it; otherwise errCode and msg are turned into a toast through ErrorMsg. A non-zero statuCode
     * is shown as a timeout.
     */
    @Override
    public void getbackresult(int statuCode, String data, String methodName) {
        // The endpoint paths are compared as literal strings, so they must match exactly what
        // deviceHttpService reports.
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(methodName)) {
            // Hidden before any status check, so the dialog closes on every outcome, including
            // parse errors.
            commonLoaddingDialog.hideDailog();
            if (statuCode == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<DeviceConfig>() {
                }.getType();
                try {
                    JSONObject object = new JSONObject(data);
                    if ("0".equals(object.getString("statu"))) {
                        String content = object.getString("content");
                        // An empty content string leaves the previous deviceConfig and labels as
                        // they were.
                        if (content != null && !"".equals(content)) {
                            Log.e(TAG, content);
                            // Gson builds a new DeviceConfig that replaces the previous one; later
                            // clicks read from this object.
                            deviceConfig = gson.fromJson(content, type);
                            if (deviceConfig != null) {
                                // Worked mapping: getVideo() 2 gives index 1, the second label. A
                                // code outside 1 to 3 throws, the catch below logs it, and the
                                // labels after this point stay unchanged.
                                mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);
                                mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);
                                mVideoSizeValue.setText(mVideoSizeString[deviceConfig.getVideosize() - 1]);
                                int index = deviceConfig.getPirsensitivity();
                                // For example, pirsensitivity 3 gives index 0, the first label,
                                // and 0 gives index 3, the last.
                                mPIRSensitivityValue.setText(mPIRSensitivityString[3 - index]);
                                mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
                                // The alarm toggle shows on only when GPS is on and antiTheft is
                                // 1. With GPS off it is forced off, whatever the server sent.
                                if (mGpsOn.isChecked()) {
                                    mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
                                } else {
                                    mGpsBurglarAlarm.setChecked(false);
                                }

                                timeZoneValue.setText(deviceConfig.getTimezone());
                                // StringUtils builds this label from the daily report flag and
                                // value together.
                                mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));
                                // Night mode and LED codes index their arrays from 0, unlike
                                // video, image and video size, which subtract one.
                                mNightModeValue.setText(mNightModeString[deviceConfig.getNightmode()]);
                                mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);
                                // Only the local copy is raised to 5; nothing in this method
                                // writes it back to the device.
                                if (deviceConfig.getVideolength() < 5) {
                                    deviceConfig.setVideolength(5);
                                }
                                // A multishot below 1 is shown as 1. onClick passes this raised
                                // value as the multi-shot index.
                                if (deviceConfig.getMultishot() < 1) {
                                    deviceConfig.setMultishot(1);
                                }
                                mMultiShotValue.setText(deviceConfig.getMultishot() + "");

                                // Flag 0 shows the off label. Flag 1 with a value of at least 9
                                // characters shows a range. Any other flag, or a shorter value,
                                // leaves the label as it was.
                                if (deviceConfig.getTimerflag() == 0) {
                                    mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag() == 1) {
                                    String timerValue = deviceConfig.getTimervalue();
                                    if (timerValue != null && timerValue.length() >= 9) {
                                        if (timerValue.contains(":")) {
                                            mWorkingTimer1Start.setText(timerValue);
                                        } else {
                                            // Inserts colons into a compact value. "0800-1700"
                                            // becomes "08" + ":" + "00" + "-" + "17" + ":" + "00",
                                            // which is "08:00-17:00". The fifth character is
                                            // copied as is, and onClick later splits this label on
                                            // "-".
                                            String beginTime = timerValue.substring(0, 2) + ":" + timerValue.substring(2, 4)
                                                    + timerValue.substring(4, 5) + timerValue.substring(5, 7)
                                                    + ":" + timerValue.substring(7);
                                            mWorkingTimer1Start.setText(beginTime);
                                        }
                                    }
                                }
                                // Same rules as the first timer, applied to the second timer's
                                // flag and value.
                                if (deviceConfig.getTimerflag2() == 0) {
                                    mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag2() == 1) {
                                    String timerValue = deviceConfig.getTimervalue2();
                                    if (timerValue != null && timerValue.length() >= 9) {
                                        if (timerValue.contains(":")) {
                                            mWorkingTimer2Start.setText(timerValue);
                                        } else {
                                            String beginTime = timerValue.substring(0, 2) + ":" + timerValue.substring(2, 4)
                                                    + timerValue.substring(4, 5) + timerValue.substring(5, 7)
                                                    + ":" + timerValue.substring(7);
                                            mWorkingTimer2Start.setText(beginTime);
                                        }
                                    }
                                }

                                // A value of at least 6 characters without a colon is split into
                                // pairs: "000130" becomes "00:01:30". onClick passes this label
                                // text back to the delay screen.
                                if (deviceConfig.getDelayflag() == 0) {
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDelayflag() == 1) {
                                    String delay = deviceConfig.getDelayvalue();
                                    if (delay != null && delay.length() >= 6) {
                                        if (delay.contains(":")) {
                                            mDelayValue.setText(delay);
                                        } else {
                                            String beginTime = delay.substring(0, 2) + ":"
                                                    + delay.substring(2, 4) + ":" + delay.substring(4);
                                            mDelayValue.setText(beginTime);
                                        }
                                    }
                                }
                                // Same formatting as the delay, applied to the time-lapse flag and
                                // value.
                                if (deviceConfig.getTimelapseflag() == 0) {
                                    mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimelapseflag() == 1) {
                                    String timeLapse = deviceConfig.getTimelapsevalue();
                                    if (timeLapse != null && timeLapse.length() >= 6) {
                                        if (timeLapse.contains(":")) {
                                            mTimeLapseValue.setText(timeLapse);
                                        } else {
                                            String beginTime = timeLapse.substring(0, 2) + ":"
                                                    + timeLapse.substring(2, 4) + ":" + timeLapse.substring(4);
                                            mTimeLapseValue.setText(beginTime);
                                        }
                                    }
                                }
                                int maxNum = deviceConfig.getMaxnum();
                                // Zero or negative shows the no-limit label. The else-if covers
                                // every other value, so exactly one of the two branches runs.
                                if (maxNum <= 0) {
                                    mMaxNumValue.setText(no_limit);
                                } else if (maxNum >= 1) {
                                    mMaxNumValue.setText(maxNum + "");
                                }
                                // Only codes 0 and 1 change the toggle; any other code leaves it
                                // as it was.
                                if (deviceConfig.getSdcycle() == 0) {
                                    mSDCycleOn.setChecked(false);
                                } else if (deviceConfig.getSdcycle() == 1) {
                                    mSDCycleOn.setChecked(true);
                                }
                            }
                        }
                    } else {
                        // ErrorMsg chooses the text from the error code and the server message; an
                        // empty result shows no toast.
                        String msg = ErrorMsg.getErrorMsg(object.getInt("errCode"), object.getString("msg"));
                        if (msg != null && !"".equals(msg)) {
                            toastUtil.showToast(mContext, msg);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or index failure ends here, keeping whatever labels had already
                    // been set.
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        // Reply to a single-field write sent from one of the toggles.
        if ("DeviceConsumer/device/setDeviceConfig".equals(methodName)) {
            commonLoaddingDialog.hideDailog();
            if (statuCode == 0) {
                try {
                    JSONObject object = new JSONObject(data);
                    if ("0".equals(object.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        // On success the config is reloaded, so deviceConfig and every label match
                        // the device again, and the presenter's bindsimSuccess is called.
                        getDeviceConfigAndMobile();
                        MainPresenter.getInstance().bindsimSuccess();
                    } else {
                        // On a server rejection, a parse error or a failed request, the pending
                        // toggle is put back to its loaded state.
                        reSetItemValue();
                        String msg = ErrorMsg.getErrorMsg(object.getInt("errCode"), object.getString("msg"));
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
        // Same success reload and failure rollback as the setDeviceConfig branch, matched on the
        // anti-theft endpoint name.
        if ("DeviceConsumer/device/deviceAntiTheft".equals(methodName)) {
            commonLoaddingDialog.hideDailog();
            if (statuCode == 0) {
                try {
                    JSONObject object = new JSONObject(data);
                    if ("0".equals(object.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                        MainPresenter.getInstance().bindsimSuccess();
                    } else {
                        reSetItemValue();
                        String msg = ErrorMsg.getErrorMsg(object.getInt("errCode"), object.getString("msg"));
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

    /**
     * Puts a toggle back to the last loaded config after a failed write. deviceConfig must already be
     * loaded, and onClick guarantees this before any write.
     */
    private void reSetItemValue() {
        // For SD cycle, only codes 0 and 1 restore the toggle; any other code leaves it where the
        // user put it.
        if (setItem == SD_CYCLE) {
            if (deviceConfig.getSdcycle() == 0) {
                mSDCycleOn.setChecked(false);
            } else if (deviceConfig.getSdcycle() == 1) {
                mSDCycleOn.setChecked(true);
            }
        } else if (setItem == GPS_BURGLAR_ALARM) {
            // For the alarm and GPS toggles, any code other than 1 restores them to off.
            mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
        } else if (setItem == GPS) {
            mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
        }
    }


    /**
     * Each row opens a settings activity, passing the current value, the device id, a "settype"
     * key naming the field and a "setTable" group, all under request code Camera_Reslult. The
     * three toggles write to the device directly instead. Both guards run first, so nothing opens
     * or writes while offline or before the first load.
     */
    @Override
    public void onClick(View view) {
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            return;
        }
        // Every case below reads deviceConfig, so a click before the first successful load only
        // shows a toast.
        if (deviceConfig == null) {
            toastUtil.showToast(mContext, R.string.deviceConfigNull);
            return;
        }
        Bundle bundle;
        Intent intent;
        switch (view.getId()) {
            case R.id.set_camera:
                intent = new Intent(requireActivity(),
                        SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mCameraVideoString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    // The index is the raw 1-based code, matching the offset used when the label
                    // was chosen.
                    bundle.putInt("index", deviceConfig.getVideo());
                }
                // The video mode screen also receives the current video size code.
                bundle.putInt("videoSize", deviceConfig.getVideosize());
                bundle.putInt("id", devId);
                bundle.putString("settype", "video");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                // This fragment sends no write for these rows itself; it only reloads when the
                // opened screen returns RESULT_OK.
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_image_size:
                intent = new Intent(requireActivity(),
                        SystemCameraImageSettingActivity.class);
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
                intent = new Intent(requireActivity(),
                        SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // Only two choices are offered here, although the label array has three; the index
                // is the raw 1-based code.
                bundle.putIntArray("setting", new int[]{R.string.cameras_cameraset_c1080,
                        R.string.cameras_cameraset_c720});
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
                intent = new Intent(requireActivity(),
                        SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mPIRSensitivityString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    // Converts the reversed code into a 1-based position in mPIRSensitivityString:
                    // code 3 gives 1, the first label, and code 0 gives 4, the last.
                    bundle.putInt("index", 4 - deviceConfig.getPirsensitivity());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "pirsentivity");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_night_mode:
                intent = new Intent(requireActivity(),
                        SystemCameraNightModeSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mNightModeString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    // Passed 0-based, matching how night mode labels are looked up.
                    bundle.putInt("index", deviceConfig.getNightmode());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "neightMode");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_flash_power:
                intent = new Intent(requireActivity(),
                        SystemCameraNightModeSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mFlashPowerString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    // Passed 0-based, matching the flash power labels.
                    bundle.putInt("index", deviceConfig.getLedNumber());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "ledNumber");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_multi_shot:
                intent = new Intent(requireActivity(),
                        SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // Model 14 can choose 1 to 3 shots and other models 1 to 5. These are plain
                // numbers, not string resources, and the index is the shot count, which
                // getbackresult has raised to at least 1.
                if (CameraManageCurrentCameraMsg
                        .getInstance().getDeviceModelId() == 14) {
                    bundle.putIntArray("setting", new int[]{1, 2, 3});

                } else {
                    bundle.putIntArray("setting", new int[]{1, 2, 3, 4, 5});

                }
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
                intent = new Intent(requireActivity(),
                        SystemCameraTimeWorkingSettingActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getTimerflag());
                }
                // Start and end come from the displayed label, not from deviceConfig:
                // "08:00-17:00" splits into "08:00" and "17:00". A label without "-", or a flag
                // other than 1, falls back to "00:00" for both.
                if (deviceConfig.getTimerflag() == 0) {
                    bundle.putString("startTime", "00:00");
                    bundle.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag() == 1) {
                    String timerStartEnd = mWorkingTimer1Start.getText().toString().trim();
                    if (timerStartEnd.contains("-")) {
                        String startEnd[] = timerStartEnd.split("-");
                        bundle.putString("startTime", startEnd[0]);
                        bundle.putString("endTime", startEnd[1]);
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
                intent = new Intent(requireActivity(),
                        SystemCameraTimeWorkingSettingActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getTimerflag2());
                }
                // Same handling as the first timer, using the second timer's flag and label.
                if (deviceConfig.getTimerflag2() == 0) {
                    bundle.putString("startTime", "00:00");
                    bundle.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag2() == 1) {
                    String timerStartEnd = mWorkingTimer2Start.getText().toString().trim();
                    if (timerStartEnd.contains("-")) {
                        String startEnd[] = timerStartEnd.split("-");
                        bundle.putString("startTime", startEnd[0]);
                        bundle.putString("endTime", startEnd[1]);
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
            case R.id.set_video_delay:
                intent = new Intent(requireActivity(),
                        SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getDelayflag());
                }
                // Flag 1 passes the label text built in getbackresult, for example "00:01:30"; any
                // other flag sends "00:00:00".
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
                // The same activity is opened for delay, time lapse and max number, and each call
                // passes its own title and row id as resouceId.
                bundle.putInt("resouceId", R.id.set_video_delay);
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;

            case R.id.set_time_lapse_delay:
                intent = new Intent(requireActivity(),
                        SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getTimelapseflag());
                }
                // Same handling as the delay, using the time-lapse flag and label.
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
            case R.id.set_max_num:
                intent = new Intent(requireActivity(),
                        SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    // The max number is sent twice, as the int index and as the string value;
                    // setTable is "other" here.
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
            case R.id.set_remote_control:
                intent = new Intent(requireActivity(),
                        SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", new int[]{R.string.cameras_cameraset_delayreal,
                        R.string.cameras_cameraset_delay05, R.string.cameras_cameraset_delay1,
                        R.string.cameras_cameraset_delay2, R.string.cameras_cameraset_delay3,
                        R.string.cameras_cameraset_delay6, R.string.cameras_cameraset_delay12,
                        R.string.cameras_cameraset_delay24});
                // Maps the daily report setting to a 1-based position and subtracts one at the
                // end. A null value gives 8, so index 7. Because && binds before ||, a value of 8
                // characters under any flag, or flag 0 with "0000", gives 2, so index 1. Flag 0
                // with "2400" gives 0, so index -1.
                int remoteIndex = 8;
                if (deviceConfig.getDailyreportvalue() == null) {
                    remoteIndex = 8;
                } else if (deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("0000") ||
                        deviceConfig.getDailyreportvalue().trim().length() == 8) {
                    remoteIndex = 2;
                } else if (deviceConfig.getDailyreportflag() == 0 &&
                        deviceConfig.getDailyreportvalue().equals("2400")) {
                    remoteIndex = 0;
                } else {
                    // With flag 1 and a 4-character value, the first two digits choose the entry:
                    // "0200" gives 2 + 3 = 5, index 4; 6 gives 7, index 6; 12 gives 8, index 7;
                    // any other hour of 4 or more gives 9, index 8. Flag 1 with another length, or
                    // any other flag, gives 0.
                    if (deviceConfig.getDailyreportflag() == 1) {
                        if (deviceConfig.getDailyreportvalue().length() == 4) {
                            String delayTime = deviceConfig.getDailyreportvalue().substring(0, 2);
                            int delayInt = Integer.parseInt(delayTime);
                            if (delayInt < 4) {
                                remoteIndex = delayInt + 3;
                            } else if (delayInt == 6) {
                                remoteIndex = 7;
                            } else if (delayInt == 12) {
                                remoteIndex = 9 - 1;
                            } else {
                                remoteIndex = 9;
                            }
                        } else {
                            remoteIndex = 0;
                        }
                    } else {
                        remoteIndex = 0;
                    }
                }
                bundle.putInt("index", remoteIndex - 1);
                bundle.putInt("id", devId);
                bundle.putString("settype", "dailyreportFlag");
                bundle.putString("setTable", "model");
                bundle.putBoolean("is58CS", true);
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
                // ToggleButton flips its checked state before calling the click listener, so
                // isChecked already holds the value the user asked for. setItem is set before the
                // request so a failed reply can roll this toggle back.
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
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                    }
                    return;
                }
                // The GPS change is written as "gpsFlag" with "1" or "0".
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
                // Turning the alarm on asks for confirmation first. setItem and the request are
                // set only when the user confirms; Cancel unchecks the toggle and sends nothing.
                if (mGpsBurglarAlarm.isChecked()) {
                    CommonDialog commonDialog = new CommonDialog(mContext);
                    commonDialog.creteDialog(R.string.cameras_cameraset_electricitywarn);
                    commonDialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            setItem = GPS_BURGLAR_ALARM;
                            commonLoaddingDialog.showDailog();
                            deviceHttpService.setDeviceConfig(devId, "antiTheft", "1", "other");
                        }
                    });
                    commonDialog.setNegativeOnClickListener(R.string.public_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mGpsBurglarAlarm.setChecked(false);
                        }
                    });
                    commonDialog.showTipDialog();
                } else {
                    // Turning the alarm off writes "2", not "0", and asks for no confirmation.
                    setItem = GPS_BURGLAR_ALARM;
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "antiTheft", "2", "other");
                }
                break;

            case R.id.timeZone:
                // Sends the current zone, plus whether timezoneType is 1.
                intent = new Intent(requireActivity(), CameraTimeZoneActivity.class);
                intent.putExtra("zone", deviceConfig.getTimezone());
                intent.putExtra("isCheck", deviceConfig.getTimezoneType() == 1);
                startActivityForResult(intent, Camera_Reslult);
                break;
        }
    }

    /**
     * Any child screen returning RESULT_OK under Camera_Reslult counts as a saved change: a
     * success toast, then a full reload. Other result codes change nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Camera_Reslult && resultCode == Activity.RESULT_OK) {
            toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
            getDeviceConfigAndMobile();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // toastUtil is set in onCreateView, so it can still be null if the fragment is destroyed
        // before its view was created.
        if (toastUtil != null) {
            toastUtil.toastStop();
        }

    }

}
