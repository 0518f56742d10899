/*
 * Shows and edits the settings of one trail camera. At view creation it fetches the device config
 * over HTTP for the current device id. getbackresult parses the JSON reply into deviceConfig and
 * maps each numeric code onto its row, using resource-id arrays and string reformatting. Row
 * clicks open picker activities that receive the current value, the device id and a setting type.
 * An OK result from a picker, or a successful inline SD-cycle change sent through setDeviceConfig,
 * triggers a fresh fetch. SD format and factory reset run behind a confirmation dialog with their
 * own callbacks, and clicks are refused until a config has loaded.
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
import com.jalvotec.systemtrailcamera.activity.SystemCameraNightModeSettingActivity;
import com.jalvotec.systemtrailcamera.activity.SystemCameraTimeDelayActivity;
import com.jalvotec.systemtrailcamera.activity.SystemCameraTimeWorkingSettingActivity;
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog;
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
 * The fragment is its own click listener for every row and the HttpCallBack for the shared
 * deviceHttpService, so both the fetch reply and the setDeviceConfig reply arrive in
 * getbackresult, told apart only by their apiType path.
 */
public class CameraSettingT100Fragment extends Fragment implements View.OnClickListener, HttpCallBack {
    private String TAG = "CameraSettingT100Fragment";
    /**
     * Each of these arrays holds string resource ids ordered by the device's numeric codes;
     * getbackresult picks the shown row by code, and most of them are also handed to a picker, so
     * reordering entries changes both the display and the picker.
     */
    private int[] mCameraVideoString;
    private int[] mImageSizeString;
    private int[] mPIRSensitivityString;
    private int[] mFlashPowerString;
    private int[] mDataStyleString;
    private int[] mDataBatteryTypeString;
    /**
     * Request code shared by every picker launch; onActivityResult checks only this value, so all
     * picker results are handled identically.
     */
    private int Camera_Reslult = 1;
    private TextView mCameraVideoValue;
    private TextView mImageSizeValue;
    private TextView mPIRSensitivityValue;
    private TextView mFlashPowerValue;
    private TextView mWorkingTimer1Start;
    private TextView mWorkingTimer2Start;
    private TextView mDelayValue;
    private TextView mTimeLapseValue;
    private TextView mMaxNumValue;
    private TextView mRemoteControlValue;
    private ToggleButton mSDCycleOn;
    private RelativeLayout mCameraVideo;
    private RelativeLayout mImageSize;
    private RelativeLayout mPIRSensitivity;
    private RelativeLayout mMultiShot;
    private TextView mMultiShotValue;
    private RelativeLayout mFlashPower;
    private RelativeLayout mWorkingTime1;
    private RelativeLayout mWorkingTime2;
    private RelativeLayout mDelay;
    private RelativeLayout mTimeLapse;
    private RelativeLayout mMaxNum;
    private RelativeLayout mRemoteControl;
    private RelativeLayout mBatteryType;
    private RelativeLayout mDataStyle;
    private TextView mDataStyleValue;
    private TextView mDataBatteryTypeValue;
    private int devId;
    /**
     * Marker stored in setItem just before the SD-cycle toggle is sent, letting reSetItemValue
     * know it must restore the toggle if that request fails.
     */
    private int SD_CYCLE = 2;
    /**
     * Records which inline setting awaits a setDeviceConfig reply; only the SD-cycle click assigns
     * it, and it keeps that value after the reply.
     */
    private int setItem;
    private String no_limit;
    /**
     * Last config parsed from a successful fetch; null until then, and onClick refuses every click
     * while it is null. The SD-cycle branch never writes to it, so reSetItemValue can restore the
     * toggle from it and only a refetch replaces it.
     */
    private DeviceConfig deviceConfig;
    private DeviceHttpService deviceHttpService;
    private AlertDialog settingDialog;
    private Context mContext;
    private ToastUtil toastUtil;

    private CommonLoaddingDialog commonLoaddingDialog;

    /**
     * Takes no arguments; the device id comes from the shared current-camera holder in
     * onCreateView instead.
     */
    public CameraSettingT100Fragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null root means the layout's own root layout parameters are not
        // resolved against a parent here; the fragment host attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_camera_setting_t100,
                null);
        // mContext must be set before the helpers below, which all take it, and initView must run
        // before getDeviceConfigAndMobile because the fetch reply writes into the views initView
        // binds.
        mContext = getActivity();
        initStringArray();

        // Resolved once and shown whenever the device reports a max number of zero or less.
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // The device id is captured once here; every request and every picker launched from this
        // fragment uses this value, even if the holder changes later.
        devId =  CameraManageCurrentCameraMsg.getInstance().getDevId();
        initView(view);
        initDailog();
        getDeviceConfigAndMobile();
        return view;
    }

    /**
     * Video and image codes are 1-based against these arrays, so video 2 shows
     * mCameraVideoString[1]; battery type and LED number index directly, and PIR sensitivity and
     * date style use the special mappings in getbackresult.
     */
    private void initStringArray() {
        mCameraVideoString = new int[]{R.string.cameras_cameraset_cphoto, R.string.cameras_cameraset_cvideo, R.string.cameras_cameraset_cpv};
        mImageSizeString = new int[]{R.string.cameras_cameraset_c24, R.string.cameras_cameraset_c12, R.string.cameras_cameraset_c8, R.string.cameras_cameraset_c5, R.string.cameras_cameraset_c3};
        mPIRSensitivityString = new int[]{R.string.pir_sensitivity0, R.string.pir_sensitivity1,R.string.pir_sensitivity2,R.string.pir_sensitivity3, R.string.pir_sensitivity4,R.string.pir_sensitivity5,R.string.pir_sensitivity6, R.string.pir_sensitivity7,R.string.pir_sensitivity8,R.string.pir_sensitivity9};
        mFlashPowerString = new int[]{R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_clow};
        mDataStyleString = new int[]{R.string.month_day_year, R.string.day_month_year};
        mDataBatteryTypeString = new int[]{R.string.t100_alkaline, R.string.t100_ni,R.string.t100_lithium};
    }

    private void initView(View view) {
        mCameraVideo = (RelativeLayout) view.findViewById(R.id.set_camera);
        mImageSize = (RelativeLayout) view.findViewById(R.id.set_image_size);
        mPIRSensitivity = (RelativeLayout) view
                .findViewById(R.id.set_pir_sensitivity);
        mFlashPower = (RelativeLayout) view
                .findViewById(R.id.set_flash_power);
        mFlashPowerValue = (TextView) view.findViewById(R.id.flash_power);
        mWorkingTime2 = (RelativeLayout) view.findViewById(R.id.set_working_timer2);
        mBatteryType = (RelativeLayout) view.findViewById(R.id.dataBatteryType);
        mDataBatteryTypeValue = (TextView) view.findViewById(R.id.dataBatteryTypeText);
        mRemoteControl = (RelativeLayout) view.findViewById(R.id.set_remote_control);
        mRemoteControlValue = (TextView) view.findViewById(R.id.set_remote_control_value);
        mDataStyle = (RelativeLayout) view.findViewById(R.id.dataStyle);
        mDataStyleValue = (TextView) view.findViewById(R.id.dataStyleText);
        mMultiShot = (RelativeLayout) view.findViewById(R.id.set_multi_shot);
        mWorkingTime1 = (RelativeLayout) view.findViewById(R.id.set_working_timer1);
        mDelay = (RelativeLayout) view.findViewById(R.id.set_video_delay);
        mTimeLapse = (RelativeLayout) view.findViewById(R.id.set_time_lapse_delay);
        mMaxNum = (RelativeLayout) view.findViewById(R.id.set_max_num);
        mCameraVideoValue = (TextView) view.findViewById(R.id.set_camera_value);
        mImageSizeValue = (TextView) view.findViewById(R.id.set_image_size_value);
        mPIRSensitivityValue = (TextView) view.findViewById(R.id.set_pir_sensitivity_value);
        mWorkingTimer1Start = (TextView) view.findViewById(R.id.working_timer_start1);
        mWorkingTimer2Start = (TextView) view.findViewById(R.id.working_timer_start2);
        mDelayValue = (TextView) view.findViewById(R.id.video_delay);
        mTimeLapseValue = (TextView) view.findViewById(R.id.time_lapse);
        mMaxNumValue = (TextView) view.findViewById(R.id.max_num);
        mMultiShotValue = (TextView) view.findViewById(R.id.multi_shot_value);
        mSDCycleOn = (ToggleButton) view.findViewById(R.id.sd_cycle_on);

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
        // timeZoneValue is declared further down, next to onActivityResult, but is bound here with
        // the other views.
        timeZoneValue = view.findViewById(R.id.timeZoneText);
        view.findViewById(R.id.timeZone).setOnClickListener(this);

        // When offline at creation the SD-cycle toggle is disabled so it cannot flip locally
        // without a request; nothing in this class enables it again.
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            mSDCycleOn.setEnabled(false);
        }
    }

    /**
     * Builds the settings dialog at most once, guarded by the null check; it cannot be cancelled
     * by back or outside touch and has a single close button that dismisses it.
     */
    private void initDailog() {
        if (settingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
            builder.setCancelable(false);
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.activity_system_camera_setting_dialog, null);
            builder.setView(view);
            builder.setNegativeButton(R.string.public_close, (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });

            settingDialog = builder.create();
        }
    }


    /**
     * Offline, this only toasts and returns without the loading dialog, so the screen keeps its
     * old values. Online it shows the loading dialog, which getbackresult hides when the reply for
     * this path arrives. It runs at creation, after a successful setDeviceConfig and after any
     * picker returns OK.
     */
    private void getDeviceConfigAndMobile() {
        // 判断有没有网络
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
     * type 0 means a response body arrived; any other type is reported as a request timeout.
     * Within a body, statu "0" is success and any other value is turned into a message by ErrorMsg
     * from errCode and msg. Both paths hide the loading dialog first, so it closes whatever the
     * outcome.
     */
    @Override
    public void getbackresult(int type, String result, String apiType) {
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(apiType)) {
            commonLoaddingDialog.hideDailog();
            if (type == 0) {
                Gson gson = new Gson();
                // The TypeToken gives Gson the DeviceConfig type; the config itself arrives as a
                // JSON string in the content field of the outer reply.
                Type dcType = new TypeToken<DeviceConfig>() {
                }.getType();
                // Any exception while parsing or rendering lands in the catch below and stops
                // rendering midway, including an array index out of range from an unexpected code.
                // Rows after that point keep their previous text.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String statu = jsonObject.getString("statu");
                    if ("0".equals(statu)) {
                        String content = jsonObject.getString("content");
                        // An empty content returns quietly; deviceConfig keeps its previous value
                        // and no row changes.
                        if (content == null || "".equals(content)) {
                            return;
                        }

                        Log.e(TAG, content);
                        deviceConfig = gson.fromJson(content, dcType);

                        // Codes map to rows differently per field: video and image subtract one,
                        // so image 4 shows mImageSizeString[3]; date style folds 0 and 1 together;
                        // battery type and LED number index directly.
                        if (deviceConfig != null) {
                            //初始化相关配置信息
                            mCameraVideoValue.setText(mCameraVideoString[deviceConfig
                                    .getVideo() - 1]);
                            mImageSizeValue.setText(mImageSizeString[deviceConfig
                                    .getImage() - 1]);

                            int pirsensitivity = deviceConfig.getPirsensitivity();

                            // Sensitivity is shown in reverse, as the picker below checks it: a
                            // value of 3 shows row 0, a value of 0 shows row 3.
                            mPIRSensitivityValue.setText(mPIRSensitivityString[3 - pirsensitivity]);
                            // Date style 0 and 1 both show row 0 and 2 shows row 1; the dataStyle
                            // click sends the raw code instead of this row.
                            int dateStyle = deviceConfig.getDateStyle() == 0 ? 0 : deviceConfig.getDateStyle() - 1;
                            mDataStyleValue.setText(mDataStyleString[dateStyle]);
                            // Battery type 0 shows alkaline and 2 shows lithium; the battery
                            // picker is sent this code plus one.
                            mDataBatteryTypeValue.setText(mDataBatteryTypeString[deviceConfig.getBatteryType()]);
                            timeZoneValue.setText(deviceConfig.getTimezone());
                            mRemoteControlValue
                                    .setText(StringUtils.getRemoteControlString(deviceConfig
                                            .getDailyreportflag(), deviceConfig
                                            .getDailyreportvalue()));
                            String synchTime = deviceConfig
                                    .getSynchTime();

                            // LED number 0 shows the high entry and 1 the low entry; the flash
                            // picker receives the same raw number.
                            mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);

                            // Video length and multishot are raised to their minimums in the
                            // in-memory config only. The video length is not displayed here, while
                            // the raised multishot is both displayed and later passed as the
                            // multishot picker index.
                            if (deviceConfig.getVideolength() < 5) {
                                deviceConfig.setVideolength(5);
                            }

                            if (deviceConfig.getMultishot() < 1) {
                                deviceConfig.setMultishot(1);
                            }
                            mMultiShotValue
                                    .setText(deviceConfig.getMultishot()
                                            + "");

                            // A timer value with no colon needs at least nine characters and is
                            // regrouped, with the fifth character kept between the halves:
                            // "0800-1730" becomes "08"+":"+"00"+"-"+"17"+":"+"30", that is
                            // "08:00-17:30". A null or shorter value, or a flag other than 0 or 1,
                            // leaves the row's previous text.
                            if (deviceConfig.getTimerflag() == 0) {
                                mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                            } else if (deviceConfig.getTimerflag() == 1) {
                                String timervalue = deviceConfig.getTimervalue();
                                if (timervalue != null && timervalue.length() >= 9) {
                                    if (timervalue.contains(":")) {
                                        mWorkingTimer1Start.setText(timervalue);
                                    } else
                                        mWorkingTimer1Start.setText(timervalue.substring(0, 2) + ":" +
                                                timervalue.substring(2, 4) + timervalue.substring(4, 5) +
                                                timervalue.substring(5, 7) + ":" + timervalue.substring(7));
                                }
                            }

                            // The second timer uses the same rules, and the timer click cases
                            // later split this displayed text on "-" to seed the picker, so this
                            // formatting decides what that picker starts with.
                            if (deviceConfig.getTimerflag2() == 0) {
                                mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                            } else if (deviceConfig.getTimerflag2() == 1) {

                                String timervalue = deviceConfig.getTimervalue2();
                                if (timervalue != null && timervalue.length() >= 9) {
                                    if (timervalue.contains(":")) {
                                        mWorkingTimer2Start.setText(timervalue);
                                    } else
                                        mWorkingTimer2Start.setText(timervalue.substring(0, 2) + ":" +
                                                timervalue.substring(2, 4) + timervalue.substring(4, 5) +
                                                timervalue.substring(5, 7) + ":" + timervalue.substring(7));
                                }
                            }

                            // A delay value with no colon and at least six characters is grouped
                            // as two, two and the rest: "000530" gives "00:05:30", and any
                            // characters after the sixth stay in the last group.
                            if (deviceConfig.getDelayflag() == 0) {
                                mDelayValue.setText(R.string.cameras_cameraset_coff);
                            } else if (deviceConfig.getDelayflag() == 1) {
                                String delayvalue = deviceConfig.getDelayvalue();
                                if (delayvalue != null && delayvalue.length() >= 6) {
                                    if (delayvalue.contains(":")) {
                                        mDelayValue.setText(delayvalue);
                                    } else
                                        mDelayValue.setText(delayvalue.substring(0, 2)
                                                + ":" + delayvalue.substring(2, 4)
                                                + ":" + delayvalue.substring(4));
                                }
                            }

                            // Time-lapse uses the delay format, and when the flag is 1 the
                            // time-lapse click passes this displayed text unchanged as the
                            // picker's starting value.
                            if (deviceConfig.getTimelapseflag() == 0) {
                                mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                            } else if (deviceConfig.getTimelapseflag() == 1) {
                                String timelapsevalue = deviceConfig.getTimelapsevalue();
                                if (timelapsevalue != null && timelapsevalue.length() >= 6) {
                                    if (timelapsevalue.contains(":")) {
                                        mTimeLapseValue.setText(timelapsevalue);
                                    } else
                                        mTimeLapseValue.setText(timelapsevalue.substring(0, 2) +
                                                ":" + timelapsevalue.substring(2, 4) +
                                                ":" + timelapsevalue.substring(4));
                                }
                            }
                            // Zero or negative counts show the no-limit text; any other count is
                            // positive, so exactly one of the two branches always runs.
                            int maxnum = deviceConfig.getMaxnum();
                            if (maxnum <= 0) {
                                mMaxNumValue.setText(no_limit);
                            } else if (maxnum >= 1) {
                                mMaxNumValue.setText(maxnum + "");
                            }

                            int smsctrl = deviceConfig.getSmsctrl();

                            // Only codes 0 and 1 move the toggle; any other code leaves its
                            // current state.
                            if (deviceConfig.getSdcycle() == 0) {
                                mSDCycleOn.setChecked(false);
                            } else if (deviceConfig.getSdcycle() == 1) {
                                mSDCycleOn.setChecked(true);
                            }
                        }
                    } else {
                        // errCode is read with getInt, so a missing or non-numeric code throws and
                        // the catch swallows it without any toast.
                        String msg = ErrorMsg.getErrorMsg((jsonObject
                                .getInt("errCode")), jsonObject.getString("msg"));
                        if (!(msg == null || "".equals(msg))) {
                            toastUtil.showToast(mContext, msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without a body only the timeout toast appears; deviceConfig and every row keep
                // their previous values.
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

        //设置相机选项
        if ("DeviceConsumer/device/setDeviceConfig".equals(apiType)) {
            // This is the reply to the inline SD-cycle change. Success refetches, so both the
            // toggle and deviceConfig are reloaded from the device rather than kept from the
            // click. Each failure path, a parse exception included, calls reSetItemValue to undo
            // the local flip.
            commonLoaddingDialog.hideDailog();
            if (type == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String statu = jsonObject.getString("statu");
                    if ("0".equals(statu)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                    } else {
                        reSetItemValue();
                        String msg = ErrorMsg.getErrorMsg((jsonObject
                                .getInt("errCode")), jsonObject.getString("msg"));
                        if (!(msg == null || "".equals(msg))) {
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
     * A ToggleButton flips its checked state on click before onClick runs, so a rejected request
     * would otherwise leave it showing a value the device did not accept. Only SD_CYCLE is
     * handled, and an sdcycle code other than 0 or 1 leaves the toggle unchanged.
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
     * Uses its own DeviceHttpService with a lambda callback, so this reply never reaches
     * getbackresult. The caller shows the loading dialog and the lambda hides it. The lambda then
     * checks type and statu as getbackresult does and shows the cameras_cameraset_remindbottom
     * string on success.
     */
    private void sdFormat() {
        DeviceHttpService deviceHttpService = new DeviceHttpService((type, result, apiType) -> {
            commonLoaddingDialog.hideDailog();
            if (type == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String statu = jsonObject.getString("statu");
                    if ("0".equals(statu)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {
                        String msg = ErrorMsg.getErrorMsg((jsonObject
                                .getInt("errCode")), jsonObject.getString("msg"));
                        if (!(msg == null || "".equals(msg))) {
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
        deviceHttpService.formatSdCard(devId);
    }

    /**
     * Follows sdFormat exactly: its own service and callback, the same success toast, and no
     * refetch of the config afterward.
     */
    private void resetDevice() {
        DeviceHttpService deviceHttpService = new DeviceHttpService((type, result, apiType) -> {
            commonLoaddingDialog.hideDailog();
            if (type == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String statu = jsonObject.getString("statu");
                    if ("0".equals(statu)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {
                        String msg = ErrorMsg.getErrorMsg((jsonObject
                                .getInt("errCode")), jsonObject.getString("msg"));
                        if (!(msg == null || "".equals(msg))) {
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
        deviceHttpService.resetDevice(devId);
    }

    /**
     * Every click needs a network and a loaded config, otherwise it only toasts. Past these two
     * guards deviceConfig is non-null, so each case below can read it directly.
     */
    @Override
    public void onClick(View v) {
        // 判断有没有网络
        if (!WifiUtils.isNetworkAvailable(requireActivity())) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            return;
        }
        if (deviceConfig == null) {
            toastUtil.showToast(mContext, R.string.deviceConfigNull);
            return;
        }
        switch (v.getId()) {
            case R.id.btnFactoryReset: {
                // The reset request is sent only from the confirmation callback, which shows the
                // loading dialog just before calling resetDevice; the callback returns null to
                // satisfy the Kotlin Unit-returning function type.
                CameraSettingTipDialog.Companion.show(
                        requireActivity(),
                        getString(R.string.factory_reset_title),
                        getString(R.string.factory_reset_content),
                        () -> {
                            commonLoaddingDialog.showDailog();
                            resetDevice();
                            return null;
                        });
                break;
            }
            case R.id.timeZone: {
                // The zone picker gets the current zone string and whether timezoneType equals 1;
                // an OK result refetches the config, which refreshes timeZoneValue.
                Intent intent = new Intent(requireActivity(), CameraTimeZoneActivity.class);
                intent.putExtra("zone", deviceConfig.getTimezone());
                intent.putExtra("isCheck", deviceConfig.getTimezoneType() == 1);
                startActivityForResult(intent, Camera_Reslult);
                break;
            }
            case R.id.btnSdFormat: {
                // Formatting also waits for confirmation, with the same show-dialog-then-request
                // order as the reset.
                CameraSettingTipDialog.Companion.show(
                        requireActivity(),
                        getString(R.string.sdformat_title),
                        getString(R.string.sdformat_content),
                        () -> {
                            commonLoaddingDialog.showDailog();
                            sdFormat();
                            return null;
                        });

                break;
            }
            case R.id.dataBatteryType: {
                // The picker index is one more than the shown row: battery type 1 shows row 1 and
                // sends index 2.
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
            case R.id.dataStyle: {
                // The raw code is sent while the row shown used the folded code: code 2 shows row
                // 1 and sends 2, and code 0 shows row 0 and sends 0.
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


            // By now the toggle has already flipped, so isChecked is the requested state: checked
            // sends "1", unchecked sends "0". setItem is set first so that a failed reply in
            // getbackresult restores the toggle from deviceConfig.
            case R.id.sd_cycle_on: {
                if (!WifiUtils.isNetworkAvailable(requireActivity())) {
                    if (toastUtil != null) {
                        toastUtil.showToast(requireActivity(), R.string.public_nosignl);
                    }
                    return;
                }
                setItem = SD_CYCLE;
                if (mSDCycleOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag",
                            "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag",
                            "0", "other");
                }
                break;
            }
            case R.id.set_camera: {
                // The video mode picker gets the 1-based code as its index, one more than the
                // displayed row, and the current video size alongside it.
                Intent intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();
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
                startActivityForResult(intent, Camera_Reslult);
                break;
            }
            case R.id.set_flash_power: {
                Intent intent = new Intent(requireActivity(), SystemCameraNightModeSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putIntArray("setting", mFlashPowerString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else
                    bundle.putInt("index", deviceConfig.getLedNumber());
                bundle.putInt("id", devId);
                bundle.putString("settype","ledNumber");
                bundle.putString("setTable","model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            }
            case R.id.set_image_size: {
                // Only the last two sizes are offered, so the code is shifted by three: image 4 is
                // displayed as mImageSizeString[3], the same string as imageSizes[0], and sends
                // index 1; image 5 sends 2.
                Intent intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();
                int[] imageSizes = new int[]{R.string.cameras_cameraset_c5,R.string.cameras_cameraset_c3};
                bundle.putIntArray("setting", imageSizes);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getImage() - 3);
                }
                bundle.putInt("id", devId);
                bundle.putString("settype","image");
                bundle.putString("setTable","config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            }
            case R.id.set_max_num: {
                // The max number goes both as an int index and as a string value, so zero,
                // displayed as the no-limit text, is sent as "0". The title and resouceId tell the
                // shared delay picker which row it edits.
                Intent intent = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                Bundle bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getMaxnum());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "maxnum");
                bundle.putString("value", "" + deviceConfig.getMaxnum());
                bundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                bundle.putInt("resouceId", R.id.set_max_num);
                bundle.putString("setTable", "other");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            }
            case R.id.set_multi_shot: {
                // The choices here are the plain numbers 1 to 3, not resource ids, and the index
                // is the multishot value, which getbackresult has already raised to at least 1.
                Intent intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();
                int[] multishot = new int[]{1, 2, 3};
                bundle.putIntArray("setting", multishot);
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
            }
            case R.id.set_pir_sensitivity: {
                // The index sent is one more than the row shown: sensitivity 3 shows row 0 and
                // sends 1, and sensitivity 0 shows row 3 and sends 4.
                Intent intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putIntArray("setting", mPIRSensitivityString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", 4 - deviceConfig.getPirsensitivity());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype","pirsentivity");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            }
            case R.id.set_remote_control: {
                Intent intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();
                int[] dailyReport = new int[]{
                        R.string.cameras_cameraset_delayreal,
                        R.string.cameras_cameraset_delay05,
                        R.string.cameras_cameraset_delay1,
                        R.string.cameras_cameraset_delay2,
                        R.string.cameras_cameraset_delay3,
                        R.string.cameras_cameraset_delay4,
                        R.string.cameras_cameraset_delay6,
                        R.string.cameras_cameraset_delay12,
                        R.string.cameras_cameraset_delay24};
                bundle.putIntArray("setting", dailyReport);
                int index = 0;

                // Picker row mapping, before the final minus one: flag 0 with "0000", or any
                // 8-character value, gives 2, so row 1 is sent. Flag 0 with "2400" gives 1, so row
                // 0. Flag 1 with a 4-character value reads the first two digits as hours: "0200"
                // gives 2+3=5 (row 4), "0600" gives 8 (row 7) and "1200" gives 9 (row 8). Any
                // other hour, including 05, gives 10 (row 9). If nothing matches, index stays 0
                // and -1 is sent.
                if (deviceConfig.getDailyreportvalue() == null) {
                    index = 0;
                } else if ((deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("0000")) || deviceConfig.getDailyreportvalue().trim().length() == 8) {
                    index = 2;
                } else if (deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("2400")) {
                    index = 1;
                } else if (deviceConfig.getDailyreportflag() == 1 && deviceConfig.getDailyreportvalue().length() == 4) {
                    index = Integer.parseInt(deviceConfig.getDailyreportvalue().substring(0, 2));
                    if (index < 5) {
                        index += 3;
                    } else if (index == 6) {
                        index = 8;
                    } else if (index == 12) {
                        index = 9;
                    } else {
                        index = 10;
                    }
                }
                bundle.putInt("index", index - 1);
                bundle.putInt("id", devId);
                bundle.putString("settype", "dailyreportFlag");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            }
            case R.id.set_time_lapse_delay: {
                // The picker starts from the displayed text only when the flag is 1, so it gets
                // the colon-grouped form built in getbackresult; flag 0 or any other code starts
                // it at "00:00:00".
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
                bundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_timelapse));
                bundle.putInt("resouceId", R.id.set_time_lapse_delay);
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            }
            case R.id.set_video_delay: {
                // This mirrors the time-lapse case with the delay flag, title and row id, so the
                // shared picker can tell the two settings apart.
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
            }
            case R.id.set_working_timer1: {
                // Start and end come from splitting the displayed text on "-": "08:00-17:30" gives
                // "08:00" and "17:30". Text without a dash, such as the off label, falls back to
                // 00:00 for both.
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
                    String value = mWorkingTimer1Start.getText().toString().trim();
                    if (value.contains("-")) {
                        String[] values = value.split("-");
                        bundle.putString("startTime", values[0]);
                        bundle.putString("endTime", values[1]);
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
            case R.id.set_working_timer2: {
                // This repeats the first timer case using timerflag2, the second row's text and
                // the timerFlag2 setting type.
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
                    String value = mWorkingTimer2Start.getText().toString().trim();
                    if (value.contains("-")) {
                        String[] values = value.split("-");
                        bundle.putString("startTime", values[0]);
                        bundle.putString("endTime", values[1]);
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
            default:
                break;
        }
    }

    /**
     * Bound in initView and set from the fetched config's timezone string on each successful load.
     */
    private TextView timeZoneValue;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Camera_Reslult && resultCode == -1) {
            toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
            getDeviceConfigAndMobile();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }
}
