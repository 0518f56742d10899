/*
 * Shows and edits the settings of one trail camera, identified by the "id" extra. onCreate binds
 * the views and then asks DeviceHttpService for the device configuration. The response arrives in
 * getbackresult, which parses the JSON into the shared deviceConfig field and fills every label
 * and toggle from it. Tapping a row opens a picker activity with the option list, the current
 * index, the device id, the setting name and the table; when a picker returns RESULT_OK, the
 * configuration is fetched again. Toggles send setDeviceConfig directly and record setItem first,
 * so that a failed reply can put the toggle back from deviceConfig. Reset, SD format and firmware
 * update each ask for confirmation and then use their own DeviceHttpService with an inline
 * callback.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Acts as click listener, HTTP callback and checked-change listener for its own views.
 * onCheckedChanged has an empty body, so every toggle request starts in onClick. The setChecked
 * calls made while filling or restoring toggles therefore never send a request back to the device.
 */
@SuppressWarnings("unused")
public class SystemCameraForT300Activity extends BaseActivity implements View.OnClickListener,HttpCallBack, CompoundButton.OnCheckedChangeListener{
    /**
     * Tag used by the Log.e calls in onCreate and when configuration content arrives.
     */
    private String TAG = "SystemCameraForT100Activity";
    /**
     * Clickable setting rows. Each row is wired to onClick in initView, except mDailyReport's
     * siblings noted there.
     */
    private LinearLayout mCameraVideo,mImageSize,mVideoSize,mPIRSensitivity,mDailyReport,mModify_SIMNumber,
    mNightMode, mWorkingTime1,mWorkingTime2,mVideoLenght,mMultiShot,mDelay,mTimeLapse,mMaxNum,mUploadImgSize,mLED,mDataStyle,mRemoteControl,mBatteryType,syncTime,mFlashPower;
    private RelativeLayout mPirSwitch,mGps,mSDCycle;
    /**
     * Labels that getbackresult fills from deviceConfig. The timer, delay, time-lapse and daily
     * report labels are also read back in onClick to seed the pickers.
     */
    private TextView mCameraVideoValue,mImageSizeValue,mVideoSizeValue,mPIRSensitivityValue,mDailyReportValue,mModify_SIMNumberValue,
            mNightModeValue,mUploadImgSizeValue,mLEDValue,mSyncTimeValue, mVideoLenghtValue,mMultiShotValue,mWorkingTimer1Start,mWorkingTimer2Start,mTimeLapseValue
            ,mDelayValue,mMaxNumValue,mDataStyleValue,mRemoteControlValue,mDataBatteryTypeValue,mFlashPowerValue;
    /**
     * Option list for the video length picker, paired by position with videoLengthList in onClick:
     * option one stands for a length of 10.
     */
    private int [] mVideoLengthStr = new int[]{
            R.string.video_length_10
    };
    /**
     * Toggles whose checked state mirrors deviceConfig. A tap sends the new state, and a failed
     * reply restores the old one through reSetItemValue.
     */
    private ToggleButton mGpsOn,mGpsBurglarAlarm,mSDCycleOn,mFlashLedOn,mPirSwitchOn;
    /**
     * Request code for every picker launched from onClick; onActivityResult acts only on this
     * code.
     */
    private int Camera_Reslult = 1;
    /**
     * Text shown for the maximum number when maxnum is zero or below; it is resolved once in
     * onCreate.
     */
    private String no_limit;
    private CheckBox mCheckBox;
    private AlertDialog dialog;
    private AlertDialog settingDialog;
    private ToastUtil toastUtil;
    /**
     * Device id taken from the "id" extra. It goes into every request and every picker bundle,
     * except time sync, which uses the id held by CameraManageCurrentCameraMsg.
     */
    private int devId;
    private int fid;
    private DeviceHttpService deviceHttpService;
    private CommonLoaddingDialog commonLoaddingDialog;
    /**
     * Null until the first successful fetch, then replaced on each refresh. While it is null,
     * onClick falls back to fixed default indexes and reSetItemValue returns at once.
     */
    private DeviceConfig deviceConfig;
    /**
     * Codes stored in setItem so reSetItemValue knows which toggle to restore. The codes assigned
     * to setItem here are SD_CYCLE 2, CAMERA_SWITCH 3, GPS 4, GPS_BURGLAR_ALARM 5 and FLASH_LED 6,
     * and each picks its own branch there.
     */
    private int GET_PICTURE = 1,SD_CYCLE = 2,CAMERA_SWITCH = 3,CAMERA_SIM_NUMBER =4,GPS = 4,GPS_BURGLAR_ALARM = 5,FLASH_LED=6;
    /**
     * Toggle whose request was sent most recently. It starts at 0, which matches no code, so a
     * failure before any toggle tap reaches only the empty else branch of reSetItemValue.
     */
    private int setItem;
    private TextView timeZoneValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_system_camera_for_t300);
        Log.e(TAG,"onCreate");
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        // Passing this activity as the callback routes the responses of this service to
        // getbackresult, which tells them apart by URL path.
        deviceHttpService = new DeviceHttpService(this,mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // The launching Intent must carry extras; Bundle.getInt yields 0 when a key is missing.
        devId =  getIntent().getExtras().getInt("id");
        fid =  getIntent().getExtras().getInt("fid");
        // Views are bound before the fetch below, because the fetch response writes into these
        // fields.
        initTop();
        initView();
        initDailog();
        // Runs last, so the loading dialog and all views already exist when the request starts.
        getDeviceConfigAndMobile();
    }


    //获取控件对象
    private void initView() {

        mCameraVideo = (LinearLayout) findViewById(R.id.set_camera);
        mImageSize = (LinearLayout) findViewById(R.id.set_image_size);
        mVideoSize = (LinearLayout) findViewById(R.id.set_video_size);
        mPIRSensitivity = (LinearLayout) findViewById(R.id.set_pir_sensitivity);
        mModify_SIMNumber = (LinearLayout) findViewById(R.id.set_modify_sim_number);
        mNightMode = (LinearLayout) findViewById(R.id.set_night_mode);
        mFlashPower = (LinearLayout) findViewById(R.id.set_flash_power);
        mFlashPowerValue = findViewById(R.id.flash_power);
        mWorkingTime2 = (LinearLayout)findViewById(R.id.set_working_timer2);
        mBatteryType = (LinearLayout)findViewById(R.id.dataBatteryType);
        mDataBatteryTypeValue = (TextView)findViewById(R.id.dataBatteryTypeText);
        mRemoteControl = (LinearLayout)findViewById(R.id.set_remote_control);
        mRemoteControlValue = (TextView)findViewById(R.id.set_remote_control_value);
        mDataStyle = (LinearLayout)findViewById(R.id.dataStyle);
        mDataStyleValue = (TextView)findViewById(R.id.dataStyleText);

        mGpsOn = (ToggleButton) findViewById(R.id.sd_gps_on);
        mGpsBurglarAlarm = (ToggleButton)findViewById(R.id.sd_gps_burglar_alarm_on);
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
        mImageSizeValue = (TextView)findViewById(R.id.set_image_size_value);
        mVideoSizeValue = (TextView)findViewById(R.id.set_video_size_value);
        mPIRSensitivityValue = (TextView)findViewById(R.id.set_pir_sensitivity_value);
        mNightModeValue = (TextView)findViewById(R.id.set_night_mode_value);
        mUploadImgSizeValue = (TextView)findViewById(R.id.set_upload_img_value);
        mLEDValue = (TextView)findViewById(R.id.set_led_value);
        mModify_SIMNumberValue = (TextView) findViewById(R.id.set_modify_sim_number_value);
        mWorkingTimer1Start = (TextView) findViewById(R.id.working_timer_start1);
        mWorkingTimer2Start = (TextView) findViewById(R.id.working_timer_start2);
        mDelayValue = (TextView)findViewById(R.id.video_delay);
        mTimeLapseValue = (TextView)findViewById(R.id.time_lapse);
        mMaxNumValue = (TextView)findViewById(R.id.max_num);
        mVideoLenghtValue = (TextView) findViewById(R.id.video_length_value);
        mMultiShotValue = (TextView) findViewById(R.id.multi_shot_value);
        mDailyReportValue = (TextView) findViewById(R.id.daily_repport);
        syncTime = (LinearLayout) findViewById(R.id.syncTime);
        mSyncTimeValue = (TextView) findViewById(R.id.syncTimeText);

        mSDCycleOn = (ToggleButton)findViewById(R.id.sd_cycle_on);
        mFlashLedOn = (ToggleButton)findViewById(R.id.flash_led_on);
        mPirSwitchOn = (ToggleButton)findViewById(R.id.pir_switch_on);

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
        mFlashLedOn.setOnClickListener(this);
        mPirSwitchOn.setOnClickListener(this);
        mFlashPower.setOnClickListener(this);
        mWorkingTime2.setOnClickListener(this);

        mDataStyle.setOnClickListener(this);
        mRemoteControl.setOnClickListener(this);
        mBatteryType.setOnClickListener(this);
        mSDCycleOn.setOnCheckedChangeListener(this);
        mFlashLedOn.setOnCheckedChangeListener(this);
        mPirSwitchOn.setOnCheckedChangeListener(this);

        mLED.setOnClickListener(this);
        mUploadImgSize.setOnClickListener(this);


        findViewById(R.id.btnCameraSettingReset).setOnClickListener(this);
        findViewById(R.id.btnSdFormat).setOnClickListener(this);
        findViewById(R.id.btnFactoryReset).setOnClickListener(this);
        findViewById(R.id.btnFirmwareUpdate).setOnClickListener(this);
        timeZoneValue = findViewById(R.id.timeZoneText);
        findViewById(R.id.timeZone).setOnClickListener(this);

        syncTime.setOnClickListener(this);

        mGpsOn.setOnClickListener(this);
        mGpsBurglarAlarm.setOnClickListener(this);

        // With no network the four toggles are disabled. The burglar alarm toggle stays enabled,
        // but onClick still refuses taps while the network is down.
        if(!WifiUtils.isNetworkAvailable(this)) {
            mSDCycleOn.setEnabled(false);
            mFlashLedOn.setEnabled(false);
            mPirSwitchOn.setEnabled(false);
            mGpsOn.setEnabled(false);
        }
        // For device model id 14 the GPS row, the GPS alert row and the SD cycle row are hidden.
        // Their views are still bound and still updated by getbackresult.
        if(CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 14) {
            findViewById(R.id.set_gps_on).setVisibility(View.GONE);
            findViewById(R.id.rlGpsAlert).setVisibility(View.GONE);

            findViewById(R.id.set_sd_cycle_on).setVisibility(View.GONE);
        }
    }

    // 头部标题
    private void initTop() {
        getTitleBar2().setTitleText(R.string.cameras_cameraset_title);
    }
    /**
     * Indexed by video code minus one when displayed, so the codes are 1 to 3. The picker receives
     * the raw code as its 1-based index.
     */
    private int[] mCameraVideoString = new int[]{R.string.cameras_cameraset_cphoto,R.string.cameras_cameraset_cvideo,R.string.cameras_cameraset_cpv};
    /**
     * Indexed by image code minus one when displayed, so codes run 1 to 7; code 6, for example,
     * gives position 5, c32. This matches the picker mapping in onClick, where 6 is also c32.
     */
    private int[] mImageSizeString = new int[]{R.string.cameras_cameraset_c24, R.string.cameras_cameraset_c12,R.string.cameras_cameraset_c8,R.string.cameras_cameraset_c5,R.string.cameras_cameraset_c3,
            R.string.cameras_cameraset_c32, R.string.cameras_cameraset_c16};
    private int[] mVideoSizeString = new int[]{R.string.cameras_cameraset_c1080};
    /**
     * Indexed directly by PIR sensitivity 0 to 9 for display. The picker gets that value plus one.
     */
    private int[] mPIRSensitivityString = new int[]{R.string.pir_sensitivity0,R.string.pir_sensitivity1,R.string.pir_sensitivity2,R.string.pir_sensitivity3,R.string.pir_sensitivity4,
            R.string.pir_sensitivity5,R.string.pir_sensitivity6,R.string.pir_sensitivity7,R.string.pir_sensitivity8,R.string.pir_sensitivity9};
    /**
     * Indexed directly by the night mode value for display, so values 0 to 2 are valid.
     */
    private int[] mNightModeString = new int[]{R.string.cameras_cameraset_cmax,R.string.cameras_cameraset_cbalance,R.string.cameras_cameraset_cmin};
    private int[] mGetPictureSwitchString = new int[]{R.string.cameras_cameraset_coff,R.string.set_on};
    /**
     * Indexed directly by picSort, so 0 or 1.
     */
    private int[] mUploadImgSizeSetting = new int[]{R.string.cameras_cameraset_thumbnail,R.string.cameras_cameraset_original};
    private int[] mLedSetting = new int[]{R.string.led_item1,R.string.led_item2};
    private int[] mFlashPowerString = new int[]{R.string.cameras_cameraset_chigh,R.string.cameras_cameraset_clow};
    /**
     * Display index is dateStyle minus one, and 0 also maps to position 0. So 1 shows
     * month_day_year and 2 shows day_month_year, matching the sync time formats chosen in
     * getbackresult.
     */
    private int[] mDataStyleString = new int[]{R.string.month_day_year,R.string.day_month_year};
    /**
     * getbackresult shows the string id that StringUtils.getRemoteControlString returns; onClick
     * finds that id's position in this array to seed the picker.
     */
    private int[] mRemoteControlString = new int[]{R.string.cameras_cameraset_delayreal,R.string.cameras_cameraset_delay05,R.string.cameras_cameraset_delay1,R.string.cameras_cameraset_delay2,
                                                R.string.cameras_cameraset_delay3,R.string.cameras_cameraset_delay6,R.string.cameras_cameraset_delay12,R.string.cameras_cameraset_delay24};
    /**
     * Indexed directly by battery type 0 to 2 for display; the picker gets the type plus one.
     */
    private int[] mDataBatteryTypeString = new int[]{R.string.t100_alkaline,R.string.t100_ni,R.string.t100_lithium};
    @Override
    public void onClick(View v) {
        // Every tap stops here with a toast when no network is available, toggle taps included, so
        // the later per-case checks run only after this one has passed.
        if(!WifiUtils.isNetworkAvailable(SystemCameraForT300Activity.this)) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            return;
        }
        Intent intent;
        Bundle bundle;
        // Picker cases share one bundle contract: "setting" is the option list, "index" is the
        // current choice, "id" is the device, "settype" names the field and "setTable" names the
        // table it is stored in.
        switch (v.getId()) {
            case R.id.set_camera:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting",mCameraVideoString);
                // The video code is used directly as the 1-based index, and 1 is used before the
                // configuration loads. Video size is added only when a configuration is present.
                if(deviceConfig == null) bundle.putInt("index", 1);
                else bundle.putInt("index", deviceConfig.getVideo());

                if(deviceConfig != null) bundle.putInt("videoSize", deviceConfig.getVideosize());

                bundle.putInt("id",devId);
                bundle.putString("settype","video");
                bundle.putString("setTable","config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_image_size:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // The picker lists four sizes in this order, not the full seven-entry display
                // array.
                int[] imageSizeSettings = new int[] {R.string.cameras_cameraset_c32, R.string.cameras_cameraset_c24,R.string.cameras_cameraset_c16, R.string.cameras_cameraset_c8};
                // device image codes in the same order as the options above
                ArrayList<Integer> imageSizeList = new ArrayList<Integer>(Arrays.asList(6,1,7,3));
                bundle.putIntArray("setting",imageSizeSettings);
                if(deviceConfig == null) bundle.putInt("index", 1);
                else bundle.putInt("index", imageSizeList.indexOf(deviceConfig.getImage()) + 1);

                bundle.putInt("id",devId);
                bundle.putString("settype","image");
                bundle.putString("setTable","config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;

            case R.id.set_video_size:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // Only one video size option is offered to the picker.
                bundle.putIntArray("setting",mVideoSizeString);
                if(deviceConfig == null) bundle.putInt("index", 1);
                else if(deviceConfig.getVideosize() == 1) bundle.putInt("index",2);
                else if(deviceConfig.getVideosize() == 2) bundle.putInt("index",1);
                else bundle.putInt("index",3);
                bundle.putInt("index",1);
                bundle.putInt("id",devId);
                bundle.putString("settype","videosize");
                bundle.putString("setTable","config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_pir_sensitivity:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting",mPIRSensitivityString);
                if(deviceConfig == null) bundle.putInt("index", 1);
                else bundle.putInt("index", deviceConfig.getPirsensitivity() + 1);

                bundle.putInt("id",devId);
                bundle.putString("settype","pirsentivity");
                bundle.putString("setTable","model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            // Tapping the SIM number row does nothing.
            case R.id.set_modify_sim_number:
                break;
            case R.id.set_night_mode:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraNightModeSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting",mNightModeString);
                if(deviceConfig == null) bundle.putInt("index", 1);
                else bundle.putInt("index", deviceConfig.getNightmode());
                bundle.putInt("id",devId);
                bundle.putString("settype","neightMode");
                bundle.putString("setTable","model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_working_timer1:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraTimeWorkingSettingActivity.class);
                bundle = new Bundle();
                // The index is the timer flag itself: 0 before the configuration loads or when the
                // timer is off.
                if(deviceConfig == null) bundle.putInt("index", 0);
                else bundle.putInt("index", deviceConfig.getTimerflag());
                if(deviceConfig == null || deviceConfig.getTimerflag() == 0) {
                    bundle.putString("startTime","00:00");
                    bundle.putString("endTime","00:00");
                }else if(deviceConfig.getTimerflag() == 1){
                    // When timer 1 is on, the start and end times come from the label built in
                    // getbackresult. For example, "08:00-18:00" splits into "08:00" and "18:00".
                    // Without a dash, both default to "00:00".
                    String timerText = mWorkingTimer1Start.getText().toString().trim();
                    if(timerText.contains("-")) {
                        String start[] = timerText.split("-");
                        bundle.putString("startTime",start[0]);
                        bundle.putString("endTime",start[1]);
                    }else{
                        bundle.putString("startTime","00:00");
                        bundle.putString("endTime","00:00");
                    }
                }else{
                    bundle.putString("startTime","00:00");
                    bundle.putString("endTime","00:00");
                }

                bundle.putInt("id",devId);
                bundle.putString("settype","timerFlag");
                bundle.putString("setTable","model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;

            case R.id.dataStyle:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting",mDataStyleString);
                if(deviceConfig == null) bundle.putInt("index",1);
                else bundle.putInt("index", deviceConfig.getDateStyle());

                bundle.putInt("id",devId);
                bundle.putString("settype","dateStyle");
                bundle.putString("setTable","other");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_remote_control:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting",mRemoteControlString);
                // Maps the daily report flag and value to a remote control string id, using "2400"
                // when the value is null. Without a configuration, repeatItem is 0.
                int repeatItem = deviceConfig == null ? 0 : StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(),deviceConfig.getDailyreportvalue()==null?"2400":deviceConfig.getDailyreportvalue());
                int remote_index = 0;
                // Finds the position of that string id among the options. With no match,
                // remote_index stays 0, so the picker opens on its first option. The setting is
                // saved under the same "dailyreportFlag" name as the daily report row.
                for(int i = 0;i<mRemoteControlString.length;i++){
                    if(mRemoteControlString[i] == repeatItem) {
                        remote_index = i;
                        break;
                    }
                }
                bundle.putInt("index", remote_index + 1);

                bundle.putInt("id",devId);
                bundle.putString("settype","dailyreportFlag");
                bundle.putString("setTable","model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.dataBatteryType:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting",mDataBatteryTypeString);
                if(deviceConfig == null) bundle.putInt("index",0);
                else bundle.putInt("index", deviceConfig.getBatteryType() + 1);

                bundle.putInt("id",devId);
                bundle.putString("settype","batteryType");
                bundle.putString("setTable","other");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_working_timer2:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraTimeWorkingSettingActivity.class);
                bundle = new Bundle();
                // Same scheme as timer 1, but driven by timerflag2 and the timer 2 label, and
                // saved as "timerFlag2".
                if(deviceConfig == null) bundle.putInt("index", 0);
                else bundle.putInt("index", deviceConfig.getTimerflag2());
                if(deviceConfig == null || deviceConfig.getTimerflag2() == 0) {
                    bundle.putString("startTime","00:00");
                    bundle.putString("endTime","00:00");
                }else if(deviceConfig.getTimerflag2() == 1){
                    String timerText = mWorkingTimer2Start.getText().toString().trim();
                    if(timerText.contains("-")) {
                        String start[] = timerText.split("-");
                        bundle.putString("startTime",start[0]);
                        bundle.putString("endTime",start[1]);
                    }else{
                        bundle.putString("startTime","00:00");
                        bundle.putString("endTime","00:00");
                    }
                }else{
                    bundle.putString("startTime","00:00");
                    bundle.putString("endTime","00:00");
                }
                bundle.putInt("id",devId);
                bundle.putString("settype","timerFlag2");
                bundle.putString("setTable","model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;

            case R.id.set_video_length:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // The only length in the list is 10, so a stored 10 gives index 1 and anything
                // else gives 0. getbackresult raises lengths below 5 to 5 in memory, and 5 also
                // lands on 0.
                ArrayList<Integer> videoLengthList = new ArrayList<Integer>(Arrays.asList(10));
                if(deviceConfig == null) bundle.putInt("index", 1);
                else bundle.putInt("index", videoLengthList.indexOf(deviceConfig.getVideolength()) + 1);

                bundle.putIntArray("setting",mVideoLengthStr);
                bundle.putInt("id",devId);
                bundle.putString("settype","videolength");
                bundle.putString("setTable","config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;

            case R.id.set_multi_shot:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // The options here are the plain numbers 1 to 5, not string ids. The index is the
                // multishot count itself, which getbackresult keeps at 1 or more.
                bundle.putIntArray("setting",new int[]{1,2,3,4,5});
                if(deviceConfig == null) bundle.putInt("index", 1);
                else bundle.putInt("index", deviceConfig.getMultishot());

                bundle.putInt("id",devId);
                bundle.putString("settype","multishot");
                bundle.putString("setTable","config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;

            case R.id.set_video_delay:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                // The index is the delay flag. When the delay is on, the current "HH:MM:SS" label
                // is sent as the starting value; otherwise "00:00:00" is sent. The picker is told
                // which row opened it through "resouceId".
                if(deviceConfig == null) bundle.putInt("index", 0);
                else bundle.putInt("index", deviceConfig.getDelayflag());
                if(deviceConfig == null || deviceConfig.getDelayflag() == 0) bundle.putString("value","00:00:00");
                else if(deviceConfig.getDelayflag() == 1) bundle.putString("value", mDelayValue.getText().toString());
                else bundle.putString("value","00:00:00");
                bundle.putInt("id",devId);
                bundle.putString("settype","delayFlag");
                bundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_delay));
                bundle.putInt("resouceId",R.id.set_video_delay);
                bundle.putString("setTable","model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_time_lapse_delay:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                // Time-lapse follows the delay scheme, with its own flag, label and title.
                if(deviceConfig == null) bundle.putInt("index", 0);
                else bundle.putInt("index", deviceConfig.getTimelapseflag());
                if(deviceConfig == null || deviceConfig.getTimelapseflag() == 0) bundle.putString("value","00:00:00");
                else if(deviceConfig.getTimelapseflag() == 1) bundle.putString("value",mTimeLapseValue.getText().toString());
                else bundle.putString("value","00:00:00");
                bundle.putInt("id",devId);
                bundle.putString("settype","timelapseFlag");
                bundle.putString("title",mContext.getResources().getString(R.string.cameras_cameraset_timelapse));
                bundle.putInt("resouceId",R.id.set_time_lapse_delay);
                bundle.putString("setTable","model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_daily_repport_delay:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                if(deviceConfig == null) bundle.putInt("index", 0);
                else bundle.putInt("index", deviceConfig.getDailyreportflag());

                // The daily report value is "HH:MM" rather than "HH:MM:SS", taken from the label
                // when the flag is 1.
                if(deviceConfig == null || deviceConfig.getDailyreportflag() == 0) bundle.putString("value","00:00");
                else if(deviceConfig.getDailyreportflag() == 1) bundle.putString("value",mDailyReportValue.getText().toString());
                else bundle.putString("value","00:00");
                bundle.putInt("id",devId);
                bundle.putString("settype","dailyreportFlag");
                bundle.putString("title",mContext.getResources().getString(R.string.camera_setting_daily_repport));
                bundle.putInt("resouceId",R.id.set_daily_repport_delay);
                bundle.putString("setTable","model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_max_num:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                // The maximum number is sent both as the index and as a decimal string value, such
                // as "0" before the configuration loads. It is stored in the "other" table.
                if(deviceConfig == null) bundle.putInt("index", 0);
                else bundle.putInt("index", deviceConfig.getMaxnum());
                bundle.putInt("id",devId);
                bundle.putString("settype","maxnum");
                bundle.putString("value",""+(deviceConfig == null ? 0 : deviceConfig.getMaxnum()));
                bundle.putString("title",mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                bundle.putInt("resouceId",R.id.set_max_num);
                bundle.putString("setTable","other");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;

            case R.id.sd_cycle_on:
                if(!WifiUtils.isNetworkAvailable(this)) {
                    if(toastUtil!= null) toastUtil.showToast(this, R.string.public_nosignl);
                    return;
                }
                // setItem is recorded before the request so that a failure in getbackresult
                // restores this toggle. The checked state after the tap is what gets sent: checked
                // sends "1".
                setItem = SD_CYCLE;
                if(mSDCycleOn.isChecked()) {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId,"sdcycleFlag","1","other");
                }else{
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId,"sdcycleFlag","0","other");
                }
                break;
            case R.id.flash_led_on:
                if(!WifiUtils.isNetworkAvailable(this)) {
                    if(toastUtil!= null) toastUtil.showToast(this, R.string.public_nosignl);
                    return;
                }
                // Checked sends ledNumber 1 and unchecked sends 2. getbackresult shows the toggle
                // as checked only for ledNumber 1.
                setItem = FLASH_LED;
                if(mFlashLedOn.isChecked()){
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId,"ledNumber","1","model");
                } else{
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId,"ledNumber","2","model");
                }
                break;
            case R.id.pir_switch_on:
                if(!WifiUtils.isNetworkAvailable(this)) {
                    if(toastUtil!= null) toastUtil.showToast(this, R.string.public_nosignl);
                    return;
                }
                setItem = CAMERA_SWITCH;
                // The PIR mapping is inverted: checked sends pirswitch "0", and getbackresult
                // checks the toggle when pirswitch is 0.
                if(mPirSwitchOn.isChecked()){
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId,"pirswitch","0","model");
                } else{
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId,"pirswitch","1","model");
                }
                break;

            case R.id.set_get_picture:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraNightModeSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting",mGetPictureSwitchString);
                if(deviceConfig == null) bundle.putInt("index", 0);
                else bundle.putInt("index", deviceConfig.getSmsctrl());
                bundle.putInt("id",devId);
                bundle.putString("settype","smsctrl");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_upload_img:
                // Upload size uses picSort as a 0-based index and is saved in the "sort" table.
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraNightModeSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting",mUploadImgSizeSetting);
                if(deviceConfig == null) bundle.putInt("index", 0);
                else bundle.putInt("index", deviceConfig.getPicSort());
                bundle.putInt("id",devId);
                bundle.putString("settype","picSort");
                bundle.putString("setTable","sort");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;

            case R.id.set_led:
                // The LED row and the flash power row below both edit ledNumber with the same
                // index; only their option lists differ.
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraNightModeSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting",mLedSetting);
                if(deviceConfig == null) bundle.putInt("index", 0);
                else bundle.putInt("index", deviceConfig.getLedNumber());
                bundle.putInt("id",devId);
                bundle.putString("settype","ledNumber");
                bundle.putString("setTable","model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_flash_power:
                intent = new Intent(SystemCameraForT300Activity.this, SystemCameraNightModeSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting",mFlashPowerString);
                if(deviceConfig == null) bundle.putInt("index", 0);
                else bundle.putInt("index", deviceConfig.getLedNumber());
                bundle.putInt("id",devId);
                bundle.putString("settype","ledNumber");
                bundle.putString("setTable","model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.syncTime:
                // Sends the phone's current time, formatted by DateUtil.dateToStrLong. The reply
                // comes back on the newSetTime path in getbackresult.
                String time = DateUtil.dateToStrLong(new Date());
                commonLoaddingDialog.showDailog();
                deviceHttpService.setDeviceTime(time,CameraManageCurrentCameraMsg.getInstance().getDevId());
                break;

            case R.id.sd_gps_on:
                if(!WifiUtils.isNetworkAvailable(this)) {
                    if(toastUtil!= null) toastUtil.showToast(this, R.string.public_nosignl);
                    return;
                }
                // GPS on sends "1" and off sends "0" to the "other" table; the result is checked
                // on the setDeviceConfig path.
                setItem = GPS;
                if(mGpsOn.isChecked()){
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId,"gpsFlag","1","other");
                }else {
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId,"gpsFlag","0","other");
                }
                break;
            case R.id.sd_gps_burglar_alarm_on:
                if(!WifiUtils.isNetworkAvailable(this)) {
                    if(toastUtil!= null) toastUtil.showToast(this, R.string.public_nosignl);
                    return;
                }
                // Turning the alarm on needs confirmation first. setItem and the request happen
                // only on OK, and Cancel unchecks the toggle with no request. Turning it off sends
                // "2" at once, while getbackresult treats only 1 as on.
                if(mGpsBurglarAlarm.isChecked()){
                    CommonDialog dialog = new CommonDialog(mContext);
                    dialog.creteDialog(R.string.cameras_cameraset_electricitywarn);
                    dialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            setItem = GPS_BURGLAR_ALARM;
                            commonLoaddingDialog.showDailog();
                            deviceHttpService.setDeviceConfig(devId,"antiTheft","1","other");
                        }
                    });
                    dialog.setNegativeOnClickListener(R.string.public_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            mGpsBurglarAlarm.setChecked(false);
                        }
                    });
                    dialog.showTipDialog();
                }else{
                    setItem = GPS_BURGLAR_ALARM;
                    commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId,"antiTheft","2","other");
                }
                break;
            case R.id.timeZone:
                intent = new Intent(SystemCameraForT300Activity.this, CameraTimeZoneActivity.class);
                // The zone and the "isCheck" flag (timezoneType 1) are added only when a
                // configuration is loaded; otherwise the zone screen opens without them.
                if(deviceConfig != null) {
                    intent.putExtra("zone",deviceConfig.getTimezone());
                    intent.putExtra("isCheck", deviceConfig.getTimezoneType() == 1);
                }
                startActivityForResult(intent, Camera_Reslult);
                break;
            // Both reset buttons share one confirmation and one resetDevice call.
            case R.id.btnCameraSettingReset:
            case R.id.btnFactoryReset:
                // The Kotlin lambda returns null for Unit; its job is only to show the loading
                // dialog and start the request after the user confirms.
                CameraSettingTipDialog.Companion.show(this, getString(R.string.factory_reset_title), getString(R.string.factory_reset_content), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        commonLoaddingDialog.showDailog();
                        resetDevice();
                        return null;
                    }
                });
                break;
            case R.id.btnSdFormat:
                CameraSettingTipDialog.Companion.show(this, getString(R.string.sdformat_title), getString(R.string.sdformat_content), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        commonLoaddingDialog.showDailog();
                        sdFormat();
                        return null;
                    }
                });
                break;
            case R.id.btnFirmwareUpdate:
                // Unlike the other two dialogs, this one passes explicit cancel and confirm
                // labels.
                CameraSettingTipDialog.Companion.show(this, getString(R.string.factory_firmware_update_title), getString(R.string.factory_firmware_update_content), getString(R.string.public_cancel), getString(R.string.public_confirm), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {

                        commonLoaddingDialog.showDailog();
                        setSwOtaUpgrade();
                        return null;
                    }
                });
                break;
        }
    }

    /**
     * Uses a separate DeviceHttpService built with its own inline callback, so the reply is
     * handled below rather than by getbackresult. The loading dialog shown by the click handler is
     * hidden first. A "statu" of "0" shows the reminder toast, another status shows the ErrorMsg
     * text when it is not empty, and a non-zero flag shows a timeout toast. The configuration is
     * not reloaded afterwards.
     */
    private void sdFormat() {
        DeviceHttpService deviceHttpService = new DeviceHttpService(new HttpCallBack() {
            @Override
            public void getbackresult(int flag, String msg, String URLpath) {
                commonLoaddingDialog.hideDailog();
                if(flag == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        if("0".equals(jsonObject.getString("statu"))) {
                            toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                        }else{
                            int errCode = jsonObject.getInt("errCode");
                            String errorMsg = jsonObject.getString("msg");
                            String error = ErrorMsg.getErrorMsg(errCode, errorMsg);
                            if(error != null && !"".equals(error)) {
                                toastUtil.showToast(mContext, error);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // Malformed JSON or missing keys are only printed; the loading dialog has
                        // already been hidden above.
                        e.printStackTrace();
                    }
                }else{
                    toastUtil.showToast(mContext,R.string.public_requesttimeout);
                }
            }
        },mContext);
        deviceHttpService.formatSdCard(devId);
    }
    /**
     * Follows the same pattern as sdFormat, for the reset request, with the same success, error
     * and timeout toasts.
     */
    private void resetDevice(){
        DeviceHttpService deviceHttpService = new DeviceHttpService(new HttpCallBack() {
            @Override
            public void getbackresult(int flag, String msg, String URLpath) {
                commonLoaddingDialog.hideDailog();
                if(flag == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        if("0".equals(jsonObject.getString("statu"))) {
                            toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                        }else{
                            int errCode = jsonObject.getInt("errCode");
                            String errorMsg = jsonObject.getString("msg");
                            String error = ErrorMsg.getErrorMsg(errCode, errorMsg);
                            if(error != null && !"".equals(error)) {
                                toastUtil.showToast(mContext, error);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    toastUtil.showToast(mContext,R.string.public_requesttimeout);
                }
            }
        },mContext);
        deviceHttpService.resetDevice(devId);
    }

    /**
     * Follows the same reply pattern as sdFormat, but two error codes get a dialog instead of a
     * toast.
     */
    private void setSwOtaUpgrade(){
        DeviceHttpService deviceHttpService = new DeviceHttpService(new HttpCallBack() {
            @Override
            public void getbackresult(int flag, String msg, String URLpath) {
                commonLoaddingDialog.hideDailog();
                if(flag == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        if("0".equals(jsonObject.getString("statu"))) {
                            toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                        }else{
                            int errCode = jsonObject.getInt("errCode");
                            String errorMsg = jsonObject.getString("msg");
                            String error = ErrorMsg.getErrorMsg(errCode, errorMsg);
                            // For the two update-state codes, the mapped error text is shown in a
                            // dialog with only the cancel label (the confirm label is empty) and a
                            // no-op action. Then the method returns, so no toast follows.
                            if(errCode == ErrorMsg.ERROR_CAMERA_SOFTWARE_LATEST_VERSION || errCode == ErrorMsg.ERROR_CAMERA_HAS_BEEN_UPDATED) {
                                CameraSettingTipDialog.Companion.show(SystemCameraForT300Activity.this, getString(R.string.factory_firmware_update_title), error, getString(R.string.public_cancel),"", new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        return null;
                                    }
                                });
                                return;
                            }
                            if(error != null && !"".equals(error)) {
                                toastUtil.showToast(mContext, error);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    toastUtil.showToast(mContext,R.string.public_requesttimeout);
                }
            }
        },mContext);
        deviceHttpService.setSwOtaUpgrade(devId);
    }


    // 获取设备配置
    private void getDeviceConfigAndMobile(){
        if(!WifiUtils.isNetworkAvailable(this)) {
            if(toastUtil!= null) toastUtil.showToast(this, R.string.public_nosignl);
            return;
        }
        commonLoaddingDialog.showDailog();
        deviceHttpService.getDeviceConfigAndMobile(devId);
    }

    @Override
    public void getbackresult(int flag, String msg, String URLpath) {
        if( "DeviceConsumer/device/getDeviceConfigAndMobile".equals(URLpath)) {
            commonLoaddingDialog.hideDailog();
            if(flag == 0) {
                Gson gson=new Gson();
                // The TypeToken targets the DeviceConfig class, so Gson fills the shared field
                // directly from the "content" string.
                Type type = new TypeToken<DeviceConfig>() {}.getType();
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    if("0".equals(jsonObject.getString("statu"))) {
                        String content = jsonObject.getString("content");
                        // An empty content string leaves deviceConfig and all views as they were.
                        if(content != null && !"".equals(content)) {
                            Log.e(TAG,content);
                            deviceConfig = gson.fromJson(content,type);
                            if(deviceConfig != null) {
                                // The array lookups below assume in-range codes: video 1 to 3,
                                // image 1 to 7, sensitivity 0 to 9, picSort 0 to 1, battery type 0
                                // to 2 and night mode 0 to 2. An out-of-range code throws, the
                                // catch below only prints it, and the views after it stay
                                // unchanged.
                                mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);
                                mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);
                                mVideoSizeValue.setText(mVideoSizeString[0]);
                                int index = deviceConfig.getPirsensitivity();
                                mPIRSensitivityValue.setText(mPIRSensitivityString[index]);

                                mUploadImgSizeValue.setText(mUploadImgSizeSetting[deviceConfig.getPicSort()]);

                                mDataStyleValue.setText(mDataStyleString[deviceConfig.getDateStyle() == 0?0:deviceConfig.getDateStyle() - 1]);
                                mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
                                mDataBatteryTypeValue.setText(mDataBatteryTypeString[deviceConfig.getBatteryType()]);
                                // The burglar alarm is shown as on only while GPS is on and
                                // antiTheft is 1; with GPS off it is forced unchecked.
                                if(mGpsOn.isChecked()) {
                                    mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
                                }else{
                                    mGpsBurglarAlarm.setChecked(false);
                                }
                                timeZoneValue.setText(deviceConfig.getTimezone());
                                // StringUtils returns a string resource id here, which is the same
                                // id onClick looks up in mRemoteControlString.
                                mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(),deviceConfig.getDailyreportvalue()));
                                String time = deviceConfig.getSynchTime();
                                int style = deviceConfig.getDateStyle();
                                // dateStyle 2 shows day-month-year, 1 shows month-day-year and 0
                                // shows year-month-day; any other value leaves the label as it
                                // was.
                                switch (style) {
                                    case 2:
                                        mSyncTimeValue.setText(DateUtil.dateToStrddmmyyyy(time));
                                        break;
                                    case 1:
                                        mSyncTimeValue.setText(DateUtil.dateToStrmmddyyyy(time));
                                        break;
                                    case 0:
                                        mSyncTimeValue.setText(DateUtil.dateToStryyyymmdd(time));
                                        break;
                                }
                                if(deviceConfig.getMobile() != null) mModify_SIMNumberValue.setText(deviceConfig.getMobile());
                                mNightModeValue.setText(mNightModeString[deviceConfig.getNightmode()]);
                                // The phone number is copied from the label, not from
                                // deviceConfig, so a null mobile keeps whatever text the label
                                // already had.
                                CameraManageCurrentCameraMsg.getInstance().setPhoneNumber(mModify_SIMNumberValue.getText().toString().trim());
                                // Clamps the in-memory configuration: a video length below 5
                                // becomes 5, so 0 shows "5s", and multishot is at least 1. Pickers
                                // opened later see these clamped values.
                                if (deviceConfig.getVideolength() < 5) {
                                    deviceConfig.setVideolength(5);
                                }
                                if(deviceConfig.getMultishot() < 1) deviceConfig.setMultishot(1);
                                mVideoLenghtValue.setText(deviceConfig.getVideolength() + "s");
                                mMultiShotValue.setText(""+deviceConfig.getMultishot());

                                // Flag 0 shows "off", and flag 1 formats timervalue. Any other
                                // flag, or a value shorter than 9 characters, leaves the label
                                // unchanged.
                                if(deviceConfig.getTimerflag() == 0) {
                                    mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                                }else if(deviceConfig.getTimerflag() == 1){
                                    String timerText = deviceConfig.getTimervalue();
                                    if(timerText != null && timerText.length() >= 9) {
                                        // Without colons, the nine-character form is rebuilt by
                                        // position. "0800-1800" gives "08" ":" "00" "-" "18" ":"
                                        // "00", which is "08:00-18:00", the form onClick later
                                        // splits on the dash.
                                        if(timerText.contains(":")) mWorkingTimer1Start.setText(timerText);
                                        else mWorkingTimer1Start.setText(timerText.substring(0,2) + ":" + timerText.substring(2,4) + timerText.substring(4,5) + timerText.substring(5,7) +":"+timerText.substring(7));
                                    }
                                }
                                if(deviceConfig.getTimerflag2() == 0) {
                                    mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                                }else if(deviceConfig.getTimerflag2() == 1){
                                    // Timer 2 uses the same rules, with timerflag2 and
                                    // timervalue2.
                                    String timerText = deviceConfig.getTimervalue2();
                                    if(timerText != null && timerText.length() >= 9) {
                                        if(timerText.contains(":")) mWorkingTimer2Start.setText(timerText);
                                        else mWorkingTimer2Start.setText(timerText.substring(0,2) + ":" + timerText.substring(2,4) + timerText.substring(4,5) + timerText.substring(5,7) +":"+timerText.substring(7));
                                    }
                                }
                                if(deviceConfig.getDelayflag() == 0) {
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                }else if(deviceConfig.getDelayflag() == 1){
                                    // Delay values need at least 6 characters. Without colons,
                                    // "000530" becomes "00:05:30".
                                    String timerText = deviceConfig.getDelayvalue();
                                    if(timerText != null && timerText.length() >= 6) {
                                        if(timerText.contains(":")) mDelayValue.setText(timerText);
                                        else mDelayValue.setText(timerText.substring(0,2) + ":" + timerText.substring(2,4) +  ":"+timerText.substring(4));
                                    }
                                }
                                if(deviceConfig.getTimelapseflag() == 0) {
                                    mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                                }else if(deviceConfig.getTimelapseflag() == 1){
                                    // Time-lapse uses the same six-character rule as the delay.
                                    String timerText = deviceConfig.getTimelapsevalue();
                                    if(timerText != null && timerText.length() >= 6) {
                                        if(timerText.contains(":")) mTimeLapseValue.setText(timerText);
                                        else mTimeLapseValue.setText(timerText.substring(0,2) + ":" + timerText.substring(2,4) +  ":"+timerText.substring(4));
                                    }
                                }
                                if(deviceConfig.getDailyreportflag() == 0) {
                                    mDailyReportValue.setText(R.string.cameras_cameraset_coff);
                                }else if(deviceConfig.getDailyreportflag() == 1){
                                    // Daily report values need at least 4 characters. Without a
                                    // colon, "0830" becomes "08:30".
                                    String timerText = deviceConfig.getDailyreportvalue();
                                    if(timerText != null && timerText.length() >= 4) {
                                        if(timerText.contains(":")) mDailyReportValue.setText(timerText);
                                        else mDailyReportValue.setText(timerText.substring(0,2) + ":" + timerText.substring(2));
                                    }
                                }

                                int maxnum = deviceConfig.getMaxnum();
                                // Zero or below shows the no-limit text, and 1 or more shows the
                                // number.
                                if(maxnum <= 0) {
                                    mMaxNumValue.setText(no_limit);
                                }else if(maxnum >= 1){
                                    mMaxNumValue.setText(""+ maxnum);
                                }

                                if(deviceConfig.getSmsctrl() != 0) {
                                   ;
                                }
                                // SD cycle 0 unchecks the toggle and 1 checks it; any other value
                                // leaves it as it was.
                                if(deviceConfig.getSdcycle() == 0) {
                                    mSDCycleOn.setChecked(false);
                                }else if(deviceConfig.getSdcycle() == 1) {
                                    mSDCycleOn.setChecked(true);
                                }
                                mFlashLedOn.setChecked(deviceConfig.getLedNumber() == 1);

                                // Inverted mapping: pirswitch 0 means checked, matching the
                                // request sent in onClick.
                                if(deviceConfig.getPirswitch() == 0) {
                                    mPirSwitchOn.setChecked(true);
                                }else if(deviceConfig.getPirswitch() == 1) {
                                    mPirSwitchOn.setChecked(false);
                                }
                            }
                        }
                    }else{
                        // On a rejected fetch, the error code and message are mapped through
                        // ErrorMsg, and a toast appears only when the result is not empty.
                        int errCode = jsonObject.getInt("errCode");
                        String errorMsg = jsonObject.getString("msg");
                        String error = ErrorMsg.getErrorMsg(errCode, errorMsg);

                        if(error != null && !"".equals(error)) {
                            toastUtil.showToast(mContext,error);
                        }
                    }
                }catch (Exception e) {
                    // A JSON error or an array index error while filling views is only printed;
                    // views already set keep their new values.
                    e.printStackTrace();
                }
            }else
                toastUtil.showToast(mContext,R.string.public_requesttimeout);
        }
        // On a time sync reply, acceptance shows a success toast and reloads the configuration. A
        // rejection shows the mapped error without an empty check, a non-zero flag shows nothing,
        // and parse errors are ignored.
        if("DeviceConsumer/device/newSetTime".equals(URLpath)) {
            commonLoaddingDialog.hideDailog();
            if(flag == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    if("0".equals(jsonObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.public_success);
                        getDeviceConfigAndMobile();
                    }else{
                        int errCode = jsonObject.getInt("errCode");
                        String errorMsg = jsonObject.getString("msg");
                        String error = ErrorMsg.getErrorMsg(errCode, errorMsg);

                        toastUtil.showToast(mContext, error);
                    }
                }catch (Exception e) {}
            }
        }
        // On a toggle reply, acceptance reloads the configuration and notifies MainPresenter. A
        // rejection, a parse error or a timeout restores the toggle named by setItem from the
        // current deviceConfig.
        if("DeviceConsumer/device/setDeviceConfig".equals(URLpath)) {
            commonLoaddingDialog.hideDailog();
            if(flag == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    if("0".equals(jsonObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                        MainPresenter.getInstance().bindsimSuccess();
                    }else{

                        reSetItemValue();
                        int errCode = jsonObject.getInt("errCode");
                        String errorMsg = jsonObject.getString("msg");
                        String error = ErrorMsg.getErrorMsg(errCode, errorMsg);

                        if(error != null && !"".equals(error)) toastUtil.showToast(mContext, error);
                    }
                }catch (Exception e) {
                    reSetItemValue();
                    e.printStackTrace();
                }
            }else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
                reSetItemValue();
            }
        }

        // The anti-theft path follows the same accept, notify or restore rules as setDeviceConfig.
        if("DeviceConsumer/device/deviceAntiTheft".equals(URLpath)) {
            commonLoaddingDialog.hideDailog();
            if(flag == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    if("0".equals(jsonObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                        MainPresenter.getInstance().bindsimSuccess();
                    }else{
                        reSetItemValue();
                        int errCode = jsonObject.getInt("errCode");
                        String errorMsg = jsonObject.getString("msg");
                        String error = ErrorMsg.getErrorMsg(errCode, errorMsg);

                        if(error != null && !"".equals(error)) toastUtil.showToast(mContext, error);
                    }
                }catch (Exception e) {
                    reSetItemValue();
                    e.printStackTrace();
                }
            }else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
                reSetItemValue();
            }
        }

        // On the reset path, acceptance shows the reminder toast and reloads. A rejection restores
        // the setItem toggle and shows the mapped error; a parse error is only printed.
        if( "DeviceConsumer/device/resetDevice".equals(URLpath)) {
            commonLoaddingDialog.hideDailog();
            if(flag == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    if("0".equals(jsonObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                        getDeviceConfigAndMobile();
                    }else{
                        reSetItemValue();
                        int errCode = jsonObject.getInt("errCode");
                        String errorMsg = jsonObject.getString("msg");
                        String error = ErrorMsg.getErrorMsg(errCode, errorMsg);

                        if(error != null && !"".equals(error)) {
                            toastUtil.showToast(mContext, error);
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }else
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
        }
    }

    /**
     * Puts a toggle back to the last fetched config after a failed or timed-out set. It uses
     * setItem, which is recorded just before the request. It does nothing while deviceConfig has
     * not been loaded, because every branch reads it.
     */
    private void reSetItemValue() {
        if(deviceConfig == null) return;

        // The PIR branch uses the same inverted mapping as getbackresult: pirswitch 0 means
        // checked.
        if(setItem == SD_CYCLE) {
            if(deviceConfig.getSdcycle() == 0) {
                mSDCycleOn.setChecked(false);
            }else if(deviceConfig.getSdcycle() == 1) {
                mSDCycleOn.setChecked(true);
            }
        }else if(setItem == CAMERA_SWITCH) {
            if(deviceConfig.getPirswitch() == 0) {
                mPirSwitchOn.setChecked(true);
            }else if(deviceConfig.getPirswitch() == 1) {
                mPirSwitchOn.setChecked(false);
            }
        }else if(setItem == GPS_BURGLAR_ALARM) {
            // The alarm is restored from antiTheft alone, without the GPS condition that
            // getbackresult applies.
            mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft() == 1);
        }else if(setItem == FLASH_LED) {
            mFlashLedOn.setChecked(deviceConfig.getLedNumber() == 1);
        }else if(setItem == GPS) {
            mGpsOn.setChecked(deviceConfig.getGpsFlag() == 1);
        }else {
            if(deviceConfig.getSmsctrl() != 0) {
            }
        }
    }


    /**
     * Any picker launched with Camera_Reslult that returns -1 (Activity.RESULT_OK) triggers a
     * success toast and a fresh fetch. Cancelled pickers change nothing.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == Camera_Reslult) {
            if(resultCode == -1) {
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
        // Stops any pending toast so that none outlives the activity.
        if(toastUtil != null) toastUtil.toastStop();
    }

    /**
     * Builds settingDialog only once, because later calls skip the builder while the field is set.
     * The dialog cannot be cancelled by back press, and its close button dismisses it.
     */
    private void initDailog() {
        if(settingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
            builder.setCancelable(false);
            LayoutInflater inflater = mInflater;
            View view = inflater.inflate(R.layout.activity_system_camera_setting_dialog, null);
            builder.setView(view);
            builder.setNegativeButton(R.string.public_close,(dialog, which) -> {
                if(dialog != null) dialog.dismiss();
            });
            settingDialog = builder.create();
        }
    }

    private void initSettingDailog() {
        // Returns at once when the saved preference says not to show the dialog again.
        if(MyPreference.getInstance(mContext).getIsGetPicture()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setCancelable(false);
        LayoutInflater inflater = mInflater;
        View view = inflater.inflate(R.layout.activity_system_camera_setting_dialog, null);
        mCheckBox = (CheckBox)view.findViewById(R.id.checkbox);
        ImageView mOk = (ImageView) view.findViewById(R.id.ok);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The OK image first saves the checkbox choice, then dismisses the dialog.
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSettingDailog();
                alertDialog.dismiss();
            }
        });
        try{
            int width = ScreenUtil.getScreenWidth(mContext);
            Button negBtn = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            Window dialogWindow = alertDialog.getWindow();
            // Sets a square window 0.8 times the screen width on each side; a 1080-pixel width
            // gives 864 × 864 after the int cast.
            dialogWindow.setLayout((int)(width * 0.8), (int)(width * 0.8));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until initSettingDailog has bound the checkbox. Only a checked box is saved, so
     * an unchecked box never clears an earlier true.
     */
    private void hideSettingDailog() {
        if(mCheckBox == null) return;
        if(mCheckBox.isChecked()) MyPreference.getInstance(mContext).setIsGetPicture(true);
    }

    /**
     * Registered on the SD cycle, flash LED and PIR toggles. With an empty body, the programmatic
     * setChecked calls made while filling or restoring them send no requests.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
