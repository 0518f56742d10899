/*
 * Displays and edits the settings of one trail camera: on view creation it requests the device
 * configuration for the current device id and fills each row's value text from it, mapping the
 * numeric codes in DeviceConfig to string resources. Tapping a row either opens a picker activity
 * with a bundle describing the setting, sends a change directly (SD cycling, time sync), or, after
 * a confirmation dialog, runs SD format, factory reset or firmware update through a separate
 * DeviceHttpService that has its own callback. Responses from the shared service arrive in
 * getbackresult, which dispatches on the interface path, and a successful set or picker result
 * triggers a fresh fetch so the rows reflect what the device now holds. The deviceConfig field is
 * the state shared by all of this; onClick refuses to act until it has been loaded. setItem
 * records which direct change is in flight so a failed request can roll the toggle back.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.app.Activity;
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

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Serves as click listener for every row and button and as the HttpCallBack of deviceHttpService;
 * the format, reset and firmware requests use anonymous callbacks instead, so their responses
 * never reach getbackresult.
 */
public class CameraSettingT200Fragment extends Fragment implements View.OnClickListener, HttpCallBack {
    private final String TAG = "CameraSettingT200Fragment";
    private Context mContext;

    /**
     * Text shown when maxnum is zero or negative; resolved once in onCreateView because it needs a
     * Context.
     */
    private String no_limit;
    private RelativeLayout mCameraVideo, mFlashPower, mImageSize, mDelay, mTimeLapse, mMaxNum, mBatteryType, mDataStyle, mWorkingTime1, mWorkingTime2,
            mMultiShot, mNightMode, mPIRSensitivity;
    private TextView mFlashPowerValue, mCameraVideoValue, mImageSizeValue, mTimeLapseValue,
            mMaxNumValue, mWorkingTimer1Start, mWorkingTimer2Start, mRemoteControlValue,
            mDataBatteryTypeValue, mDataStyleValue, mSyncTimeValue, mDelayValue, mMultiShotValue, mNightModeValue, mPIRSensitivityValue;
    private LinearLayout mRemoteControl, mSyncTime;
    private ToggleButton mSDCycleOn;
    private AlertDialog settingDialog;

    /**
     * Indexed with video - 1, so video codes 1 to 3 map to positions 0 to 2; for example a video
     * code of 2 shows the cvideo string.
     */
    private final int[] mCameraVideoString = {R.string.cameras_cameraset_cphoto, R.string.cameras_cameraset_cvideo, R.string.cameras_cameraset_cpv};

    /**
     * Indexed with image - 1, so image codes 1 to 5 cover the five entries.
     */
    private final int[] mImageSizeString = {R.string.cameras_cameraset_c24, R.string.cameras_cameraset_c12, R.string.cameras_cameraset_c8, R.string.cameras_cameraset_c5, R.string.cameras_cameraset_c3};
    /**
     * PIR sensitivity codes are used directly as indexes, 0 to 9, while the picker receives the
     * code plus one.
     */
    private final int[] mPIRSensitivityString = {R.string.pir_sensitivity0, R.string.pir_sensitivity1, R.string.pir_sensitivity2, R.string.pir_sensitivity3, R.string.pir_sensitivity4,
            R.string.pir_sensitivity5, R.string.pir_sensitivity6, R.string.pir_sensitivity7, R.string.pir_sensitivity8, R.string.pir_sensitivity9};
    /**
     * ledNumber is used directly as the index, so only codes 0 and 1 have an entry.
     */
    private final int[] mFlashPowerString = {R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_clow};
    /**
     * Looked up with dateStyle 0 or 1 mapped to position 0 and dateStyle 2 mapped to position 1,
     * so a dateStyle of 2 computes 2 - 1 = 1 and shows day_month_year.
     */
    private final int[] mDataStyleString = {R.string.month_day_year, R.string.day_month_year};
    /**
     * batteryType codes 0 to 2 index this array directly; the picker receives the code plus one.
     */
    private final int[] mDataBatteryTypeString = {R.string.t100_alkaline, R.string.t100_ni, R.string.t100_lithium};
    /**
     * Camera_Reslult is the request code passed to every picker activity and checked in
     * onActivityResult; SD_CYCLE is a marker stored in setItem, not a request code.
     */
    private final int 
            Camera_Reslult = 1, SD_CYCLE = 2;
    /**
     * Has a single entry, and the video size row shows it whatever videosize the device reports.
     */
    private final int[] mVideoSizeString = {R.string.cameras_cameraset_c1080};
    private LinearLayout mVideoSize;
    private TextView mVideoSizeValue;
    /**
     * Single entry that the night mode row shows whatever the configuration holds.
     */
    private final int[] mNightModeString = {R.string.cameras_cameraset_cmin};
    private CommonLoaddingDialog commonLoaddingDialog;
    private DeviceHttpService deviceHttpService;
    /**
     * Read once from the CameraManageCurrentCameraMsg singleton when the view is created; every
     * request here uses it except time sync, which reads the singleton again.
     */
    private int devId;
    /**
     * In the shown code it is only ever set to SD_CYCLE and is never reset, so once the toggle has
     * been used, any later failed setDeviceConfig response re-syncs the toggle from deviceConfig.
     */
    private int setItem;
    /**
     * Null until the first fetch parses successfully, then replaced on each reload; getbackresult
     * also raises videolength and multishot to their minimums in this in-memory copy.
     */
    private DeviceConfig deviceConfig;

    private ToastUtil toastUtil;

    /**
     * Helpers must exist before initView and the fetch run, since the fetch shows
     * commonLoaddingDialog and the response handler uses toastUtil; deviceHttpService is built
     * with this fragment as callback so its responses arrive in getbackresult.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root does not take layout parameters from container
        // and is not attached here; the fragment framework attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_camera_setting_t200, null);
        mContext = getActivity();

        // Needs mContext, so it has to run after mContext is taken from the host activity above.
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        devId = CameraManageCurrentCameraMsg.getInstance().getDevId();

        initView(view);
        initDailog();
        getDeviceConfigAndMobile();
        return view;
    }

    /**
     * Binds every row and value view and registers this fragment as the single click handler, so
     * all taps are routed through the switch in onClick.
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
        mSDCycleOn.setOnClickListener(this);
        mWorkingTime2.setOnClickListener(this);
        mDataStyle.setOnClickListener(this);
        mRemoteControl.setOnClickListener(this);
        mBatteryType.setOnClickListener(this);
        mVideoSize.setOnClickListener(this);
        mFlashPower.setOnClickListener(this);
        mSyncTime.setOnClickListener(this);
        // The three action buttons are not kept in fields; they are only needed to register the
        // click listener.
        view.findViewById(R.id.btnSdFormat).setOnClickListener(this);
        view.findViewById(R.id.btnFactoryReset).setOnClickListener(this);
        view.findViewById(R.id.btnFirmwareUpdate).setOnClickListener(this);
        mNightMode.setOnClickListener(this);
        // The SD cycle toggle is disabled when there is no network at view creation, and nothing
        // shown here enables it again later.
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            mSDCycleOn.setEnabled(false);
        }
    }

    /**
     * Builds settingDialog once, guarded by the null check so repeated calls reuse the same
     * instance.
     */
    private void initDailog() {
        if (settingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);//创建对话框
            // With cancelling disabled, back presses and outside touches do not close the dialog;
            // only the close button's listener dismisses it.
            builder.setCancelable(false);
            LayoutInflater layoutInflater = LayoutInflater.from(requireActivity());
            View layout = layoutInflater.inflate(R.layout.activity_system_camera_setting_dialog, null);
            builder.setView(layout);
            builder.setNegativeButton(R.string.public_close, (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            settingDialog = builder.create();
        }
    }

    /**
     * Fetches the configuration; the network check comes first so that when offline no loading
     * dialog is opened that would never be hidden.
     */
    private void getDeviceConfigAndMobile() {
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            if (toastUtil != null) {
                toastUtil.showToast(requireActivity(), R.string.public_nosignl);
            }
            return;
        }

        // Shown here and hidden at the top of the getDeviceConfigAndMobile branch of
        // getbackresult, which runs for success, server error and transport failure alike.
        commonLoaddingDialog.showDailog();
        deviceHttpService.getDeviceConfigAndMobile(devId);

    }

    /**
     * Receives responses for three interfaces, matched by path in three separate ifs;
     * responeResult 0 means the request completed, and then a "statu" of "0" in the body means the
     * server accepted it, while any other statu carries errCode and msg that ErrorMsg turns into a
     * user message.
     */
    @Override
    public void getbackresult(int responeResult, String str, String interFace) {
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(interFace)) {
            // Hidden before anything else so the spinner closes whichever way the response is
            // handled below.
            commonLoaddingDialog.hideDailog();
            if (responeResult == 0) {
                Gson gson = new Gson();
                // A TypeToken gives Gson the DeviceConfig target type for fromJson.
                Type type = new TypeToken<DeviceConfig>() {
                }.getType();
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    if ("0".equals(jsonObject.getString("statu"))) {
                        String content = jsonObject.getString("content");

                        // An empty content string returns before touching any view, so the
                        // previous deviceConfig and row texts stay as they were.
                        if (content == null || "".equals(content)) {
                            return;
                        }
                        Log.e(TAG, content);
                        deviceConfig = gson.fromJson(content, type);
                        if (deviceConfig != null) {
                            // A video code outside 1 to 3 or an image code outside 1 to 5 throws
                            // ArrayIndexOutOfBoundsException, which the catch at the end of this
                            // branch absorbs, leaving the rows after the failing one unchanged.
                            mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);
                            mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);
                            mVideoSizeValue.setText(mVideoSizeString[0]);

                            int pirsensitivity = deviceConfig.getPirsensitivity();
                            // Codes 0 to 9 are valid here; the same value plus one is what the PIR
                            // picker later receives as its index.
                            mPIRSensitivityValue.setText(mPIRSensitivityString[pirsensitivity]);

                            // The ternary keeps dateStyle 0 from producing index -1: codes 0 and 1
                            // both resolve to month_day_year, and 2 resolves to day_month_year.
                            mDataStyleValue.setText(mDataStyleString[deviceConfig.getDateStyle() == 0 ? 0 : deviceConfig.getDateStyle() - 1]);
                            mDataBatteryTypeValue.setText(mDataBatteryTypeString[deviceConfig.getBatteryType()]);
                            // StringUtils returns a string resource id for the flag and value
                            // pair; onClick compares that same id against its option list to find
                            // the picker index.
                            mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));

                            String synchTime = deviceConfig.getSynchTime();

                            // The DateUtil formatter for the sync time is chosen by dateStyle 0, 1
                            // or 2; any other code falls through all cases and leaves the
                            // previously shown text.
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

                            mNightModeValue.setText(mNightModeString[0]);
                            mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);

                            // These minimums only change the in-memory copy; multishot is shown
                            // right after and is later passed as the multi-shot picker index, so
                            // it never goes below 1 there.
                            if (deviceConfig.getVideolength() < 5) {
                                deviceConfig.setVideolength(5);
                            }
                            if (deviceConfig.getMultishot() < 1) {
                                deviceConfig.setMultishot(1);
                            }
                            mMultiShotValue.setText("" + deviceConfig.getMultishot());

                            // timer values without ':' are "HHmm?HHmm" and get shown as "HH:mm?HH:mm"
                            if (deviceConfig.getTimerflag() == 0) {
                                mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                            } else if (deviceConfig.getTimerflag() == 1) {
                                String timervalue = deviceConfig.getTimervalue();
                                // A null value or one shorter than 9 characters leaves whatever
                                // the row showed before, and the later split in onClick falls back
                                // to 00:00 if no "-" is present.
                                if (timervalue == null || timervalue.length() < 9) {
                                } else {
                                    if (timervalue.contains(":")) {
                                        mWorkingTimer1Start.setText(timervalue);
                                    } else {
                                        String start = timervalue.substring(0, 2) + ":" + timervalue.substring(2, 4);
                                        String start2 = timervalue.substring(5, 7) + ":" + timervalue.substring(7);
                                        String start1 = timervalue.charAt(4) + "";
                                        mWorkingTimer1Start.setText(start + start1 + start2);
                                    }
                                }
                            }
                            // Same handling as the first timer, using timerflag2 and timervalue2
                            // for the second row.
                            if (deviceConfig.getTimerflag2() == 0) {
                                mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                            } else if (deviceConfig.getTimerflag2() == 1) {
                                String timervalue2 = deviceConfig.getTimervalue2();
                                if (timervalue2 == null || timervalue2.length() < 9) {
                                } else {
                                    if (timervalue2.contains(":")) {
                                        mWorkingTimer2Start.setText(timervalue2);
                                    } else {
                                        String start = timervalue2.substring(0, 2) + ":" + timervalue2.substring(2, 4);
                                        String start2 = timervalue2.substring(5, 7) + ":" + timervalue2.substring(7);
                                        String start1 = timervalue2.charAt(4) + "";
                                        mWorkingTimer2Start.setText(start + start1 + start2);
                                    }
                                }
                            }

                            // Flag 0 shows off; with flag 1 a six-character raw value such as
                            // "000130" is split into "00", "01" and the rest, producing
                            // "00:01:30"; values already containing ':' are shown as they are, and
                            // shorter values leave the row unchanged.
                            switch (deviceConfig.getDelayflag()) {
                                case 0:
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                    break;
                                case 1:
                                    String delayvalue = deviceConfig.getDelayvalue();

                                    if (delayvalue == null || delayvalue.length() < 6) {
                                    } else {
                                        if (delayvalue.contains(":")) {
                                            mDelayValue.setText(delayvalue);
                                        } else {
                                            String start1 = delayvalue.substring(0, 2) + ":";
                                            String start2 = delayvalue.substring(2, 4) + ":";
                                            String start3 = delayvalue.substring(4);
                                            mDelayValue.setText(start1 + start2 + start3);
                                        }
                                    }
                                    break;
                            }
                            // Same formatting as the delay: a raw time-lapse value like "001500"
                            // becomes "00:15:00", a value with ':' is shown unchanged, and null or
                            // short values leave the row as it was.
                            if (deviceConfig.getTimelapseflag() == 0) {
                                mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                            } else if (deviceConfig.getTimelapseflag() == 1) {
                                String timelapsevalue = deviceConfig.getTimelapsevalue();

                                if (timelapsevalue == null || timelapsevalue.length() < 6) {
                                } else {
                                    if (timelapsevalue.contains(":")) {
                                        mTimeLapseValue.setText(timelapsevalue);
                                    } else {
                                        String timeStart1 = timelapsevalue.substring(0, 2) + ":";
                                        String timeStart2 = timelapsevalue.substring(2, 4) + ":";
                                        String timeStart3 = timelapsevalue.substring(4);
                                        mTimeLapseValue.setText(timeStart1 + timeStart2 + timeStart3);
                                    }
                                }
                            }
                            //-1 无限制
                            int maxnum = deviceConfig.getMaxnum();
                            // Zero and negative values both display no_limit, and any positive
                            // count is shown as a number, so every int lands in one of the two
                            // branches.
                            if (maxnum <= 0) {
                                mMaxNumValue.setText(no_limit);
                            } else if (maxnum >= 1) {
                                mMaxNumValue.setText("" + maxnum);
                            }
                            if (deviceConfig.getSmsctrl() == 0) {
                            } else if (deviceConfig.getSmsctrl() == 1) {
                            }
                            // Only codes 0 and 1 change the toggle; any other value leaves its
                            // checked state as it was.
                            if (deviceConfig.getSdcycle() == 0) {
                                mSDCycleOn.setChecked(false);
                            } else if (deviceConfig.getSdcycle() == 1) {
                                mSDCycleOn.setChecked(true);
                            }
                        }
                    } else {
                        // getInt and getString throw JSONException when errCode or msg is missing,
                        // which the catch below absorbs, so no toast appears in that case.
                        int errorCode = jsonObject.getInt("errCode");
                        String msg = jsonObject.getString("msg");
                        String errorMsg = ErrorMsg.getErrorMsg(errorCode, msg);
                        if (errorMsg != null && !"".equals(errorMsg)) {
                            toastUtil.showToast(mContext, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    // Any parsing or indexing failure ends here; rows already updated before the
                    // failure keep their new text.
                    e.printStackTrace();
                }
            } else {
                // A non-zero responeResult is reported to the user as a request timeout.
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }

        }
        // Only the SD cycle toggle calls setDeviceConfig here, and the ToggleButton has already
        // flipped itself when tapped, so on success the config is reloaded and on server error,
        // exception or transport failure reSetItemValue puts the toggle back to the last loaded
        // state.
        if ("DeviceConsumer/device/setDeviceConfig".equals(interFace)) {
            commonLoaddingDialog.hideDailog();
            if (responeResult == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                    } else {
                        reSetItemValue();
                        int errorCode = jsonObject.getInt("errCode");
                        String msg = jsonObject.getString("msg");
                        String errorMsg = ErrorMsg.getErrorMsg(errorCode, msg);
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
        // Response to the time sync; success reloads the configuration so the new synch time is
        // displayed, while a non-zero responeResult only closes the spinner without a message.
        if ("DeviceConsumer/device/newSetTime".equals(interFace)) {
            commonLoaddingDialog.hideDailog();
            if (responeResult == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.public_success);
                        getDeviceConfigAndMobile();
                    } else {
                        int errorCode = jsonObject.getInt("errCode");
                        String msg = jsonObject.getString("msg");
                        String errorMsg = ErrorMsg.getErrorMsg(errorCode, msg);
                        // Unlike the other branches, the message is passed to showToast without
                        // checking for null or empty.
                        toastUtil.showToast(mContext, errorMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }


    /**
     * Restores the SD toggle from the last loaded deviceConfig; deviceConfig is non-null by then
     * because onClick returns early before any request when it is null.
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
     * Uses its own DeviceHttpService with an anonymous callback, so the response is handled here
     * instead of in getbackresult; the caller shows the loading dialog first and this callback
     * hides it.
     */
    private void sdFormat() {
        DeviceHttpService mDeviceHttpService = new DeviceHttpService(new HttpCallBack() {
            @Override
            public void getbackresult(int responeResult, String str, String interFace) {
                commonLoaddingDialog.hideDailog();
                if (responeResult == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        if ("0".equals(jsonObject.getString("statu"))) {
                            // A successful format shows the cameras_cameraset_remindbottom message
                            // rather than reloading the configuration.
                            toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                        } else {
                            int errorCode = jsonObject.getInt("errCode");
                            String msg = jsonObject.getString("msg");
                            String errorMsg = ErrorMsg.getErrorMsg(errorCode, msg);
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
            }
        }, mContext);
        mDeviceHttpService.formatSdCard(devId);
    }

    /**
     * Same pattern as sdFormat: a one-off service with its own callback, a spinner opened by the
     * caller and closed here, and the same success message.
     */
    private void resetDevice() {
        DeviceHttpService mDeviceHttpService = new DeviceHttpService(new HttpCallBack() {
            @Override
            public void getbackresult(int responeResult, String str, String interFace) {
                commonLoaddingDialog.hideDailog();
                if (responeResult == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        if ("0".equals(jsonObject.getString("statu"))) {
                            toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                        } else {
                            int errorCode = jsonObject.getInt("errCode");
                            String msg = jsonObject.getString("msg");
                            String errorMsg = ErrorMsg.getErrorMsg(errorCode, msg);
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
            }
        }, mContext);
        // Sends the reset for the device id captured when the view was created.
        mDeviceHttpService.resetDevice(devId);
    }

    /**
     * Both guards run before the switch, so every case below may read deviceConfig without a null
     * check; picker cases pass a bundle with the option resource array under "setting", the
     * current choice under "index", the device id, the setting name under "settype" and its group
     * ("config", "model" or "other") under "setTable".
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
            case R.id.set_camera:
                Intent intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putIntArray("setting", mCameraVideoString);
                // Video codes start at 1, so the raw code serves as the index without adjustment.
                bundle.putInt("index", deviceConfig.getVideo());
                bundle.putInt("videoSize", deviceConfig.getVideosize());
                bundle.putInt("id", devId);
                bundle.putString("settype", "video");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);

                break;
            case R.id.set_image_size:
                Intent intent2 = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle2 = new Bundle();
                // The image size picker is offered a single option with index 1, regardless of the
                // device's current image code.
                bundle2.putIntArray("setting", new int[]{R.string.cameras_cameraset_c5});
                bundle2.putInt("index", 1);
                bundle2.putInt("id", devId);
                bundle2.putString("settype", "image");
                bundle2.putString("setTable", "config");
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, Camera_Reslult);
                break;
            // Opens the picker for video size with the single-entry mVideoSizeString list and
            // settype "videosize".
            case R.id.set_video_size:
                Intent intent10 = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle10 = new Bundle();
                bundle10.putIntArray("setting", mVideoSizeString);

                if (deviceConfig == null) {
                    bundle10.putInt("index", 1);
                } else if (deviceConfig.getVideosize() == 1) {
                    bundle10.putInt("index", 2);
                } else if (deviceConfig.getVideosize() == 2) {
                    bundle10.putInt("index", 1);
                } else {
                    bundle10.putInt("index", 3);
                }
                bundle10.putInt("index", 1);
                bundle10.putInt("id", devId);
                bundle10.putString("settype", "videosize");
                bundle10.putString("setTable", "config");
                intent10.putExtras(bundle10);
                startActivityForResult(intent10, Camera_Reslult);
                break;
            case R.id.set_pir_sensitivity:
                Intent intent3 = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putIntArray("setting", new int[]{R.string.pir_sensitivity0, R.string.pir_sensitivity1, R.string.pir_sensitivity2, R.string.pir_sensitivity3, R.string.pir_sensitivity4, R.string.pir_sensitivity5, R.string.pir_sensitivity6, R.string.pir_sensitivity7, R.string.pir_sensitivity8, R.string.pir_sensitivity9});
                if (deviceConfig == null) {
                    bundle3.putInt("index", 1);
                } else {
                    // Adding one turns the 0-based sensitivity code into the picker index, so code
                    // 0 becomes index 1 and code 9 becomes index 10.
                    bundle3.putInt("index", deviceConfig.getPirsensitivity() + 1);
                }

                bundle3.putInt("id", devId);
                bundle3.putString("settype", "pirsentivity");
                bundle3.putString("setTable", "model");
                intent3.putExtras(bundle3);
                startActivityForResult(intent3, Camera_Reslult);
                break;
            case R.id.set_night_mode:
                Intent intent4 = new Intent(requireActivity(), SystemCameraNightModeSettingActivity.class);
                Bundle bundle4 = new Bundle();
                bundle4.putIntArray("setting", mNightModeString);
                // Night mode always opens at index 0 on the one-entry mNightModeString list.
                bundle4.putInt("index", 0);
                bundle4.putInt("id", devId);
                bundle4.putString("settype", "neightMode");
                bundle4.putString("setTable", "model");
                intent4.putExtras(bundle4);
                startActivityForResult(intent4, Camera_Reslult);
                break;
            case R.id.set_flash_power:
                Intent intent7 = new Intent(requireActivity(), SystemCameraNightModeSettingActivity.class);
                Bundle bundle7 = new Bundle();
                bundle7.putIntArray("setting", mFlashPowerString);

                if (deviceConfig == null) {
                    bundle7.putInt("index", 0);
                } else {
                    // The raw ledNumber is passed as the index without the plus one used for PIR
                    // sensitivity and battery type.
                    bundle7.putInt("index", deviceConfig.getLedNumber());
                }
                bundle7.putInt("id", devId);
                bundle7.putString("settype", "ledNumber");
                bundle7.putString("setTable", "model");
                intent7.putExtras(bundle7);
                startActivityForResult(intent7, Camera_Reslult);
                break;
            case R.id.dataBatteryType:
                Intent intent16 = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle16 = new Bundle();
                bundle16.putIntArray("setting", mDataBatteryTypeString);
                if (deviceConfig == null) {
                    bundle16.putInt("index", 0);
                } else {
                    // batteryType 0 to 2 is shifted by one, giving indexes 1 to 3.
                    bundle16.putInt("index", deviceConfig.getBatteryType() + 1);
                }
                bundle16.putInt("id", devId);
                bundle16.putString("settype", "batteryType");
                bundle16.putString("setTable", "other");
                intent16.putExtras(bundle16);
                startActivityForResult(intent16, Camera_Reslult);
                break;
            case R.id.dataStyle:
                Intent intent15 = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle15 = new Bundle();
                bundle15.putIntArray("setting", mDataStyleString);
                if (deviceConfig == null) {
                    bundle15.putInt("index", 1);
                } else {
                    // The raw dateStyle code is passed as the index.
                    bundle15.putInt("index", deviceConfig.getDateStyle());
                }
                bundle15.putInt("id", devId);
                bundle15.putString("settype", "dateStyle");
                bundle15.putString("setTable", "other");
                intent15.putExtras(bundle15);
                startActivityForResult(intent15, Camera_Reslult);
                break;
            case R.id.set_video_delay:
                Intent intent11 = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                Bundle bundle11 = new Bundle();
                if (deviceConfig == null) {
                    bundle11.putInt("index", 0);
                } else {
                    // The flag is the index, and the value is the text getbackresult formatted
                    // into mDelayValue (for example "00:01:30") when the flag is 1, otherwise
                    // "00:00:00"; resouceId lets the editor know which row opened it.
                    bundle11.putInt("index", deviceConfig.getDelayflag());
                }
                if (deviceConfig.getDelayflag() == 0) {
                    bundle11.putString("value", "00:00:00");
                } else if (deviceConfig.getDelayflag() == 1) {
                    bundle11.putString("value", mDelayValue.getText().toString());
                } else {
                    bundle11.putString("value", "00:00:00");
                }
                bundle11.putInt("id", devId);
                bundle11.putString("settype", "delayFlag");
                bundle11.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_delay));
                bundle11.putInt("resouceId", R.id.set_video_delay);
                bundle11.putString("setTable", "model");
                intent11.putExtras(bundle11);
                startActivityForResult(intent11, Camera_Reslult);
                break;
            case R.id.set_time_lapse_delay:
                Intent intent12 = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                Bundle bundle12 = new Bundle();
                if (deviceConfig == null) {
                    bundle12.putInt("index", 0);
                } else {
                    // Mirrors the delay case with the time-lapse flag, and the formatted
                    // mTimeLapseValue text as the starting value when the flag is 1.
                    bundle12.putInt("index", deviceConfig.getTimelapseflag());
                }

                if (deviceConfig.getTimelapseflag() == 0) {
                    bundle12.putString("value", "00:00:00");
                } else if (deviceConfig.getTimelapseflag() == 1) {
                    bundle12.putString("value", mTimeLapseValue.getText().toString());
                } else {
                    bundle12.putString("value", "00:00:00");
                }
                bundle12.putInt("id", devId);
                bundle12.putString("settype", "timelapseFlag");
                bundle12.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_timelapse));
                bundle12.putInt("resouceId", R.id.set_time_lapse_delay);
                bundle12.putString("setTable", "model");
                intent12.putExtras(bundle12);
                startActivityForResult(intent12, Camera_Reslult);
                break;
            case R.id.set_max_num:
                Intent intent13 = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                Bundle bundle13 = new Bundle();
                if (deviceConfig == null) {
                    bundle13.putInt("index", 0);
                } else {
                    // Both index and value carry the raw maxnum, so a stored -1 reaches the editor
                    // as index -1 and value "-1" even though the row shows no_limit.
                    bundle13.putInt("index", deviceConfig.getMaxnum());
                }
                bundle13.putInt("id", devId);
                bundle13.putString("settype", "maxnum");
                bundle13.putString("value", deviceConfig.getMaxnum() + "");
                bundle13.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                bundle13.putInt("resouceId", R.id.set_max_num);
                bundle13.putString("setTable", "other");
                intent13.putExtras(bundle13);
                startActivityForResult(intent13, Camera_Reslult);
                break;
            case R.id.set_multi_shot:
                //图片的个数
                Intent intent6 = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle6 = new Bundle();
                // The options are plain counts 1, 2 and 3 rather than resource ids, and multishot
                // was already raised to at least 1 when loaded, so the index lines up with a
                // count.
                bundle6.putIntArray("setting", new int[]{1, 2, 3});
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

            case R.id.set_remote_control:

                Intent intent14 = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle14 = new Bundle();
                // Nine interval strings; the loop bound of 9 matches this array's length.
                int[] ints = {R.string.cameras_cameraset_delayreal, R.string.cameras_cameraset_delay05, R.string.cameras_cameraset_delay1, R.string.cameras_cameraset_delay2, R.string.cameras_cameraset_delay3, R.string.cameras_cameraset_delay4,
                        R.string.cameras_cameraset_delay6, R.string.cameras_cameraset_delay12, R.string.cameras_cameraset_delay24};
                bundle14.putIntArray("setting", ints);

                // A null dailyreportvalue is replaced by "2400" before the lookup, whereas the row
                // text in getbackresult passed the raw value.
                int remoteControlString = StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue() == null ? "2400" : deviceConfig.getDailyreportvalue());
                int indext = 0;
                // Finds which option equals the resource id StringUtils returned; if none matches,
                // indext stays 0 and the picker opens at index 1, the first option.
                for (int i = 0; i < 9; i++) {
                    if (ints[i] == remoteControlString) {
                        indext = i;
                        break;
                    }
                }
                bundle14.putInt("index", indext + 1);
                bundle14.putInt("id", devId);
                bundle14.putString("settype", "dailyreportFlag");
                bundle14.putString("setTable", "model");
                intent14.putExtras(bundle14);
                startActivityForResult(intent14, Camera_Reslult);
                break;

            case R.id.set_working_timer1:

                Intent intent5 = new Intent(requireActivity(), SystemCameraTimeWorkingSettingActivity.class);
                Bundle bundle5 = new Bundle();
                if (deviceConfig == null) {
                    bundle5.putInt("index", 0);
                } else {
                    bundle5.putInt("index", deviceConfig.getTimerflag());
                }

                // When the timer is on, the displayed text such as "06:00-18:00" is split on "-"
                // into start "06:00" and end "18:00"; the off string or any text without "-" gives
                // "00:00" for both.
                if (deviceConfig.getTimerflag() == 0) {
                    bundle5.putString("startTime", "00:00");
                    bundle5.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag() == 1) {

                    String s = mWorkingTimer1Start.getText().toString().trim();
                    if (s.contains("-")) {
                        String[] split = s.split("-");
                        bundle5.putString("startTime", split[0]);
                        bundle5.putString("endTime", split[1]);
                    } else {
                        bundle5.putString("startTime", "00:00");
                        bundle5.putString("endTime", "00:00");
                    }
                } else {
                    bundle5.putString("startTime", "00:00");
                    bundle5.putString("endTime", "00:00");
                }
                bundle5.putInt("id", devId);
                bundle5.putString("settype", "timerFlag");
                bundle5.putString("setTable", "model");
                intent5.putExtras(bundle5);
                startActivityForResult(intent5, Camera_Reslult);
                break;
            //working time 2
            case R.id.set_working_timer2:
                // Same as the first working timer but reading timerflag2 and the second row's
                // text, sent with settype "timerFlag2".
                Intent intent9 = new Intent(requireActivity(), SystemCameraTimeWorkingSettingActivity.class);
                Bundle bundle9 = new Bundle();
                if (deviceConfig == null) {
                    bundle9.putInt("index", 0);
                } else {
                    bundle9.putInt("index", deviceConfig.getTimerflag2());
                }

                if (deviceConfig.getTimerflag2() == 0) {
                    bundle9.putString("startTime", "00:00");
                    bundle9.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag2() == 1) {

                    String s = mWorkingTimer2Start.getText().toString().trim();
                    if (s.contains("-")) {
                        String[] split = s.split("-");
                        bundle9.putString("startTime", split[0]);
                        bundle9.putString("endTime", split[1]);
                    } else {
                        bundle9.putString("startTime", "00:00");
                        bundle9.putString("endTime", "00:00");
                    }
                } else {
                    bundle9.putString("startTime", "00:00");
                    bundle9.putString("endTime", "00:00");
                }
                bundle9.putInt("id", devId);
                bundle9.putString("settype", "timerFlag2");
                bundle9.putString("setTable", "model");
                intent9.putExtras(bundle9);
                startActivityForResult(intent9, Camera_Reslult);

                break;
            case R.id.sd_cycle_on:
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                    }
                    return;
                }
                // Recorded before sending so that a failed response in getbackresult knows to
                // revert the toggle.
                setItem = SD_CYCLE;
                // The ToggleButton has already changed state when onClick runs, so isChecked is
                // the new state the user wants: checked sends "1", unchecked sends "0".
                if (mSDCycleOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "0", "other");
                }
                break;

            case R.id.btnSdFormat:
                // The callback handed to the tip dialog opens the spinner and then starts the
                // format, so sdFormat's handler has a dialog to hide; returning null satisfies the
                // Function0<Unit> signature.
                CameraSettingTipDialog.Companion.show(requireActivity(), getString(R.string.sdformat_title), getString(R.string.sdformat_content), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        commonLoaddingDialog.showDailog();
                        sdFormat();
                        return null;
                    }
                });
                break;
            case R.id.btnFactoryReset:
                // Same confirmation pattern as SD format, leading to resetDevice.
                CameraSettingTipDialog.Companion.show(requireActivity(), getString(R.string.factory_reset_title), getString(R.string.factory_reset_content), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        commonLoaddingDialog.showDailog();
                        resetDevice();
                        return null;
                    }
                });
                break;
            case R.id.btnFirmwareUpdate:
                // Uses the overload that also takes cancel and confirm button labels before
                // starting the firmware upgrade request.
                CameraSettingTipDialog.Companion.show(requireActivity(), getString(R.string.factory_firmware_update_title), getString(R.string.factory_firmware_update_content), getString(R.string.public_cancel), getString(R.string.public_confirm), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        commonLoaddingDialog.showDailog();
                        setSwOtaUpgrade();
                        return null;
                    }
                });

                break;
            case R.id.rl_sync_time:
                // The phone's current time, formatted by DateUtil.dateToStrLong, is sent as the
                // device time; the reply is handled by the newSetTime branch of getbackresult.
                String now = DateUtil.dateToStrLong(new Date());
                commonLoaddingDialog.showDailog();
                deviceHttpService.setDeviceTime(now, CameraManageCurrentCameraMsg.getInstance().getDevId() );

                break;
        }
    }

    /**
     * Every picker uses Camera_Reslult, and only RESULT_OK shows the success toast and reloads the
     * configuration; a cancelled picker leaves the screen as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Camera_Reslult:
                if (resultCode == Activity.RESULT_OK) {
                    toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                    getDeviceConfigAndMobile();
                }
                break;
        }

    }

    /**
     * Calls toastStop on the helper when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }

    /**
     * One-off firmware upgrade request with its own callback; besides the usual success toast and
     * error toast, two specific error codes get a dialog instead.
     */
    private void setSwOtaUpgrade() {
        DeviceHttpService mDeviceHttpService = new DeviceHttpService(new HttpCallBack() {
            @Override
            public void getbackresult(int responeResult, String str, String interFace) {
                commonLoaddingDialog.hideDailog();
                if (responeResult == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        if ("0".equals(jsonObject.getString("statu"))) {
                            toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                        } else {
                            int errorCode = jsonObject.getInt("errCode");
                            String msg = jsonObject.getString("msg");
                            String errorMsg = ErrorMsg.getErrorMsg(errorCode, msg);
                            // When the camera has already been updated or runs the latest
                            // software, the message appears in a dialog rather than a toast.
                            if (errorCode == ErrorMsg.ERROR_CAMERA_HAS_BEEN_UPDATED || errorCode == ErrorMsg.ERROR_CAMERA_SOFTWARE_LATEST_VERSION) {
                                // The confirm label is an empty string and the callback does
                                // nothing, so the dialog only serves to show errorMsg.
                                CameraSettingTipDialog.Companion.show(requireActivity(), getString(R.string.factory_firmware_update_title), errorMsg, getString(R.string.public_cancel), "", new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {

                                        return null;
                                    }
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
            }
        }, mContext);
        // Sent for the device id captured when the view was created; the spinner was opened by the
        // confirmation callback in onClick.
        mDeviceHttpService.setSwOtaUpgrade(devId);

    }
}
