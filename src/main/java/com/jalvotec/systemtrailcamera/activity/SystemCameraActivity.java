/*
 * Loads one trail camera's settings from the server, shows them as rows, and lets the user change
 * them. onCreate reads the device id, wires each row, and calls getDeviceConfigAndMobile.
 * getbackresult handles the reply, parses it into deviceConfig and fills every row. List rows open
 * a picker sub-activity, and a RESULT_OK return triggers a fresh fetch. Toggle rows send
 * setDeviceConfig directly and record the pending toggle in setItem. If the request fails,
 * reSetItemValue puts the toggle back to the state held in deviceConfig.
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
 * The activity is its own click listener, the HTTP callback target handed to DeviceHttpService,
 * and a toggle change listener. Requests are sent only from onClick and getDeviceConfigAndMobile.
 * Replies arrive in getbackresult, keyed by the cmdType string.
 */
public class SystemCameraActivity extends BaseActivity implements View.OnClickListener, HttpCallBack, CompoundButton.OnCheckedChangeListener {

    private String TAG = "SystemCameraActivity";
    private ToastUtil toastUtil;
    /**
     * Read from the "id" extra in onCreate. It is passed to every setDeviceConfig call and to
     * every picker sub-activity as "id".
     */
    private int devId;
    private int fid;
    /**
     * Shown before each request and hidden at the start of each matching cmdType branch of
     * getbackresult, so every request path must lead to one of those branches.
     */
    private CommonLoaddingDialog commonLoaddingDialog;
    private DeviceHttpService deviceHttpService;

    /**
     * 拍照
     */
    private LinearLayout mCameraVideo;
    /**
     * Indexed by deviceConfig.getVideo() - 1, so the server value is 1-based: 1 shows the first
     * label and 3 shows the third.
     */
    private int[] mCameraVideoString = {R.string.cameras_cameraset_cphoto,
            R.string.cameras_cameraset_cvideo,
            R.string.cameras_cameraset_cpv};
    private TextView mCameraVideoValue;


    /**
     * 图片尺寸
     */
    private LinearLayout mImageSize;
    /**
     * Indexed by getImage() - 1, the same 1-based mapping as the capture mode row.
     */
    private int[] mImageSizeString = {R.string.cameras_cameraset_c24,
            R.string.cameras_cameraset_c12,
            R.string.cameras_cameraset_c8};
    private TextView mImageSizeValue;


    /**
     * 视频尺寸
     */
    private LinearLayout mVideoSize;
    /**
     * Indexed by getVideosize() - 1 for display. The video size picker opened in onClick offers
     * only the first two of these three labels.
     */
    private int[] mVideoSizeString = {R.string.cameras_cameraset_c1080,
            R.string.cameras_cameraset_c720,
            R.string.cameras_cameraset_cwvga};
    private TextView mVideoSizeValue;


    /**
     * pir引感
     */
    private LinearLayout mPIRSensitivity;
    /**
     * Order is reversed against the server value. The row shows index 3 - getPirsensitivity(), so
     * value 3 shows the first label and value 0 shows the fourth.
     */
    private int[] mPIRSensitivityString = {
            R.string.cameras_cameraset_chigh,
            R.string.cameras_cameraset_cmiddle,
            R.string.cameras_cameraset_clow,
            R.string.cameras_cameraset_coff};
    private TextView mPIRSensitivityValue;


    /**
     * 修改SIM卡号码
     */
    private LinearLayout mModify_SIMNumber;

    /**
     * 夜晚模式设置
     */
    private LinearLayout mNightMode;
    /**
     * Indexed directly by getNightmode(), so the night mode value is 0-based, unlike the capture
     * and size rows.
     */
    private int[] mNightModeString = {R.string.cameras_cameraset_cmax,
            R.string.cameras_cameraset_cbalance,
            R.string.cameras_cameraset_cmin};
    private TextView mNightModeValue;


    /**
     * 检测要提取图片开关
     */
    private int[] mGetPictureSwitchString = {R.string.cameras_cameraset_coff,
            R.string.set_on};


    /**
     * 上传图片尺寸
     */
    private LinearLayout mUploadImgSize;
    /**
     * Indexed directly by getPicSort(), so 0 shows the first label and 1 the second.
     */
    private int[] mUploadImgSizeSetting = {R.string.cameras_cameraset_thumbnail,R.string.cameras_cameraset_original};
    private TextView mUploadImgSizeValue;


    /**
     * 远程灯光
     */
    private LinearLayout mLED;
    /**
     * Indexed directly by getLedNumber(). The flash power row reads the same field.
     */
    private int[] mLedSetting = {R.string.led_item1, R.string.led_item2};
    private TextView mLEDValue;


    /**
     * 闪光灯亮度
     */
    private LinearLayout mFlashPower;
    /**
     * Also indexed by getLedNumber(), and its picker sends settype "ledNumber". The flash and LED
     * rows therefore show and edit one server field.
     */
    private int[] mFlashPowerString = {R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_clow};
    private TextView mFlashPowerValue;
    /**
     * 时间格式
     */
    private LinearLayout mDataStyle;
    /**
     * The row shows index 0 when getDateStyle() is 0 and getDateStyle() - 1 otherwise. Values 0
     * and 1 both show the first label, and 2 shows the second.
     */
    private int[] mDataStyleString = {R.string.month_day_year, R.string.day_month_year};
    private TextView mDataStyleValue;
    /**
     * 当天时间
     */
    private LinearLayout syncTime;
    /**
     * Filled from deviceConfig.getSynchTime(), with the DateUtil formatter chosen by the date
     * style.
     */
    private TextView mSyncTimeValue;
    /**
     * 远程控制
     */
    private LinearLayout mRemoteControl;
    /**
     * Ten labels, index 0 to 9. onClick maps the daily report flag and value to an index here
     * before opening the picker. The row text itself comes from
     * StringUtils.getRemoteControlString.
     */
    private int[] mRemoteControlString = {R.string.cameras_cameraset_delayoff,
            R.string.cameras_cameraset_delayreal,
            R.string.cameras_cameraset_delay05, R.string.cameras_cameraset_delay1,
            R.string.cameras_cameraset_delay2, R.string.cameras_cameraset_delay3,
            R.string.cameras_cameraset_delay4, R.string.cameras_cameraset_delay6,
            R.string.cameras_cameraset_delay12, R.string.cameras_cameraset_delay24};
    private TextView mRemoteControlValue;

    /**
     * 视频时间长度
     */
    private LinearLayout mVideoLenght;
    private TextView mVideoLenghtValue;
    /**
     * 连拍设置
     */
    private LinearLayout mMultiShot;
    private TextView mMultiShotValue;
    /**
     * day和night mode工作时间
     */
    private LinearLayout mWorkingTime1;
    private TextView mWorkingTimer1Start;

    private LinearLayout mWorkingTime2;
    private TextView mWorkingTimer2Start;
    /**
     * 延时录像
     */
    private LinearLayout mDelay;
    private TextView mDelayValue;

    /**
     * 自动延时拍照
     */
    private LinearLayout mTimeLapse;
    private TextView mTimeLapseValue;

    /**
     * 日报设置
     */
    private LinearLayout mDailyReport;
    private TextView mDailyReportValue;

    /**
     * 拍照次数设置
     */
    private LinearLayout mMaxNum;
    private TextView mMaxNumValue;

    /**
     * Resolved once in onCreate and shown in the max count row whenever getMaxnum() is zero or
     * negative.
     */
    private String no_limit;
    /**
     * SD卡覆盖开关
     */
    private RelativeLayout mSDCycle;
    /**
     * Sends "sdcycleFlag" under the "other" table when clicked. Its checked state mirrors
     * getSdcycle() == 1.
     */
    private ToggleButton mSDCycleOn;
    /**
     * PIR开关
     */
    private RelativeLayout mPirSwitch;
    /**
     * Its checked state is the inverse of getPirswitch(): server value 0 shows as checked, and a
     * checked click sends "0".
     */
    private ToggleButton mPirSwitchOn;

    /**
     * GPS开关
     */
    private RelativeLayout mGps;
    /**
     * Sends "gpsFlag" under "other" when clicked. The burglar alarm toggle is only shown checked
     * while this one is checked.
     */
    private ToggleButton mGpsOn;
    /**
     * GPS 贼警
     */
    private ToggleButton mGpsBurglarAlarm;

    /**
     * 请求码
     */
    private int Camera_Reslult = 1;
    /**
     * GET_PICTURE through GPS_BURGLAR_ALARM are the values written to setItem. reSetItemValue
     * compares setItem against them to decide which toggle to restore. Camera_Reslult is the
     * request code used for every startActivityForResult in onClick.
     */
    private int GET_PICTURE = 1;
    private int SD_CYCLE = 2;
    private int CAMERA_SWITCH = 3;
    private int CAMERA_SIM_NUMBER = 4;
    private int GPS = 4;
    private int GPS_BURGLAR_ALARM = 5;
    /**
     * Holds the toggle of the most recent request. It is not cleared when a reply arrives, so a
     * setDeviceConfig failure acts on whatever toggle was recorded last.
     */
    private int setItem;
    /**
     * Null until the first successful config fetch. onClick shows a toast and returns while it is
     * null, and the click cases read it without further checks.
     */
    private DeviceConfig deviceConfig;
    /**
     * Built once by initDailog. The null check there keeps later calls from rebuilding it.
     */
    private AlertDialog settingDialog;
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_system_camera);
        Log.e(TAG, "onCreate");
        // Resolved once here so the max count row can reuse the string on every reload.
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // getExtras() must return a bundle for this call to work; starting the activity without
        // extras throws here. A missing "id" key reads as 0.
        devId = this.getIntent().getExtras().getInt("id");
        fid = this.getIntent().getExtras().getInt("fid");
        // initView must run before getDeviceConfigAndMobile, because the reply handler writes into
        // the views that initView looks up.
        initTop();
        initView();
        initDailog();
        // Starts the first load. When offline it only shows a toast, and deviceConfig stays null,
        // so every later click is refused.
        getDeviceConfigAndMobile();
    }


    private TextView timeZoneValue;

    /**
     * Looks up each row and value view and registers this activity as the click listener. It then
     * disables network-dependent toggles when offline and hides some rows for one device model.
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


        // This field is declared further down but assigned here with the other value views.
        // getbackresult writes the phone number into it and then reads it back.
        mModify_SIMNumberValue = (TextView) findViewById(R.id.set_modify_sim_number_value);

        mWorkingTimer1Start = (TextView) findViewById(R.id.working_timer_start1);
        mWorkingTimer2Start = (TextView) findViewById(R.id.working_timer_start2);

        mDelayValue = (TextView) findViewById(R.id.video_delay);
        mTimeLapseValue = (TextView) findViewById(R.id.time_lapse);

        mMaxNumValue = (TextView) findViewById(R.id.max_num);
        mVideoLenghtValue = (TextView) findViewById(R.id.video_length_value);
        mMultiShotValue = (TextView) findViewById(R.id.multi_shot_value);
        mDailyReportValue = (TextView) findViewById(R.id.daily_repport);
        syncTime = findViewById(R.id.syncTime);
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
        mSDCycleOn.setOnClickListener(this);
        mPirSwitchOn.setOnClickListener(this);
        mFlashPower.setOnClickListener(this);
        mWorkingTime2.setOnClickListener(this);
        mDataStyle.setOnClickListener(this);
        mRemoteControl.setOnClickListener(this);
        // Change listeners are registered, but onCheckedChanged is empty. Toggle requests go only
        // through the click registrations above, so programmatic setChecked calls send nothing.
        mSDCycleOn.setOnCheckedChangeListener(this);
        mPirSwitchOn.setOnCheckedChangeListener(this);
        timeZoneValue = (TextView) findViewById(R.id.timeZoneText);
        findViewById(R.id.timeZone).setOnClickListener(this);

        mLED.setOnClickListener(this);
        mUploadImgSize.setOnClickListener(this);
        syncTime.setOnClickListener(this);
        mGpsOn.setOnClickListener(this);
        mGpsBurglarAlarm.setOnClickListener(this);
        // The network is checked only once, at creation. These toggles are not re-enabled anywhere
        // in this class if the network comes back later.
        if (!WifiUtils.isNetworkAvailable(this)) {
            mSDCycleOn.setEnabled(false);
            mPirSwitchOn.setEnabled(false);
            mGpsOn.setEnabled(false);
        }
        // Model id 14 hides the GPS, GPS alert and SD cycle rows. The same id limits the
        // multi-shot choices to 1–3 in onClick.
        if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 14) {
            findViewById(R.id.set_gps_on).setVisibility(View.GONE);
            findViewById(R.id.rlGpsAlert).setVisibility(View.GONE);
            findViewById(R.id.set_sd_cycle_on).setVisibility(View.GONE);
        }
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.cameras_cameraset_title);
    }

    @Override
    public void onClick(View v) {

        if (!WifiUtils.isNetworkAvailable(this)) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            return;
        }

        // The cases below call deviceConfig getters with no null check, so this guard must stay
        // ahead of the switch.
        if (deviceConfig == null) {
            toastUtil.showToast(mContext, R.string.deviceConfigNull);
            return;
        }
        switch (v.getId()) {
            case R.id.set_camera:
                Intent setCameraIntent = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundleCamera = new Bundle();
                bundleCamera.putIntArray("setting", mCameraVideoString);
                if (deviceConfig == null) {
                    bundleCamera.putInt("index", 1);
                } else {
                    bundleCamera.putInt("index", deviceConfig.getVideo());
                }
                // Passes the current video size alongside the capture mode under the extra
                // "videoSize".
                bundleCamera.putInt("videoSize", deviceConfig.getVideosize());
                bundleCamera.putInt("id", devId);
                bundleCamera.putString("settype", "video");
                bundleCamera.putString("setTable", "config");
                setCameraIntent.putExtras(bundleCamera);
                startActivityForResult(setCameraIntent, Camera_Reslult);
                break;
            case R.id.set_image_size:

                Intent setImageSizeIntent = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundleImageSize = new Bundle();
                bundleImageSize.putIntArray("setting", mImageSizeString);
                if (deviceConfig == null) {
                    bundleImageSize.putInt("index", 1);
                } else {
                    bundleImageSize.putInt("index", deviceConfig.getImage());
                }
                bundleImageSize.putInt("id", devId);
                bundleImageSize.putString("settype", "image");
                bundleImageSize.putString("setTable", "config");
                setImageSizeIntent.putExtras(bundleImageSize);
                startActivityForResult(setImageSizeIntent, Camera_Reslult);
                break;
            case R.id.set_video_size:
                Intent setVideoSizeIntent = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundleVideoSize = new Bundle();
                // Builds a new two-entry array here instead of using mVideoSizeString, so only the
                // first two sizes can be picked.
                bundleVideoSize.putIntArray("setting", new int[]{R.string.cameras_cameraset_c1080,
                        R.string.cameras_cameraset_c720});
                if (deviceConfig == null) {
                    bundleVideoSize.putInt("index", 1);
                } else {
                    bundleVideoSize.putInt("index", deviceConfig.getVideosize());
                }
                bundleVideoSize.putInt("id", devId);
                bundleVideoSize.putString("settype", "videosize");
                bundleVideoSize.putString("setTable", "config");
                setVideoSizeIntent.putExtras(bundleVideoSize);
                startActivityForResult(setVideoSizeIntent, Camera_Reslult);
                break;
            case R.id.dataStyle:

                Intent setDataStyle = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle dataStyle = new Bundle();
                dataStyle.putIntArray("setting", mDataStyleString);
                if (deviceConfig == null) {
                    dataStyle.putInt("index", 1);
                } else {
                    dataStyle.putInt("index", deviceConfig.getDateStyle());
                }
                dataStyle.putInt("id", devId);
                dataStyle.putString("settype", "dateStyle");
                dataStyle.putString("setTable", "other");
                setDataStyle.putExtras(dataStyle);
                startActivityForResult(setDataStyle, Camera_Reslult);
                break;
            case R.id.set_pir_sensitivity:
                Intent setPirSensitivit = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundlePirSensitivity = new Bundle();
                bundlePirSensitivity.putIntArray("setting", mPIRSensitivityString);
                int index = 1;
                if (deviceConfig == null) {
                    bundlePirSensitivity.putInt("index", 1);
                } else {
                    // The picker gets 4 - v while the row displays 3 - v. For v = 3 the index is 1
                    // and the label is the first one; for v = 0 the index is 4 and the label is
                    // the fourth. The picker index is one above the label position.
                    index = 4 - deviceConfig.getPirsensitivity();
                    bundlePirSensitivity.putInt("index", index);
                }
                bundlePirSensitivity.putInt("id", devId);
                bundlePirSensitivity.putString("settype", "pirsentivity");
                bundlePirSensitivity.putString("setTable", "model");
                setPirSensitivit.putExtras(bundlePirSensitivity);
                startActivityForResult(setPirSensitivit, Camera_Reslult);
                break;
            case R.id.set_get_picture:
                Intent getPictureIntent = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle bundleGetPicture = new Bundle();
                bundleGetPicture.putIntArray("setting", mGetPictureSwitchString);
                if (deviceConfig == null) {
                    bundleGetPicture.putInt("index", 0);
                } else {
                    bundleGetPicture.putInt("index", deviceConfig.getSmsctrl());
                }
                bundleGetPicture.putInt("id", devId);
                bundleGetPicture.putString("settype", "smsctrl");
                getPictureIntent.putExtras(bundleGetPicture);
                startActivityForResult(getPictureIntent, Camera_Reslult);
                break;
            case R.id.set_led:
                Intent LEDIntent = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle bundleLed = new Bundle();
                bundleLed.putIntArray("setting", mLedSetting);
                if (deviceConfig == null) {
                    bundleLed.putInt("index", 0);
                } else {
                    bundleLed.putInt("index", deviceConfig.getLedNumber());
                }
                bundleLed.putInt("id", devId);
                bundleLed.putString("settype", "ledNumber");
                bundleLed.putString("setTable", "model");
                LEDIntent.putExtras(bundleLed);
                startActivityForResult(LEDIntent, Camera_Reslult);
                break;
            case R.id.set_upload_img:
                Intent uploadImgIntent = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle bundleUploadImg = new Bundle();
                bundleUploadImg.putIntArray("setting", mUploadImgSizeSetting);
                if (deviceConfig == null) {
                    bundleUploadImg.putInt("index", 0);
                } else {
                    bundleUploadImg.putInt("index", deviceConfig.getPicSort());
                }
                bundleUploadImg.putInt("id", devId);
                bundleUploadImg.putString("settype", "picSort");
                bundleUploadImg.putString("setTable", "sort");
                uploadImgIntent.putExtras(bundleUploadImg);
                startActivityForResult(uploadImgIntent, Camera_Reslult);
                break;
            case R.id.set_night_mode:
                Intent setNightModeIntent = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle bundleNightMode = new Bundle();
                bundleNightMode.putIntArray("setting", mNightModeString);
                if (deviceConfig == null) {
                    bundleNightMode.putInt("index", 1);
                } else {
                    bundleNightMode.putInt("index", deviceConfig.getNightmode());
                }
                bundleNightMode.putInt("id", devId);
                bundleNightMode.putString("settype", "neightMode");
                bundleNightMode.putString("setTable", "model");
                setNightModeIntent.putExtras(bundleNightMode);
                startActivityForResult(setNightModeIntent, Camera_Reslult);
                break;
            // This row opens the same picker type as the LED row and sends the same "ledNumber"
            // field, using the flash labels instead.
            case R.id.set_flash_power:
                Intent setFlashPowerIntent = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle bundleFlashPower = new Bundle();
                bundleFlashPower.putIntArray("setting", mFlashPowerString);
                if (deviceConfig == null) {
                    bundleFlashPower.putInt("index", 0);
                } else {
                    bundleFlashPower.putInt("index", deviceConfig.getLedNumber());
                }
                bundleFlashPower.putInt("id", devId);
                bundleFlashPower.putString("settype", "ledNumber");
                bundleFlashPower.putString("setTable", "model");
                setFlashPowerIntent.putExtras(bundleFlashPower);
                startActivityForResult(setFlashPowerIntent, Camera_Reslult);
                break;
            // Derives the picker index from the daily report flag and value. A null value gives 0.
            // A trimmed length of 8, or flag 0 with "0000", gives 2; the length rule applies
            // whatever the flag. Flag 0 with "2400" gives 1. For flag 1 with a four-character
            // value, the first two digits are the hour: "0200" gives 2 + 3 = 5, "0600" gives 8,
            // "1200" gives 9, and any other hour gives 10. Anything else keeps 0.
            case R.id.set_remote_control:
                Intent setRemoteControlIntent = new Intent(this,
                        SystemCameraImageSettingActivity.class);
                Bundle bundleRemoteControl = new Bundle();
                bundleRemoteControl.putIntArray("setting", mRemoteControlString);
                int index2 = 0;
                if (deviceConfig.getDailyreportvalue() == null) {
                    index2 = 0;
                } else if ((deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue()
                        .equals("0000"))
                        || deviceConfig.getDailyreportvalue().trim().length() == 8) {
                    index2 = 2;
                } else if (deviceConfig.getDailyreportflag() == 0
                        && deviceConfig.getDailyreportvalue().equals("2400")) {
                    index2 = 1;
                } else if (deviceConfig.getDailyreportflag() == 1
                        && (deviceConfig.getDailyreportvalue().length() == 4)) {
                    // Integer.parseInt throws if the first two characters are not digits. Nothing
                    // here catches that, so the click fails instead of opening the picker.
                    int hourTime = Integer.parseInt(deviceConfig.getDailyreportvalue().substring(0,
                            2));
                    if (hourTime < 5) {
                        index2 = hourTime + 3;
                    } else if (hourTime == 6) {
                        index2 = 8;
                    } else if (hourTime == 12) {
                        index2 = 9;
                    } else {
                        index2 = 10;
                    }
                }
                bundleRemoteControl.putInt("index", index2);
                bundleRemoteControl.putInt("id", devId);
                // Uses settype "dailyreportFlag", the same field as the daily report row, so both
                // rows edit one server setting.
                bundleRemoteControl.putString("settype", "dailyreportFlag");
                bundleRemoteControl.putString("setTable", "model");
                setRemoteControlIntent.putExtras(bundleRemoteControl);
                startActivityForResult(setRemoteControlIntent, Camera_Reslult);
                break;
            case R.id.set_max_num:
                Intent setMaxNum_intent = new Intent(this, SystemCameraTimeDelayActivity.class);
                Bundle bundleMaxNum = new Bundle();
                if (deviceConfig == null) {
                    bundleMaxNum.putInt("index", 0);
                } else {
                    bundleMaxNum.putInt("index", deviceConfig.getMaxnum());
                }
                bundleMaxNum.putInt("id", devId);
                bundleMaxNum.putString("settype", "maxnum");
                // Sends the current count as decimal text under "value", alongside "index".
                // "resouceId" tells the shared delay picker which row opened it.
                bundleMaxNum.putString("value", deviceConfig.getMaxnum() + "");
                bundleMaxNum.putString("title",
                        mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                bundleMaxNum.putInt("resouceId", R.id.set_max_num);
                bundleMaxNum.putString("setTable", "other");
                setMaxNum_intent.putExtras(bundleMaxNum);
                startActivityForResult(setMaxNum_intent, Camera_Reslult);
                break;

            // The picker range is 5 to 59. The loaded video length has already been raised to at
            // least 5 in getbackresult, so the starting index is within range.
            case R.id.set_video_length:
                Intent setVideoLength_intent = new Intent(this,
                        SystemCameraVideoLengthSettingActivity.class);
                Bundle bundleVideoLength = new Bundle();
                if (deviceConfig == null) {
                    bundleVideoLength.putInt("index", 5);
                } else {
                    bundleVideoLength.putInt("index", deviceConfig.getVideolength());
                }
                bundleVideoLength.putInt("id", devId);
                bundleVideoLength.putString("settype", "videolength");
                bundleVideoLength.putInt("max", 59);
                bundleVideoLength.putInt("min", 5);
                bundleVideoLength.putString("title", (mContext.getResources()
                        .getString(R.string.camera_setting_video_length)));
                bundleVideoLength.putString("setTable", "config");
                setVideoLength_intent.putExtras(bundleVideoLength);
                startActivityForResult(setVideoLength_intent, Camera_Reslult);
                break;
            case R.id.set_time_lapse_delay:
                Intent setLapseDelay_intent = new Intent(this, SystemCameraTimeDelayActivity.class);
                Bundle bundleLapseDelay = new Bundle();
                if (deviceConfig == null) {
                    bundleLapseDelay.putInt("index", 0);
                } else {
                    bundleLapseDelay.putInt("index", deviceConfig.getTimelapseflag());
                }
                // With flag 1 the value is the displayed text, for example "00:01:30" as formatted
                // by getbackresult. Flag 0 or any other flag sends "00:00:00". This relies on the
                // row having been filled by a successful load.
                if (deviceConfig.getTimelapseflag() == 0) {
                    bundleLapseDelay.putString("value", "00:00:00");
                } else if (deviceConfig.getTimelapseflag() == 1) {
                    bundleLapseDelay.putString("value", mTimeLapseValue.getText().toString());
                } else {
                    bundleLapseDelay.putString("value", "00:00:00");
                }
                bundleLapseDelay.putInt("id", devId);
                bundleLapseDelay.putString("settype", "timelapseFlag");
                bundleLapseDelay.putString("title", (mContext.getResources()
                        .getString(R.string.cameras_cameraset_timelapse)));
                bundleLapseDelay.putInt("resouceId", R.id.set_time_lapse_delay);
                bundleLapseDelay.putString("setTable", "model");
                setLapseDelay_intent.putExtras(bundleLapseDelay);
                startActivityForResult(setLapseDelay_intent, Camera_Reslult);
                break;
            case R.id.set_video_delay:
                Intent setVideoDelay_intent = new Intent(this, SystemCameraTimeDelayActivity.class);
                Bundle bundleVideoDelay = new Bundle();
                if (deviceConfig == null) {
                    bundleVideoDelay.putInt("index", 0);
                } else {
                    bundleVideoDelay.putInt("index", deviceConfig.getDelayflag());
                }
                // The same rule as the time lapse row: flag 1 reuses the displayed delay text, and
                // every other flag sends "00:00:00".
                if (deviceConfig.getDelayflag() == 0) {
                    bundleVideoDelay.putString("value", "00:00:00");
                } else if (deviceConfig.getDelayflag() == 1) {
                    bundleVideoDelay.putString("value", mDelayValue.getText().toString());
                } else {
                    bundleVideoDelay.putString("value", "00:00:00");
                }
                bundleVideoDelay.putInt("id", devId);
                bundleVideoDelay.putString("settype", "delayFlag");
                bundleVideoDelay.putString("title", (mContext.getResources()
                        .getString(R.string.cameras_cameraset_delay)));
                bundleVideoDelay.putInt("resouceId", R.id.set_video_delay);
                bundleVideoDelay.putString("setTable", "model");
                setVideoDelay_intent.putExtras(bundleVideoDelay);
                startActivityForResult(setVideoDelay_intent, Camera_Reslult);
                break;
            case R.id.set_working_timer1:
                Intent setTimerFlagIntent = new Intent(this,
                        SystemCameraTimeWorkingSettingActivity.class);
                Bundle bundle3 = new Bundle();
                if (deviceConfig == null) {
                    bundle3.putInt("index", 0);
                } else {
                    bundle3.putInt("index", deviceConfig.getTimerflag());
                }

                // With flag 1 the displayed "HH:MM-HH:MM" text is split at "-". For example,
                // "08:00-18:00" gives startTime "08:00" and endTime "18:00". Text without a dash,
                // or a flag other than 1, sends "00:00" for both.
                if (deviceConfig.getTimerflag() == 0) {
                    bundle3.putString("startTime", "00:00");
                    bundle3.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag() == 1) {
                    String values = mWorkingTimer1Start.getText().toString().trim();
                    if (values.contains("-")) {
                        String[] strs = values.split("-");
                        bundle3.putString("startTime", strs[0]);
                        bundle3.putString("endTime", strs[1]);
                    } else {
                        bundle3.putString("startTime", "00:00");
                        bundle3.putString("endTime", "00:00");
                    }
                } else {
                    bundle3.putString("startTime", "00:00");
                    bundle3.putString("endTime", "00:00");
                }
                bundle3.putInt("id", devId);
                bundle3.putString("settype", "timerFlag");
                bundle3.putString("setTable", "model");
                setTimerFlagIntent.putExtras(bundle3);
                startActivityForResult(setTimerFlagIntent, Camera_Reslult);
                break;
            case R.id.set_working_timer2:
                Intent setTimerFlag2Intent = new Intent(this,
                        SystemCameraTimeWorkingSettingActivity.class);
                Bundle bundle4 = new Bundle();
                if (deviceConfig == null) {
                    bundle4.putInt("index", 0);
                } else {
                    bundle4.putInt("index", deviceConfig.getTimerflag2());
                }
                // Works like the first working period, but reads getTimerflag2() and the second
                // timer's displayed text.
                if (deviceConfig.getTimerflag2() == 0) {
                    bundle4.putString("startTime", "00:00");
                    bundle4.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag2() == 1) {
                    String values2 = mWorkingTimer2Start.getText().toString().trim();
                    if (values2.contains("-")) {
                        String[] strs2 = values2.split("-");
                        bundle4.putString("startTime", strs2[0]);
                        bundle4.putString("endTime", strs2[1]);
                    } else {
                        bundle4.putString("startTime", "00:00");
                        bundle4.putString("endTime", "00:00");
                    }
                } else {
                    bundle4.putString("startTime", "00:00");
                    bundle4.putString("endTime", "00:00");
                }
                bundle4.putInt("id", devId);
                bundle4.putString("settype", "timerFlag2");
                bundle4.putString("setTable", "model");
                setTimerFlag2Intent.putExtras(bundle4);
                startActivityForResult(setTimerFlag2Intent, Camera_Reslult);
                break;
            case R.id.set_daily_repport_delay:
                Intent setDailyReprot_intent = new Intent(this, SystemCameraTimeDelayActivity.class);
                Bundle bundleDailyReprot = new Bundle();
                if (deviceConfig == null) {
                    bundleDailyReprot.putInt("index", 0);
                } else {
                    bundleDailyReprot.putInt("index", deviceConfig.getDailyreportflag());
                }
                // Flag 1 sends the displayed "HH:MM" report time. Any other flag sends "00:00".
                if (deviceConfig.getDailyreportflag() == 0) {
                    bundleDailyReprot.putString("value", "00:00");
                } else if (deviceConfig.getDailyreportflag() == 1) {
                    bundleDailyReprot.putString("value", mDailyReportValue.getText().toString());
                } else {
                    bundleDailyReprot.putString("value", "00:00");
                }
                bundleDailyReprot.putInt("id", devId);
                bundleDailyReprot.putString("settype", "dailyreportFlag");
                bundleDailyReprot.putString("title",
                        (mContext.getResources().getString(R.string.camera_setting_daily_repport)));
                bundleDailyReprot.putInt("resouceId", R.id.set_daily_repport_delay);
                bundleDailyReprot.putString("setTable", "model");
                setDailyReprot_intent.putExtras(bundleDailyReprot);
                startActivityForResult(setDailyReprot_intent, Camera_Reslult);
                break;
            case R.id.set_multi_shot:
                Intent multiShotIntent = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundleMultiShot = new Bundle();
                // These choices are plain counts, not string resource ids. Model 14 gets 1 to 3
                // and every other model gets 1 to 5. The index is the current count, which
                // getbackresult raises to at least 1.
                if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 14) {
                    bundleMultiShot.putIntArray("setting", new int[]{
                            1, 2, 3
                    });
                } else {
                    bundleMultiShot.putIntArray("setting", new int[]{
                            1, 2, 3, 4, 5
                    });
                }
                if (deviceConfig == null) {
                    bundleMultiShot.putInt("index", 1);
                } else {
                    bundleMultiShot.putInt("index", deviceConfig.getMultishot());
                }
                bundleMultiShot.putInt("id", devId);
                bundleMultiShot.putString("settype", "multishot");
                bundleMultiShot.putString("setTable", "config");
                multiShotIntent.putExtras(bundleMultiShot);
                startActivityForResult(multiShotIntent, Camera_Reslult);
                break;

            case R.id.sd_cycle_on:
                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }
                setItem = SD_CYCLE;
                // By the time onClick runs, the ToggleButton has already flipped, so isChecked is
                // the new state: checked sends "1" and unchecked sends "0". On failure
                // reSetItemValue flips it back.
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
                // The value is inverted against the check state. Checked sends pirswitch "0" and
                // unchecked sends "1", matching the display rule in getbackresult.
                if (mPirSwitchOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "pirswitch", "0", "model");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "pirswitch", "1", "model");
                }
                break;
            // Sends the phone's current time, formatted by DateUtil.dateToStrLong. The target is
            // the device id held by CameraManageCurrentCameraMsg, not devId. setItem is left
            // unchanged.
            case R.id.syncTime:
                Date date = new Date();
                String dateStr = DateUtil.dateToStrLong(date);
                commonLoaddingDialog.showDailog();
                deviceHttpService.setDeviceTime(dateStr, CameraManageCurrentCameraMsg.getInstance()
                        .getDevId());
                break;
            case R.id.timeZone:
                Intent timeZoneIntent = new Intent(this, CameraTimeZoneActivity.class);
                // Passes the stored time zone text and, as "isCheck", whether getTimezoneType()
                // equals 1. The result returns through Camera_Reslult like the other pickers.
                timeZoneIntent.putExtra("zone", deviceConfig.getTimezone());
                timeZoneIntent.putExtra("isCheck", deviceConfig.getTimezoneType() == 1);
                startActivityForResult(timeZoneIntent, Camera_Reslult);
                break;
            case R.id.sd_gps_on:
                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }
                setItem = GPS;
                //开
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
                // Turning the alarm on first asks for confirmation. OK records setItem and sends
                // antiTheft "1". Cancel only unchecks the toggle and sends nothing. Turning it off
                // sends "2" at once, with no dialog.
                if (mGpsBurglarAlarm.isChecked()) {
                    CommonDialog commonDialog = new CommonDialog(mContext);
                    commonDialog.creteDialog(R.string.cameras_cameraset_electricitywarn);
                    commonDialog.setPositiveOnClickListener(R.string.public_ok, new
                            DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            // setItem is set inside the OK handler, so a cancelled confirmation
                            // leaves the previous setItem in place.
                            setItem = GPS_BURGLAR_ALARM;
                            commonLoaddingDialog.showDailog();
                            deviceHttpService.setDeviceConfig(devId, "antiTheft", "1",
                                    "other");
                        }
                    });
                    commonDialog.setNegativeOnClickListener(R.string.public_cancel, new
                            DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            mGpsBurglarAlarm.setChecked(false);
                        }
                    });
                    commonDialog.showTipDialog();
                } else {
                    setItem = GPS_BURGLAR_ALARM;
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "antiTheft", "2",
                            "other");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Offline, this shows a toast and returns before the loading dialog appears, so deviceConfig
     * keeps its last value. It is called on create, after each successful change or time sync, and
     * after each picker result.
     */
    private void getDeviceConfigAndMobile() {
        if (!WifiUtils.isNetworkAvailable(this)) {
            if (toastUtil != null) {
                toastUtil.showToast(this, R.string.public_nosignl);
            }
            return;
        }
        commonLoaddingDialog.showDailog();
        deviceHttpService.getDeviceConfigAndMobile(devId);
    }

    private TextView mModify_SIMNumberValue;

    @Override
    public void getbackresult(int requestcode, String result, String cmdType) {
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(cmdType)) {
            commonLoaddingDialog.hideDailog();
            if (requestcode == 0) {
                Gson gson = new Gson();
                // The TypeToken yields DeviceConfig's own type, so Gson parses "content" as a
                // single object.
                Type listType = new TypeToken<DeviceConfig>() {
                }.getType();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        String configMsg = jsonObject.getString("content");
                        // When content is null or empty, the success reply leaves deviceConfig and
                        // every row unchanged.
                        if (configMsg != null && !"".equals(configMsg)) {
                            Log.e(TAG, configMsg);
                            deviceConfig = gson.fromJson(configMsg, listType);
                            if (deviceConfig != null) {
                                // Video, image and video size values are 1-based. A 0 or too-large
                                // value throws ArrayIndexOutOfBoundsException. The outer catch
                                // then prints it, and the rows after that point keep their old
                                // text.
                                mCameraVideoValue.setText(mCameraVideoString[deviceConfig
                                        .getVideo() - 1]);
                                mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() -
                                        1]);
                                mVideoSizeValue.setText(mVideoSizeString[deviceConfig.getVideosize
                                        () - 1]);
                                int pirSensitivityIndex = deviceConfig.getPirsensitivity();
                                // Example: value 3 gives index 0, the first label, and value 0
                                // gives index 3, the fourth. Values outside 0–3 throw and stop the
                                // fill.
                                mPIRSensitivityValue.setText(mPIRSensitivityString[3 -
                                        pirSensitivityIndex]);

                                mLEDValue.setText(mLedSetting[deviceConfig.getLedNumber()]);
                                mUploadImgSizeValue.setText(mUploadImgSizeSetting[deviceConfig.getPicSort()]);
                                // Example: date style 2 gives index 1, the second label, while 0
                                // and 1 both give index 0.
                                mDataStyleValue.setText(mDataStyleString[deviceConfig.getDateStyle() == 0 ? 0 : deviceConfig.getDateStyle() - 1]);
                                mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
                                // The alarm is shown on only while GPS is shown on, so GPS off
                                // always displays the alarm as off, whatever getAntiTheft()
                                // returns.
                                if (mGpsOn.isChecked()) {
                                    mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
                                } else {
                                    mGpsBurglarAlarm.setChecked(false);
                                }

                                timeZoneValue.setText(deviceConfig.getTimezone());

                                mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));
                                String synchTime = deviceConfig.getSynchTime();
                                // Chooses a DateUtil formatter by date style 0, 1 or 2. Any other
                                // style leaves the previous sync time text in place.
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

                                if (deviceConfig.getMobile() != null) {
                                    mModify_SIMNumberValue.setText(deviceConfig.getMobile());
                                }
                                mNightModeValue.setText(mNightModeString[deviceConfig.getNightmode()]);
                                // Reads the phone number back from the text view, so when
                                // getMobile() is null the singleton gets whatever text the view
                                // already held.
                                CameraManageCurrentCameraMsg.getInstance().setPhoneNumber
                                        (mModify_SIMNumberValue.getText().toString().trim());
                                mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);

                                // Raises the in-memory values to the minimums of 5 and 1, so both
                                // the display and the pickers start in range. The server values
                                // are not changed by this.
                                if (deviceConfig.getVideolength() < 5) {
                                    deviceConfig.setVideolength(5);
                                }
                                if (deviceConfig.getMultishot() < 1) {
                                    deviceConfig.setMultishot(1);
                                }
                                mVideoLenghtValue.setText(deviceConfig.getVideolength() + "");
                                mMultiShotValue.setText(deviceConfig.getMultishot() + "");
                                if (deviceConfig.getTimerflag() == 0) {
                                    mWorkingTimer1Start
                                            .setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag() == 1) {
                                    // Text containing ":" is shown as it is. Otherwise, with 9 or
                                    // more characters, it is reformatted: "0800-1800" becomes "08"
                                    // + ":" + "00" + "-" + "18" + ":" + "00", giving
                                    // "08:00-18:00". Shorter or null text leaves the row as it
                                    // was.
                                    String time = deviceConfig.getTimervalue();
                                    if (time != null && time.length() >= 9) {
                                        if (time.contains(":")) {
                                            mWorkingTimer1Start.setText(time);
                                        } else {
                                            StringBuffer sb = new StringBuffer();
                                            sb.append(time.substring(0, 2)).append(":")
                                                    .append(time.substring(2, 4))
                                                    .append(time.substring(4, 5))
                                                    .append(time.substring(5, 7)).append(":")
                                                    .append(time.substring(7));
                                            mWorkingTimer1Start.setText(sb);
                                        }
                                    }
                                }
                                if (deviceConfig.getTimerflag2() == 0) {
                                    mWorkingTimer2Start
                                            .setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag2() == 1) {
                                    String time = deviceConfig.getTimervalue2();
                                    if (time != null && time.length() >= 9) {
                                        if (time.contains(":")) {
                                            mWorkingTimer2Start.setText(time);
                                        } else {
                                            StringBuffer sb = new StringBuffer();
                                            sb.append(time.substring(0, 2)).append(":")
                                                    .append(time.substring(2, 4))
                                                    .append(time.substring(4, 5))
                                                    .append(time.substring(5, 7)).append(":")
                                                    .append(time.substring(7));
                                            mWorkingTimer2Start.setText(sb);
                                        }
                                    }
                                }
                                if (deviceConfig.getDelayflag() == 0) {
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDelayflag() == 1) {
                                    // Needs at least 6 characters without a colon. For example,
                                    // "000130" becomes "00" + ":" + "01" + ":" + "30", giving
                                    // "00:01:30". Values with a colon are shown as they are.
                                    String delaytime = deviceConfig.getDelayvalue();
                                    if (delaytime != null && delaytime.length() >= 6) {
                                        if (delaytime.contains(":")) {
                                            mDelayValue.setText(delaytime);
                                        } else {
                                            StringBuffer sb = new StringBuffer();
                                            sb.append(delaytime.substring(0, 2)).append(":")
                                                    .append(delaytime.substring(2, 4)).append(":")
                                                    .append(delaytime.substring(4));
                                            mDelayValue.setText(sb);
                                        }
                                    }
                                }
                                if (deviceConfig.getTimelapseflag() == 0) {
                                    mTimeLapseValue
                                            .setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimelapseflag() == 1) {
                                    String times = deviceConfig.getTimelapsevalue();

                                    // Uses the same six-character rule as the video delay row; for
                                    // example, "001000" becomes "00:10:00".
                                    if (times != null && times.length() >= 6) {
                                        if (times.contains(":")) {
                                            mTimeLapseValue.setText(times);
                                        } else {
                                            StringBuffer sb = new StringBuffer();
                                            sb.append(times.substring(0, 2)).append(":")
                                                    .append(times.substring(2, 4)).append(":")
                                                    .append(times.substring(4));
                                            mTimeLapseValue.setText(sb);
                                        }
                                    }
                                }
                                if (deviceConfig.getDailyreportflag() == 0) {
                                    mDailyReportValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDailyreportflag() == 1) {
                                    String repport = deviceConfig.getDailyreportvalue();
                                    // Needs at least 4 characters. For example, "0830" becomes
                                    // "08:30", and values already containing ":" are shown as they
                                    // are.
                                    if (repport != null && repport.length() >= 4) {
                                        if (repport.contains(":")) {
                                            mDailyReportValue.setText(repport);
                                        } else {
                                            StringBuffer sb = new StringBuffer();
                                            sb.append(repport.substring(0, 2)).append(":")
                                                    .append(repport.substring(2));
                                            mDailyReportValue.setText(sb);
                                        }
                                    }
                                }
                                int maxnum = deviceConfig.getMaxnum();
                                // Zero or a negative count shows the no-limit text; for example,
                                // maxnum 20 shows "20".
                                if (maxnum <= 0) {
                                    mMaxNumValue.setText(no_limit);
                                } else if (maxnum >= 1) {
                                    mMaxNumValue.setText(maxnum + "");
                                }

                                if (deviceConfig.getSmsctrl() != 0) {
                                    deviceConfig.getSmsctrl();
                                }
                                // setChecked here does not trigger the click listener, so
                                // refreshing the toggles sends no request. Values other than 0 and
                                // 1 leave the toggle as it was.
                                if (deviceConfig.getSdcycle() == 0) {
                                    mSDCycleOn.setChecked(false);
                                } else if (deviceConfig.getSdcycle() == 1) {
                                    mSDCycleOn.setChecked(true);
                                }

                                // Inverted, as in onClick: server 0 is shown checked and server 1
                                // unchecked.
                                if (deviceConfig.getPirswitch() == 0) {
                                    mPirSwitchOn.setChecked(true);
                                } else if (deviceConfig.getPirswitch() == 1) {
                                    mPirSwitchOn.setChecked(false);
                                }

                            }
                        }
                    } else {
                        String msg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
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
        }
        // A successful time sync shows success and reloads the config so the row shows the new
        // sync time. Parse errors are dropped without a message, and a nonzero requestcode shows
        // nothing, although the loading dialog is still hidden.
        if ("DeviceConsumer/device/newSetTime".equals(cmdType)) {
            commonLoaddingDialog.hideDailog();
            if (requestcode == 0) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);

                    if ("0".equals(jsonObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.public_success);
                        getDeviceConfigAndMobile();
                    } else {
                        String msg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        toastUtil.showToast(mContext, msg);
                    }
                } catch (Exception e) {
                }
            }
        }
        // Success reloads the config and notifies MainPresenter. A failed status, an unparseable
        // body or a timeout all call reSetItemValue, so the toggle recorded in setItem returns to
        // the state from the last load.
        if ("DeviceConsumer/device/setDeviceConfig".equals(cmdType)) {
            commonLoaddingDialog.hideDailog();
            if (requestcode == 0) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                        MainPresenter.getInstance().bindsimSuccess();
                    } else {
                        reSetItemValue();
                        String msg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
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
        // Handled exactly like setDeviceConfig: reload on success, and roll back the recorded
        // toggle on any failure.
        if ("DeviceConsumer/device/deviceAntiTheft".equals(cmdType)) {
            commonLoaddingDialog.hideDailog();
            if (requestcode == 0) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                        MainPresenter.getInstance().bindsimSuccess();
                    } else {
                        reSetItemValue();
                        String msg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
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
     * deviceConfig is non-null whenever this runs after a toggle request, because onClick refuses
     * clicks until a config has loaded. Each branch restores one toggle from the last loaded
     * values, using the same rules as getbackresult.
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
            // The alarm toggle is restored from getAntiTheft() alone, without the GPS check that
            // getbackresult applies.
            mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1 ? true : false);
        } else if (setItem == GPS) {
            mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
        } else if (deviceConfig.getSmsctrl() != 0) {
            deviceConfig.getSmsctrl();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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

    @Override
    protected void onDestroy() {
        // Stops pending toasts through toastUtil, which was created in onCreate and so is non-null
        // unless onCreate failed early.
        super.onDestroy();
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }

    /**
     * Creates settingDialog once from the setting dialog layout. It cannot be cancelled by back or
     * outside touch, and its Close button dismisses it.
     */
    private void initDailog() {
        if (settingDialog == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
            dialog.setCancelable(false);
            View mDalolayout = mInflater.inflate(R.layout.activity_system_camera_setting_dialog,
                    null);
            dialog.setView(mDalolayout);
            dialog.setNegativeButton(R.string.public_close, (dialog1, which) -> {
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
            });
            settingDialog = dialog.create();
        }
    }

    private CheckBox mCheckBox;

    /**
     * Returns at once when the getIsGetPicture preference is already true. Otherwise it shows a
     * new dialog each call, and the OK image saves the checkbox choice before dismissing. The
     * window is square at 80% of screen width; for example, a 1080-pixel width gives 864 by 864.
     */
    private void initSettingDailog() {
        if (MyPreference.getInstance(mContext).getIsGetPicture()) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        dialog.setCancelable(false);
        View mDalolayout = mInflater.inflate(R.layout.activity_system_camera_setting_dialog, null);
        mCheckBox = (CheckBox) mDalolayout.findViewById(R.id.checkbox);
        ImageView ok = (ImageView) mDalolayout.findViewById(R.id.ok);
        dialog.setView(mDalolayout);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSettingDailog();
                alertDialog.dismiss();
            }
        });
        try {
            int screenWidth = ScreenUtil.getScreenWidth(mContext);
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue
                    .COMPLEX_UNIT_DIP, 15);
            Window window = alertDialog.getWindow();
            window.setLayout((int) (screenWidth * 0.8), (int) (screenWidth * 0.8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null checkbox means the dialog was never built, so nothing is saved. An unchecked box
     * leaves the preference false, so initSettingDailog shows the dialog again next time.
     */
    private void hideSettingDailog() {
        if (mCheckBox == null) {
            return;
        }
        if (mCheckBox.isChecked()) {
            MyPreference.getInstance(mContext).setIsGetPicture(true);
        }
    }

    /**
     * Left empty. Programmatic setChecked calls in getbackresult and reSetItemValue arrive here
     * and send no request.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
