/*
 * Shows one trail camera's settings and sends changes to the server through DeviceHttpService. On
 * creation the activity requests the device configuration. getbackresult parses the reply into
 * deviceConfig and fills each label and toggle, mostly by using the server's integer codes as
 * indexes into resource-id arrays. Tapping a row opens a setting sub-screen with a Bundle holding
 * the choices, the current index, the device id, the field name and its table; a RESULT_OK return
 * triggers a fresh fetch instead of reading returned data. Toggles, time sync and reset send
 * requests directly, and setItem plus deviceConfig let a failed toggle request restore the last
 * fetched state.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
 * this activity to set camera set
 */
public class SystemCameraFor48AmzActivity extends BaseActivity implements View.OnClickListener,
        HttpCallBack, CompoundButton.OnCheckedChangeListener {

    private String TAG = "SystemCameraActivity";

    private ToastUtil toastUtil;

    /**
     * Device id read from the launching intent's "id" extra. It is sent with the config fetch, the
     * reset and the toggle requests, and passed as "id" to most sub-screens.
     */
    private int devId;
    private int fid;

    private TextView mCameraVideoValue;
    private TextView mImageSizeValue;
    private TextView mVideoSizeValue;
    private TextView mPIRSensitivityValue;
    private TextView mNightModeValue;
    private TextView mUploadImgSizeValue;
    private TextView mLEDValue;
    private TextView mModify_SIMNumberValue;

    private LinearLayout mCameraVideo;
    private LinearLayout mImageSize;
    private LinearLayout mVideoSize;
    private LinearLayout mPIRSensitivity;
    private LinearLayout mModify_SIMNumber;

    private LinearLayout mNightMode;
    private LinearLayout mUploadImgSize;
    private LinearLayout mLED;

    private AlertDialog dialog;

    /**
     * Capture mode labels. The server's video value is one-based, so a value of 2 shows index 1,
     * the video label.
     */
    private int[] mCameraVideoString = new int[]{R.string.cameras_cameraset_cphoto, R.string.cameras_cameraset_cvideo, R.string.cameras_cameraset_cpv};
    /**
     * Image size labels, also indexed by the server value minus one: an image value of 1 shows the
     * first entry.
     */
    private int[] mImageSizeString = new int[]{R.string.cameras_cameraset_c24, R.string.cameras_cameraset_c12, R.string.cameras_cameraset_c8};
    private int[] mVideoSizeString = new int[]{R.string.cameras_cameraset_c1080, R.string.cameras_cameraset_c720, R.string.cameras_cameraset_cwvga};
    /**
     * Read when displaying the current video size, at videosize minus one. onCreate replaces it,
     * like mVideoSizeString, with the _4_8 array on models 8 and 9.
     */
    private int[] mVideoSizeString2 = new int[]{R.string.cameras_cameraset_c1080, R.string.cameras_cameraset_c720, R.string.cameras_cameraset_cwvga};
    private int[] mVideoSizeString_4_8 = new int[]{R.string.cameras_cameraset_c1080, R.string.cameras_cameraset_c720, R.string.cameras_cameraset_cwvga};
    private int[] mVideoSizeString_4_8_2 = new int[]{R.string.cameras_cameraset_c1080, R.string.cameras_cameraset_c720, R.string.cameras_cameraset_cwvga};

    /**
     * PIR sensitivity labels run from high to off while the server value counts the other way, so
     * the displayed index is 3 minus the value: 3 shows high and 0 shows off.
     */
    private int[] mPIRSensitivityString = new int[]{R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_cmiddle, R.string.cameras_cameraset_clow, R.string.cameras_cameraset_coff};
    /**
     * Night mode labels, indexed directly by the zero-based nightmode value.
     */
    private int[] mNightModeString = new int[]{R.string.cameras_cameraset_cmax, R.string.cameras_cameraset_cbalance, R.string.cameras_cameraset_cmin};
    /**
     * Off and on labels for the smsctrl setting, indexed by its value.
     */
    private int[] mGetPictureSwitchString = new int[]{R.string.cameras_cameraset_coff, R.string.set_on};
    /**
     * Upload image size labels, indexed directly by picSort: 0 gives the first entry and 1 the
     * second.
     */
    private int[] mUploadImgSizeSetting = new int[]{R.string.cameras_cameraset_thumbnail, R.string.cameras_cameraset_original};
    /**
     * LED labels indexed directly by ledNumber. The flash power row reads the same field through
     * mFlashPowerString.
     */
    private int[] mLedSetting = new int[]{R.string.led_item1, R.string.led_item2};

    /**
     * Checkbox of the tip dialog built in initSettingDailog. hideSettingDailog reads it when the
     * dialog's OK image is tapped; it stays null until that dialog has been built.
     */
    private CheckBox mCheckBox;

    /**
     * Text shown when the maximum number is zero or less; loaded once in onCreate.
     */
    private String no_limit;

    private LinearLayout mFlashPower;
    private LinearLayout mWorkingTime2;
    private TextView mFlashPowerValue;
    /**
     * Flash power labels indexed by ledNumber, the same field the LED row edits.
     */
    private int[] mFlashPowerString = new int[]{R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_clow};

    /**
     * The activity is passed in as the HttpCallBack, and replies are dispatched in getbackresult
     * by their API path.
     */
    private DeviceHttpService deviceHttpService;

    private RelativeLayout mSDCycle;
    private RelativeLayout mPirSwitch;

    private ToggleButton mSDCycleOn;
    private ToggleButton mPirSwitchOn;

    /**
     * Dialog built by initDailog; the null check there keeps a second call from building another
     * one.
     */
    private AlertDialog settingDialog;

    private LinearLayout mDataStyle;
    private RelativeLayout mGps;

    private TextView mDataStyleValue;
    private ToggleButton mGpsOn;
    /**
     * Date style labels. A server dateStyle of 0 or 1 shows the first entry and 2 shows the
     * second.
     */
    private int[] mDataStyleString = new int[]{R.string.month_day_year, R.string.day_month_year};

    private LinearLayout mVideoLenght;
    private LinearLayout mMultiShot;
    private TextView mVideoLenghtValue;
    private TextView mMultiShotValue;

    private LinearLayout mWorkingTime1;

    private LinearLayout mDelay;
    private LinearLayout mTimeLapse;
    private LinearLayout mDailyReport;
    private LinearLayout mMaxNum;
    private TextView mWorkingTimer1Start;
    private TextView mWorkingTimer2Start;
    private TextView mDelayValue;
    private TextView mTimeLapseValue;
    private TextView mMaxNumValue;
    private TextView mDailyReportValue;
    private TextView timeZoneValue;

    private LinearLayout syncTime;
    private TextView mSyncTimeValue;

    /**
     * Remote control choices, indexed by the position computed in the set_remote_control case. On
     * models 8 and 9 onCreate replaces this with mRemoteControlString_4_8.
     */
    private int[] mRemoteControlString = new int[]{R.string.cameras_cameraset_delayoff,
            R.string.cameras_cameraset_delay05,
            R.string.cameras_cameraset_delay1,
            R.string.cameras_cameraset_delay2,
            R.string.cameras_cameraset_delay3,
            R.string.cameras_cameraset_delay4,
            R.string.cameras_cameraset_delay6,
            R.string.cameras_cameraset_delay12,
            R.string.cameras_cameraset_delay24};

    /**
     * Same list with an extra entry at index 1, so every later choice sits one place further on.
     * The set_remote_control case adds 1 to its position on these models to match.
     */
    private int[] mRemoteControlString_4_8 = new int[]{R.string.cameras_cameraset_delayoff,
            R.string.cameras_cameraset_delayreal,
            R.string.cameras_cameraset_delay05,
            R.string.cameras_cameraset_delay1,
            R.string.cameras_cameraset_delay2,
            R.string.cameras_cameraset_delay3,
            R.string.cameras_cameraset_delay4,
            R.string.cameras_cameraset_delay6,
            R.string.cameras_cameraset_delay12,
            R.string.cameras_cameraset_delay24};

    private LinearLayout mRemoteControl;
    private TextView mRemoteControlValue;
    private TextView mVideoLengthLine;
    private TextView mGpsLine;

    /**
     * Null until the first successful fetch. Each successful fetch with non-empty content replaces
     * it with a newly parsed object, and onClick refuses to act while it is null.
     */
    private DeviceConfig deviceConfig;  //获取设备配置信息
    /**
     * Single request code shared by all setting sub-screens, so onActivityResult handles every one
     * of them the same way.
     */
    private int Camera_Reslult = 1;     //view点击返回结果
    /**
     * Records which toggle request is pending. It is set just before the request in onClick, so
     * reSetItemValue knows which control to roll back if the request fails.
     */
    private int setItem;                //根据设置的item则把当前的设置的值回设
    private int GET_PICTURE = 1;
    /**
     * Values stored in setItem. Only SD_CYCLE and CAMERA_SWITCH have a rollback branch in
     * reSetItemValue.
     */
    private int SD_CYCLE = 2;           //SD卡满了非覆盖设置item
    private int CAMERA_SWITCH = 3;      //照像功能开关item
    private int CAMERA_SIM_NUMBER = 4;  //接收信息的号码item
    private int GPS = 4;                // gps flag

    /**
     * Loading indicator shown before each request. Each branch of getbackresult hides it when its
     * reply arrives, whether or not the reply succeeded.
     */
    private CommonLoaddingDialog commonLoaddingDialog;


    /**
     * Sets up the screen and starts the first configuration fetch. The launching intent must carry
     * extras with "id" and "fid"; if getExtras() returns null, the reads below throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_system_camera_for48_amz);
        Log.e(TAG, "onCreate");
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        this.devId = getIntent().getExtras().getInt("id");
        this.fid = getIntent().getExtras().getInt("fid");
        // Models 8 and 9 switch to the _4_8 arrays. The swap must happen before any click builds a
        // Bundle, because the click cases read these fields rather than the arrays they started
        // with.
        if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 8 ||
                CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 9) {
            mVideoSizeString = mVideoSizeString_4_8;
            mVideoSizeString2 = mVideoSizeString_4_8_2;
            mRemoteControlString = mRemoteControlString_4_8;
        }

        // initView must run before the fetch so that the views the reply handler writes into are
        // bound. The fetch also needs the loading dialog created above.
        initTop();
        initView();
        initDailog();
        getDeviceConfigAndMobile();
    }

    /**
     * Binds every row, label and toggle, and routes their clicks to onClick.
     */
    private void initView() {
        this.mCameraVideo = (LinearLayout) this.findViewById(R.id.set_camera);
        this.mImageSize = (LinearLayout) this.findViewById(R.id.set_image_size);
        this.mVideoSize = (LinearLayout) this.findViewById(R.id.set_video_size);
        this.mPIRSensitivity = (LinearLayout) this.findViewById(R.id.set_pir_sensitivity);
        this.mModify_SIMNumber = (LinearLayout) this.findViewById(R.id.set_modify_sim_number);
        this.mNightMode = (LinearLayout) this.findViewById(R.id.set_night_mode);

        this.mFlashPower = (LinearLayout) this.findViewById(R.id.set_flash_power);
        this.mFlashPowerValue = (TextView) this.findViewById(R.id.flash_power);

        this.mWorkingTime2 = (LinearLayout) this.findViewById(R.id.set_working_timer2);


        this.mRemoteControl = (LinearLayout) this.findViewById(R.id.set_remote_control);
        this.mRemoteControlValue = (TextView) this.findViewById(R.id.set_remote_control_value);
        this.mDataStyle = (LinearLayout) this.findViewById(R.id.dataStyle);
        this.mDataStyleValue = (TextView) this.findViewById(R.id.dataStyleText);
        this.mGpsOn = (ToggleButton) this.findViewById(R.id.sd_gps_on);
        this.mGps = (RelativeLayout) this.findViewById(R.id.set_gps_on);

        mVideoLenght = (LinearLayout) this.findViewById(R.id.set_video_length);
        mMultiShot = (LinearLayout) this.findViewById(R.id.set_multi_shot);

        mWorkingTime1 = (LinearLayout) this.findViewById(R.id.set_working_timer1);
        mDelay = (LinearLayout) this.findViewById(R.id.set_video_delay);
        mTimeLapse = (LinearLayout) this.findViewById(R.id.set_time_lapse_delay);
        mDailyReport = (LinearLayout) this.findViewById(R.id.set_daily_repport_delay);
        mMaxNum = (LinearLayout) this.findViewById(R.id.set_max_num);
        mSDCycle = (RelativeLayout) this.findViewById(R.id.set_sd_cycle_on);
        mPirSwitch = (RelativeLayout) this.findViewById(R.id.set_pir_switch);
        this.mUploadImgSize = (LinearLayout) this.findViewById(R.id.set_upload_img);
        this.mLED = (LinearLayout) this.findViewById(R.id.set_led);

        this.mCameraVideoValue = (TextView) this.findViewById(R.id.set_camera_value);
        this.mImageSizeValue = (TextView) this.findViewById(R.id.set_image_size_value);
        this.mVideoSizeValue = (TextView) this.findViewById(R.id.set_video_size_value);
        this.mPIRSensitivityValue = (TextView) this.findViewById(R.id.set_pir_sensitivity_value);
        this.mNightModeValue = (TextView) this.findViewById(R.id.set_night_mode_value);
        this.mUploadImgSizeValue = (TextView) this.findViewById(R.id.set_upload_img_value);
        this.mLEDValue = (TextView) this.findViewById(R.id.set_led_value);
        this.mModify_SIMNumberValue = (TextView) this.findViewById(R.id.set_modify_sim_number_value);

        mWorkingTimer1Start = (TextView) this.findViewById(R.id.working_timer_start1);
        mWorkingTimer2Start = (TextView) this.findViewById(R.id.working_timer_start2);

        mDelayValue = (TextView) this.findViewById(R.id.video_delay);
        mTimeLapseValue = (TextView) this.findViewById(R.id.time_lapse);
        mMaxNumValue = (TextView) this.findViewById(R.id.max_num);
        mVideoLenghtValue = (TextView) this.findViewById(R.id.video_length_value);
        mMultiShotValue = (TextView) this.findViewById(R.id.multi_shot_value);
        mDailyReportValue = (TextView) this.findViewById(R.id.daily_repport);

        syncTime = (LinearLayout) this.findViewById(R.id.syncTime);
        mSyncTimeValue = (TextView) this.findViewById(R.id.syncTimeText);

        mSDCycleOn = (ToggleButton) this.findViewById(R.id.sd_cycle_on);
        mPirSwitchOn = (ToggleButton) this.findViewById(R.id.pir_switch_on);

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
        // Toggles get click listeners because their requests are sent from onClick, where
        // isChecked already reflects the user's tap. setChecked calls from the reply handler do
        // not fire onClick, so refreshing a toggle sends no request.
        mSDCycleOn.setOnClickListener(this);
        mPirSwitchOn.setOnClickListener(this);

        mFlashPower.setOnClickListener(this);
        mWorkingTime2.setOnClickListener(this);

        mDataStyle.setOnClickListener(this);
        mRemoteControl.setOnClickListener(this);
        timeZoneValue = (TextView) this.findViewById(R.id.timeZoneText);
        this.findViewById(R.id.timeZone).setOnClickListener(this);
        mSDCycleOn.setOnCheckedChangeListener(this);

        mPirSwitchOn.setOnCheckedChangeListener(this);
        mLED.setOnClickListener(this);
        mUploadImgSize.setOnClickListener(this);
        syncTime.setOnClickListener(this);
        mGpsOn.setOnClickListener(this);


        // Without a network at creation, the three toggles are disabled, and nothing in this class
        // enables them again. The other rows still respond but stop at onClick's own network
        // check.
        if (!WifiUtils.isNetworkAvailable(this)) {
            mSDCycleOn.setEnabled(false);
            mPirSwitchOn.setEnabled(false);
            this.mGpsOn.setEnabled(false);
        }

        mVideoLengthLine = (TextView) this.findViewById(R.id.line_video_length);
        mGpsLine = (TextView) this.findViewById(R.id.line_gps);

        findViewById(R.id.btnCameraSettingReset).setOnClickListener(this);
    }


    private void initTop() {
        getTitleBar2().setTitleText(R.string.cameras_cameraset_title);
    }

    /**
     * Handles every tap. Most rows open a sub-screen through startActivityForResult with a Bundle
     * holding "setting" (the choice labels), "index" (the current value), "id", "settype" (the
     * field name) and "setTable" (the field's group). Reset, the toggles and time sync send
     * requests directly.
     */
    @Override
    public void onClick(View v) {

        // The network is checked first, so no sub-screen opens and no request is sent while
        // offline.
        if (!WifiUtils.isNetworkAvailable(this)) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            return;
        }

        // Every case below reads deviceConfig, so taps made before the first successful fetch end
        // here with a toast.
        if (deviceConfig == null) {
            toastUtil.showToast(mContext, R.string.deviceConfigNull);
            return;
        }

        switch (v.getId()) {
            // Reset asks for confirmation first. The button labelled no has no listener and only
            // closes the dialog; the one labelled yes sends the reset.
            case R.id.btnCameraSettingReset: {
                CommonDialog dialog = new CommonDialog(this);
                dialog.creteDialog(getString(R.string.reset_camera_setting_tip));
                dialog.setPositiveOnClickListener(R.string.public_no, null);
                dialog.setNegativeOnClickListener(R.string.public_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The network is checked again because it may have dropped while the
                        // confirmation dialog was open.
                        if (!WifiUtils.isNetworkAvailable(SystemCameraFor48AmzActivity.this)) {
                            if (toastUtil != null) {
                                toastUtil.showToast(SystemCameraFor48AmzActivity.this, R.string.public_nosignl);
                            }
                            return;
                        }
                        commonLoaddingDialog.showDailog();
                        deviceHttpService.resetCameraSetting(devId);
                    }
                });
                dialog.showTipDialog();
                break;
            }
            // Capture mode row. The sub-screen gets the one-based video value as its index, plus
            // the current videosize.
            case R.id.set_camera:

                Intent SystemCameraImageSettingIntent = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putIntArray("setting", mCameraVideoString);
                if (deviceConfig == null) {
                    bundle1.putInt("index", 1);
                } else {
                    bundle1.putInt("index", deviceConfig.getVideo());
                }
                bundle1.putInt("videoSize", deviceConfig.getVideosize());
                bundle1.putInt("id", this.devId);
                bundle1.putString("settype", "video");
                bundle1.putString("setTable", "config");
                SystemCameraImageSettingIntent.putExtras(bundle1);
                startActivityForResult(SystemCameraImageSettingIntent, Camera_Reslult);
                break;

            // Image size row. The index is the one-based image value, matching the minus-one
            // lookup used when displaying it.
            case R.id.set_image_size:
                Intent ImageSizeIntent = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putIntArray("setting", mImageSizeString);
                if (deviceConfig == null) {
                    bundle2.putInt("index", 1);
                } else {
                    bundle2.putInt("index", deviceConfig.getImage());
                }
                bundle2.putInt("id", this.devId);
                bundle2.putString("settype", "image");
                bundle2.putString("setTable", "config");
                ImageSizeIntent.putExtras(bundle2);
                startActivityForResult(ImageSizeIntent, Camera_Reslult);
                break;

            // Flash power row edits ledNumber in the model table with a zero-based index, the same
            // field and table as the LED row further down.
            case R.id.set_flash_power:
                Intent flashPowerIntent = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle flashpowerbundle = new Bundle();
                flashpowerbundle.putIntArray("setting", mFlashPowerString);
                if (deviceConfig == null) {
                    flashpowerbundle.putInt("index", 0);
                } else {
                    flashpowerbundle.putInt("index", deviceConfig.getLedNumber());
                }
                flashpowerbundle.putInt("id", this.devId);
                flashpowerbundle.putString("settype", "ledNumber");
                flashpowerbundle.putString("setTable", "model");
                flashPowerIntent.putExtras(flashpowerbundle);
                startActivityForResult(flashPowerIntent, Camera_Reslult);
                break;

            // Video size row offers only the 1080 and 720 labels, built inline, with the one-based
            // videosize as its index.
            case R.id.set_video_size://分辨率模式

                Intent videoSizeSetIntent = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putIntArray("setting", new int[]{R.string.cameras_cameraset_c1080,
                        R.string.cameras_cameraset_c720});
                if (deviceConfig == null) {
                    bundle3.putInt("index", 1);
                } else {
                    bundle3.putInt("index", deviceConfig.getVideosize());
                }

                bundle3.putInt("id", this.devId);
                bundle3.putString("settype", "videosize");
                bundle3.putString("setTable", "config");


                videoSizeSetIntent.putExtras(bundle3);
                startActivityForResult(videoSizeSetIntent, Camera_Reslult);
                break;

            case R.id.set_pir_sensitivity:
                Intent PIRSensitivityIntent = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundle4 = new Bundle();
                bundle4.putIntArray("setting", mPIRSensitivityString);

                if (deviceConfig == null) {
                    bundle4.putInt("index", 1);
                } else {
                    // The sub-screen gets a one-based position counted from high: server value 3
                    // gives 1 (high) and 0 gives 4 (off). This is one more than the 3-minus-value
                    // index used for display.
                    bundle4.putInt("index", 4 - deviceConfig.getPirsensitivity());
                }
                bundle4.putInt("id", this.devId);
                bundle4.putString("settype", "pirsentivity");
                bundle4.putString("setTable", "model");


                PIRSensitivityIntent.putExtras(bundle4);
                startActivityForResult(PIRSensitivityIntent, Camera_Reslult);
                break;

            // Night mode row passes the zero-based nightmode value as its index.
            case R.id.set_night_mode:
                Intent SystemCameraSchedulesIntent = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle bundle6 = new Bundle();
                bundle6.putIntArray("setting", mNightModeString);

                if (deviceConfig == null) {
                    bundle6.putInt("index", 1);
                } else {
                    bundle6.putInt("index", deviceConfig.getNightmode());
                }

                bundle6.putInt("id", this.devId);
                bundle6.putString("settype", "neightMode");
                bundle6.putString("setTable", "model");


                SystemCameraSchedulesIntent.putExtras(bundle6);
                startActivityForResult(SystemCameraSchedulesIntent, Camera_Reslult);
                break;

            // Get-picture row passes smsctrl as its index and, unlike the other rows, no setTable.
            case R.id.set_get_picture:
                Intent getPictureIntent = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle getPictureBundle = new Bundle();
                getPictureBundle.putIntArray("setting", mGetPictureSwitchString);

                if (deviceConfig == null) {
                    getPictureBundle.putInt("index", 0);
                } else {
                    getPictureBundle.putInt("index", deviceConfig.getSmsctrl());
                }

                getPictureBundle.putInt("id", this.devId);
                getPictureBundle.putString("settype", "smsctrl");

                getPictureIntent.putExtras(getPictureBundle);
                startActivityForResult(getPictureIntent, Camera_Reslult);
                break;

            // Upload image size row, stored as picSort in the sort table.
            case R.id.set_upload_img:
                Intent uploadImgSizeSetIntent = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle bundle10 = new Bundle();
                bundle10.putIntArray("setting", mUploadImgSizeSetting);
                if (deviceConfig == null) {
                    bundle10.putInt("index", 0);
                } else {
                    bundle10.putInt("index", deviceConfig.getPicSort());
                }
                bundle10.putInt("id", this.devId);
                bundle10.putString("settype", "picSort");
                bundle10.putString("setTable", "sort");
                uploadImgSizeSetIntent.putExtras(bundle10);
                startActivityForResult(uploadImgSizeSetIntent, Camera_Reslult);
                break;

            //LED Setting
            case R.id.set_led:
                Intent LedSettingIntent = new Intent(this, SystemCameraNightModeSettingActivity.class);
                Bundle bundle11 = new Bundle();
                bundle11.putIntArray("setting", mLedSetting);

                if (deviceConfig == null) {
                    bundle11.putInt("index", 0);
                } else {
                    bundle11.putInt("index", deviceConfig.getLedNumber());
                }

                bundle11.putInt("id", this.devId);
                bundle11.putString("settype", "ledNumber");
                bundle11.putString("setTable", "model");


                LedSettingIntent.putExtras(bundle11);
                startActivityForResult(LedSettingIntent, Camera_Reslult);
                break;

            // Video length opens a numeric picker bounded to 5 through 59. The reply handler
            // raises stored lengths below 5 to 5, so the index passed here is never below the
            // minimum.
            case R.id.set_video_length:
                Intent videoLengthIntent = new Intent(this, SystemCameraVideoLengthSettingActivity.class);
                Bundle bundle101 = new Bundle();
                if (deviceConfig == null) {
                    bundle101.putInt("index", 5);
                } else {
                    bundle101.putInt("index", deviceConfig.getVideolength());
                }
                bundle101.putInt("id", this.devId);
                bundle101.putString("settype", "videolength");
                bundle101.putInt("max", 59);
                bundle101.putInt("min", 5);

                bundle101.putString("title", mContext.getResources().getString(R.string.camera_setting_video_length));
                bundle101.putString("setTable", "config");

                videoLengthIntent.putExtras(bundle101);
                startActivityForResult(videoLengthIntent, Camera_Reslult);
                break;

            // Multi-shot choices are plain counts, not string resource ids: 1 to 3 for model 14
            // and 1 to 5 otherwise. The index is the multishot value, which the reply handler
            // raises to at least 1.
            case R.id.set_multi_shot:
                Intent multiShotIntent = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundle111 = new Bundle();
                if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 14) {
                    bundle111.putIntArray("setting", new int[]{1, 2, 3});
                } else {
                    bundle111.putIntArray("setting", new int[]{1, 2, 3, 4, 5});

                }

                if (deviceConfig == null) {
                    bundle111.putInt("index", 1);

                } else {
                    bundle111.putInt("index", deviceConfig.getMultishot());
                }

                bundle111.putInt("id", this.devId);
                bundle111.putString("settype", "multishot");
                bundle111.putString("setTable", "config");

                multiShotIntent.putExtras(bundle111);
                startActivityForResult(multiShotIntent, Camera_Reslult);
                break;

            // Working timer 1 passes timerflag as its index. When the flag is 1, the start and end
            // times come back from the label the reply handler filled; for example, "08:00-18:00"
            // splits into "08:00" and "18:00". When the flag is off, or the label has no dash,
            // both default to "00:00".
            case R.id.set_working_timer1:
                Intent workingTimer1Intent = new Intent(this, SystemCameraTimeWorkingSettingActivity.class);
                Bundle bundle12 = new Bundle();

                if (deviceConfig == null) {
                    bundle12.putInt("index", 0);
                } else {
                    bundle12.putInt("index", deviceConfig.getTimerflag());
                }

                if (deviceConfig.getTimerflag() == 0) {
                    bundle12.putString("startTime", "00:00");
                    bundle12.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag() == 1) {
                    String str1 = mWorkingTimer1Start.getText().toString().trim();
                    if (str1.contains("-")) {
                        String[] arrays = str1.split("-");
                        bundle12.putString("startTime", arrays[0]);
                        bundle12.putString("endTime", arrays[1]);
                    } else {
                        bundle12.putString("startTime", "00:00");
                        bundle12.putString("endTime", "00:00");
                    }
                } else {
                    bundle12.putString("startTime", "00:00");
                    bundle12.putString("endTime", "00:00");
                }
                bundle12.putInt("id", this.devId);
                bundle12.putString("settype", "timerFlag");
                bundle12.putString("setTable", "model");
                workingTimer1Intent.putExtras(bundle12);
                startActivityForResult(workingTimer1Intent, Camera_Reslult);
                break;

            // Working timer 2 follows the same rules as timer 1, using timerflag2 and its own
            // label.
            case R.id.set_working_timer2:
                Intent workingTimer2Intent = new Intent(this, SystemCameraTimeWorkingSettingActivity.class);
                Bundle bundle2002 = new Bundle();
                if (deviceConfig == null) {
                    bundle2002.putInt("index", 0);
                } else {
                    bundle2002.putInt("index", deviceConfig.getTimerflag2());
                }

                if (deviceConfig.getTimerflag2() == 0) {
                    bundle2002.putString("startTime", "00:00");
                    bundle2002.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag2() == 1) {
                    String str1 = mWorkingTimer2Start.getText().toString().trim();
                    if (str1.contains("-")) {
                        String[] arrays = str1.split("-");
                        bundle2002.putString("startTime", arrays[0]);
                        bundle2002.putString("endTime", arrays[1]);
                    } else {
                        bundle2002.putString("startTime", "00:00");
                        bundle2002.putString("endTime", "00:00");
                    }
                } else {
                    bundle2002.putString("startTime", "00:00");
                    bundle2002.putString("endTime", "00:00");
                }
                bundle2002.putInt("id", this.devId);
                bundle2002.putString("settype", "timerFlag2");
                bundle2002.putString("setTable", "model");
                workingTimer2Intent.putExtras(bundle2002);
                startActivityForResult(workingTimer2Intent, Camera_Reslult);
                break;

            // Video delay, time lapse, daily report and max number all open
            // SystemCameraTimeDelayActivity, told apart by "resouceId" and titled by "title". For
            // the delay, a flag of 1 passes the label text, such as "01:30:00"; otherwise it
            // passes "00:00:00".
            case R.id.set_video_delay:
                Intent delayVideoIntent = new Intent(this, SystemCameraTimeDelayActivity.class);
                Bundle bundle13 = new Bundle();

                if (deviceConfig == null) {
                    bundle13.putInt("index", 0);
                } else {
                    bundle13.putInt("index", deviceConfig.getDelayflag());
                }

                if (deviceConfig.getDelayflag() == 0) {
                    bundle13.putString("value", "00:00:00");
                } else if (deviceConfig.getDelayflag() == 1) {
                    bundle13.putString("value", mDelayValue.getText().toString());
                } else {
                    bundle13.putString("value", "00:00:00");
                }

                bundle13.putInt("id", this.devId);
                bundle13.putString("settype", "delayFlag");
                bundle13.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_delay));
                bundle13.putInt("resouceId", R.id.set_video_delay);
                bundle13.putString("setTable", "model");
                delayVideoIntent.putExtras(bundle13);
                startActivityForResult(delayVideoIntent, Camera_Reslult);
                break;

            // Time lapse uses the same scheme with timelapseflag and an HH:MM:SS value.
            case R.id.set_time_lapse_delay:
                Intent timeLapseDelayIntent = new Intent(this, SystemCameraTimeDelayActivity.class);
                Bundle bundle14 = new Bundle();

                if (deviceConfig == null) {
                    bundle14.putInt("index", 0);
                } else {
                    bundle14.putInt("index", deviceConfig.getTimelapseflag());
                }

                if (deviceConfig.getTimelapseflag() == 0) {
                    bundle14.putString("value", "00:00:00");
                } else if (deviceConfig.getTimelapseflag() == 1) {
                    bundle14.putString("value", mTimeLapseValue.getText().toString());
                } else {
                    bundle14.putString("value", "00:00:00");
                }

                bundle14.putInt("id", this.devId);
                bundle14.putString("settype", "timelapseFlag");
                bundle14.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_timelapse));
                bundle14.putInt("resouceId", R.id.set_time_lapse_delay);
                bundle14.putString("setTable", "model");

                timeLapseDelayIntent.putExtras(bundle14);
                startActivityForResult(timeLapseDelayIntent, Camera_Reslult);
                break;

            // Daily report passes an HH:MM value such as "08:30" taken from its label, or "00:00"
            // when the flag is not 1.
            case R.id.set_daily_repport_delay:
                Intent dailyRepportDelayIntent = new Intent(this, SystemCameraTimeDelayActivity.class);
                Bundle bundle15 = new Bundle();
                if (deviceConfig == null) {
                    bundle15.putInt("index", 0);
                } else {
                    bundle15.putInt("index", deviceConfig.getDailyreportflag());
                }

                if (deviceConfig.getDailyreportflag() == 0) {
                    bundle15.putString("value", "00:00");
                } else if (deviceConfig.getDailyreportflag() == 1) {
                    bundle15.putString("value", mDailyReportValue.getText().toString());
                } else {
                    bundle15.putString("value", "00:00");
                }

                bundle15.putInt("id", this.devId);
                bundle15.putString("settype", "dailyreportFlag");
                bundle15.putString("title", mContext.getResources().getString(R.string.camera_setting_daily_repport));
                bundle15.putInt("resouceId", R.id.set_daily_repport_delay);
                bundle15.putString("setTable", "model");

                dailyRepportDelayIntent.putExtras(bundle15);
                startActivityForResult(dailyRepportDelayIntent, Camera_Reslult);
                break;

            // Max number passes the raw maxnum both as the index and as its string value, stored
            // in the other table. The value comes from deviceConfig, not from the label, because
            // the label shows the no-limit text for values of 0 or less.
            case R.id.set_max_num:
                Intent maxNumIntent = new Intent(this, SystemCameraTimeDelayActivity.class);
                Bundle bundle16 = new Bundle();
                if (deviceConfig == null) {
                    bundle16.putInt("index", 0);
                } else {
                    bundle16.putInt("index", deviceConfig.getMaxnum());
                }

                bundle16.putInt("id", this.devId);
                bundle16.putString("settype", "maxnum");
                bundle16.putString("value", deviceConfig.getMaxnum() + "");
                bundle16.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                bundle16.putInt("resouceId", R.id.set_max_num);
                bundle16.putString("setTable", "other");

                maxNumIntent.putExtras(bundle16);
                startActivityForResult(maxNumIntent, Camera_Reslult);
                break;

            // The tap has already flipped the toggle, so isChecked is the newly wanted state.
            // setItem is recorded first so that a failed reply can flip the toggle back.
            case R.id.pir_switch_on://PIR开关

                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }
                setItem = CAMERA_SWITCH;
                if (this.mPirSwitchOn.isChecked()) {//ON
                    //和服务端定义相反,如果此时的状态为开,则此值为0,在服务端显示的为off
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "pirswitch", "0", "model");

                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "pirswitch", "1", "model");
                }
                break;

            // SD cycle toggle sends sdcycleFlag 1 when checked and 0 when unchecked, in the other
            // table. setItem allows a rollback on failure.
            case R.id.sd_cycle_on:
                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }
                setItem = SD_CYCLE;
                if (this.mSDCycleOn.isChecked()) {//ON
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "0", "other");
                }
                break;
            // GPS toggle sends gpsFlag 1 when checked and 0 otherwise, in the other table.
            case R.id.sd_gps_on://gps开关

                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    return;
                }

                setItem = this.GPS;
                if (this.mGpsOn.isChecked()) {//ON
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "gpsFlag", "1", "other");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "gpsFlag", "0", "other");
                }
                break;

            // Date style row passes the raw dateStyle as its index and stores the result in the
            // other table.
            case R.id.dataStyle://年月日阶梯
                Intent dataStyleIntent = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundle17 = new Bundle();
                bundle17.putIntArray("setting", mDataStyleString);
                if (deviceConfig == null) {
                    bundle17.putInt("index", 1);
                } else {
                    bundle17.putInt("index", deviceConfig.getDateStyle());
                }
                bundle17.putInt("id", this.devId);
                bundle17.putString("settype", "dateStyle");
                bundle17.putString("setTable", "other");
                dataStyleIntent.putExtras(bundle17);
                startActivityForResult(dataStyleIntent, Camera_Reslult);

                break;
            // Remote control maps the daily report flag and value to a position in
            // mRemoteControlString. Models 8 and 9 start at 1 because their list has the extra
            // entry at index 1.
            case R.id.set_remote_control://遥控
                Intent remoteControlIntent = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle bundle18 = new Bundle();
                bundle18.putIntArray("setting", mRemoteControlString);
                int position = 0;
                if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 8 ||
                        CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 9) {
                    position += 1;
                }
                // && binds tighter than ||, so a value of length 8 adds 1 whatever the flag is.
                if (deviceConfig.getDailyreportvalue() == null) {
                    position = 0;
                } else if (deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("0000")
                        || deviceConfig.getDailyreportvalue().trim().length() == 8) {
                    // A flag of 0 with "0000", or any value 8 characters long after trimming,
                    // moves one step past the base position.
                    position += 1;
                } else if (deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("2400")) {
                    // A flag of 0 with "2400" keeps the base position: 0, or 1 on models 8 and 9.
                    position += 0;
                } else if (deviceConfig.getDailyreportflag() == 1 && deviceConfig.getDailyreportvalue().length() == 4) {
                    // A flag of 1 with a four-character value is read as HHMM; the first two
                    // characters must parse as an integer.
                    String localTime = deviceConfig.getDailyreportvalue();
                    int hour = Integer.parseInt(localTime.substring(0, 2));
                    // Hours below 5 map to the hour plus 2, so "0300" gives 5 (6 on models 8 and
                    // 9). Hour 6 gives 7, hour 12 gives 8, and every other hour from 5 up gives 9,
                    // each plus the model offset.
                    if (hour < 5) {
                        position += hour + 2;
                    } else if (hour == 6) {
                        position += 7;
                    } else if (hour == 12) {
                        position += 8;
                    } else {
                        position += 9;
                    }
                } else {
                    // Any other combination resets the position to 0, dropping the model offset as
                    // well.
                    position = 0;
                }

                bundle18.putInt("index", position);
                bundle18.putInt("id", this.devId);
                bundle18.putString("settype", "dailyreportFlag");
                bundle18.putString("setTable", "model");
                remoteControlIntent.putExtras(bundle18);
                startActivityForResult(remoteControlIntent, Camera_Reslult);
                break;

            // Time zone screen gets the zone string and whether timezoneType is 1. It returns
            // through the same request code, so RESULT_OK refreshes the config.
            case R.id.timeZone:
                Intent intent = new Intent(this, CameraTimeZoneActivity.class);
                intent.putExtra("zone", deviceConfig.getTimezone());
                intent.putExtra("isCheck", deviceConfig.getTimezoneType() == 1 ? true : false);
                startActivityForResult(intent, Camera_Reslult);
                break;
            // Sends the phone's current time, formatted by DateUtil.dateToStrLong, for the device
            // id held in CameraManageCurrentCameraMsg rather than the one from this activity's
            // intent.
            case R.id.syncTime:
                String time = DateUtil.dateToStrLong(new Date());
                commonLoaddingDialog.showDailog();
                deviceHttpService.setDeviceTime(time, CameraManageCurrentCameraMsg.getInstance().getDevId());
                break;

        }
    }


    /**
     * Re-reads the whole configuration. It runs on creation, after a successful change, reset or
     * time sync, and when a sub-screen returns RESULT_OK. When offline it only shows a toast,
     * leaving the display and deviceConfig as they are.
     */
    private void getDeviceConfigAndMobile() {
        if (!WifiUtils.isNetworkAvailable(this)) {
            if (toastUtil != null) {
                toastUtil.showToast(this, R.string.public_nosignl);
            }
            return;
        }
        commonLoaddingDialog.showDailog();
        deviceHttpService.getDeviceConfigAndMobile(this.devId);
    }

    /**
     * Dispatches each reply by API path. A type of 0 means a body arrived; branches that handle
     * other types show a timeout. A body whose "statu" is "0" is a success; otherwise ErrorMsg
     * turns "errCode" and "msg" into the message shown.
     */
    @Override
    public void getbackresult(int type, String result, String api) {

        // Config reply: every label and toggle is refreshed from the parsed DeviceConfig in the
        // order below. Any exception, such as a missing JSON key or a server code outside its
        // label array, jumps to the outer catch and leaves the remaining fields unchanged.
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(api)) {
            //清除dailog
            commonLoaddingDialog.hideDailog();
            if (type == 0) {
                Gson gson = new Gson();
                Type type1 = new TypeToken<DeviceConfig>() {
                }.getType();
                try {
                    JSONObject json = new JSONObject(result);
                    String status = json.getString("statu");
                    if ("0".equals(status)) {
                        String content = json.getString("content");
                        // Empty content leaves deviceConfig as it was, so the previous config
                        // stays in use.
                        if (content != null && !"".equals(content)) {
                            Log.e(TAG, content);
                            deviceConfig = gson.fromJson(content, type1);
                            if (deviceConfig != null) {
                                // These lookups subtract one because video, image and videosize
                                // are one-based. A 0 from the server would throw here and stop the
                                // rest of the refresh.
                                mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);
                                mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);
                                mVideoSizeValue.setText(mVideoSizeString2[deviceConfig.getVideosize() - 1]);
                                // The displayed index is 3 minus the value; for example, 1 shows
                                // the third label, low.
                                int i = deviceConfig.getPirsensitivity();
                                mPIRSensitivityValue.setText(mPIRSensitivityString[3 - i]);
                                // ledNumber and picSort are zero-based. The date style just below
                                // maps both 0 and 1 to the first label and 2 to the second, so a 0
                                // never becomes index -1.
                                mLEDValue.setText(mLedSetting[deviceConfig.getLedNumber()]);
                                mUploadImgSizeValue.setText(mUploadImgSizeSetting[deviceConfig.getPicSort()]);
                                // date style
                                mDataStyleValue.setText(mDataStyleString[
                                        (deviceConfig.getDateStyle() == 0 ? 0 : deviceConfig.getDateStyle() - 1)
                                ]);

                                // Checked only when gpsFlag is 1.
                                mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
                                // remote control
                                mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));

                                // time zone
                                timeZoneValue.setText(deviceConfig.getTimezone());
                                // The sync time has its own try, so a bad date string only leaves
                                // this label unchanged instead of stopping the refresh. dateStyle
                                // 0, 1 and 2 pick dateToStryyyymmdd, dateToStrmmddyyyy and
                                // dateToStrddmmyyyy; other values leave the label as it was.
                                try {
                                    String today = deviceConfig.getSynchTime();
                                    switch (deviceConfig.getDateStyle()) {
                                        case 0:
                                            mSyncTimeValue.setText(DateUtil.dateToStryyyymmdd(today));
                                            break;
                                        case 1:
                                            mSyncTimeValue.setText(DateUtil.dateToStrmmddyyyy(today));
                                            break;
                                        case 2:
                                            mSyncTimeValue.setText(DateUtil.dateToStrddmmyyyy(today));
                                            break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // A null mobile keeps whatever the label already shows, and that
                                // text is what gets stored as the phone number below.
                                if (deviceConfig.getMobile() != null) {
                                    mModify_SIMNumberValue.setText(deviceConfig.getMobile());
                                }

                                mNightModeValue.setText(mNightModeString[deviceConfig.getNightmode()]);
                                // Stores the number shown on screen in the shared
                                // CameraManageCurrentCameraMsg instance.
                                CameraManageCurrentCameraMsg.getInstance().setPhoneNumber(mModify_SIMNumberValue.getText().toString().trim());

                                //flash power item value
                                mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);

                                // Lengths below 5 and multishot values below 1 are raised only in
                                // the in-memory config. Both the labels and the indexes later
                                // passed to the sub-screens then respect the pickers' minimums,
                                // while the server keeps its own value.
                                if (deviceConfig.getVideolength() < 5) {
                                    deviceConfig.setVideolength(5);
                                }

                                if (deviceConfig.getMultishot() < 1) {
                                    deviceConfig.setMultishot(1);
                                }
                                mVideoLenghtValue.setText(deviceConfig.getVideolength() + "");
                                mMultiShotValue.setText(deviceConfig.getMultishot() + "");

                                //work timer1 item
                                if (deviceConfig.getTimerflag() == 0) {
                                    mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag() == 1) {
                                    //00:00-00:00
                                    String str = deviceConfig.getTimervalue();
                                    // Timer values containing a colon are shown as they are.
                                    // Otherwise a value of at least 9 characters is read as HHMM,
                                    // one separator character and HHMM, so "0800-1800" becomes
                                    // "08:00-18:00". A null or shorter value leaves the label
                                    // unchanged.
                                    if (str != null && str.length() >= 9) {
                                        if (str.contains(":")) {
                                            mWorkingTimer1Start.setText(str);
                                        } else {
                                            mWorkingTimer1Start.setText(str.substring(0, 2) + ":" + str.substring(2, 4) + str.substring(4, 5) + str.substring(5, 7) + ":" + str.substring(7));
                                        }
                                    }
                                }

                                //work timer2 item
                                if (deviceConfig.getTimerflag2() == 0) {
                                    mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag2() == 1) {
                                    //00:00-00:00
                                    String str = deviceConfig.getTimervalue2();
                                    // Timer 2 uses the same conversion; for example, "2200-0600"
                                    // becomes "22:00-06:00".
                                    if (str != null && str.length() >= 9) {
                                        if (str.contains(":")) {
                                            mWorkingTimer2Start.setText(str);
                                        } else {
                                            mWorkingTimer2Start.setText(str.substring(0, 2) + ":" + str.substring(2, 4) + str.substring(4, 5) + str.substring(5, 7) + ":" + str.substring(7));
                                        }
                                    }
                                }

                                //delay video item
                                if (deviceConfig.getDelayflag() == 0) {
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDelayflag() == 1) {
                                    String miliTimerFlagValue = deviceConfig.getDelayvalue();
                                    // A delay value of at least 6 characters without colons is
                                    // read as HHMMSS, so "013000" becomes "01:30:00". Anything
                                    // past the sixth character stays in the seconds part.
                                    if (miliTimerFlagValue != null && miliTimerFlagValue.length() >= 6) {
                                        if (miliTimerFlagValue.contains(":")) {
                                            mDelayValue.setText(miliTimerFlagValue);
                                        } else {
                                            mDelayValue.setText(miliTimerFlagValue.substring(0, 2) + ":" + miliTimerFlagValue.substring(2, 4) + ":" + miliTimerFlagValue.substring(4));
                                        }

                                    }
                                }


                                //time lapse item
                                if (deviceConfig.getTimelapseflag() == 0) {
                                    mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimelapseflag() == 1) {
                                    String miliTimerFlagValue = deviceConfig.getTimelapsevalue();
                                    // Same HHMMSS conversion for the time lapse; for example,
                                    // "000530" becomes "00:05:30".
                                    if (miliTimerFlagValue != null && miliTimerFlagValue.length() >= 6) {
                                        if (miliTimerFlagValue.contains(":")) {
                                            mTimeLapseValue.setText(miliTimerFlagValue);
                                        } else {
                                            mTimeLapseValue.setText(miliTimerFlagValue.substring(0, 2) + ":" + miliTimerFlagValue.substring(2, 4) + ":" + miliTimerFlagValue.substring(4));
                                        }
                                    }
                                }

                                //daily report item
                                if (deviceConfig.getDailyreportflag() == 0) {
                                    mDailyReportValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDailyreportflag() == 1) {
                                    String miliTimerFlagValue = deviceConfig.getDailyreportvalue();
                                    // A daily report value of at least 4 characters without a
                                    // colon is read as HHMM, so "0830" becomes "08:30".
                                    if (miliTimerFlagValue != null && miliTimerFlagValue.length() >= 4) {
                                        if (miliTimerFlagValue.contains(":")) {
                                            mDailyReportValue.setText(miliTimerFlagValue);
                                        } else {
                                            mDailyReportValue.setText(miliTimerFlagValue.substring(0, 2) + ":" + miliTimerFlagValue.substring(2));
                                        }
                                    }
                                }

                                //max num item
                                int maxnum = deviceConfig.getMaxnum();
                                // Zero or less means no limit; any positive count is shown as a
                                // number.
                                if (maxnum <= 0) {
                                    mMaxNumValue.setText(no_limit);
                                } else if (maxnum >= 1) {
                                    mMaxNumValue.setText(maxnum + "");
                                }

                                //获取图片是否打开
                                if (deviceConfig.getSmsctrl() != 0) {
                                    deviceConfig.getSmsctrl();
                                }

                                // An sdcycle of 1 checks the SD cycle toggle and 0 clears it; any
                                // other value leaves it as it was.
                                int sdcycleFlag = deviceConfig.getSdcycle();
                                if (sdcycleFlag == 0) {
                                    mSDCycleOn.setChecked(false);
                                } else if (sdcycleFlag == 1) {
                                    mSDCycleOn.setChecked(true);
                                }

                                // pirswitch is inverted on screen: 0 checks the toggle and 1
                                // clears it, matching the values sent from onClick.
                                int pirSwitchFlag = deviceConfig.getPirswitch();
                                if (pirSwitchFlag == 0) {
                                    mPirSwitchOn.setChecked(true);
                                } else if (pirSwitchFlag == 1) {
                                    mPirSwitchOn.setChecked(false);
                                }
                            }
                        }

                    } else {
                        String exce = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (exce != null && !"".equals(exce)) {
                            toastUtil.showToast(mContext, exce);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // When no body arrives, nothing is parsed, and deviceConfig keeps its previous
                // value.
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        } else if ("DeviceConsumer/device/newSetTime".equals(api)) {
            // Time sync reply: success reloads the config so the sync time label is read again. A
            // non-zero type produces no toast in this branch.
            commonLoaddingDialog.hideDailog();
            if (type == 0) {
                try {
                    JSONObject json = new JSONObject(result);
                    String status = json.getString("statu");
                    if ("0".equals(status)) {
                        toastUtil.showToast(mContext, R.string.public_success);
                        getDeviceConfigAndMobile();
                    } else {
                        String exce = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        toastUtil.showToast(mContext, exce);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("DeviceConsumer/device/setDeviceConfig".equals(api)) {

            // Toggle change reply: success refreshes the config and calls
            // MainPresenter.bindsimSuccess. A failed status, an unparsable body or a timeout all
            // call reSetItemValue, because the toggle already shows a state the server did not
            // confirm.
            commonLoaddingDialog.hideDailog();
            if (type == 0) {
                try {
                    JSONObject json = new JSONObject(result);
                    String status = json.getString("statu");
                    if ("0".equals(status)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                        MainPresenter.getInstance().bindsimSuccess();
                    } else {
                        //失败,则重新设置成原来的item
                        reSetItemValue();
                        String exce = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (exce != null && !"".equals(exce)) {
                            toastUtil.showToast(mContext, exce);
                        }
                    }

                } catch (Exception e) {
                    //失败,则重新设置成原来的item
                    reSetItemValue();
                    e.printStackTrace();
                }

            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
                //失败,则重新设置成原来的item
                reSetItemValue();

            }
        } else if ("DeviceConsumer/device/reset48CSDevice".equals(api)) {

            // Reset reply: success reloads the configuration so every row shows the reset values.
            // A failed status also rolls back the last recorded toggle through reSetItemValue.
            commonLoaddingDialog.hideDailog();
            if (type == 0) {
                try {
                    JSONObject json = new JSONObject(result);
                    String status = json.getString("statu");
                    if ("0".equals(status)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                    } else {
                        //失败,则重新设置成原来的item
                        reSetItemValue();
                        String exce = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (exce != null && !"".equals(exce)) {
                            toastUtil.showToast(mContext, exce);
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
     * 失败,则重新设置成原来的item
     */
    private void reSetItemValue() {
        // Restores the toggle named by setItem from the last fetched deviceConfig, which stays
        // unchanged until a later fetch succeeds. Values other than 0 and 1 leave the toggle as it
        // is.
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
        } else if (deviceConfig.getSmsctrl() != 0) {
            deviceConfig.getSmsctrl();
        }
    }

    /**
     * Any settings sub-screen finishing with RESULT_OK shows a success toast and starts a
     * re-fetch. The returned Intent is not read, so the display changes only when the fetch reply
     * arrives; a cancelled sub-screen changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Camera_Reslult && resultCode == RESULT_OK) {
            toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
            this.getDeviceConfigAndMobile();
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
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }


    /**
     * Builds settingDialog from the tip layout with a Close button that dismisses it; the null
     * check means repeated calls keep the first dialog.
     */
    private void initDailog() {
        if (settingDialog == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, 3);
            dialog.setCancelable(false);
            View view = mInflater.inflate(R.layout.activity_system_camera_setting_dialog, null);
            dialog.setView(view);
            dialog.setNegativeButton(R.string.public_close,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
            settingDialog = dialog.create();
        }
    }

    /**
     * Shows the setting tip dialog unless the user has chosen not to see it again.
     */
    private void initSettingDailog() {
        // Returns at once when the don't-show-again preference has been saved by
        // hideSettingDailog.
        if (MyPreference.getInstance(mContext).getIsGetPicture()) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, 3);
        dialog.setCancelable(false);
        View view = mInflater.inflate(R.layout.activity_system_camera_setting_dialog, null);
        // The checkbox is kept in a field so hideSettingDailog can read it after the OK image is
        // tapped.
        mCheckBox = (CheckBox) view.findViewById(R.id.checkbox);
        ImageView ok = (ImageView) view.findViewById(R.id.ok);
        dialog.setView(view);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideSettingDailog();
                alertDialog.dismiss();
            }
        });
        // Sizes the shown dialog to a square 80% of the screen width; for example, a
        // 1080-pixel-wide screen gives 864 by 864. The calls sit in a try, so a failure here keeps
        // the default size.
        try {
            int width = ScreenUtil.getScreenWidth(mContext);
            alertDialog.getButton(-2).setTextSize(1, 15);
            Window window = alertDialog.getWindow();
            int value = (int) (width * 0.8);
            window.setLayout(value, value);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns when the tip dialog was never built. Saves the don't-show-again choice only when the
     * box is checked; nothing here clears it, so once set, the tip stays hidden.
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
     * Toggle changes are acted on in onClick. This callback, registered for the SD cycle and PIR
     * toggles, takes no action, including when the reply handler calls setChecked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
