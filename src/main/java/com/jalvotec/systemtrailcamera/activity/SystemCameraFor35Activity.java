/*
 * Shows one camera device's configuration as a settings screen and sends changes back through
 * DeviceHttpService. onCreate reads the device id from the launching intent and requests the
 * config. getbackresult then parses the reply into deviceConfig and fills each row, turning stored
 * indices into string resources and compact digit strings into colon-separated times. Tapping a
 * row opens a child editor activity with the current value, and a RESULT_OK from it triggers a
 * fresh fetch. The two toggles call setDeviceConfig directly and record which one was used in
 * setItem, so that a failed reply can restore that toggle from the last fetched deviceConfig.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.AlertDialog;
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
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.DeviceConfig;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.RToString;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.lang.reflect.Type;
import java.util.Date;

import org.json.JSONObject;

/**
 * 相机设置
 */
public class SystemCameraFor35Activity extends BaseActivity implements View.OnClickListener, HttpCallBack,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Log tag used in onCreate and when the received config JSON is logged.
     */
    private String TAG = "SystemCameraFor35Activity";
    /**
     * Device id taken from the intent extra "id". It is sent with every config fetch and toggle
     * request and is passed to each child editor as "id".
     */
    private int devId;
    private int fid;
    private LinearLayout mCameraVideo;
    private TextView mCameraVideoValue;
    /**
     * Capture mode labels. The device's video value is 1-based, so value 1 shows index 0. The
     * whole array is also passed to the editor as its "setting" list.
     */
    private int[] mCameraVideoString = new int[]{R.string.cameras_cameraset_cphoto,
            R.string.cameras_cameraset_cvideo, R.string.cameras_cameraset_cpv,};
    private LinearLayout mImageSize;
    private TextView mImageSizeValue;
    /**
     * Image size labels, indexed by getImage() - 1. The second and third entries are the same
     * resource, so device values 2 and 3 show the same label.
     */
    private int[] mImageSizeString = new int[]{R.string.cameras_cameraset_c12, R.string.cameras_cameraset_c8,
            R.string.cameras_cameraset_c8};
    private LinearLayout mVideoSize;
    private TextView mVideoSizeValue;
    /**
     * Video size labels, indexed by getVideosize() - 1. Values 2 and 3 both show the second
     * resource.
     */
    private int[] mVideoSizeString = new int[]{R.string.cameras_cameraset_c1080,
            R.string.cameras_cameraset_c720, R.string.cameras_cameraset_c720};
    private LinearLayout mPIRSensitivity;
    private TextView mPIRSensitivityValue;
    /**
     * PIR sensitivity labels, indexed by getPirsensitivity() - 1. For example, value 3 shows the
     * third label.
     */
    private int[] mPIRSensitivityString = new int[]{R.string.cameras_cameraset_clow,
            R.string.cameras_cameraset_cmiddle, R.string.cameras_cameraset_chigh};
    private LinearLayout mNightMode;
    private TextView mNightModeValue;
    /**
     * Night mode labels. Unlike the four arrays above, getNightmode() is used directly without
     * subtracting one, so value 0 shows the first label.
     */
    private int[] mNightModeString = new int[]{R.string.cameras_cameraset_cmax,
            R.string.cameras_cameraset_cbalance, R.string.cameras_cameraset_cmin};
    /**
     * Two-entry off/on list handed to the editor for the get-picture row, with getSmsctrl() as the
     * starting index.
     */
    private int[] mGetPictureSwitchString = new int[]{R.string.cameras_cameraset_coff, R.string.set_on};
    private LinearLayout mVideoLenght;
    private TextView mVideoLenghtValue;
    private LinearLayout mMultiShot;
    private TextView mMultiShotValue;
    private LinearLayout mWorkingTime;
    private TextView mWorkingTimerStart;
    private LinearLayout mDelay;
    private TextView mDelayValue;
    private LinearLayout mTimeLapse;
    private TextView mTimeLapseValue;
    private LinearLayout mDailyReport;
    private TextView mDailyReportValue;
    private LinearLayout mModify_SIMNumber;
    private TextView mModify_SIMNumberValue;
    /**
     * Upload image size labels, indexed 0-based by getPicSort(). Value 0 shows the first entry and
     * value 1 the second.
     */
    private int[] mUploadImgSizeSetting = new int[]{R.string.cameras_cameraset_thumbnail, R.string.cameras_cameraset_original};
    private LinearLayout mUploadImgSize;
    private TextView mUploadImgSizeValue;
    private LinearLayout mLED;
    /**
     * LED labels, indexed 0-based by getLedNumber().
     */
    private int[] mLedSetting = new int[]{R.string.led_item1, R.string.led_item2};
    private TextView mLEDValue;
    private CheckBox mCheckBox;

    /**
     * Request code used for every child editor launched from onClick. onActivityResult refreshes
     * the screen only when this code comes back with RESULT_OK.
     */
    private int Camera_Reslult = 1;
    /**
     * Markers stored in setItem so reSetItemValue knows which toggle to restore. Only SD_CYCLE and
     * CAMERA_SWITCH are ever assigned, both by the toggle branches of onClick.
     */
    private int GET_PICTURE = 1;
    private int SD_CYCLE = 2;
    private int CAMERA_SWITCH = 3;
    private int CAMERA_SIM_NUMBER = 4;

    private RelativeLayout mSDCycle;
    private RelativeLayout mPirSwitch;
    private ToggleButton mSDCycleOn;
    private ToggleButton mPirSwitchOn;
    private LinearLayout mMaxNum;
    private TextView mMaxNumValue;
    private LinearLayout syncTime;
    /**
     * Localized "no limit" text loaded in onCreate. The max-number row shows it when maxnum is
     * zero or negative.
     */
    private String no_limit;

    /**
     * Written only by the two toggle branches, so it keeps the value from the last toggle click.
     * Before any toggle click it is 0, and reSetItemValue then falls through to its final branch.
     */
    private int setItem;//需要设置的东西
    private ToastUtil toastUtil;
    /**
     * Null until the first successful fetch and replaced by each later one. onClick ignores every
     * tap while it is null, and reSetItemValue reads the old values from it after a failed set.
     */
    private DeviceConfig deviceConfig;
    private DeviceHttpService deviceHttpService;
    /**
     * Shown before each request and hidden in the matching url branch of getbackresult.
     */
    private CommonLoaddingDialog commonLoaddingDialog;
    /**
     * Built once in initDailog with a close button.
     */
    private AlertDialog settingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The setup order matters. no_limit, toastUtil, deviceHttpService and the loading dialog
        // must exist before the first fetch, because that fetch either toasts when offline or
        // shows the dialog.
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_system_camera_35);
        Log.e(TAG, "onCreate");
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        // This activity is registered as the HttpCallBack, so every response from this service
        // arrives in getbackresult.
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // getExtras() must be non-null, so the launching intent must carry extras. If the "id" key
        // is absent, Bundle.getInt returns 0.
        devId = getIntent().getExtras().getInt("id");
        fid = getIntent().getExtras().getInt("fid");
        initTop();
        initView();
        initDailog();
        //获取设备信息
        getDeviceConfigAndMobile();

    }

    /**
     * Looks up each row container, value text and toggle by id and routes every click to onClick.
     * The toggles are also registered for checked changes, but onCheckedChanged is empty, so only
     * user clicks send requests. The setChecked calls made from fetched data do not.
     */
    private void initView() {
        mCameraVideo = (LinearLayout) findViewById(R.id.set_camera);
        mImageSize = (LinearLayout) findViewById(R.id.set_image_size);
        mVideoSize = (LinearLayout) findViewById(R.id.set_video_size);
        mPIRSensitivity = (LinearLayout) findViewById(R.id.set_pir_sensitivity);
        mModify_SIMNumber = (LinearLayout) findViewById(R.id.set_modify_sim_number);
        mNightMode = (LinearLayout) findViewById(R.id.set_night_mode);
        mVideoLenght = (LinearLayout) findViewById(R.id.set_video_length);
        mMultiShot = (LinearLayout) findViewById(R.id.set_multi_shot);
        mWorkingTime = (LinearLayout) findViewById(R.id.set_working_timer);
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
        mWorkingTimerStart = (TextView) findViewById(R.id.working_timer_start);
        mDelayValue = (TextView) findViewById(R.id.video_delay);
        mTimeLapseValue = (TextView) findViewById(R.id.time_lapse);
        mMaxNumValue = (TextView) findViewById(R.id.max_num);
        mVideoLenghtValue = (TextView) findViewById(R.id.video_length_value);
        mMultiShotValue = (TextView) findViewById(R.id.multi_shot_value);
        mDailyReportValue = (TextView) findViewById(R.id.daily_repport);
        syncTime = (LinearLayout) findViewById(R.id.syncTime);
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
        mWorkingTime.setOnClickListener(this);
        mDelay.setOnClickListener(this);
        mTimeLapse.setOnClickListener(this);
        mDailyReport.setOnClickListener(this);
        mMaxNum.setOnClickListener(this);
        mSDCycleOn.setOnClickListener(this);
        mPirSwitchOn.setOnClickListener(this);
        mSDCycleOn.setOnCheckedChangeListener(this);
        mPirSwitchOn.setOnCheckedChangeListener(this);
        mLED.setOnClickListener(this);
        mUploadImgSize.setOnClickListener(this);
        syncTime.setOnClickListener(this);
        // When offline at creation, the two toggles are disabled. The other rows stay clickable,
        // and onClick answers them with a no-signal toast.
        if (!WifiUtils.isNetworkAvailable(this)) {
            mSDCycleOn.setEnabled(false);
            mPirSwitchOn.setEnabled(false);
        }
    }

    /**
     * 初始化头部
     */
    private void initTop() {
        getTitleBar2().setTitleText(R.string.cameras_cameraset_title);
    }

    @Override
    public void onClick(View v) {
        // Android flips a ToggleButton's checked state before calling onClick. Each early return
        // therefore calls revertToggle so the switch shows its previous position again.
        if (!WifiUtils.isNetworkAvailable(this)) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            revertToggle(v);
            return;
        }
        // Nothing can be edited until a config has been fetched. Taps in this state are dropped
        // without a toast.
        if (deviceConfig == null) {
            revertToggle(v);
            return;
        }
        //允许查询
        if (deviceConfig.getSetFlag() == 0) {
            revertToggle(v);
            return;
        }
        Intent intent;
        Bundle bundle;
        // Each row case fills a Bundle with the option list "setting", the current raw value
        // "index", the device "id", "settype" and "setTable". The last two mirror the key and
        // group strings that the toggle branches pass to setDeviceConfig.
        switch (v.getId()) {
            case R.id.pir_switch_on:
                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }
                // Marks the PIR toggle as the pending item for reSetItemValue. The checked state
                // is already the new one, and the mapping is inverted: checked sends "0" and
                // unchecked sends "1", matching how getbackresult shows pirswitch 0 as checked.
                setItem = CAMERA_SWITCH;
                if (mPirSwitchOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "pirswitch", "0", "model");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "pirswitch", "1", "model");
                }
                break;
            case R.id.sd_cycle_on:
                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }
                // Checked sends sdcycleFlag "1" and unchecked sends "0", the same mapping
                // getbackresult uses when it displays getSdcycle().
                setItem = SD_CYCLE;
                if (mSDCycleOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "0", "other");
                }
                break;
            case R.id.set_camera:
                // 相机类型
                intent = new Intent(SystemCameraFor35Activity.this,
                        SystemCameraImageSettingFor35Activity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mCameraVideoString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    // Passes the raw 1-based video value, the same number the display subtracts
                    // one from.
                    bundle.putInt("index", deviceConfig.getVideo());
                }
                bundle.putInt("id", this.devId);
                bundle.putString("settype", "video");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_image_size:
                // 图像大小
                intent = new Intent(this, SystemCameraImageSettingFor35Activity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mImageSizeString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getImage());
                }
                bundle.putInt("id", this.devId);
                bundle.putString("settype", "image");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_video_size:
                // 视频清晰度
                intent = new Intent(this, SystemCameraImageSettingFor35Activity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mVideoSizeString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    // setTable for the image, video size and capture mode rows is "config". The
                    // PIR, night mode, timer and LED rows use "model".
                    bundle.putInt("index", deviceConfig.getVideosize());
                }
                bundle.putInt("id", this.devId);
                bundle.putString("settype", "videosize");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_pir_sensitivity:
                // 人体感应器灵敏度
                intent = new Intent(this, SystemCameraImageSettingFor35Activity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mPIRSensitivityString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getPirsensitivity());
                }
                bundle.putInt("id", this.devId);
                bundle.putString("settype", "pirsentivity");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_night_mode:
                // 夜视模式
                intent = new Intent(this, SystemCameraNightModeSettingFor35Activity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mNightModeString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getNightmode());
                }
                bundle.putInt("id", this.devId);
                bundle.putString("settype", "neightMode");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_get_picture:
                // 获取图片开关
                intent = new Intent(this, SystemCameraNightModeSettingFor35Activity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mGetPictureSwitchString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getSmsctrl());
                }
                bundle.putInt("id", this.devId);
                bundle.putString("settype", "smsctrl");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_video_length:
                // The editor is given the bounds 5 to 59 and the current length. getbackresult
                // raises stored lengths below 5 to 5 before this runs, so the index never starts
                // below the minimum.
                intent = new Intent(this, SystemCameraVideoLengthSettingActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 5);
                } else {
                    bundle.putInt("index", deviceConfig.getVideolength());
                }
                bundle.putInt("id", this.devId);
                bundle.putString("settype", "videolength");
                bundle.putInt("max", 59);
                bundle.putInt("min", 5);
                bundle.putString("title",
                        mContext.getResources().getString(R.string.camera_setting_video_length));
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_multi_shot:
                intent = new Intent(this, SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // Device model id 14 is offered three shot counts and every other model five.
                // These "setting" entries are plain numbers rather than string resource ids, and
                // the row opens SystemCameraImageSettingActivity instead of the For35 editor.
                if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 14) {
                    bundle.putIntArray("setting", new int[]{1, 2, 3});
                } else {
                    bundle.putIntArray("setting", new int[]{1, 2, 3, 4, 5});
                }
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getMultishot());
                }
                bundle.putInt("id", this.devId);
                bundle.putString("settype", "multishot");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_working_timer:
                intent = new Intent(this, SystemCameraTimeWorkingSettingActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getTimerflag());
                }
                // When the timer is on, the start and end times are taken from the displayed text
                // rather than from deviceConfig. For example, "08:00-18:00" splits into "08:00"
                // and "18:00". Text without a dash, and any other flag value, fall back to "00:00"
                // for both.
                if (deviceConfig.getTimerflag() == 0) {
                    bundle.putString("startTime", "00:00");
                    bundle.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag() == 1) {
                    String timerStr = mWorkingTimerStart.getText().toString().trim();
                    if (timerStr.contains("-")) {
                        String timerStrStart = timerStr.split("-")[0];
                        String timerStrEnd = timerStr.split("-")[1];
                        bundle.putString("startTime", timerStrStart);
                        bundle.putString("endTime", timerStrEnd);
                    } else {
                        bundle.putString("startTime", "00:00");
                        bundle.putString("endTime", "00:00");
                    }
                } else {
                    bundle.putString("startTime", "00:00");
                    bundle.putString("endTime", "00:00");
                }
                bundle.putInt("id", this.devId);
                bundle.putString("settype", "timerFlag");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_video_delay:
                intent = new Intent(this, SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getDelayflag());
                }
                // With the delay flag at 1, the editor receives the displayed "HH:MM:SS" text
                // built by getbackresult. Any other flag sends "00:00:00".
                if (deviceConfig.getDelayflag() == 0) {
                    bundle.putString("value", "00:00:00");
                } else if (deviceConfig.getDelayflag() == 1) {
                    bundle.putString("value", mDelayValue.getText().toString());
                } else {
                    bundle.putString("value", "00:00:00");
                }
                bundle.putInt("id", this.devId);
                bundle.putString("settype", "delayFlag");
                bundle.putString("title",
                        mContext.getResources().getString(R.string.cameras_cameraset_delay));
                // The row id is passed under "resouceId" (spelled as the editor expects) so the
                // shared SystemCameraTimeDelayActivity can tell which of its callers it is
                // serving.
                bundle.putInt("resouceId", R.id.set_video_delay);
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_time_lapse_delay:
                intent = new Intent(this, SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getTimelapseflag());
                }
                // Same scheme as the delay row: flag 1 passes the displayed time-lapse text, and
                // any other flag passes "00:00:00".
                if (deviceConfig.getTimelapseflag() == 0) {
                    bundle.putString("value", "00:00:00");
                } else if (deviceConfig.getTimelapseflag() == 1) {
                    bundle.putString("value", mTimeLapseValue.getText().toString());
                } else {
                    bundle.putString("value", "00:00:00");
                }
                bundle.putInt("id", this.devId);
                bundle.putString("settype", "timelapseFlag");
                bundle.putString("title",
                        mContext.getResources().getString(R.string.cameras_cameraset_timelapse));
                bundle.putInt("resouceId", R.id.set_time_lapse_delay);
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_daily_repport_delay:
                intent = new Intent(this, SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getDailyreportflag());
                }
                // The daily report uses an "HH:MM" value, so its default is "00:00" rather than
                // the six-digit form used by the delay rows.
                if (deviceConfig.getDailyreportflag() == 0) {
                    bundle.putString("value", "00:00");
                } else if (deviceConfig.getDailyreportflag() == 1) {
                    bundle.putString("value", mDailyReportValue.getText().toString());
                } else {
                    bundle.putString("value", "00:00");
                }
                bundle.putInt("id", this.devId);
                bundle.putString("settype", "dailyreportFlag");
                bundle.putString("title",
                        mContext.getResources().getString(R.string.camera_setting_daily_repport));
                bundle.putInt("resouceId", R.id.set_daily_repport_delay);
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_led:
                intent = new Intent(this, SystemCameraNightModeSettingFor35Activity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mLedSetting);
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    // The LED index is the raw 0-based value that also selects the label shown in
                    // the row.
                    bundle.putInt("index", deviceConfig.getLedNumber());
                }
                bundle.putInt("id", this.devId);
                bundle.putString("settype", "ledNumber");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_upload_img:
                intent = new Intent(this, SystemCameraNightModeSettingFor35Activity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mUploadImgSizeSetting);
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getPicSort());
                }
                bundle.putInt("id", this.devId);
                bundle.putString("settype", "picSort");
                // Upload size is the only setting sent with the "sort" group.
                bundle.putString("setTable", "sort");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_max_num:
                intent = new Intent(this, SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getMaxnum());
                }
                bundle.putInt("id", this.devId);
                bundle.putString("settype", "maxnum");
                // The raw number is sent as text. A maxnum of 0 becomes "0" even though the row
                // displays no_limit.
                bundle.putString("value", deviceConfig.getMaxnum() + "");
                bundle.putString("title",
                        mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                bundle.putInt("resouceId", R.id.set_max_num);
                bundle.putString("setTable", "other");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.syncTime:
                // Sends the phone's current time, formatted by DateUtil.dateToStrLong. The device
                // id comes from the CameraManageCurrentCameraMsg singleton rather than from devId.
                String format2 = DateUtil.dateToStrLong(new Date());
                commonLoaddingDialog.showDailog();
                deviceHttpService.setDeviceTime(format2, CameraManageCurrentCameraMsg.getInstance().getDevId());
                break;
        }
    }

    /**
     * Fetches the full config and SIM number. It runs on create, after each successful toggle set
     * and after each successful editor result. When offline it only toasts, so the loading dialog
     * is not shown and deviceConfig keeps its previous value.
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

    @Override
    public void getbackresult(int results, String msg, String url) {
        // Each url branch is checked independently. results 0 means the request completed, and a
        // JSON "statu" of "0" means the server accepted it.
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(url)) {
            commonLoaddingDialog.hideDailog();
            if (results == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<DeviceConfig>() {
                }.getType();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(msg);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        String content = jsonObject.getString("content");
                        // An empty content string returns early, leaving the previous deviceConfig
                        // and every row as they were.
                        if (content == null || "".equals(content)) {
                            return;
                        }
                        Log.e(TAG, content);
                        // deviceConfig is replaced before any row is updated. If a later line
                        // throws, the catch below only prints the exception, and the remaining
                        // rows keep their earlier text while deviceConfig already holds the new
                        // values.
                        deviceConfig = gson.fromJson(content, type);
                        if (deviceConfig == null) {
                            return;
                        }
                        // These four values are 1-based. For example, video 2 selects
                        // mCameraVideoString[1]. A value of 0 or above the array length throws
                        // ArrayIndexOutOfBoundsException, which is caught below.
                        mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);
                        mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);
                        mVideoSizeValue.setText(mVideoSizeString[deviceConfig.getVideosize() - 1]);
                        mPIRSensitivityValue.setText(mPIRSensitivityString[deviceConfig.getPirsensitivity() - 1]);

                        // LED and picSort are 0-based. Value 1 selects the second entry.
                        mLEDValue.setText(mLedSetting[deviceConfig.getLedNumber()]);
                        mUploadImgSizeValue.setText(mUploadImgSizeSetting[deviceConfig.getPicSort()]);
                        if (deviceConfig.getMobile() != null) {
                            mModify_SIMNumberValue.setText(deviceConfig.getMobile());
                        }
                        mNightModeValue.setText(mNightModeString[deviceConfig.getNightmode()]);
                        // The stored phone number is read back from the row text, so when mobile
                        // is null the text already on screen is what gets saved in the singleton.
                        CameraManageCurrentCameraMsg.getInstance().setPhoneNumber(mModify_SIMNumberValue.getText().toString().trim());
                        // The clamps change deviceConfig itself, so the editors opened later start
                        // from at least 5 for video length and at least 1 for multishot.
                        if(deviceConfig.getVideolength()<5){
                            deviceConfig.setVideolength(5);
                        }
                        if(deviceConfig.getMultishot()<1){
                            deviceConfig.setMultishot(1);
                        }
                        mVideoLenghtValue.setText(deviceConfig.getVideolength() + "");
                        mMultiShotValue.setText(deviceConfig.getMultishot() + "");
                        if (deviceConfig.getTimerflag() == 0) {
                            mWorkingTimerStart.setText(R.string.cameras_cameraset_coff);
                        } else if (deviceConfig.getTimerflag() == 1) {
                            String timerStr = deviceConfig.getTimervalue();
                            // Values of 9 or more characters without a colon are rebuilt by
                            // inserting colons. "0800-1800" becomes "08" + ":" + "00" + "-" + "18"
                            // + ":" + "00" = "08:00-18:00", and the fifth character passes through
                            // unchanged. Shorter values leave the row text untouched.
                            if (timerStr != null && timerStr.length() >= 9) {
                                if (timerStr.contains(":")){
                                    mWorkingTimerStart.setText(timerStr);
                                }else {
                                    String timerStrStart = timerStr.substring(0, 2) + ":"
                                            + timerStr.substring(2, 4) + timerStr.substring(4, 5)
                                            + timerStr.substring(5, 7) + ":" + timerStr.substring(7);
                                    mWorkingTimerStart.setText(timerStrStart);
                                }
                            }
                        }
                        if (deviceConfig.getDelayflag() == 0) {
                            mDelayValue.setText(R.string.cameras_cameraset_coff);
                        } else if (deviceConfig.getDelayflag() == 1) {
                            String delayStr = deviceConfig.getDelayvalue();
                            // Six-digit delay values gain two colons, so "001530" becomes
                            // "00:15:30". Values that already contain a colon are shown as they
                            // are, and anything shorter than 6 characters is ignored.
                            if (delayStr != null && delayStr.length() >= 6) {
                                if (delayStr.contains(":")) {
                                    mDelayValue.setText(delayStr);
                                }else {
                                    mDelayValue.setText(delayStr.substring(0, 2)
                                            + ":" + delayStr.substring(2, 4) + ":"
                                            + delayStr.substring(4));

                                }
                            }
                        }
                        if (deviceConfig.getTimelapseflag() == 0) {
                            mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                        } else if (deviceConfig.getTimelapseflag() == 1) {
                            String timelapseStr = deviceConfig.getTimelapsevalue();
                            // Same conversion as the delay row. For example, "010000" is shown as
                            // "01:00:00".
                            if (timelapseStr != null && timelapseStr.length() >= 6) {
                                if (timelapseStr.contains(":")) {
                                    mTimeLapseValue.setText(timelapseStr);
                                }else {
                                    mTimeLapseValue.setText(timelapseStr.substring(0, 2) + ":"
                                            + timelapseStr.substring(2, 4) + ":"
                                            + timelapseStr.substring(4));
                                }
                            }
                        }
                        if (deviceConfig.getDailyreportflag() == 0) {
                            mDailyReportValue.setText(R.string.cameras_cameraset_coff);
                        } else if (deviceConfig.getDailyreportflag() == 1) {
                            String dailyreportStr = deviceConfig.getDailyreportvalue();
                            // Four-digit report times gain one colon, so "0830" becomes "08:30".
                            if (dailyreportStr != null && dailyreportStr.length() >= 4) {
                                if (dailyreportStr.contains(":")) {
                                    mDailyReportValue.setText(dailyreportStr);
                                }else {
                                    mDailyReportValue.setText(dailyreportStr.substring(0, 2)
                                            + ":" + dailyreportStr.substring(2));
                                }
                            }
                        }
                        int maxNum = deviceConfig.getMaxnum();
                        // Zero and negative values mean no limit. For example, 0 shows no_limit
                        // and 20 shows "20".
                        if (maxNum <= 0) {
                            mMaxNumValue.setText(no_limit);
                        } else if (maxNum >= 1) {
                            mMaxNumValue.setText("" + maxNum);
                        }

                        if (deviceConfig.getSmsctrl() == 0) {
                        } else {
                        }
                        // Setting the checked state from code fires the empty onCheckedChanged but
                        // not onClick, so refreshing the display never sends a request. Values
                        // other than 0 and 1 leave the toggle as it is.
                        if (deviceConfig.getSdcycle() == 0) {
                            mSDCycleOn.setChecked(false);
                        } else if (deviceConfig.getSdcycle() == 1) {
                            mSDCycleOn.setChecked(true);
                        }

                        // PIR display is inverted relative to the stored value: 0 shows checked
                        // and 1 shows unchecked.
                        if (deviceConfig.getPirswitch() == 0) {
                            mPirSwitchOn.setChecked(true);
                        } else if (deviceConfig.getPirswitch() == 1) {
                            mPirSwitchOn.setChecked(false);
                        }
                    } else {
                        // The server error text comes from ErrorMsg, built from errCode and msg. A
                        // null or empty result shows no toast.
                        String msgStr = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"),
                                jsonObject.getString("msg"));
                        if (!(msgStr == null || "".equals(msgStr))) {
                            toastUtil.showToast(mContext, msgStr);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A failed request shows the timeout toast and leaves deviceConfig and the display
                // unchanged.
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        // This branch only toasts on success or server error and never refetches. Parse exceptions
        // are ignored, and a non-zero results value shows nothing.
        if ("DeviceConsumer/device/newSetTime".equals(url)) {
            commonLoaddingDialog.hideDailog();
            if (results == 0) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(msg);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.public_success);
                    } else {
                        String msgStr = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"),
                                jsonObject.getString("msg"));
                        toastUtil.showToast(mContext, msgStr);
                    }
                } catch (Exception e) {

                }
            }
        }
        // On success the config is fetched again so every row reflects the server's state. On a
        // server error, a parse exception or a failed request, reSetItemValue moves the toggle
        // back to the state stored in the last fetched deviceConfig.
        if ("DeviceConsumer/device/setDeviceConfig".equals(url)) {
            commonLoaddingDialog.hideDailog();
            if (results == 0) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(msg);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                    } else {
                        reSetItemValue();
                        String msgStr = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"),
                                jsonObject.getString("msg"));
                        if (!(msgStr == null || "".equals(msgStr))) {
                            toastUtil.showToast(mContext, msgStr);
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
     * Restores whichever toggle setItem names, using the last fetched deviceConfig. It relies on
     * deviceConfig being non-null, which holds because onClick only sends toggle requests after
     * its null guard.
     */
    private void reSetItemValue() {
        if (setItem == SD_CYCLE) {
            if (deviceConfig.getSdcycle() == 0) {
                mSDCycleOn.setChecked(false);
            } else if (deviceConfig.getSdcycle() == 1) {
                mSDCycleOn.setChecked(true);
            }
        } else if (setItem == CAMERA_SWITCH) {
            // Example: pirswitch was 1, so the toggle was unchecked. The user checks it and the
            // set fails, so the stored 1 puts the toggle back to unchecked.
            if (deviceConfig.getPirswitch() == 0) {
                mPirSwitchOn.setChecked(true);
            } else if (deviceConfig.getPirswitch() == 1) {
                mPirSwitchOn.setChecked(false);
            }
        } else {
            if (deviceConfig.getSmsctrl() == 0) {
            } else {
            }
        }
    }

    /**
     * Undoes the flip Android applied before onClick ran. toggle() fires onCheckedChanged, which
     * is empty, and not onClick, so no request follows. Views that are not toggles are left alone.
     */
    private void revertToggle(View v) {
        if (v instanceof ToggleButton) {
            ((ToggleButton) v).toggle();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any editor launched with Camera_Reslult that returns RESULT_OK triggers the success
        // toast and a refetch. Cancelled editors change nothing here.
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
        // Stops any toast still pending from ToastUtil so it does not outlive the screen.
        super.onDestroy();
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }

    /**
     * Left empty on purpose in effect: all toggle handling lives in onClick, so checked changes
     * made from code send nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


    }

    private void initDailog() {
        // Builds the dialog only once. It cannot be cancelled by back or outside taps and closes
        // only through its negative button.
        if (settingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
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
     * Shows a one-time notice dialog built from the same layout. Once the preference
     * getIsGetPicture is true, it returns immediately. Otherwise a new dialog is built and shown
     * on every call.
     */
    private void initSettingDailog() {

        if (MyPreference.getInstance(mContext).getIsGetPicture()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setCancelable(false);
        View view = mInflater.inflate(R.layout.activity_system_camera_setting_dialog, null);

        // The checkbox is kept in a field so hideSettingDailog can read it after the OK image is
        // tapped.
        mCheckBox = (CheckBox) view.findViewById(R.id.checkbox);
        ImageView okButton = (ImageView) view.findViewById(R.id.ok);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // The dialog is shown before its window is resized, so the layout set below applies to the
        // live window.
        alertDialog.show();
        okButton.setOnClickListener(v -> {
            hideSettingDailog();
            alertDialog.dismiss();
        });

        // Any exception during sizing is printed, and the dialog keeps its default size.
        try {
            int screenWidth = ScreenUtil.getScreenWidth(mContext);
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            Window window = alertDialog.getWindow();
            // The dialog becomes a square of 80% of the screen width. For example, a
            // 1080-pixel-wide screen gives 864 by 864.
            int width = (int) (screenWidth * 0.8);
            window.setLayout(width, width);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the preference only when the checkbox is ticked, which stops initSettingDailog from
     * showing the notice again. An unticked box leaves the preference unchanged. mCheckBox is null
     * until initSettingDailog has built a dialog, and in that case nothing is saved.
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
