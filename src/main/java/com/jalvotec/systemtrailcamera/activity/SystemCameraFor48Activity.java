/*
 * Shows one trail camera's settings on a single screen and sends changes to the server. onCreate
 * reads the camera id, picks label tables for the device model and asks DeviceHttpService for the
 * configuration; getbackresult parses the reply into the shared deviceConfig field and fills every
 * label and toggle from it. Row taps start picker activities with a Bundle of label ids, current
 * index and setting key, and a RESULT_OK return reloads the configuration. Toggle rows send one
 * field directly, recording which one in setItem so that a failed reply can restore the toggle
 * from deviceConfig.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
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
 * Camera 48系列
 * 
*/
public class SystemCameraFor48Activity extends BaseActivity implements View.OnClickListener,HttpCallBack,CompoundButton.OnCheckedChangeListener{
	
	private String TAG = "SystemCameraActivity";
	private LinearLayout mCameraVideo,mImageSize,mVideoSize,mPIRSensitivity,mModify_SIMNumber;
	private LinearLayout mMultiShot,mNightMode,mWorkingTime1,mWorkingTime2,mDelay,mTimeLapse,mDailyReport;
	private LinearLayout  mUploadImgSize,mMaxNum,mLED,mVideoLenght,mFlashPower,mRemoteControl;
	private LinearLayout  mDataStyle;
	/**
	 * Value labels, one per settings row, rewritten from deviceConfig each time the configuration
	 * reply arrives.
	 */
	private TextView mCameraVideoValue,mImageSizeValue,mVideoSizeValue,mPIRSensitivityValue,mNightModeValue,
	mUploadImgSizeValue,mLEDValue,mModify_SIMNumberValue,mFlashPowerValue,mRemoteControlValue;
	private TextView mWorkingTimer1Start,mWorkingTimer2Start,mDelayValue,mTimeLapseValue,mDailyReportValue,mMultiShotValue;
	private TextView mMaxNumValue,mVideoLenghtValue,mDataStyleValue,mVideoLengthLine;
	/**
	 * Camera id from the "id" intent extra; sent with every configuration request and passed to
	 * each picker as "id".
	 */
	private int devId;
	private int fid;
	private ToastUtil toastUtil;
	/**
	 * Each array holds string resource ids in picker order, so a stored setting value selects its
	 * label by position.
	 */
	private int [] mCameraVideoString = {R.string.cameras_cameraset_cphoto,R.string.cameras_cameraset_cvideo,R.string.cameras_cameraset_cpv};
	private int [] mImageSizeString = {R.string.cameras_cameraset_c24,R.string.cameras_cameraset_c12,R.string.cameras_cameraset_c8};
	private int [] mVideoSizeString = {R.string.cameras_cameraset_c1080,R.string.cameras_cameraset_c720,R.string.cameras_cameraset_cwvga};
	/**
	 * Used only to render the video size label, at position videosize minus one.
	 */
	private int [] mVideoSizeString2 = {R.string.cameras_cameraset_c1080,R.string.cameras_cameraset_c720,R.string.cameras_cameraset_cwvga};
	private int [] mVideoSizeString_4_8 = {R.string.cameras_cameraset_c1080,R.string.cameras_cameraset_c720,R.string.cameras_cameraset_cwvga};
	private int [] mVideoSizeString_4_8_2 = {R.string.cameras_cameraset_c1080,R.string.cameras_cameraset_c720,R.string.cameras_cameraset_cwvga};
	/**
	 * Ordered high, middle, low, off. The stored sensitivity maps to position 3 minus the value,
	 * so a value of 3 shows the first entry and 0 shows the last.
	 */
	private int [] mPIRSensitivityString = {R.string.cameras_cameraset_chigh,R.string.cameras_cameraset_cmiddle,R.string.cameras_cameraset_clow,R.string.cameras_cameraset_coff};
	private int [] mNightModeString = {R.string.cameras_cameraset_cmax,R.string.cameras_cameraset_cbalance,R.string.cameras_cameraset_cmin};
	private int [] mGetPictureSwitchString = {R.string.cameras_cameraset_coff,R.string.set_on};
	private int [] mUploadImgSizeSetting = {R.string.cameras_cameraset_thumbnail,R.string.cameras_cameraset_original};
	private int [] mLedSetting = {R.string.led_item1,R.string.led_item2};
	private int [] mFlashPowerString = {R.string.cameras_cameraset_chigh,R.string.cameras_cameraset_clow};
	private int [] mDataStyleString = {R.string.month_day_year,R.string.day_month_year};
	/**
	 * Nine labels for the daily report (remote control) picker; onCreate replaces it with the
	 * ten-entry table below for device model id 8 or 9.
	 */
	private int [] mRemoteControlString = {R.string.cameras_cameraset_delayoff,R.string.cameras_cameraset_delay05,R.string.cameras_cameraset_delay1,R.string.cameras_cameraset_delay2,R.string.cameras_cameraset_delay3,R.string.cameras_cameraset_delay4,R.string.cameras_cameraset_delay6,R.string.cameras_cameraset_delay12,R.string.cameras_cameraset_delay24};
	/**
	 * Same as the table above with one extra entry at position 1, which shifts every later label
	 * one place; the index logic in onClick adds one for these models to match.
	 */
	private int [] mRemoteControlString_4_8 = {R.string.cameras_cameraset_delayoff,R.string.cameras_cameraset_delayreal,R.string.cameras_cameraset_delay05,R.string.cameras_cameraset_delay1,R.string.cameras_cameraset_delay2,R.string.cameras_cameraset_delay3,R.string.cameras_cameraset_delay4,R.string.cameras_cameraset_delay6,R.string.cameras_cameraset_delay12,R.string.cameras_cameraset_delay24};
	/**
	 * Null until the first successful configuration reply; onClick refuses every tap while it is
	 * null, and reSetItemValue reads it to restore toggles.
	 */
	private DeviceConfig deviceConfig;
	/**
	 * Request code shared by all pickers and the time zone screen, so onActivityResult treats any
	 * of them the same way.
	 */
	private int Camera_Reslult = 1;
	private DeviceHttpService deviceHttpService;
	private ToggleButton mSDCycleOn,mPirSwitchOn,mGpsOn;
	/**
	 * Codes stored in setItem before a toggle request, telling reSetItemValue which toggle to
	 * restore if the request fails.
	 */
	private int GET_PICTURE=1,SD_CYCLE=2,CAMERA_SWITCH=3,CAMERA_SIM_NUMBER=4,GPS = 4;
	private TextView mGpsLine;
	/**
	 * Last toggle sent to the server, one of the codes above; overwritten by each toggle tap.
	 */
	private int setItem;
	private RelativeLayout mSDCycle,mPirSwitch;
	private RelativeLayout mGps;
	/**
	 * Text shown for the maximum number when the stored value is zero or less.
	 */
	private String no_limit;
	private LinearLayout syncTime;
	private TextView mSyncTimeValue;
	
	private AlertDialog dialog;
	private AlertDialog settingDialog;
	/**
	 * Shown before each server request and hidden when the matching reply reaches getbackresult.
	 */
	private CommonLoaddingDialog commonLoaddingDialog;
	private TextView timeZoneValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_system_camera_for48);
		Log.e(TAG, "onCreate");
		no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
		toastUtil = new ToastUtil(mContext);
		deviceHttpService = new DeviceHttpService(this,mContext);
		commonLoaddingDialog = new CommonLoaddingDialog(mContext);
		// Both extras are read without a default, so the caller must start this screen with an
		// "id" extra; a missing one reads as 0.
		devId = getIntent().getExtras().getInt("id");
		fid = getIntent().getExtras().getInt("fid");
		// Models 8 and 9 use the alternate tables, so later display and index code reads the
		// swapped arrays through the same fields.
		if(CameraManageCurrentCameraMsg.getInstance().getDeviceModelId()==8||CameraManageCurrentCameraMsg.getInstance().getDeviceModelId()==9){
			mVideoSizeString = mVideoSizeString_4_8;
			mVideoSizeString2 = mVideoSizeString_4_8_2;
			mRemoteControlString = mRemoteControlString_4_8;
		}
		/**
		 * 初始化
		 */
		initTop();
		// Views must be bound before the configuration request goes out, because its reply writes
		// straight into them.
		initView();
		initDailog();
		// The first load; any later reload reuses this method after a successful set or picker
		// result.
		getDeviceConfigAndMobile();
		
	}
	
	
	/**
	 * 初始化组件
	 */
	private void initView(){

		// Binds rows and value labels and registers this activity as the click listener for every
		// row and toggle, so all taps go through onClick.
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
		mGps = (RelativeLayout) findViewById(R.id.set_gps_on);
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

		// The three toggles are handled by click, not by checked change: a click arrives after the
		// button has flipped, so isChecked gives the state the user asked for.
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
		mSDCycleOn.setOnCheckedChangeListener(this);
		mPirSwitchOn.setOnCheckedChangeListener(this);

		timeZoneValue = (TextView) findViewById(R.id.timeZoneText);
		findViewById(R.id.timeZone).setOnClickListener(this);

		mLED.setOnClickListener(this);
		mUploadImgSize.setOnClickListener(this);

		syncTime.setOnClickListener(this);
		mGpsOn.setOnClickListener(this);
		// With no network the toggles are disabled, so their checked state cannot drift from
		// deviceConfig while requests cannot be sent.
		if(!WifiUtils.isNetworkAvailable(this)){
			mSDCycleOn.setEnabled(false);
			mPirSwitchOn.setEnabled(false);
			mGpsOn.setEnabled(false);
		}

		mVideoLengthLine = (TextView) findViewById(R.id.line_video_length);

		mGpsLine = (TextView) findViewById(R.id.line_gps);

	}

	/**
	 * 初始化顶部标题
	 */
	private void initTop() {
		getTitleBar2().setTitleText(R.string.cameras_cameraset_title);
	}

	@Override
	public void onClick(View v) {
		// Every tap needs a network and a loaded configuration; without either it only shows a
		// toast, so no picker ever opens with stale or missing values.
		if(!WifiUtils.isNetworkAvailable(this)){
			toastUtil.showToast(mContext, R.string.public_nosignl);
			return;
		}
		if(deviceConfig==null){
			toastUtil.showToast(mContext, R.string.deviceConfigNull);
			return;
		}
		switch (v.getId()) {
		case R.id.set_camera:
			// Each picker case builds the same Bundle: "setting" label ids, current "index",
			// camera "id", the "settype" key to change and the "setTable" group it belongs to.
			Intent segvideoint = new Intent(this,SystemCameraImageSettingActivity.class);
			Bundle segvideoBundle = new Bundle();
			segvideoBundle.putIntArray("setting", mCameraVideoString);
			if(deviceConfig==null){
				segvideoBundle.putInt("index", 1);
			}else{
				segvideoBundle.putInt("index", deviceConfig.getVideo());
			}
			// The capture mode picker also gets the current video size value.
			segvideoBundle.putInt("videoSize", deviceConfig.getVideosize());
			segvideoBundle.putInt("id", devId);
			segvideoBundle.putString("settype", "video");
			segvideoBundle.putString("setTable", "config");

			segvideoint.putExtras(segvideoBundle);
			startActivityForResult(segvideoint, Camera_Reslult);
			break;
		case R.id.set_image_size:

			Intent segsegimgint = new Intent(this,SystemCameraImageSettingActivity.class);
			Bundle segimgBundle = new Bundle();
			segimgBundle.putIntArray("setting", mImageSizeString);
			if(deviceConfig==null){
				segimgBundle.putInt("index", 1);
			}else{
				segimgBundle.putInt("index", deviceConfig.getImage());
			}
			segimgBundle.putInt("id", devId);
			segimgBundle.putString("settype", "image");
			segimgBundle.putString("setTable", "config");

			segsegimgint.putExtras(segimgBundle);
			startActivityForResult(segsegimgint, Camera_Reslult);
			break;
		case R.id.set_video_size:
			Intent segsegimagint = new Intent(this,SystemCameraImageSettingActivity.class);
			Bundle segimagBundle = new Bundle();
			// This picker offers only the first two video size labels, given inline rather than
			// from the size tables.
			segimagBundle.putIntArray("setting", new int []{R.string.cameras_cameraset_c1080,R.string.cameras_cameraset_c720});
			if(deviceConfig==null){
				segimagBundle.putInt("index", 1);
			}else{
				segimagBundle.putInt("index", deviceConfig.getVideosize());
			}
			segimagBundle.putInt("id", devId);
			segimagBundle.putString("settype", "videosize");
			segimagBundle.putString("setTable", "config");

			segsegimagint.putExtras(segimagBundle);
			startActivityForResult(segsegimagint, Camera_Reslult);
			break;
		case R.id.set_pir_sensitivity:
			Intent pirsentint = new Intent(this,SystemCameraImageSettingActivity.class);
			Bundle pirsentBundle = new Bundle();
			pirsentBundle.putIntArray("setting", mPIRSensitivityString);
			if(deviceConfig==null){
				pirsentBundle.putInt("index", 1);
			}else{
				// The picker index is 4 minus the stored value, one more than the display
				// position; a stored 3 gives display position 0 and picker index 1.
				pirsentBundle.putInt("index", 4-deviceConfig.getPirsensitivity());
			}
			pirsentBundle.putInt("id", devId);
			pirsentBundle.putString("settype", "pirsentivity");
			pirsentBundle.putString("setTable", "model");

			pirsentint.putExtras(pirsentBundle);
			startActivityForResult(pirsentint, Camera_Reslult);
			break;
		case R.id.set_modify_sim_number:
			break;
		// SD cycle toggle: sends "sdcycleFlag" as 1 when now checked and 0 when unchecked, in the
		// "other" group, and records SD_CYCLE for a possible restore.
		case R.id.sd_cycle_on:
			if(!WifiUtils.isNetworkAvailable(this)){
				if(toastUtil!=null){
					toastUtil.showToast(this, R.string.public_nosignl);
				}
				return;
			}
			setItem = SD_CYCLE;
			if(mSDCycleOn.isChecked()){
				commonLoaddingDialog.showDailog();
				deviceHttpService.setDeviceConfig(devId,"sdcycleFlag","1","other");
			}else{
				commonLoaddingDialog.showDailog();
				deviceHttpService.setDeviceConfig(devId,"sdcycleFlag","0","other");
			}
			break;
		// GPS toggle: sends "gpsFlag" 1 or 0 in the "other" group; the display checks it when
		// gpsFlag is 1.
		case R.id.sd_gps_on:
			if(!WifiUtils.isNetworkAvailable(this)){
				if(toastUtil!=null){
					toastUtil.showToast(this, R.string.public_nosignl);
				}
				return;
			}
			setItem = GPS;
			if(mGpsOn.isChecked()){
				commonLoaddingDialog.showDailog();
				deviceHttpService.setDeviceConfig(devId,"gpsFlag","1","other");
			}else{
				commonLoaddingDialog.showDailog();
				deviceHttpService.setDeviceConfig(devId,"gpsFlag","0","other");
			}
			break;
		case R.id.pir_switch_on:
			if(!WifiUtils.isNetworkAvailable(this)){
				if(toastUtil!=null){
					toastUtil.showToast(this, R.string.public_nosignl);
				}
				return;
			}
			// The PIR switch is inverted: a checked button sends "pirswitch" 0 and an unchecked
			// one sends 1, matching the display, which checks it when the stored value is 0.
			setItem = CAMERA_SWITCH;
			if(mPirSwitchOn.isChecked()){
				commonLoaddingDialog.showDailog();
				deviceHttpService.setDeviceConfig(devId,"pirswitch","0","model");
			}else{
				commonLoaddingDialog.showDailog();
				deviceHttpService.setDeviceConfig(devId,"pirswitch","1","model");
			}
			break;
		case R.id.set_get_picture:
			Intent getpictureint = new Intent(this,SystemCameraNightModeSettingActivity.class);
			Bundle getpictureBundle = new Bundle();
			getpictureBundle.putIntArray("setting", mGetPictureSwitchString);
			if(deviceConfig==null){
				getpictureBundle.putInt("index", 0);
			}else{
				getpictureBundle.putInt("index", deviceConfig.getSmsctrl());
			}
			getpictureBundle.putInt("id", devId);
			getpictureBundle.putString("settype", "smsctrl");

			getpictureint.putExtras(getpictureBundle);
			startActivityForResult(getpictureint, Camera_Reslult);
			break;
		case R.id.set_night_mode:
			Intent nightint = new Intent(this,SystemCameraNightModeSettingActivity.class);
			Bundle nightBundle = new Bundle();
			nightBundle.putIntArray("setting", mNightModeString);
			if(deviceConfig==null){
				nightBundle.putInt("index", 1);
			}else{
				nightBundle.putInt("index", deviceConfig.getNightmode());
			}
			nightBundle.putInt("id", devId);
			nightBundle.putString("settype", "neightMode");
			nightBundle.putString("setTable", "model");
			nightint.putExtras(nightBundle);
			startActivityForResult(nightint, Camera_Reslult);
			break;
		case R.id.set_flash_power:
			Intent flashpowerint = new Intent(this,SystemCameraNightModeSettingActivity.class);
			Bundle flashpowerBundle = new Bundle();
			flashpowerBundle.putIntArray("setting", mFlashPowerString);
			if(deviceConfig==null){
				flashpowerBundle.putInt("index", 0);
			}else{
				flashpowerBundle.putInt("index", deviceConfig.getLedNumber());
			}
			flashpowerBundle.putInt("id", devId);
			flashpowerBundle.putString("settype", "ledNumber");
			flashpowerBundle.putString("setTable", "model");
			flashpowerint.putExtras(flashpowerBundle);
			startActivityForResult(flashpowerint, Camera_Reslult);
			break;

		case R.id.set_remote_control:
			Intent remotecontrolint = new Intent(this,SystemCameraImageSettingActivity.class);
			Bundle remotecontrolBundle = new Bundle();
			remotecontrolBundle.putIntArray("setting", mRemoteControlString);
			// Finds the picker position from the daily report flag and value, starting at 1 for
			// models 8 and 9 to skip their extra entry.
			int index = 0;
			if(CameraManageCurrentCameraMsg.getInstance().getDeviceModelId()==8||CameraManageCurrentCameraMsg.getInstance().getDeviceModelId()==9){
				index++;
			}
			// A null value resets the index to 0, dropping the model offset too.
			if(deviceConfig.getDailyreportvalue()==null){
				index = 0;
			}else if((deviceConfig.getDailyreportflag()==0&&deviceConfig.getDailyreportvalue().equals("0000"))||deviceConfig.getDailyreportvalue().trim().length()==8){
                index++;
            }else if(deviceConfig.getDailyreportflag()==0&&deviceConfig.getDailyreportvalue().equals("2400")){

            }else if(deviceConfig.getDailyreportflag()==1&&deviceConfig.getDailyreportvalue().length()==4){
				String mstr = deviceConfig.getDailyreportvalue().substring(0,2);
                int temp = Integer.parseInt(mstr);
				if(temp<5){
					index+=temp+2;
				}else{
					// Hours of 6 add 7, 12 adds 8, and any other value of 5 or more adds 9; a
					// value whose first two characters are not digits throws here.
					if(temp==6){
						index+=7;
					}else if(temp==12){
						index+=8;
					}else{
						index+=9;
					}
				}
			}else{
				// Any other flag and value pair falls back to position 0.
				index = 0;
			}
			remotecontrolBundle.putInt("index", index);
			remotecontrolBundle.putInt("id", devId);
			remotecontrolBundle.putString("settype", "dailyreportFlag");
			remotecontrolBundle.putString("setTable", "model");
			remotecontrolint.putExtras(remotecontrolBundle);
			startActivityForResult(remotecontrolint, Camera_Reslult);
			break;
		case R.id.set_video_length:
			Intent videolengthint = new Intent(this,SystemCameraVideoLengthSettingActivity.class);
			Bundle videolengthBundle = new Bundle();
			if(deviceConfig==null){
				// The length picker gets the stored length directly as its index, bounded by the
				// min of 5 and max of 59 below; the display step raises stored values below 5 to
				// 5.
				videolengthBundle.putInt("index", 5);
			}else{
				videolengthBundle.putInt("index", (int) deviceConfig.getVideolength());
			}
			videolengthBundle.putInt("id", devId);
			videolengthBundle.putString("settype", "videolength");
			videolengthBundle.putInt("max", 59);
			videolengthBundle.putInt("min", 5);
			videolengthBundle.putString("title", mContext.getResources().getString(R.string.camera_setting_video_length));
			videolengthBundle.putString("setTable", "config");			
			videolengthint.putExtras(videolengthBundle);
			startActivityForResult(videolengthint, Camera_Reslult);

			break;
		case R.id.set_multi_shot:
			Intent multishotint = new Intent(this,SystemCameraImageSettingActivity.class);
			Bundle multishotBundle = new Bundle();
			// Device model id 14 offers 1 to 3 shots, others 1 to 5; these arrays hold plain
			// numbers, not string ids.
			if(CameraManageCurrentCameraMsg.getInstance().getDeviceModelId()==14)
				multishotBundle.putIntArray("setting", new int[]{1,2,3});
			else
				multishotBundle.putIntArray("setting", new int[]{1,2,3,4,5});

			if(deviceConfig==null){
				multishotBundle.putInt("index", 1);
			}else{
				multishotBundle.putInt("index", (int) deviceConfig.getMultishot());
			}
			multishotBundle.putInt("id", (int) devId);
			multishotBundle.putString("settype", "multishot");	
			multishotBundle.putString("setTable", "config");			
			multishotint.putExtras(multishotBundle);
			startActivityForResult(multishotint, Camera_Reslult);
			break;
		case R.id.set_working_timer1:
			Intent workingtime1segint = new Intent(this,SystemCameraTimeWorkingSettingActivity.class);
			Bundle workingtime1Bundle = new Bundle();
			if(deviceConfig==null){
				workingtime1Bundle.putInt("index", 0);
			}else{
				workingtime1Bundle.putInt("index", deviceConfig.getTimerflag());
			}
			// For flag 1 the start and end times are read back from the label, which the display
			// step writes as "HH:MM-HH:MM"; splitting on "-" gives the two halves. Any other case
			// sends "00:00" for both.
			if(deviceConfig.getTimerflag()==0){
				workingtime1Bundle.putString("startTime", "00:00");
				workingtime1Bundle.putString("endTime", "00:00");
			}else if(deviceConfig.getTimerflag()==1){
				String timer1segstr = mWorkingTimer1Start.getText().toString().trim();
				if(timer1segstr.contains("-")){
					String[] times = timer1segstr.split("-");
					workingtime1Bundle.putString("startTime", times[0]);
					workingtime1Bundle.putString("endTime", times[1]);
				}else{
					workingtime1Bundle.putString("startTime", "00:00");
					workingtime1Bundle.putString("endTime", "00:00");
				}
			}else{
				workingtime1Bundle.putString("startTime", "00:00");
				workingtime1Bundle.putString("endTime", "00:00");
			}
			workingtime1Bundle.putInt("id", devId);
			workingtime1Bundle.putString("settype", "timerFlag");
			workingtime1Bundle.putString("setTable", "model");
			workingtime1segint.putExtras(workingtime1Bundle);
			startActivityForResult(workingtime1segint, Camera_Reslult);
			break;

		case R.id.set_working_timer2:
			Intent workingtime2segint = new Intent(this,SystemCameraTimeWorkingSettingActivity.class);
			Bundle workingtime2Bundle = new Bundle();
			if(deviceConfig==null){
				workingtime2Bundle.putInt("index", 0);
			}else{
				workingtime2Bundle.putInt("index", deviceConfig.getTimerflag2());
			}
			if(deviceConfig.getTimerflag2()==0){
				workingtime2Bundle.putString("startTime", "00:00");
				workingtime2Bundle.putString("endTime", "00:00");
			}else if(deviceConfig.getTimerflag2()==1){
				// Same as the first timer, but reads the second timer flag and its label.
				String timer1segstr = mWorkingTimer2Start.getText().toString().trim();
				if(timer1segstr.contains("-")){
					String[] times = timer1segstr.split("-");
					workingtime2Bundle.putString("startTime", times[0]);
					workingtime2Bundle.putString("endTime", times[1]);
				}else{
					workingtime2Bundle.putString("startTime", "00:00");
					workingtime2Bundle.putString("endTime", "00:00");
				}
			}else{
				workingtime2Bundle.putString("startTime", "00:00");
				workingtime2Bundle.putString("endTime", "00:00");
			}
			workingtime2Bundle.putInt("id", devId);
			workingtime2Bundle.putString("settype", "timerFlag2");
			workingtime2Bundle.putString("setTable", "model");
			workingtime2segint.putExtras(workingtime2Bundle);
			startActivityForResult(workingtime2segint, Camera_Reslult);
			break;
		case R.id.set_video_delay:
			Intent videodelayint = new Intent(this,SystemCameraTimeDelayActivity.class);
			Bundle videodelayBundle = new Bundle();
			if(deviceConfig==null){
				videodelayBundle.putInt("index", 0);
			}else{
				videodelayBundle.putInt("index", deviceConfig.getDelayflag());
			}
			// For flag 1 the picker starts from the label text; for any other flag it starts at
			// "00:00:00".
			if(deviceConfig.getDelayflag()==0){
				videodelayBundle.putString("value", "00:00:00");
			}else if(deviceConfig.getDelayflag()==1){
				videodelayBundle.putString("value", mDelayValue.getText().toString());
			}else{
				videodelayBundle.putString("value", "00:00:00");
			}
			videodelayBundle.putInt("id", devId);
			videodelayBundle.putString("settype", "delayFlag");
			videodelayBundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_delay));
			// The picker also gets the row's view id under "resouceId", so one delay activity can
			// serve the video delay, time lapse, daily report and max number rows.
			videodelayBundle.putInt("resouceId", R.id.set_video_delay);
			videodelayBundle.putString("setTable", "model");
			videodelayint.putExtras(videodelayBundle);
			startActivityForResult(videodelayint, Camera_Reslult);
			break;
		case R.id.set_time_lapse_delay:
			Intent timelapsedelayint = new Intent(this,SystemCameraTimeDelayActivity.class);
			Bundle timelapsedelayBundle = new Bundle();
			if(deviceConfig==null){
				timelapsedelayBundle.putInt("index", 0);
			}else{
				timelapsedelayBundle.putInt("index", deviceConfig.getTimelapseflag());
			}
			if(deviceConfig.getTimelapseflag()==0){
				timelapsedelayBundle.putString("value", "00:00:00");
			}else if(deviceConfig.getTimelapseflag()==1){
				timelapsedelayBundle.putString("value", mTimeLapseValue.getText().toString());
			}else{
				timelapsedelayBundle.putString("value", "00:00:00");
			}
			timelapsedelayBundle.putInt("id", devId);
			timelapsedelayBundle.putString("settype", "timelapseFlag");
			timelapsedelayBundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_timelapse));						
			timelapsedelayBundle.putInt("resouceId", R.id.set_time_lapse_delay);
			timelapsedelayBundle.putString("setTable", "model");
			timelapsedelayint.putExtras(timelapsedelayBundle);
			startActivityForResult(timelapsedelayint, Camera_Reslult);
			break;
		case R.id.set_daily_repport_delay:
			Intent dailyreportint = new Intent(this,SystemCameraTimeDelayActivity.class);
			Bundle dailyreportBundle = new Bundle();
			if(deviceConfig==null){
				dailyreportBundle.putInt("index", 0);
			}else{
				dailyreportBundle.putInt("index", deviceConfig.getDailyreportflag());
			}
			// The daily report uses an hours and minutes value, so its default is "00:00" rather
			// than the three-part value used by the delay rows.
			if(deviceConfig.getDailyreportflag()==0){
				dailyreportBundle.putString("value", "00:00");
			}else if(deviceConfig.getDailyreportflag()==1){
				dailyreportBundle.putString("value", mDailyReportValue.getText().toString());
			}else{
				dailyreportBundle.putString("value", "00:00");
			}
			dailyreportBundle.putInt("id", devId);
			dailyreportBundle.putString("settype", "dailyreportFlag");
			dailyreportBundle.putString("title", mContext.getResources().getString(R.string.camera_setting_daily_repport));			
			dailyreportBundle.putInt("resouceId", R.id.set_daily_repport_delay);
			dailyreportBundle.putString("setTable", "model");
			dailyreportint.putExtras(dailyreportBundle);
			startActivityForResult(dailyreportint, Camera_Reslult);
			break;
		case R.id.set_max_num:
			Intent maxnumint = new Intent(this,SystemCameraTimeDelayActivity.class);
			Bundle maxnumBundle = new Bundle();
			if(deviceConfig==null){
				maxnumBundle.putInt("index", 0);
			}else{
				maxnumBundle.putInt("index", deviceConfig.getMaxnum());
			}
			maxnumBundle.putInt("id", devId);
			maxnumBundle.putString("settype", "maxnum");
			// The maximum number is sent both as index and as text; a stored 0 becomes "0", though
			// the label shows the no-limit text.
			maxnumBundle.putString("value", +deviceConfig.getMaxnum()+"");
			maxnumBundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_maxnum));			
			maxnumBundle.putInt("resouceId", R.id.set_max_num);
			maxnumBundle.putString("setTable", "other");
			maxnumint.putExtras(maxnumBundle);
			startActivityForResult(maxnumint, Camera_Reslult);
			break;
		case R.id.set_led:
			Intent ledint = new Intent(this,SystemCameraNightModeSettingActivity.class);
			Bundle ledBundle = new Bundle();
			// The LED and flash power rows both read and write "ledNumber", so changing one also
			// changes what the other shows after the reload.
			ledBundle.putIntArray("setting", mLedSetting);
			if(deviceConfig==null){
				ledBundle.putInt("index", 0);
			}else{
				ledBundle.putInt("index", deviceConfig.getLedNumber());
			}
			ledBundle.putInt("id", devId);
			ledBundle.putString("settype", "ledNumber");
			ledBundle.putString("setTable", "model");
			ledint.putExtras(ledBundle);
			startActivityForResult(ledint, Camera_Reslult);
			break;
		case R.id.set_upload_img:
			Intent upimgsizeint = new Intent(this,SystemCameraNightModeSettingActivity.class);
			Bundle upimgsizeBundle = new Bundle();
			upimgsizeBundle.putIntArray("setting", mUploadImgSizeSetting);
			if(deviceConfig==null){
				upimgsizeBundle.putInt("index", 0);
			}else{
				// Upload image size uses the "sort" group, the only row that does.
				upimgsizeBundle.putInt("index", deviceConfig.getPicSort());
			}
			upimgsizeBundle.putInt("id", devId);
			upimgsizeBundle.putString("settype", "picSort");				
			upimgsizeBundle.putString("setTable", "sort");
			upimgsizeint.putExtras(upimgsizeBundle);
			startActivityForResult(upimgsizeint, Camera_Reslult);
			break;
		case R.id.dataStyle:
			Intent dataStyleint = new Intent(this,SystemCameraImageSettingActivity.class);
			Bundle dataStyleBundle = new Bundle();
			dataStyleBundle.putIntArray("setting", mDataStyleString);
			if(deviceConfig==null){
				dataStyleBundle.putInt("index", 1);
			}else{
				// The stored date style is passed as is; the display maps style 0 to position 0
				// and any other style to style minus one.
				dataStyleBundle.putInt("index", deviceConfig.getDateStyle());
			}
			dataStyleBundle.putInt("id", devId);
			dataStyleBundle.putString("settype", "dateStyle");
			dataStyleBundle.putString("setTable", "other");
			dataStyleint.putExtras(dataStyleBundle);
			startActivityForResult(dataStyleint, Camera_Reslult);
			break;
		case R.id.syncTime:
			// Sends the phone's current time, formatted by DateUtil, using the camera id held by
			// CameraManageCurrentCameraMsg rather than devId; the reply arrives as "newSetTime" in
			// getbackresult.
			String newTime = DateUtil.dateToStrLong(new Date());
			commonLoaddingDialog.showDailog();
			deviceHttpService.setDeviceTime(newTime,CameraManageCurrentCameraMsg.getInstance().getDevId());
			break;

		case R.id.timeZone:
			Intent intent = new Intent(this, CameraTimeZoneActivity.class);
			// Passes the current zone text, and isCheck is true only when the time zone type is 1;
			// the result comes back through onActivityResult like the pickers.
			intent.putExtra("zone",deviceConfig.getTimezone());
			intent.putExtra("isCheck",deviceConfig.getTimezoneType()==1);
			startActivityForResult(intent,Camera_Reslult);
		default:
			break;
		}
	}

	/**
	 * 获取摄像机配置
	 */
	private void getDeviceConfigAndMobile(){
		// Offline, it only shows a toast and leaves deviceConfig as it was; otherwise it shows the
		// loading dialog, which getbackresult hides when the reply comes.
		if(!WifiUtils.isNetworkAvailable(this)){
			if(toastUtil!=null)
				toastUtil.showToast(this, R.string.public_nosignl);
			return;
		}
		commonLoaddingDialog.showDailog();
		deviceHttpService.getDeviceConfigAndMobile(devId);
	}
	/**
	 * 接收http请求返回的数据
	 */
	@Override
	public void getbackresult(int requestType, String response, String jsonRPC) {
		// Replies are told apart by the request path in jsonRPC; each of the three handled paths
		// hides the loading dialog first. A requestType of 0 means a response body arrived;
		// anything else is shown as a timeout.
		if("DeviceConsumer/device/getDeviceConfigAndMobile".equals(jsonRPC)){
			commonLoaddingDialog.hideDailog();
			if(requestType==0){
				Gson gson = new Gson();
				Type type = new TypeToken<DeviceConfig>(){}.getType();
				try {
					JSONObject jsonObject = new JSONObject(response);
					String statu = jsonObject.getString("statu");
					// The server marks success with "statu" equal to "0"; otherwise errCode and
					// msg go through ErrorMsg and the text is shown only if it is not empty.
					if("0".equals(statu)){
						String content = jsonObject.getString("content");
						if(content!=null&&!"".equals(content)){
							Log.e(TAG, content);
							// The content string is parsed into a new DeviceConfig, replacing the
							// old one that onClick and reSetItemValue read.
							deviceConfig = gson.fromJson(content, type);
							if(deviceConfig!=null){
								// Stored values index the label tables directly, so an
								// out-of-range value throws; the catch below then stops further
								// updates, leaving labels set before the failure with their new
								// text and later ones unchanged.
								mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo()-1]);
								mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage()-1]);
								mVideoSizeValue.setText(mVideoSizeString2[deviceConfig.getVideosize()-1]);
								int pir = deviceConfig.getPirsensitivity();
								// A stored sensitivity of 2 shows position 1, the middle label.
								mPIRSensitivityValue.setText(mPIRSensitivityString[3-pir]);
								mLEDValue.setText(mLedSetting[deviceConfig.getLedNumber()]);
								mUploadImgSizeValue.setText(mUploadImgSizeSetting[deviceConfig.getPicSort()]);
								// Date style 0 and 1 both show the first label; style 2 shows the
								// second.
								mDataStyleValue.setText(mDataStyleString[deviceConfig.getDateStyle()==0?0:deviceConfig.getDateStyle()-1]);
								int gpsFlag = deviceConfig.getGpsFlag();
								mGpsOn.setChecked(gpsFlag==1);
								mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(),deviceConfig.getDailyreportvalue()));
								/**
								 * 设置摄像机时间
								 */
								String synchTimeStr = deviceConfig.getSynchTime();
								timeZoneValue.setText(deviceConfig.getTimezone());
								// Chooses the DateUtil formatter that matches the date style for
								// the last synced time; any other style leaves the label
								// unchanged.
								switch (deviceConfig.getDateStyle()){
									case 0:
										mSyncTimeValue.setText(DateUtil.dateToStryyyymmdd(synchTimeStr));
										break;
									case 1:
										mSyncTimeValue.setText(DateUtil.dateToStrmmddyyyy(synchTimeStr));
										break;
									case 2:
										mSyncTimeValue.setText(DateUtil.dateToStrddmmyyyy(synchTimeStr));
										break;
								}
								// The phone number in the singleton is read back from the label,
								// so when the reply has no mobile the label's previous text is
								// stored instead.
								String simNumber = deviceConfig.getMobile();
								if(simNumber!=null)
									mModify_SIMNumberValue.setText(deviceConfig.getMobile());
								mNightModeValue.setText(mNightModeString[deviceConfig.getNightmode()]);
								String simNumverStr = mModify_SIMNumberValue.getText().toString().trim();
								CameraManageCurrentCameraMsg.getInstance().setPhoneNumber(simNumverStr);
								mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);
								// Raising values below the lowest allowed to 5 seconds and 1 shot
								// keeps both the labels and the later picker indices inside their
								// ranges.
								if(deviceConfig.getVideolength()<5){
									deviceConfig.setVideolength(5);
								}
								if(deviceConfig.getMultishot()<1){
									deviceConfig.setMultishot(1);
								}
								mVideoLenghtValue.setText(deviceConfig.getVideolength()+"");
								mMultiShotValue.setText(deviceConfig.getMultishot()+"");
								if(deviceConfig.getTimerflag()==0){
									mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
								}else if(deviceConfig.getTimerflag()==1){
									String timevalues = deviceConfig.getTimervalue();
									// Timer values of nine or more characters without a colon are
									// reformatted by position: "0800-1800" becomes "08" + ":" +
									// "00" + "-" + "18" + ":" + "00", or "08:00-18:00". Shorter
									// values leave the label unchanged.
									if(timevalues!=null&&timevalues.length()>=9){
										if(timevalues.contains(":")){
											mWorkingTimer1Start.setText(timevalues);
										}else{
											mWorkingTimer1Start.setText(timevalues.substring(0, 2)
													+":"+timevalues.substring(2, 4)+timevalues.substring(4, 5)
													+timevalues.substring(5, 7)+":"+timevalues.substring(7));
										}
									}
								}
								if(deviceConfig.getTimerflag2()==0){
									mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
								}else if(deviceConfig.getTimerflag2()==1){
									String timevalues = deviceConfig.getTimervalue2();
									if(timevalues!=null&&timevalues.length()>=9){
										if(timevalues.contains(":")){
											mWorkingTimer2Start.setText(timevalues);
										}else{
											mWorkingTimer2Start.setText(timevalues.substring(0, 2)
													+":"+timevalues.substring(2, 4)+timevalues.substring(4, 5)
													+timevalues.substring(5, 7)+":"+timevalues.substring(7));
										}
									}
								}
								if(deviceConfig.getDelayflag()==0){
									mDelayValue.setText(R.string.cameras_cameraset_coff);
								}else if(deviceConfig.getDelayflag()==1){
									String values  = deviceConfig.getDelayvalue();
									if(values!=null&&values.length()>=6){
										if(values.contains(":")){
											mDelayValue.setText(values);
										}else{
											// Six-digit values are split into pairs: "003000"
											// becomes "00:30:00".
											mDelayValue.setText(values.substring(0, 2)+":"+values.substring(2, 4)
													+":"+values.substring(4));
										}
									}
								}
								if(deviceConfig.getTimelapseflag()==0){
									mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
								}else if(deviceConfig.getTimelapseflag()==1){
									String values  = deviceConfig.getTimelapsevalue();
									if(values!=null&&values.length()>=6){
										if(values.contains(":")){
											mTimeLapseValue.setText(values);
										}else{
											mTimeLapseValue.setText(values.substring(0, 2)+":"+values.substring(2, 4)
													+":"+values.substring(4));
										}
									}
								}
								if(deviceConfig.getDailyreportflag()==0){
									mDailyReportValue.setText(R.string.cameras_cameraset_coff);
								}else if(deviceConfig.getDailyreportflag()==1){
									String values  = deviceConfig.getDailyreportvalue();
									if(values!=null&&values.length()>=4){
										if(values.contains(":")){
											mDailyReportValue.setText(values);
										}else{
											// Four-digit values become hours and minutes, so
											// "0830" shows as "08:30".
											mDailyReportValue.setText(values.substring(0, 2)+":"+values.substring(2));
										}
									}
								}
								int maxnum = deviceConfig.getMaxnum();
								// Zero or negative shows the no-limit text; positive values show
								// the number.
								if(maxnum<=0){
									mMaxNumValue.setText(no_limit);
								}else if(maxnum>=1){
									mMaxNumValue.setText(maxnum+"");
								}	
								int getPicet = deviceConfig.getSmsctrl();
								// Stored values other than 0 and 1 leave the toggle as it was.
								if(deviceConfig.getSdcycle()==0){
									mSDCycleOn.setChecked(false);
								}else if(deviceConfig.getSdcycle()==1){
									mSDCycleOn.setChecked(true);
								}
								// Stored 0 checks the PIR switch, matching the inverted values
								// that onClick sends.
								if(deviceConfig.getPirswitch()==0){
									mPirSwitchOn.setChecked(true);
								}else if(deviceConfig.getPirswitch()==1){
									mPirSwitchOn.setChecked(false);
								}
							}

						}
					}else{
						int errCode = jsonObject.getInt("errCode");
						String msg = jsonObject.getString("msg");
						String str = ErrorMsg.getErrorMsg(errCode, msg);
						if(str!=null&&!"".equals(str)){
							toastUtil.showToast(mContext, str);
						}
					} 
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
			}
		}
		// After a successful time sync the full configuration is reloaded, so the synced-time
		// label shows the camera's new time.
		if("DeviceConsumer/device/newSetTime".equals(jsonRPC)){
			commonLoaddingDialog.hideDailog();
			if(requestType==0){
				try {
					JSONObject jsonObject = new JSONObject(response);
					String statu = jsonObject.getString("statu");
					if("0".equals(statu)){
						toastUtil.showToast(mContext, R.string.public_success);
						getDeviceConfigAndMobile();
					}else{
						int errCode = jsonObject.getInt("errCode");
						String msg = jsonObject.getString("msg");
						String str = ErrorMsg.getErrorMsg(errCode, msg);
						toastUtil.showToast(mContext, str);
					} 
				} catch (Exception e) {
				}
			}
		}
		// A successful set shows a toast, reloads the configuration so every label matches the
		// server, and notifies MainPresenter.
		if("DeviceConsumer/device/setDeviceConfig".equals(jsonRPC)){
			commonLoaddingDialog.hideDailog();
			if(requestType==0){
				try {
					JSONObject jsonObject = new JSONObject(response);
					String statu = jsonObject.getString("statu");
					if("0".equals(statu)){
						toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
						getDeviceConfigAndMobile();
						MainPresenter.getInstance().bindsimSuccess();
					}else{
						// On an error reply, an unparseable reply or a timeout, reSetItemValue
						// returns the toggle named by setItem to its stored state, because the
						// button has already flipped.
						reSetItemValue();
						int errCode = jsonObject.getInt("errCode");
						String msg = jsonObject.getString("msg");
						String str = ErrorMsg.getErrorMsg(errCode, msg);
						if(str!=null&&!"".equals(str)){
							toastUtil.showToast(mContext, str);
						}
					} 

				} catch (Exception e) {
					reSetItemValue();
					e.printStackTrace();

				}
			}else{
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
				reSetItemValue();
			}
		}
	}

	/**
	 * 请求失败恢复默认值
	 */
	private void reSetItemValue() {
		// Only the SD-cycle, PIR and GPS toggles are restored from deviceConfig. Any other setItem
		// value leaves the views as they are.
		if(setItem==SD_CYCLE){//每次请求后都要结束这几个控件，失败恢复为默认状态
			// Sdcycle values other than 0 and 1 leave the toggle unchanged.
			if(deviceConfig.getSdcycle()==0){
				mSDCycleOn.setChecked(false);
			}else if(deviceConfig.getSdcycle()==1){
				mSDCycleOn.setChecked(true);
			}
		}else if(setItem==CAMERA_SWITCH){
			if(deviceConfig.getPirswitch()==0){
				mPirSwitchOn.setChecked(true);
			}else if(deviceConfig.getPirswitch()==1){
				mPirSwitchOn.setChecked(false);
			}
		}else if(setItem==GPS){
			mGpsOn.setChecked(deviceConfig.getGpsFlag()==1);
		}else{
			int getPicet = deviceConfig.getSmsctrl();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any picker or time zone screen that returns RESULT_OK is taken as a saved change: it
		// shows the success toast and reloads everything; other result codes change nothing.
		if(requestCode==Camera_Reslult &&resultCode==RESULT_OK){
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
		// Stops any pending toast so it does not outlive the screen.
		if(toastUtil!=null){
			toastUtil.toastStop();
		}
	}

	private void initDailog(){
		// Builds the dialog only once, guarded by the null check; it has a close button but is not
		// shown here.
		if(settingDialog == null){
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext,3).setCancelable(false);
			View v = mInflater.inflate(R.layout.activity_system_camera_setting_dialog, null);
			builder.setView(v);
			builder.setNegativeButton(R.string.public_close, (dialog, which) -> {
                if (dialog != null)
                    dialog.dismiss();
            });
			settingDialog = builder.create();

		}
	}

	private CheckBox mCheckBox;



	/**
	 * Shows the notice dialog unless the stored preference says it was already accepted, sized as
	 * a square of 80% of the screen width.
	 */
	private void initSettingDailog(){
		if(MyPreference.getInstance(mContext).getIsGetPicture()){
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext,3).setCancelable(false);
		View v = mInflater.inflate(R.layout.activity_system_camera_setting_dialog, null);
		mCheckBox = (CheckBox) v.findViewById(R.id.checkbox);
		final ImageView mOK = (ImageView) v.findViewById(R.id.ok);
		builder.setView(v);
		final AlertDialog alertDialog = builder.create();
		alertDialog.show();
		mOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saves the checkbox choice before dismissing, so a ticked box stops the dialog on
				// later calls.
				hideSettingDailog();
				alertDialog.dismiss();
			}
		});
		// Setting the size can fail, for example if the dialog has no negative button; the
		// exception is printed and the dialog stays at its default size.
		try {
			int width = ScreenUtil.getScreenWidth(mContext);
			alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
			alertDialog.getWindow().setLayout((int)(width*0.8), (int)(width*0.8));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void hideSettingDailog(){
		// Returns when the notice dialog was never built, leaving the preference untouched.
		if(mCheckBox==null)
			return;
		if(mCheckBox.isChecked()){
			MyPreference.getInstance(mContext).setIsGetPicture(true);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}






}
