/*
 * Shows and edits the settings of one remote trail camera, identified by the "id" extra of the
 * launching intent. onCreate binds the rows, then asks DeviceHttpService for the device
 * configuration; the reply reaches getbackresult, which parses it into deviceConfig and fills the
 * value labels and toggles. A tap on a row either opens a picker activity for result, passing the
 * current index plus the field name ("settype") and table ("setTable"), or, for the toggles, sends
 * a setDeviceConfig request at once. Any successful picker result or request leads to a full
 * reload, so the labels are always redrawn from the server's copy rather than from local edits.
 * setItem remembers which toggle was sent last, so reSetItemValue can put that toggle back from
 * deviceConfig when its request fails.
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
import java.util.Date;

import org.json.JSONObject;

/**
 * Receives every DeviceHttpService reply through HttpCallBack.getbackresult, told apart only by
 * the url string. It also registers as the checked-change listener of two toggles, but acts on
 * toggle taps in onClick, so setChecked calls made while loading send no request.
 */
public class SystemCameraFor40PActivity extends BaseActivity implements View.OnClickListener, HttpCallBack, CompoundButton.OnCheckedChangeListener {
    /**
     * Log tag used when the activity is created and when configuration content arrives.
     */
    private String TAG = "SystemCameraFor58Activity";
    //用于显示相机设置的参数
    private TextView mCameraVideoValue;
    private TextView mImageSizeValue;
    private TextView mVideoSizeValue;
    private TextView mPIRSensitivityValue;
    private TextView mModify_SIMNumberValue;
    private TextView mNightModeValue;
    /**
     * The two working-time labels hold "HH:MM-HH:MM" once loaded; onClick splits this text on "-"
     * to give the picker its start and end times, so the label format is also the picker's input
     * format.
     */
    private TextView mWorkingTimer1Start;
    private TextView mWorkingTimer2Start;
    /**
     * Holds the trigger delay as "HH:MM:SS"; when delayflag is 1, onClick passes this label text
     * to the picker as the current value.
     */
    private TextView mDelayValue;
    private TextView mTimeLapseValue;
    /**
     * Shows the no_limit text when maxnum is zero or negative, otherwise the number itself.
     */
    private TextView mMaxNumValue;
    private TextView mVideoLenghtValue;
    private TextView mMultiShotValue;
    /**
     * Holds the daily report time as "HH:MM"; when dailyreportflag is 1 its text becomes the
     * picker's current value.
     */
    private TextView mDailyReportValue;
    private TextView mUploadImgSizeValue;
    /**
     * The LED label and the flash power label are both filled from getLedNumber, so the two rows
     * always show the same stored index.
     */
    private TextView mLEDValue;
    private TextView mDataStyleValue;
    private TextView mFlashPowerValue;
    private TextView mRemoteControlValue;
    /**
     * Filled from synchTime in the date order chosen by dateStyle.
     */
    private TextView mSyncTimeValue;
    private TextView timeZoneValue;
    /**
     * Set only inside initSettingDailog; it stays null until that dialog is built, which is why
     * hideSettingDailog checks it first.
     */
    private CheckBox mCheckBox;


    //点击事件对应的布局资源
    private LinearLayout mCameraVideo;
    private LinearLayout mImageSize;
    private LinearLayout mVideoSize;
    private LinearLayout mPIRSensitivity;
    private LinearLayout mModify_SIMNumber;
    private LinearLayout mNightMode;
    private LinearLayout mWorkingTime1;
    private LinearLayout mWorkingTime2;
    private LinearLayout mDelay;
    private LinearLayout mTimeLapse;
    private LinearLayout mMaxNum;
    private LinearLayout mVideoLenght;
    private LinearLayout mMultiShot;
    private LinearLayout mDailyReport;
    private LinearLayout mUploadImgSize;
    private LinearLayout mLED;
    private LinearLayout mDataStyle;
    private LinearLayout mFlashPower;
    /**
     * Row around the SD cycle toggle; hidden for device model 14.
     */
    private RelativeLayout mSDCycle;//循环录像
    private RelativeLayout mPirSwitch;
    private LinearLayout mRemoteControl;
    private RelativeLayout mGps;

    //////////////////时间同步布局
    private LinearLayout syncTime;
    /////////////////////////////

    //循环录像 开关
    private ToggleButton mSDCycleOn;
    //摇头机电源开关
    private ToggleButton mPirSwitchOn;
    /**
     * GPS toggle; while it is off, loading forces the burglar alarm toggle off whatever antiTheft
     * holds.
     */
    private ToggleButton mGpsOn;
    /**
     * Burglar alarm toggle; turning it on goes through a power warning dialog before any request
     * is sent.
     */
    private ToggleButton mGpsBurglarAlarm;
    private AlertDialog dialog;
    /**
     * 相机设置选项
     */
    private AlertDialog settingDialog;

    //数据加载过程布局
    private CommonLoaddingDialog commonLoaddingDialog;
    /**
     * Video mode, image size and video size values from the device start at 1, so these three
     * arrays are read at value minus one: video 3 shows the third entry.
     */
    private int[] mCameraVideoString = {
            R.string.cameras_cameraset_cphoto
            , R.string.cameras_cameraset_cvideo
            , R.string.cameras_cameraset_cpv};
    private int[] mImageSizeString = {
            R.string.cameras_cameraset_c24
            , R.string.cameras_cameraset_c12
            , R.string.cameras_cameraset_c8};
    private int[] mVideoSizeString = {
            R.string.cameras_cameraset_c1080
            , R.string.cameras_cameraset_c720
            , R.string.cameras_cameraset_cwvga};
    /**
     * Ordered high, middle, low, off. The label reads position 3 - pirsensitivity, so
     * pirsensitivity 3 shows high and 0 shows off; the picker gets 4 - pirsensitivity, one more
     * than that position.
     */
    private int[] mPIRSensitivityString = {
            R.string.cameras_cameraset_chigh
            , R.string.cameras_cameraset_cmiddle
            , R.string.cameras_cameraset_clow
            , R.string.cameras_cameraset_coff};
    /**
     * Read at position nightmode directly, so night mode values start at 0.
     */
    private int[] mNightModeString = {
            R.string.cameras_cameraset_cmax
            , R.string.cameras_cameraset_cbalance
            , R.string.cameras_cameraset_cmin};
    /**
     * Off/on choices offered by the get-picture picker, whose index comes from smsctrl.
     */
    private int[] mGetPictureSwitchString = {
            R.string.cameras_cameraset_coff
            , R.string.set_on};
    /**
     * picSort 0 shows thumbnail and 1 shows original; the value is used as a zero-based position.
     */
    private int[] mUploadImgSizeSetting = {
            R.string.cameras_cameraset_thumbnail
            , R.string.cameras_cameraset_original
    };
    //LED灯设置
    private int[] mLedSetting = {
            R.string.led_item1,
            R.string.led_item2
    };
    /**
     * Read at position ledNumber, the same field the LED row edits, so both lists must keep two
     * entries to stay in range.
     */
    private int[] mFlashPowerString = {
            R.string.cameras_cameraset_chigh
            , R.string.cameras_cameraset_clow};
    /**
     * dateStyle 0 and 1 both show the first entry and 2 shows the second, because the label
     * subtracts one from any value above 0.
     */
    private int[] mDataStyleString = {
            R.string.month_day_year
            , R.string.day_month_year};
    /**
     * Ten-entry list of remote control delays; the remote control picker in onClick builds its own
     * eight-entry list, and the label text comes from StringUtils.getRemoteControlString.
     */
    private int[] mRemoteControlString = {
            R.string.cameras_cameraset_delayoff
            , R.string.cameras_cameraset_delayreal
            , R.string.cameras_cameraset_delay05
            , R.string.cameras_cameraset_delay1
            , R.string.cameras_cameraset_delay2
            , R.string.cameras_cameraset_delay3
            , R.string.cameras_cameraset_delay4
            , R.string.cameras_cameraset_delay6
            , R.string.cameras_cameraset_delay12
            , R.string.cameras_cameraset_delay24
    };

    /**
     * Request code for every startActivityForResult here; onActivityResult checks only this code,
     * so any picker returning RESULT_OK triggers the same reload.
     */
    private int Camera_Reslult = 1;
    private int GET_PICTURE = 1;
    /**
     * SD_CYCLE, CAMERA_SWITCH, GPS and GPS_BURGLAR_ALARM are stored in setItem just before a
     * toggle request, and reSetItemValue compares against them to know which toggle to restore.
     */
    private int SD_CYCLE = 2;
    private int CAMERA_SWITCH = 3;
    private int CAMERA_SIM_NUMBER = 4;
    /**
     * Has the same value 4 as CAMERA_SIM_NUMBER; reSetItemValue compares against GPS, so a setItem
     * of 4 always restores the GPS toggle.
     */
    private int GPS = 4;
    private int GPS_BURGLAR_ALARM = 5;

    /**
     * Read from the intent in onCreate and sent with every configuration request and picker; time
     * sync uses the device id held by CameraManageCurrentCameraMsg instead.
     */
    private int devId;
    private int fid;

    //根据下边请求回来的部分数据，而写的局部变量
    private DeviceConfig deviceConfig;
    /**
     * Resolved once in onCreate and shown in the max number label when maxnum is zero or negative.
     */
    private String no_limit;//用于获取无限制的文字内容


    private ToastUtil toastUtil;//用于提示消息的

    /**
     * Built with this activity as its HttpCallBack, so every reply to a request made through it
     * arrives in getbackresult.
     */
    private DeviceHttpService deviceHttpService;

    //记录当前设置改变的是哪个属性

    private int setItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout must be set before initView, whose findViewById calls depend on it.
        this.setAbContentView(R.layout.activity_system_camera);
        Log.e(TAG, "onCreate");
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);

        // The callback target is this activity; the loading dialog shown before each request is
        // hidden again in the matching getbackresult branch.
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // The launching intent must carry an extras bundle with "id"; getExtras() is dereferenced
        // without a check.
        devId = this.getIntent().getExtras().getInt("id");
        fid = this.getIntent().getExtras().getInt("fid");
        // Order matters: initView must bind the labels before getDeviceConfigAndMobile, because
        // the reply writes straight into those views.
        initTop();
        initView();
        initDailog();
        getDeviceConfigAndMobile();
    }


    /**
     * 相机设置界面的初始化操作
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
        mRemoteControl = (LinearLayout) findViewById(R.id.set_remote_control);
        mRemoteControlValue = (TextView) findViewById(R.id.set_remote_control_value);

        mDataStyle = (LinearLayout) findViewById(R.id.dataStyle);
        mDataStyleValue = (TextView) findViewById(R.id.dataStyleText);
        // The date style row is hidden from the start, though its click listener is still
        // registered below.
        mDataStyle.setVisibility(View.GONE);

        mGpsOn = (ToggleButton) findViewById(R.id.sd_gps_on);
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
        // The toggles get a click listener here and a checked-change listener below; only the
        // click path sends requests, so setChecked calls made while loading or restoring do not
        // loop back into the server.
        mSDCycleOn.setOnClickListener(this);
        mPirSwitchOn.setOnClickListener(this);
        mFlashPower.setOnClickListener(this);
        mWorkingTime2.setOnClickListener(this);
        mDataStyle.setOnClickListener(this);
        mRemoteControl.setOnClickListener(this);

        mSDCycleOn.setOnCheckedChangeListener(this);
        mPirSwitchOn.setOnCheckedChangeListener(this);

        timeZoneValue = findViewById(R.id.timeZoneText);
        findViewById(R.id.timeZone).setOnClickListener(this);


        mLED.setOnClickListener(this);
        mUploadImgSize.setOnClickListener(this);

        syncTime.setOnClickListener(this);

        mGpsOn.setOnClickListener(this);
        mGpsBurglarAlarm.setOnClickListener(this);

        // Network state is checked once at creation: if it is down, the SD cycle, PIR switch and
        // GPS toggles are disabled, and nothing in this activity enables them again.
        if (!WifiUtils.isNetworkAvailable(this)) {
            mSDCycleOn.setEnabled(false);
            mPirSwitchOn.setEnabled(false);
            mGpsOn.setEnabled(false);
        }

        // Device model 14 hides the GPS, GPS alert and SD cycle rows; the same model id also
        // limits the multi-shot choices to three in onClick.
        if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 14) {
            findViewById(R.id.set_gps_on).setVisibility(View.GONE);
            findViewById(R.id.rlGpsAlert).setVisibility(View.GONE);
            findViewById(R.id.set_sd_cycle_on).setVisibility(View.GONE);
        }


    }

    /**
     * 设置只是用来设置标题，无其他操作处理
     */
    private void initTop() {
        this.getTitleBar2().setTitleText(R.string.cameras_cameraset_title);
    }


    /**
     * 相机设置界面的点击事件
     */
    @Override
    public void onClick(View v) {
        // Both guards run before the switch, so no row does anything while offline or before the
        // first configuration has loaded.
        if (!WifiUtils.isNetworkAvailable(this)) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            return;
        }
        // Past this check deviceConfig is non-null, so the null branches inside the cases below
        // are not taken.
        if (null == deviceConfig) {
            toastUtil.showToast(mContext, R.string.deviceConfigNull);
            return;
        }

        switch (v.getId()) {
            case R.id.set_camera:
                //点击摄像头
                Intent intent_set_camera = new Intent(this, SystemCameraImageSettingActivity.class);
                // The picker receives the option string ids, the current one-based index, the
                // device id and which field and table to write.
                Bundle bundle_set_camera = new Bundle();
                bundle_set_camera.putIntArray("setting", mCameraVideoString);

                if (null == deviceConfig) {
                    bundle_set_camera.putInt("index", 1);//传递所相机的类型参数
                } else {
                    bundle_set_camera.putInt("index", deviceConfig.getVideo());//传递所相机的类型参数
                }
                // The video mode picker is also told the current video size.
                bundle_set_camera.putInt("videoSize", deviceConfig.getVideosize());//videoSize
                bundle_set_camera.putInt("id", devId);
                bundle_set_camera.putString("settype", "video");
                bundle_set_camera.putString("setTable", "config");
                intent_set_camera.putExtras(bundle_set_camera);
                startActivityForResult(intent_set_camera, Camera_Reslult);

                break;

            case R.id.set_image_size:
                //点击图片尺寸
                Intent intent_set_image_size = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundle_set_image_size = new Bundle();
                bundle_set_image_size.putIntArray("setting", mImageSizeString);

                if (null == deviceConfig) {
                    bundle_set_image_size.putInt("index", 1);//传递所相机的类型参数
                } else {
                    bundle_set_image_size.putInt("index", deviceConfig.getImage());//传递所相机的类型参数
                }
                bundle_set_image_size.putInt("id", devId);
                bundle_set_image_size.putString("settype", "image");
                bundle_set_image_size.putString("setTable", "config");

                intent_set_image_size.putExtras(bundle_set_image_size);
                startActivityForResult(intent_set_image_size, Camera_Reslult);
                break;
            case R.id.set_video_size:
                //点击录像尺寸的时候
                Intent intent_set_video_size = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundle_set_video_size = new Bundle();

                // The video size picker offers only 1080 and 720, while the label array also has a
                // third entry for values of 3.
                int[] strings = {
                        R.string.cameras_cameraset_c1080
                        , R.string.cameras_cameraset_c720
                };

                bundle_set_video_size.putIntArray("setting", strings);
                if (null == deviceConfig) {
                    bundle_set_video_size.putInt("index", 1);//传递所相机的类型参数
                } else {
                    bundle_set_video_size.putInt("index", deviceConfig.getVideosize());//传递所相机的类型参数
                }
                bundle_set_video_size.putInt("id", devId);
                bundle_set_video_size.putString("settype", "videosize");
                bundle_set_video_size.putString("setTable", "config");

                intent_set_video_size.putExtras(bundle_set_video_size);
                startActivityForResult(intent_set_video_size, Camera_Reslult);
                break;
            // CompoundButton flips its checked state before onClick runs, so isChecked() in the
            // toggle cases already reports the state the user asked for.
            case R.id.sd_cycle_on:
                // Repeats the offline check made at the top of onClick; with it already passed,
                // this branch is not reached.
                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (null != toastUtil) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }
                //循环录像
                setItem = SD_CYCLE;
                if (mSDCycleOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    // Checked sends "1", unchecked "0" to the "other" table; the loading dialog
                    // stays up until the setDeviceConfig reply is handled.
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "0", "other");
                }
                break;
            case R.id.sd_gps_on:
                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (null != toastUtil) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }
                // Stored so that, if this request fails, reSetItemValue resets the GPS toggle from
                // gpsFlag.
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
                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (null != toastUtil) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }
                //开启防盗报警前先提示耗电
                if (mGpsBurglarAlarm.isChecked()) {
                    // Only the positive button of this warning sends anything; the negative button
                    // unchecks the toggle again, leaving the device unchanged.
                    CommonDialog commonDialog = new CommonDialog(mContext);
                    commonDialog.creteDialog(R.string.cameras_cameraset_electricitywarn);
                    commonDialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            setItem = GPS_BURGLAR_ALARM;
                            commonLoaddingDialog.showDailog();
                            // Two requests go out; each reply hides the loading dialog and, on
                            // success, reloads the configuration, and a failure of either restores
                            // the toggle from antiTheft.
                            deviceHttpService.deviceAntiTheft(devId, 1);
                            deviceHttpService.setDeviceConfig(devId, "antiTheft", "1", "other");
                        }
                    });
                    commonDialog.setNegativeOnClickListener(R.string.public_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            mGpsBurglarAlarm.setChecked(false);
                        }
                    });
                    commonDialog.showTipDialog();
                } else {
                    setItem = GPS_BURGLAR_ALARM;
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.deviceAntiTheft(devId, 0);
                    // Switching off writes antiTheft "2" while switching on writes "1"; loading
                    // checks the toggle only for 1, so "2" shows as off.
                    deviceHttpService.setDeviceConfig(devId, "antiTheft", "2", "other");
                }
                break;
            case R.id.pir_switch_on:
                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (null != toastUtil) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }
                //摇头机电源开关
                setItem = CAMERA_SWITCH;
                // The PIR switch is inverted: a checked toggle sends pirswitch "0" and loading
                // checks the toggle when pirswitch is 0.
                if (mPirSwitchOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "pirswitch", "0", "model");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "pirswitch", "1", "model");
                }
                break;
            case R.id.set_pir_sensitivity:
                //点击PIR感应敏感度
                Intent intent_set_pir_sensitivity = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundle_set_pir_sensitivity = new Bundle();
                bundle_set_pir_sensitivity.putIntArray("setting", mPIRSensitivityString);

                if (null == deviceConfig) {
                    bundle_set_pir_sensitivity.putInt("index", 1);//传递所相机的类型参数
                } else {
                    // Example: pirsensitivity 3 gives picker index 1, matching label position 0
                    // (high) plus one, the same one-based offset used for video and image.
                    bundle_set_pir_sensitivity.putInt("index", 4 - deviceConfig.getPirsensitivity());//传递所相机的类型参数
                }
                bundle_set_pir_sensitivity.putInt("id", devId);
                bundle_set_pir_sensitivity.putString("settype", "pirsentivity");
                bundle_set_pir_sensitivity.putString("setTable", "model");


                intent_set_pir_sensitivity.putExtras(bundle_set_pir_sensitivity);
                startActivityForResult(intent_set_pir_sensitivity, Camera_Reslult);
                break;
            case R.id.set_night_mode:
                //夜间模式
                Intent intent_set_night_mode = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle bundle_set_night_mode = new Bundle();
                bundle_set_night_mode.putIntArray("setting", mNightModeString);

                if (null == deviceConfig) {
                    bundle_set_night_mode.putInt("index", 1);//传递所相机的类型参数
                } else {
                    // Night mode is passed as the stored value itself, which the label also reads
                    // as a zero-based position.
                    bundle_set_night_mode.putInt("index", deviceConfig.getNightmode());//传递所相机的类型参数
                }
                bundle_set_night_mode.putInt("id", devId);
                bundle_set_night_mode.putString("settype", "neightMode");
                bundle_set_night_mode.putString("setTable", "model");

                intent_set_night_mode.putExtras(bundle_set_night_mode);
                startActivityForResult(intent_set_night_mode, Camera_Reslult);

                break;
            case R.id.set_flash_power://下拉配置闪光亮度
                //闪光灯亮度
                Intent intent_set_flash_power = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle bundle_set_flash_power = new Bundle();
                bundle_set_flash_power.putIntArray("setting", mFlashPowerString);

                if (null == deviceConfig) {
                    bundle_set_flash_power.putInt("index", 0);//传递所相机的类型参数
                } else {
                    bundle_set_flash_power.putInt("index", deviceConfig.getLedNumber());//传递所相机的类型参数
                }
                bundle_set_flash_power.putInt("id", devId);
                bundle_set_flash_power.putString("settype", "ledNumber");
                bundle_set_flash_power.putString("setTable", "model");

                intent_set_flash_power.putExtras(bundle_set_flash_power);
                startActivityForResult(intent_set_flash_power, Camera_Reslult);
                break;
            case R.id.set_video_length:
                //录像长度
                Intent intent_set_video_length = new Intent(this, SystemCameraVideoLengthSettingActivity.class);
                Bundle bundle_set_video_length = new Bundle();

                if (null == deviceConfig) {
                    // The length picker is bounded to 5 through 59; loading raises any stored
                    // length below 5 to 5 before showing it.
                    bundle_set_video_length.putInt("index", 5);//传递所相机的类型参数
                } else {
                    bundle_set_video_length.putInt("index", deviceConfig.getVideolength());//传递所相机的类型参数
                }
                bundle_set_video_length.putInt("id", devId);
                bundle_set_video_length.putString("settype", "videolength");
                bundle_set_video_length.putInt("max", 59);
                bundle_set_video_length.putInt("min", 5);
                bundle_set_video_length.putString("title", mContext.getResources().getString(R.string.camera_setting_video_length));
                bundle_set_video_length.putString("setTable", "config");

                intent_set_video_length.putExtras(bundle_set_video_length);
                startActivityForResult(intent_set_video_length, Camera_Reslult);
                break;
            case R.id.set_multi_shot:
                //图片设置
                Intent intent_set_multi_shot = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundle_set_multi_shot = new Bundle();
                // The multi-shot picker gets plain counts, not string ids: model 14 offers 1 to 3,
                // others 1 to 5, and the current multishot count is passed as its index.
                if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 14) {
                    int[] strings1 = {
                            1
                            , 2
                            , 3
                    };
                    bundle_set_multi_shot.putIntArray("setting", strings1);
                } else {
                    int[] strings2 = {
                            1
                            , 2
                            , 3
                            , 4
                            , 5
                    };
                    bundle_set_multi_shot.putIntArray("setting", strings2);
                }

                if (null == deviceConfig) {
                    bundle_set_multi_shot.putInt("index", 1);//传递所相机的类型参数
                } else {
                    bundle_set_multi_shot.putInt("index", deviceConfig.getMultishot());//传递所相机的类型参数
                }
                bundle_set_multi_shot.putInt("id", devId);
                bundle_set_multi_shot.putString("settype", "multishot");
                bundle_set_multi_shot.putString("setTable", "config");

                intent_set_multi_shot.putExtras(bundle_set_multi_shot);
                startActivityForResult(intent_set_multi_shot, Camera_Reslult);

                break;
            case R.id.set_working_timer1://配置工作时间
                //工作时间段

                Intent intent_set_working_timer1 = new Intent(this, SystemCameraTimeWorkingSettingActivity.class);
                Bundle bundle_set_working_timer1 = new Bundle();

                if (null == deviceConfig) {
                    bundle_set_working_timer1.putInt("index", 0);//传递所相机的类型参数
                } else {
                    bundle_set_working_timer1.putInt("index", deviceConfig.getTimerflag());//传递所相机的类型参数
                }
                // With timerflag 1 the start and end come from the label: "08:00-17:00" splits
                // into "08:00" and "17:00". Flag 0 or any other value passes "00:00" for both.
                if (deviceConfig.getTimerflag() == 0) {
                    bundle_set_working_timer1.putString("startTime", "00:00");//传递时间段的时间
                    bundle_set_working_timer1.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag() == 1) {
                    String splitString = mWorkingTimer1Start.getText().toString().trim();
                    // A label without "-" (the off text, or a value too short to have been
                    // converted) falls back to "00:00" for both ends.
                    if (splitString.contains("-")) {
                        String[] split_time = splitString.split("-");
                        bundle_set_working_timer1.putString("startTime", split_time[0]);//传递时间段的时间
                        bundle_set_working_timer1.putString("endTime", split_time[1]);//传递时间段的时间
                    } else {
                        bundle_set_working_timer1.putString("startTime", "00:00");//传递时间段的时间
                        bundle_set_working_timer1.putString("endTime", "00:00");//传递时间段的时间
                    }


                } else {
                    bundle_set_working_timer1.putString("startTime", "00:00");//传递时间段的时间
                    bundle_set_working_timer1.putString("endTime", "00:00");//传递时间段的时间
                }
                bundle_set_working_timer1.putInt("id", devId);
                bundle_set_working_timer1.putString("settype", "timerFlag");
                bundle_set_working_timer1.putString("setTable", "model");

                intent_set_working_timer1.putExtras(bundle_set_working_timer1);
                startActivityForResult(intent_set_working_timer1, Camera_Reslult);

                break;
            case R.id.set_working_timer2://配置工作时间
                //工作时间段
                Intent intent_set_working_timer2 = new Intent(this, SystemCameraTimeWorkingSettingActivity.class);
                Bundle bundle_set_working_timer2 = new Bundle();

                if (null == deviceConfig) {
                    bundle_set_working_timer2.putInt("index", 0);//传递所相机的类型参数
                } else {
                    bundle_set_working_timer2.putInt("index", deviceConfig.getTimerflag2());//传递所相机的类型参数
                }
                // Same steps as the first working-time row, using timerflag2, timervalue2 and the
                // second label.
                if (deviceConfig.getTimerflag2() == 0) {
                    bundle_set_working_timer2.putString("startTime", "00:00");//传递时间段的时间
                    bundle_set_working_timer2.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag2() == 1) {
                    String splitString = mWorkingTimer2Start.getText().toString().trim();
                    if (splitString.contains("-")) {
                        String[] split_time = splitString.split("-");
                        bundle_set_working_timer2.putString("startTime", split_time[0]);//传递时间段的时间
                        bundle_set_working_timer2.putString("endTime", split_time[1]);//传递时间段的时间
                    } else {
                        bundle_set_working_timer2.putString("startTime", "00:00");//传递时间段的时间
                        bundle_set_working_timer2.putString("endTime", "00:00");//传递时间段的时间
                    }


                } else {
                    bundle_set_working_timer2.putString("startTime", "00:00");//传递时间段的时间
                    bundle_set_working_timer2.putString("endTime", "00:00");//传递时间段的时间
                }
                bundle_set_working_timer2.putInt("id", devId);
                bundle_set_working_timer2.putString("settype", "timerFlag2");
                bundle_set_working_timer2.putString("setTable", "model");

                intent_set_working_timer2.putExtras(bundle_set_working_timer2);
                startActivityForResult(intent_set_working_timer2, Camera_Reslult);

                break;
            case R.id.set_video_delay:
                //等待时间
                Intent intent_set_video_delay = new Intent(this, SystemCameraTimeDelayActivity.class);
                Bundle bundle_set_video_delay = new Bundle();

                if (null == deviceConfig) {
                    bundle_set_video_delay.putInt("index", 0);//传递所相机的类型参数
                } else {
                    bundle_set_video_delay.putInt("index", deviceConfig.getDelayflag());//传递所相机的类型参数
                }


                // The picker receives the label text only when delayflag is 1, e.g. "00:05:30";
                // otherwise it starts from "00:00:00".
                if (deviceConfig.getDelayflag() == 0) {
                    bundle_set_video_delay.putString("value", "00:00:00");

                } else if (deviceConfig.getDelayflag() == 1) {
                    bundle_set_video_delay.putString("value", mDelayValue.getText().toString());
                } else {
                    bundle_set_video_delay.putString("value", "00:00:00");
                }

                bundle_set_video_delay.putInt("id", devId);
                bundle_set_video_delay.putString("settype", "delayFlag");
                bundle_set_video_delay.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_delay));
                bundle_set_video_delay.putInt("resouceId", R.id.set_video_delay);
                bundle_set_video_delay.putString("setTable", "model");

                intent_set_video_delay.putExtras(bundle_set_video_delay);
                startActivityForResult(intent_set_video_delay, Camera_Reslult);
                break;
            case R.id.set_time_lapse_delay:
                //定时拍摄
                Intent intent_set_time_lapse_delay = new Intent(this, SystemCameraTimeDelayActivity.class);
                Bundle bundle_set_time_lapse_delay = new Bundle();

                if (null == deviceConfig) {
                    bundle_set_time_lapse_delay.putInt("index", 0);//传递所相机的类型参数
                } else {
                    bundle_set_time_lapse_delay.putInt("index", deviceConfig.getTimelapseflag());//传递所相机的类型参数
                }

                // Same selection as the delay row, driven by timelapseflag and the time lapse
                // label.
                if (deviceConfig.getTimelapseflag() == 0) {
                    bundle_set_time_lapse_delay.putString("value", "00:00:00");

                } else if (deviceConfig.getTimelapseflag() == 1) {
                    bundle_set_time_lapse_delay.putString("value", mTimeLapseValue.getText().toString());
                } else {
                    bundle_set_time_lapse_delay.putString("value", "00:00:00");
                }

                bundle_set_time_lapse_delay.putInt("id", devId);
                bundle_set_time_lapse_delay.putString("settype", "timelapseFlag");
                bundle_set_time_lapse_delay.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_timelapse));
                bundle_set_time_lapse_delay.putInt("resouceId", R.id.set_time_lapse_delay);
                bundle_set_time_lapse_delay.putString("setTable", "model");

                intent_set_time_lapse_delay.putExtras(bundle_set_time_lapse_delay);
                startActivityForResult(intent_set_time_lapse_delay, Camera_Reslult);
                break;
            case R.id.set_max_num:
                //最大拍摄数量
                Intent intent_set_max_num = new Intent(this, SystemCameraTimeDelayActivity.class);
                Bundle bundle_set_max_num = new Bundle();

                if (null == deviceConfig) {
                    bundle_set_max_num.putInt("index", 0);//传递所相机的类型参数
                } else {
                    // The stored maxnum is passed both as the index and, as text, as the current
                    // value; this row writes to the "other" table.
                    bundle_set_max_num.putInt("index", deviceConfig.getMaxnum());//传递所相机的类型参数
                }
                bundle_set_max_num.putInt("id", devId);
                bundle_set_max_num.putString("settype", "maxnum");
                bundle_set_max_num.putString("value", deviceConfig.getMaxnum() + "");
                bundle_set_max_num.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                bundle_set_max_num.putInt("resouceId", R.id.set_max_num);
                bundle_set_max_num.putString("setTable", "other");

                intent_set_max_num.putExtras(bundle_set_max_num);
                startActivityForResult(intent_set_max_num, Camera_Reslult);
                break;
            case R.id.set_daily_repport_delay:
                //日报时间
                Intent intent_set_daily_repport_delay = new Intent(this, SystemCameraTimeDelayActivity.class);
                Bundle bundle_set_daily_repport_delay = new Bundle();

                if (null == deviceConfig) {
                    bundle_set_daily_repport_delay.putInt("index", 0);//传递所相机的类型参数
                } else {
                    bundle_set_daily_repport_delay.putInt("index", deviceConfig.getDailyreportflag());//传递所相机的类型参数
                }
                // Flag 1 passes the label text such as "08:30"; any other flag starts the picker
                // at "00:00".
                if (deviceConfig.getDailyreportflag() == 0) {
                    bundle_set_daily_repport_delay.putString("value", "00:00");

                } else if (deviceConfig.getDailyreportflag() == 1) {
                    bundle_set_daily_repport_delay.putString("value", mDailyReportValue.getText().toString());
                } else {
                    bundle_set_daily_repport_delay.putString("value", "00:00");
                }

                bundle_set_daily_repport_delay.putInt("id", devId);
                bundle_set_daily_repport_delay.putString("settype", "dailyreportFlag");
                bundle_set_daily_repport_delay.putString("title", mContext.getResources().getString(R.string.camera_setting_daily_repport));
                bundle_set_daily_repport_delay.putInt("resouceId", R.id.set_daily_repport_delay);
                bundle_set_daily_repport_delay.putString("setTable", "model");

                intent_set_daily_repport_delay.putExtras(bundle_set_daily_repport_delay);
                startActivityForResult(intent_set_daily_repport_delay, Camera_Reslult);
                break;
            case R.id.set_get_picture:
                //获取图片开关
                Intent intent_get_picture = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle bundle_get_picture = new Bundle();
                // Index comes from smsctrl; unlike the other pickers this bundle carries no
                // "setTable" entry.
                bundle_get_picture.putIntArray("setting", mGetPictureSwitchString);

                if (null == deviceConfig) {
                    bundle_get_picture.putInt("index", 0);//传递所相机的类型参数
                } else {
                    bundle_get_picture.putInt("index", deviceConfig.getSmsctrl());//传递所相机的类型参数
                }
                bundle_get_picture.putInt("id", devId);
                bundle_get_picture.putString("settype", "smsctrl");

                intent_get_picture.putExtras(bundle_get_picture);
                startActivityForResult(intent_get_picture, Camera_Reslult);

                break;
            case R.id.set_upload_img: {
                //上传图片尺寸
                Intent intent_set_led = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle bundle_set_led = new Bundle();
                // Upload size writes picSort to the "sort" table, with the stored picSort as a
                // zero-based index.
                bundle_set_led.putIntArray("setting", mUploadImgSizeSetting);

                if (null == deviceConfig) {
                    bundle_set_led.putInt("index", 0);//传递所相机的类型参数
                } else {
                    bundle_set_led.putInt("index", deviceConfig.getPicSort());//传递所相机的类型参数
                }
                bundle_set_led.putInt("id", devId);
                bundle_set_led.putString("settype", "picSort");
                bundle_set_led.putString("setTable", "sort");

                intent_set_led.putExtras(bundle_set_led);
                startActivityForResult(intent_set_led, Camera_Reslult);
            }
            break;
            case R.id.set_led: {
                //设置LED灯亮灭
                Intent intent = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putIntArray("setting", mLedSetting);

                if (null == deviceConfig) {
                    bundle.putInt("index", 0);//传递所相机的类型参数
                } else {
                    bundle.putInt("index", deviceConfig.getLedNumber());//传递所相机的类型参数
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "ledNumber");
                bundle.putString("setTable", "model");

                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);

            }
            break;
            case R.id.dataStyle: {
                //点击数据样式
                Intent intent = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();
                // Date style goes to the "other" table; its index is the stored dateStyle without
                // the minus-one the label applies.
                bundle.putIntArray("setting", mDataStyleString);
                if (null == deviceConfig) {
                    bundle.putInt("index", 1);//传递所相机的类型参数
                } else {
                    bundle.putInt("index", deviceConfig.getDateStyle());//传递所相机的类型参数
                }

                bundle.putInt("id", devId);
                bundle.putString("settype", "dateStyle");
                bundle.putString("setTable", "other");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
            }
            break;
            case R.id.set_remote_control: {
                //点击遥控器
                Intent intent = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundle = new Bundle();
                // Eight choices: real time, 0.5, 1, 2, 3, 6, 12 and 24, without the off and 4
                // entries of mRemoteControlString.
                int[] remoteStrings = {
                        R.string.cameras_cameraset_delayreal
                        , R.string.cameras_cameraset_delay05
                        , R.string.cameras_cameraset_delay1
                        , R.string.cameras_cameraset_delay2
                        , R.string.cameras_cameraset_delay3
                        , R.string.cameras_cameraset_delay6
                        , R.string.cameras_cameraset_delay12
                        , R.string.cameras_cameraset_delay24
                };
                bundle.putIntArray("setting", remoteStrings);
                // currentSetting is one-based and becomes the index after subtracting one below; 8
                // is kept when the hour parsed below is 12, selecting the 24 entry.
                int currentSetting = 8;
                // The first test binds as (flag 0 and "0000") or (length 8). A value of 8
                // characters selects position 2 whatever the flag is. A missing value is treated
                // as empty.
                String reportValue = deviceConfig.getDailyreportvalue() == null ? "" : deviceConfig.getDailyreportvalue();
                // Example: flag 0 with "0000" gives 2, index 1, the 0.5 entry; flag 0 with "2400",
                // a flag other than 1 or a value not four long gives 0, index -1.
                if (deviceConfig.getDailyreportflag() == 0 && reportValue.equals("0000")
                        || reportValue.trim().length() == 8) {
                    currentSetting = 2;
                } else if (deviceConfig.getDailyreportflag() == 0 && reportValue.equals("2400")
                        || deviceConfig.getDailyreportflag() != 1 || reportValue.length() != 4) {
                    currentSetting = 0;
                } else {
                    // Only reached with flag 1 and a four-character value; the first two
                    // characters are parsed as the hour, and Integer.parseInt throws
                    // NumberFormatException if they are not digits, which nothing in onClick
                    // catches.
                    int time = Integer.parseInt(reportValue.substring(0, 2));
                    // Hours 0 to 3 give 3 to 6 (indices 2 to 5: 1, 2, 3, 6 entries); hour 6 gives
                    // 7 (the 12 entry); any other hour except 12 gives 9, which becomes index 8.
                    if (time < 4) {
                        currentSetting = 2 + (time + 1);
                    } else if (time == 6) {
                        currentSetting = 7;
                    } else if (time != 12) {
                        currentSetting = 9;
                    }
                }
                bundle.putInt("index", currentSetting - 1);
                bundle.putInt("id", devId);
                // The remote control choice is stored in the daily report fields of the model
                // table, and the label is rebuilt from dailyreportflag and dailyreportvalue after
                // reload.
                bundle.putString("settype", "dailyreportFlag");
                bundle.putString("setTable", "model");
                bundle.putBoolean("is58CS", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
            }
            break;
            case R.id.syncTime: {
                //点击同步时间
                String currentTime = DateUtil.dateToStrLong(new Date());
                commonLoaddingDialog.showDailog();
                deviceHttpService.setDeviceTime(currentTime, CameraManageCurrentCameraMsg.getInstance().getDevId());
            }
            break;
            case R.id.timeZone: {
                Intent intent = new Intent(this, CameraTimeZoneActivity.class);
                // The time zone screen gets the stored zone text and whether timezoneType equals
                // 1.
                intent.putExtra("zone", deviceConfig.getTimezone());
                intent.putExtra("isCheck",deviceConfig.getTimezoneType()==1);
                startActivityForResult(intent, Camera_Reslult);
            }
            break;
        }
    }


    /**
     * 请求设备的基本信息，根据设备的set参数进行互动交互
     */

    private void getDeviceConfigAndMobile() {
        // Offline: a toast is shown and nothing is requested, so the loading dialog is never shown
        // and the labels keep their previous values.
        if (!WifiUtils.isNetworkAvailable(this)) {
            if (null != toastUtil) {
                toastUtil.showToast(this, R.string.public_nosignl);
            }
            return;
        }

        // Shown here and hidden only when the getDeviceConfigAndMobile reply is handled.
        commonLoaddingDialog.showDailog();
        deviceHttpService.getDeviceConfigAndMobile(devId);


    }

    /**
     * Each url is tested by its own if, so one call runs at most one branch. flag 0 means the HTTP
     * exchange completed; the JSON field "statu" equal to "0" means the server accepted the
     * request.
     */
    @Override
    public void getbackresult(int flag, String result, String url) {
        //加载设备信息返回请求结果
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(url)) {
            commonLoaddingDialog.hideDailog();
            if (flag == 0) {
                // Gson parses the "content" string into DeviceConfig using a TypeToken for the
                // target type.
                Gson gson = new Gson();
                Type type = new TypeToken<DeviceConfig>() {
                }.getType();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing "statu", "content", "msg" or "errCode" key throws JSONException,
                    // which the catch below swallows after printing the trace.
                    String status = jsonObject.getString("statu");
                    if ("0".equals(status)) {
                        //成功操作
                        String content = jsonObject.getString("content");
                        if (null != content && !"".equals(content)) {
                            Log.e(TAG, content);
                            // deviceConfig is replaced only when content is non-empty; an empty
                            // content leaves the previous configuration and labels untouched.
                            deviceConfig = gson.fromJson(content, type);
                            if (null != deviceConfig) {
                                //根据获取到到信息，给界面进行赋值操作

                                mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);
                                // A stored value of 0 or beyond the array length throws
                                // ArrayIndexOutOfBoundsException here, which the catch below
                                // absorbs, leaving the labels after this point unfilled.
                                mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);
                                mVideoSizeValue.setText(mVideoSizeString[deviceConfig.getVideosize() - 1]);
                                int pir = deviceConfig.getPirsensitivity();
                                // Example: pir 1 reads position 2, the low entry; pir 0 reads
                                // position 3, off.
                                mPIRSensitivityValue.setText(mPIRSensitivityString[3 - pir]);
                                mLEDValue.setText(mLedSetting[deviceConfig.getLedNumber()]);
                                mUploadImgSizeValue.setText(mUploadImgSizeSetting[deviceConfig.getPicSort()]);
                                mDataStyleValue.setText(mDataStyleString[deviceConfig.getDateStyle() == 0 ? 0 : deviceConfig.getDateStyle() - 1]);
                                // The burglar alarm is shown on only when both gpsFlag and
                                // antiTheft are 1.
                                mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
                                if (mGpsOn.isChecked()) {
                                    mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
                                } else {
                                    mGpsBurglarAlarm.setChecked(false);
                                }

                                timeZoneValue.setText(deviceConfig.getTimezone());

                                // Uses the same daily report fields that the remote control picker
                                // writes.
                                mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));
                                // dateStyle 0 shows year first, 1 month first, 2 day first; any
                                // other value leaves the sync time label as it was.
                                String synchTime = deviceConfig.getSynchTime();
                                //设置同步时间TextView的文字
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

                                // A null mobile keeps whatever text the label already had, and
                                // that text is still copied into the shared camera message below.
                                if (null != deviceConfig.getMobile()) {
                                    mModify_SIMNumberValue.setText(deviceConfig.getMobile());
                                }

                                mNightModeValue.setText(mNightModeString[deviceConfig.getNightmode()]);
                                // The trimmed label text is saved in the
                                // CameraManageCurrentCameraMsg singleton, shared with other
                                // screens.
                                CameraManageCurrentCameraMsg.getInstance().setPhoneNumber(mModify_SIMNumberValue.getText().toString().trim());
                                //闪光灯亮度
                                mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);
                                //录像长度

                                if (deviceConfig.getVideolength() < 5) {
                                    // Raises short lengths to 5 only in the local copy; nothing is
                                    // sent back to the device.
                                    deviceConfig.setVideolength(5);
                                }

                                // Multi-shot counts below 1 are shown as 1, again only locally.
                                if (deviceConfig.getMultishot() < 1) {
                                    deviceConfig.setMultishot(1);
                                }

                                mVideoLenghtValue.setText(deviceConfig.getVideolength() + "");
                                //多次拍摄的数量
                                mMultiShotValue.setText(deviceConfig.getMultishot() + "");
                                //进行时间的数据转换工作
                                if (deviceConfig.getTimerflag() == 0) {
                                    mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag() == 1) {
                                    // A value with no colon is reshaped: "0800-1700" becomes "08"
                                    // + ":" + "00" + "-" + "17" + ":" + "00", i.e. "08:00-17:00",
                                    // the format onClick later splits.
                                    String timeValue = deviceConfig.getTimervalue();
                                    // Null or values shorter than 9 characters leave the label
                                    // unchanged.
                                    if (null != timeValue && timeValue.length() >= 9) {

                                        if (timeValue.contains(":")) {
                                            mWorkingTimer1Start.setText(timeValue);
                                        } else {
                                            mWorkingTimer1Start.setText(timeValue.substring(0, 2) + ":" + timeValue.substring(2, 4) + timeValue.substring(4, 5) + timeValue.substring(5, 7) + ":" + timeValue.substring(7));
                                        }
                                    }

                                }
                                //工作时间段2
                                if (deviceConfig.getTimerflag2() == 0) {
                                    mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag2() == 1) {
                                    String timeValue = deviceConfig.getTimervalue2();
                                    if (null != timeValue && timeValue.length() >= 9) {

                                        if (timeValue.contains(":")) {
                                            mWorkingTimer2Start.setText(timeValue);
                                        } else {
                                            mWorkingTimer2Start.setText(timeValue.substring(0, 2) + ":" + timeValue.substring(2, 4) + timeValue.substring(4, 5) + timeValue.substring(5, 7) + ":" + timeValue.substring(7));
                                        }
                                    }

                                }
                                //拍摄延迟
                                if (deviceConfig.getDelayflag() == 0) {
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDelayflag() == 1) {
                                    // Six or more characters without a colon become "HH:MM:SS":
                                    // "000530" becomes "00:05:30".
                                    String timeValue = deviceConfig.getDelayvalue();
                                    if (null != timeValue && timeValue.length() >= 6) {
                                        if (timeValue.contains(":")) {
                                            mDelayValue.setText(timeValue);
                                        } else {
                                            mDelayValue.setText(timeValue.substring(0, 2) + ":" + timeValue.substring(2, 4) + ":" + timeValue.substring(4));
                                        }
                                    }

                                }
                                //定时拍摄
                                if (deviceConfig.getTimelapseflag() == 0) {
                                    mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimelapseflag() == 1) {
                                    String timeValue = deviceConfig.getTimelapsevalue();
                                    // Same reshaping as the delay: "010000" becomes "01:00:00".
                                    if (null != timeValue && timeValue.length() >= 6) {
                                        if (timeValue.contains(":")) {
                                            mTimeLapseValue.setText(timeValue);
                                        } else {
                                            mTimeLapseValue.setText(timeValue.substring(0, 2) + ":" + timeValue.substring(2, 4) + ":" + timeValue.substring(4));
                                        }
                                    }

                                }


                                //日报时间
                                if (deviceConfig.getDailyreportflag() == 0) {
                                    mDailyReportValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDailyreportflag() == 1) {
                                    String timeValue = deviceConfig.getDailyreportvalue();
                                    // Four or more characters without a colon become "HH:MM":
                                    // "0830" becomes "08:30".
                                    if (null != timeValue && timeValue.length() >= 4) {
                                        if (timeValue.contains(":")) {
                                            mDailyReportValue.setText(timeValue);
                                        } else {
                                            mDailyReportValue.setText(timeValue.substring(0, 2) + ":" + timeValue.substring(2));
                                        }
                                    }
                                }
                                //最大拍摄数量
                                int maxNum = deviceConfig.getMaxnum();
                                // Zero or negative means unlimited and shows no_limit; positive
                                // values show the number.
                                if (maxNum <= 0) {
                                    mMaxNumValue.setText(no_limit);
                                } else if (maxNum >= 1) {
                                    mMaxNumValue.setText(maxNum + "");
                                }

                                if (deviceConfig.getSmsctrl() != 0) {
                                    deviceConfig.getSmsctrl();
                                }

                                //循环录像的开关
                                if (deviceConfig.getSdcycle() == 0) {
                                    // Values other than 0 or 1 leave the SD cycle toggle as it
                                    // was.
                                    mSDCycleOn.setChecked(false);
                                } else if (deviceConfig.getSdcycle() == 1) {
                                    mSDCycleOn.setChecked(true);
                                }
                                // Inverted like the click handler: pirswitch 0 checks the toggle,
                                // 1 unchecks it.
                                if (deviceConfig.getPirswitch() == 0) {
                                    mPirSwitchOn.setChecked(true);
                                } else if (deviceConfig.getPirswitch() == 1) {
                                    mPirSwitchOn.setChecked(false);
                                }
                            }
                        }
                    } else {
                        // ErrorMsg builds the text from the code and server message; when it
                        // returns null or empty no toast appears.
                        String msg = jsonObject.getString("msg");
                        int errCode = jsonObject.getInt("errCode");
                        String error = ErrorMsg.getErrorMsg(errCode, msg);
                        if (null != error && !"".equals(error)) {
                            toastUtil.showToast(mContext, error);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                //没成功
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

        // Reply to the time sync request; on success the configuration is reloaded so the sync
        // time label shows the new value. Errors during parsing are ignored, and a failed exchange
        // only hides the dialog.
        if ("DeviceConsumer/device/newSetTime".equals(url)) {
            commonLoaddingDialog.hideDailog();
            if (flag == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String statu = jsonObject.getString("statu");
                    if ("0".equals(statu)) {
                        toastUtil.showToast(mContext, R.string.public_success);
                        getDeviceConfigAndMobile();
                    } else {
                        int errCode = jsonObject.getInt("errCode");
                        String message = jsonObject.getString("msg");

                        String errCodeString = ErrorMsg.getErrorMsg(errCode, message);
                        toastUtil.showToast(mContext, errCodeString);
                    }

                } catch (Exception e) {
                }


            }

        }

        //设置设备参数返回请求结果
        if ("DeviceConsumer/device/setDeviceConfig".equals(url)) {
            // Shared by every toggle that calls setDeviceConfig; the success path reloads the
            // whole configuration, the failure paths restore the toggle named by setItem.
            commonLoaddingDialog.hideDailog();
            if (flag == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("statu");
                    if ("0".equals(status)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();

                        // Notifies the shared MainPresenter after each accepted change.
                        MainPresenter.getInstance().bindsimSuccess();

                    } else {
                        // Restores the toggle before the error toast, using deviceConfig as it was
                        // last loaded.
                        reSetItemValue();
                        String msg = jsonObject.getString("msg");
                        int errCode = jsonObject.getInt("errCode");
                        String error = ErrorMsg.getErrorMsg(errCode, msg);
                        if (null != error && !"".equals(error)) {
                            toastUtil.showToast(mContext, error);
                        }
                    }


                } catch (Exception e) {
                    reSetItemValue();
                    e.printStackTrace();
                }

            } else {
                //没成功
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
                // A failed exchange also restores the toggle, so the switch never keeps a state
                // the device did not confirm.
                reSetItemValue();
            }
        }
        // Reply to the anti-theft request; handled like setDeviceConfig, so an alarm change gets
        // two success toasts and two reloads when both requests succeed.
        if ("DeviceConsumer/device/deviceAntiTheft".equals(url)) {
            commonLoaddingDialog.hideDailog();
            if (flag == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("statu");
                    if ("0".equals(status)) {
                        //设置成功
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();

                        MainPresenter.getInstance().bindsimSuccess();

                    } else {
                        reSetItemValue();
                        String msg = jsonObject.getString("msg");
                        int errCode = jsonObject.getInt("errCode");
                        String error = ErrorMsg.getErrorMsg(errCode, msg);
                        if (null != error && !"".equals(error)) {
                            toastUtil.showToast(mContext, error);
                        }
                    }


                } catch (Exception e) {
                    reSetItemValue();
                    e.printStackTrace();
                }

            } else {
                //没成功
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
                reSetItemValue();
            }
        }
    }

    /**
     * Puts the toggle named by setItem back to the value in the last loaded deviceConfig. setItem
     * is never cleared, so it always names the toggle sent most recently; deviceConfig is non-null
     * here because toggle requests are only sent after the guard in onClick.
     */
    private void reSetItemValue() {
        if (setItem == SD_CYCLE) {
            if (deviceConfig.getSdcycle() == 0) {
                mSDCycleOn.setChecked(false);
            } else if (deviceConfig.getSdcycle() == 1) {
                mSDCycleOn.setChecked(true);
            }
        } else if (setItem == CAMERA_SWITCH) {
            // Inverted mapping again: stored 0 means checked.
            if (deviceConfig.getPirswitch() == 0) {
                mPirSwitchOn.setChecked(true);
            } else if (deviceConfig.getPirswitch() == 1) {
                mPirSwitchOn.setChecked(false);
            }
        } else if (setItem == GPS_BURGLAR_ALARM) {
            // Restores the alarm from antiTheft alone, without the GPS condition applied during
            // loading.
            mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
        } else if (setItem == GPS) {
            mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
        } else {
            if (deviceConfig.getSmsctrl() != 0) {
                deviceConfig.getSmsctrl();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every picker uses the same request code, so the reply does not say which field changed;
        // the whole configuration is reloaded instead. A cancelled picker changes nothing.
        if (requestCode == Camera_Reslult) {
            if (resultCode == RESULT_OK) {
                //设置成功后，重新进行加载获取数据，然后进行界面的更新的操作，
                toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                getDeviceConfigAndMobile();
            }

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending toast from ToastUtil when the screen is destroyed.
        if (null != toastUtil) {
            toastUtil.toastStop();
        }

    }

    /**
     * Builds settingDialog once with a non-cancelable close button; it is created but not shown
     * here.
     */
    private void initDailog() {
        if (null == settingDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
            builder.setCancelable(false);
            View view = mInflater.inflate(R.layout.activity_system_camera_setting_dialog, null);
            builder.setView(view);
            builder.setNegativeButton(R.string.public_close, (dialog, which) -> {
                if (null != dialog) {
                    dialog.dismiss();
                }

            });
            settingDialog = builder.create();
        }

    }

    /**
     * 初始化设置提示对话框
     */
    private void initSettingDailog() {
        // Skipped once the "get picture" preference has been saved as true by hideSettingDailog.
        if (MyPreference.getInstance(mContext).getIsGetPicture()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setCancelable(false);
        View view = mInflater.inflate(R.layout.activity_system_camera_setting_dialog, null);
        // Kept in a field so hideSettingDailog can read the box when the OK image is tapped.
        mCheckBox = view.findViewById(R.id.checkbox);
        ImageView okView = view.findViewById(R.id.ok);
        builder.setView(view);

        final AlertDialog alertDialog = builder.create();
        // The dialog is shown first because AlertDialog buttons and its window are only usable
        // after show; any exception while resizing is caught and printed.
        alertDialog.show();
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSettingDailog();
                alertDialog.dismiss();
            }
        });
        try {
            int screenWidth = ScreenUtil.getScreenWidth(mContext);
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            Window win = alertDialog.getWindow();
            // Width and height are both 80% of the screen width, e.g. 1080 px gives an 864 by 864
            // dialog.
            win.setLayout((int) (screenWidth * 0.8), (int) (screenWidth * 0.8));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Saves the preference only when the box is ticked, which stops initSettingDailog from showing
     * the dialog again.
     */
    private void hideSettingDailog() {
        if (null == mCheckBox) {
            return;
        }
        if (mCheckBox.isChecked()) {
            MyPreference.getInstance(mContext).setIsGetPicture(true);
        }
    }

    /**
     * Left empty on purpose: toggle taps are handled in onClick, so programmatic setChecked calls
     * during load and restore do not send requests.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
