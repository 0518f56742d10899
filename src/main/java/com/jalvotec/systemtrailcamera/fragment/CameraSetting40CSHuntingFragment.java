/*
 * Loads one camera's settings from the server, shows each as a row of labels, and opens a separate
 * editor activity when a row is tapped. onCreateView builds the option tables, creates the HTTP
 * service with this fragment as its callback, and starts the load. The reply arrives in
 * getbackresult, which parses a DeviceConfig with Gson and fills the labels. onClick needs a
 * network and a loaded deviceConfig, packs the current value into a Bundle and starts an editor
 * with request code Camera_Reslult. A RESULT_OK return toasts and reloads, so the rows are redrawn
 * from the server; deviceConfig is the state that loading and clicks share.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.SystemCameraImageSettingActivity;
import com.jalvotec.systemtrailcamera.activity.SystemCameraNightModeSettingActivity;
import com.jalvotec.systemtrailcamera.activity.SystemCameraTimeDelayActivity;
import com.jalvotec.systemtrailcamera.activity.SystemCameraTimeWorkingSettingActivity;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.DeviceConfig;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraTimeZoneActivity;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.RToString;
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class CameraSetting40CSHuntingFragment extends Fragment implements View.OnClickListener, HttpCallBack {

	/**
	 * Log tag; in the shown code it is used only to log the raw config content on a successful
	 * load.
	 */
	private String TAG = "CameraSetting40CSHuntingFragment";
	/**
	 * Built at most once by initDailog, because the builder runs only while this is null; the
	 * dialog is not cancelable, so only its close button dismisses it.
	 */
	private AlertDialog settingDialog;
	private DeviceHttpService deviceHttpService;
	private CommonLoaddingDialog commonLoaddingDialog;
	/**
	 * Clickable rows; each one is registered in initView with this fragment as listener and is
	 * matched by view id in onClick.
	 */
	private RelativeLayout mCameraVideo,mImageSize,mVideoSize,mPIRSensitivity,mNightMode,mMultiShot,mWorkingTime1, mWorkingTime2,mDelay,mTimeLapse,mMaxNum
	,mFlashPower,mDataStyle;
	/**
	 * Value labels written by getbackresult; onClick reads the delay, time lapse and both working
	 * timer labels back as text to seed their editors, so their display format matters.
	 */
	private TextView mCameraVideoValue,mImageSizeValue,mVideoSizeValue,mPIRSensitivityValue,mNightModeValue,mWorkingTimer1Start,mWorkingTimer2Start
	,mDelayValue,mTimeLapseValue,mMaxNumValue,mMultiShotValue,timeZoneValue,mFlashPowerValue,mDataStyleValue;
	private LinearLayout mRemoteControl;
	private TextView mRemoteControlValue;
	/**
	 * String resource ids in device order: video, image size and video size are shown with code
	 * minus one, PIR as three minus code, night mode and flash power with the code itself.
	 */
	private int[] mCameraVideoString,mImageSizeString,mVideoSizeString,mPIRSensitivityString,mNightModeString,mFlashPowerString,mDataStyleString;
	/**
	 * Null until the first load succeeds; onClick refuses every row while it is null, and each
	 * reload replaces it with a new parsed object.
	 */
	private DeviceConfig deviceConfig;
	private ToastUtil toastUtil;
	/**
	 * Text shown for max number when the device reports zero or less, resolved once when the view
	 * is created.
	 */
	private String no_limit;
	private Context mContext;
	/**
	 * Read from the CameraManageCurrentCameraMsg singleton at view creation; sent with the load
	 * request and in every editor Bundle as "id".
	 */
	private int devId;
	/**
	 * One request code shared by every editor, so onActivityResult cannot tell which setting
	 * changed and simply reloads them all.
	 */
	private int Camera_Reslult = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent; the fragment framework attaches the returned view itself.
		View view = inflater.inflate(R.layout.fragment_camera_setting_40cs_hunting, null);
		// The hosting activity, used as context for toasts, resources, the dialog and the HTTP
		// service.
		mContext=getActivity();
		no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
		// Position matters: a device video code of 2 gives index 1, which is
		// cameras_cameraset_cvideo.
		mCameraVideoString=new int[] {R.string.cameras_cameraset_cphoto,R.string.cameras_cameraset_cvideo,R.string.cameras_cameraset_cpv};
		mImageSizeString=new int[] {R.string.cameras_cameraset_c24,R.string.cameras_cameraset_c12,R.string.cameras_cameraset_c8};
		mVideoSizeString=new int[] {R.string.cameras_cameraset_c1080,R.string.cameras_cameraset_c720,R.string.cameras_cameraset_cwvga};
		
		// Ordered from high to off because it is indexed in reverse: sensitivity 3 gives index 0
		// (chigh), 0 gives index 3 (coff).
		mPIRSensitivityString=new int[] {R.string.cameras_cameraset_chigh,R.string.cameras_cameraset_cmiddle,R.string.cameras_cameraset_clow,R.string.cameras_cameraset_coff};
		mNightModeString=new int[] {R.string.cameras_cameraset_cmax,R.string.cameras_cameraset_cbalance,R.string.cameras_cameraset_cmin};
		mFlashPowerString=new int[] {R.string.cameras_cameraset_chigh,R.string.cameras_cameraset_clow};
		mDataStyleString=new int[] {R.string.month_day_year,R.string.day_month_year};
		toastUtil=new ToastUtil(mContext);
		// Passing this fragment as the HttpCallBack routes every reply to getbackresult, where it
		// is dispatched on the request path.
		deviceHttpService=new DeviceHttpService(CameraSetting40CSHuntingFragment.this,mContext);
		commonLoaddingDialog=new CommonLoaddingDialog(mContext);
		devId= CameraManageCurrentCameraMsg.getInstance().getDevId();
		// Views and dialog are set up before the load starts, because the reply writes straight
		// into the TextViews bound here.
		initView(view);
		initDailog();
		getDeviceConfigAndMobile();
		return view;
	}

	/**
	 * Binds each row as a click target and keeps its value label; a bound id with no case in
	 * onClick falls through to its default branch and does nothing.
	 */
	private void initView(View view) {
		(mCameraVideo = (RelativeLayout) view.findViewById(R.id.set_camera))
				.setOnClickListener(this);
		(mImageSize = (RelativeLayout) view.findViewById(R.id.set_image_size))
				.setOnClickListener(this);
		(mVideoSize = (RelativeLayout) view.findViewById(R.id.set_video_size))
				.setOnClickListener(this);
		(mPIRSensitivity = (RelativeLayout) view
				.findViewById(R.id.set_pir_sensitivity))
				.setOnClickListener(this);
		(mNightMode = (RelativeLayout) view.findViewById(R.id.set_night_mode))
				.setOnClickListener(this);
		
		(mFlashPower = (RelativeLayout) view.findViewById(R.id.set_flash_power))
		.setOnClickListener(this);
		mFlashPowerValue=(TextView)view.findViewById(R.id.flash_power);
		(mWorkingTime2 = (RelativeLayout) view.findViewById(R.id.set_working_timer2)).setOnClickListener(this);
		
		//mRemoteControl
		(mRemoteControl = (LinearLayout) view.findViewById(R.id.set_remote_control)).setOnClickListener(this);
		mRemoteControlValue=(TextView)view.findViewById(R.id.set_remote_control_value);
		//mDataStyle
		(mDataStyle = (RelativeLayout) view.findViewById(R.id.dataStyle)).setOnClickListener(this);
		mDataStyleValue=(TextView)view.findViewById(R.id.dataStyleText);
		
		(mMultiShot = (RelativeLayout) view.findViewById(R.id.set_multi_shot))
				.setOnClickListener(this);
		
		(mWorkingTime1 = (RelativeLayout) view
				.findViewById(R.id.set_working_timer1))
				.setOnClickListener(this);
		
		(mDelay = (RelativeLayout) view.findViewById(R.id.set_video_delay))
				.setOnClickListener(this);
		(mTimeLapse = (RelativeLayout) view.findViewById(R.id.set_time_lapse_delay))
				.setOnClickListener(this);
		(mMaxNum = (RelativeLayout) view.findViewById(R.id.set_max_num))
				.setOnClickListener(this);
		
		mCameraVideoValue = (TextView) view.findViewById(R.id.set_camera_value);
		mImageSizeValue = (TextView) view
				.findViewById(R.id.set_image_size_value);
		mVideoSizeValue = (TextView) view
				.findViewById(R.id.set_video_size_value);
		mPIRSensitivityValue = (TextView) view
				.findViewById(R.id.set_pir_sensitivity_value);
		mNightModeValue = (TextView) view
				.findViewById(R.id.set_night_mode_value);
		mWorkingTimer1Start = (TextView) view.findViewById(R.id.working_timer_start1);
		mWorkingTimer2Start = (TextView) view
				.findViewById(R.id.working_timer_start2);
		mDelayValue = (TextView) view.findViewById(R.id.video_delay);
		mTimeLapseValue = (TextView) view
				.findViewById(R.id.time_lapse);
		mMaxNumValue = (TextView) view
				.findViewById(R.id.max_num);
		mMultiShotValue = (TextView) view
				.findViewById(R.id.multi_shot_value);
		
		timeZoneValue=(TextView)view.findViewById(R.id.timeZoneText);
		// The time zone row is not kept in a field; only its click listener is set, and onClick
		// matches it by id.
		view.findViewById(R.id.timeZone).setOnClickListener(this);
	}
	/**
	 * Creates the holo light settings dialog with a custom layout and a close button.
	 */
	private void initDailog() {
		
		if(settingDialog==null)
		{
			AlertDialog.Builder dialog=new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
			dialog.setCancelable(false);
			dialog.setView(LayoutInflater.from(mContext).inflate(R.layout.activity_system_camera_setting_dialog, null));
			dialog.setNegativeButton(R.string.public_close, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The close handler dismisses whichever dialog interface it receives.
					if(dialog!=null)
					{
						dialog.dismiss();
					}
				}
			});
			settingDialog=dialog.create();
		}
		
	}
	//获取设备配置和移动的配置信息
	private void getDeviceConfigAndMobile()
	{
		// Offline: the toast shows and the method returns before the loader appears, so no request
		// is sent and deviceConfig keeps its previous value.
		if(!WifiUtils.isNetworkAvailable(requireActivity())) {
			if(toastUtil!=null) {
				toastUtil.showToast(requireActivity(), R.string.public_nosignl);
			}
			return;
		}
		// The loader is shown before the request; each handled reply branch in getbackresult hides
		// it first, whatever the outcome.
		commonLoaddingDialog.showDailog();
		deviceHttpService.getDeviceConfigAndMobile(devId);
	}

	@Override
	public void getbackresult(int statu, String response, String msg) {
		// Replies are told apart by msg, which holds the request path. statu is the transport
		// result and any nonzero value gives the timeout toast; inside the body, a "statu" string
		// of "0" means the server accepted the call.
		if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(msg)) {
			commonLoaddingDialog.hideDailog();
			if (statu == 0) {
				Gson gson = new Gson();
				// TypeToken yields the Type for DeviceConfig that Gson.fromJson needs here.
				Type type = new TypeToken<DeviceConfig>() {
				}.getType();
				try {
					JSONObject json = new JSONObject(response);
					if ("0".equals(json.getString("statu"))) {
						String data = json.getString("content");
						// An empty or missing content string skips all display updates, so the
						// labels keep their earlier text.
						if (data != null && !"".equals(data)) {
							Log.e(TAG,data);
							deviceConfig = gson.fromJson(data, type); //把返回的信息转化为DeviceConfig实体类
							if (deviceConfig != null) {
								
								// Codes start at one: video 1 maps to index 0 (photo). A code
								// outside 1..3 throws ArrayIndexOutOfBoundsException, which the
								// catch below only prints, and every row after that point is left
								// unfilled.
								mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo()-1]);
								mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage()-1]);
								mVideoSizeValue.setText(mVideoSizeString[deviceConfig.getVideosize()-1]);
								// Reverses the scale to fit the array order: sensitivity 2 gives
								// index 1 (cmiddle). Values above 3 or below 0 fall outside the
								// array.
								int position_pirsensitivity=3-deviceConfig.getPirsensitivity();
								mPIRSensitivityValue.setText(mPIRSensitivityString[position_pirsensitivity]);
								//mDataStyleString
								mDataStyleValue.setText(mDataStyleString[deviceConfig.getDateStyle()==0 ? 0 : deviceConfig.getDateStyle()-1]);
								timeZoneValue.setText(deviceConfig.getTimezone());
								
								// The remote control text comes from StringUtils using both the
								// daily report flag and its value.
								mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(),
										deviceConfig.getDailyreportvalue()));
								// Night mode and flash power codes are used directly as zero-based
								// indexes, so 0 maps to the first label (cmax and chigh).
								mNightModeValue.setText(mNightModeString[deviceConfig.getNightmode()]);
								
								mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);
								
								// Raises a short video length to 5 in the local object only; this
								// screen does not display the video length, and nothing here sends
								// the change.
								if (deviceConfig.getVideolength() < 5) {
									deviceConfig.setVideolength(5);
								}
								
								// Multishot is raised to at least 1 before display, and onClick
								// later passes this clamped value as the editor's index.
								if (deviceConfig.getMultishot() < 1) {
									deviceConfig.setMultishot(1);
								}
								mMultiShotValue.setText(""+deviceConfig.getMultishot());
								
								// Flag 0 shows off and flag 1 shows the value; any other flag
								// leaves the label's previous text unchanged.
								if (deviceConfig.getTimerflag() == 0) {
									mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
								} else if (deviceConfig.getTimerflag() == 1) {
									String timervalue=deviceConfig.getTimervalue();
									// Values shorter than 9 characters leave the label unchanged.
									// A value without a colon, such as "0800-1700", is rebuilt as
									// "08" ":" "00" "-" "17" ":" "00", giving "08:00-17:00", the
									// form that onClick later splits on "-".
									if (timervalue!=null && timervalue.length() >=9)
									{
										if(timervalue.contains(":"))
										{
											mWorkingTimer1Start.setText(timervalue);
										}else
										{
											mWorkingTimer1Start
											.setText(timervalue.substring(0, 2)
													+":"
													+ timervalue.substring(2, 4)
													+ timervalue.substring(4, 5)+timervalue.substring(5, 7)
													+":"
													+timervalue.substring(7));

										}
										
									}
								}
								
								
								// Same rules as the first working timer, applied to the second
								// one's flag and value.
								if (deviceConfig.getTimerflag2() == 0) {
									mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
								} else if (deviceConfig.getTimerflag2() == 1) {
									String timervalue2=deviceConfig.getTimervalue2();
									if (timervalue2!=null && timervalue2.length() >= 9) 
									{
										if(timervalue2.contains(":"))
										{
											mWorkingTimer2Start.setText(timervalue2);
										}else
										{
											mWorkingTimer2Start.setText(timervalue2.substring(0, 2) + ":"
													+ timervalue2.substring(2, 4)
													+ timervalue2.substring(4,5)+timervalue2.substring(5, 7)
													+":"
													+ timervalue2.substring(7));
										}
										
										
									}
								}
								if (deviceConfig.getDelayflag() == 0) {
									mDelayValue.setText(R.string.cameras_cameraset_coff);
								} else if (deviceConfig.getDelayflag() == 1) {
									String delayvalue=deviceConfig.getDelayvalue();
									// Needs at least 6 characters; a value without a colon such as
									// "001530" becomes "00:15:30", and anything after the fourth
									// character goes into the last group.
									if (delayvalue!=null && delayvalue.length() >= 6)
									{
										if(delayvalue.contains(":"))
										{
											mDelayValue.setText(delayvalue);
										}else
										{
											mDelayValue.setText(delayvalue
											.substring(0, 2)
											+":"
											+ delayvalue.substring(2, 4) + ":"
											+ delayvalue.substring(4));

										}
									}
								}
								
								if (deviceConfig.getTimelapseflag() == 0) {
									mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
								} else if (deviceConfig.getTimelapseflag() == 1) {
									// Same formatting as the delay value: "000500" becomes
									// "00:05:00"; shorter values leave the label unchanged.
									String timelapsevalue=deviceConfig.getTimelapsevalue();
									if (timelapsevalue!=null && timelapsevalue.length() >= 6) 
									{
										if(timelapsevalue.contains(":"))
										{
											mTimeLapseValue.setText(timelapsevalue); 

										}else
										{
											mTimeLapseValue
										.setText(timelapsevalue
												.substring(0, 2) 
												+":"
												+ timelapsevalue.substring(2, 4) + ":"
												+ timelapsevalue.substring(4));

										}
										
									}
								}
								// Zero or negative shows the no-limit text, while any positive
								// count such as 50 is shown as "50".
								int maxnum=deviceConfig.getMaxnum();
								if (maxnum<=0) 
								{
									mMaxNumValue.setText(no_limit);
								}else if(maxnum>=1)
								{
									mMaxNumValue.setText(""+maxnum);
								}
								
							}
						}
					} else {
						// On a server-side failure, ErrorMsg builds text from the error code and
						// message; a null or empty result shows no toast.
						String errMsg = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
						if(errMsg!=null&&!"".equals(errMsg)) {
							toastUtil.showToast(mContext, errMsg);
						}
					}
				} catch (Exception e) {
					// Parse, missing-key and index errors are only printed; the loader is already
					// hidden, so the screen stays usable with partly filled rows.
					e.printStackTrace();
				}
			}else
			{
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
			}
		}
		// A successful config save toasts and then reloads the whole config, so the labels show
		// what the server now stores.
		if ("DeviceConsumer/device/setDeviceConfig".equals(msg)) {
			commonLoaddingDialog.hideDailog();
			if (statu == 0) {
				try {
					JSONObject json = new JSONObject(response);
					if ("0".equals(json.getString("statu"))) {
						
						 toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
						 getDeviceConfigAndMobile();
						
					} else {
						String errMsg = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
						if(errMsg!=null&&!"".equals(errMsg)) {
							toastUtil.showToast(mContext, errMsg);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else
			{
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
			}
		}
		// Handled the same way as the save reply: a success toast and then a full reload.
		if ("DeviceConsumer/device/deviceAntiTheft".equals(msg)) {
			commonLoaddingDialog.hideDailog();
			if (statu == 0) {
				try {
					JSONObject json = new JSONObject(response);
					if ("0".equals(json.getString("statu"))) {
					
						
						 toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
						 getDeviceConfigAndMobile();
						
					} else {
						String errMsg = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
						if(errMsg!=null&&!"".equals(errMsg)) {
							toastUtil.showToast(mContext, errMsg);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else
			{
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Both guards return before the switch, so no editor can open offline or before a config
		// has loaded.
		if(!WifiUtils.isNetworkAvailable(requireActivity()))
		{
			toastUtil.showToast(mContext,R.string.public_nosignl);
			return;
		}
		if(deviceConfig==null)
		{
			toastUtil.showToast(mContext,R.string.deviceConfigNull);
			return;
		}
		// Each case fills a Bundle: "setting" lists the options, "index" the current choice, "id"
		// the device, "settype" the field name and "setTable" the group that field belongs to.
		switch (v.getId()) {
			case R.id.set_camera:
				Intent intent = new Intent(requireActivity(),SystemCameraImageSettingActivity.class);
				Bundle bundle = new Bundle();
				bundle.putIntArray("setting",mCameraVideoString);
				if(deviceConfig==null)
				{
					bundle.putInt("index", 1);
				}else
				{
					// The raw one-based video code is passed, unlike the display, which subtracts
					// one.
					bundle.putInt("index", deviceConfig.getVideo());
				}
				// The current video size goes along with the capture mode, so the editor also
				// receives that setting.
				bundle.putInt("videoSize",deviceConfig.getVideosize());
				bundle.putInt("id", devId);
				bundle.putString("settype", "video");
				bundle.putString("setTable", "config");
				intent.putExtras(bundle);
				startActivityForResult(intent, Camera_Reslult);// 跳转到Activity，并setResult
				break;
			case R.id.set_image_size:
				Intent intent1 = new Intent(requireActivity(),SystemCameraImageSettingActivity.class);
				Bundle bundle1 = new Bundle();
				bundle1.putIntArray("setting",mImageSizeString);
				if(deviceConfig==null)
				{
					bundle1.putInt("index", 1);
				}else
				{
					bundle1.putInt("index",deviceConfig.getImage());
				}
				bundle1.putInt("id", devId);
				bundle1.putString("settype", "image");
				bundle1.putString("setTable", "config");
				intent1.putExtras(bundle1);
				startActivityForResult(intent1, Camera_Reslult);// 跳转到Activity，并setResult
				break;
				
			case R.id.set_video_size:
				Intent intent2 = new Intent(requireActivity(),SystemCameraImageSettingActivity.class);
				Bundle bundle2 = new Bundle();
				// Offers only 1080 and 720, while the display array also holds a third size; the
				// index is the raw one-based code.
				bundle2.putIntArray("setting",new int[] {
						R.string.cameras_cameraset_c1080, R.string.cameras_cameraset_c720});
				if(deviceConfig==null)
				{
					bundle2.putInt("index", 1);
				}else
				{
					bundle2.putInt("index", deviceConfig.getVideosize());
				}
				bundle2.putInt("id", devId);
				bundle2.putString("settype", "videosize");
				bundle2.putString("setTable", "config");
				intent2.putExtras(bundle2);
				startActivityForResult(intent2, Camera_Reslult);// 跳转到Activity，并setResult
				break;
			case R.id.set_pir_sensitivity:
				Intent intent3 = new Intent(requireActivity(),SystemCameraImageSettingActivity.class);
				Bundle bundle3 = new Bundle();
				bundle3.putIntArray("setting",mPIRSensitivityString);
				if(deviceConfig==null)
				{
					bundle3.putInt("index", 1);
				}else
				{
					// The index is four minus the code: sensitivity 3 gives 1 and sensitivity 0
					// gives 4, the one-based position in the high-to-off array.
					bundle3.putInt("index", 4-deviceConfig.getPirsensitivity());
				}
				bundle3.putInt("id", devId);
				bundle3.putString("settype", "pirsentivity");
				bundle3.putString("setTable", "model");
				intent3.putExtras(bundle3);
				startActivityForResult(intent3, Camera_Reslult);// 跳转到Activity，并setResult
				break;
			case R.id.set_night_mode:
				Intent intent4 = new Intent(requireActivity(),SystemCameraNightModeSettingActivity.class);
				Bundle bundle4 = new Bundle();
				bundle4.putIntArray("setting",mNightModeString);
				if(deviceConfig==null)
				{
					bundle4.putInt("index", 1);
				}else
				{
					bundle4.putInt("index", deviceConfig.getNightmode());
				}
				bundle4.putInt("id", devId);
				bundle4.putString("settype", "neightMode");
				bundle4.putString("setTable", "model");
				intent4.putExtras(bundle4);
				startActivityForResult(intent4, Camera_Reslult);// 跳转到Activity，并setResult
				break;
			case R.id.set_multi_shot://多拍
				Intent intent82 = new Intent(requireActivity(),SystemCameraImageSettingActivity.class);
				Bundle bundle82 = new Bundle();
				// The options are the plain numbers 1 to 5 instead of string ids, and the index is
				// the multishot count, which is at least 1 after loading.
				bundle82.putIntArray("setting",new int[] {
						1,2,3,4,5});
				if(deviceConfig==null)
				{
					bundle82.putInt("index", 1);
				}else
				{
					bundle82.putInt("index", deviceConfig.getMultishot());
				}
				bundle82.putInt("id", devId);
				bundle82.putString("settype", "multishot");
				bundle82.putString("setTable", "config");
				intent82.putExtras(bundle82);
				startActivityForResult(intent82, Camera_Reslult);// 跳转到Activity，并setResult
				break;

			case R.id.set_video_delay:
				Intent intent6 = new Intent(requireActivity(),SystemCameraTimeDelayActivity.class);
				Bundle bundle6 = new Bundle();
				if(deviceConfig==null)
				{
					bundle6.putInt("index", 0);
				}else
				{
					bundle6.putInt("index", deviceConfig.getDelayflag());
				}
				// When the delay is on, the editor is seeded with the label text, for example
				// "00:15:30"; otherwise it gets "00:00:00".
				if (deviceConfig.getDelayflag() == 0) {
					bundle6.putString("value","00:00:00");
				} else if (deviceConfig.getDelayflag() == 1) {
					bundle6.putString("value",mDelayValue.getText().toString());
				} else {
					bundle6.putString("value","00:00:00");
				}
				bundle6.putInt("id", devId);
				bundle6.putString("settype", "delayFlag");
				bundle6.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_delay));
				bundle6.putInt("resouceId",R.id.set_video_delay);
				bundle6.putString("setTable", "model");
				intent6.putExtras(bundle6);
				startActivityForResult(intent6, Camera_Reslult);// 跳转到Activity，并setResult
				break;
			case R.id.set_time_lapse_delay:
				Intent intent7 = new Intent(requireActivity(),SystemCameraTimeDelayActivity.class);
				Bundle bundle7 = new Bundle();
				if(deviceConfig==null)
				{
					bundle7.putInt("index", 0);
				}else
				{
					bundle7.putInt("index", deviceConfig.getTimelapseflag());
				}
				// Time lapse seeds its editor the same way as the delay, from its displayed label.
				if (deviceConfig.getTimelapseflag() == 0) {
					bundle7.putString("value","00:00:00");
				} else if (deviceConfig.getTimelapseflag() == 1) {
					bundle7.putString("value",mTimeLapseValue.getText().toString());
				} else {
					bundle7.putString("value","00:00:00");
				}
				bundle7.putInt("id", devId);
				bundle7.putString("settype", "timelapseFlag");
				bundle7.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_timelapse));
				bundle7.putInt("resouceId",R.id.set_time_lapse_delay);
				bundle7.putString("setTable", "model");
				intent7.putExtras(bundle7);
				startActivityForResult(intent7, Camera_Reslult);// 跳转到Activity，并setResult
				break;
			case R.id.set_max_num:
				// Max number reuses the time editor: "index" and "value" both carry the count, the
				// value as decimal text, and "resouceId" tells the editor which row opened it.
				Intent intent8 = new Intent(requireActivity(),SystemCameraTimeDelayActivity.class);
				Bundle bundle8 = new Bundle();
				if(deviceConfig==null)
				{
					bundle8.putInt("index", 0);
				}else
				{
					bundle8.putInt("index", deviceConfig.getMaxnum());
				}
				bundle8.putInt("id", devId);
				bundle8.putString("settype", "maxnum");
				
				bundle8.putString("value", deviceConfig.getMaxnum()+"");
				bundle8.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
				bundle8.putInt("resouceId",R.id.set_max_num);
				bundle8.putString("setTable", "other");
				intent8.putExtras(bundle8);
				startActivityForResult(intent8, Camera_Reslult);// 跳转到Activity，并setResult
				break;
			case R.id.set_flash_power://flash power
				// Flash power uses the night mode editor with a zero-based index, the same
				// convention as its display.
				Intent intent85 = new Intent(requireActivity(),SystemCameraNightModeSettingActivity.class);
				Bundle bundle85 = new Bundle();
				bundle85.putIntArray("setting",mFlashPowerString);
				if(deviceConfig==null)
				{
					bundle85.putInt("index", 0);
				}else
				{
					bundle85.putInt("index", deviceConfig.getLedNumber());
				}
				bundle85.putInt("id", devId);
				bundle85.putString("settype", "ledNumber");
				bundle85.putString("setTable", "model");
				intent85.putExtras(bundle85);
				startActivityForResult(intent85, Camera_Reslult);// 跳转到Activity，并setResult
				break;
			case R.id.set_working_timer1://working time 1
				Intent intent9 = new Intent(requireActivity(),SystemCameraTimeWorkingSettingActivity.class);
				Bundle bundle9 = new Bundle();
				if(deviceConfig==null)
				{
					bundle9.putInt("index", 0);
				}else
				{
					bundle9.putInt("index", deviceConfig.getTimerflag());
				}
				// For an active timer, the start and end are recovered from the displayed label
				// instead of from deviceConfig.
				if (deviceConfig.getTimerflag() == 0) {
					bundle9.putString("startTime","00:00");
					bundle9.putString("endTime","00:00");
				} else if (deviceConfig.getTimerflag() == 1) {
					// The label "08:00-17:00" splits into "08:00" and "17:00". Text without "-"
					// falls back to "00:00" for both times.
					String time=mWorkingTimer1Start.getText().toString().trim();
					if (time.contains("-")) 
					{
						String timeArray[]=time.split("-");
						bundle9.putString("startTime",timeArray[0]);
						bundle9.putString("endTime",timeArray[1]);
					}else
					{
						bundle9.putString("startTime","00:00");
						bundle9.putString("endTime","00:00");
					}
					
				} else {
					bundle9.putString("startTime","00:00");
					bundle9.putString("endTime","00:00");
				}
				bundle9.putInt("id", devId);
				bundle9.putString("settype", "timerFlag");

				bundle9.putString("setTable", "model");
				intent9.putExtras(bundle9);
				startActivityForResult(intent9, Camera_Reslult);// 跳转到Activity，并setResult
				
				break;
				
			case R.id.set_working_timer2://working time 2
				Intent intent92 = new Intent(requireActivity(),SystemCameraTimeWorkingSettingActivity.class);
				Bundle bundle92 = new Bundle();
				if(deviceConfig==null)
				{
					bundle92.putInt("index", 0);
				}else
				{
					bundle92.putInt("index", deviceConfig.getTimerflag2());
				}
				if (deviceConfig.getTimerflag2() == 0) {
					bundle92.putString("startTime","00:00");
					bundle92.putString("endTime","00:00");
				} else if (deviceConfig.getTimerflag2() == 1) {
					// Same recovery for the second timer, from its own label.
					String time=mWorkingTimer2Start.getText().toString().trim();
					if (time.contains("-")) 
					{
						String timeArray[]=time.split("-");
						bundle92.putString("startTime",timeArray[0]);
						bundle92.putString("endTime",timeArray[1]);
					}else
					{
						bundle92.putString("startTime","00:00");
						bundle92.putString("endTime","00:00");
					}
					
				} else {
					bundle92.putString("startTime","00:00");
					bundle92.putString("endTime","00:00");
				}
				bundle92.putInt("id", devId);
				bundle92.putString("settype", "timerFlag2");

				bundle92.putString("setTable", "model");
				intent92.putExtras(bundle92);
				startActivityForResult(intent92, Camera_Reslult);// 跳转到Activity，并setResult
				
				break;
				
			case R.id.set_remote_control://mRemoteControlValue
				Intent intent264 = new Intent(requireActivity(),SystemCameraImageSettingActivity.class);
				Bundle bundle264 = new Bundle();
				bundle264.putIntArray("setting",new int[] {
						R.string.cameras_cameraset_delayreal,R.string.cameras_cameraset_delay05,R.string.cameras_cameraset_delay1,R.string.cameras_cameraset_delay2,
						R.string.cameras_cameraset_delay3,R.string.cameras_cameraset_delay6,R.string.cameras_cameraset_delay12,R.string.cameras_cameraset_delay24});
				
				// one-based position of the current report interval; passed on as indexDai-1
				int indexDai=8;
				
				// A null value gives 8, so index 7, the last option. Flag 0 with "0000", or any
				// value that is 8 characters after trimming, gives 2 (index 1). Flag 0 with "2400"
				// gives 1 (index 0). A case that matches nothing gives 0, so index -1.
				if(deviceConfig.getDailyreportvalue()==null)
				{
					indexDai=8;
				}else if((deviceConfig.getDailyreportflag()==0 && deviceConfig.getDailyreportvalue().equals("0000"))||deviceConfig.getDailyreportvalue().trim().length()==8) 
				{
					indexDai=2;
				}else if(deviceConfig.getDailyreportflag()==0 && deviceConfig.getDailyreportvalue().equals("2400"))
				{
					indexDai=1;
				}else if((deviceConfig.getDailyreportflag()==1)&&(deviceConfig.getDailyreportvalue().length()==4)) {
					// Flag 1 takes the hour from the first two digits. Hours below 5 map to
					// hour+3, so 1 gives 4. Hour 6 gives 7, 12 gives 8, and any other
					// hour from 5 up gives 9. A non-numeric prefix throws NumberFormatException.
					int timeValue = Integer.parseInt(deviceConfig.getDailyreportvalue().substring(0, 2));
					if(timeValue<5){
						indexDai = timeValue + 3;
					}else{
						if(timeValue!=6)
						{
							if (timeValue==12) {
								indexDai=8;
							}else {
								indexDai = 9;
							}
						}else
						{
							indexDai=7;
						}
					}
				}else
				{
					indexDai=0;
				}
				
				// Converts the one-based position to the editor's zero-based index: 2 becomes 1.
				// The value 9 from the flag 1 branch becomes 8, one past the last of the eight
				// options.
				bundle264.putInt("index", indexDai-1);
				
				bundle264.putInt("id", devId);
				bundle264.putString("settype", "dailyreportFlag");

				bundle264.putString("setTable", "model");
				// A fixed flag passed only on this row, telling the shared editor to use this
				// variant.
				bundle264.putBoolean("is58CS",true);
				intent264.putExtras(bundle264);
				startActivityForResult(intent264, Camera_Reslult);// 跳转到Activity，并setResult
				
				break;
			case R.id.dataStyle:
				Intent intent266 = new Intent(requireActivity(),SystemCameraImageSettingActivity.class);
				Bundle bundle266 = new Bundle();
				bundle266.putIntArray("setting",mDataStyleString);
				if(deviceConfig==null)
				{
					bundle266.putInt("index", 1);
				}else
				{
					// The date style code is passed as it is, while the display maps both 0 and 1
					// to the first format.
					bundle266.putInt("index", deviceConfig.getDateStyle());
				}
				bundle266.putInt("id", devId);
				bundle266.putString("settype", "dateStyle");
				bundle266.putString("setTable", "other");
				intent266.putExtras(bundle266);
				startActivityForResult(intent266, Camera_Reslult);
				break;
			case R.id.timeZone://关联设备信息界面设置时区
				// The time zone editor gets the zone string, plus an isCheck flag that is true
				// only when timezoneType is 1.
				Intent intent221 = new Intent(requireActivity(), CameraTimeZoneActivity.class);
				intent221.putExtra("zone",deviceConfig.getTimezone());
				intent221.putExtra("isCheck",deviceConfig.getTimezoneType()==1);
				startActivityForResult(intent221, Camera_Reslult);
				break;
			default:
				break;
		}
	}

	//获得Activity下发的setResult数据
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any editor returning RESULT_OK gives a success toast and a full reload; any other result
		// does nothing and keeps the current labels.
		if(requestCode ==Camera_Reslult)
		{
			if(resultCode == Activity.RESULT_OK)
			{
				toastUtil.showToast(mContext,R.string.cameras_cameraset_setsuccess);
				getDeviceConfigAndMobile();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the toast helper so that no toast from this fragment keeps showing after it is
		// destroyed.
		if(toastUtil!=null) {
			toastUtil.toastStop();
		}
	}



}
