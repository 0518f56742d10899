/*
 * Loads a trail camera's configuration from the server, shows each value as a label or toggle, and
 * sends the user's edits back, either through picker activities or by direct config requests.
 * onCreate reads the device id from the intent, binds the views and starts the load. getbackresult
 * receives every HTTP reply, matched by URL path, and parses the JSON into the shared deviceConfig
 * field that all later taps read. Row taps do nothing until that field is filled. Each picker is
 * started with one request code, and a successful result triggers a full reload. Toggle taps
 * record their item in setItem, so that a failed reply can put the toggle back to the stored
 * value.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.annotation.SuppressLint;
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
 * Lint's InflateParams warning is suppressed because both setting dialogs inflate their layout
 * with a null parent before giving the view to an AlertDialog builder. The activity is its own
 * click listener for every row and toggle. It is also the HttpCallBack that DeviceHttpService
 * reports replies to, since the service is built with this. It also listens for checked changes on
 * the SD-cycle and PIR toggles.
 */
@SuppressLint("InflateParams")
public class SystemCameraFor58Activity extends BaseActivity implements View.OnClickListener, HttpCallBack, CompoundButton.OnCheckedChangeListener {
    /**
     * Log tag for the onCreate trace and for the raw config content logged when a load succeeds.
     */
    private String TAG = "SystemCameraFor58Activity";
    //Basic setting
    private LinearLayout mCameraVideo;
    private LinearLayout mImageSize;
    private LinearLayout mVideoSize;
    private LinearLayout mPIRSensitivity;
    private LinearLayout mModify_SIMNumber;
    private LinearLayout mNightMode;
    private LinearLayout mFlashPower;
    private LinearLayout mVideoLenght;
    private LinearLayout mMultiShot;
    private LinearLayout mWorkingTime1;
    private LinearLayout mWorkingTime2;
    private LinearLayout mDelay;
    private LinearLayout mTimeLapse;
    private LinearLayout mDailyReport;
    private LinearLayout mMaxNum;
    private LinearLayout mUploadImgSize;
    private LinearLayout mLED;
    private TextView timeZoneValue;
    private TextView mRemoteControlValue;
    private TextView mDataStyleValue;
    private TextView mCameraVideoValue;
    private TextView mDelayValue;
    private TextView mImageSizeValue;
    private TextView mVideoSizeValue;
    private TextView mPIRSensitivityValue;
    private TextView mNightModeValue;
    private TextView mUploadImgSizeValue;
    private TextView mLEDValue;
    private TextView mModify_SIMNumberValue;
    private TextView mMaxNumValue;
    private TextView mWorkingTimer1Start;
    private TextView mWorkingTimer2Start;
    private TextView mTimeLapseValue;
    private TextView mDailyReportValue;
    private TextView mVideoLenghtValue;
    private TextView mMultiShotValue;
    /**
     * Created in onCreate and stopped in onDestroy; every network, success, timeout and server
     * error message on this screen goes through it.
     */
    private ToastUtil toastUtil;

    /**
     * The label arrays hold string resource ids, and values from the server index them. For camera
     * mode, image size and video size the stored value is 1-based: getVideo() of 2 shows the
     * second entry here.
     */
    private int[] mCameraVideoString = {R.string.cameras_cameraset_cphoto, R.string.cameras_cameraset_cvideo, R.string.cameras_cameraset_cpv};
    private int[] mImageSizeString = {R.string.cameras_cameraset_c24, R.string.cameras_cameraset_c12, R.string.cameras_cameraset_c8};
    private int[] mVideoSizeString = {R.string.cameras_cameraset_c1080, R.string.cameras_cameraset_c720, R.string.cameras_cameraset_cwvga};
    /**
     * Ordered from high to off, the reverse of the server scale. The screen shows entry 3 - value,
     * so sensitivity 3 shows high and 0 shows off.
     */
    private int[] mPIRSensitivityString = {R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_cmiddle, R.string.cameras_cameraset_clow, R.string.cameras_cameraset_coff};
    /**
     * Indexed directly by getNightmode(), so a stored 0 shows the first label.
     */
    private int[] mNightModeString = {R.string.cameras_cameraset_cmax, R.string.cameras_cameraset_cbalance, R.string.cameras_cameraset_cmin};
    /**
     * Labels for the picture-retrieval picker in onClick, whose starting index is the stored
     * getSmsctrl() value.
     */
    private int[] mGetPictureSwitchString = {R.string.cameras_cameraset_coff, R.string.set_on};
    /**
     * Indexed directly by getPicSort(): 0 shows the first label and 1 the second.
     */
    private int[] mUploadImgSizeSetting = {R.string.cameras_cameraset_thumbnail, R.string.cameras_cameraset_original};
    private int[] mLedSetting = {R.string.led_item1, R.string.led_item2};
    /**
     * Indexed by getLedNumber(), the same value that picks the LED label. The flash-power row and
     * the LED row therefore always show the same stored value under different labels.
     */
    private int[] mFlashPowerString = {R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_clow};
    /**
     * Two labels serve three stored styles: styles 0 and 1 both show the first entry and style 2
     * shows the second.
     */
    private int[] mDataStyleString = {R.string.month_day_year, R.string.day_month_year};
    /**
     * Full ten-label remote-control scale. The remote-control picker in onClick is given an
     * eight-entry list that leaves out the off and 4 entries.
     */
    private int[] mRemoteControlString = {R.string.cameras_cameraset_delayoff, R.string.cameras_cameraset_delayreal,
            R.string.cameras_cameraset_delay05, R.string.cameras_cameraset_delay1, R.string.cameras_cameraset_delay2,
            R.string.cameras_cameraset_delay3, R.string.cameras_cameraset_delay4, R.string.cameras_cameraset_delay6,
            R.string.cameras_cameraset_delay12, R.string.cameras_cameraset_delay24};

    /**
     * One request code shared by every picker and by the time-zone screen. onActivityResult cannot
     * tell which one returned, so it reloads the whole configuration for any of them.
     */
    private int Camera_Reslult = 1;
    private ToggleButton mSDCycleOn;
    private ToggleButton mPirSwitchOn;
    private ToggleButton mGpsOn, mGpsBurglarAlarm;
    private RelativeLayout mSDCycle, mGps, mPirSwitch;

    private LinearLayout mRemoteControl;
    /**
     * GPS shares the value 4 with CAMERA_SIM_NUMBER.
     */
    private int GET_PICTURE = 1, SD_CYCLE = 2, CAMERA_SWITCH = 3, CAMERA_SIM_NUMBER = 4, GPS = 4, GPS_BURGLAR_ALARM = 5;

    private LinearLayout syncTime, mDataStyle;
    private TextView mSyncTimeValue;

    /**
     * Last configuration parsed from the getDeviceConfigAndMobile reply. It is null until the
     * first successful load, and onClick refuses every tap while it is null. reSetItemValue reads
     * its stored values to undo a toggle after a failed request.
     */
    private DeviceConfig deviceConfig;
    /**
     * Which toggle the pending setDeviceConfig request came from. Only toggle taps assign it and
     * nothing clears it, so any failed setDeviceConfig or anti-theft reply reverts whichever
     * toggle was tapped last.
     */
    private int setItem;
    /**
     * Device id from the "id" extra. It goes with every picker bundle and config request. The
     * time-sync request instead takes its id from CameraManageCurrentCameraMsg.
     */
    private int devId;
    private AlertDialog dialog;

    private int fid;

    private DeviceHttpService deviceHttpService;
    private CommonLoaddingDialog commonLoaddingDialog;
    /**
     * Localized text shown for the maximum-number row when the server's maxnum is zero or
     * negative.
     */
    private String no_limit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_system_camera);
        Log.e(TAG, "onCreate");
        // The no-limit text, toast helper, HTTP service and loading dialog are all created before
        // the load at the end of onCreate. That load shows the loading dialog and calls the
        // service, so this order matters.
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // getExtras() is used without a null check, so the intent must carry extras. getInt
        // returns 0 for a missing key.
        devId = getIntent().getExtras().getInt("id");
        fid = getIntent().getExtras().getInt("fid");
        initTop();
        initView();
        initDailog();
        // First load. Until its reply arrives, the labels and toggles keep their layout defaults
        // and every row tap is refused.
        getDeviceConfigAndMobile();
    }

    /**
     * Binds every row, label and toggle, registers this activity as click listener, then adjusts
     * the screen for the network state and the camera model. Nothing here reads deviceConfig, so
     * it is safe to run before the first load.
     */
    private void initView() {

        // 基本设置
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
        mGpsOn = (ToggleButton) findViewById(R.id.sd_gps_on); // gps on or off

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
        /*
         * 添加监听
         */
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
        // The SD-cycle and PIR toggles get both listeners, and onClick does the work. It fires
        // only on user taps. onCheckedChanged does nothing, and it is also the listener that fires
        // when getbackresult or reSetItemValue call setChecked, so refreshing the screen never
        // sends a request.
        mSDCycleOn.setOnCheckedChangeListener(this);
        mPirSwitchOn.setOnCheckedChangeListener(this);
        // Only the time-zone label is kept as a field; the time-zone row is looked up just to
        // register its click.
        timeZoneValue = (TextView) findViewById(R.id.timeZoneText);
        findViewById(R.id.timeZone).setOnClickListener(this);
        mLED.setOnClickListener(this);
        mUploadImgSize.setOnClickListener(this);

        syncTime.setOnClickListener(this);
        mGpsOn.setOnClickListener(this);
        mGpsBurglarAlarm.setOnClickListener(this);

        // Without a network at startup, the SD-cycle, PIR and GPS toggles are disabled. The
        // burglar-alarm toggle stays enabled, and onClick still checks the network on every tap.
        if (!WifiUtils.isNetworkAvailable(this)) {
            mSDCycleOn.setEnabled(false);
            mPirSwitchOn.setEnabled(false);
            mGpsOn.setEnabled(false);
        }

        // The model id is read from the shared CameraManageCurrentCameraMsg singleton. Model 14 is
        // also offered fewer multi-shot choices in onClick.
        if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 14) {// 该机型隐藏GPS和SD循环设置
            findViewById(R.id.set_gps_on).setVisibility(View.GONE);
            findViewById(R.id.rlGpsAlert).setVisibility(View.GONE);
            findViewById(R.id.set_sd_cycle_on).setVisibility(View.GONE);
        }
    }

    /**
     * Bound in initView next to the flash-power row and filled from getLedNumber() when a load
     * succeeds.
     */
    private TextView mFlashPowerValue;

    private void initTop() {
        getTitleBar2().setTitleText(R.string.cameras_cameraset_title);
    }

    /**
     * Dispatches every row and toggle tap by view id. Picker rows build a Bundle with the label
     * array, the current index, the device id, a settype key naming the server field and a
     * setTable key naming its group, then start the picker for a result. Toggles send
     * setDeviceConfig straight away and show the loading dialog until the reply arrives.
     */
    @Override
    public void onClick(View v) {
        // The network is checked before the config. Offline, the no-signal toast wins even when no
        // config is loaded yet.
        if (!WifiUtils.isNetworkAvailable(this)) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            return;
        }
        // Every branch below runs only after this guard, so each can read deviceConfig directly,
        // for example for timer flags and the remote-control value.
        if (deviceConfig == null) {
            toastUtil.showToast(mContext, R.string.deviceConfigNull);
            return;
        }
        switch (v.getId()) {
            case R.id.set_camera:
                // 相机模式
                Intent intent1 = new Intent(this, SystemCameraImageSettingActivity.class);
                // Camera mode passes the 1-based stored value as the index, plus the current video
                // size under "videoSize".
                Bundle mBundle1 = new Bundle();
                mBundle1.putIntArray("setting", mCameraVideoString);
                if (deviceConfig == null) {
                    mBundle1.putInt("index", 1);
                } else {
                    mBundle1.putInt("index", deviceConfig.getVideo());
                }
                mBundle1.putInt("videoSize", deviceConfig.getVideosize());
                mBundle1.putInt("id", devId);
                mBundle1.putString("settype", "video");
                mBundle1.putString("setTable", "config");
                intent1.putExtras(mBundle1);
                startActivityForResult(intent1, Camera_Reslult);
                break;
            case R.id.set_image_size:
                // 拍照设置
                Intent intent2 = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle mBundle2 = new Bundle();
                mBundle2.putIntArray("setting", mImageSizeString);
                if (deviceConfig == null) {
                    mBundle2.putInt("index", 1);
                } else {
                    mBundle2.putInt("index", deviceConfig.getImage());
                }
                mBundle2.putInt("id", devId);
                mBundle2.putString("settype", "image");
                mBundle2.putString("setTable", "config");
                intent2.putExtras(mBundle2);
                startActivityForResult(intent2, Camera_Reslult);
                break;
            case R.id.set_video_length:
                // 视频长度
                Intent intent5 = new Intent(this, SystemCameraVideoLengthSettingActivity.class);
                Bundle mBundle5 = new Bundle();
                if (deviceConfig == null) {
                    mBundle5.putInt("index", 5);
                } else {
                    mBundle5.putInt("index", (deviceConfig.getVideolength()));
                }
                mBundle5.putInt("id", devId);
                mBundle5.putString("settype", "videolength");
                // The picker is bounded to 5 through 59. getbackresult raises a stored length
                // below 5 to 5 in the local copy, so the index handed over here is at least 5 once
                // a load has succeeded.
                mBundle5.putInt("max", 59);
                mBundle5.putInt("min", 5);
                mBundle5.putString("title", mContext.getResources().getString(R.string.camera_setting_video_length));
                mBundle5.putString("setTable", "config");
                intent5.putExtras(mBundle5);
                startActivityForResult(intent5, Camera_Reslult);
                break;
            case R.id.set_multi_shot:
                // 连拍
                Intent intent6 = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle mBundle6 = new Bundle();
                // The choices are plain counts, not string ids. Model 14 is offered 1 to 3 shots
                // and other models 1 to 5. The index is the stored count, which getbackresult
                // raises to at least 1.
                if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 14) {
                    mBundle6.putIntArray("setting", new int[]{1, 2, 3});
                } else {
                    mBundle6.putIntArray("setting", new int[]{1, 2, 3, 4, 5});
                }
                if (deviceConfig == null) {
                    mBundle6.putInt("index", 1);
                } else {
                    mBundle6.putInt("index", deviceConfig.getMultishot());
                }
                mBundle6.putInt("id", devId);
                mBundle6.putString("settype", "multishot");
                mBundle6.putString("setTable", "config");
                intent6.putExtras(mBundle6);
                startActivityForResult(intent6, Camera_Reslult);
                break;
            case R.id.set_pir_sensitivity:
                // PIR灵敏度
                Intent intent7 = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle mBundle7 = new Bundle();
                mBundle7.putIntArray("setting", mPIRSensitivityString);
                if (deviceConfig == null) {
                    mBundle7.putInt("index", 1);
                } else {
                    // The picker index is the display position plus one. The screen shows entry 3
                    // - value, so the index is 4 - value: sensitivity 3 gives index 1 and
                    // sensitivity 0 gives index 4.
                    mBundle7.putInt("index", 4 - (deviceConfig.getPirsensitivity()));
                }
                mBundle7.putInt("id", devId);
                mBundle7.putString("settype", "pirsentivity");
                mBundle7.putString("setTable", "model");
                intent7.putExtras(mBundle7);
                startActivityForResult(intent7, Camera_Reslult);
                break;
            case R.id.set_night_mode:
                // 夜晚模式
                Intent intent8 = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle mBundle8 = new Bundle();
                mBundle8.putIntArray("setting", mNightModeString);
                if (deviceConfig == null) {
                    mBundle8.putInt("index", 1);
                } else {
                    mBundle8.putInt("index", deviceConfig.getNightmode());
                }
                mBundle8.putInt("id", devId);
                mBundle8.putString("settype", "neightMode");
                mBundle8.putString("setTable", "model");
                intent8.putExtras(mBundle8);
                startActivityForResult(intent8, Camera_Reslult);
                break;
            case R.id.set_time_lapse_delay:
                // 打开,延时长度
                Intent intent9 = new Intent(this, SystemCameraTimeDelayActivity.class);
                Bundle mBundle9 = new Bundle();
                if (deviceConfig == null) {
                    mBundle9.putInt("index", 0);
                } else {
                    mBundle9.putInt("index", deviceConfig.getTimelapseflag());
                }
                // Flag 1 hands over the text already on screen, which getbackresult formatted as
                // HH:MM:SS. Flag 0 and any other flag send 00:00:00.
                if (deviceConfig.getTimelapseflag() == 0) {// 关闭
                    mBundle9.putString("value", "00:00:00");
                } else if (deviceConfig.getTimelapseflag() == 1) {// 打开:时间格式为12:55:56
                    mBundle9.putString("value", mTimeLapseValue.getText().toString());
                } else {
                    mBundle9.putString("value", "00:00:00");
                }
                mBundle9.putInt("id", devId);
                mBundle9.putString("settype", "timelapseFlag");
                mBundle9.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_timelapse));
                mBundle9.putInt("resouceId", R.id.set_time_lapse_delay);
                mBundle9.putString("setTable", "model");
                intent9.putExtras(mBundle9);
                startActivityForResult(intent9, Camera_Reslult);
                break;
            case R.id.set_max_num:
                // 最大数量
                Intent intent10 = new Intent(this, SystemCameraTimeDelayActivity.class);
                Bundle mBundle10 = new Bundle();
                if (deviceConfig == null) {
                    mBundle10.putInt("index", 0);
                } else {
                    mBundle10.putInt("index", deviceConfig.getMaxnum());
                }
                mBundle10.putInt("id", devId);
                mBundle10.putString("settype", "maxnum");
                // The raw count is sent as text, so a stored 0 arrives as "0" even though the row
                // shows the no-limit label.
                mBundle10.putString("value", "" + deviceConfig.getMaxnum());
                mBundle10.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                mBundle10.putInt("resouceId", R.id.set_max_num);
                mBundle10.putString("setTable", "other");
                intent10.putExtras(mBundle10);
                startActivityForResult(intent10, Camera_Reslult);
                break;
            case R.id.set_working_timer1:
                // 工作定时器1
                Intent intent11 = new Intent(this, SystemCameraTimeWorkingSettingActivity.class);
                Bundle mBundle11 = new Bundle();
                if (deviceConfig == null) {
                    mBundle11.putInt("index", 0);
                } else {
                    mBundle11.putInt("index", deviceConfig.getTimerflag());
                }
                // With the timer on, the on-screen "start-end" text is split at the hyphen:
                // "08:00-18:00" gives start 08:00 and end 18:00. Text without a hyphen, such as a
                // value getbackresult left unformatted, falls back to 00:00 for both.
                if (deviceConfig.getTimerflag() == 0) {// 关闭
                    mBundle11.putString("startTime", "00:00");
                    mBundle11.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag() == 1) {
                    String s = mWorkingTimer1Start.getText().toString().trim();
                    if (s.contains("-")) {
                        String[] startAndEnd = s.split("-");
                        mBundle11.putString("startTime", startAndEnd[0]);
                        mBundle11.putString("endTime", startAndEnd[1]);
                    } else {
                        mBundle11.putString("startTime", "00:00");
                        mBundle11.putString("endTime", "00:00");
                    }
                } else {
                    mBundle11.putString("startTime", "00:00");
                    mBundle11.putString("endTime", "00:00");
                }
                mBundle11.putInt("id", devId);
                mBundle11.putString("settype", "timerFlag");
                mBundle11.putString("setTable", "model");
                intent11.putExtras(mBundle11);
                startActivityForResult(intent11, Camera_Reslult);
                break;
            case R.id.set_working_timer2:
                // 工作定时器2
                Intent intent12 = new Intent(this, SystemCameraTimeWorkingSettingActivity.class);
                Bundle mBundle12 = new Bundle();
                if (deviceConfig == null) {
                    mBundle12.putInt("index", 0);
                } else {
                    mBundle12.putInt("index", deviceConfig.getTimerflag2());
                }
                // Same as working timer 1, but it reads timerflag2 and the second timer label and
                // writes through the timerFlag2 setting.
                if (deviceConfig.getTimerflag2() == 0) {// 关闭
                    mBundle12.putString("startTime", "00:00");
                    mBundle12.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag2() == 1) {
                    String s = mWorkingTimer2Start.getText().toString().trim();
                    if (s.contains("-")) {
                        String[] startAndEnd = s.split("-");
                        mBundle12.putString("startTime", startAndEnd[0]);
                        mBundle12.putString("endTime", startAndEnd[1]);
                    } else {
                        mBundle12.putString("startTime", "00:00");
                        mBundle12.putString("endTime", "00:00");
                    }
                } else {
                    mBundle12.putString("startTime", "00:00");
                    mBundle12.putString("endTime", "00:00");
                }
                mBundle12.putInt("id", devId);
                mBundle12.putString("settype", "timerFlag2");
                mBundle12.putString("setTable", "model");
                intent12.putExtras(mBundle12);
                startActivityForResult(intent12, Camera_Reslult);
                break;
            case R.id.set_video_delay:
                // 相机拍完照或者录像后,延时长度
                Intent intent13 = new Intent(this, SystemCameraTimeDelayActivity.class);
                Bundle mBundle13 = new Bundle();
                if (deviceConfig == null) {
                    mBundle13.putInt("index", 0);
                } else {
                    mBundle13.putInt("index", deviceConfig.getDelayflag());
                }
                // Same rule as time lapse: flag 1 passes the formatted HH:MM:SS label, and every
                // other flag passes 00:00:00.
                if (deviceConfig.getDelayflag() == 0) {// 关闭
                    mBundle13.putString("value", "00:00:00");
                } else if (deviceConfig.getDelayflag() == 1) {// "10:55:56"
                    mBundle13.putString("value", mDelayValue.getText().toString());
                } else {
                    mBundle13.putString("value", "00:00:00");
                }
                mBundle13.putInt("id", devId);
                mBundle13.putString("settype", "delayFlag");
                mBundle13.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_delay));
                mBundle13.putInt("resouceId", R.id.set_video_delay);
                mBundle13.putString("setTable", "model");
                intent13.putExtras(mBundle13);
                startActivityForResult(intent13, Camera_Reslult);
                break;
            case R.id.set_daily_repport_delay:
                // 每日报告
                Intent intent14 = new Intent(this, SystemCameraTimeDelayActivity.class);
                Bundle mBundle14 = new Bundle();
                if (deviceConfig == null) {
                    mBundle14.putInt("index", 0);
                } else {
                    mBundle14.putInt("index", deviceConfig.getDailyreportflag());
                }
                // The daily report uses hours and minutes only. Off or an unknown flag sends
                // 00:00, and flag 1 sends the HH:MM label built by getbackresult.
                if (deviceConfig.getDailyreportflag() == 0) {// 关闭
                    mBundle14.putString("value", "00:00");
                } else if (deviceConfig.getDailyreportflag() == 1) {
                    mBundle14.putString("value", mDailyReportValue.getText().toString());
                } else {
                    mBundle14.putString("value", "00:00");
                }
                mBundle14.putInt("id", devId);
                mBundle14.putString("settype", "dailyreportFlag");
                mBundle14.putString("title", mContext.getResources().getString(R.string.camera_setting_daily_repport));
                mBundle14.putInt("resouceId", R.id.set_daily_repport_delay);
                mBundle14.putString("setTable", "model");
                intent14.putExtras(mBundle14);
                startActivityForResult(intent14, Camera_Reslult);
                break;
            case R.id.set_get_picture:
                // 检索图片
                Intent intent15 = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle mBundle15 = new Bundle();
                mBundle15.putIntArray("setting", mGetPictureSwitchString);
                if (deviceConfig == null) {
                    mBundle15.putInt("index", 0);
                } else {
                    mBundle15.putInt("index", deviceConfig.getSmsctrl());
                }
                mBundle15.putInt("id", devId);
                mBundle15.putString("settype", "smsctrl");
                intent15.putExtras(mBundle15);
                startActivityForResult(intent15, Camera_Reslult);
                break;
            case R.id.set_upload_img:// 缩略图、原图
                Intent upload = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle mBundle16 = new Bundle();
                mBundle16.putIntArray("setting", mUploadImgSizeSetting);
                if (deviceConfig == null) {
                    mBundle16.putInt("index", 0);
                } else {
                    // Upload size uses a 0-based index, matching how getbackresult indexes
                    // mUploadImgSizeSetting with getPicSort().
                    mBundle16.putInt("index", deviceConfig.getPicSort());
                }
                mBundle16.putInt("id", devId);
                mBundle16.putString("settype", "picSort");
                mBundle16.putString("setTable", "sort");
                upload.putExtras(mBundle16);
                startActivityForResult(upload, Camera_Reslult);
                break;
            case R.id.set_led:
                // 红外
                Intent led = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle mBundle17 = new Bundle();
                mBundle17.putIntArray("setting", mLedSetting);
                if (deviceConfig == null) {
                    mBundle17.putInt("index", 0);
                } else {
                    mBundle17.putInt("index", deviceConfig.getLedNumber());
                }
                mBundle17.putInt("id", devId);
                mBundle17.putString("settype", "ledNumber");
                mBundle17.putString("setTable", "model");
                led.putExtras(mBundle17);
                startActivityForResult(led, Camera_Reslult);
                break;
            case R.id.set_flash_power:
                // 高低功率
                Intent flashPower = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle mBundle18 = new Bundle();
                mBundle18.putIntArray("setting", mFlashPowerString);
                if (deviceConfig == null) {
                    mBundle18.putInt("index", 0);
                } else {
                    // Flash power reuses the ledNumber value and settype of the LED row, so a
                    // choice here changes the same stored value. The index is 0-based.
                    mBundle18.putInt("index", deviceConfig.getLedNumber());
                }
                mBundle18.putInt("id", devId);
                mBundle18.putString("settype", "ledNumber");
                mBundle18.putString("setTable", "model");
                flashPower.putExtras(mBundle18);
                startActivityForResult(flashPower, Camera_Reslult);
                break;
            case R.id.set_video_size:
                // 视频分辨率设置
                Intent videoSize = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle mBundle19 = new Bundle();
                // Only the first two resolutions are offered, while the label array has three. The
                // index is the 1-based stored value.
                mBundle19.putIntArray("setting", new int[]{R.string.cameras_cameraset_c1080, R.string.cameras_cameraset_c720});
                if (deviceConfig == null) {
                    mBundle19.putInt("index", 1);
                } else {
                    mBundle19.putInt("index", deviceConfig.getVideosize());
                }
                mBundle19.putInt("id", devId);
                mBundle19.putString("settype", "videosize");
                mBundle19.putString("setTable", "config");
                videoSize.putExtras(mBundle19);
                startActivityForResult(videoSize, Camera_Reslult);
                break;
            case R.id.set_remote_control:
                // 远程控制
                Intent remoteControl = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle mBundle20 = new Bundle();
                // The eight offered choices run from real time to 24, without the off and 4
                // entries of mRemoteControlString.
                mBundle20.putIntArray("setting", new int[]{R.string.cameras_cameraset_delayreal,
                        R.string.cameras_cameraset_delay05,
                        R.string.cameras_cameraset_delay1,
                        R.string.cameras_cameraset_delay2,
                        R.string.cameras_cameraset_delay3,
                        R.string.cameras_cameraset_delay6,
                        R.string.cameras_cameraset_delay12,
                        R.string.cameras_cameraset_delay24});
                // mIndex is a 1-based position worked out from the daily-report flag and value. It
                // starts at 0, and a null value or a case matched by no branch below leaves it
                // there.
                int mIndex = 0;
                if (deviceConfig.getDailyreportvalue() == null) {
                    mIndex = 0;
                } else if (deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("0000") || deviceConfig.getDailyreportvalue().trim().length() == 8) {
                    mIndex = 2;
                } else if (deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("2400")) {// 实时
                    mIndex = 1;
                } else if (deviceConfig.getDailyreportflag() == 1
                        && deviceConfig.getDailyreportvalue().length() == 4) {
                    // The first two characters are read as an hour. Example: "0300" gives 3, so
                    // mIndex is 6. An hour of 6 gives 7, 12 gives 8, and any other value of 5 or
                    // more gives 9.
                    int time = Integer.parseInt(deviceConfig.getDailyreportvalue().substring(0, 2));
                    if (time < 5) {
                        mIndex = time + 3;
                    } else {
                        switch (time) {
                            case 6:
                                mIndex = 7;
                                break;
                            case 12:
                                mIndex = 8;
                                break;
                            default:
                                mIndex = 9;
                                break;
                        }
                    }
                }
                // Converted to the picker's 0-based index: mIndex 2 becomes 1, the second of the
                // eight choices. mIndex 0, from a null value or from flag 1 with a value that is
                // not 4 or 8 characters long, passes -1.
                mBundle20.putInt("index", mIndex - 1);
                mBundle20.putInt("id", devId);
                // Writes through the same dailyreportFlag setting as the daily-report row, and
                // also passes is58CS true.
                mBundle20.putString("settype", "dailyreportFlag");
                mBundle20.putString("setTable", "model");
                mBundle20.putBoolean("is58CS", true);
                remoteControl.putExtras(mBundle20);
                startActivityForResult(remoteControl, Camera_Reslult);
                break;
            case R.id.dataStyle:// 日期格式
                Intent intent16 = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle mBundle16_2 = new Bundle();
                mBundle16_2.putIntArray("setting", mDataStyleString);
                if (deviceConfig == null) {
                    mBundle16_2.putInt("index", 1);
                } else {
                    // The stored date style (0, 1 or 2) is passed unchanged as the index.
                    mBundle16_2.putInt("index", deviceConfig.getDateStyle());
                }
                mBundle16_2.putInt("id", devId);
                mBundle16_2.putString("settype", "dateStyle");
                mBundle16_2.putString("setTable", "other");
                intent16.putExtras(mBundle16_2);
                startActivityForResult(intent16, Camera_Reslult);
                break;
            // A ToggleButton changes its checked state before its click listener runs, so
            // isChecked below is already the state the user just chose.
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
            case R.id.sd_gps_burglar_alarm_on:
                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }
                // Turning the alarm on first asks for confirmation. OK sends the requests, and
                // Cancel unchecks the toggle again with nothing sent.
                if (mGpsBurglarAlarm.isChecked()) {
                    CommonDialog gpsAlarm = new CommonDialog(mContext);
                    gpsAlarm.creteDialog(R.string.cameras_cameraset_electricitywarn);
                    gpsAlarm.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setItem = GPS_BURGLAR_ALARM;
                            commonLoaddingDialog.showDailog();
                            // Two requests go out together. Each reply hides the loading dialog,
                            // and each success reloads the config, so one confirmation can trigger
                            // two reloads.
                            deviceHttpService.deviceAntiTheft(devId, 1);
                            deviceHttpService.setDeviceConfig(devId, "antiTheft", "1", "other");
                        }
                    });
                    gpsAlarm.setNegativeOnClickListener(R.string.public_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mGpsBurglarAlarm.setChecked(false);
                        }
                    });
                    gpsAlarm.showTipDialog();
                } else {
                    // Turning the alarm off sends 0 to deviceAntiTheft but "2" as the antiTheft
                    // config value.
                    setItem = GPS_BURGLAR_ALARM;
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.deviceAntiTheft(devId, 0);
                    deviceHttpService.setDeviceConfig(devId, "antiTheft", "2", "other");
                }
                break;
            case R.id.syncTime:
                // Sends the phone's current time, formatted by DateUtil.dateToStrLong. The
                // newSetTime reply reloads the config so the sync-time row shows the new value.
                String dateStr = DateUtil.dateToStrLong(new Date());
                commonLoaddingDialog.showDailog();
                deviceHttpService.setDeviceTime(dateStr, CameraManageCurrentCameraMsg.getInstance().getDevId());
                break;
            case R.id.timeZone:
                Intent time_zone = new Intent(this, CameraTimeZoneActivity.class);
                // The time-zone screen gets the stored zone string and isCheck, which is true only
                // when timezoneType is 1.
                time_zone.putExtra("zone", deviceConfig.getTimezone());
                time_zone.putExtra("isCheck", deviceConfig.getTimezoneType() == 1 ? true : false);
                startActivityForResult(time_zone, Camera_Reslult);
                break;
            case R.id.sd_cycle_on:
                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }
                setItem = SD_CYCLE;
                // Checked sends sdcycleFlag "1" and unchecked sends "0", the same values
                // getbackresult reads back from getSdcycle().
                if (mSDCycleOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "0", "other");
                }
                break;
            case R.id.pir_switch_on:
                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }
                setItem = CAMERA_SWITCH;
                // The PIR setting is inverted: checked sends pirswitch "0", matching
                // getbackresult, where a stored 0 checks the toggle.
                if (mPirSwitchOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "pirswitch", "0", "model");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "pirswitch", "1", "model");
                }
                break;
            default:
                break;
        }
    }

    // 获取设备配置
    private void getDeviceConfigAndMobile() {
        // Offline, nothing is requested and no loading dialog appears. The toast is the only
        // feedback, and deviceConfig keeps whatever it last held.
        if (!WifiUtils.isNetworkAvailable(this)) {
            if (toastUtil != null) {
                toastUtil.showToast(this, R.string.public_nosignl);
            }
            return;
        }
        commonLoaddingDialog.showDailog();
        deviceHttpService.getDeviceConfigAndMobile(devId);
    }

    /**
     * One callback for every reply, matched by URL path in separate if blocks. code 0 means the
     * HTTP call completed; the JSON "statu" of "0" means the server accepted it. Each block hides
     * the loading dialog first, so when two requests are in flight the first reply closes it.
     */
    @Override
    public void getbackresult(int code, String arg1, String url) {
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(url)) {// 获取设备配置
            commonLoaddingDialog.hideDailog();
            if (code == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<DeviceConfig>() {
                }.getType();
                try {
                    JSONObject object = new JSONObject(arg1);
                    if ("0".equals(object.getString("statu"))) {
                        String content = object.getString("content");
                        // An empty content string returns with the dialog already hidden and
                        // deviceConfig unchanged, so the screen keeps its earlier values.
                        if (content != null && !"".equals(content)) {
                            Log.e(TAG, content);
                            DeviceConfig mBarn = gson.fromJson(content, type);
                            deviceConfig = mBarn;
                        } else {
                            return;
                        }
                        if (deviceConfig != null) {
                            // A stored value outside an array's range throws. The catch below logs
                            // it, so labels set before that point show the new values and the rest
                            // keep the old ones.
                            mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);
                            mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);
                            mVideoSizeValue.setText(mVideoSizeString[deviceConfig.getVideosize() - 1]);

                            int pirsensitivity = deviceConfig.getPirsensitivity();
                            // Reversed scale: sensitivity 3 shows index 0 (high) and 0 shows index
                            // 3 (off).
                            mPIRSensitivityValue.setText(mPIRSensitivityString[3 - pirsensitivity]);
                            mLEDValue.setText(mLedSetting[deviceConfig.getLedNumber()]);
                            mUploadImgSizeValue.setText(mUploadImgSizeSetting[deviceConfig.getPicSort()]);
                            // Example: style 2 shows index 1 and style 0 shows index 0.
                            mDataStyleValue.setText(mDataStyleString[(deviceConfig.getDateStyle() == 0) ? 0 : deviceConfig.getDateStyle() - 1]); // 1代表美国(mm dd yyyy)，2 代表欧洲europe(dd mm yyyy), 不传和0代表中国(yyyy mm dd)

                            // The burglar-alarm toggle is shown checked only when GPS is on and
                            // antiTheft is 1. With GPS off it is always shown unchecked.
                            mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
                            if (mGpsOn.isChecked()) {
                                mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
                            } else {
                                mGpsBurglarAlarm.setChecked(false);
                            }

                            timeZoneValue.setText(deviceConfig.getTimezone());
                            // The remote-control label is derived from the same daily-report flag
                            // and value that onClick uses to pick the remote-control index.
                            mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));
                            String synchTime = deviceConfig.getSynchTime();
                            // The sync time is formatted to match the stored date style. A style
                            // outside 0 to 2 leaves the previous text.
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
                                default:
                                    break;
                            }
                            // A null mobile keeps the previous label. The next line stores
                            // whatever text is shown as the singleton's phone number.
                            if (deviceConfig.getMobile() != null) {
                                mModify_SIMNumberValue.setText(deviceConfig.getMobile());
                            }
                            mNightModeValue.setText(mNightModeString[deviceConfig.getNightmode()]);
                            CameraManageCurrentCameraMsg.getInstance().setPhoneNumber(mModify_SIMNumberValue.getText().toString().trim());
                            mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);
                            // These clamps change only the local copy, which the video-length and
                            // multi-shot pickers then receive as their starting values.
                            if (deviceConfig.getVideolength() < 5) {
                                deviceConfig.setVideolength(5);
                            }
                            if (deviceConfig.getMultishot() < 1) {
                                deviceConfig.setMultishot(1);
                            }
                            mVideoLenghtValue.setText("" + deviceConfig.getVideolength());
                            mMultiShotValue.setText("" + deviceConfig.getMultishot());
                            // 以下设置都是以服务器的格式进行选择
                            if (deviceConfig.getTimerflag() == 0) {// 关闭
                                mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                            } else if (deviceConfig.getTimerflag() == 1) {// "10:0000:00“":由于结束时间作为数据,故直接显示开始和结束时间
                                // Values shorter than 9 characters leave the label as it was.
                                // Values with a colon are shown as they are, and others are
                                // rebuilt into the "start-end" form that onClick later splits.
                                String s = deviceConfig.getTimervalue();
                                if (s != null) {
                                    if (s.length() >= 9) {
                                        if (s.contains(":")) {
                                            mWorkingTimer1Start.setText(s);
                                        } else {
                                            // Example: "0800-1800" becomes "08" + ":" + "00" + "-"
                                            // + "18" + ":" + "00", giving "08:00-18:00".
                                            mWorkingTimer1Start.setText(s.substring(0, 2) + ":" + s.substring(2, 4) + s.substring(4, 5) + s.substring(5, 7) + ":" + s.substring(7));
                                        }
                                    }
                                }
                            }
                            if (deviceConfig.getTimerflag2() == 0) {// 关闭
                                mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                            } else if (deviceConfig.getTimerflag2() == 1) {// "10:0000:00“":由于结束时间作为数据,故直接显示开始和结束时间
                                String s = deviceConfig.getTimervalue2();
                                if (s != null) {
                                    if (s.length() >= 9) {
                                        if (s.contains(":")) {
                                            mWorkingTimer2Start.setText(s);
                                        } else {
                                            // Same rebuild as timer 1: "2000-0600" becomes
                                            // "20:00-06:00".
                                            mWorkingTimer2Start.setText(s.substring(0, 2) + ":" + s.substring(2, 4) + s.substring(4, 5) + s.substring(5, 7) + ":" + s.substring(7));
                                        }
                                    }
                                }
                            }
                            if (deviceConfig.getDelayflag() == 0) {// 关闭
                                mDelayValue.setText(R.string.cameras_cameraset_coff);
                            } else if (deviceConfig.getDelayflag() == 1) {// "10:55:56"
                                String s = deviceConfig.getDelayvalue();
                                if (s != null) {
                                    // Example: "105556" becomes "10:55:56". A value shorter than 6
                                    // characters leaves the label unchanged.
                                    if (s.length() >= 6) {
                                        if (s.contains(":")) {
                                            mDelayValue.setText(s);
                                        } else {
                                            mDelayValue.setText(s.substring(0, 2) + ":" + s.substring(2, 4) + ":" + s.substring(4));
                                        }
                                    }
                                }
                            }
                            if (deviceConfig.getTimelapseflag() == 0) {// 关闭
                                mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                            } else if (deviceConfig.getTimelapseflag() == 1) {// "10:55:56"
                                String s = deviceConfig.getTimelapsevalue();
                                if (s != null) {
                                    if (s.length() >= 6) {
                                        if (s.contains(":")) {
                                            mTimeLapseValue.setText(s);
                                        } else {
                                            // Same rebuild as the delay: "003000" becomes
                                            // "00:30:00".
                                            mTimeLapseValue.setText(s.substring(0, 2) + ":" + s.substring(2, 4) + ":" + s.substring(4));
                                        }
                                    }
                                }
                            }
                            // 每天一次的发送摄像头状态情况
                            if (deviceConfig.getDailyreportflag() == 0) {// 关闭
                                mDailyReportValue.setText(R.string.cameras_cameraset_coff);
                            } else if (deviceConfig.getDailyreportflag() == 1) {// "10:55"
                                String s = deviceConfig.getDailyreportvalue();
                                if (s != null) {
                                    if (s.length() >= 4) {
                                        if (s.contains(":")) {
                                            mDailyReportValue.setText(s);
                                        } else {
                                            // Example: "1055" becomes "10:55". A value shorter
                                            // than 4 characters leaves the label unchanged.
                                            mDailyReportValue.setText(s.substring(0, 2) + ":" + s.substring(2));
                                        }
                                    }
                                }
                            }
                            int maxNum = deviceConfig.getMaxnum();
                            // Zero and negative counts both show the no-limit text, and positive
                            // counts show the number.
                            if (maxNum <= 0) {
                                mMaxNumValue.setText(no_limit);
                            } else if (maxNum >= 1) {
                                mMaxNumValue.setText(maxNum + "");
                            }
                            if (deviceConfig.getSmsctrl() == 0) {// 手动
                            } else if (deviceConfig.getSmsctrl() == 0) {// 定时
                            }
                            // Values other than 0 and 1 leave the toggle as it was.
                            if (deviceConfig.getSdcycle() == 0) {// 关闭
                                mSDCycleOn.setChecked(false);
                            } else if (deviceConfig.getSdcycle() == 1) {// 打开
                                mSDCycleOn.setChecked(true);
                            }
                            // Inverted: a stored 0 checks the toggle and 1 unchecks it, matching
                            // the values onClick sends.
                            if (deviceConfig.getPirswitch() == 0) {
                                mPirSwitchOn.setChecked(true);
                            } else if (deviceConfig.getPirswitch() == 1) {
                                mPirSwitchOn.setChecked(false);
                            }
                        }
                    } else {
                        // The server's error code and message are turned into display text by
                        // ErrorMsg. An empty result shows no toast.
                        String errorStr = ErrorMsg.getErrorMsg(object.getInt("errCode"), object.getString("msg"));
                        if (errorStr != null && !"".equals(errorStr)) {
                            toastUtil.showToast(mContext, errorStr);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A non-zero code is reported as a timeout whatever the cause.
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        // Time-sync reply. On success it reloads the config to show the new sync time. A parse
        // failure is dropped without a message, and a non-zero code shows nothing.
        if ("DeviceConsumer/device/newSetTime".equals(url)) {
            commonLoaddingDialog.hideDailog();
            if (code == 0) {
                try {
                    JSONObject object = new JSONObject(arg1);
                    if ("0".equals(object.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.public_success);
                        getDeviceConfigAndMobile();
                    } else {
                        String errorStr = ErrorMsg.getErrorMsg(object.getInt("errCode"), object.getString("msg"));
                        toastUtil.showToast(mContext, errorStr);
                    }
                } catch (Exception e) {

                }
            }
        }
        // Reply to a toggle's setDeviceConfig. On success it reloads the config, which puts every
        // toggle back in line with the server, and notifies MainPresenter. On a server error,
        // parse error or failed call it reverts the toggle.
        if ("DeviceConsumer/device/setDeviceConfig".equals(url)) {
            commonLoaddingDialog.hideDailog();
            if (code == 0) {
                try {
                    JSONObject object = new JSONObject(arg1);
                    if ("0".equals(object.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        // 刷新
                        getDeviceConfigAndMobile();
                        MainPresenter.getInstance().bindsimSuccess();
                    } else {
                        reSetItemValue();
                        String errorStr = ErrorMsg.getErrorMsg(object.getInt("errCode"), object.getString("msg"));
                        if (errorStr != null && !"".equals(errorStr)) {
                            toastUtil.showToast(mContext, errorStr);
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

        // Reply to the anti-theft request sent with the burglar-alarm setDeviceConfig. It is
        // handled the same way, so either reply can revert the toggle or start a reload.
        if ("DeviceConsumer/device/deviceAntiTheft".equals(url)) {// 设置gps防盗
            commonLoaddingDialog.hideDailog();
            if (code == 0) {
                try {
                    JSONObject object = new JSONObject(arg1);
                    if ("0".equals(object.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        // 刷新
                        getDeviceConfigAndMobile();
                        MainPresenter.getInstance().bindsimSuccess();
                    } else {
                        reSetItemValue();
                        String errorStr = ErrorMsg.getErrorMsg(object.getInt("errCode"), object.getString("msg"));
                        if (errorStr != null && !"".equals(errorStr)) {
                            toastUtil.showToast(mContext, errorStr);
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

    // 根据SetItem重置Checkbox的值
    private void reSetItemValue() {
        // Puts the toggle named by setItem back to its value in deviceConfig. That object still
        // holds the state from the last load, because reloads only follow successful replies.
        if (setItem == SD_CYCLE) {
            if (deviceConfig.getSdcycle() == 0) {// 关闭
                mSDCycleOn.setChecked(false);
            } else if (deviceConfig.getSdcycle() == 1) {// 打开
                mSDCycleOn.setChecked(true);
            }
        } else if (setItem == CAMERA_SWITCH) {
            if (deviceConfig.getPirswitch() == 0) {
                mPirSwitchOn.setChecked(true);
            } else if (deviceConfig.getPirswitch() == 1) {
                mPirSwitchOn.setChecked(false);
            }
        } else if (setItem == GPS_BURGLAR_ALARM) {
            // Checked only when the stored antiTheft is 1, so both 0 and 2 revert to unchecked.
            mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1 ? true : false);
        } else if (setItem == GPS) {
            mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
        } else {
            if (deviceConfig.getSmsctrl() == 0) {// 手动
            } else if (deviceConfig.getSmsctrl() == 0) {// 定时
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any picker or time-zone screen that returns RESULT_OK gets a success toast and a full
        // reload. A cancelled result changes nothing on screen.
        if (requestCode == Camera_Reslult) {
            if (resultCode == RESULT_OK) {
                toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                // 刷新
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
        // Stops any pending toast so it does not outlive the screen.
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }

    private AlertDialog settingDialog;

    /**
     * Builds the non-cancelable settings dialog once, with a close button that dismisses it. The
     * null check keeps repeated calls from building a second one.
     */
    private void initDailog() {
        if (settingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
            builder.setCancelable(false);
            View outView = mInflater.inflate(R.layout.activity_system_camera_setting_dialog, null);

            builder.setView(outView);
            builder.setNegativeButton(R.string.public_close, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            settingDialog = builder.create();
        }
    }

    private CheckBox mCheckBox;

    /**
     * Shows a one-time notice dialog unless the saved preference says it was already dismissed
     * with its checkbox ticked. The OK image saves that choice before closing the dialog.
     */
    private void initSettingDailog() {
        if (MyPreference.getInstance(mContext).getIsGetPicture()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setCancelable(false);
        View outView = mInflater.inflate(R.layout.activity_system_camera_setting_dialog, null);
        mCheckBox = (CheckBox) outView.findViewById(R.id.checkbox);
        ImageView mOk = (ImageView) outView.findViewById(R.id.ok);
        builder.setView(outView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        mOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The preference is saved before the dismiss, while mCheckBox still refers to this
                // dialog's checkbox.
                hideSettingDailog();
                alertDialog.dismiss();
            }
        });

        try {
            // The window is sized to a square 80% of the screen width: a 1080-pixel-wide screen
            // gives 864 by 864. Any exception while styling or sizing is logged, and the dialog
            // stays shown at its default size.
            int mScreenWidth = ScreenUtil.getScreenWidth(mContext);
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            Window window = alertDialog.getWindow();
            int size = (int) (mScreenWidth * 0.8);
            window.setLayout(size, size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The preference is only ever set to true here; an unticked box leaves it as it was, so the
     * notice shows again next time.
     */
    private void hideSettingDailog() {
        if (mCheckBox == null) {
            return;
        } else {
            if (mCheckBox.isChecked()) {
                MyPreference.getInstance(mContext).setIsGetPicture(true);
            }
        }
    }

    /**
     * Intentionally empty. Toggle changes are handled in onClick, so the setChecked calls made
     * while rendering a reply or reverting a toggle send no request.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
