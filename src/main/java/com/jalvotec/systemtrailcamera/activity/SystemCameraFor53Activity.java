/*
 * Shows and edits the configuration of one remote camera, identified by the "id" extra, through a
 * server API. onCreate binds the views and requests the config; getbackresult parses the reply
 * into deviceConfig and renders each setting, turning stored numbers into labels through the int
 * arrays of string resources. A tap goes to onClick, which either writes one field at once with
 * setDeviceConfig or opens a picker activity with the labels, current index, field name and table.
 * A RESULT_OK from a picker, or a successful direct write, refetches the whole config. setItem
 * records which toggle was written so reSetItemValue can restore it from deviceConfig when the
 * write fails.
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
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.DeviceConfig;
import com.jalvotec.systemtrailcamera.entity.SystemCameraWorkTimeSettingFor53Bean;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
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
import java.util.Date;

import org.json.JSONObject;

/**
 * 相机设置
 */
public class SystemCameraFor53Activity extends BaseActivity implements View.OnClickListener, HttpCallBack, CompoundButton.OnCheckedChangeListener{

    /**
     * Log tag for the onCreate trace and for the raw config JSON logged in getbackresult.
     */
    private String TAG = "SystemCameraFor53Activity";

    /**
     * Localized text shown in the max-photos row when the stored maxnum is zero or negative;
     * resolved once in onCreate.
     */
    private String no_limit;
    /**
     * Created with this activity as its HttpCallBack, so each reply comes back into getbackresult
     * and is told apart only by its tag string.
     */
    private DeviceHttpService deviceHttpService;
    /**
     * Built once by initDailog from the setting-dialog layout; it cannot be cancelled by back or
     * outside taps and has a close button that dismisses it.
     */
    private AlertDialog settingDialog;
    /**
     * Shown before each request and hidden in getbackresult when the reply with the matching tag
     * arrives, on error paths as well as on success.
     */
    private CommonLoaddingDialog commonLoaddingDialog;
    private AlertDialog dialog;
    /**
     * Shows every message in this activity; toastStop is called on it in onDestroy.
     */
    private ToastUtil toastUtil;
    /**
     * Device id taken from the "id" extra. It goes with every config read and write and with each
     * picker bundle, while the time sync uses the id held by CameraManageCurrentCameraMsg.
     */
    private int devId;
    /**
     * Which toggle the last direct write changed, holding one of the item constants below.
     * reSetItemValue compares it by value to restore just that toggle when the server refuses or
     * the request fails.
     */
    private int setItem;
    private int fid;

    /**
     * Capture type labels. getbackresult shows index getVideo() - 1, so stored 1 shows photo, 2
     * video and 3 photo plus video, while the picker receives the raw stored value as its index.
     */
    private int[] mCameraVideoString = {R.string.cameras_cameraset_cphoto, R.string.cameras_cameraset_cvideo, R.string.cameras_cameraset_cpv};
    /**
     * Image size labels shown at index getImage() - 1; for example stored 2 shows the second
     * entry.
     */
    private int[] mImageSizeString = {R.string.cameras_cameraset_c24, R.string.cameras_cameraset_c12, R.string.cameras_cameraset_c8};
    /**
     * Video size labels sent to the picker; the display reads the identical mVideoSizeString2 at
     * index getVideosize() - 1.
     */
    private int[] mVideoSizeString = {R.string.cameras_cameraset_c1080, R.string.cameras_cameraset_c720, R.string.cameras_cameraset_cwvga};
    private int[] mVideoSizeString2 = {R.string.cameras_cameraset_c1080,R.string.cameras_cameraset_c720,R.string.cameras_cameraset_cwvga};
    /**
     * Ordered high, middle, low, off. The display index is 3 minus the stored value, so stored 3
     * shows high and stored 0 shows off; the picker gets 4 minus the stored value, one above that
     * position.
     */
    private int[] mPIRSensitivityString = {R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_cmiddle, R.string.cameras_cameraset_clow, R.string.cameras_cameraset_coff};
    /**
     * Night mode labels indexed directly by getNightmode(), so stored 0 shows the max label.
     */
    private int[] mNightModeString = {R.string.cameras_cameraset_cmax, R.string.cameras_cameraset_cbalance, R.string.cameras_cameraset_cmin};
    private int[] mGetPictureSwitchString = {R.string.cameras_cameraset_coff, R.string.set_on};
    /**
     * Thumbnail or original upload labels, indexed directly by getPicSort().
     */
    private int[] mUploadImgSizeSetting = {R.string.cameras_cameraset_thumbnail, R.string.cameras_cameraset_original};
    /**
     * LED labels indexed directly by getLedNumber(); the flash power row reads the same stored
     * value into its own two labels.
     */
    private int[] mLedSetting = {R.string.led_item1, R.string.led_item2};
    private int[] mFlashPowerString = {R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_clow};
    /**
     * Date style labels. getbackresult uses getDateStyle() == 0 ? 0 : getDateStyle() - 1, so
     * stored 0 and 1 both show the first entry and stored 2 shows the second.
     */
    private int[] mDataStyleString = {R.string.month_day_year, R.string.day_month_year};
    /**
     * Battery type labels indexed directly by getBatteryType(), while the picker receives
     * getBatteryType() + 1.
     */
    private int[] mDataBatteryTypeString = {R.string.battery_type_alkaline, R.string.battery_type_ni_mh};
    /**
     * Frequency labels chosen by the same minus-one rule as the date style: stored 0 or 1 shows 50
     * Hz, stored 2 shows 60 Hz.
     */
    private int[] mDataFrequencyString = {R.string.frequency_50hz, R.string.frequency_60hz};
    /**
     * Capture mode labels indexed directly by getCaptureMode(); the picker receives that value
     * plus one.
     */
    private int[] mDataCaptureModeString = {R.string.capture_mode_common, R.string.capture_mode_fast};

    /**
     * Ten labels for the remote-control picker. onClick derives the starting index from
     * dailyreportflag and dailyreportvalue, and the row text itself comes from
     * StringUtils.getRemoteControlString rather than from this array.
     */
    private int[] mRemoteControlString={R.string.cameras_cameraset_delayoff,R.string.cameras_cameraset_delayreal,R.string.cameras_cameraset_delay05,R.string.cameras_cameraset_delay1,R.string.cameras_cameraset_delay2,R.string.cameras_cameraset_delay3,R.string.cameras_cameraset_delay4,
            R.string.cameras_cameraset_delay6,R.string.cameras_cameraset_delay12,R.string.cameras_cameraset_delay24};


    /**
     * Request code shared by every picker launched with startActivityForResult; onActivityResult
     * refetches only when this code returns with RESULT_OK.
     */
    private int Camera_Reslult = 1;
    /**
     * Item codes stored in setItem before a direct toggle write; reSetItemValue compares setItem
     * against them by value to choose which toggle to put back.
     */
    private int GET_PICTURE = 1;
    private int SD_CYCLE = 2;
    private int CAMERA_SWITCH = 3;
    private int CAMERA_SIM_NUMBER = 4;
    private int GPS = 4;
    private int STAMP = 5;
    private int GPS_BURGLAR_ALARM = 6;


    /**
     * Clickable rows that open pickers or send writes; each has a matching value TextView that
     * getbackresult fills after each fetch.
     */
    private LinearLayout mCameraVideo;
    private LinearLayout mImageSize;
    private LinearLayout mVideoSize;
    private LinearLayout mPIRSensitivity;
    private LinearLayout mModify_SIMNumber;
    private LinearLayout mNightMode;
    private LinearLayout mWorkingTime;
    private LinearLayout mWorkingTime1;
    private LinearLayout mWorkingTime2;
    private LinearLayout mRemoteControl;
    private TextView mRemoteControlValue;

    private LinearLayout mMultiShot;
    private LinearLayout mVideoLenght;
    private LinearLayout mDelay;
    private LinearLayout mTimeLapse;
    private LinearLayout mDailyReport;
    private LinearLayout mMaxNum;
    private LinearLayout mUploadImgSize;
    private LinearLayout mLED;
    private TextView mCameraVideoValue;
    private TextView mImageSizeValue;
    private TextView mVideoSizeValue;
    private TextView mPIRSensitivityValue;
    private TextView mNightModeValue;
    private TextView mUploadImgSizeValue;
    private TextView mLEDValue;
    private TextView mModify_SIMNumberValue;
    private TextView mWorkingTimer1Start;
    private TextView mWorkingTimer2Start;
    private TextView mDelayValue;
    private TextView mTimeLapseValue;
    private TextView mDailyReportValue;
    private TextView mWorkingTimerStart;
    private TextView mMaxNumValue;
    private TextView mVideoLenghtValue;
    private TextView mMultiShotValue;

    private LinearLayout mFlashPower;
    private TextView mFlashPowerValue;

    private LinearLayout mDataStyle;
    private LinearLayout mBatteryType;
    private LinearLayout mFrequency;
    private LinearLayout mCaptureMode;

    private TextView mDataStyleValue;
    private TextView mDataBatteryTypeValue;
    private TextView mDataFrequencyValue;
    private TextView mDataCaptureModeValue;

    private RelativeLayout mGps;

    /**
     * Row containers around the PIR and SD cycle toggles; the write is triggered by taps on the
     * toggles themselves.
     */
    private RelativeLayout mPirSwitch;
    private RelativeLayout mSDCycle;


    private LinearLayout syncTime;
    private TextView mSyncTimeValue;

    /**
     * Toggles whose onClick sends the new checked state straight to the server. getbackresult sets
     * them from deviceConfig after each fetch, and reSetItemValue reverts one of them after a
     * failed write.
     */
    private ToggleButton mSDCycleOn;
    private ToggleButton mPirSwitchOn;
    private ToggleButton mGpsOn;
    private ToggleButton mStamp;
    private ToggleButton mGpsBurglarAlarm;


    /**
     * Shows the timezone string exactly as stored in deviceConfig.
     */
    private TextView timeZoneValue;
    private LinearLayout set_working_timer;


    /**
     * Cached server config; null until the first successful fetch, and replaced on each refetch.
     * onClick refuses every tap while it is null, and reSetItemValue reads it as the last known
     * server state.
     */
    private DeviceConfig deviceConfig;

    /**
     * Checkbox from the most recently inflated tip dialog, set by initSettingDailog and read by
     * hideSettingDailog; null until that dialog has been built.
     */
    private CheckBox mCheckBox;


    /**
     * Reads the "id" and "fid" extras, so the launching intent must carry extras or getExtras()
     * fails here. initView runs before getDeviceConfigAndMobile because the fetch reply writes
     * into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_system_camera53);
        Log.e(TAG,"onCreate");
        // Resolved once here and reused by every later fetch to fill the max-photos row.
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);

        toastUtil = new ToastUtil(mContext);
        // The service gets this activity as callback, so its replies land in getbackresult.
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        devId = getIntent().getExtras().getInt("id");
        fid = getIntent().getExtras().getInt("fid");
        initTop();
        initView();
        initDailog();
        // Shows the loading dialog and requests the config; when offline it only toasts and the
        // rows keep their layout defaults.
        getDeviceConfigAndMobile();
    }

    /**
     * Binds the rows and value views and routes their clicks to onClick. When the device is
     * offline at creation, four toggles are disabled so they cannot be flipped; onClick also
     * checks the network on each tap, so later loss of connectivity is caught there too.
     */
    private void initView() {
        mCameraVideo = (LinearLayout) findViewById(R.id.set_camera);
        mImageSize = (LinearLayout) findViewById(R.id.set_image_size);
        mVideoSize = (LinearLayout) findViewById(R.id.set_video_size);
        mPIRSensitivity = (LinearLayout) findViewById(R.id.set_pir_sensitivity);
        mModify_SIMNumber = (LinearLayout) findViewById(R.id.set_modify_sim_number);
        mNightMode = (LinearLayout) findViewById(R.id.set_night_mode);

        mFlashPower = (LinearLayout) findViewById(R.id.set_flash_power);
        mFlashPowerValue = (TextView) findViewById(R.id.flash_power);

        mWorkingTime2 = (LinearLayout) findViewById(R.id.set_working_timer2);
        mWorkingTime = (LinearLayout) findViewById(R.id.set_working_timer);

        mRemoteControl = (LinearLayout) findViewById(R.id.set_remote_control);
        mRemoteControlValue = (TextView) findViewById(R.id.set_remote_control_value);

        mDataStyle = (LinearLayout) findViewById(R.id.dataStyle);
        mBatteryType = (LinearLayout) findViewById(R.id.dataBatteryType);
        mFrequency = (LinearLayout) findViewById(R.id.dataFrequency);
        mCaptureMode = (LinearLayout) findViewById(R.id.dataCaptureMode);
        mDataStyleValue = (TextView) findViewById(R.id.dataStyleText);
        mDataBatteryTypeValue = (TextView) findViewById(R.id.dataBatteryTypeText);
        mDataFrequencyValue = (TextView) findViewById(R.id.dataFrequencyText);
        mDataCaptureModeValue = (TextView) findViewById(R.id.dataCaptureModeText);

        mGpsOn = (ToggleButton) findViewById(R.id.sd_gps_on);
        mStamp = (ToggleButton) findViewById(R.id.sd_stamp_on);
        mGpsBurglarAlarm = (ToggleButton) findViewById(R.id.sd_gps_burglar_alarm_on);




        mVideoLenght = (LinearLayout) findViewById(R.id.set_video_length);
        mMultiShot = (LinearLayout) findViewById(R.id.set_multi_shot);

        mWorkingTime1 = (LinearLayout) findViewById(R.id.set_working_timer1);

        mDelay = (LinearLayout) findViewById(R.id.set_video_delay);
        mTimeLapse = (LinearLayout) findViewById(R.id.set_time_lapse_delay);
        mDailyReport = (LinearLayout) findViewById(R.id.set_daily_repport_delay);
        mMaxNum = (LinearLayout) findViewById(R.id.set_max_num);
        mSDCycle = (RelativeLayout) findViewById(R.id.set_sd_cycle_on);
        mPirSwitch = (RelativeLayout) findViewById(R.id.set_pir_switch);
        mUploadImgSize = (LinearLayout) findViewById(R.id.set_upload_img);
        mLED = (LinearLayout) findViewById(R.id.set_led);
        mCameraVideoValue = (TextView) findViewById(R.id.set_camera_value);
        mImageSizeValue = (TextView) findViewById(R.id.set_image_size_value);
        mVideoSizeValue = (TextView) findViewById(R.id.set_video_size_value);
        mPIRSensitivityValue = (TextView) findViewById(R.id.set_pir_sensitivity_value);
        mNightModeValue = (TextView) findViewById(R.id.set_night_mode_value);
        mUploadImgSizeValue = (TextView) findViewById(R.id.set_upload_img_value);
        mLEDValue = (TextView) findViewById(R.id.set_led_value);
        mModify_SIMNumberValue = (TextView) findViewById(R.id.set_modify_sim_number_value);
        mWorkingTimer1Start = (TextView) findViewById(R.id.working_timer_start1);
        mWorkingTimer2Start = (TextView) findViewById(R.id.working_timer_start2);
        mWorkingTimerStart = (TextView) findViewById(R.id.working_timer_start);
        mDelayValue = (TextView) findViewById(R.id.video_delay);
        mTimeLapseValue = (TextView) findViewById(R.id.time_lapse);
        mMaxNumValue = (TextView) findViewById(R.id.max_num);
        mVideoLenghtValue = (TextView) findViewById(R.id.video_length_value);
        mMultiShotValue = (TextView) findViewById(R.id.multi_shot_value);
        mDailyReportValue = (TextView) findViewById(R.id.daily_repport);

        syncTime = (LinearLayout) findViewById(R.id.syncTime);
        mSyncTimeValue = (TextView) findViewById(R.id.syncTimeText);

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

        // The SD cycle and PIR toggles receive both a click and a checked-change listener.
        // onCheckedChanged is empty, so writes come from onClick, which sees the already toggled
        // state.
        mSDCycleOn.setOnClickListener(this);
        mPirSwitchOn.setOnClickListener(this);
        mFlashPower.setOnClickListener(this);

        mWorkingTime2.setOnClickListener(this);
        mWorkingTime.setOnClickListener(this);

        mDataStyle.setOnClickListener(this);
        mBatteryType.setOnClickListener(this);
        mFrequency.setOnClickListener(this);
        mCaptureMode.setOnClickListener(this);

        mRemoteControl.setOnClickListener(this);

        mSDCycleOn.setOnCheckedChangeListener(this);
        mPirSwitchOn.setOnCheckedChangeListener(this);

        mLED.setOnClickListener(this);
        mUploadImgSize.setOnClickListener(this);

        timeZoneValue = (TextView) findViewById(R.id.timeZoneText);
        // The timezone row is looked up only to register the click; its tap opens
        // CameraTimeZoneActivity with the stored zone.
        findViewById(R.id.timeZone).setOnClickListener(this);

        syncTime.setOnClickListener(this);

        mGpsOn.setOnClickListener(this);
        mStamp.setOnClickListener(this);

        mGpsBurglarAlarm.setOnClickListener(this);


        // Checked once at creation. The anti-theft toggle is not disabled here, but its onClick
        // case checks the network itself before sending.
        if (!WifiUtils.isNetworkAvailable(this)) {

            mSDCycleOn.setEnabled(false);
            mPirSwitchOn.setEnabled(false);

            mGpsOn.setEnabled(false);
            mStamp.setEnabled(false);

        }
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.cameras_cameraset_title);
    }


    /**
     * Every tap passes two guards first: the network must be available and deviceConfig must have
     * loaded, otherwise a toast explains and nothing is sent. Rows then either write one field at
     * once, as the toggles do, or open a picker with a bundle holding the labels, current index,
     * device id, settype naming the config field and setTable naming its group. Picker results
     * arrive in onActivityResult and direct writes in getbackresult.
     */
    @Override
    public void onClick(View v) {

        if (!WifiUtils.isNetworkAvailable(SystemCameraFor53Activity.this)) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            return;
        }

        // Blocking taps until the first fetch succeeds lets each case below dereference
        // deviceConfig directly, including the calls outside their null checks.
        if (this.deviceConfig == null) {
            toastUtil.showToast(mContext, R.string.deviceConfigNull);
            return;
        }

        switch (v.getId()) {

            case R.id.dataBatteryType:
                // Battery type picker; the index is the stored value plus one, so stored 0 opens
                // at index 1.
                Intent dataBatteryTypeTntent = new Intent(SystemCameraFor53Activity.this, SystemCameraImageSettingFor53Activity.class);
                Bundle dataBatteryTypeBundle = new Bundle();
                dataBatteryTypeBundle.putIntArray("setting", mDataBatteryTypeString);
                if (deviceConfig == null) {
                    dataBatteryTypeBundle.putInt("index", 0);
                } else {
                    dataBatteryTypeBundle.putInt("index", deviceConfig.getBatteryType() + 1);
                }
                dataBatteryTypeBundle.putInt("id", devId);
                dataBatteryTypeBundle.putString("settype", "batteryType");
                dataBatteryTypeBundle.putString("setTable", "other");
                dataBatteryTypeTntent.putExtras(dataBatteryTypeBundle);
                startActivityForResult(dataBatteryTypeTntent, Camera_Reslult);
                break;

            // Capture mode picker, again opened at the stored value plus one, with setTable
            // "other".
            case R.id.dataCaptureMode:
                Intent dataCaptureModeTntent = new Intent(SystemCameraFor53Activity.this, SystemCameraImageSettingFor53Activity.class);
                Bundle dataCaptureModeBundle = new Bundle();
                dataCaptureModeBundle.putIntArray("setting", mDataCaptureModeString);
                if (deviceConfig == null) {
                    dataCaptureModeBundle.putInt("index", 1);
                } else {
                    dataCaptureModeBundle.putInt("index", deviceConfig.getCaptureMode() + 1);
                }
                dataCaptureModeBundle.putInt("id", devId);
                dataCaptureModeBundle.putString("settype", "captureMode");
                dataCaptureModeBundle.putString("setTable", "other");
                dataCaptureModeTntent.putExtras(dataCaptureModeBundle);
                startActivityForResult(dataCaptureModeTntent, Camera_Reslult);
                break;

            // Frequency picker receives the stored value unchanged as its index.
            case R.id.dataFrequency:
                Intent dataFrequencyTntent = new Intent(SystemCameraFor53Activity.this, SystemCameraImageSettingFor53Activity.class);
                Bundle dataFrequencyBundle = new Bundle();
                dataFrequencyBundle.putIntArray("setting", mDataFrequencyString);
                if (deviceConfig == null) {
                    dataFrequencyBundle.putInt("index", 0);
                } else {
                    dataFrequencyBundle.putInt("index", deviceConfig.getFrequency());
                }
                dataFrequencyBundle.putInt("id", devId);
                dataFrequencyBundle.putString("settype", "frequency");
                dataFrequencyBundle.putString("setTable", "other");
                dataFrequencyTntent.putExtras(dataFrequencyBundle);
                startActivityForResult(dataFrequencyTntent, Camera_Reslult);
                break;

            // Date style picker receives the stored value unchanged, whereas the row label
            // subtracts one from it.
            case R.id.dataStyle:
                Intent dataStyleTntent = new Intent(SystemCameraFor53Activity.this, SystemCameraImageSettingFor53Activity.class);
                Bundle dataStyleBundle = new Bundle();
                dataStyleBundle.putIntArray("setting", mDataStyleString);
                if (deviceConfig == null) {
                    dataStyleBundle.putInt("index", 1);
                } else {
                    dataStyleBundle.putInt("index", deviceConfig.getDateStyle());
                }
                dataStyleBundle.putInt("id", devId);
                dataStyleBundle.putString("settype", "dateStyle");
                dataStyleBundle.putString("setTable", "other");
                dataStyleTntent.putExtras(dataStyleBundle);
                startActivityForResult(dataStyleTntent, Camera_Reslult);
                break;

            // When onClick runs the ToggleButton has already flipped, so isChecked() is the state
            // the user asked for. The PIR switch is inverted: checked sends pirswitch 0 and
            // unchecked sends 1, matching getbackresult, where stored 0 checks the toggle.
            case R.id.pir_switch_on:
                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null)
                        toastUtil.showToast(this, R.string.public_nosignl);
                    return;
                }

                // Set before the request so that a failed reply makes reSetItemValue restore this
                // toggle from deviceConfig.
                setItem = CAMERA_SWITCH;
                if (mPirSwitchOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "pirswitch", "0", "model");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "pirswitch", "1", "model");
                }
                break;

            // SD cycling: checked sends sdcycleFlag 1 and unchecked 0, into the "other" table.
            case R.id.sd_cycle_on:

                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }

                setItem = SD_CYCLE;
                if (mSDCycleOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "0", "other");
                }
                break;

            // Anti-theft asks for confirmation about power use before switching on; switching off
            // is written immediately.
            case R.id.sd_gps_burglar_alarm_on:

                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }

                if (mGpsBurglarAlarm.isChecked()) {
                    // 开启防盗前先提示耗电
                    CommonDialog commonDialog = new CommonDialog(mContext);
                    commonDialog.creteDialog(R.string.cameras_cameraset_electricitywarn);
                    commonDialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // setItem is only assigned once the user confirms, so the earlier item
                            // code stays in place while the dialog is open or after a cancel.
                            setItem = GPS_BURGLAR_ALARM;
                            commonLoaddingDialog.showDailog();
                            deviceHttpService.setDeviceConfig(devId, "antiTheft", "1", "other");
                        }
                    });
                    commonDialog.setNegativeOnClickListener(R.string.public_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // Cancel undoes the flip the toggle already made, and no request is
                            // sent.
                            mGpsBurglarAlarm.setChecked(false);
                        }
                    });
                    commonDialog.showTipDialog();
                } else {
                    // No confirmation when switching off; the loading dialog is shown and the
                    // write goes out at once.
                    setItem = GPS_BURGLAR_ALARM;
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "antiTheft", "2", "other");
                }
                break;

            // GPS sends gpsFlag 1 or 0. The anti-theft toggle is not touched here, but on the
            // refetch after success getbackresult unchecks it whenever GPS is off.
            case R.id.sd_gps_on:

                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }

                setItem = GPS;
                if (mGpsOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "gpsFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "gpsFlag", "0", "other");
                }
                break;

            // Date stamp sends stamp 1 when checked and 0 when unchecked.
            case R.id.sd_stamp_on:

                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }

                setItem = STAMP;
                if (mStamp.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "stamp", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "stamp", "0", "other");
                }
                break;
            // Besides the capture type index, the current video size is passed so the picker has
            // both values.
            case R.id.set_camera://相机类型
                Intent intent_cameraVideo = new Intent(SystemCameraFor53Activity.this, SystemCameraImageSettingFor53Activity.class);
                Bundle bundle_cameraVideo = new Bundle();
                bundle_cameraVideo.putIntArray("setting", mCameraVideoString);
                if (deviceConfig == null) {
                    bundle_cameraVideo.putInt("index", 1);
                } else {
                    bundle_cameraVideo.putInt("index", deviceConfig.getVideo());
                }
                bundle_cameraVideo.putInt("videoSize", deviceConfig.getVideosize());
                bundle_cameraVideo.putInt("id", devId);
                bundle_cameraVideo.putString("settype", "video");
                bundle_cameraVideo.putString("setTable", "config");
                intent_cameraVideo.putExtras(bundle_cameraVideo);
                startActivityForResult(intent_cameraVideo, Camera_Reslult);
                break;
            // Opens the two-choice on/off picker with the stored smsctrl value as index.
            case R.id.set_get_picture://拍照时是否有发信
                Intent intent_gitPicture = new Intent(SystemCameraFor53Activity.this, SystemCameraNightModeSettingFor53Activity.class);
                Bundle bundle_gitPicture = new Bundle();
                bundle_gitPicture.putIntArray("setting", mGetPictureSwitchString);
                if (deviceConfig == null) {
                    bundle_gitPicture.putInt("index", 0);
                } else {
                    bundle_gitPicture.putInt("index", deviceConfig.getSmsctrl());
                }
                bundle_gitPicture.putInt("id", devId);
                bundle_gitPicture.putString("settype", "smsctrl");
                intent_gitPicture.putExtras(bundle_gitPicture);
                startActivityForResult(intent_gitPicture, Camera_Reslult);
                break;
            case R.id.set_image_size://图片分辨率
                Intent intent_imageSize = new Intent(SystemCameraFor53Activity.this, SystemCameraImageSettingFor53Activity.class);
                Bundle bundle_imageSize = new Bundle();
                bundle_imageSize.putIntArray("setting", mImageSizeString);
                if (deviceConfig == null) {
                    bundle_imageSize.putInt("index", 1);
                } else {
                    bundle_imageSize.putInt("index", deviceConfig.getImage());
                }
                bundle_imageSize.putInt("id", devId);
                bundle_imageSize.putString("settype", "image");
                bundle_imageSize.putString("setTable", "config");
                intent_imageSize.putExtras(bundle_imageSize);
                startActivityForResult(intent_imageSize, Camera_Reslult);

                break;
            // Video size picker opened at the raw stored value, while the row shows the label at
            // that value minus one.
            case R.id.set_video_size://视频分辨率
                Intent intent_video = new Intent(SystemCameraFor53Activity.this, SystemCameraImageSettingFor53Activity.class);
                Bundle bundle_video = new Bundle();

                    bundle_video.putIntArray("setting", mVideoSizeString);

                if (deviceConfig == null) {
                    bundle_video.putInt("index", 1);
                } else {
                    bundle_video.putInt("index", deviceConfig.getVideosize());
                }
                bundle_video.putInt("id", devId);
                bundle_video.putString("settype", "videosize");
                bundle_video.putString("setTable", "config");
                intent_video.putExtras(bundle_video);
                startActivityForResult(intent_video, Camera_Reslult);

                break;
            // Example: stored 3 (high) opens the picker at 1, stored 0 (off) opens it at 4.
            case R.id.set_pir_sensitivity://PIR感应灵敏度
                Intent intent_pir = new Intent(SystemCameraFor53Activity.this, SystemCameraImageSettingFor53Activity.class);
                Bundle bundle_pir = new Bundle();
                bundle_pir.putIntArray("setting", mPIRSensitivityString);

                if (deviceConfig == null) {
                    bundle_pir.putInt("index", 1);
                } else {
                    bundle_pir.putInt("index", 4 - deviceConfig.getPirsensitivity());
                }


                bundle_pir.putInt("id", devId);
                bundle_pir.putString("settype", "pirsentivity");
                bundle_pir.putString("setTable", "model");
                intent_pir.putExtras(bundle_pir);
                startActivityForResult(intent_pir, Camera_Reslult);
                break;


                // Remote control row sends the ten remote labels under settype dailyreportFlag,
                // the same field name the daily report row uses.
                case R.id.set_remote_control:
                    Intent intent_remote = new Intent(SystemCameraFor53Activity.this, SystemCameraImageSettingFor53Activity.class);
                    Bundle bundle_remote = new Bundle();
                    bundle_remote.putIntArray("setting", mRemoteControlString);

                    // Maps the stored daily report to a picker index. A null value gives 0. Flag 0
                    // with "0000", or any value eight characters long after trim, gives 2; flag 0
                    // with "2400" gives 1. Flag 1 with a four-character value reads its first two
                    // characters as hours. Any other combination keeps 0.
                    int index=0;
                    if(deviceConfig.getDailyreportvalue() == null){
                        index=0;
                    }else if((deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("0000") || deviceConfig.getDailyreportvalue().trim().length()==8)){
                        index=2;
                    }else if(deviceConfig.getDailyreportflag() == 0 &&  deviceConfig.getDailyreportvalue().equals("2400")){
                        index=1;
                    }else if(deviceConfig.getDailyreportflag() == 1
                            &&deviceConfig.getDailyreportvalue().length()==4){
                        // The first two characters must be digits, otherwise Integer.parseInt
                        // throws NumberFormatException here.
                        int value = Integer.parseInt(deviceConfig.getDailyreportvalue().substring(0, 2));
                        // Hours below 5 add 3, 6 becomes 8, 12 becomes 9, anything else 10. For
                        // example "0300" gives 3 + 3 = 6, "0600" gives 8 and "1200" gives 9.
                        if (value < 5) {
                            value=value+ 3;
                        } else {
                            if (value == 6) {
                                value=8;
                            } else if (value == 12) {
                                value=9;
                            }else{
                                value= 10;
                            }
                        }
                        index=value;

                    }

                    bundle_remote.putInt("index", index);

                    bundle_remote.putInt("id", devId);
                    bundle_remote.putString("settype", "dailyreportFlag");
                    bundle_remote.putString("setTable", "model");
                    intent_remote.putExtras(bundle_remote);
                    startActivityForResult(intent_remote, Camera_Reslult);
                    break;
            // Upload quality picker opened at the stored picSort, written to the "sort" table.
            case R.id.set_upload_img://图片上传质量设置
                Intent intent_uploadImg = new Intent(SystemCameraFor53Activity.this, SystemCameraNightModeSettingFor53Activity.class);
                Bundle bundle_uploadImg = new Bundle();
                bundle_uploadImg.putIntArray("setting", mUploadImgSizeSetting);
                if (deviceConfig == null) {
                    bundle_uploadImg.putInt("index", 0);
                } else {
                    bundle_uploadImg.putInt("index", deviceConfig.getPicSort());
                }
                bundle_uploadImg.putInt("id", devId);
                bundle_uploadImg.putString("settype", "picSort");
                bundle_uploadImg.putString("setTable", "sort");
                intent_uploadImg.putExtras(bundle_uploadImg);
                startActivityForResult(intent_uploadImg, Camera_Reslult);
                break;
            // LED picker opened at the stored ledNumber, in the "model" table.
            case R.id.set_led://LED 设置
                Intent intent_led = new Intent(SystemCameraFor53Activity.this, SystemCameraNightModeSettingFor53Activity.class);
                Bundle bundle_led = new Bundle();
                bundle_led.putIntArray("setting", mLedSetting);
                if (deviceConfig == null) {
                    bundle_led.putInt("index", 0);
                } else {
                    bundle_led.putInt("index", deviceConfig.getLedNumber());
                }
                bundle_led.putInt("id", devId);
                bundle_led.putString("settype", "ledNumber");
                bundle_led.putString("setTable", "model");
                intent_led.putExtras(bundle_led);
                startActivityForResult(intent_led, Camera_Reslult);
                break;
            // The number row opens nothing; its text only comes from the mobile field of the
            // fetched config.
            case R.id.set_modify_sim_number://拍照时的号码设置
                break;
            case R.id.set_night_mode://夜晚灵敏度
                Intent intent_nightMode = new Intent(SystemCameraFor53Activity.this, SystemCameraNightModeSettingFor53Activity.class);
                Bundle bundle_nightMode = new Bundle();
                bundle_nightMode.putIntArray("setting", mNightModeString);
                if (deviceConfig == null) {
                    bundle_nightMode.putInt("index", 1);
                } else {
                    bundle_nightMode.putInt("index", deviceConfig.getNightmode());
                }
                bundle_nightMode.putInt("id", devId);
                bundle_nightMode.putString("settype", "neightMode");
                bundle_nightMode.putString("setTable", "model");
                intent_nightMode.putExtras(bundle_nightMode);
                startActivityForResult(intent_nightMode, Camera_Reslult);
                break;

            // Flash power opens at the stored LED value and writes the same ledNumber field, so
            // this row and the LED row reflect one stored setting.
            case R.id.set_flash_power:
                Intent intent_7 = new Intent(SystemCameraFor53Activity.this, SystemCameraNightModeSettingFor53Activity.class);
                Bundle bundle_7 = new Bundle();
                bundle_7.putIntArray("setting", mFlashPowerString);
                if (deviceConfig == null) {
                    bundle_7.putInt("index", 0);
                } else {
                    bundle_7.putInt("index", deviceConfig.getLedNumber());
                }
                bundle_7.putInt("id", devId);
                bundle_7.putString("settype", "ledNumber");
                bundle_7.putString("setTable", "model");
                intent_7.putExtras(bundle_7);
                startActivityForResult(intent_7, Camera_Reslult);
                break;
            // Video length picker bounded to 5 through 59 seconds; getbackresult raises stored
            // values below 5 to 5 in the cache, so the picker opens at 5 or more.
            case R.id.set_video_length://视频长度
                Intent intent_vdideLong = new Intent(SystemCameraFor53Activity.this, SystemCameraVideoLengthSettingActivity.class);
                Bundle bundle_videoLong = new Bundle();
                if (deviceConfig == null) {
                    bundle_videoLong.putInt("index", 5);
                } else {
                    bundle_videoLong.putInt("index", deviceConfig.getVideolength());
                }
                bundle_videoLong.putInt("id", devId);
                bundle_videoLong.putString("settype", "videolength");
                bundle_videoLong.putInt("max", 59);
                bundle_videoLong.putInt("min", 5);
                bundle_videoLong.putString("title", mContext.getResources().getString(R.string.camera_setting_video_length));
                bundle_videoLong.putString("setTable", "config");
                intent_vdideLong.putExtras(bundle_videoLong);
                startActivityForResult(intent_vdideLong, Camera_Reslult);
                break;
            // Multi-shot options go to SystemCameraImageSettingActivity, which receives raw shot
            // counts instead of string resource ids.
            case R.id.set_multi_shot://多次拍照
                Intent intent_multiShot = new Intent(SystemCameraFor53Activity.this, SystemCameraImageSettingActivity.class);
                Bundle bundle_multiShot = new Bundle();
                // Device model 14 offers 1 to 3 shots, every other model 1 to 5.
                if(CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 14){
                    int[] mMultiShotString = {1, 2, 3};
                    bundle_multiShot.putIntArray("setting", mMultiShotString);
                }else{
                    int[] mMultiShotString = {1, 2, 3, 4, 5};
                    bundle_multiShot.putIntArray("setting", mMultiShotString);
                }
                if (deviceConfig == null) {
                    bundle_multiShot.putInt("index", 1);
                } else {
                    bundle_multiShot.putInt("index", deviceConfig.getMultishot());
                }
                bundle_multiShot.putInt("id", devId);
                bundle_multiShot.putString("settype", "multishot");
                bundle_multiShot.putString("setTable", "config");
                intent_multiShot.putExtras(bundle_multiShot);
                startActivityForResult(intent_multiShot, Camera_Reslult);
                break;
            // When delayflag is 1 the picker starts from the interval currently shown, for example
            // "00:15:30" as formatted by getbackresult; any other flag starts it at "00:00:00".
            case R.id.set_video_delay://视频间隔
                Intent intent_delay = new Intent(SystemCameraFor53Activity.this, SystemCameraTimeDelayActivity.class);
                Bundle bundle_delay = new Bundle();
                if (deviceConfig == null) {
                    bundle_delay.putInt("index", 0);
                } else {
                    bundle_delay.putInt("index", deviceConfig.getDelayflag());
                }

                if(deviceConfig.getDelayflag()==0){
                    bundle_delay.putString("value", "00:00:00");
                }else if(deviceConfig.getDelayflag()==1){
                    bundle_delay.putString("value", mDelayValue.getText().toString());
                }else{
                    bundle_delay.putString("value", "00:00:00");
                }

                bundle_delay.putInt("id", devId);
                bundle_delay.putString("settype", "delayFlag");
                bundle_delay.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_delay));

                bundle_delay.putInt("resouceId", R.id.set_video_delay);
                bundle_delay.putString("setTable", "model");
                intent_delay.putExtras(bundle_delay);
                startActivityForResult(intent_delay, Camera_Reslult);
                break;

            // Time lapse follows the delay rule: flag 1 passes the shown interval text, other
            // flags "00:00:00".
            case R.id.set_time_lapse_delay://延时摄影
                Intent intent_timeLapse = new Intent(SystemCameraFor53Activity.this, SystemCameraTimeDelayActivity.class);
                Bundle bundle_timeLapse = new Bundle();
                if (deviceConfig == null) {
                    bundle_timeLapse.putInt("index", 0);
                } else {
                    bundle_timeLapse.putInt("index", deviceConfig.getTimelapseflag());
                }
                if(deviceConfig.getTimelapseflag()==0){
                    bundle_timeLapse.putString("value", "00:00:00");

                }else if(deviceConfig.getTimelapseflag()==1){
                    bundle_timeLapse.putString("value", mTimeLapseValue.getText().toString());

                }else{
                    bundle_timeLapse.putString("value", "00:00:00");
                }


                bundle_timeLapse.putInt("id", devId);
                bundle_timeLapse.putString("settype", "timelapseFlag");
                bundle_timeLapse.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_timelapse));
                bundle_timeLapse.putInt("resouceId", R.id.set_time_lapse_delay);
                bundle_timeLapse.putString("setTable", "model");
                intent_timeLapse.putExtras(bundle_timeLapse);
                startActivityForResult(intent_timeLapse, Camera_Reslult);
                break;
            // Daily report passes the shown "HH:mm" text for flag 1 and "00:00" otherwise.
            case R.id.set_daily_repport_delay://定时时间间隔
                Intent intent_dailyRepport = new Intent(SystemCameraFor53Activity.this,
                        SystemCameraTimeDelayActivity.class);
                Bundle bundle_dailyReport = new Bundle();
                if (deviceConfig == null) {
                    bundle_dailyReport.putInt("index", 0);
                } else {
                    bundle_dailyReport.putInt("index", deviceConfig.getDailyreportflag());
                }
                if(deviceConfig.getDailyreportflag()==0){
                    bundle_dailyReport.putString("value", "00:00");

                }else if(deviceConfig.getDailyreportflag()==1){
                    bundle_dailyReport.putString("value", mDailyReportValue.getText().toString());

                }else{
                    bundle_dailyReport.putString("value", "00:00");
                }

                bundle_dailyReport.putInt("id", devId);
                bundle_dailyReport.putString("settype", "dailyreportFlag");
                bundle_dailyReport.putString("title", mContext.getResources().getString(R.string.camera_setting_daily_repport));
                bundle_dailyReport.putInt("resouceId", R.id.set_daily_repport_delay);
                bundle_dailyReport.putString("setTable", "model");
                intent_dailyRepport.putExtras(bundle_dailyReport);
                startActivityForResult(intent_dailyRepport, Camera_Reslult);
                break;
            // The value carries the stored count as text, so a stored 0 arrives as "0" while the
            // row shows the no-limit label.
            case R.id.set_max_num://最大拍照数

                Intent intent_maxNum = new Intent(SystemCameraFor53Activity.this, SystemCameraTimeDelayActivity.class);
                Bundle bundle_maxNum = new Bundle();
                if (deviceConfig == null) {
                    bundle_maxNum.putInt("index", 0);
                } else {
                    bundle_maxNum.putInt("index", deviceConfig.getMaxnum());
                }
                bundle_maxNum.putInt("id", devId);
                bundle_maxNum.putString("settype", "maxnum");
                bundle_maxNum.putString("value", deviceConfig.getMaxnum() + "");
                bundle_maxNum.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                bundle_maxNum.putInt("resouceId", R.id.set_max_num);
                bundle_maxNum.putString("setTable", "other");
                intent_maxNum.putExtras(bundle_maxNum);
                startActivityForResult(intent_maxNum, Camera_Reslult);
                break;
            // With timerflag 1 the shown text, for example "08:00-17:00", is split on "-" into
            // start "08:00" and end "17:00". Text without "-", such as the off label or a value
            // too short to format, falls back to "00:00" for both.
            case R.id.set_working_timer1://定时时间
                Intent intent_workingTimer1 = new Intent(SystemCameraFor53Activity.this, SystemCameraTimeWorkingSettingActivity.class);
                Bundle bundle_timerOne = new Bundle();
                if (deviceConfig == null) {
                    bundle_timerOne.putInt("index", 0);
                } else {
                    bundle_timerOne.putInt("index", deviceConfig.getTimerflag());
                }
                if(deviceConfig.getTimerflag()==0){
                    bundle_timerOne.putString("startTime", "00:00");
                    bundle_timerOne.putString("endTime", "00:00");
                }else if(deviceConfig.getTimerflag()==1){
                    String startTime = mWorkingTimer1Start.getText().toString().trim();
                    if (startTime.contains("-")) {
                        String[] time_arr = startTime.split("-");
                        bundle_timerOne.putString("startTime", time_arr[0]);
                        bundle_timerOne.putString("endTime", time_arr[1]);
                    }else{
                        bundle_timerOne.putString("startTime", "00:00");
                        bundle_timerOne.putString("endTime", "00:00");
                    }

                }else{
                    bundle_timerOne.putString("startTime", "00:00");
                    bundle_timerOne.putString("endTime", "00:00");
                }
                bundle_timerOne.putInt("id", devId);
                bundle_timerOne.putString("settype", "timerFlag");
                bundle_timerOne.putString("setTable", "model");
                intent_workingTimer1.putExtras(bundle_timerOne);
                startActivityForResult(intent_workingTimer1, Camera_Reslult);
                break;

            // Second timer window, built exactly like the first from timerflag2 and its own shown
            // text.
            case R.id.set_working_timer2://定时时间
                Intent intent_workingTimer2 = new Intent(SystemCameraFor53Activity.this, SystemCameraTimeWorkingSettingActivity.class);
                Bundle bundle_timerTwo= new Bundle();
                if (deviceConfig == null) {
                    bundle_timerTwo.putInt("index", 0);
                } else {
                    bundle_timerTwo.putInt("index", deviceConfig.getTimerflag2());
                }
                if(deviceConfig.getTimerflag2()==0){
                    bundle_timerTwo.putString("startTime", "00:00");
                    bundle_timerTwo.putString("endTime", "00:00");
                }else if(deviceConfig.getTimerflag2()==1){
                    String startTime =  mWorkingTimer2Start.getText().toString().trim();;
                    if (startTime.contains("-")) {
                        String[] time_arr = startTime.split("-");
                        bundle_timerTwo.putString("startTime", time_arr[0]);
                        bundle_timerTwo.putString("endTime", time_arr[1]);
                    }else{
                        bundle_timerTwo.putString("startTime", "00:00");
                        bundle_timerTwo.putString("endTime", "00:00");
                    }

                }else{
                    bundle_timerTwo.putString("startTime", "00:00");
                    bundle_timerTwo.putString("endTime", "00:00");
                }
                bundle_timerTwo.putInt("id", devId);
                bundle_timerTwo.putString("settype", "timerFlag2");
                bundle_timerTwo.putString("setTable", "model");
                intent_workingTimer2.putExtras(bundle_timerTwo);
                startActivityForResult(intent_workingTimer2, Camera_Reslult);
                break;

            // The weekly schedule screen receives the whole loaded deviceConfig and the device id
            // through its own start method.
            case R.id.set_working_timer:

                SystemCameraWorkTimeSettingFor53Activity.start(SystemCameraFor53Activity.this,deviceConfig,devId);

                break;
            case R.id.set_sd_cycle_on:

                break;
            case R.id.set_pir_switch:
                break;
            // isCheck is true only when timezoneType is 1; the stored zone string is passed
            // unchanged.
            case R.id.timeZone:
                Intent intent = new Intent(this, CameraTimeZoneActivity.class);
                intent.putExtra("zone",deviceConfig.getTimezone());
                intent.putExtra("isCheck",deviceConfig.getTimezoneType()==1?true:false);
                startActivityForResult(intent, Camera_Reslult);
                break;

            // Sends the phone's current time as formatted by DateUtil.dateToStrLong, addressed by
            // the device id in CameraManageCurrentCameraMsg; the reply arrives under the
            // newSetTime tag.
            case R.id.syncTime:

                String datetime = DateUtil.dateToStrLong(new Date());
                commonLoaddingDialog.showDailog();
                deviceHttpService.setDeviceTime(datetime, CameraManageCurrentCameraMsg.getInstance().getDevId());
                break;
            default:
                break;

        }
    }

    /**
     * The one path that loads the config: called from onCreate, after a successful direct write or
     * time sync, and after a picker returns RESULT_OK. Offline it only toasts, leaving
     * deviceConfig and the views as they were.
     */
    private void getDeviceConfigAndMobile() {
        if (!WifiUtils.isNetworkAvailable(SystemCameraFor53Activity.this)) {
            if (toastUtil != null)
                toastUtil.showToast(this, R.string.public_nosignl);
            return;
        } else {
            commonLoaddingDialog.showDailog();
            deviceHttpService.getDeviceConfigAndMobile(devId);
        }
    }


    /**
     * Receives every reply from deviceHttpService and branches on the request path in tag through
     * three independent checks. errCode 0 means the transport succeeded; the body is JSON in which
     * a "statu" of "0" marks success, with the payload in "content" or the failure in "errCode"
     * and "msg".
     */
    @Override
    public void getbackresult(int errCode, String Content, String tag) {
        // Config fetch reply: the loading dialog is hidden first, whatever the outcome.
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(tag)) {

            commonLoaddingDialog.hideDailog();
            if (errCode == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<DeviceConfig>() {
                }.getType();
                try {
                    JSONObject jsonObject = new JSONObject(
                            Content);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        String result = jsonObject.getString("content");
                        // A null or empty content leaves the previous deviceConfig and all views
                        // unchanged.
                        if (result != null && !"".equals(result)) {
                            Log.e(TAG,result);
                            // The cache is replaced before rendering. Any exception while
                            // rendering, such as a stored value outside its label array, is caught
                            // below and stops the remaining view updates, so later rows keep their
                            // earlier text.
                            deviceConfig = gson.fromJson(result, type);
                            if (deviceConfig != null) {
                                // 相机类型
                                mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo()-1]);
                                // 图片分辨率
                                mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);

                                // 视频分辨率

                                mVideoSizeValue.setText(mVideoSizeString2[deviceConfig.getVideosize() - 1]);

                                // PIR感应灵敏度
                                int pirSensitivity = deviceConfig.getPirsensitivity();

                                // Stored 3 shows index 0 (high), stored 0 shows index 3 (off).
                                mPIRSensitivityValue.setText(mPIRSensitivityString[3- pirSensitivity]);

                                // LED 设置
                                int ledSetting = deviceConfig.getLedNumber();

                                // LED and upload rows index their labels directly, so stored 0
                                // shows the first label.
                                mLEDValue.setText(mLedSetting[ledSetting]);
                                //图片上传质量设置
                                mUploadImgSizeValue.setText(mUploadImgSizeSetting[deviceConfig.getPicSort()]);

                                // Example: stored date style 2 gives index 1, the day-month-year
                                // label; stored 0 and 1 both give index 0.
                                mDataStyleValue.setText(mDataStyleString[deviceConfig.getDateStyle() == 0 ? 0 : deviceConfig.getDateStyle() - 1]);
                                mDataBatteryTypeValue.setText(mDataBatteryTypeString[deviceConfig.getBatteryType()]);
                                mDataFrequencyValue.setText(mDataFrequencyString[deviceConfig.getFrequency() == 0 ? 0 : deviceConfig.getFrequency() - 1]);
                                mDataCaptureModeValue.setText(mDataCaptureModeString[deviceConfig.getCaptureMode()]);

                                // Anti-theft appears on only when GPS is also on; with GPS off the
                                // toggle is unchecked whatever antiTheft holds.
                                mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);

                                if (mGpsOn.isChecked()) {
                                    mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
                                }else{
                                    mGpsBurglarAlarm.setChecked(false);
                                }

                                timeZoneValue.setText(deviceConfig.getTimezone());
                                mStamp.setChecked(deviceConfig.getStamp() == 1);

                                mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));
                                // The sync timestamp is formatted by date style 0, 1 or 2; any
                                // other style leaves the previous text in place.
                                String dateStyle = deviceConfig.getSynchTime();
                                switch (deviceConfig.getDateStyle()) {
                                    case 0:
                                        mSyncTimeValue.setText(DateUtil.dateToStryyyymmdd(dateStyle));
                                        break;
                                    case 1:
                                        mSyncTimeValue.setText(DateUtil.dateToStrmmddyyyy(dateStyle));
                                        break;
                                    case 2:
                                        mSyncTimeValue.setText(DateUtil.dateToStrddmmyyyy(dateStyle));
                                        break;
                                }

                                // A null mobile keeps the previous text, and that old text is what
                                // gets copied into the shared phone number just below.
                                if (deviceConfig.getMobile() != null) {
                                    mModify_SIMNumberValue.setText(deviceConfig.getMobile());
                                }

                                // 夜晚灵敏度
                                int neightMmode = deviceConfig.getNightmode();
                                mNightModeValue.setText(mNightModeString[neightMmode]);
                                // Copies the shown number, trimmed, into
                                // CameraManageCurrentCameraMsg.
                                CameraManageCurrentCameraMsg.getInstance().setPhoneNumber(mModify_SIMNumberValue.getText().toString().trim());

                                // Flash power reads ledNumber as well, so stored 0 shows high and
                                // 1 shows low.
                                int PowerValue = deviceConfig.getLedNumber();
                                mFlashPowerValue.setText(mFlashPowerString[PowerValue]);
                                // 视频长度
                                if (deviceConfig.getVideolength() < 5) {
                                    deviceConfig.setVideolength(5);
                                }
                                //多次拍照
                                if (deviceConfig.getMultishot() < 1) {
                                    deviceConfig.setMultishot(1);
                                }
                                // Both numbers are shown as plain integers after clamping, for
                                // example a stored 0 multishot shows 1.
                                mVideoLenghtValue.setText(deviceConfig.getVideolength() + "");
                                mMultiShotValue.setText(deviceConfig.getMultishot() + "");
                                //定时时间
                                if (deviceConfig.getTimerflag() == 0) {
                                    mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag() == 1) {
                                    // A timer value holds start and end times, either already
                                    // readable or packed as digits around a one-character
                                    // separator.
                                    String timerStartAndEnd = deviceConfig.getTimervalue();

                                    // Values shorter than 9 characters leave the previous text,
                                    // such as the off label from an earlier fetch.
                                    if (timerStartAndEnd != null && timerStartAndEnd.length() >= 9) {

                                        if(timerStartAndEnd.contains(":")){
                                            mWorkingTimer1Start.setText(timerStartAndEnd);

                                        }else{
                                            // Example: "0800-1700" becomes "08" + ":" + "00" + "-"
                                            // + "17" + ":" + "00", giving "08:00-17:00"; values
                                            // already containing ":" are shown unchanged.
                                            mWorkingTimer1Start.setText(timerStartAndEnd.substring(0, 2) + ":" +
                                                    timerStartAndEnd.substring(2, 4) + timerStartAndEnd.substring(4, 5) +
                                                    timerStartAndEnd.substring(5, 7) + ":" + timerStartAndEnd.substring(7));
                                        }

                                    }
                                }
                                if (deviceConfig.getTimerflag2() == 0) {
                                    mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                                }else if(deviceConfig.getTimerflag2() == 1) {
                                    // The second timer uses the same length check and formatting
                                    // as the first.
                                    String timerStartAndEnd = deviceConfig.getTimervalue2();
                                    if (timerStartAndEnd != null && timerStartAndEnd.length() >= 9) {

                                        if(timerStartAndEnd.contains(":")){
                                            mWorkingTimer2Start.setText(timerStartAndEnd);

                                        }else{
                                            mWorkingTimer2Start.setText(timerStartAndEnd.substring(0, 2) + ":" +
                                                    timerStartAndEnd.substring(2, 4) + timerStartAndEnd.substring(4, 5) +
                                                    timerStartAndEnd.substring(5, 7) + ":" + timerStartAndEnd.substring(7));
                                        }

                                    }
                                }
                                //定时间隔时间
                                if (deviceConfig.getDelayflag() == 0) {
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDelayflag() == 1) {
                                    // Example: "001530" becomes "00:15:30"; values already
                                    // containing ":" are shown as stored, and values shorter than
                                    // 6 characters leave the old text.
                                    String delayTime = deviceConfig.getDelayvalue();
                                    if (delayTime != null && delayTime.length() >= 6) {

                                        if(delayTime.contains(":")){
                                            mDelayValue.setText(delayTime);

                                        }else{
                                            mDelayValue.setText((delayTime.substring(0, 2) + ":" + delayTime.substring(2, 4) + ":" + delayTime.substring(4)));
                                        }
                                    }
                                }
                                //延时摄影

                                if (deviceConfig.getTimelapseflag() == 0) {
                                    mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimelapseflag() == 1) {

                                    // Time lapse is formatted like the delay, for example "010000"
                                    // shows "01:00:00".
                                    String timeLapseTiem = deviceConfig.getTimelapsevalue();
                                    if (timeLapseTiem != null && timeLapseTiem.length() >= 6) {

                                        if(timeLapseTiem.contains(":")){
                                            mTimeLapseValue.setText(timeLapseTiem);

                                        }else{
                                            mTimeLapseValue.setText(timeLapseTiem.substring(0, 2) + ":" + timeLapseTiem.substring(2, 4) + ":" + timeLapseTiem.substring(4));

                                        }
                                    }
                                }
                                //定时报告
                                if (deviceConfig.getDailyreportflag() == 0) {
                                    mDailyReportValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDailyreportflag() == 1) {
                                    // Example: "0830" becomes "08:30"; values under 4 characters
                                    // leave the old text.
                                    String dailyRepartTime = deviceConfig.getDailyreportvalue();
                                    if (dailyRepartTime != null && dailyRepartTime.length() >= 4) {

                                        if(dailyRepartTime.contains(":")){
                                            mDailyReportValue.setText(dailyRepartTime);

                                        }else{
                                            mDailyReportValue.setText(dailyRepartTime.substring(0, 2) + ":" + dailyRepartTime.substring(2));

                                        }
                                    }
                                }
                                // Starts as off and switches to on as soon as one schedule entry
                                // has timeSwitch 1; a null or empty list stays off.
                                mWorkingTimerStart.setText(R.string.cameras_cameraset_coff);
                                if (deviceConfig.getWorkTimerList() != null && deviceConfig.getWorkTimerList().size() > 0) {
                                    for (int i = 0; i < deviceConfig.getWorkTimerList().size(); i++) {
                                        // Each list element is cast, so every entry must be a
                                        // SystemCameraWorkTimeSettingFor53Bean or a
                                        // ClassCastException ends the rendering.
                                        if (((SystemCameraWorkTimeSettingFor53Bean) deviceConfig.getWorkTimerList().get(i)).getTimeSwitch() == 1) {
                                            mWorkingTimerStart.setText(R.string.set_on);
                                            break;
                                        }
                                    }
                                }
                                //最大拍照数
                                int maxNum = deviceConfig.getMaxnum();
                                // Zero or a negative count shows the no-limit label; any positive
                                // count shows its digits.
                                if (maxNum <= 0) {
                                    mMaxNumValue.setText(no_limit);
                                } else {
                                    mMaxNumValue.setText(String.valueOf(maxNum));
                                }
                                //拍照时的号码
                                if (deviceConfig.getSmsctrl() == 0) {

                                } else {
                                }
                                //相机循环使用
                                if (deviceConfig.getSdcycle() == 0) {
                                    mSDCycleOn.setChecked(false);
                                } else if (deviceConfig.getSdcycle() == 1) {
                                    mSDCycleOn.setChecked(true);
                                }
                                //相机开关
                                if (deviceConfig.getPirswitch() == 0) {
                                    mPirSwitchOn.setChecked(true);
                                } else if (deviceConfig.getPirswitch() == 1) {
                                    mPirSwitchOn.setChecked(false);
                                }
                            }
                        }
                    } else {
                        // ErrorMsg turns the server's code and message into display text; a null
                        // or empty result shows no toast.
                        String errmsg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        if (errmsg != null && !"".equals(errmsg)) {
                            toastUtil.showToast(mContext, errmsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                    // A transport failure only toasts; deviceConfig keeps whatever was loaded
                    // before.
                    toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

        // Time sync reply: success toasts and refetches so the new sync time shows. A transport
        // error only hides the loading dialog, and a parse failure is dropped without a message.
        if ("DeviceConsumer/device/newSetTime".equals(tag)) {
            commonLoaddingDialog.hideDailog();
            if(errCode == 0){
                try {
                    JSONObject jsonObject = new JSONObject(Content);
                    if("0".equals(jsonObject.getString("statu"))){

                        toastUtil.showToast(mContext,R.string.public_success);
                        getDeviceConfigAndMobile();
                    }else {
                        String errMsg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"),jsonObject.getString("msg"));
                        toastUtil.showToast(mContext, errMsg);
                    }
                } catch (Exception e) {
                }
            }
        }

        // Shared by every direct toggle write. Success refetches the config; a server refusal, a
        // parse failure or a transport error calls reSetItemValue so the toggle flipped by the tap
        // goes back to the value held in deviceConfig.
        if ("DeviceConsumer/device/setDeviceConfig".equals(tag)) {

            commonLoaddingDialog.hideDailog();
            if (errCode == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(Content);
                    if ("0".equals(jsonObject.getString("statu"))) {

                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                    } else {
                        reSetItemValue();
                        String errMsg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        if (errMsg != null && !"".equals(errMsg)) {
                            toastUtil.showToast(mContext, errMsg);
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
     * 重置设置的值
     */
    private void reSetItemValue() {
        // setItem is compared by value. GPS and CAMERA_SIM_NUMBER are both 4, so a branch for
        // either one would match the other.
        if (setItem == SD_CYCLE) {
            // deviceConfig is loaded by this point because onClick refuses taps until the first
            // fetch succeeds. Stored 0 unchecks and 1 checks; any other stored value leaves the
            // toggle as the tap left it.
            if (deviceConfig.getSdcycle() == 0) {
                mSDCycleOn.setChecked(false);
            } else if (deviceConfig.getSdcycle() == 1) {
                mSDCycleOn.setChecked(true);
            }
        } else if (setItem == CAMERA_SWITCH) {
            if (deviceConfig.getPirswitch() == 0) {
                // Inverted like the rendering in getbackresult: stored 0 checks the PIR toggle.
                mPirSwitchOn.setChecked(true);
            } else if (deviceConfig.getPirswitch() == 1) {
                mPirSwitchOn.setChecked(false);
            }
        }else if(setItem == STAMP){
            // The stamp toggle follows the stored value directly, 1 checked and 0 unchecked.
            if(deviceConfig.getStamp() == 0){
                mStamp.setChecked(false);
            }else if(deviceConfig.getStamp() == 1){
                mStamp.setChecked(true);
            }
        }else if(setItem == GPS_BURGLAR_ALARM ){
            // Anti-theft is stored as 1 for on and 2 for off, as sent in onClick. Any other stored
            // value unchecks the toggle.
            mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft()==1);
        }else if(setItem == GPS){
            // Only the GPS toggle is restored from gpsFlag; the anti-theft toggle keeps its
            // current state.
            mGpsOn.setChecked(deviceConfig.getGpsFlag()==1);
        }
        else {
            if (deviceConfig.getSmsctrl() == 0) {

            } else {
            }
        }
    }

    /**
     * The body is empty, so setChecked calls made by getbackresult and reSetItemValue send
     * nothing; only onClick issues writes.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


    }

    /**
     * All pickers share request code Camera_Reslult, so any of them returning RESULT_OK shows
     * success and refetches the whole config, and the rows then show what the server holds. Other
     * result codes change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Camera_Reslult && resultCode == RESULT_OK) {
            toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
            getDeviceConfigAndMobile();
        }
    }

    /**
     * Calls toastStop on toastUtil after the base teardown, if it was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }


    /**
     * Builds settingDialog only on the first call and reuses it afterwards. In the close button
     * lambda, dialog is the parameter, which hides the field of the same name, so the dialog that
     * was clicked is dismissed.
     */
    private void initDailog() {
        if (settingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);
            builder.setCancelable(false);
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
     * Shows the tip dialog unless the stored preference says it was dismissed with the box
     * checked. Each call inflates a fresh view and stores its checkbox in mCheckBox for
     * hideSettingDailog to read.
     */
    private void initSettingDailog() {
        if(MyPreference.getInstance(mContext).getIsGetPicture()){
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);
        builder.setCancelable(false);
        View view = mInflater.inflate(R.layout.activity_system_camera_setting_dialog, null);

        mCheckBox = view.findViewById(R.id.checkbox);
        ImageView ok = (ImageView)view.findViewById(R.id.ok);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // The sizing below runs after show(), once the dialog's buttons and window have been
        // created.
        alertDialog.show();

        // Pressing the image saves the checkbox choice before dismissing, so a checked box stops
        // the dialog from being shown on later calls.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSettingDailog();
                alertDialog.dismiss();
            }
        });
        // Sizes the dialog to a square of 80% of the screen width, for example 1080 px gives 864
        // by 864. An exception in this block is printed and skips the remaining sizing steps,
        // leaving the dialog at its default size.
        try {
            int with = ScreenUtil.getScreenWidth(mContext);
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            Window window = alertDialog.getWindow();
            window.setLayout((int) (with * 0.8),(int) (with * 0.8));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns early when no tip dialog has been built yet. Persists only a checked box; an
     * unchecked box leaves the preference as it is, so it is never set back to false here.
     */
    private void hideSettingDailog(){
        if(mCheckBox == null){
            return;
        }
        if(mCheckBox.isChecked()){
            MyPreference.getInstance(mContext).setIsGetPicture(true);
        }
    }

}
