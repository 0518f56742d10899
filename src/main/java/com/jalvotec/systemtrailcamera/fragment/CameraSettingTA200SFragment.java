/*
 * Shows a camera's settings and lets the user change them. On creation it fetches the
 * configuration for the device id held by CameraManageCurrentCameraMsg, parses it with Gson into a
 * DeviceConfig and writes each row's value text from it. Tapping a row either sends a change at
 * once through the shared DeviceHttpService (SD cycle toggle, clock sync) or opens a settings
 * activity seeded from the loaded values; a RESULT_OK from that activity triggers a reload.
 * Replies to the shared service arrive in getbackresult, which routes them by endpoint path. SD
 * format, factory reset and firmware update each ask for confirmation first and then use a
 * separate one-off service with its own inline callback.
 */
package com.jalvotec.systemtrailcamera.fragment;

import static android.app.Activity.RESULT_OK;

import android.app.AlertDialog;
import android.content.Context;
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
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.DeviceConfig;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.RToString;
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.lang.reflect.Type;
import java.util.Date;

import org.json.JSONObject;

/**
 * Acts as the click listener for every settings row and as the HttpCallBack of the shared
 * deviceHttpService, so all replies to load, set-config and set-time requests come back through
 * getbackresult on this instance.
 */
public class CameraSettingTA200SFragment extends Fragment implements View.OnClickListener, HttpCallBack {

    /**
     * Used only to log the raw configuration JSON when a load succeeds.
     */
    private final String TAG = "CameraSettingT200Fragment";
    /**
     * Mirrors the device's sdcycle value (0 unchecked, 1 checked); it is set from each load and
     * put back by reSetItemValue when a change fails.
     */
    private ToggleButton mSDCycleOn;
    private RelativeLayout mCameraVideo;
    private RelativeLayout mImageSize;
    private RelativeLayout mPIRSensitivity;
    private RelativeLayout mMultiShot;
    private RelativeLayout mMaxNum;
    private RelativeLayout mWorkingTime1;
    private RelativeLayout mWorkingTime2;
    private RelativeLayout mDelay;
    private RelativeLayout mTimeLapse;
    private RelativeLayout mNightMode;
    private LinearLayout mRemoteControl;

    private TextView mCameraVideoValue;
    private TextView mImageSizeValue;
    private TextView mPIRSensitivityValue;
    private TextView mWorkingTimer1Start;
    private TextView mWorkingTimer2Start;
    private TextView mMultiShotValue;
    private TextView mDelayValue;
    private TextView mTimeLapseValue;
    private TextView mMaxNumValue;
    private TextView mNightModeValue;
    private LinearLayout mSyncTime;
    private TextView mSyncTimeValue;
    private RelativeLayout mDataStyle;
    private TextView mDataStyleValue;

    private RelativeLayout mBatteryType;
    private TextView mDataBatteryTypeValue;
    private LinearLayout mVideoSize;
    private TextView mVideoSizeValue;

    private RelativeLayout mFlashPower;
    private TextView mFlashPowerValue;

    private TextView mRemoteControlValue;

    /**
     * Resolved once in onCreateView; shown in the max-number row whenever the device reports zero
     * or a negative maximum.
     */
    private String no_limit;

    private ToastUtil toastUtil;

    private Context mContext;
    private CommonLoaddingDialog commonLoaddingDialog;
    private DeviceHttpService deviceHttpService;

    /**
     * Request code shared by every settings activity started from onClick; onActivityResult
     * reloads only for this code with RESULT_OK.
     */
    private final int Camera_Reslult = 1;
    /**
     * Marker stored in setItem so reSetItemValue knows the SD cycle toggle must be restored after
     * a failed set-config reply.
     */
    private final int SD_CYCLE = 2;

    /**
     * Starts at 0 and is changed only by the SD cycle toggle; reSetItemValue restores the toggle
     * only while it equals SD_CYCLE.
     */
    private int setItem = 0;

    /**
     * Built once by initDailog as a non-cancelable dialog that only its close button dismisses.
     */
    private AlertDialog settingDialog;

    /**
     * Read once from the CameraManageCurrentCameraMsg singleton in onCreateView and used for
     * loads, set-config calls and the one-off format, reset and upgrade requests.
     */
    private int devId;

    /**
     * The device's video value is 1-based, so the display uses getVideo() - 1; a value of 3 shows
     * the third entry. The whole table is also passed to the settings screen.
     */
    private final int[] mCameraVideoString = {
            R.string.cameras_cameraset_cphoto,
            R.string.cameras_cameraset_cvideo,
            R.string.cameras_cameraset_cpv,
    };

    /**
     * Indexed with getImage() - 1, so an image value of 1 shows the first entry.
     */
    private final int[] mImageSizeString = {
            R.string.cameras_cameraset_c24,
            R.string.cameras_cameraset_c12,
            R.string.cameras_cameraset_c8,
    };

    /**
     * Indexed directly by the 0-based PIR sensitivity (0 to 9); the settings screen receives the
     * value plus one.
     */
    private final int[] mPIRSensitivityString = {
            R.string.pir_sensitivity0,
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

    /**
     * Indexed directly by getLedNumber(), so 0 shows the first label and 1 the second.
     */
    private final int[] mFlashPowerString = {
            R.string.cameras_cameraset_chigh,
            R.string.cameras_cameraset_clow
    };

    /**
     * Indexed with 0 when dateStyle is 0, otherwise with dateStyle - 1, so 0 and 1 both show the
     * first entry and 2 shows the second.
     */
    private final int[] mDataStyleString = {
            R.string.month_day_year,
            R.string.day_month_year
    };

    /**
     * Indexed directly by the 0-based battery type; the settings screen receives the type plus
     * one.
     */
    private final int[] mDataBatteryTypeString = {
            R.string.t100_alkaline,
            R.string.t100_ni,
            R.string.t100_lithium
    };

    /**
     * Indexed with getVideosize() - 1, so a video size of 2 shows the second entry.
     */
    private final int[] mVideoSizeString = {
            R.string.cameras_cameraset_c1080_no_sec,
            R.string.cameras_cameraset_c720_no_sec
    };
    /**
     * Holds a single label; the night mode row always shows entry 0 and the night mode screen
     * always opens at index 0.
     */
    private final int[] mNightModeString = {
            R.string.cameras_cameraset_cmin,
    };

    /**
     * Stays null until the first successful load. onClick refuses every action while it is null,
     * and each later load replaces it with a freshly parsed object.
     */
    private DeviceConfig deviceConfig;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * setup happens in onCreateView.
     */
    public CameraSettingTA200SFragment() {
    }

    /**
     * Order matters here: context, toast helper, HTTP service, loading dialog and device id must
     * all exist before initView and getDeviceConfigAndMobile, because those use them at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_setting_ta200s, null);
        // Kept as a field because toasts, dialogs, resource lookups and the HTTP services all take
        // this context.
        this.mContext = getActivity();
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // Read once per view creation, so a change to the singleton's current device is seen only
        // after the view is created again.
        devId = CameraManageCurrentCameraMsg.getInstance().getDevId();
        initView(view);
        initDailog();
        // Starts the first load; its reply fills the rows in getbackresult and sets deviceConfig.
        getDeviceConfigAndMobile();

        return view;
    }

    /**
     * Binds each row and value view from the layout and registers this fragment as the click
     * listener for every tappable row and for the three action buttons.
     */
    private void initView(View view) {
        mCameraVideo = view.findViewById(R.id.set_camera);
        mImageSize = view.findViewById(R.id.set_image_size);
        mVideoSize = view.findViewById(R.id.set_video_size);
        mPIRSensitivity = view.findViewById(R.id.set_pir_sensitivity);

        mNightMode = view.findViewById(R.id.set_night_mode);


        mFlashPower = view.findViewById(R.id.set_flash_power);
        mFlashPowerValue = view.findViewById(R.id.flash_power);

        mWorkingTime2 = view.findViewById(R.id.set_working_timer2);

        mBatteryType = view.findViewById(R.id.dataBatteryType);
        mDataBatteryTypeValue = view.findViewById(R.id.dataBatteryTypeText);
        mRemoteControl = view.findViewById(R.id.set_remote_control);
        mRemoteControlValue = view.findViewById(R.id.set_remote_control_value);
        mDataStyle = view.findViewById(R.id.dataStyle);
        mDataStyleValue = view.findViewById(R.id.dataStyleText);
        mMultiShot = view.findViewById(R.id.set_multi_shot);
        mWorkingTime1 = view.findViewById(R.id.set_working_timer1);
        mDelay = view.findViewById(R.id.set_video_delay);
        mTimeLapse = view.findViewById(R.id.set_time_lapse_delay);
        mMaxNum = view.findViewById(R.id.set_max_num);
        mCameraVideoValue = view.findViewById(R.id.set_camera_value);
        mImageSizeValue = view.findViewById(R.id.set_image_size_value);
        mVideoSizeValue = view.findViewById(R.id.set_video_size_value);
        mPIRSensitivityValue = view.findViewById(R.id.set_pir_sensitivity_value);
        mSyncTime = view.findViewById(R.id.rl_sync_time);
        mWorkingTimer1Start = view.findViewById(R.id.working_timer_start1);
        mWorkingTimer2Start = view.findViewById(R.id.working_timer_start2);
        mDelayValue = view.findViewById(R.id.video_delay);
        mTimeLapseValue = view.findViewById(R.id.time_lapse);
        mMaxNumValue = view.findViewById(R.id.max_num);
        mMultiShotValue = view.findViewById(R.id.multi_shot_value);
        mNightModeValue = view.findViewById(R.id.set_night_mode_value);
        mSyncTimeValue = view.findViewById(R.id.tv_sysc_time);
        mSDCycleOn = view.findViewById(R.id.sd_cycle_on);
        mCameraVideo.setOnClickListener(this);
        mImageSize.setOnClickListener(this);
        mPIRSensitivity.setOnClickListener(this);
        mMultiShot.setOnClickListener(this);
        mWorkingTime1.setOnClickListener(this);
        mDelay.setOnClickListener(this);
        mTimeLapse.setOnClickListener(this);
        mMaxNum.setOnClickListener(this);
        // A ToggleButton registered as a click listener, so the SD cycle change is sent from
        // onClick rather than from a checked-change listener.
        mSDCycleOn.setOnClickListener(this);
        mWorkingTime2.setOnClickListener(this);
        mDataStyle.setOnClickListener(this);
        mRemoteControl.setOnClickListener(this);
        mBatteryType.setOnClickListener(this);
        mVideoSize.setOnClickListener(this);
        mFlashPower.setOnClickListener(this);
        mSyncTime.setOnClickListener(this);

        // These buttons have no fields; their ids alone choose the confirmation flow in onClick.
        view.findViewById(R.id.btnSdFormat).setOnClickListener(this);
        view.findViewById(R.id.btnFactoryReset).setOnClickListener(this);
        view.findViewById(R.id.btnFirmwareUpdate).setOnClickListener(this);
        mNightMode.setOnClickListener(this);
        // If there is no network when the view is built, the SD cycle toggle is disabled so its
        // state cannot be flipped locally without a request.
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            mSDCycleOn.setEnabled(false);
        }
    }

    /**
     * Builds the settings dialog only when the field is null, so calling this again on the same
     * instance reuses the existing dialog.
     */
    private void initDailog() {
        if (settingDialog == null) {
            // The second argument selects the dialog theme; with setCancelable(false), back
            // presses and outside touches do not close it.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
            builder.setCancelable(false);
            View dialog_view = LayoutInflater.from(requireActivity()).inflate(R.layout.activity_system_camera_setting_dialog, null);
            builder.setView(dialog_view);
            // The close button is the only way to dismiss this dialog, since it is not cancelable.
            builder.setNegativeButton(R.string.public_close, (dialog1, which) -> {
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
            });

            settingDialog = builder.create();


        }
    }


    /**
     * Shows a no-signal toast and sends nothing when offline; otherwise shows the loading dialog,
     * which the matching branch of getbackresult hides when the reply arrives.
     */
    private void getDeviceConfigAndMobile() {
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            if (toastUtil != null) {
                toastUtil.showToast(requireActivity(), R.string.public_nosignl);
            }
            return;
        }
        // The dialog stays up until getbackresult receives the getDeviceConfigAndMobile reply,
        // whether it succeeds or times out.
        commonLoaddingDialog.showDailog();
        deviceHttpService.getDeviceConfigAndMobile(devId);
    }

    /**
     * Handles replies from the shared deviceHttpService; acttype is the endpoint path, and each of
     * the three independent checks handles one path and hides the loading dialog first.
     */
    @Override
    public void getbackresult(int whattype, String jsonresult, String acttype) {
        // Reply to a configuration load, started by onCreateView, by a successful set or time
        // sync, or by a RESULT_OK from a settings screen.
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(acttype)) {
            commonLoaddingDialog.hideDailog();
            // A whattype of 0 means a response body arrived; anything else shows the
            // request-timeout toast.
            if (whattype == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<DeviceConfig>() {
                }.getType();
                try {
                    JSONObject jsonObject = new JSONObject(jsonresult);
                    // The server's status key is "statu"; only the string "0" counts as success,
                    // and any other value goes to the error-message path.
                    String status = jsonObject.getString("statu");
                    if ("0".equals(status)) {
                        String content = jsonObject.getString("content");
                        // An empty or null content leaves deviceConfig and every row exactly as
                        // they were.
                        if (content != null && !"".equals(content)) {
                            Log.e(TAG, content);
                            // TypeToken gives Gson the DeviceConfig type to build from the content
                            // string; the result replaces any configuration loaded before.
                            deviceConfig = gson.fromJson(content, type);
                            if (deviceConfig != null) {
                                // Each row is indexed from a device value. A value outside its
                                // table throws, the catch below swallows it, and the rows after
                                // that point, the clamps and the host notification are all skipped
                                // for this load.
                                mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);
                                mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);
                                mVideoSizeValue.setText(mVideoSizeString[deviceConfig.getVideosize() - 1]);
                                // PIR sensitivity is 0-based, so a value of 4 shows the fifth
                                // label with no offset.
                                int position = deviceConfig.getPirsensitivity();
                                mPIRSensitivityValue.setText(mPIRSensitivityString[position]);
                                // A dateStyle of 0 is mapped to entry 0 so the index never becomes
                                // -1; 1 maps to entry 0 and 2 to entry 1.
                                mDataStyleValue.setText(mDataStyleString[deviceConfig.getDateStyle() == 0 ? 0 : deviceConfig.getDateStyle() - 1]);
                                // The battery type is 0-based; a value of 2 shows the third label.
                                mDataBatteryTypeValue.setText(mDataBatteryTypeString[deviceConfig.getBatteryType()]);

                                // StringUtils turns the daily-report flag and value into a string
                                // resource id for the remote-control row; onClick compares that
                                // same result with its option table to find the selected index.
                                mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));

                                String synchTime = deviceConfig.getSynchTime();

                                // dateStyle also picks the date layout of the last sync time: 0
                                // year-month-day, 1 month-day-year, 2 day-month-year. Any other
                                // value leaves the previous text in place.
                                switch (deviceConfig.getDateStyle()) {
                                    case 0:
                                        mSyncTimeValue.setText(DateUtil.dateToStryyyymmdd(synchTime));
                                        break;
                                    case 1:
                                        mSyncTimeValue.setText(DateUtil.dateToStrmmddyyyy(synchTime));
                                        break;
                                    case 2:
                                        mSyncTimeValue.setText(DateUtil.dateToStrddmmyyyy(synchTime));
                                        break;
                                }

                                // Night mode has one label, so this row always shows the same text
                                // whatever the device reports.
                                mNightModeValue.setText(mNightModeString[0]);
                                // ledNumber indexes the flash table directly, so only 0 and 1 are
                                // in range.
                                mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);
                                // Raises a video length below 5 to 5 on the local object only; no
                                // request is sent to the device.
                                if (deviceConfig.getVideolength() < 5) {
                                    deviceConfig.setVideolength(5);
                                }

                                // Multishot below 1 becomes 1, so both the displayed count and the
                                // index later passed to the multishot screen are at least 1.
                                if (deviceConfig.getMultishot() < 1) {
                                    deviceConfig.setMultishot(1);
                                }
                                mMultiShotValue.setText(deviceConfig.getMultishot() + "");


                                // Working timer 1: flag 0 shows the off label, flag 1 shows the
                                // time range, and any other flag leaves the previous text.
                                if (deviceConfig.getTimerflag() == 0) {
                                    mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag() == 1) {
                                    String startTime = deviceConfig.getTimervalue();

                                    // Values shorter than 9 characters are not shown at all, which
                                    // keeps the fixed substrings below in range.
                                    if (startTime != null && startTime.length() >= 9) {
                                        if (startTime.contains(":")) {
                                            mWorkingTimer1Start.setText(startTime);
                                        } else {
                                            // Inserts colons into a compact range; for example
                                            // "0800-1700" becomes "08" + ":" + "00" + "-" + "17" +
                                            // ":" + "00" = "08:00-17:00". The character at
                                            // position 4 is copied as the separator.
                                            StringBuilder stringBuilder = new StringBuilder();
                                            stringBuilder.append(startTime.substring(0, 2));
                                            stringBuilder.append(":");
                                            stringBuilder.append(startTime.substring(2, 4));
                                            stringBuilder.append(startTime.charAt(4));
                                            stringBuilder.append(startTime.substring(5, 7));
                                            stringBuilder.append(":");
                                            stringBuilder.append(startTime.substring(7));
                                            mWorkingTimer1Start.setText(stringBuilder.toString());
                                        }
                                    }
                                }

                                // Same rules as timer 1, applied to the second timer flag and
                                // value.
                                if (deviceConfig.getTimerflag2() == 0) {
                                    mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);

                                } else if (deviceConfig.getTimerflag2() == 1) {
                                    String startTime = deviceConfig.getTimervalue2();
                                    if (startTime != null && startTime.length() >= 9) {
                                        if (startTime.contains(":")) {
                                            mWorkingTimer2Start.setText(startTime);
                                        } else {
                                            // Same reformatting as timer 1; for example
                                            // "2000-0600" is shown as "20:00-06:00".
                                            StringBuilder stringBuilder = new StringBuilder();
                                            stringBuilder.append(startTime.substring(0, 2));
                                            stringBuilder.append(":");
                                            stringBuilder.append(startTime.substring(2, 4));
                                            stringBuilder.append(startTime.charAt(4));
                                            stringBuilder.append(startTime.substring(5, 7));
                                            stringBuilder.append(":");
                                            stringBuilder.append(startTime.substring(7));
                                            mWorkingTimer2Start.setText(stringBuilder.toString());
                                        }
                                    }
                                }

                                // Delay: flag 0 shows the off label, flag 1 shows the delay time,
                                // and other flags leave the text unchanged.
                                if (deviceConfig.getDelayflag() == 0) {
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDelayflag() == 1) {
                                    String startTime = deviceConfig.getDelayvalue();
                                    // Needs at least 6 characters so that the two fixed two-digit
                                    // slices and the tail exist.
                                    if (startTime != null && startTime.length() >= 6) {
                                        if (startTime.contains(":")) {
                                            mDelayValue.setText(startTime);
                                        } else {
                                            // Splits a compact time into hours, minutes and the
                                            // rest; for example "001530" becomes "00:15:30".
                                            StringBuilder stringBuilder = new StringBuilder();
                                            stringBuilder.append(startTime.substring(0, 2));
                                            stringBuilder.append(":");
                                            stringBuilder.append(startTime.substring(2, 4));
                                            stringBuilder.append(":");
                                            stringBuilder.append(startTime.substring(4));
                                            mDelayValue.setText(stringBuilder.toString());
                                        }
                                    }
                                }

                                // Time lapse uses the same off/on and formatting rules as the
                                // delay row.
                                if (deviceConfig.getTimelapseflag() == 0) {
                                    mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimelapseflag() == 1) {
                                    String startTime = deviceConfig.getTimelapsevalue();
                                    if (startTime != null && startTime.length() >= 6) {
                                        if (startTime.contains(":")) {
                                            mTimeLapseValue.setText(startTime);
                                        } else {
                                            // For example "010000" becomes "01:00:00"; a value
                                            // that already contains a colon is shown unchanged
                                            // above.
                                            StringBuilder stringBuilder = new StringBuilder();
                                            stringBuilder.append(startTime.substring(0, 2));
                                            stringBuilder.append(":");
                                            stringBuilder.append(startTime.substring(2, 4));
                                            stringBuilder.append(":");
                                            stringBuilder.append(startTime.substring(4));
                                            mTimeLapseValue.setText(stringBuilder.toString());
                                        }
                                    }
                                }

                                // Zero or a negative maximum is shown as the no-limit text; any
                                // positive maximum is shown as its number.
                                int maxNum = deviceConfig.getMaxnum();
                                if (maxNum <= 0) {
                                    mMaxNumValue.setText(no_limit);
                                } else if (maxNum >= 1) {
                                    mMaxNumValue.setText(maxNum + "");
                                }


                                if (deviceConfig.getSmsctrl() == 0) {
                                } else {
                                    deviceConfig.getSmsctrl();
                                }


                                // Syncs the toggle with the device; values other than 0 and 1
                                // leave it as it was.
                                if (deviceConfig.getSdcycle() == 0) {
                                    mSDCycleOn.setChecked(false);
                                } else if (deviceConfig.getSdcycle() == 1) {
                                    mSDCycleOn.setChecked(true);
                                }

                                // Lets the hosting activity receive each newly loaded
                                // configuration, but only when it implements DeviceConfigHost.
                                if (getActivity() instanceof DeviceConfigHost) {
                                    ((DeviceConfigHost) getActivity()).onDeviceConfigLoaded(deviceConfig);
                                }
                            }
                        }
                    } else {
                        // Builds the user message from the server's errCode and msg; nothing is
                        // shown when the result is null or empty.
                        String msg = ErrorMsg.getErrorMsg(Integer.parseInt(jsonObject.getInt("errCode") + ""), jsonObject.getString("msg"));
                        if (msg != null && !"".equals(msg)) {
                            toastUtil.showToast(mContext, msg);
                        }
                    }
                } catch (Exception e) {
                    // Catches JSON errors, missing keys and out-of-range table indexes alike; the
                    // failure is only printed, and the rows keep whatever was written before it.
                    e.printStackTrace();
                }
            } else {
                // No response body arrived; deviceConfig and the rows keep their last loaded
                // values.
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }


        // Reply to a direct set-config request; in the shown code only the SD cycle toggle sends
        // one.
        if ("DeviceConsumer/device/setDeviceConfig".equals(acttype)) {
            commonLoaddingDialog.hideDailog();
            if (whattype == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonresult);
                    String status = jsonObject.getString("statu");
                    if ("0".equals(status)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        // Reloads on success, so the rows and deviceConfig reflect what the device
                        // now reports.
                        getDeviceConfigAndMobile();
                    } else {
                        // On a rejected change the toggle goes back to the last loaded SD cycle
                        // state, because the click already flipped it.
                        reSetItemValue();
                        String msg = ErrorMsg.getErrorMsg(Integer.parseInt(jsonObject.getInt("errCode") + ""), jsonObject.getString("msg"));
                        if (msg != null && !"".equals(msg)) {
                            toastUtil.showToast(mContext, msg);
                        }
                    }
                } catch (Exception e) {
                    // A malformed reply is treated like a rejection, so the toggle is put back as
                    // well.
                    reSetItemValue();
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
                // A timeout also puts the toggle back, since the change was never confirmed.
                reSetItemValue();
            }
        }
        // Reply to the clock sync started from the sync-time row; success reloads so the new sync
        // time is shown.
        if ("DeviceConsumer/device/newSetTime".equals(acttype)) {
            commonLoaddingDialog.hideDailog();
            if (whattype == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonresult);
                    String status = jsonObject.getString("statu");
                    if ("0".equals(status)) {
                        toastUtil.showToast(mContext, R.string.public_success);
                        getDeviceConfigAndMobile();
                    } else {
                        String msg = ErrorMsg.getErrorMsg(Integer.parseInt(jsonObject.getInt("errCode") + ""), jsonObject.getString("msg"));
                        // Unlike the other error paths, this toast is shown without first checking
                        // the message for null or empty.
                        toastUtil.showToast(mContext, msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }


    }

    /**
     * Puts the SD cycle toggle back to the last loaded deviceConfig value. It needs deviceConfig
     * to be non-null, which holds because onClick rejects clicks before the first load.
     */
    private void reSetItemValue() {
        if (setItem == SD_CYCLE) {
            if (deviceConfig.getSdcycle() == 0) {
                mSDCycleOn.setChecked(false);
            } else if (deviceConfig.getSdcycle() == 1) {
                mSDCycleOn.setChecked(true);
            }
        }
    }


    /**
     * Sends the SD-card format request through a separate DeviceHttpService whose inline callback
     * handles the reply, so it never passes through getbackresult.
     */
    private void sdFormat() {


        // The lambda is this service's HttpCallBack; acttype is ignored because the service makes
        // only this one request.
        DeviceHttpService deviceHttpService1 = new DeviceHttpService((whattype, jsonresult, acttype) -> {


            // Closes the loading dialog that the confirmation callback in onClick opened before
            // calling this method.
            commonLoaddingDialog.hideDailog();

            if (whattype == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonresult);
                    String status = jsonObject.getString("statu");
                    if ("0".equals(status)) {
                        // Success shows a reminder toast rather than reloading the configuration.
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {
                        String msg = ErrorMsg.getErrorMsg(Integer.parseInt(jsonObject.getInt("errCode") + ""), jsonObject.getString("msg"));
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

        // Uses devId as captured in onCreateView.
        deviceHttpService1.formatSdCard(devId);

    }


    /**
     * Same flow as sdFormat but sends the factory-reset request; the reply is handled only by the
     * inline callback.
     */
    private void resetDevice() {

        // A separate service instance keeps this reply out of getbackresult and leaves the shared
        // service's routing untouched.
        DeviceHttpService deviceHttpService1 = new DeviceHttpService((whattype, jsonresult, acttype) -> {


            commonLoaddingDialog.hideDailog();

            if (whattype == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonresult);
                    String status = jsonObject.getString("statu");
                    if ("0".equals(status)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {
                        String msg = ErrorMsg.getErrorMsg(Integer.parseInt(jsonObject.getInt("errCode") + ""), jsonObject.getString("msg"));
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

        // The loading dialog was already shown by the confirmation callback, and the inline
        // callback hides it.
        deviceHttpService1.resetDevice(devId);

    }


    /**
     * Every action first needs a network and a loaded deviceConfig. Then the row id picks either a
     * direct request, a confirmation dialog, or a settings activity started with Camera_Reslult
     * and extras for id, settype and setTable.
     */
    @Override
    public void onClick(View v) {

        // Offline clicks only show a toast. For the SD toggle the click has already flipped its
        // state, and nothing restores it here.
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            return;
        }

        // The configuration must be loaded first, because most branches read current values from
        // deviceConfig.
        if (deviceConfig == null) {

            toastUtil.showToast(mContext, R.string.deviceConfigNull);

            return;
        }

        // Each case fills a Bundle that the target activity reads; "index" is the current
        // selection, and its base (0 or 1) differs from setting to setting.
        switch (v.getId()) {
            // Sends the new SD cycle state straight to the device; the set-config reply in
            // getbackresult reloads on success or restores the toggle on failure.
            case R.id.sd_cycle_on: {
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                    }
                    return;
                }
                // Marks the pending change so that reSetItemValue can undo the toggle if the
                // request fails.
                setItem = SD_CYCLE;
                // A ToggleButton flips its checked state before the click listener runs, so this
                // reads the state the user just chose: checked sends "1", unchecked sends "0".
                boolean isSDCycleOn = mSDCycleOn.isChecked();
                if (isSDCycleOn) {

                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "0", "other");
                }
                break;
            }
            // Nothing is sent until the user confirms; the confirm callback shows the loading
            // dialog and starts sdFormat.
            case R.id.btnSdFormat: {

                CameraSettingTipDialog.Companion.show(requireActivity(), getString(R.string.sdformat_title),
                        getString(R.string.sdformat_content), () -> {
                            commonLoaddingDialog.showDailog();
                            sdFormat();

                            return null;
                        });


                break;
            }
            // Factory reset follows the same confirm-then-request pattern as SD format.
            case R.id.btnFactoryReset: {

                CameraSettingTipDialog.Companion.show(requireActivity(), getString(R.string.factory_reset_title),
                        getString(R.string.factory_reset_content), () -> {
                            commonLoaddingDialog.showDailog();
                            resetDevice();
                            return null;
                        });


                break;
            }

            // The firmware update uses the dialog variant that also takes cancel and confirm
            // labels; confirming starts setSwOtaUpgrade.
            case R.id.btnFirmwareUpdate: {

                CameraSettingTipDialog.Companion.show(requireActivity(), getString(R.string.factory_firmware_update_title),
                        getString(R.string.factory_firmware_update_content), getString(R.string.public_cancel), getString(R.string.public_confirm), () -> {
                            commonLoaddingDialog.showDailog();
                            setSwOtaUpgrade();
                            return null;
                        });


                break;
            }

            // Passes the 1-based video value as the index, plus the current video size, so the
            // settings screen can show both.
            case R.id.set_camera: {
                Intent intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putIntArray("setting", mCameraVideoString);
                bundle.putInt("index", deviceConfig.getVideo());
                bundle.putInt("videoSize", deviceConfig.getVideosize());
                bundle.putInt("id", devId);
                bundle.putString("settype", "video");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                // Like every settings screen opened here, the result is handled in
                // onActivityResult, which reloads the configuration on RESULT_OK.
                startActivityForResult(intent, Camera_Reslult);
                break;
            }
            // Passes the 1-based image value unchanged as the selected index.
            case R.id.set_image_size: {
                Intent intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();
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
            }
            // The night mode screen always opens with index 0, the single entry of
            // mNightModeString.
            case R.id.set_night_mode: {
                Intent intent = new Intent(requireActivity(), SystemCameraNightModeSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putIntArray("setting", mNightModeString);
                bundle.putInt("index", 0);
                bundle.putInt("id", devId);
                bundle.putString("settype", "neightMode");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            }
            // Passes the 0-based ledNumber without an offset, unlike the PIR and battery screens.
            case R.id.set_flash_power: {
                Intent intent = new Intent(requireActivity(), SystemCameraNightModeSettingActivity.class);
                Bundle bundle = new Bundle();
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
            }
            // Passes the 1-based video size unchanged as the index.
            case R.id.set_video_size: {
                Intent intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putIntArray("setting", mVideoSizeString);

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
            }
            // The list is the same as mPIRSensitivityString; the stored value is 0-based, so it is
            // passed plus one (sensitivity 0 opens at index 1).
            case R.id.set_pir_sensitivity: {
                Intent intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();

                int[] setting = {
                        R.string.pir_sensitivity0,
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
                bundle.putIntArray("setting", setting);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getPirsensitivity() + 1);
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "pirsentivity");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            }
            // The remote-control options are a fixed list of nine string resources; the current
            // option is found by matching the resource id that StringUtils returns.
            case R.id.set_remote_control: {
                Intent intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();

                int[] setting = {
                        R.string.cameras_cameraset_delayreal,
                        R.string.cameras_cameraset_delay05,
                        R.string.cameras_cameraset_delay1,
                        R.string.cameras_cameraset_delay2,
                        R.string.cameras_cameraset_delay3,
                        R.string.cameras_cameraset_delay4,
                        R.string.cameras_cameraset_delay6,
                        R.string.cameras_cameraset_delay12,
                        R.string.cameras_cameraset_delay24
                };
                bundle.putIntArray("setting", setting);
                // A missing daily-report value is replaced by "2400" before the lookup, so
                // StringUtils always receives a non-null value here.
                int value = StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue() == null ? "2400" : deviceConfig.getDailyreportvalue());

                int index = 0;
                // Searches all nine options for the matching resource id; if none matches, index
                // stays 0 and the screen opens on the first option.
                for (int i = 0; i < 9; i++) {
                    if (setting[i] == value) {
                        index = i;
                        break;
                    }
                }
                // Converts the 0-based position to the 1-based index the screen receives; a match
                // at position 2 is sent as 3.
                bundle.putInt("index", index + 1);
                bundle.putInt("id", devId);
                bundle.putString("settype", "dailyreportFlag");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            }
            // The multishot options are plain numbers 1 to 5, not resource ids.
            case R.id.set_multi_shot: {
                Intent intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();

                int[] setting = {
                        1,
                        2,
                        3,
                        4,
                        5
                };
                bundle.putIntArray("setting", setting);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    // The load step clamped multishot to at least 1, so this 1-based index is
                    // never 0 after a successful load.
                    bundle.putInt("index", deviceConfig.getMultishot());
                }

                bundle.putInt("id", devId);
                bundle.putString("settype", "multishot");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            }
            // Working timer 1 passes its flag as the index plus a start and end time; "00:00" is
            // used for both whenever no range can be read.
            case R.id.set_working_timer1: {

                Intent intent = new Intent(requireActivity(), SystemCameraTimeWorkingSettingActivity.class);
                Bundle bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getTimerflag());
                }
                if (deviceConfig.getTimerflag() == 0) {
                    bundle.putString("startTime", "00:00");
                    bundle.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag() == 1) {

                    // Reads the range from the displayed text rather than from deviceConfig, so it
                    // relies on the formatting done at load; "08:00-17:00" gives start "08:00" and
                    // end "17:00".
                    String timeValue = mWorkingTimer1Start.getText().toString().trim();
                    if (timeValue.contains("-")) {
                        // Only the first two parts of the split are used.
                        String[] temp = timeValue.split("-");
                        bundle.putString("startTime", temp[0]);
                        bundle.putString("endTime", temp[1]);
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
            }
            // Same as timer 1, for the second timer's flag and displayed range.
            case R.id.set_working_timer2: {
                Intent intent = new Intent(requireActivity(), SystemCameraTimeWorkingSettingActivity.class);
                Bundle bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getTimerflag2());
                }
                if (deviceConfig.getTimerflag2() == 0) {
                    bundle.putString("startTime", "00:00");
                    bundle.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag2() == 1) {
                    String timeValue = mWorkingTimer2Start.getText().toString().trim();
                    if (timeValue.contains("-")) {
                        String[] temp = timeValue.split("-");
                        bundle.putString("startTime", temp[0]);
                        bundle.putString("endTime", temp[1]);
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
            }
            // The delay screen receives the flag as index and the current time as "value",
            // defaulting to "00:00:00" when the delay is off or the flag is unknown.
            case R.id.set_video_delay: {
                Intent intent = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                Bundle bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getDelayflag());
                }
                if (deviceConfig.getDelayflag() == 0) {
                    bundle.putString("value", "00:00:00");
                } else if (deviceConfig.getDelayflag() == 1) {
                    // Passes the displayed text, for example "00:15:30" as formatted at load.
                    bundle.putString("value", mDelayValue.getText().toString());
                } else {
                    bundle.putString("value", "00:00:00");
                }
                bundle.putInt("id", devId);

                bundle.putString("settype", "delayFlag");
                // The same activity serves delay, time lapse and max number, so the title and
                // resouceId tell it which setting it is editing.
                String title = mContext.getResources().getString(R.string.cameras_cameraset_delay);
                bundle.putString("title", title);
                bundle.putInt("resouceId", R.id.set_video_delay);
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            }
            // Same pattern as the delay row, using the time-lapse flag and displayed value.
            case R.id.set_time_lapse_delay: {
                Intent intent = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                Bundle bundle = new Bundle();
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
                String title = mContext.getResources().getString(R.string.cameras_cameraset_timelapse);
                bundle.putString("title", title);
                bundle.putInt("resouceId", R.id.set_time_lapse_delay);
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            }
            // The max-number screen gets the raw maximum as both index and value, so a maximum of
            // 0 is sent as "0" even though the row shows the no-limit text.
            case R.id.set_max_num: {
                Intent intent = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                Bundle bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getMaxnum());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "maxnum");
                bundle.putString("value", deviceConfig.getMaxnum() + "");
                String title = mContext.getResources().getString(R.string.cameras_cameraset_maxnum);
                bundle.putString("title", title);
                bundle.putInt("resouceId", R.id.set_max_num);
                bundle.putString("setTable", "other");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            }
            // Passes the raw dateStyle as the index, without the adjustment used for the displayed
            // label.
            case R.id.dataStyle: {
                Intent intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();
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
            }

            // The 0-based battery type is passed plus one; a type of 0 opens at index 1.
            case R.id.dataBatteryType: {

                Intent intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putIntArray("setting", mDataBatteryTypeString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getBatteryType() + 1);
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "batteryType");
                bundle.putString("setTable", "other");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            }
            // Sends the phone's current local date and time to the device; the newSetTime branch
            // of getbackresult handles the reply.
            case R.id.rl_sync_time: {
                // DateUtil formats the current time as a full date-time string for the request.
                String syncTime = DateUtil.dateToStrLong(new Date());
                commonLoaddingDialog.showDailog();
                // Takes the device id from the singleton at click time rather than from devId.
                deviceHttpService.setDeviceTime(syncTime, CameraManageCurrentCameraMsg.getInstance().getDevId());
            }
        }
    }

    /**
     * Settings activities report a completed change with RESULT_OK; this fragment then only shows
     * the success toast and reloads, without sending any update of its own.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and cancelled or failed results, are ignored, so the rows keep
        // their last loaded values.
        if (requestCode == Camera_Reslult && resultCode == RESULT_OK) {
            toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
            getDeviceConfigAndMobile();
        }
    }

    /**
     * Stops any pending toast through the helper so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }


    /**
     * Asks the device to start a firmware update through a one-off service; its inline callback
     * handles the reply and hides the loading dialog.
     */
    private void setSwOtaUpgrade() {


        // Like sdFormat and resetDevice, this reply never reaches getbackresult, so the shared
        // service's routing is not involved.
        DeviceHttpService deviceHttpService1 = new DeviceHttpService((whattype, jsonresult, acttype) -> {


            commonLoaddingDialog.hideDailog();

            if (whattype == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonresult);
                    String status = jsonObject.getString("statu");
                    if ("0".equals(status)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {

                        // The error code is kept because two particular codes get a dialog instead
                        // of a toast.
                        int code = jsonObject.getInt("errCode");
                        String msg = ErrorMsg.getErrorMsg(code, jsonObject.getString("msg"));
                        // When the server reports either of these two error codes, its message is
                        // shown in the tip dialog; every other error uses a toast.
                        if (code == ErrorMsg.ERROR_CAMERA_SOFTWARE_LATEST_VERSION || code == ErrorMsg.ERROR_CAMERA_HAS_BEEN_UPDATED) {
                            // The dialog only displays the message; its callback returns null and
                            // starts no further request.
                            CameraSettingTipDialog.Companion.show(requireActivity(), getString(R.string.factory_firmware_update_title),
                                    msg, getString(R.string.public_cancel), "", () -> null);
                        } else {
                            if (msg != null && !"".equals(msg)) {
                                toastUtil.showToast(mContext, msg);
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

        // The loading dialog shown by the confirmation callback stays up until the inline callback
        // above receives the reply.
        deviceHttpService1.setSwOtaUpgrade(devId);


    }


}
