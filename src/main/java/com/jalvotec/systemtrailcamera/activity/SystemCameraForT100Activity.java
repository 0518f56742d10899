/*
 * Shows and edits the settings of one trail camera. onCreate reads the device id, binds every row
 * and toggle, and asks the server for the device config; getbackresult parses the reply into
 * deviceConfig and renders it. A row click opens a picker activity with a bundle of option ids,
 * the current index, the device id, settype and setTable, and a RESULT_OK return re-fetches the
 * config. A toggle click posts setDeviceConfig directly and records setItem, so a failed reply can
 * put the toggle back from deviceConfig. No click is handled until the network is up and
 * deviceConfig has loaded.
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
import android.widget.Button;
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
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Acts as the HttpCallBack of its own deviceHttpService, so every reply from that service arrives
 * in getbackresult and is told apart only by its url string. It is also the click listener for
 * every row, toggle and button that initView binds.
 */
public class SystemCameraForT100Activity extends BaseActivity implements View.OnClickListener, HttpCallBack, CompoundButton.OnCheckedChangeListener {
    private final String TAG = "SystemCameraForT100Activity";
    private LinearLayout mCameraVideo;
    private LinearLayout mImageSize;
    private LinearLayout mVideoSize;
    private LinearLayout mPIRSensitivity;
    private LinearLayout mModify_SIMNumber;
    private LinearLayout mNightMode;
    private LinearLayout mVideoLenght;
    private LinearLayout mMultiShot;
    private LinearLayout mWorkingTime1;
    private LinearLayout mWorkingTime2;
    private LinearLayout mBatteryType;
    private LinearLayout mRemoteControl;
    private LinearLayout mDataStyle;
    private RelativeLayout mGps;
    private ToggleButton mGpsOn;
    private TextView mDataBatteryTypeValue;
    private ToggleButton mGpsBurglarAlarm;
    private LinearLayout mDelay;
    private LinearLayout mTimeLapse;
    private LinearLayout mDailyReport;
    private LinearLayout mMaxNum;
    private RelativeLayout mSDCycle;
    private RelativeLayout mPirSwitch;
    private LinearLayout mUploadImgSize;
    private LinearLayout mLED;
    private LinearLayout mFlashPower;
    private TextView mFlashPowerValue;

    private TextView mMaxNumValue;
    private ToggleButton mSDCycleOn;
    private ToggleButton mPirSwitchOn;
    private TextView mUploadImgSizeValue;
    private TextView mLEDValue;

    private LinearLayout syncTime;
    private TextView mSyncTimeValue;
    private TextView mCameraVideoValue;
    private TextView mImageSizeValue;
    private TextView mVideoSizeValue;
    private TextView mPIRSensitivityValue;
    private TextView mNightModeValue;
    private TextView mModify_SIMNumberValue;
    private TextView mWorkingTimer1Start;
    private TextView mWorkingTimer2Start;
    private TextView timeZoneValue;

    private TextView mDelayValue;
    private TextView mTimeLapseValue;
    private TextView mDailyReportValue;
    private TextView mVideoLenghtValue;
    private TextView mMultiShotValue;
    private TextView mRemoteControlValue;
    private TextView mDataStyleValue;


    /**
     * Display labels are indexed by the server video value minus one, so video 1 shows cphoto, 2
     * cvideo and 3 cpv. The picker for this row receives the raw value, which is one more than the
     * array index.
     */
    private final int[] mCameraVideoString = new int[]{R.string.cameras_cameraset_cphoto, R.string.cameras_cameraset_cvideo, R.string.cameras_cameraset_cpv};
    /**
     * Rendered at getImage() minus one, so image 1 shows c24 and image 5 shows c3. The image size
     * picker offers only the last two entries.
     */
    private final int[] mImageSizeString = new int[]{R.string.cameras_cameraset_c24, R.string.cameras_cameraset_c12, R.string.cameras_cameraset_c8, R.string.cameras_cameraset_c5, R.string.cameras_cameraset_c3};
    private final int[] mVideoSizeString = new int[]{R.string.cameras_cameraset_c1080, R.string.cameras_cameraset_c720, R.string.cameras_cameraset_cwvga};
    /**
     * Ordered in reverse of the device value. The render uses 3 minus pirsensitivity, so 3 shows
     * chigh and 0 shows coff. The picker gets 4 minus the value, one more than that array index.
     */
    private final int[] mPIRSensitivityString = new int[]{R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_cmiddle, R.string.cameras_cameraset_clow, R.string.cameras_cameraset_coff};
    /**
     * Indexed directly by getNightmode(), both when rendered and when passed to the night mode
     * picker, so that picker gets the same zero-based index.
     */
    private final int[] mNightModeString = new int[]{R.string.cameras_cameraset_cmax, R.string.cameras_cameraset_cbalance, R.string.cameras_cameraset_cmin};
    /**
     * Read only by the set_get_picture branch of onClick, whose picker index is getSmsctrl()
     * unchanged.
     */
    private final int[] mGetPictureSwitchString = new int[]{R.string.cameras_cameraset_coff, R.string.set_on};
    /**
     * Indexed directly by getPicSort(): 0 shows the thumbnail label and 1 the original label. The
     * same number is sent to the picker as its index.
     */
    private final int[] mUploadImgSizeSetting = new int[]{R.string.cameras_cameraset_thumbnail, R.string.cameras_cameraset_original};
    /**
     * Uses getLedNumber() as its index, the same field that selects mFlashPowerString, so the LED
     * row and the flash power row are both rendered from one device field.
     */
    private final int[] mLedSetting = new int[]{R.string.led_item1, R.string.led_item2};


    /**
     * Picked by getLedNumber(), as mLedSetting is. The flash power picker receives that value
     * unchanged as its index.
     */
    private final int[]	mFlashPowerString				= new int[] {R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_clow };
    /**
     * Rendered at index 0 when getDateStyle() is 0 and at getDateStyle() minus 1 otherwise. Styles
     * 0 and 1 both show month/day/year and style 2 shows day/month/year. The date style picker
     * gets the raw style.
     */
    private final int[]	mDataStyleString				= new int[] {R.string.month_day_year/*mm/dd/yyyy*/,R.string.day_month_year/*dd/mm/yyyy*/};
    /**
     * Ten labels in the order of the one-based position that the remote control branch of onClick
     * computes: 1 is delayoff, 2 delayreal, then delay05 through delay24. The list handed to that
     * picker is this list without delayoff.
     */
    private final int[]	mRemoteControlString			= new int[] {
            R.string.cameras_cameraset_delayoff, R.string.cameras_cameraset_delayreal,
            R.string.cameras_cameraset_delay05, R.string.cameras_cameraset_delay1,
            R.string.cameras_cameraset_delay2, R.string.cameras_cameraset_delay3,
            R.string.cameras_cameraset_delay4, R.string.cameras_cameraset_delay6,
            R.string.cameras_cameraset_delay12, R.string.cameras_cameraset_delay24 };

    /**
     * Rendered at getBatteryType() directly, so 0 shows the alkaline label. The battery type
     * picker gets getBatteryType() plus one.
     */
    private final int[]	mDataBatteryTypeString		 = new int[] {R.string.t100_alkaline, R.string.t100_ni, R.string.t100_lithium };

    // 设备id
    private int devId;
    private int fid;
    private DeviceHttpService deviceHttpService;
    private CommonLoaddingDialog commonLoaddingDialog;
    /**
     * Request code for every picker and for the time zone screen; onActivityResult reacts only to
     * this code combined with RESULT_OK.
     */
    private final int Camera_Reslult = 1;
    private DeviceConfig deviceConfig = null;
    private final int GET_PICTURE = 1;
    /**
     * Values stored in setItem to name the toggle whose request is in flight. reSetItemValue tests
     * them in the order SD_CYCLE, CAMERA_SWITCH, GPS_BURGLAR_ALARM, GPS.
     */
    private final int SD_CYCLE = 2;
    private final int CAMERA_SWITCH = 3;
    private final int CAMERA_SIM_NUMBER = 4;
    private final int GPS = 4;
    private final int GPS_BURGLAR_ALARM = 5;
    /**
     * Names the last toggle request sent. Nothing here clears it, so a failed setDeviceConfig
     * reply makes reSetItemValue restore whichever toggle was sent most recently.
     */
    private int setItem;

    /**
     * Checkbox of the dialog built by initSettingDailog. It stays null until that method has built
     * the dialog, which is what hideSettingDailog checks for.
     */
    private CheckBox mCheckBox;
    /**
     * Built once by initDailog from the setting dialog layout, with a close button that dismisses
     * it. The null check there stops a second call from rebuilding it.
     */
    private AlertDialog settingDialog;
    private ToastUtil toastUtil;
    private AlertDialog dialog;
    /**
     * Localized text shown when the max number is zero or less. It is loaded in onCreate before
     * any reply can be rendered.
     */
    private String no_limit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_system_camera_for_t100);
        Log.e(TAG, "onCreate");
        this.no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        // toastUtil is created before any request is made, because every reply handler and every
        // offline branch shows its toast through it.
        toastUtil = new ToastUtil(mContext);
        // 网络请求
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // 获取intent过来的参数
        devId = getIntent().getExtras().getInt("id");
        fid = getIntent().getExtras().getInt("fid");
        // 初始化view
        initTop();
        initView();
        initDailog();
        // Runs last because its reply writes into the views that initView binds. When offline it
        // only shows a toast, deviceConfig stays null, and onClick then refuses every click.
        getDeviceConfigAndMobile();
    }

    private void initView() {
        // 相机工作模式设置
        mCameraVideo = (LinearLayout) findViewById(R.id.set_camera);
        // 图片大小设置
        mImageSize = (LinearLayout) findViewById(R.id.set_image_size);
        // 视频大小设置
        mVideoSize = (LinearLayout) findViewById(R.id.set_video_size);
        // Hidden on this screen; mVideoSizeValue is still written from getVideosize() on each
        // render.
        mVideoSize.setVisibility(View.GONE);
        // 人体感应长度设置
        mPIRSensitivity = (LinearLayout) findViewById(R.id.set_pir_sensitivity);
        // 相机绑定手机以及设置
        mModify_SIMNumber = (LinearLayout) findViewById(R.id.set_modify_sim_number);
        // 夜间模式设置
        mNightMode = (LinearLayout) findViewById(R.id.set_night_mode);
        // Hidden like the video size row; mNightModeValue is still filled from getNightmode() on
        // each render.
        mNightMode.setVisibility(View.GONE);

        //flash
        mFlashPower = (LinearLayout) findViewById(R.id.set_flash_power);
        mFlashPowerValue = (TextView) findViewById(R.id.flash_power);

        mWorkingTime2  = (LinearLayout) findViewById(R.id.set_working_timer2);
        mBatteryType   = (LinearLayout) findViewById(R.id.dataBatteryType);
        mDataBatteryTypeValue=(TextView) findViewById(R.id.dataBatteryTypeText);

        mRemoteControl = (LinearLayout) findViewById(R.id.set_remote_control);
        mRemoteControlValue = (TextView) findViewById(R.id.set_remote_control_value);
        mDataStyle     = (LinearLayout) findViewById(R.id.dataStyle);
        mDataStyleValue=(TextView) findViewById(R.id.dataStyleText);
        mGpsOn = (ToggleButton)  findViewById(R.id.sd_gps_on);
        mGpsBurglarAlarm =(ToggleButton)  findViewById(R.id.sd_gps_burglar_alarm_on);

        // 视频长度
        mVideoLenght	= (LinearLayout) findViewById(R.id.set_video_length);
        // 拍照设置
        mMultiShot	= (LinearLayout) findViewById(R.id.set_multi_shot);
        // 拍照时间
        mWorkingTime1 = (LinearLayout) findViewById(R.id.set_working_timer1);
        // 视频延迟
        mDelay = (LinearLayout) findViewById(R.id.set_video_delay);

        mTimeLapse = (LinearLayout) findViewById(R.id.set_time_lapse_delay);
        mDailyReport = (LinearLayout) findViewById(R.id.set_daily_repport_delay);
        mMaxNum = (LinearLayout) findViewById(R.id.set_max_num);
        // 硬盘覆盖
        mSDCycle = (RelativeLayout) findViewById(R.id.set_sd_cycle_on);
        mPirSwitch = (RelativeLayout) findViewById(R.id.set_pir_switch);

        // mUploadImgSize //上传图片质量设置
        mUploadImgSize = (LinearLayout) findViewById(R.id.set_upload_img);
        mLED = (LinearLayout) findViewById(R.id.set_led);

        // 内容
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
        mDelayValue		   = (TextView)findViewById(R.id.video_delay);
        mTimeLapseValue   =(TextView) findViewById(R.id.time_lapse);
        mMaxNumValue 	       = (TextView)findViewById(R.id.max_num);
        mVideoLenghtValue = (TextView)findViewById(R.id.video_length_value);
        mMultiShotValue  = (TextView)findViewById(R.id.multi_shot_value);

        mDailyReportValue			  = (TextView)findViewById(R.id.daily_repport);
        syncTime                   = (LinearLayout) findViewById(R.id.syncTime);
        mSyncTimeValue                   = (TextView) findViewById(R.id.syncTimeText);


        mSDCycleOn = (ToggleButton) findViewById(R.id.sd_cycle_on);
        mPirSwitchOn = (ToggleButton) findViewById(R.id.pir_switch_on);
        // 点击事件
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
        // Click listeners go on the toggles themselves, not on their rows. By the time onClick
        // runs, a click has already flipped isChecked. Calls to setChecked during rendering fire
        // no click, so only user taps send requests.
        mSDCycleOn.setOnClickListener(this);
        mPirSwitchOn.setOnClickListener(this);
        mFlashPower.setOnClickListener(this);

        mWorkingTime2.setOnClickListener(this);
        mDataStyle.setOnClickListener(this);
        mRemoteControl.setOnClickListener(this);
        mBatteryType.setOnClickListener(this);

        mSDCycleOn.setOnCheckedChangeListener(this);
        mPirSwitchOn.setOnCheckedChangeListener(this);
        mLED.setOnClickListener(this);
        mUploadImgSize.setOnClickListener(this);

        findViewById(R.id.btnCameraSettingReset).setOnClickListener(this);
        findViewById(R.id.btnSdFormat).setOnClickListener(this);
        findViewById(R.id.btnFactoryReset).setOnClickListener(this);

        timeZoneValue = (TextView) findViewById(R.id.timeZoneText);
        findViewById(R.id.timeZone).setOnClickListener(this);

        syncTime.setOnClickListener(this);
        mGpsOn	.setOnClickListener(this);
        mGpsBurglarAlarm.setOnClickListener(this);

        // 网络连接
        if (!WifiUtils.isNetworkAvailable(this)) {
            // Being offline at bind time disables the SD cycle, PIR and GPS toggles. The burglar
            // alarm toggle stays enabled and relies on the network check in its click branch
            // instead.
            mSDCycleOn.setEnabled(false);
            mPirSwitchOn.setEnabled(false);
            mGpsOn.setEnabled(false);
        }

        // Only visibility changes for model 14; the hidden rows keep the click listeners set
        // above.
        if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 14){
            // model 14: no GPS and SD cycle options
            findViewById(R.id.set_gps_on).setVisibility(View.GONE);
            findViewById(R.id.rlGpsAlert).setVisibility(View.GONE);
            findViewById(R.id.set_sd_cycle_on).setVisibility(View.GONE);
        }
    }

    /**
     * Sets only the title bar text; onCreate calls it before initView.
     */
    private void initTop() {
        // 标题
        getTitleBar2().setTitleText(R.string.cameras_cameraset_title);
    }

    @Override
    public void onClick(View v) {

        // Every click first needs a network connection and a loaded deviceConfig. If either is
        // missing it shows a toast and returns, which lets the branches below call deviceConfig
        // getters directly.
        if (!WifiUtils.isNetworkAvailable(this)) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            return;
        } else if (deviceConfig == null) {
            toastUtil.showToast(mContext, R.string.deviceConfigNull);
            return;
        }
        switch (v.getId()) {
            // Both reset buttons share one flow. A confirm dialog runs the Kotlin Function0 only
            // on confirmation; that shows the loading dialog and calls resetDevice, whose own
            // callback hides it. The null returned stands as the Unit result.
            case R.id.btnCameraSettingReset:
            case R.id.btnFactoryReset:

                CameraSettingTipDialog.Companion.show(this, getString(R.string.factory_reset_title), getString(R.string.factory_reset_content), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // 恢复出厂重启
                        commonLoaddingDialog.showDailog();
                        resetDevice();
                        return null;
                    }
                });


                break;

            case R.id.btnSdFormat:

                // Follows the same confirm flow as reset but calls sdFormat. The loading dialog is
                // hidden by sdFormat's own callback, not by getbackresult.
                CameraSettingTipDialog.Companion.show(this, getString(R.string.sdformat_title), getString(R.string.sdformat_content), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // sdformat
                        commonLoaddingDialog.showDailog();
                        sdFormat();
                        return null;
                    }
                });

                break;

            case R.id.set_camera:
                // Passes getVideo() as the index, one more than the mCameraVideoString position
                // the render uses, and adds the current video size as an extra. The result comes
                // back through onActivityResult.
                Intent siintent = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle sibundle = new Bundle();
                sibundle.putIntArray("setting", mCameraVideoString);
                if (deviceConfig == null) {
                    sibundle.putInt("index", 1);
                } else {
                    sibundle.putInt("index", deviceConfig.getVideo());
                }
                sibundle.putInt("videoSize", deviceConfig.getVideosize());
                sibundle.putInt("id", devId);
                sibundle.putString("settype", "video");
                sibundle.putString("setTable", "config");
                siintent.putExtras(sibundle);
                startActivityForResult(siintent, Camera_Reslult);
                break;
            case R.id.set_image_size:
                Intent iintent = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle ibundle = new Bundle();
                // Offers only the last two sizes of mImageSizeString. getImage() minus 3 maps
                // image 4 to 1 and image 5 to 2, one more than each label's position in this short
                // list. That is the same offset the other SystemCameraImageSettingActivity rows
                // use.
                ibundle.putIntArray("setting", new int[]{R.string.cameras_cameraset_c5, R.string.cameras_cameraset_c3});
                if (deviceConfig == null) {
                    ibundle.putInt("index", 1);
                } else {
                    ibundle.putInt("index", deviceConfig.getImage() - 3);
                }
                ibundle.putInt("id", devId);
                ibundle.putString("settype", "image");
                ibundle.putString("setTable", "config");
                iintent.putExtras(ibundle);
                startActivityForResult(iintent, Camera_Reslult);
                break;
            case R.id.set_video_size:
                Intent visintent = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle visbundle = new Bundle();
                visbundle.putIntArray("setting", mVideoSizeString);
                if (deviceConfig == null) {
                    visbundle.putInt("index", 1);
                } else {
                    visbundle.putInt("index", deviceConfig.getVideosize());
                }
                visbundle.putInt("id", devId);
                visbundle.putString("settype", "videosize");
                visbundle.putString("setTable", "config");
                visintent.putExtras(visbundle);
                startActivityForResult(visintent, Camera_Reslult);
                break;
            case R.id.set_pir_sensitivity:
                Intent psintent = new Intent(this, SystemCameraImageSettingActivity.class);
                Bundle psbundle = new Bundle();
                // The index is 4 minus pirsensitivity: value 3 gives 1 and value 0 gives 4, each
                // one more than the 3 minus value position the render uses. This row's setTable is
                // model, not config.
                psbundle.putIntArray("setting", mPIRSensitivityString);
                if (deviceConfig == null) {
                    psbundle.putInt("index", 1);
                } else {
                    psbundle.putInt("index", 4 - deviceConfig.getPirsensitivity());
                }
                psbundle.putInt("id", devId);
                psbundle.putString("settype", "pirsentivity");
                psbundle.putString("setTable", "model");
                psintent.putExtras(psbundle);
                startActivityForResult(psintent, Camera_Reslult);
                break;
            case R.id.set_night_mode:
                // Rows opened in SystemCameraNightModeSettingActivity (night mode, upload size,
                // LED and flash power) receive the same zero-based index the render uses on their
                // arrays, with no offset.
                Intent nmintent = new Intent(SystemCameraForT100Activity.this, SystemCameraNightModeSettingActivity.class);
                Bundle nmbundle = new Bundle();
                nmbundle.putIntArray("setting", mNightModeString);
                if (deviceConfig == null) {
                    nmbundle.putInt("index", 1);
                } else {
                    nmbundle.putInt("index", deviceConfig.getNightmode());
                }
                nmbundle.putInt("id", devId);
                nmbundle.putString("settype", "neightMode");
                nmbundle.putString("setTable", "model");
                nmintent.putExtras(nmbundle);
                startActivityForResult(nmintent, Camera_Reslult);
                break;
            case R.id.set_upload_img:
                Intent upintent = new Intent(SystemCameraForT100Activity.this, SystemCameraNightModeSettingActivity.class);
                Bundle upbundle = new Bundle();
                upbundle.putIntArray("setting", mUploadImgSizeSetting);
                if (deviceConfig == null) {
                    upbundle.putInt("index", 0);
                } else {
                    upbundle.putInt("index", deviceConfig.getPicSort());
                }
                upbundle.putInt("id", devId);
                upbundle.putString("settype", "picSort");
                upbundle.putString("setTable", "sort");
                upintent.putExtras(upbundle);
                startActivityForResult(upintent, Camera_Reslult);
                break;
            case R.id.set_get_picture:
                Intent getintent = new Intent(SystemCameraForT100Activity.this, SystemCameraNightModeSettingActivity.class);
                Bundle getbundle = new Bundle();
                getbundle.putIntArray("setting", mGetPictureSwitchString);
                if (deviceConfig == null) {
                    getbundle.putInt("index", 0);
                } else {
                    getbundle.putInt("index", deviceConfig.getSmsctrl());
                }
                getbundle.putInt("id", devId);
                getbundle.putString("settype", "smsctrl");
                getintent.putExtras(getbundle);
                startActivityForResult(getintent, Camera_Reslult);
                break;
            // When onClick runs the toggle has already flipped, so isChecked is the requested
            // state: checked sends sdcycleFlag 1 and unchecked sends 0. setItem is set before the
            // request so a failed reply can restore the toggle.
            case R.id.sd_cycle_on:
                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    break;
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
            case R.id.pir_switch_on:
                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    break;
                }
                // The PIR switch is inverted: a checked toggle sends pirswitch 0 and an unchecked
                // one sends 1. This matches the render, which checks the toggle when pirswitch is
                // 0.
                setItem = CAMERA_SWITCH;
                if (mPirSwitchOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "pirswitch", "0", "model");
                } else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "pirswitch", "1", "model");
                }
                break;
            case R.id.set_flash_power:

                // Flash power shares the ledNumber settype with the LED row. Changing either one
                // alters what both rows show after the re-fetch.
                Intent ledintentOnOff= new Intent(SystemCameraForT100Activity.this, SystemCameraNightModeSettingActivity.class);
                Bundle ledbundleOnOff = new Bundle();
                ledbundleOnOff.putIntArray("setting", mFlashPowerString);
                if (deviceConfig == null) {
                    ledbundleOnOff.putInt("index", 0);
                } else {
                    ledbundleOnOff.putInt("index", deviceConfig.getLedNumber());
                }
                ledbundleOnOff.putInt("id", devId);
                ledbundleOnOff.putString("settype", "ledNumber");
                ledbundleOnOff.putString("setTable", "model");
                ledintentOnOff.putExtras(ledbundleOnOff);
                startActivityForResult(ledintentOnOff, Camera_Reslult);

                break;
            case R.id.set_working_timer2:
                Intent tintentWt2 = new Intent(SystemCameraForT100Activity.this, SystemCameraTimeWorkingSettingActivity.class);
                Bundle tbundleWt2 = new Bundle();
                // Timer 2 takes start and end from the displayed text, not from deviceConfig. With
                // timerflag2 at 1 and the text 08:00-18:00, the split gives 08:00 and 18:00. Text
                // without a dash, and any other flag value, send 00:00 for both.
                if (deviceConfig == null) {
                    tbundleWt2.putInt("index", 0);
                } else {
                    tbundleWt2.putInt("index", deviceConfig.getTimerflag2());
                }
                if (deviceConfig.getTimerflag2() == 0) {
                    tbundleWt2.putString("startTime", "00:00");
                    tbundleWt2.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag2() == 1) {
                    String time = mWorkingTimer2Start.getText().toString().trim();
                    if (time.contains("-")) {
                        String[] strs = time.split("-");
                        tbundleWt2.putString("startTime", strs[0]);
                        tbundleWt2.putString("endTime", strs[1]);
                    } else {
                        tbundleWt2.putString("startTime", "00:00");
                        tbundleWt2.putString("endTime", "00:00");
                    }
                } else {
                    tbundleWt2.putString("startTime", "00:00");
                    tbundleWt2.putString("endTime", "00:00");
                }
                tbundleWt2.putInt("id", devId);
                tbundleWt2.putString("settype", "timerFlag2");
                tbundleWt2.putString("setTable", "model");
                tintentWt2.putExtras(tbundleWt2);
                startActivityForResult(tintentWt2, Camera_Reslult);

                break;
            case R.id.dataBatteryType:

                Intent dataBatteryTypeintent= new Intent(SystemCameraForT100Activity.this, SystemCameraImageSettingActivity.class);
                Bundle dataBatteryTypebundle = new Bundle();
                dataBatteryTypebundle.putIntArray("setting", mDataBatteryTypeString);
                if (deviceConfig == null) {
                    dataBatteryTypebundle.putInt("index", 0);
                } else {
                    // The battery type index is getBatteryType() plus one, so alkaline (0) goes
                    // out as 1, one more than its display position.
                    dataBatteryTypebundle.putInt("index", deviceConfig.getBatteryType()+1);
                }
                dataBatteryTypebundle.putInt("id", devId);
                dataBatteryTypebundle.putString("settype", "batteryType");
                dataBatteryTypebundle.putString("setTable", "other");
                dataBatteryTypeintent.putExtras(dataBatteryTypebundle);
                startActivityForResult(dataBatteryTypeintent, Camera_Reslult);

                break;
            case R.id.set_remote_control:

                Intent remoteControintent= new Intent(SystemCameraForT100Activity.this, SystemCameraImageSettingActivity.class);
                Bundle remoteControlbundle = new Bundle();
                remoteControlbundle.putIntArray("setting", new int[]{R.string.cameras_cameraset_delayreal, R.string.cameras_cameraset_delay05, R.string.cameras_cameraset_delay1,
                        R.string.cameras_cameraset_delay2, R.string.cameras_cameraset_delay3, R.string.cameras_cameraset_delay4,
                        R.string.cameras_cameraset_delay6, R.string.cameras_cameraset_delay12, R.string.cameras_cameraset_delay24});
                // Builds a one-based position in mRemoteControlString, then subtracts one for the
                // nine-entry list. Flag 0 with 0000, or any value of eight characters, gives 2
                // (delayreal). Flag 0 with 2400 gives 1. Flag 1 with a four-character value uses
                // its first two digits: 0 to 4 give 3 to 7, 6 gives 8, 12 gives 9 and anything
                // else gives 10. If no rule matches, 0 remains and is sent as -1. Example: 0600
                // with flag 1 becomes 8 and is sent as 7, the delay6 entry.
                int index =0;
                // A missing daily report value is treated as empty text, which leaves the index at 0.
                String reportValue = deviceConfig.getDailyreportvalue() == null ? "" : deviceConfig.getDailyreportvalue();
                if ((deviceConfig.getDailyreportflag() == 0
                        && reportValue.equals("0000"))
                        || reportValue.trim().length()==8) {

                    index = 2;

                }else if ((deviceConfig.getDailyreportflag() == 0
                        && reportValue.equals("2400"))) {
                    index = 1;
                }else if(deviceConfig.getDailyreportflag() == 1 && reportValue.length() == 4){
                    // parseInt needs the first two characters to be digits; any other text throws
                    // inside this click handler.
                    int value = Integer.parseInt(reportValue.substring(0,2));
                    if(value<5){
                        index = 3 + value;
                    }else if(value == 6){
                        index = 8;
                    }else if(value == 12){
                        index = 9;
                    }else{
                        index = 10;
                    }
                }
                remoteControlbundle.putInt("index", (index - 1));
                remoteControlbundle.putInt("id", devId);
                remoteControlbundle.putString("settype", "dailyreportFlag");
                remoteControlbundle.putString("setTable", "model");
                remoteControintent.putExtras(remoteControlbundle);
                // 远程控制
                startActivityForResult(remoteControintent, Camera_Reslult);

                break;
            case R.id.dataStyle:

                Intent styleintent= new Intent(SystemCameraForT100Activity.this, SystemCameraImageSettingActivity.class);
                Bundle stylebundle = new Bundle();
                stylebundle.putIntArray("setting", mDataStyleString);
                if (deviceConfig == null) {
                    stylebundle.putInt("index", 1);
                } else {
                    // Sends the raw date style; for style 2 that is one more than its
                    // day/month/year display position.
                    stylebundle.putInt("index", deviceConfig.getDateStyle());
                }
                stylebundle.putInt("id", devId);
                stylebundle.putString("settype", "dateStyle");
                stylebundle.putString("setTable", "other");
                styleintent.putExtras(stylebundle);
                startActivityForResult(styleintent, Camera_Reslult);

                break;
            case R.id.set_led:
                Intent ledintent= new Intent(SystemCameraForT100Activity.this, SystemCameraNightModeSettingActivity.class);
                Bundle ledbundle = new Bundle();
                ledbundle.putIntArray("setting", mLedSetting);
                if (deviceConfig == null) {
                    ledbundle.putInt("index", 0);
                } else {
                    ledbundle.putInt("index", deviceConfig.getLedNumber());
                }
                ledbundle.putInt("id", devId);
                ledbundle.putString("settype", "ledNumber");
                ledbundle.putString("setTable", "model");
                ledintent.putExtras(ledbundle);
                startActivityForResult(ledintent, Camera_Reslult);
                break;
            case R.id.set_video_length:
                Intent lintent = new Intent(SystemCameraForT100Activity.this, SystemCameraVideoLengthSettingActivity.class);
                Bundle lbundle = new Bundle();
                if (deviceConfig == null) {
                    lbundle.putInt("index", 5);
                } else {
                    lbundle.putInt("index", deviceConfig.getVideolength());
                }
                lbundle.putInt("id", devId);
                lbundle.putString("settype", "videolength");
                // Passes the stored length with the bounds 5 and 59. The render has already raised
                // any stored value below 5 to 5 in deviceConfig, so the index is never below the
                // minimum.
                lbundle.putInt("max", 59);
                lbundle.putInt("min", 5);
                lbundle.putString("title",mContext.getResources().getString(R.string.camera_setting_video_length));
                lbundle.putString("setTable", "config");
                lintent.putExtras(lbundle);
                startActivityForResult(lintent,Camera_Reslult);
                break;
            case R.id.set_multi_shot:
                Intent mintent = new Intent(SystemCameraForT100Activity.this, SystemCameraImageSettingActivity.class);
                Bundle mbundle = new Bundle();
                // The options are plain shot counts rather than string ids. The index is
                // getMultishot() itself, which the render has raised to at least 1.
                int[] setting;
                // models 14, 15 and 65 allow at most 3 shots
                if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() != 14 && CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() != 15 && CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() != 65 ){
                    setting = new int[]{1, 2, 3, 4, 5};
                }else{
                    setting = new int[]{1, 2, 3};
                }
                mbundle.putIntArray("setting", setting);
                if (deviceConfig == null) {
                    mbundle.putInt("index", 1);
                } else {
                    mbundle.putInt("index", deviceConfig.getMultishot());
                }
                mbundle.putInt("id", devId);
                mbundle.putString("settype", "multishot");
                mbundle.putString("setTable", "config");
                mintent.putExtras(mbundle);
                startActivityForResult(mintent, Camera_Reslult);
                break;

            case R.id.set_working_timer1:
                Intent tintentWt1 = new Intent(SystemCameraForT100Activity.this, SystemCameraTimeWorkingSettingActivity.class);
                Bundle tbundleWt1 = new Bundle();
                if (deviceConfig == null) {
                    tbundleWt1.putInt("index", 0);
                } else {
                    tbundleWt1.putInt("index", deviceConfig.getTimerflag());
                }
                // Uses the same start and end extraction as timer 2, reading mWorkingTimer1Start.
                // That text comes from the render, which writes HH:MM-HH:MM for flag 1 when the
                // stored value has at least nine characters.
                if (deviceConfig.getTimerflag() == 0) {
                    tbundleWt1.putString("startTime", "00:00");
                    tbundleWt1.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag() == 1) {
                    String time = mWorkingTimer1Start.getText().toString().trim();
                    if (time.contains("-")) {
                        String[] strs = time.split("-");
                        tbundleWt1.putString("startTime", strs[0]);
                        tbundleWt1.putString("endTime", strs[1]);
                    } else {
                        tbundleWt1.putString("startTime", "00:00");
                        tbundleWt1.putString("endTime", "00:00");
                    }
                } else {
                    tbundleWt1.putString("startTime", "00:00");
                    tbundleWt1.putString("endTime", "00:00");
                }
                tbundleWt1.putInt("id", devId);
                tbundleWt1.putString("settype", "timerFlag");
                tbundleWt1.putString("setTable", "model");
                tintentWt1.putExtras(tbundleWt1);
                startActivityForResult(tintentWt1, Camera_Reslult);

                break;

            case R.id.set_video_delay:
                Intent tintent = new Intent(SystemCameraForT100Activity.this, SystemCameraTimeDelayActivity.class);
                Bundle tbundle = new Bundle();
                if (deviceConfig == null) {
                    tbundle.putInt("index", 0);
                } else {
                    tbundle.putInt("index", deviceConfig.getDelayflag());
                }
                // Flag 1 passes the rendered HH:MM:SS text, for example 00:05:00 from a stored
                // 000500. Flag 0 or any other value sends 00:00:00. resouceId carries this row's
                // view id.
                if (deviceConfig.getDelayflag() == 0) {
                    tbundle.putString("value", "00:00:00");
                } else if (deviceConfig.getDelayflag() == 1) {
                    tbundle.putString("value", mDelayValue.getText().toString());
                } else {
                    tbundle.putString("value", "00:00:00");
                }
                tbundle.putInt("id", devId);
                tbundle.putString("settype", "delayFlag");
                tbundle.putString("title",mContext.getResources().getString(R.string.cameras_cameraset_delay));
                tbundle.putInt("resouceId", R.id.set_video_delay);
                tbundle.putString("setTable", "model");
                tintent.putExtras(tbundle);
                startActivityForResult(tintent, Camera_Reslult);
                break;
            case R.id.set_time_lapse_delay:
                Intent ttintent = new Intent(SystemCameraForT100Activity.this, SystemCameraTimeDelayActivity.class);
                Bundle ttbundle = new Bundle();
                if (deviceConfig == null) {
                    ttbundle.putInt("index", 0);
                } else {
                    ttbundle.putInt("index", deviceConfig.getTimelapseflag());
                }
                // Follows the same pattern as the delay row: flag 1 sends the rendered time lapse
                // text, and every other flag sends 00:00:00.
                if (deviceConfig.getTimelapseflag() == 0) {
                    ttbundle.putString("value", "00:00:00");
                } else if (deviceConfig.getTimelapseflag() == 1) {
                    ttbundle.putString("value", mTimeLapseValue.getText().toString());
                } else {
                    ttbundle.putString("value", "00:00:00");
                }
                ttbundle.putInt("id", devId);
                ttbundle.putString("settype", "timelapseFlag");
                ttbundle.putString("title",mContext.getResources().getString(R.string.cameras_cameraset_timelapse));
                ttbundle.putInt("resouceId", R.id.set_time_lapse_delay);
                ttbundle.putString("setTable", "model");
                ttintent.putExtras(ttbundle);
                startActivityForResult(ttintent, Camera_Reslult);
                break;
            case R.id.set_daily_repport_delay:
                Intent dintent = new Intent(SystemCameraForT100Activity.this, SystemCameraTimeDelayActivity.class);
                Bundle dundle = new Bundle();
                // index
                if (deviceConfig == null) {
                    dundle.putInt("index", 0);
                } else {
                    dundle.putInt("index", deviceConfig.getDailyreportflag());
                }
                // value
                if (deviceConfig.getDailyreportflag() == 0) {
                    dundle.putString("value", "00:00");
                } else if (deviceConfig.getDailyreportflag() == 1) {
                    dundle.putString("value", mDailyReportValue.getText().toString());
                } else {
                    dundle.putString("value", "00:00");
                }
                dundle.putInt("id", devId);
                // Flag 1 sends the rendered HH:MM text, for example 08:30 from 0830, and other
                // flags send 00:00. This row and the remote control row both send settype
                // dailyreportFlag, so they edit the same device fields.
                dundle.putString("settype", "dailyreportFlag");
                dundle.putString("title",mContext.getResources().getString(R.string.camera_setting_daily_repport));
                dundle.putInt("resouceId", R.id.set_daily_repport_delay);
                dundle.putString("setTable", "model");
                dintent.putExtras(dundle);
                startActivityForResult(dintent, Camera_Reslult);
                break;
            case R.id.set_max_num:
                Intent mxintent = new Intent(SystemCameraForT100Activity.this, SystemCameraTimeDelayActivity.class);
                Bundle mxbundle = new Bundle();
                // The max number is sent both as the index and as a string value. For example, 0
                // becomes index 0 and value 0, even though the row shows the no_limit text for it.
                if (deviceConfig == null) {
                    mxbundle.putInt("index", 0);
                } else {
                    mxbundle.putInt("index", deviceConfig.getMaxnum());
                }
                mxbundle.putInt("id", devId);
                mxbundle.putString("settype", "maxnum");
                mxbundle.putString("value", deviceConfig.getMaxnum()+"");
                mxbundle.putString("title",mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                mxbundle.putInt("resouceId", R.id.set_max_num);
                mxbundle.putString("setTable", "other");
                mxintent.putExtras(mxbundle);
                startActivityForResult(mxintent,Camera_Reslult);
                break;
            case R.id.syncTime:
                // Sends the phone's current time, formatted by DateUtil.dateToStrLong, for the
                // device id held by the global current-camera holder rather than devId. The
                // newSetTime reply hides the loading dialog and re-fetches.
                String newTime = DateUtil.dateToStrLong(new Date());
                // 同步时间
                commonLoaddingDialog.showDailog();
                deviceHttpService.setDeviceTime(newTime, CameraManageCurrentCameraMsg.getInstance().getDevId());
                break;
            case R.id.timeZone:
                Intent timeZoneIntent = new Intent(SystemCameraForT100Activity.this, CameraTimeZoneActivity.class);

                // The time zone screen gets the stored zone and a flag for whether timezoneType is
                // 1. Its RESULT_OK return also uses Camera_Reslult, so onActivityResult re-fetches
                // as it does for the other pickers.
                timeZoneIntent.putExtra("zone", deviceConfig.getTimezone());
                timeZoneIntent.putExtra("isCheck", deviceConfig.getTimezoneType() == 1);

                startActivityForResult(timeZoneIntent,Camera_Reslult);
                break;
            case R.id.sd_gps_on:
                if (!WifiUtils.isNetworkAvailable(this)) {

                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                    break;
                }

                // GPS has the same value as CAMERA_SIM_NUMBER (4).
                setItem = GPS;
                // Checked sends gpsFlag 1 and unchecked sends 0, with setTable other. A failed
                // reply restores the toggle from getGpsFlag().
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
                    break;
                }
                // Turning the alarm on needs confirmation first: OK sets setItem and sends
                // antiTheft 1, while Cancel unchecks the toggle without sending anything. Turning
                // it off sends antiTheft 2 at once. Until OK is pressed, setItem still names the
                // previous toggle.
                if(mGpsBurglarAlarm.isChecked()){
                    CommonDialog cdialog = new CommonDialog(mContext);
                    cdialog.creteDialog(R.string.cameras_cameraset_electricitywarn);
                    cdialog.setPositiveOnClickListener(R.string.public_ok, new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setItem = GPS_BURGLAR_ALARM;
                            commonLoaddingDialog.showDailog();
                            deviceHttpService.setDeviceConfig(devId, "antiTheft", "1", "other");
                        }
                    });
                    cdialog.setNegativeOnClickListener(R.string.public_cancel, new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mGpsBurglarAlarm.setChecked(false);
                        }
                    });
                    cdialog.showTipDialog();
                }else {
                    setItem = GPS_BURGLAR_ALARM;
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "antiTheft", "2", "other");
                }

                break;
        }
    }

    /**
     * Uses a new DeviceHttpService with its own callback, so the reply skips getbackresult's url
     * dispatch; the local variable shadows the field. The loading dialog is hidden first in every
     * case. Status 0 with statu 0 shows the remindbottom toast, and an error statu shows the
     * ErrorMsg text when it is non-empty. A parse failure is only printed, and a non-zero status
     * shows a timeout toast.
     */
    private void sdFormat() {
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            public void getbackresult(int status, String response, String url) {
                commonLoaddingDialog.hideDailog();
                if (status == 0) {
                    try {
                        JSONObject json = new JSONObject(response);
                        if ("0".equals(json.getString("statu"))) {
                            toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                        } else {
                            String errCode = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                            if (errCode != null && !"".equals(errCode)) {
                                toastUtil.showToast(mContext, errCode);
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
        DeviceHttpService deviceHttpService =new DeviceHttpService(httpCallBack, mContext);
        deviceHttpService.formatSdCard(devId);
    }

    /**
     * Follows the same callback pattern as sdFormat but calls resetDevice on the service. Its
     * reply handling matches sdFormat's and does not re-fetch the config.
     */
    private void resetDevice() {
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            public void getbackresult(int status, String response, String url) {
                commonLoaddingDialog.hideDailog();
                if (status == 0) {
                    try {
                        JSONObject json = new JSONObject(response);
                        if ("0".equals(json.getString("statu"))) {
                            toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                        } else {
                            String errCode = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                            if (errCode != null && !"".equals(errCode)) {
                                toastUtil.showToast(mContext, errCode);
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
        DeviceHttpService deviceHttpService =new DeviceHttpService(httpCallBack, mContext);
        deviceHttpService.resetDevice(devId);
    }

    /**
     * Shows the loading dialog only when a request is actually sent, so each show pairs with the
     * hide at the top of the getDeviceConfigAndMobile branch. When offline it only shows a toast.
     */
    private void getDeviceConfigAndMobile() {
        if (WifiUtils.isNetworkAvailable(this)) {
            commonLoaddingDialog.showDailog();
            deviceHttpService.getDeviceConfigAndMobile(devId);
        } else {
            if (toastUtil != null) {
                toastUtil.showToast(this, R.string.public_nosignl);
            }
        }
    }

    /**
     * Dispatches on the url path with separate if tests. The config fetch renders deviceConfig;
     * the set-time, set-config, anti-theft and reset replies show a toast and re-fetch on success.
     * An id of 0 is treated as a reply to parse, while any other id leads to a timeout toast or no
     * message, depending on the branch.
     */
    @Override
    public void getbackresult(int id, String response, String url) {
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(url)) {
            commonLoaddingDialog.hideDailog();
            if (id == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<DeviceConfig>() {
                }.getType();
                try {
                    JSONObject json = new JSONObject(response);
                    if ("0".equals(json.getString("statu"))) {
                        String content = json.getString("content");
                        if (content != null && !"".equals(content)) {
                            Log.e(TAG, content);
                            // deviceConfig is replaced before any view is touched, so clicks use
                            // the new data even if rendering stops partway.
                            deviceConfig = gson.fromJson(content, type);
                            if (deviceConfig != null) {
                                // Each array lookup uses the device value unchecked. An
                                // out-of-range value throws, the catch at the bottom prints the
                                // exception, and every view after that point keeps its old text.
                                mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);
                                mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);
                                mVideoSizeValue.setText(mVideoSizeString[deviceConfig.getVideosize() - 1]);
                                int pirsensitivity = deviceConfig.getPirsensitivity();
                                mPIRSensitivityValue.setText(mPIRSensitivityString[3 - pirsensitivity]);
                                // LED and flash power both read getLedNumber(), so a single device
                                // value picks a label from each array.
                                mLEDValue.setText(mLedSetting[deviceConfig.getLedNumber()]);
                                mUploadImgSizeValue.setText(mUploadImgSizeSetting[deviceConfig.getPicSort()]);
                                mDataStyleValue.setText(mDataStyleString[deviceConfig.getDateStyle() == 0 ? 0 : deviceConfig.getDateStyle()- 1]);
                                mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
                                //batteryType
                                mDataBatteryTypeValue.setText(mDataBatteryTypeString[deviceConfig.getBatteryType()]);

                                // GPS is set first, so the burglar alarm renders checked only when
                                // GPS is on and antiTheft is 1.
                                if (mGpsOn.isChecked()) {
                                    mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
                                }else{
                                    mGpsBurglarAlarm.setChecked(false);
                                }
                                // Shows the stored zone string as it is; the time zone row hands
                                // that same string to its screen.
                                timeZoneValue.setText(deviceConfig.getTimezone());

                                // The remote control label is built by StringUtils from the daily
                                // report flag and value, the same fields that the remote control
                                // branch of onClick maps to a picker position.
                                mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));

                                // Sync time formatting follows dateStyle: 0 uses
                                // dateToStryyyymmdd, 1 dateToStrmmddyyyy and 2 dateToStrddmmyyyy.
                                // Any other style leaves the old text in place.
                                String facourdate = deviceConfig.getSynchTime();
                                switch (deviceConfig.getDateStyle()) {
                                    case 0:
                                        mSyncTimeValue.setText(DateUtil.dateToStryyyymmdd(facourdate));
                                        break;
                                    case 1:
                                        mSyncTimeValue.setText(DateUtil.dateToStrmmddyyyy(facourdate));
                                        break;
                                    case 2:
                                        mSyncTimeValue.setText(DateUtil.dateToStrddmmyyyy(facourdate));
                                        break;
                                }

                                // A null mobile keeps the previous text, and whatever text remains
                                // is copied to the global current-camera holder as the phone
                                // number.
                                if (deviceConfig.getMobile() != null) {
                                    mModify_SIMNumberValue.setText(deviceConfig.getMobile());
                                }
                                mNightModeValue.setText(mNightModeString[deviceConfig.getNightmode()]);
                                // set phone to global value
                                CameraManageCurrentCameraMsg.getInstance().setPhoneNumber(mModify_SIMNumberValue.getText().toString().trim());
                                mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);

                                //video length
                                if(deviceConfig.getVideolength() < 5){
                                    // These clamps change the in-memory deviceConfig, so the video
                                    // length and multi shot pickers later receive at least 5 and 1
                                    // even when the server stored less.
                                    deviceConfig.setVideolength(5);
                                }
                                if(deviceConfig.getMultishot()<1){
                                    deviceConfig.setMultishot(1);
                                }
                                mVideoLenghtValue.setText(deviceConfig.getVideolength()+"");
                                //multishot
                                mMultiShotValue.setText(deviceConfig.getMultishot() + "");
                                //working timer
                                if(deviceConfig.getTimerflag() == 0){
                                    mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                                }else if(deviceConfig.getTimerflag() == 1){
                                    // A stored value of nine or more characters without a colon is
                                    // reformatted by position. For example, 0800-1800 becomes 08 +
                                    // : + 00 + - + 18 + : + 00, giving 08:00-18:00, with the fifth
                                    // character kept as the separator. Null or shorter values
                                    // leave the text unchanged.
                                    String timerValue = deviceConfig.getTimervalue();
                                    if(timerValue!=null &&
                                            timerValue.length()>=9){
                                        if(timerValue.contains(":")){
                                            mWorkingTimer1Start.setText(timerValue);
                                        }else{
                                            mWorkingTimer1Start.setText(timerValue.substring(0,2)+":"+
                                                    timerValue.substring(2,4)+timerValue.charAt(4)+
                                                    timerValue.substring(5,7)+":"+timerValue.substring(7));
                                        }
                                    }
                                }

                                if(deviceConfig.getTimerflag2() == 0){
                                    mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                                }else if(deviceConfig.getTimerflag2() == 1){
                                    // Timer 2 uses the same positional formatting as timer 1, for
                                    // example 2000-0600 becomes 20:00-06:00.
                                    String timerValue2 = deviceConfig.getTimervalue2();
                                    if(timerValue2!=null &&
                                            timerValue2.length()>=9){
                                        if(timerValue2.contains(":")){
                                            mWorkingTimer2Start.setText(timerValue2);
                                        }else{
                                            mWorkingTimer2Start.setText(timerValue2.substring(0,2)+":"+
                                                    timerValue2.substring(2,4)+timerValue2.charAt(4)+
                                                    timerValue2.substring(5,7)+":"+timerValue2.substring(7));
                                        }
                                    }
                                }

                                //video delay
                                if(deviceConfig.getDelayflag() == 0){
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                }else if(deviceConfig.getDelayflag() == 1){
                                    // A value of six or more characters without a colon becomes
                                    // HH:MM:SS by position, for example 000500 becomes 00:05:00;
                                    // substring(4) keeps any extra characters at the end.
                                    String delayValue = deviceConfig.getDelayvalue();
                                    if(delayValue!=null &&
                                            delayValue.length()>=6){
                                        if(delayValue.contains(":")){
                                            mDelayValue.setText(delayValue);
                                        }else{
                                            mDelayValue.setText(delayValue.substring(0,2)+":"+
                                                    delayValue.substring(2,4)+":"+delayValue.substring(4));
                                        }
                                    }
                                }
                                //time lapse
                                if(deviceConfig.getTimelapseflag() == 0){
                                    mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                                }else if(deviceConfig.getTimelapseflag() == 1){
                                    // Uses the same HHMMSS to HH:MM:SS formatting as the delay
                                    // value, for example 013000 becomes 01:30:00.
                                    String lapseValue = deviceConfig.getTimelapsevalue();
                                    if(lapseValue!=null &&
                                            lapseValue.length()>=6){
                                        if(lapseValue.contains(":")){
                                            mTimeLapseValue.setText(lapseValue);
                                        }else{
                                            mTimeLapseValue.setText(lapseValue.substring(0,2)+":"+
                                                    lapseValue.substring(2,4)+":"+lapseValue.substring(4));
                                        }
                                    }
                                }
                                //camera daily repport
                                if(deviceConfig.getDailyreportflag() == 0){
                                    mDailyReportValue.setText(R.string.cameras_cameraset_coff);
                                }else if(deviceConfig.getDailyreportflag() == 1){
                                    // A value of four or more characters without a colon gets a
                                    // colon after the hour, for example 0830 becomes 08:30. The
                                    // daily report branch of onClick later sends this text back as
                                    // its value.
                                    String dailyValue = deviceConfig.getDailyreportvalue();
                                    if(dailyValue!=null &&
                                            dailyValue.length()>=4){
                                        if(dailyValue.contains(":")){
                                            mDailyReportValue.setText(dailyValue);
                                        }else{
                                            mDailyReportValue.setText(dailyValue.substring(0,2)+":"+
                                                    dailyValue.substring(2));
                                        }
                                    }
                                }

                                //max num
                                int maxNum = deviceConfig.getMaxnum();
                                // Zero or negative shows no_limit, and 1 or more shows the number
                                // itself, for example 20.
                                if(maxNum <= 0){
                                    mMaxNumValue.setText(no_limit);
                                }else if(maxNum >= 1){
                                    mMaxNumValue.setText(maxNum+"");
                                }

                                if (deviceConfig.getSmsctrl() != 0) {
                                    deviceConfig.getSmsctrl();
                                }

                                // Only 0 and 1 change these toggles; any other value leaves them
                                // as they were. PIR is inverted, so pirswitch 0 checks the toggle.
                                if (deviceConfig.getSdcycle() == 0) {
                                    mSDCycleOn.setChecked(false);
                                } else if (deviceConfig.getSdcycle() == 1) {
                                    mSDCycleOn.setChecked(true);
                                }
                                if (deviceConfig.getPirswitch() == 0) {
                                    mPirSwitchOn.setChecked(true);
                                } else if (deviceConfig.getPirswitch() == 1) {
                                    mPirSwitchOn.setChecked(false);
                                }
                            }
                        }

                    } else {
                        // If the server refuses the fetch, the ErrorMsg text is shown only when
                        // non-empty, and deviceConfig keeps its earlier value, which may be null.
                        String errCode = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (errCode != null && !"".equals(errCode)) {
                            toastUtil.showToast(mContext, errCode);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A non-zero id shows a timeout toast, and the loading dialog has already been
                // hidden above.
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        // For the set-time reply, success shows a toast and re-fetches so the sync time row
        // refreshes. An error statu shows the ErrorMsg text without an empty check. A parse error
        // or a non-zero id shows no message.
        if ("DeviceConsumer/device/newSetTime".equals(url)) {
            commonLoaddingDialog.hideDailog();
            if (id == 0) {
                try {
                    JSONObject json = new JSONObject(response);
                    if ("0".equals(json.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.public_success);
                        //重新获取数据
                        getDeviceConfigAndMobile();
                    } else {
                        String errMsg = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));

                        toastUtil.showToast(mContext, errMsg);
                    }
                } catch (Exception e) {

                }
            }

        }
        // For the config reply, success shows a toast, re-fetches and calls
        // MainPresenter.bindsimSuccess. An error statu, a parse error or a non-zero id all call
        // reSetItemValue, which returns the last toggled switch to the value in the
        // still-unchanged deviceConfig.
        if ("DeviceConsumer/device/setDeviceConfig".equals(url)) {
            commonLoaddingDialog.hideDailog();
            if (id == 0) {
                try {
                    JSONObject json = new JSONObject(response);
                    if ("0".equals(json.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        //重新获取数据
                        getDeviceConfigAndMobile();
                        MainPresenter.getInstance().bindsimSuccess();

                    } else {
                        reSetItemValue();
                        String errCode = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (errCode != null && !"".equals(errCode)) {
                            toastUtil.showToast(mContext, errCode);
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
        // The anti-theft reply is handled like the config reply, including the toggle restore and
        // the MainPresenter call.
        if ("DeviceConsumer/device/deviceAntiTheft".equals(url)) {
            commonLoaddingDialog.hideDailog();
            if (id == 0) {
                try {
                    JSONObject json = new JSONObject(response);
                    if ("0".equals(json.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        //重新获取数据
                        getDeviceConfigAndMobile();
                        MainPresenter.getInstance().bindsimSuccess();

                    } else {
                        reSetItemValue();
                        String errCode = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (errCode != null && !"".equals(errCode)) {
                            toastUtil.showToast(mContext, errCode);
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

        // For a reset reply on the shared service, success shows the remindbottom toast and
        // re-fetches. An error statu also restores the last toggle through reSetItemValue, while a
        // parse error is only printed.
        if ("DeviceConsumer/device/resetDevice".equals(url)) {
            commonLoaddingDialog.hideDailog();
            if (id == 0) {
                try {
                    JSONObject json = new JSONObject(response);
                    if ("0".equals(json.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                        //重新获取数据
                        getDeviceConfigAndMobile();
                    } else {
                        reSetItemValue();
                        String errCode = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (errCode != null && !"".equals(errCode)) {
                            toastUtil.showToast(mContext, errCode);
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
     * Restores one toggle from the last fetched deviceConfig, chosen by setItem; deviceConfig must
     * be non-null, which onClick ensures before any toggle request. Sdcycle and pirswitch values
     * other than 0 or 1 leave their toggle unchanged, and pirswitch keeps the inverted mapping
     * where 0 means checked.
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

        }else if(setItem == GPS_BURGLAR_ALARM){
            // Anti-theft is restored as checked when the stored value is 1.
            mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft()==1);
        }else if(setItem == GPS){
            mGpsOn.setChecked(deviceConfig.getGpsFlag()==1);
        } else if (deviceConfig.getSmsctrl() != 0) {
            deviceConfig.getSmsctrl();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every picker and the time zone screen share Camera_Reslult, so any RESULT_OK return
        // shows a success toast and re-fetches the config to display the new value. A cancelled
        // picker leaves the screen as it was.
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
        super.onDestroy();
        // The null guard covers the case where onCreate ended before toastUtil was created.
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }

    private void initDailog() {
        // Builds settingDialog, not cancelable, only on the first call; this method builds it but
        // does not show it.
        if (settingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);
            builder.setCancelable(false);
            View view = mInflater.inflate(R.layout.activity_system_camera_setting_dialog,null);
            builder.setView(view);
            builder.setNegativeButton(R.string.public_close, (dialog, which) -> {
                if(dialog!=null)
                    dialog.dismiss();
            });
            settingDialog = builder.create();
        }
    }

    private void initSettingDailog() {
        // Skips the dialog once the preference is set. Otherwise it builds a dialog that cannot be
        // cancelled; its ok image saves the preference only if the checkbox is ticked, then
        // dismisses the dialog.
        boolean isGetThePicture = MyPreference.getInstance(mContext).getIsGetPicture();
        if (isGetThePicture) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);

        builder.setCancelable(false);
        View view = mInflater.inflate(R.layout.activity_system_camera_setting_dialog,null);


        mCheckBox = (CheckBox)view.findViewById(R.id.checkbox);

        ImageView btnOk = (ImageView)view.findViewById(R.id.ok);

        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        // show() comes before the sizing below because AlertDialog buttons are created only when
        // the dialog is shown.
        alertDialog.show();
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSettingDailog();
                alertDialog.dismiss();
            }
        });
        try {
            // Sizes the window to a square of 80 percent of the screen width, so a width of 1080
            // px gives 864 by 864. Any exception is printed and the dialog keeps its default size.
            int screenWidth = ScreenUtil.getScreenWidth(mContext);
            Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            Window window = alertDialog.getWindow();
            window.setLayout((int)(screenWidth * 0.8),(int)(screenWidth * 0.8));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void hideSettingDailog() {
        // mCheckBox is null until initSettingDailog has built its dialog; in that case this
        // returns without writing the preference.
        if (mCheckBox == null) {
            return;
        }

        // Only a ticked box writes true. An unticked box leaves the preference unchanged, so
        // initSettingDailog shows the dialog again on its next call.
        if (mCheckBox.isChecked()) {

            MyPreference.getInstance(mContext).setIsGetPicture(true);
        }
    }

    /**
     * Does nothing, so the checked-change listeners set in initView have no effect. Toggle
     * requests come only from onClick, and calls to setChecked during rendering or restoring send
     * nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
