/*
 * Shows one trail camera's settings and lets the user change them. onCreate wires the views and
 * calls getDeviceConfigAndMobile. Its response reaches getbackresult, which parses the JSON into
 * the shared deviceConfig field and fills the labels and toggles from it. A tap in onClick either
 * sends a value straight to the device service (toggles, time sync, SD format, reset) or opens a
 * picker screen seeded with the current value. Picker results return through onActivityResult,
 * which reloads the config. Toggle taps record their kind in setItem, so a failed response can
 * restore that toggle from the last loaded deviceConfig.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.DeviceConfig;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MainPresenter;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraTimeZoneActivity;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.RToString;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * The activity is its own click listener, HTTP callback and checked-change listener. The
 * checked-change callback is empty, so toggles are handled only through onClick.
 */
public class SystemCameraForT100ProActivity extends BaseActivity implements View.OnClickListener, HttpCallBack, CompoundButton.OnCheckedChangeListener {
    private String TAG = "SystemCameraForT100Activity";
    /**
     * Value labels, written only in getbackresult from the loaded deviceConfig. The working-timer,
     * delay, time-lapse and daily-report labels are also read back in onClick to seed their
     * pickers, so their text format matters.
     */
    private TextView mCameraVideoValue, mImageSizeValue, mVideoSizeValue, mPIRSensitivityValue, mNightModeValue,
            mUploadImgSizeValue, mLEDValue, mDataStyleValue,
            mWorkingTimer1Start, mVideoLenghtValue, mMultiShotValue, mWorkingTimer2Start,
            mDelayValue, mTimeLapseValue, mDailyReportValue, mMaxNumValue, mModify_SIMNumberValue, mFlashPowerValue,
            mRemoteControlValue, mSyncTimeValue, mDataBatteryTypeValue, timeZoneValue;

    /**
     * Tappable row containers. initView registers each one with this activity as its click
     * listener, and onClick tells them apart by view id.
     */
    private LinearLayout mCameraVideo, mImageSize, mVideoSize, mPIRSensitivity, mNightMode,
            mUploadImgSize, mLED, mDataStyle, syncTime, mBatteryType,
            mWorkingTime1, mWorkingTime2, mVideoLenght, mMultiShot,
            mDelay, mTimeLapse, mDailyReport, mMaxNum, mModify_SIMNumber, mFlashPower, mRemoteControl;

    private RelativeLayout mSDCycle, mPirSwitch, mGps;
    private CheckBox mCheckBox;
    /**
     * These toggles send a request as soon as they are tapped. When the server rejects it or it
     * times out, reSetItemValue sets their checked state back from deviceConfig.
     */
    private ToggleButton mPirSwitchOn, mSDCycleOn, mGpsOn, mGpsBurglarAlarm;
    /**
     * devId comes from the launching intent's "id" extra and goes into every request and picker
     * bundle built here, except time sync. fid is read from "fid" but is not used again in this
     * class.
     */
    private int devId;
    private int fid;

    /**
     * Built in onCreate with this activity as its callback, so its replies land in getbackresult.
     * sdFormat and resetDevice create their own instances with local callbacks, so those replies
     * bypass getbackresult.
     */
    private DeviceHttpService deviceHttpService;
    private ToastUtil toastUtil;
    /**
     * Shown before each request and hidden at the top of the matching response branch. A branch
     * that never matches would leave it on screen.
     */
    private CommonLoaddingDialog commonLoaddingDialog;
    /**
     * Null until the first successful load, and replaced on every reload. onClick refuses to act
     * while it is null. reSetItemValue reads it as the last known server state when rolling a
     * toggle back.
     */
    private DeviceConfig deviceConfig;


    /**
     * settingDialog is built once by initDailog. initSettingDailog builds its own local dialog
     * instead of reusing it.
     */
    private AlertDialog settingDialog, dialog;
    /**
     * Label tables indexed by values from deviceConfig. For video, image and video size the stored
     * value starts at 1, so getbackresult subtracts one; a stored video value of 2 shows
     * cameras_cameraset_cvideo.
     */
    private int[] mCameraVideoString = {R.string.cameras_cameraset_cphoto,
            R.string.cameras_cameraset_cvideo,
            R.string.cameras_cameraset_cpv};
    private int[] mImageSizeString = {R.string.cameras_cameraset_c24,
            R.string.cameras_cameraset_c12,
            R.string.cameras_cameraset_c8,
            R.string.cameras_cameraset_c5,
            R.string.cameras_cameraset_c3};
    private int[] mVideoSizeString = {R.string.cameras_cameraset_c1080,
            R.string.cameras_cameraset_c720,
            R.string.cameras_cameraset_cwvga
    };

    /**
     * Indexed directly by the stored sensitivity, 0 through 9. The sensitivity picker receives the
     * stored value plus one, so a stored 0 opens at position 1.
     */
    private int[] mPIRSensitivityString = {R.string.pir_sensitivity0,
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
     * Indexed directly by getNightmode() in getbackresult, so stored values run from 0 to 2 for
     * the three labels.
     */
    private int[] mNightModeString = {R.string.cameras_cameraset_cmax,
            R.string.cameras_cameraset_cbalance,
            R.string.cameras_cameraset_cmin};
    /**
     * Read only by the set_get_picture case in onClick, which seeds the picker with getSmsctrl().
     */
    private int[] mGetPictureSwitchString = {R.string.cameras_cameraset_coff,
            R.string.set_on};
    /**
     * Indexed directly by getPicSort(), so a stored 0 shows the thumbnail label and 1 the original
     * label.
     */
    private int[] mUploadImgSizeSetting = {R.string.cameras_cameraset_thumbnail,
            R.string.cameras_cameraset_original};

    /**
     * Indexed by getLedNumber(). The flash power table below is indexed by the same stored value,
     * so the LED and flash power rows always move together.
     */
    private int[] mLedSetting = {R.string.led_item1,
            R.string.led_item2};

    private int[] mFlashPowerString = {R.string.cameras_cameraset_chigh,
            R.string.cameras_cameraset_clow};

    /**
     * getbackresult maps stored date styles 0 and 1 to the first entry and 2 to the second,
     * through the expression dateStyle == 0 ? 0 : dateStyle - 1.
     */
    private int[] mDataStyleString = {R.string.month_day_year, R.string.day_month_year};

    private int[] mRemoteControlString = {R.string.cameras_cameraset_delayoff,
            R.string.cameras_cameraset_delayreal,
            R.string.cameras_cameraset_delay05,
            R.string.cameras_cameraset_delay1, R.string.cameras_cameraset_delay2,
            R.string.cameras_cameraset_delay3, R.string.cameras_cameraset_delay4,
            R.string.cameras_cameraset_delay6, R.string.cameras_cameraset_delay12, R.string.cameras_cameraset_delay24};
    /**
     * Indexed directly by getBatteryType() for display, while the battery picker is opened with
     * the stored value plus one.
     */
    private int[] mDataBatteryTypeString = {R.string.t100_alkaline, R.string.t100_ni, R.string.t100_lithium};
    /**
     * Records which toggle request was sent last, as one of the int constants below.
     * reSetItemValue uses it to know which toggle to restore. It is never cleared after a
     * response, so it keeps naming the last toggle tapped.
     */
    private int setItem;

    /**
     * One request code is shared by every picker screen opened from onClick. onActivityResult
     * therefore treats any RESULT_OK from any of them the same way.
     */
    private int Camera_Reslult = 1;
    private int GET_PICTURE = 1;
    /**
     * SD_CYCLE, CAMERA_SWITCH, GPS and GPS_BURGLAR_ALARM are the values setItem takes before a
     * toggle request. reSetItemValue compares setItem against them in that order.
     */
    private int SD_CYCLE = 2;
    private int CAMERA_SWITCH = 3;
    private int CAMERA_SIM_NUMBER = 4;

    private int GPS = 4;
    private int GPS_BURGLAR_ALARM = 5;
    /**
     * Resolved once in onCreate and shown in the max-number row whenever the loaded maxnum is zero
     * or negative.
     */
    private String no_limit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps must stay in this order. The toast helper, service and loading dialog must
        // exist before initView runs, and the views must exist before getDeviceConfigAndMobile,
        // whose response fills them.
        super.onCreate(savedInstanceState);
        this.setAbContentView(R.layout.activity_system_camera_for_t100_pro);
        Log.e(TAG, "onCreate");
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // The launching intent must carry extras. Bundle.getInt returns 0 when a key is missing,
        // which would send requests for device 0.
        devId = getIntent().getExtras().getInt("id");
        fid = getIntent().getExtras().getInt("fid");
        initTop();
        initView();
        initDailog();
        // The first load of deviceConfig. Until its response arrives and parses, every tap in
        // onClick only shows the deviceConfigNull toast.
        getDeviceConfigAndMobile();
    }

    /**
     * Finds every row, label and toggle, registers this activity as click listener, and sets row
     * visibility by network state and by camera model.
     */
    private void initView() {
        mCameraVideo = findViewById(R.id.set_camera);
        mImageSize = findViewById(R.id.set_image_size);
        mVideoSize = findViewById(R.id.set_video_size);
        // The video size row is hidden, but getbackresult still writes its label and onClick still
        // has a case for it.
        mVideoSize.setVisibility(View.GONE);
        mPIRSensitivity = findViewById(R.id.set_pir_sensitivity);
        mModify_SIMNumber = findViewById(R.id.set_modify_sim_number);
        mNightMode = findViewById(R.id.set_night_mode);
        // The night mode row is hidden the same way, while its label is still filled on every
        // load.
        mNightMode.setVisibility(View.GONE);
        mFlashPower = findViewById(R.id.set_flash_power);
        mFlashPowerValue = findViewById(R.id.flash_power);

        mWorkingTime2 = findViewById(R.id.set_working_timer2);

        mBatteryType = findViewById(R.id.dataBatteryType);
        mDataBatteryTypeValue = findViewById(R.id.dataBatteryTypeText);
        mRemoteControl = findViewById(R.id.set_remote_control);
        mRemoteControlValue = findViewById(R.id.set_remote_control_value);
        mDataStyle = findViewById(R.id.dataStyle);
        mDataStyleValue = findViewById(R.id.dataStyleText);
        mGpsOn = findViewById(R.id.sd_gps_on);
        mGpsBurglarAlarm = findViewById(R.id.sd_gps_burglar_alarm_on);

        mVideoLenght = findViewById(R.id.set_video_length);
        mMultiShot = findViewById(R.id.set_multi_shot);
        mWorkingTime1 = findViewById(R.id.set_working_timer1);
        mDelay = findViewById(R.id.set_video_delay);
        mTimeLapse = findViewById(R.id.set_time_lapse_delay);
        mDailyReport = findViewById(R.id.set_daily_repport_delay);
        mMaxNum = findViewById(R.id.set_max_num);
        mSDCycle = findViewById(R.id.set_sd_cycle_on);
        mPirSwitch = findViewById(R.id.set_pir_switch);
        mUploadImgSize = findViewById(R.id.set_upload_img);
        mLED = findViewById(R.id.set_led);

        mCameraVideoValue = (TextView) findViewById(R.id.set_camera_value);
        mImageSizeValue = (TextView) findViewById(R.id.set_image_size_value);
        mVideoSizeValue = (TextView) findViewById(R.id.set_video_size_value);
        mPIRSensitivityValue = (TextView) findViewById(R.id.set_pir_sensitivity_value);
        mNightModeValue = (TextView) findViewById(R.id.set_night_mode_value);
        mUploadImgSizeValue = (TextView) findViewById(R.id.set_upload_img_value);
        mLEDValue = (TextView) findViewById(R.id.set_led_value);

        mModify_SIMNumberValue = findViewById(R.id.set_modify_sim_number_value);
        mWorkingTimer1Start = (TextView) findViewById(R.id.working_timer_start1);
        mWorkingTimer2Start = (TextView) findViewById(R.id.working_timer_start2);
        mDelayValue = (TextView) findViewById(R.id.video_delay);
        mTimeLapseValue = (TextView) findViewById(R.id.time_lapse);
        mMaxNumValue = findViewById(R.id.max_num);

        mVideoLenghtValue = findViewById(R.id.video_length_value);
        mMultiShotValue = findViewById(R.id.multi_shot_value);

        mDailyReportValue = findViewById(R.id.daily_repport);
        syncTime = findViewById(R.id.syncTime);
        mSyncTimeValue = findViewById(R.id.syncTimeText);

        mSDCycleOn = (ToggleButton) findViewById(R.id.sd_cycle_on);
        mPirSwitchOn = (ToggleButton) findViewById(R.id.pir_switch_on);

        mCameraVideo.setOnClickListener(this);
        mImageSize.setOnClickListener(this);
        mVideoSize.setOnClickListener(this);
        mPIRSensitivity.setOnClickListener(this);
        mModify_SIMNumber.setOnClickListener(this);
        mNightMode.setOnClickListener(this);
        mVideoLenght.setOnClickListener(this);
        mMultiShot.setOnClickListener(this);
        mWorkingTime1.setOnClickListener(this);

        mDelay.setOnClickListener(this);
        mTimeLapse.setOnClickListener(this);
        mDailyReport.setOnClickListener(this);
        mMaxNum.setOnClickListener(this);
        mSDCycleOn.setOnClickListener(this);
        mPirSwitchOn.setOnClickListener(this);
        mFlashPower.setOnClickListener(this);

        mWorkingTime2.setOnClickListener(this);
        mDataStyle.setOnClickListener(this);
        mRemoteControl.setOnClickListener(this);

        mBatteryType.setOnClickListener(this);

        // onCheckedChanged is empty, so the real work for these toggles happens in onClick. A
        // ToggleButton flips its state before calling its click listener, so isChecked() in
        // onClick already reads the new state.
        mSDCycleOn.setOnCheckedChangeListener(this);
        mPirSwitchOn.setOnCheckedChangeListener(this);
        mLED.setOnClickListener(this);
        mUploadImgSize.setOnClickListener(this);

        findViewById(R.id.btnCameraSettingReset).setOnClickListener(this);
        findViewById(R.id.btnSdFormat).setOnClickListener(this);
        findViewById(R.id.btnFactoryReset).setOnClickListener(this);

        timeZoneValue = findViewById(R.id.timeZoneText);
        findViewById(R.id.timeZone).setOnClickListener(this);

        syncTime.setOnClickListener(this);
        mGpsOn.setOnClickListener(this);
        mGpsBurglarAlarm.setOnClickListener(this);

        // The GPS rows and their divider lines are made visible first. The model check below may
        // hide some of them again.
        findViewById(R.id.set_gps_on).setVisibility(View.VISIBLE);
        findViewById(R.id.rlGpsAlert).setVisibility(View.VISIBLE);
        findViewById(R.id.line_gps).setVisibility(View.VISIBLE);
        findViewById(R.id.line_gps_alert).setVisibility(View.VISIBLE);

        // Toggles disabled here for lack of a network stay disabled while this screen lives, since
        // nothing in this class enables them again. onClick also refuses taps while offline.
        if (!WifiUtils.isNetworkAvailable(this)) {
            mSDCycleOn.setEnabled(false);
            mPirSwitchOn.setEnabled(false);
            mGpsOn.setEnabled(false);
        }
        // Camera model id 14 has the GPS switch, GPS alert and SD cycle rows hidden. The divider
        // lines set visible above stay visible.
        if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 14) {
            findViewById(R.id.set_gps_on).setVisibility(View.GONE);
            findViewById(R.id.rlGpsAlert).setVisibility(View.GONE);
            findViewById(R.id.set_sd_cycle_on).setVisibility(View.GONE);
        }


    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.cameras_cameraset_title);
    }

    /**
     * Dispatches row taps by view id. Toggles, time sync, SD format and reset go to the server
     * directly. Every other row opens a picker screen with startActivityForResult, and its outcome
     * comes back through onActivityResult.
     */
    @Override
    public void onClick(View v) {
        // Checked first, so an offline tap never reaches a case. The toggle cases repeat the same
        // check.
        if (!WifiUtils.isNetworkAvailable(SystemCameraForT100ProActivity.this)) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            return;
        }
        // Every case reads deviceConfig, so a tap before the first successful load only shows a
        // toast. After this guard, deviceConfig is non-null in every case below.
        if (deviceConfig == null) {
            toastUtil.showToast(mContext, R.string.deviceConfigNull);
            return;
        }
        Intent mIntent = null;
        Bundle mBundle = null;
        switch (v.getId()) {
            // Both buttons share one flow. The loading dialog appears and resetDevice runs only
            // after the user confirms in the tip dialog, so dismissing it sends nothing.
            case R.id.btnCameraSettingReset:
            case R.id.btnFactoryReset: {
                CameraSettingTipDialog.Companion.show(this, getString(R.string.factory_reset_title), getString(R.string.factory_reset_content), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        commonLoaddingDialog.showDailog();
                        resetDevice();
                        return null;
                    }
                });
            }
            break;
            // SD format follows the same confirm-then-send pattern. The loading dialog is hidden
            // by the local callback built in sdFormat.
            case R.id.btnSdFormat: {

                CameraSettingTipDialog.Companion.show(this, getString(R.string.sdformat_title), getString(R.string.sdformat_content), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        commonLoaddingDialog.showDailog();
                        sdFormat();
                        return null;
                    }
                });
            }

            break;

            // Passes the current zone string, and whether the zone type is 1 as "isCheck", to the
            // time-zone screen, which returns through the shared request code.
            case R.id.timeZone:
                mIntent = new Intent(SystemCameraForT100ProActivity.this, CameraTimeZoneActivity.class);


                mIntent.putExtra("zone", deviceConfig.getTimezone());
                mIntent.putExtra("isCheck", deviceConfig.getTimezoneType() == 1);
                startActivityForResult(mIntent, Camera_Reslult);
                break;

            case R.id.dataBatteryType:
                // Pickers get "setting" (label ids), "index" (current choice), "id", and "settype"
                // plus "setTable". The last two use the same key and table form this class passes
                // to setDeviceConfig.
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraImageSettingActivity.class);
                mBundle = new Bundle();
                mBundle.putIntArray("setting", mDataBatteryTypeString);
                if (deviceConfig == null) {
                    mBundle.putInt("index", 0);
                } else {
                    // One is added to the stored battery type, so a stored 0 opens the picker at
                    // 1, while the display label indexes the table with the raw value.
                    mBundle.putInt("index", deviceConfig.getBatteryType() + 1);
                }
                mBundle.putInt("id", devId);
                mBundle.putString("settype", "batteryType");
                mBundle.putString("setTable", "other");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            // The date style index is passed unchanged, unlike the display, which folds stored 0
            // and 1 onto the first label.
            case R.id.dataStyle:
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraImageSettingActivity.class);
                mBundle = new Bundle();
                mBundle.putIntArray("setting", mDataStyleString);
                if (deviceConfig == null) {
                    mBundle.putInt("index", 1);
                } else {
                    mBundle.putInt("index", deviceConfig.getDateStyle());
                }
                mBundle.putInt("id", devId);
                mBundle.putString("settype", "dateStyle");
                mBundle.putString("setTable", "other");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            case R.id.pir_switch_on:
                if (!WifiUtils.isNetworkAvailable(SystemCameraForT100ProActivity.this)) {
                    if (toastUtil != null)
                        toastUtil.showToast(SystemCameraForT100ProActivity.this, R.string.public_nosignl);
                    return;
                }
                // Set before the request so that a rejected or timed-out reply in getbackresult
                // restores this toggle through reSetItemValue.
                setItem = CAMERA_SWITCH;
                // pirswitch is inverted: "0" turns the PIR sensor on
                boolean mIsCheck = mPirSwitchOn.isChecked();
                if (mIsCheck) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "pirswitch", "0", "model");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "pirswitch", "1", "model");
                }
                break;
            // Checked sends sdcycleFlag "1" and unchecked sends "0", in table "other".
            // getbackresult reads the field back as getSdcycle().
            case R.id.sd_cycle_on:
                if (!WifiUtils.isNetworkAvailable(SystemCameraForT100ProActivity.this)) {
                    if (toastUtil != null)
                        toastUtil.showToast(SystemCameraForT100ProActivity.this, R.string.public_nosignl);
                    return;
                }
                setItem = SD_CYCLE;
                mIsCheck = mSDCycleOn.isChecked();

                if (mIsCheck) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "0", "other");
                }
                break;
            // Turning the alarm on first asks for confirmation, while the toggle already shows
            // checked. Turning it off sends "2" at once, without asking.
            case R.id.sd_gps_burglar_alarm_on:
                if (!WifiUtils.isNetworkAvailable(SystemCameraForT100ProActivity.this)) {
                    if (toastUtil != null)
                        toastUtil.showToast(SystemCameraForT100ProActivity.this, R.string.public_nosignl);
                    return;
                }
                if (mGpsBurglarAlarm.isChecked()) {
                    CommonDialog dialog = new CommonDialog(mContext);
                    dialog.creteDialog(R.string.cameras_cameraset_electricitywarn);
                    dialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // setItem is set only here, once the user confirms, so a cancelled
                            // dialog leaves setItem naming whatever toggle was tapped before.
                            setItem = GPS_BURGLAR_ALARM;
                            commonLoaddingDialog.showDailog();
                            deviceHttpService.setDeviceConfig(devId, "antiTheft", "1", "other");
                        }
                    });
                    dialog.setNegativeOnClickListener(R.string.public_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only unchecks the toggle locally; no request is sent.
                            mGpsBurglarAlarm.setChecked(false);

                        }
                    });
                    dialog.showTipDialog();

                } else {

                    // The off path also sets setItem, so a failed "2" request restores the toggle
                    // from the loaded antiTheft value.
                    setItem = GPS_BURGLAR_ALARM;
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "antiTheft", "2", "other");
                }

                break;
            // The GPS flag is sent as "1" or "0". After the reload, getbackresult shows the
            // burglar alarm toggle checked only while GPS is on.
            case R.id.sd_gps_on:
                if (!WifiUtils.isNetworkAvailable(SystemCameraForT100ProActivity.this)) {
                    if (toastUtil != null)
                        toastUtil.showToast(SystemCameraForT100ProActivity.this, R.string.public_nosignl);
                    return;
                }
                setItem = GPS;
                mIsCheck = mGpsOn.isChecked();
                if (mIsCheck) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "gpsFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "gpsFlag", "0", "other");
                }
                break;
            // Opens the capture-mode picker. The current video size is passed too, under
            // "videoSize", alongside the mode index.
            case R.id.set_camera:
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraImageSettingActivity.class);
                mBundle = new Bundle();
                mBundle.putIntArray("setting", mCameraVideoString);
                if (deviceConfig == null) {
                    mBundle.putInt("index", 1);
                } else {
                    mBundle.putInt("index", deviceConfig.getVideo());
                }
                // deviceConfig is already known non-null here because of the guard at the top of
                // onClick.
                mBundle.putInt("videoSize", deviceConfig.getVideosize());
                mBundle.putInt("id", devId);
                mBundle.putString("settype", "video");
                mBundle.putString("setTable", "config");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;

            case R.id.set_get_picture:
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraNightModeSettingActivity.class);
                mBundle = new Bundle();
                mBundle.putIntArray("setting", mGetPictureSwitchString);
                if (deviceConfig == null) {
                    mBundle.putInt("index", 0);
                } else {
                    mBundle.putInt("index", deviceConfig.getSmsctrl());
                }
                mBundle.putInt("id", devId);
                mBundle.putString("settype", "smsctrl");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            // Only three image sizes are offered. imageSizeValue gives the stored value behind
            // each picker position.
            case R.id.set_image_size:

                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraImageSettingActivity.class);
                mBundle = new Bundle();

                int[] imageSizeSettings = {
                        R.string.cameras_cameraset_c12,
                        R.string.cameras_cameraset_c8,
                        R.string.cameras_cameraset_c5
                };
                // Position to stored value mapping: first entry 2, second 3, third 4.
                ArrayList<Integer> imageSizeValue = new ArrayList<>(Arrays.asList(2, 3, 4));
                mBundle.putIntArray("setting", imageSizeSettings);
                if (deviceConfig == null) {
                    mBundle.putInt("index", 1);
                } else {
                    // The index is the 1-based position of the stored value. A stored 3 gives
                    // indexOf 1, so index 2. A stored value not in the list gives indexOf -1, so
                    // index 0.
                    mBundle.putInt("index", imageSizeValue.indexOf(deviceConfig.getImage()) + 1);
                }
                mBundle.putInt("id", devId);
                mBundle.putString("settype", "image");
                mBundle.putString("setTable", "config");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            // The video size picker index is the stored value as-is, while the label subtracts one
            // from it.
            case R.id.set_video_size:
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraImageSettingActivity.class);
                mBundle = new Bundle();
                mBundle.putIntArray("setting", mVideoSizeString);
                if (deviceConfig == null) {
                    mBundle.putInt("index", 1);
                } else {
                    mBundle.putInt("index", deviceConfig.getVideosize());
                }
                mBundle.putInt("id", devId);
                mBundle.putString("settype", "videosize");
                mBundle.putString("setTable", "config");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            // LED and flash power open the same picker screen, with the same "ledNumber" key and
            // table, and differ only in their label tables.
            case R.id.set_led:
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraNightModeSettingActivity.class);
                mBundle = new Bundle();
                mBundle.putIntArray("setting", mLedSetting);
                if (deviceConfig == null) {
                    mBundle.putInt("index", 0);
                } else {
                    mBundle.putInt("index", deviceConfig.getLedNumber());
                }
                mBundle.putInt("id", devId);
                mBundle.putString("settype", "ledNumber");
                mBundle.putString("setTable", "model");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            // This row writes ledNumber too, so choosing a flash power also changes what the LED
            // row shows after the reload.
            case R.id.set_flash_power:
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraNightModeSettingActivity.class);
                mBundle = new Bundle();
                mBundle.putIntArray("setting", mFlashPowerString);
                if (deviceConfig == null) {
                    mBundle.putInt("index", 0);
                } else {
                    mBundle.putInt("index", deviceConfig.getLedNumber());
                }
                mBundle.putInt("id", devId);
                mBundle.putString("settype", "ledNumber");
                mBundle.putString("setTable", "model");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            // Here "setting" holds the plain numbers 1, 2 and 3 rather than string resource ids.
            case R.id.set_multi_shot:
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraImageSettingActivity.class);
                mBundle = new Bundle();
                mBundle.putIntArray("setting", new int[]{1, 2, 3});
                if (deviceConfig == null) {
                    mBundle.putInt("index", 1);
                } else {
                    mBundle.putInt("index", deviceConfig.getMultishot());
                }
                mBundle.putInt("id", devId);
                mBundle.putString("settype", "multishot");
                mBundle.putString("setTable", "config");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            // No label table is passed; the length picker gets a numeric range and a title
            // instead.
            case R.id.set_video_length:
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraVideoLengthSettingActivity.class);
                mBundle = new Bundle();
                if (deviceConfig == null) {
                    mBundle.putInt("index", 5);
                } else {
                    mBundle.putInt("index", deviceConfig.getVideolength());
                }
                mBundle.putInt("id", devId);
                mBundle.putString("settype", "videolength");
                // The 5 to 59 range matches the load step in getbackresult, which raises a stored
                // length below 5 to 5 before showing it.
                mBundle.putInt("max", 59);
                mBundle.putInt("min", 5);
                mBundle.putString("title", mContext.getResources().getString(R.string.camera_setting_video_length));
                mBundle.putString("setTable", "config");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            // Upload size is written to the "sort" table under picSort, unlike the other rows.
            case R.id.set_upload_img:

                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraNightModeSettingActivity.class);
                mBundle = new Bundle();
                mBundle.putIntArray("setting", mUploadImgSizeSetting);
                if (deviceConfig == null) {
                    mBundle.putInt("index", 0);
                } else {
                    mBundle.putInt("index", deviceConfig.getPicSort());
                }

                mBundle.putInt("id", devId);
                mBundle.putString("settype", "picSort");
                mBundle.putString("setTable", "sort");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);

                break;
            // A fresh array of the ten sensitivity labels is passed, the same ones as
            // mPIRSensitivityString.
            case R.id.set_pir_sensitivity:
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraImageSettingActivity.class);
                mBundle = new Bundle();
                mBundle.putIntArray("setting", new int[]{R.string.pir_sensitivity0,
                        R.string.pir_sensitivity1,
                        R.string.pir_sensitivity2,
                        R.string.pir_sensitivity3,
                        R.string.pir_sensitivity4,
                        R.string.pir_sensitivity5,
                        R.string.pir_sensitivity6,
                        R.string.pir_sensitivity7,
                        R.string.pir_sensitivity8,
                        R.string.pir_sensitivity9
                });
                if (deviceConfig == null) {
                    mBundle.putInt("index", 1);
                } else {
                    // Plus one, so a stored sensitivity of 4 opens the picker at 5, while the
                    // label shows mPIRSensitivityString[4].
                    mBundle.putInt("index", deviceConfig.getPirsensitivity() + 1);
                }
                mBundle.putInt("id", devId);
                mBundle.putString("settype", "pirsentivity");
                mBundle.putString("setTable", "model");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            // The daily-report flag and value are turned into a picker position for a nine-entry
            // list that starts at the "real" entry. The row writes the dailyreportFlag key.
            case R.id.set_remote_control:
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraImageSettingActivity.class);
                mBundle = new Bundle();
                mBundle.putIntArray("setting", new int[]{
                        R.string.cameras_cameraset_delayreal,
                        R.string.cameras_cameraset_delay05,
                        R.string.cameras_cameraset_delay1,
                        R.string.cameras_cameraset_delay2,
                        R.string.cameras_cameraset_delay3,
                        R.string.cameras_cameraset_delay4,
                        R.string.cameras_cameraset_delay6,
                        R.string.cameras_cameraset_delay12,
                        R.string.cameras_cameraset_delay24});


                // Map the daily report flag and value to a position in the remote control list
                int index = 0;
                if (deviceConfig.getDailyreportvalue() == null) {
                    index = 0;
                } else if ((deviceConfig.getDailyreportflag() == 0 && (deviceConfig.getDailyreportvalue().equals("0000")))
                        || deviceConfig.getDailyreportvalue().trim().length() == 8) {
                    index = 2;
                } else if (deviceConfig.getDailyreportflag() == 0 && (deviceConfig.getDailyreportvalue().equals("2400"))) {
                    index = 1;
                } else if (deviceConfig.getDailyreportflag() == 1 && (deviceConfig.getDailyreportvalue().length() == 4)) {
                    // With flag 1 and a four-character value, the first two digits choose the
                    // position. "0300" gives row 3, so index 6; "0600" gives 8; "1200" gives 9.
                    int row = Integer.parseInt(deviceConfig.getDailyreportvalue().substring(0, 2));

                    if (row < 5) {
                        index = row + 3;
                    } else if (row == 6) {
                        index = 8;
                    } else if (row == 12) {
                        index = 9;
                    } else {
                        index = 10;
                    }
                }
                // The positions counted from 1 above become 0-based here. Flag 0 with "2400" gives
                // 1, so 0, the first entry. Flag 0 with "0000", or any 8-character value, gives 2,
                // so 1.
                mBundle.putInt("index", index - 1);
                mBundle.putInt("id", devId);
                mBundle.putString("settype", "dailyreportFlag");
                mBundle.putString("setTable", "model");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            case R.id.set_night_mode:
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraNightModeSettingActivity.class);
                mBundle = new Bundle();
                mBundle.putIntArray("setting", mNightModeString);
                if (deviceConfig == null) {
                    mBundle.putInt("index", 1);
                } else {
                    mBundle.putInt("index", deviceConfig.getNightmode());
                }
                mBundle.putInt("id", devId);
                mBundle.putString("settype", "neightMode");
                mBundle.putString("setTable", "model");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            // The timer picker always receives a start and end time. They are "00:00" unless the
            // flag is 1 and the label holds a range.
            case R.id.set_working_timer1:
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraTimeWorkingSettingActivity.class);
                mBundle = new Bundle();
                if (deviceConfig == null) {
                    mBundle.putInt("index", 0);
                } else {
                    mBundle.putInt("index", deviceConfig.getTimerflag());
                }
                if (deviceConfig.getTimerflag() == 0) {
                    mBundle.putString("startTime", "00:00");
                    mBundle.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag() == 1) {
                    // The times come from the label, not deviceConfig. A label "08:00-18:00"
                    // splits into "08:00" and "18:00". A label without "-", such as the off text,
                    // falls back to "00:00".
                    String startEndTime = mWorkingTimer1Start.getText().toString().trim();
                    if (startEndTime.contains("-")) {
                        String[] startEndTimeStrings = startEndTime.split("-");
                        mBundle.putString("startTime", startEndTimeStrings[0]);
                        mBundle.putString("endTime", startEndTimeStrings[1]);
                    } else {
                        mBundle.putString("startTime", "00:00");
                        mBundle.putString("endTime", "00:00");
                    }
                } else {
                    mBundle.putString("startTime", "00:00");
                    mBundle.putString("endTime", "00:00");
                }
                mBundle.putInt("id", devId);
                mBundle.putString("settype", "timerFlag");
                mBundle.putString("setTable", "model");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            // Same handling as the first timer, using timerflag2 and the second timer's label.
            case R.id.set_working_timer2:
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraTimeWorkingSettingActivity.class);
                mBundle = new Bundle();
                if (deviceConfig == null) {
                    mBundle.putInt("index", 0);
                } else {
                    mBundle.putInt("index", deviceConfig.getTimerflag2());
                }
                if (deviceConfig.getTimerflag2() == 0) {
                    mBundle.putString("startTime", "00:00");
                    mBundle.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag2() == 1) {
                    String startEndTime = mWorkingTimer2Start.getText().toString().trim();
                    if (startEndTime.contains("-")) {
                        String[] startEndTimeStrings = startEndTime.split("-");
                        mBundle.putString("startTime", startEndTimeStrings[0]);
                        mBundle.putString("endTime", startEndTimeStrings[1]);
                    } else {
                        mBundle.putString("startTime", "00:00");
                        mBundle.putString("endTime", "00:00");
                    }
                } else {
                    mBundle.putString("startTime", "00:00");
                    mBundle.putString("endTime", "00:00");
                }
                mBundle.putInt("id", devId);
                mBundle.putString("settype", "timerFlag2");
                mBundle.putString("setTable", "model");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            // The max-number picker gets the stored count both as "index" and as the string
            // "value". The row id under "resouceId" tells the shared time-delay screen which row
            // opened it.
            case R.id.set_max_num://SystemCameraTimeDelayActivity
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraTimeDelayActivity.class);
                mBundle = new Bundle();
                if (deviceConfig == null) {
                    mBundle.putInt("index", 0);
                } else {
                    mBundle.putInt("index", deviceConfig.getMaxnum());
                }

                mBundle.putInt("id", devId);
                mBundle.putString("settype", "maxnum");
                // A stored 0 is sent as "0", even though the row shows the no-limit text for it.
                mBundle.putString("value", "" + deviceConfig.getMaxnum());
                mBundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                mBundle.putInt("resouceId", R.id.set_max_num);
                mBundle.putString("setTable", "other");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            // The delay picker gets "00:00:00" unless the flag is 1, in which case the label text,
            // such as "00:01:30", is passed unchanged.
            case R.id.set_video_delay://SystemCameraTimeDelayActivity
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraTimeDelayActivity.class);
                mBundle = new Bundle();
                if (deviceConfig == null) {
                    mBundle.putInt("index", 0);
                } else {
                    mBundle.putInt("index", deviceConfig.getDelayflag());
                }
                if (deviceConfig.getDelayflag() == 0) {
                    mBundle.putString("value", "00:00:00");
                } else if (deviceConfig.getDelayflag() == 1) {
                    // The label is passed untrimmed and without a format check. When the load
                    // could not format the value, this is whatever text the label last held.
                    String startEndTime = mDelayValue.getText().toString();
                    mBundle.putString("value", startEndTime);
                } else {
                    mBundle.putString("value", "00:00:00");
                }

                mBundle.putInt("id", devId);
                mBundle.putString("settype", "delayFlag");
                mBundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_delay));
                mBundle.putInt("resouceId", R.id.set_video_delay);
                mBundle.putString("setTable", "model");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            // The time-lapse picker follows the delay pattern, with its own flag, label and title.
            case R.id.set_time_lapse_delay:
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraTimeDelayActivity.class);
                mBundle = new Bundle();
                if (deviceConfig == null) {
                    mBundle.putInt("index", 0);
                } else {
                    mBundle.putInt("index", deviceConfig.getTimelapseflag());
                }
                if (deviceConfig.getTimelapseflag() == 0) {
                    mBundle.putString("value", "00:00:00");
                } else if (deviceConfig.getTimelapseflag() == 1) {
                    String startEndTime = mTimeLapseValue.getText().toString();
                    mBundle.putString("value", startEndTime);
                } else {
                    mBundle.putString("value", "00:00:00");
                }

                mBundle.putInt("id", devId);
                mBundle.putString("settype", "timelapseFlag");
                mBundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_timelapse));
                mBundle.putInt("resouceId", R.id.set_time_lapse_delay);
                mBundle.putString("setTable", "model");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            // The daily-report picker uses an "HH:MM" value, such as "08:30" from the label, and
            // "00:00" when the flag is not 1. It writes the same dailyreportFlag key as the remote
            // control row.
            case R.id.set_daily_repport_delay:
                mIntent = new Intent(SystemCameraForT100ProActivity.this, SystemCameraTimeDelayActivity.class);
                mBundle = new Bundle();
                if (deviceConfig == null) {
                    mBundle.putInt("index", 0);
                } else {
                    mBundle.putInt("index", deviceConfig.getDailyreportflag());
                }
                if (deviceConfig.getDailyreportflag() == 0) {
                    mBundle.putString("value", "00:00");
                } else if (deviceConfig.getDailyreportflag() == 1) {
                    String startEndTime = mDailyReportValue.getText().toString();
                    mBundle.putString("value", startEndTime);
                } else {
                    mBundle.putString("value", "00:00");
                }

                mBundle.putInt("id", devId);
                mBundle.putString("settype", "dailyreportFlag");
                mBundle.putString("title", mContext.getResources().getString(R.string.camera_setting_daily_repport));
                mBundle.putInt("resouceId", R.id.set_daily_repport_delay);
                mBundle.putString("setTable", "model");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, Camera_Reslult);
                break;
            // Sends the phone's current time, formatted by DateUtil.dateToStrLong, for the device
            // id held by CameraManageCurrentCameraMsg rather than devId.
            case R.id.syncTime:
                Date mDate = new Date();
                String sysTime = DateUtil.dateToStrLong(mDate);
                commonLoaddingDialog.showDailog();
                deviceHttpService.setDeviceTime(sysTime, CameraManageCurrentCameraMsg.getInstance().getDevId());
                break;

            default:
                break;
        }
    }

    /**
     * Formats the SD card through a dedicated service and callback. Its reply is handled here, not
     * in getbackresult, and shows either the reminder toast or the server's error.
     */
    private void sdFormat() {
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            public void getbackresult(int statu, String result, String request) {
                commonLoaddingDialog.hideDailog();
                // statu 0 means the HTTP call completed; any other value is shown as a timeout.
                // The JSON "statu" of "0" then means the server accepted the command.
                if (statu == 0) {
                    try {
                        JSONObject mJsonObject = new JSONObject(result);
                        String success = mJsonObject.getString("statu");
                        if ("0".equals(success)) {
                            toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                        } else {
                            // The error text comes from the code and message in the reply. An
                            // empty or null text shows no toast, and a reply that is not JSON is
                            // only printed.
                            String error = ErrorMsg.getErrorMsg(mJsonObject.getInt("errCode"), mJsonObject.getString("msg"));
                            if (error != null && !"".equals(error)) {
                                toastUtil.showToast(mContext, error);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    toastUtil.showToast(mContext, R.string.public_requesttimeout);
                }
            }
        };
        // A local instance, so this reply never passes through getbackresult, and the shared
        // service keeps its own callback.
        DeviceHttpService deviceHttpService = new DeviceHttpService(httpCallBack, mContext);
        deviceHttpService.formatSdCard(devId);

    }

    /**
     * Resets the device with the same dedicated-callback pattern as sdFormat. It does not reload
     * the config afterwards.
     */
    private void resetDevice() {
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            public void getbackresult(int statu, String result, String request) {
                commonLoaddingDialog.hideDailog();
                if (statu == 0) {
                    try {
                        JSONObject mJsonObject = new JSONObject(result);
                        String success = mJsonObject.getString("statu");
                        if ("0".equals(success)) {
                            toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);

                        } else {
                            String error = ErrorMsg.getErrorMsg(mJsonObject.getInt("errCode"), mJsonObject.getString("msg"));
                            if (error != null && !"".equals(error)) {
                                toastUtil.showToast(mContext, error);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    toastUtil.showToast(mContext, R.string.public_requesttimeout);
                }
            }
        };
        // Separate from the shared service, so the resetDevice branch of getbackresult is not
        // where this reply is handled.
        DeviceHttpService deviceHttpService = new DeviceHttpService(httpCallBack, mContext);
        deviceHttpService.resetDevice(devId);

    }


    /**
     * Called at creation, after a successful picker result, and after successful set, time or
     * anti-theft replies. Each call replaces deviceConfig and rewrites every label. Offline, it
     * shows a toast and leaves the previous config in place.
     */
    private void getDeviceConfigAndMobile() {
        if (!WifiUtils.isNetworkAvailable(this)) {
            if (toastUtil != null)
                toastUtil.showToast(this, R.string.public_nosignl);
            return;
        }
        commonLoaddingDialog.showDailog();
        deviceHttpService.getDeviceConfigAndMobile(devId);
    }

    /**
     * Routes a reply by its request path. Exactly one of the independent if blocks matches a given
     * path. Each block hides the loading dialog first, so it closes even when the reply is an
     * error.
     */
    @Override
    public void getbackresult(int usedfor, String result, String request) {
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(request)) {
            commonLoaddingDialog.hideDailog();
            // usedfor 0 means a reply arrived; any other value is reported as a timeout.
            if (usedfor == 0) {
                Gson mGson = new Gson();
                // The anonymous TypeToken subclass captures DeviceConfig as the target type for
                // Gson.
                Type mType = new TypeToken<DeviceConfig>() {
                }.getType();
                try {
                    JSONObject mJsonObject = new JSONObject(result);
                    String success = mJsonObject.getString("statu");
                    if ("0".equals(success)) {
                        String content = mJsonObject.getString("content");
                        if (content != null && !"".equals(content)) {
                            Log.e(TAG, content);
                            // An exception anywhere in the filling below, such as a stored value
                            // outside a label table, jumps to the catch. Labels after that point
                            // then keep their previous text.
                            deviceConfig = mGson.fromJson(content, mType);
                            if (deviceConfig != null) {
                                // These three tables are 1-based; a stored image value of 3 shows
                                // mImageSizeString[2].
                                mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);
                                mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);
                                mVideoSizeValue.setText(mVideoSizeString[deviceConfig.getVideosize() - 1]);
                                int pirSentivity = deviceConfig.getPirsensitivity();
                                mPIRSensitivityValue.setText(mPIRSensitivityString[pirSentivity]);
                                mLEDValue.setText(mLedSetting[deviceConfig.getLedNumber()]);
                                mUploadImgSizeValue.setText(mUploadImgSizeSetting[deviceConfig.getPicSort()]);
                                // Worked example: stored 0 gives index 0, 1 gives 0, and 2 gives
                                // 1.
                                mDataStyleValue.setText(mDataStyleString[deviceConfig.getDateStyle() == 0 ? 0 : deviceConfig.getDateStyle() - 1]);
                                mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
                                mDataBatteryTypeValue.setText(mDataBatteryTypeString[deviceConfig.getBatteryType()]);

                                // The alarm toggle shows checked only when GPS is on and antiTheft
                                // is 1. With GPS off it is unchecked whatever antiTheft holds.
                                if (mGpsOn.isChecked()) {
                                    mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
                                } else {
                                    mGpsBurglarAlarm.setChecked(false);
                                }
                                timeZoneValue.setText(deviceConfig.getTimezone());
                                // The remote control label is built by StringUtils from the same
                                // flag and value that the remote control case in onClick maps to a
                                // picker position.
                                mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));

                                String syncTime = deviceConfig.getSynchTime();
                                // One DateUtil formatter is chosen for each date style 0, 1 and 2.
                                // Any other style leaves the sync time label unchanged.
                                switch (deviceConfig.getDateStyle()) {
                                    case 0:
                                        mSyncTimeValue.setText(DateUtil.dateToStryyyymmdd(syncTime));
                                        break;
                                    case 1:
                                        mSyncTimeValue.setText(DateUtil.dateToStrmmddyyyy(syncTime));
                                        break;
                                    case 2:
                                        mSyncTimeValue.setText(DateUtil.dateToStrddmmyyyy(syncTime));
                                        break;
                                }

                                // A null mobile keeps the previous label text. The phone number
                                // stored below is read from the label, so it keeps the last known
                                // number.
                                if (deviceConfig.getMobile() != null) {
                                    mModify_SIMNumberValue.setText(deviceConfig.getMobile());
                                }
                                mNightModeValue.setText(mNightModeString[deviceConfig.getNightmode()]);
                                // Stores the phone number shown in the label in the shared
                                // current-camera singleton, trimmed.
                                CameraManageCurrentCameraMsg.getInstance().setPhoneNumber(mModify_SIMNumberValue.getText().toString().trim());
                                mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);
                                // The clamps change only the local copy, so the length and shot
                                // labels and the pickers opened later never show less than 5 and
                                // 1. Nothing is sent back to the device.
                                if (deviceConfig.getVideolength() < 5) {
                                    deviceConfig.setVideolength(5);
                                }
                                if (deviceConfig.getMultishot() < 1) {
                                    deviceConfig.setMultishot(1);
                                }
                                mVideoLenghtValue.setText("" + deviceConfig.getVideolength());
                                mMultiShotValue.setText("" + deviceConfig.getMultishot());
                                if (deviceConfig.getTimerflag() == 0) {
                                    mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag() == 1) {
                                    String v = deviceConfig.getTimervalue();
                                    // Values shorter than 9 characters leave the label unchanged.
                                    // A value already containing ":" is shown as-is.
                                    if (v != null && v.length() >= 9) {
                                        if (v.contains(":")) {
                                            mWorkingTimer1Start.setText(v);
                                        } else {
                                            // Inserts the colons: "0800-1800" becomes "08" + ":" +
                                            // "00" + "-" + "18" + ":" + "00", that is
                                            // "08:00-18:00". onClick later splits that on "-".
                                            mWorkingTimer1Start.setText(v.substring(0, 2) + ":" + v.substring(2, 4) + v.substring(4, 5) + v.substring(5, 7) + ":" + v.substring(7));

                                        }

                                    }
                                }
                                if (deviceConfig.getTimerflag2() == 0) {
                                    mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag2() == 1) {

                                    String v = deviceConfig.getTimervalue2();
                                    if (v != null && v.length() >= 9) {
                                        if (v.contains(":")) {
                                            mWorkingTimer2Start.setText(v);
                                        } else {
                                            mWorkingTimer2Start.setText(v.substring(0, 2) + ":" + v.substring(2, 4) + v.substring(4, 5) + v.substring(5, 7) + ":" + v.substring(7));

                                        }
                                    }
                                }
                                if (deviceConfig.getDelayflag() == 0) {
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDelayflag() == 1) {

                                    String v = deviceConfig.getDelayvalue();

                                    // Delay and time-lapse values need at least 6 characters;
                                    // shorter values leave the label as it was.
                                    if (v != null && v.length() >= 6) {
                                        if (v.contains(":")) {
                                            mDelayValue.setText(v);
                                        } else {
                                            // Worked example: "000130" becomes "00:01:30".
                                            mDelayValue.setText(v.substring(0, 2) + ":" + v.substring(2, 4) + ":" + v.substring(4));

                                        }
                                    }

                                }
                                if (deviceConfig.getTimelapseflag() == 0) {
                                    mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimelapseflag() == 1) {

                                    String v = deviceConfig.getTimelapsevalue();

                                    if (v != null && v.length() >= 6) {
                                        if (v.contains(":")) {
                                            mTimeLapseValue.setText(v);
                                        } else {
                                            mTimeLapseValue.setText(v.substring(0, 2) + ":" + v.substring(2, 4) + ":" + v.substring(4));

                                        }
                                    }

                                }
                                if (deviceConfig.getDailyreportflag() == 0) {
                                    mDailyReportValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDailyreportflag() == 1) {

                                    String v = deviceConfig.getDailyreportvalue();
                                    if (v != null && v.length() >= 4) {
                                        if (v.contains(":")) {
                                            mDailyReportValue.setText(v);
                                        } else {
                                            // Worked example: a daily-report value "0830" becomes
                                            // "08:30".
                                            mDailyReportValue.setText(v.substring(0, 2) + ":" + v.substring(2));

                                        }
                                    }
                                }

                                // Zero or a negative count shows the no-limit text, and any
                                // positive count shows the number itself.
                                int maxNum = deviceConfig.getMaxnum();
                                if (maxNum <= 0) {
                                    mMaxNumValue.setText(no_limit);
                                } else if (maxNum >= 1) {
                                    mMaxNumValue.setText("" + maxNum);
                                }
                                if (deviceConfig.getSmsctrl() != 0) {
                                    deviceConfig.getSmsctrl();
                                }
                                // Only 0 and 1 change the toggle; any other stored value leaves it
                                // as it was.
                                if (deviceConfig.getSdcycle() == 0) {
                                    mSDCycleOn.setChecked(false);
                                } else if (deviceConfig.getSdcycle() == 1) {
                                    mSDCycleOn.setChecked(true);
                                }

                                // As with SD cycle, only 0 and 1 change the PIR toggle.
                                if (deviceConfig.getPirswitch() == 0) {
                                    mPirSwitchOn.setChecked(true);
                                } else if (deviceConfig.getPirswitch() == 1) {
                                    mPirSwitchOn.setChecked(false);
                                }
                            }
                        }
                    } else {
                        // A server-side failure shows the translated error text, unless that text
                        // is null or empty.
                        String error = ErrorMsg.getErrorMsg(mJsonObject.getInt("errCode"), mJsonObject.getString("msg"));
                        if (error != null && !"".equals(error)) {
                            toastUtil.showToast(mContext, error);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        // A successful time set shows a toast and reloads the config, so the sync time label shows
        // the new value. An unparsable reply is ignored without a message.
        if ("DeviceConsumer/device/newSetTime".equals(request)) {
            commonLoaddingDialog.hideDailog();
            if (usedfor == 0) {
                try {
                    JSONObject mJsonObject = new JSONObject(result);
                    String success = mJsonObject.getString("statu");
                    if ("0".equals(success)) {
                        toastUtil.showToast(mContext, R.string.public_success);
                        getDeviceConfigAndMobile();
                    } else {
                        String error = ErrorMsg.getErrorMsg(mJsonObject.getInt("errCode"), mJsonObject.getString("msg"));
                        // Unlike the other branches, this toast is shown without checking the
                        // error text for null or empty.
                        toastUtil.showToast(mContext, error);
                    }
                } catch (Exception e) {

                }
            }
        }
        // Handles replies to the toggle requests sent through the shared service. Success reloads
        // the config. A rejection, a parse failure or a timeout calls reSetItemValue, so the
        // tapped toggle returns to its loaded state.
        if ("DeviceConsumer/device/setDeviceConfig".equals(request)) {
            commonLoaddingDialog.hideDailog();
            if (usedfor == 0) {
                try {
                    JSONObject mJsonObject = new JSONObject(result);
                    String success = mJsonObject.getString("statu");
                    if ("0".equals(success)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                        // Also notifies the shared MainPresenter after each accepted change.
                        MainPresenter.getInstance().bindsimSuccess();
                    } else {
                        // Called before the error toast so the toggle is already restored when the
                        // message appears.
                        reSetItemValue();
                        String error = ErrorMsg.getErrorMsg(mJsonObject.getInt("errCode"), mJsonObject.getString("msg"));
                        if (error != null && !"".equals(error)) {
                            toastUtil.showToast(mContext, error);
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
        // Same success and rollback handling as setDeviceConfig, for replies on the anti-theft
        // path.
        if ("DeviceConsumer/device/deviceAntiTheft".equals(request)) {
            commonLoaddingDialog.hideDailog();
            if (usedfor == 0) {
                try {
                    JSONObject mJsonObject = new JSONObject(result);
                    String success = mJsonObject.getString("statu");
                    if ("0".equals(success)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                        MainPresenter.getInstance().bindsimSuccess();
                    } else {
                        reSetItemValue();
                        String error = ErrorMsg.getErrorMsg(mJsonObject.getInt("errCode"), mJsonObject.getString("msg"));
                        if (error != null && !"".equals(error)) {
                            toastUtil.showToast(mContext, error);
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
        // On success, shows the reminder toast and reloads the config. A rejection also runs
        // reSetItemValue, but a timeout or parse failure only reports or prints.
        if ("DeviceConsumer/device/resetDevice".equals(request)) {
            commonLoaddingDialog.hideDailog();
            if (usedfor == 0) {
                try {
                    JSONObject mJsonObject = new JSONObject(result);
                    String success = mJsonObject.getString("statu");
                    if ("0".equals(success)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                        getDeviceConfigAndMobile();
                    } else {
                        reSetItemValue();
                        String error = ErrorMsg.getErrorMsg(mJsonObject.getInt("errCode"), mJsonObject.getString("msg"));
                        if (error != null && !"".equals(error)) {
                            toastUtil.showToast(mContext, error);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }


    }

    /**
     * Restores the toggle named by setItem from the last loaded deviceConfig. The toggle flipped
     * locally before the request was answered, so without this it would show a state the server
     * refused. It reads deviceConfig, which onClick guarantees was loaded before any toggle
     * request.
     */
    private void reSetItemValue() {
        if (setItem == SD_CYCLE) {
            if (deviceConfig.getSdcycle() == 0) {
                mSDCycleOn.setChecked(false);
            } else if (deviceConfig.getSdcycle() == 1) {
                mSDCycleOn.setChecked(true);
            }
        } else if (setItem == CAMERA_SWITCH) {

            if (deviceConfig.getPirswitch() == 0) {
                mPirSwitchOn.setChecked(true);
            } else if (deviceConfig.getPirswitch() == 1) {
                mPirSwitchOn.setChecked(false);
            }
        } else if (setItem == GPS_BURGLAR_ALARM) {
            // This restores the toggle as checked when the loaded antiTheft is 1.
            mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
        } else if (setItem == GPS) {
            // GPS comes after the burglar alarm in this chain, so each setItem value restores
            // exactly one toggle.
            mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
        } else if (deviceConfig.getSmsctrl() != 0) {
            deviceConfig.getSmsctrl();
        }
    }

    /**
     * Runs when any picker screen opened with the shared request code returns. Only RESULT_OK
     * shows the success toast and reloads. A cancelled picker changes nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The reload makes every label reflect what the picker wrote, instead of the picker
        // passing the new value back.
        if (requestCode == Camera_Reslult && resultCode == RESULT_OK) {
            toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
            getDeviceConfigAndMobile();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * Stops pending toasts so none appear after this screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (toastUtil != null)
            toastUtil.toastStop();

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


    }

    /**
     * Builds settingDialog once, with a close button; the null check keeps repeated calls from
     * rebuilding it. Nothing in this class shows it.
     */
    private void initDailog() {
        if (settingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
            builder.setCancelable(false);
            // Inflated without a parent, so the view's layout parameters come from the dialog
            // rather than from a container.
            builder.setView(mInflater.inflate(R.layout.activity_system_camera_setting_dialog, null));

            builder.setNegativeButton(R.string.public_close, (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            settingDialog = builder.create();
        }

    }

    /**
     * Shows a one-time tip dialog unless the stored preference says it was turned off. Its ok
     * image dismisses the dialog and, if the checkbox is ticked, saves that choice.
     */
    private void initSettingDailog() {
        // Once the checkbox has been saved as ticked, this returns at once, so the tip never
        // appears again.
        if (MyPreference.getInstance(mContext).getIsGetPicture()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setCancelable(false);
        View mView = mInflater.inflate(R.layout.activity_system_camera_setting_dialog, null);
        mCheckBox = mView.findViewById(R.id.checkbox);
        ImageView mImageView = mView.findViewById(R.id.ok);
        builder.setView(mView);
        // Shown before the listener is attached and the window resized. Both still take effect
        // while the dialog is visible.
        AlertDialog dialog = builder.create();
        dialog.show();

        mImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                hideSettingDailog();
                dialog.dismiss();
            }
        });
        try {
            // The window is sized as a square, 80 percent of the screen width; a 1080-pixel width
            // gives 864 by 864. Failures here are only printed, so the dialog stays at its default
            // size.
            int width = ScreenUtil.getScreenWidth(mContext);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            Window window = dialog.getWindow();
            window.setLayout((int) (width * 0.8), (int) (width * 0.8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves the opt-out only when the box is ticked. Leaving it unticked keeps the tip showing on
     * later calls.
     */
    private void hideSettingDailog() {
        if (mCheckBox == null) {
            return;
        }
        if (mCheckBox.isChecked()) {
            MyPreference.getInstance(mContext).setIsGetPicture(true);
        }
    }


}
