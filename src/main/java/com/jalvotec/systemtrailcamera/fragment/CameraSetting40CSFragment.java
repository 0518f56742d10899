/*
 * Shows one camera's settings as rows and toggles, loads them from the device service, and sends
 * toggle changes back. onCreateView binds the views first and then requests the configuration. The
 * response arrives in getbackresult, which caches it in deviceConfig and fills each row by mapping
 * stored codes onto the string-resource arrays built in the instance initializer. Tapping a row
 * opens a settings activity that carries the current value, and an OK result from it triggers a
 * fresh load. A toggle sends a one-field update, records which toggle changed in setItem, and
 * reSetItemValue restores that toggle from the cached config if the update fails.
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
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraTimeZoneActivity;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.RToString;
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class CameraSetting40CSFragment extends Fragment implements View.OnClickListener, HttpCallBack {
    private String TAG = "CameraSetting40CSFragment";
    /**
     * Camera id read from the shared current-camera holder when the view is created; every request
     * and every settings screen launched here gets this value.
     */
    private int devId;
    private Context mContext;
    private ToastUtil toastUtil;
    private CommonLoaddingDialog commonLoaddingDialog;
    private DeviceHttpService deviceHttpService;
    /**
     * Built once by initDailog and kept for the fragment's lifetime; the null check there makes
     * repeated calls reuse it.
     */
    private AlertDialog settingDialog;
    /**
     * Label shown for a maximum count of zero or less, resolved once in onCreateView so the
     * response handler can use it without a context lookup.
     */
    private String no_limit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_setting_40cs, null);
        // mContext has to be set before the helpers below, because each of them is built from it.
        mContext = getActivity();
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // devId is read once here, so a later change of the shared current camera does not affect
        // this fragment until its view is recreated.
        devId  = CameraManageCurrentCameraMsg.getInstance().getDevId();
        // Views must be bound before the load request, because getbackresult writes into these
        // fields when the response comes back.
        initView(view);
        initDailog();
        getDeviceConfigAndMobile();
        return view;
    }

    /**
     * Binds every row and value label, and routes each row, each toggle and the time-zone row to
     * onClick on this fragment, which tells them apart by view id.
     */
    private void initView(View view) {
        mCameraVideo = ((RelativeLayout) view.findViewById(R.id.set_camera));
        mImageSize = ((RelativeLayout) view.findViewById(R.id.set_image_size));
        mVideoSize = ((RelativeLayout) view.findViewById(R.id.set_video_size));
        mPIRSensitivity = ((RelativeLayout) view.findViewById(R.id.set_pir_sensitivity));
        mNightMode = ((RelativeLayout) view.findViewById(R.id.set_night_mode));
        mFlashPower = (RelativeLayout) view.findViewById(R.id.set_flash_power);
        mFlashPowerValue = (TextView) view.findViewById(R.id.flash_power);
        mWorkingTime2 = ((RelativeLayout) view.findViewById(R.id.set_working_timer2));
        mRemoteControl = ((LinearLayout) view.findViewById(R.id.set_remote_control));
        mRemoteControlValue = (TextView) view.findViewById(R.id.set_remote_control_value);
        mDataStyle = (RelativeLayout) view.findViewById(R.id.dataStyle);
        mDataStyleValue = (TextView) view.findViewById(R.id.dataStyleText);
        mMultiShot = ((RelativeLayout) view.findViewById(R.id.set_multi_shot));
        mWorkingTime1 = ((RelativeLayout) view.findViewById(R.id.set_working_timer1));
        mDelay = ((RelativeLayout) view.findViewById(R.id.set_video_delay));
        mTimeLapse = ((RelativeLayout) view.findViewById(R.id.set_time_lapse_delay));
        mMaxNum = ((RelativeLayout) view.findViewById(R.id.set_max_num));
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
        mMultiShotValue = ((TextView) view.findViewById(R.id.multi_shot_value));
        mGpsOn = (ToggleButton) view.findViewById(R.id.sd_gps_on);
        mGpsBurglarAlarm = (ToggleButton) view.findViewById(R.id.sd_gps_burglar_alarm_on);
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
        mFlashPower.setOnClickListener(this);
        mWorkingTime2.setOnClickListener(this);
        mDataStyle.setOnClickListener(this);
        mRemoteControl.setOnClickListener(this);
        mGpsOn.setOnClickListener(this);
        mGpsBurglarAlarm.setOnClickListener(this);
        mSDCycleOn.setOnClickListener(this);
        timeZoneValue = (TextView) view.findViewById(R.id.timeZoneText);
        view.findViewById(R.id.timeZone).setOnClickListener(this);

        // The GPS and SD-cycle toggles send requests as soon as they are tapped, so they are
        // disabled when there is no network at the moment the view is built.
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            mSDCycleOn.setEnabled(false);
            mGpsOn.setEnabled(false);
        }
    }

    /**
     * Builds a non-cancelable dialog from the setting-dialog layout with a single close button;
     * the guard means only the first call creates it.
     */
    private void initDailog() {
        if (settingDialog == null) {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
            localBuilder.setCancelable(false);
            View dialogContentView = LayoutInflater.from(mContext).inflate(R.layout.activity_system_camera_setting_dialog, null);
            localBuilder.setView(dialogContentView);

            // The dialog is non-cancelable, so this button is the only way to close it from the
            // user's side.
            localBuilder.setNegativeButton(R.string.public_close, (dialog, which) -> {
                if (dialog != null)
                    dialog.dismiss();
            });

            settingDialog = localBuilder.create();
        }
    }

    /**
     * Entry point for every load and reload: on creation, after a successful toggle update and
     * after an OK result from a settings screen. With no network it only shows a toast and
     * returns, and the loading dialog is not shown.
     */
    private void getDeviceConfigAndMobile() {
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            // 网络失效
            if (toastUtil != null)
                toastUtil.showToast(requireActivity(), R.string.public_nosignl);

            return;
        }

        // The loading dialog is shown before the request; getbackresult hides it when the answer
        // for this API name arrives.
        commonLoaddingDialog.showDailog();
        deviceHttpService.getDeviceConfigAndMobile(devId);
    }

    private TextView mCameraVideoValue;//图片视频
    private TextView mImageSizeValue;//图片尺寸
    private TextView mVideoSizeValue;//视频尺寸
    private TextView mPIRSensitivityValue;
    private TextView mNightModeValue;
    private TextView mTimeLapseValue;
    private TextView mWorkingTimer1Start;
    private TextView mWorkingTimer2Start;
    private TextView mMultiShotValue;
    private TextView mDelayValue;
    private TextView mMaxNumValue;
    private ToggleButton mGpsOn;
    private ToggleButton mGpsBurglarAlarm;
    private ToggleButton mSDCycleOn;
    private RelativeLayout mCameraVideo;//图片视频
    private RelativeLayout mImageSize;//图片尺寸
    private RelativeLayout mVideoSize;//视频尺寸
    private RelativeLayout mMultiShot;
    private RelativeLayout mPIRSensitivity;
    private RelativeLayout mNightMode;
    private RelativeLayout mWorkingTime1;
    private RelativeLayout mWorkingTime2;
    private RelativeLayout mFlashPower;
    private RelativeLayout mDelay;
    private RelativeLayout mTimeLapse;
    private RelativeLayout mMaxNum;
    private TextView mFlashPowerValue;
    private RelativeLayout mDataStyle;
    private TextView mDataStyleValue;
    /**
     * Last configuration parsed from the server. It stays null until the first successful load,
     * onClick refuses to open any setting while it is null, and reSetItemValue reads it to restore
     * a toggle.
     */
    private DeviceConfig deviceConfig;
    private LinearLayout mRemoteControl;
    private TextView mRemoteControlValue;

    /**
     * Callback for every request made through deviceHttpService. The API name picks the branch,
     * and each branch hides the loading dialog first. A backID of 0 means a response body arrived;
     * any other value is reported as a timeout.
     */
    @Override
    public  void getbackresult(int backID, String backMessage, String Apiname) {
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(Apiname)) {
            commonLoaddingDialog.hideDailog();
            if (backID == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<DeviceConfig>() {
                }.getType();
                // Any exception from JSON parsing, from Gson, or from an out-of-range index while
                // filling the labels ends up in the catch below, so the rows filled before that
                // point keep their new text.
                try {
                    JSONObject jsonObject = new JSONObject(backMessage);
                    // The server replies with a "statu" field; "0" means success and "content"
                    // then holds the configuration as a JSON string.
                    String statusCode = jsonObject.getString("statu");
                    if ("0".equals(statusCode)) {
                        String deviceConfigString = jsonObject.getString("content");

                        // An empty content string leaves deviceConfig and every label unchanged.
                        if (deviceConfigString != null && !"".equals(deviceConfigString)) {
                            Log.e(TAG, deviceConfigString);
                            deviceConfig = gson.fromJson(deviceConfigString, type);

                            if (deviceConfig != null) {
                                // Video mode, image size and video size are stored 1-based, so a
                                // stored 1 selects the first label; for example, image 2 shows
                                // mImageSizeString[1].
                                mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);
                                mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);
                                mVideoSizeValue.setText(mVideoSizeString[deviceConfig.getVideosize() - 1]);

                                int pirsentivity = deviceConfig.getPirsensitivity();
                                // Stored PIR sensitivity is inverted to index the label array, so
                                // 3 gives index 0 (high), 2 gives middle, 1 gives low and 0 gives
                                // the last entry (off).
                                pirsentivity = 3 - pirsentivity;
                                mPIRSensitivityValue.setText(mPIRSensitivityString[pirsentivity]);
                                // Date style is stored 1-based, and a stored 0 is treated like 1,
                                // so both 0 and 1 show the first format.
                                mDataStyleValue.setText(mDataStyleString[deviceConfig.getDateStyle() == 0 ? 0 : deviceConfig.getDateStyle() - 1]);

                                // The burglar-alarm toggle is shown checked only while GPS is on
                                // and antiTheft is 1; when GPS is off it is shown unchecked
                                // whatever antiTheft holds.
                                mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
                                if (mGpsOn.isChecked()) {
                                    mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
                                } else {
                                    mGpsBurglarAlarm.setChecked(false);
                                }

                                timeZoneValue.setText(deviceConfig.getTimezone());
                                // Daily-report flag and value are turned into display text by the
                                // shared string helper.
                                mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));
                                // Night mode and LED number are stored 0-based and index their
                                // arrays directly.
                                mNightModeValue.setText(mNightModeString[deviceConfig.getNightmode()]);
                                mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);

                                // Video length below 5 is raised to 5 and multishot below 1 is
                                // raised to 1 in the cached config itself, so onClick later passes
                                // the raised values to the settings screens.
                                if (deviceConfig.getVideolength() < 5) {
                                    deviceConfig.setVideolength(5);
                                }
                                if (deviceConfig.getMultishot() < 1) {
                                    deviceConfig.setMultishot(1);
                                }

                                mMultiShotValue.setText("" + deviceConfig.getMultishot());

                                // Flag 0 shows the off label; flag 1 formats the stored value; any
                                // other flag leaves the previous text in place.
                                if (deviceConfig.getTimerflag() == 0) {
                                    mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag() == 1) {
                                    String timerValue = deviceConfig.getTimervalue();
                                    // Values shorter than 9 characters are ignored and leave the
                                    // old text; values that already contain a colon are shown as
                                    // they are.
                                    if (timerValue != null && timerValue.length() >= 9) {
                                        if (timerValue.contains(":")) {
                                            mWorkingTimer1Start.setText(timerValue);
                                        } else {
                                            // Inserts colons into a compact range while keeping
                                            // its fifth character as the separator; for example,
                                            // "0800-1800" becomes "08:00-18:00", which onClick
                                            // later splits on "-".
                                            mWorkingTimer1Start.setText(timerValue.substring(0, 2) + ":" + timerValue.substring(2, 4) + timerValue.substring(4, 5) + timerValue.substring(5, 7) + ":" + timerValue.substring(7));
                                        }
                                    }
                                }
                                // Same handling as the first timer, applied to the second timer's
                                // flag and value.
                                if (deviceConfig.getTimerflag2() == 0) {
                                    mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag2() == 1) {
                                    String timerValue = deviceConfig.getTimervalue2();
                                    if (timerValue != null && timerValue.length() >= 9) {
                                        if (timerValue.contains(":")) {
                                            mWorkingTimer2Start.setText(timerValue);
                                        } else {
                                            mWorkingTimer2Start.setText(timerValue.substring(0, 2) + ":" + timerValue.substring(2, 4) + timerValue.substring(4, 5) + timerValue.substring(5, 7) + ":" + timerValue.substring(7));
                                        }
                                    }
                                }
                                // Delay values need at least 6 characters, and a value without a
                                // colon is treated as a compact hours-minutes-seconds string.
                                if (deviceConfig.getDelayflag() == 0) {
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDelayflag() == 1) {
                                    String timerValue = deviceConfig.getDelayvalue();
                                    if (timerValue != null && timerValue.length() >= 6) {
                                        if (timerValue.contains(":")) {
                                            mDelayValue.setText(timerValue);
                                        } else {
                                            // Turns the compact value into h:m:s form; for
                                            // example, "001530" becomes "00:15:30". onClick passes
                                            // this displayed text back to the delay screen.
                                            mDelayValue.setText(timerValue.substring(0, 2) + ":" + timerValue.substring(2, 4) + ":" + timerValue.substring(4));
                                        }
                                    }
                                }

                                // Time-lapse uses the same flag and 6-character format as the
                                // delay above.
                                if (deviceConfig.getTimelapseflag() == 0) {
                                    mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimelapseflag() == 1) {
                                    String timerValue = deviceConfig.getTimelapsevalue();
                                    if (timerValue != null && timerValue.length() >= 6) {
                                        if (timerValue.contains(":")) {
                                            mTimeLapseValue.setText(timerValue);
                                        } else {
                                            mTimeLapseValue.setText(timerValue.substring(0, 2) + ":" + timerValue.substring(2, 4) + ":" + timerValue.substring(4));
                                        }
                                    }
                                }

                                // Zero or a negative number shows the no-limit label; for example,
                                // 0 shows that label and 50 shows "50".
                                int maxnum = deviceConfig.getMaxnum();
                                if (maxnum <= 0) {
                                    mMaxNumValue.setText(no_limit);
                                } else if (maxnum >= 1) {
                                    mMaxNumValue.setText("" + maxnum);
                                }

                                // Only 0 and 1 change the toggle; any other stored value keeps its
                                // current state.
                                if (deviceConfig.getSdcycle() == 0) {
                                    mSDCycleOn.setChecked(false);
                                } else if (deviceConfig.getSdcycle() == 1) {
                                    mSDCycleOn.setChecked(true);
                                }
                            }

                        }
                    } else {
                        // Turns the server error code and message into user text; an empty result
                        // shows nothing.
                        String msg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        if (msg != null && !"".equals(msg))
                            toastUtil.showToast(mContext, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any non-zero backID is shown to the user as a request timeout.
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

        // Result of a single-field update sent by a toggle.
        if ("DeviceConsumer/device/setDeviceConfig".equals(Apiname)) {
            commonLoaddingDialog.hideDailog();
            if (backID == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(backMessage);
                    String status = jsonObject.getString("statu");
                    if ("0".equals(status)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        // On success the whole configuration is fetched again, so deviceConfig and
                        // every label match what the server now stores.
                        getDeviceConfigAndMobile();
                    } else {
                        // On any failure the toggle the user just flipped is put back to the state
                        // in the cached config, using setItem to pick which one.
                        reSetItemValue();
                        String msg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        if (msg != null && !"".equals(msg))
                            toastUtil.showToast(mContext, msg);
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

        // Handled like the configuration update above: a success reloads the configuration, and
        // any failure restores the last toggled item.
        if ("DeviceConsumer/device/deviceAntiTheft".equals(Apiname)) {
            commonLoaddingDialog.hideDailog();
            if (backID == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(backMessage);
                    String status = jsonObject.getString("statu");
                    if ("0".equals(status)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                    } else {
                        reSetItemValue();
                        String msg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        if (msg != null && !"".equals(msg))
                            toastUtil.showToast(mContext, msg);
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
     * Which toggle the pending update belongs to, compared against GPS, GPS_BURGLAR_ALARM and
     * SD_CYCLE. Its default 0 matches none of them, so reSetItemValue does nothing before the
     * first toggle.
     */
    private int setItem;
    /**
     * Request code shared by every settings screen started here; onActivityResult reloads the
     * configuration only for this code together with RESULT_OK.
     */
    private int Camera_Reslult = 1;


    /**
     * Shared click handler. Rows open a settings activity with a bundle holding the label array
     * ("setting"), the current selection ("index"), the device id, the field name ("settype") and
     * its group ("setTable"). Toggles send their update directly.
     */
    @Override
    public void onClick(View v) {
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            return;
        }

        // Every case below reads deviceConfig, so a tap before the first successful load only
        // shows a toast.
        if (deviceConfig == null) {
            toastUtil.showToast(mContext, R.string.deviceConfigNull);
            return;
        }

        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.set_camera://视频图片
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // The label array is passed along with the stored 1-based code, so the screen can
                // mark the current choice.
                bundle.putIntArray("setting", mCameraVideoString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getVideo());
                }
                // The current video size is passed too, next to the video mode.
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
                // This screen offers only the first two video sizes, while the display array in
                // the initializer has three.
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
            case R.id.set_multi_shot:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // Multishot passes plain counts instead of string ids, with the stored count as
                // the index; it has already been raised to at least 1 by the load.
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
            case R.id.set_pir_sensitivity:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mPIRSensitivityString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    // Converts the stored value to a 1-based position in the label array, the same
                    // inversion as the display; for example, a stored 3 gives index 1, which is
                    // "high".
                    bundle.putInt("index", 4 - deviceConfig.getPirsensitivity());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "pirsentivity");
                // setTable tells the screen which group the field belongs to: "config", "model" or
                // "other".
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
                    bundle.putInt("index", deviceConfig.getNightmode());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "neightMode");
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
                // Start and end times are taken from the label text, not from the raw value, so
                // they follow whatever formatting the load produced.
                if (deviceConfig.getTimerflag() == 0) {
                    bundle.putString("startTime", "00:00");
                    bundle.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag() == 1) {
                    // For example, "08:00-18:00" gives start "08:00" and end "18:00"; text without
                    // "-" falls back to "00:00" for both.
                    String timer = mWorkingTimer1Start.getText().toString().trim();
                    if (timer.contains("-")) {
                        String[] split = timer.split("-");
                        bundle.putString("startTime", split[0]);
                        bundle.putString("endTime", split[1]);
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
                    String timer = mWorkingTimer2Start.getText().toString().trim();
                    if (timer.contains("-")) {
                        String[] split = timer.split("-");
                        bundle.putString("startTime", split[0]);
                        bundle.putString("endTime", split[1]);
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
                intent = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getDelayflag());
                }
                // An off or unknown flag sends "00:00:00"; flag 1 sends the formatted text
                // currently shown in the delay row.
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
                    bundle.putInt("index", deviceConfig.getMaxnum());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "maxnum");
                // Max count is sent both as the index and as a string; for example, 0 gives "0",
                // and the row shows the no-limit label for that value.
                bundle.putString("value", "" + deviceConfig.getMaxnum());
                bundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                bundle.putInt("resouceId", R.id.set_max_num);
                bundle.putString("setTable", "other");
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
            case R.id.set_remote_control:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // Ten report choices in order: off, real time, then the fixed intervals.
                int[] mRemoteControlString = new int[]{R.string.cameras_cameraset_delayoff, R.string.cameras_cameraset_delayreal, R.string.cameras_cameraset_delay05, R.string.cameras_cameraset_delay1, R.string.cameras_cameraset_delay2, R.string.cameras_cameraset_delay3, R.string.cameras_cameraset_delay4, R.string.cameras_cameraset_delay6, R.string.cameras_cameraset_delay12, R.string.cameras_cameraset_delay24,};
                bundle.putIntArray("setting", mRemoteControlString);
                int dailyindex = 0;
                // A null report value gives index 0.
                if (deviceConfig.getDailyreportvalue() == null) {
                    dailyindex = 0;
                } else if (deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("0000") || deviceConfig.getDailyreportvalue().trim().length() == 8) {
                    dailyindex = 2;
                } else if (deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("2400")) {
                    dailyindex = 1;
                } else if (deviceConfig.getDailyreportflag() == 1 && deviceConfig.getDailyreportvalue().length() == 4) {
                    // With flag 1 and a four-character value, the first two digits are read as
                    // hours; for example, "0300" gives 3 + 3 = 6, "0600" gives 8, "1200" gives 9,
                    // and any other hour of 5 or more gives 10.
                    int time = Integer.parseInt(deviceConfig.getDailyreportvalue().substring(0, 2));
                    if (time < 5) {
                        dailyindex = 3 + time;
                    } else if (time == 6) {
                        dailyindex = 8;
                    } else if (time == 12) {
                        dailyindex = 9;
                    } else {
                        dailyindex = 10;
                    }
                }
                bundle.putInt("index", dailyindex);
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
                    bundle.putInt("index", deviceConfig.getDateStyle());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "dateStyle");
                bundle.putString("setTable", "other");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            // A ToggleButton has already flipped when the click arrives, so isChecked is the new
            // state the user wants.
            case R.id.sd_gps_on:
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    // 网络失效
                    if (toastUtil != null)
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);

                    return;
                }

                // setItem is set before the request, so a failure in getbackresult knows which
                // toggle to restore.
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
                    // 网络失效
                    if (toastUtil != null)
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);

                    return;
                }

                // Turning the alarm on first asks for confirmation through a warning dialog;
                // turning it off sends "2" at once.
                if (mGpsBurglarAlarm.isChecked()) {
                    CommonDialog commonDialog = new CommonDialog(mContext);
                    commonDialog.creteDialog(R.string.cameras_cameraset_electricitywarn);
                    commonDialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // setItem is set only when the user confirms, because the request is
                            // sent only then.
                            setItem = GPS_BURGLAR_ALARM;
                            commonLoaddingDialog.showDailog();
                            deviceHttpService.setDeviceConfig(devId, "antiTheft", "1", "other");
                        }
                    });
                    commonDialog.setNegativeOnClickListener(R.string.public_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling unchecks the toggle directly, and no request is sent.
                            mGpsBurglarAlarm.setChecked(false);

                        }
                    });
                    commonDialog.showTipDialog();
                } else {
                    setItem = GPS_BURGLAR_ALARM;
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "antiTheft", "2", "other");
                }
                break;

            case R.id.sd_cycle_on:
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    // 网络失效
                    if (toastUtil != null)
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);

                    return;
                }

                // The SD-cycle toggle sends "1" or "0" as it now stands, like the GPS toggle
                // above.
                setItem = SD_CYCLE;
                if (mSDCycleOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "0", "other");
                }
                break;
            case R.id.timeZone:
                // The time-zone screen gets the current zone string, and isCheck is true when the
                // stored time-zone type is 1.
                startActivityForResult(new Intent(requireActivity(), CameraTimeZoneActivity.class)
                        .putExtra("zone", deviceConfig.getTimezone())
                        .putExtra("isCheck", deviceConfig.getTimezoneType() == 1), Camera_Reslult);
                break;
            default:
                break;
        }
    }

    private TextView timeZoneValue;

    /**
     * Markers stored in setItem; only their being different from each other and from 0 matters to
     * reSetItemValue.
     */
    private int GPS = 4;
    private int GPS_BURGLAR_ALARM = 5;
    private int SD_CYCLE = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from any other request code, or a result other than OK, are ignored, and the
        // rows keep their current values.
        if (requestCode == Camera_Reslult && resultCode == Activity.RESULT_OK) {
            toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
            getDeviceConfigAndMobile();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending toasts so none appears after the fragment is gone.
        if (toastUtil != null)
            toastUtil.toastStop();
    }


    /**
     * Arrays of string-resource ids, indexed by the codes stored in the configuration.
     */
    private int[] mImageSizeString;
    private int[] mVideoSizeString;
    private int[] mCameraVideoString;
    private int[] mPIRSensitivityString;
    private int[] mNightModeString;
    private int[] mDataStyleString;
    private int[] mFlashPowerString;

    {
        // The instance initializer runs while the fragment is constructed, so these arrays are
        // filled before onCreateView and before any response can index them.
        mCameraVideoString = new int[]{
                R.string.cameras_cameraset_cphoto,
                R.string.cameras_cameraset_cvideo,
                R.string.cameras_cameraset_cpv};

        mImageSizeString = new int[]{
                R.string.cameras_cameraset_c24,
                R.string.cameras_cameraset_c12,
                R.string.cameras_cameraset_c8};

        mVideoSizeString = new int[]{
                R.string.cameras_cameraset_c1080,
                R.string.cameras_cameraset_c720,
                R.string.cameras_cameraset_cwvga};

        // Four entries, so the display index 3 minus the stored value stays in range for stored
        // values from 0 to 3.
        mPIRSensitivityString = new int[]{
                R.string.cameras_cameraset_chigh,
                R.string.cameras_cameraset_cmiddle,
                R.string.cameras_cameraset_clow,
                R.string.cameras_cameraset_coff,};

        mNightModeString = new int[]{
                R.string.cameras_cameraset_cmax,
                R.string.cameras_cameraset_cbalance,
                R.string.cameras_cameraset_cmin};

        mFlashPowerString = new int[]{
                R.string.cameras_cameraset_chigh,
                R.string.cameras_cameraset_clow
        };

        mDataStyleString = new int[]{
                R.string.month_day_year,
                R.string.day_month_year
        };

    }

    /**
     * Called on every failed or unparseable update. It restores only the toggle named by setItem,
     * using the last loaded deviceConfig, which has not been changed by the failed update.
     */
    private void reSetItemValue() {
        if (setItem == SD_CYCLE) {
            if (deviceConfig.getSdcycle() == 0) {
                mSDCycleOn.setChecked(false);
            } else if (deviceConfig.getSdcycle() == 1) {
                mSDCycleOn.setChecked(true);
            }
        } else if (setItem == GPS_BURGLAR_ALARM) {
            // Matches the display rule at load time: the alarm shows on only when both GPS and
            // antiTheft are 1.
            mGpsBurglarAlarm.setChecked(deviceConfig.getGpsFlag() == 1 && deviceConfig.getAntiTheft() == 1);
        } else if (setItem == GPS) {
            mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
        }
    }
}
