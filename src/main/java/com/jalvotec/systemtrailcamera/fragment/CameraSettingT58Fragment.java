/*
 * Shows and edits the settings of one trail camera, whose id is taken from
 * CameraManageCurrentCameraMsg when the view is created. onCreateView binds the rows, then asks
 * DeviceHttpService for the device config. The answer reaches getbackresult, which stores it in
 * deviceConfig and maps each numeric field onto a string-resource array for display. Toggle clicks
 * send setDeviceConfig at once, and setItem lets a failed write put the switch back; row clicks
 * open a picker activity, and a RESULT_OK return triggers a fresh fetch. SD format, factory reset
 * and firmware update each use their own service instance with an inline callback; the shared
 * loading dialog is shown before each request and hidden in its callback.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.SystemCameraImageSettingActivity;
import com.jalvotec.systemtrailcamera.activity.SystemCameraTimeDelayActivity;
import com.jalvotec.systemtrailcamera.activity.SystemCameraTimeWorkingSettingActivity;
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.DeviceConfig;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.RToString;
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as both the click listener for every row and toggle and the HttpCallBack of the shared
 * deviceHttpService, so config fetches and toggle writes all come back through getbackresult.
 */
public class CameraSettingT58Fragment extends Fragment implements
		View.OnClickListener, HttpCallBack {

	private String TAG = "CameraSettingT58Fragment";
	private CommonLoaddingDialog commonLoaddingDialog;
	private Context mContext;
	private AlertDialog settingDialog;
	/**
	 * Holds the last successfully parsed config; it stays null until the first fetch succeeds, and
	 * onClick refuses every action while it is null.
	 */
	private DeviceConfig deviceConfig;
	/**
	 * Read once in onCreateView and sent with every request and every picker bundle, so this
	 * fragment always edits a single device.
	 */
	private int devId;
	private RelativeLayout mCameraVideo, mImageSize, mVideoSize, mPIRSensitivity,
			mFlashPower,mBatteryType, mWorkingTime2,
			mMultiShot, mWorkingTime1,mRemoteControl,mDelay,mTimeLapse,mDataStyle,mVideoLenght,rlHourSystem;
	private TextView mCameraVideoValue, mImageSizeValue, mVideoSizeValue, mVideoLenghtValue,
		mPIRSensitivityValue,mWorkingTimer1Start,mWorkingTimer2Start, mFlashPowerValue,
			mDelayValue,mTimeLapseValue,mMultiShotValue,mDataBatteryTypeValue,mDataStyleValue,mRemoteControlValue,
			tvHourSystemValue;
	private ToggleButton mSDCycleOn,mStamp,mGpsOn,mGpsBurglarAlarm;
	private ToastUtil toastUtil;
	private DeviceHttpService deviceHttpService;
	private String no_limit;
	/**
	 * Order matters: onClick finds the resource id that StringUtils returns for the current report
	 * setting here, and passes its position plus one to the picker.
	 */
	private int[] mRemoteControlString = { R.string.cameras_cameraset_delayreal,
			R.string.cameras_cameraset_delay05,
			R.string.cameras_cameraset_delay1,
			R.string.cameras_cameraset_delay2,R.string.cameras_cameraset_delay3,
			R.string.cameras_cameraset_delay6,R.string.cameras_cameraset_delay12,
			R.string.cameras_cameraset_delay24,};
	
	/**
	 * Indexed by getVideo() minus one, so device values 1 to 3 map to photo, video and photo plus
	 * video.
	 */
	private int[] mCameraVideoString = { R.string.cameras_cameraset_cphoto,
			R.string.cameras_cameraset_cvideo,
			R.string.cameras_cameraset_cpv, };
	
	/**
	 * Indexed by getImage() minus one, so the device image code runs from 1 to 7; the image-size
	 * picker uses its own five-entry array in a different order.
	 */
	private int[] mImageSizeString = { R.string.cameras_cameraset_c24,
			R.string.cameras_cameraset_c12,
			R.string.cameras_cameraset_c8,
			R.string.cameras_cameraset_c5,
			R.string.cameras_cameraset_c3,
			R.string.cameras_cameraset_c32,
			R.string.cameras_cameraset_c16 };
	
	/**
	 * Entry 0 is shown when getHourSystem() is 1, and entry 1 for any other value.
	 */
	private int[] hourSystemStr = { R.string.cameras_cameraset_12h,
			R.string.cameras_cameraset_24h};


	/**
	 * Indexed directly by getPirsensitivity() (0 to 9), while the picker receives that value plus
	 * one.
	 */
	private int[] mPIRSensitivityString = { R.string.pir_sensitivity0,
			R.string.pir_sensitivity1,
			R.string.pir_sensitivity2,
			R.string.pir_sensitivity3,
			R.string.pir_sensitivity4,
			R.string.pir_sensitivity5,
			R.string.pir_sensitivity6,
			R.string.pir_sensitivity7,
			R.string.pir_sensitivity8,
			R.string.pir_sensitivity9,};
	
	/**
	 * Indexed by getLedNumber() minus one, so 1 shows high and 2 shows low.
	 */
	private int[] mFlashPowerString = { R.string.cameras_cameraset_chigh,
			R.string.cameras_cameraset_clow };
	
	 /**
	  * Indexed directly by getDateStyle(), which is zero-based, unlike the video and image fields.
	  */
	 private int[] mDataStyleString={R.string.year_month_day,R.string.month_day_year,R.string.day_month_year};
	 
	 /**
	  * Indexed by getBatteryType(); larger values are clamped to the last entry when shown.
	  */
	 private int[] mDataBatteryTypeString={R.string.t100_alkaline,R.string.t100_ni,R.string.t100_lithium};
	  /**
	   * The request code used for every picker activity; onActivityResult reacts only to this
	   * code.
	   */
	  private int Camera_Reslult=1;//返回码
	  
	  /**
	   * Labels for 10 s and 15 s; the video-length branch of onClick matches the stored seconds
	   * against the list 10, 15 to choose the picker position.
	   */
	  private int[] mVideoLengthStr={R.string.video_length_10,R.string.video_length_15};
	    /**
	     * Indexed by getVideosize() minus one: 1 is 1080 and 2 is 720.
	     */
	    private int[] mVideoSizeString={R.string.cameras_cameraset_c1080,R.string.cameras_cameraset_c720};
	    /**
	     * Tags stored in setItem before a toggle write; reSetItemValue has branches only for
	     * SD_CYCLE and GPS_BURGLAR_ALARM.
	     */
	    private int SD_CYCLE=2,GPS=4,GPS_BURGLAR_ALARM=5;
	   /**
	    * setItem starts at 0, which matches no tag, so a failed write before any tagged toggle
	    * leaves every switch unchanged.
	    */
	   private int FLASH_LED=6,setItem;
	
	/**
	 * The order of the steps matters: mContext must be set before the helpers that take it are
	 * built, and initView must run before the fetch, because getbackresult writes straight into
	 * the bound views.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		// Inflating with a null parent means the root layout parameters from the XML are not
		// applied against the container.
		View view = inflater.inflate(R.layout.fragment_camera_setting_t40,
				null);
		mContext=getActivity();
		no_limit=RToString.RChangeToString(mContext, R.string.no_limit);
		toastUtil = new ToastUtil(mContext);
		deviceHttpService = new DeviceHttpService(this,mContext);
		commonLoaddingDialog=new CommonLoaddingDialog(mContext);
		// Captured once, so switching cameras elsewhere does not change this fragment's target
		// until it is recreated.
		devId=CameraManageCurrentCameraMsg.getInstance().getDevId();
		initView(view);
		initDailog();
		getDeviceConfigAndMobile();
		return view;

	}

	/**
	 * Looks up every row, value label and toggle by id, and registers this fragment as the click
	 * handler for all of them and for the three action buttons.
	 */
	private void initView(View view) {
			mCameraVideo=(RelativeLayout) view.findViewById(R.id.set_camera);
			mImageSize=(RelativeLayout) view.findViewById(R.id.set_image_size);
			mVideoSize=(RelativeLayout) view.findViewById(R.id.set_video_size);
			mPIRSensitivity=(RelativeLayout) view.findViewById(R.id.set_pir_sensitivity);
			mFlashPower=(RelativeLayout) view.findViewById(R.id.set_flash_power);
			mFlashPowerValue=(TextView) view.findViewById(R.id.flash_power);
			mWorkingTime2=(RelativeLayout) view.findViewById(R.id.set_working_timer2);
			mBatteryType=(RelativeLayout) view.findViewById(R.id.dataBatteryType);
			mDataBatteryTypeValue=(TextView) view.findViewById(R.id.dataBatteryTypeText);
			mRemoteControl=(RelativeLayout) view.findViewById(R.id.set_remote_control);
			mRemoteControlValue=(TextView) view.findViewById(R.id.set_remote_control_value);
			rlHourSystem=(RelativeLayout) view.findViewById(R.id.rl_hour_system);
			tvHourSystemValue=(TextView) view.findViewById(R.id.tv_hour_system);
			mDataStyle=(RelativeLayout) view.findViewById(R.id.dataStyle);
			mDataStyleValue=(TextView) view.findViewById(R.id.dataStyleText);
			mGpsOn=(ToggleButton) view.findViewById(R.id.sd_gps_on);
			mGpsBurglarAlarm=(ToggleButton) view.findViewById(R.id.sd_gps_burglar_alarm_on);
			mMultiShot=(RelativeLayout) view.findViewById(R.id.set_multi_shot);
			mWorkingTime1=(RelativeLayout) view.findViewById(R.id.set_working_timer1);
			mDelay=(RelativeLayout) view.findViewById(R.id.set_video_delay);
			mTimeLapse=(RelativeLayout) view.findViewById(R.id.set_time_lapse_delay);
			mCameraVideoValue=(TextView) view.findViewById(R.id.set_camera_value);
			mImageSizeValue=(TextView) view.findViewById(R.id.set_image_size_value);
			mVideoSizeValue=(TextView) view.findViewById(R.id.set_video_size_value);
			mPIRSensitivityValue=(TextView) view.findViewById(R.id.set_pir_sensitivity_value);
			mWorkingTimer1Start=(TextView) view.findViewById(R.id.working_timer_start1);
			mWorkingTimer2Start=(TextView) view.findViewById(R.id.working_timer_start2);
			mDelayValue=(TextView) view.findViewById(R.id.video_delay);
			mTimeLapseValue=(TextView) view.findViewById(R.id.time_lapse);
			mMultiShotValue=(TextView) view.findViewById(R.id.multi_shot_value);
			mVideoLenght=(RelativeLayout) view.findViewById(R.id.set_video_length);
			mVideoLenghtValue=(TextView) view.findViewById(R.id.video_length_value);
			mSDCycleOn=(ToggleButton) view.findViewById(R.id.sd_cycle_on);
			mStamp=(ToggleButton) view.findViewById(R.id.tg_stamp);
			
			mCameraVideo.setOnClickListener(this);
			mImageSize.setOnClickListener(this);
			mPIRSensitivity.setOnClickListener(this);
			mMultiShot.setOnClickListener(this);
			mWorkingTime1.setOnClickListener(this);
			mDelay.setOnClickListener(this);
			mTimeLapse.setOnClickListener(this);
			mSDCycleOn.setOnClickListener(this);
			mWorkingTime2.setOnClickListener(this);
			mDataStyle.setOnClickListener(this);
			mRemoteControl.setOnClickListener(this);
			mFlashPower.setOnClickListener(this);
			mBatteryType.setOnClickListener(this);
			mVideoSize.setOnClickListener(this);
			mVideoLenght.setOnClickListener(this);
			rlHourSystem.setOnClickListener(this);
			view.findViewById(R.id.btnSdFormat).setOnClickListener(this);
			view.findViewById(R.id.btnFactoryReset).setOnClickListener(this);
			view.findViewById(R.id.btnFirmwareUpdate).setOnClickListener(this);
			mGpsOn.setOnClickListener(this);
			mStamp.setOnClickListener(this);
			mGpsBurglarAlarm.setOnClickListener(this);
		// The network is checked only once, at creation, so these two toggles stay disabled for
		// the fragment's lifetime if it starts offline.
		if(!WifiUtils.isNetworkAvailable(requireActivity())) {
			mSDCycleOn.setEnabled(false);
			mGpsOn.setEnabled(false);
		}

	}

	/**
	 * Builds the settings dialog only once; it cannot be cancelled, so only its close button
	 * dismisses it.
	 */
	private void initDailog() {
		if (settingDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext,3);
			builder.setCancelable(false);
			builder.setView(LayoutInflater.from(requireActivity()).
                    inflate(R.layout.activity_system_camera_setting_dialog,
					null));
			builder.setNegativeButton(R.string.public_close,
					(di, i) -> {
                        if (di != null) {
                            di.dismiss();
                        }
                    });
			settingDialog = builder.create();
		}
	}

	/**
	 * Entry point for every refresh: on first creation, after a successful toggle write and after
	 * a picker returns OK. Offline, it shows a toast and sends nothing, so the old values stay on
	 * screen.
	 */
	private void getDeviceConfigAndMobile(){
		if(!WifiUtils.isNetworkAvailable(requireActivity())) {
			if (toastUtil != null) {
				toastUtil.showToast(requireActivity(), R.string.public_nosignl);
			}
			return;
		}
		// The loading dialog opened here is closed in the getDeviceConfigAndMobile branch of
		// getbackresult, whatever the outcome.
		commonLoaddingDialog.showDailog();
		deviceHttpService.getDeviceConfigAndMobile(devId);
	}


	/**
	 * Dispatches on the request path: one branch fills the views from a fetched config, the other
	 * handles the result of a single-field write. Both close the loading dialog first.
	 */
	@Override
	public void getbackresult(int errcode, String result, String method) {
			if("DeviceConsumer/device/getDeviceConfigAndMobile".equals(method)){
				commonLoaddingDialog.hideDailog();
				// A nonzero errcode means the transport failed, and it is always reported as a
				// request timeout.
				if(errcode==0){
					Gson gson=new Gson();
					Type type=new TypeToken<DeviceConfig>(){}.getType();
					JSONObject jo;
					try {
						jo = new JSONObject(result);
						// The server marks success with statu equal to the string "0"; content
						// then holds the DeviceConfig JSON, which Gson turns into the object.
						if("0".equals(jo.getString("statu"))){
							String content=jo.getString("content");
							// An empty content returns early, which keeps the previous
							// deviceConfig and the labels already shown.
							if(content==null||"".equals(content))
								return;
							Log.e(TAG,content);
							deviceConfig=gson.fromJson(content, type);
							if(deviceConfig!=null){
								// The video, image and videosize fields are one-based. For
								// example, video 2 picks index 1, the video label. An out-of-range
								// value throws, and the catch below logs it, so the fields after
								// it are not updated.
								mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo()-1]);
								mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage()-1]);
                                mVideoSizeValue.setText(mVideoSizeString[deviceConfig.getVideosize()-1]);
								int pirSensitivityIndex = deviceConfig.getPirsensitivity();
								// PIR sensitivity is zero-based: a value of 3 shows
								// pir_sensitivity3.
								mPIRSensitivityValue.setText(mPIRSensitivityString[pirSensitivityIndex]);
								mDataStyleValue.setText(mDataStyleString[deviceConfig.getDateStyle()]);
								mGpsOn.setChecked(deviceConfig.getGpsFlag()==1);
								// Clamps unknown battery types: with three entries, a batteryType
								// of 5 shows the entry at index 2.
								if(deviceConfig.getBatteryType()>mDataBatteryTypeString.length-1){
									mDataBatteryTypeValue.setText(mDataBatteryTypeString[mDataBatteryTypeString.length-1]);
								}else{
									mDataBatteryTypeValue.setText(mDataBatteryTypeString[deviceConfig.getBatteryType()]);
								}
								// The anti-theft switch shows on only if GPS is also on; with GPS
								// off it is forced off, whatever antiTheft holds.
								if(mGpsOn.isChecked()){
									mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft()==1);
								}else{
									mGpsBurglarAlarm.setChecked(false);
								}
								// StringUtils turns the daily-report flag and value into a
								// string-resource id, which setText(int) resolves.
								mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));
								mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()-1]);
								mStamp.setChecked(deviceConfig.getStamp()==1);
								if(deviceConfig.getHourSystem()==1){
									tvHourSystemValue.setText(hourSystemStr[0]);
								}else{
									tvHourSystemValue.setText(hourSystemStr[1]);
								}
								// The clamps are written back into deviceConfig and not only into
								// the display, so later picker lookups see at least 5 seconds and
								// at least one shot.
								if(deviceConfig.getVideolength()<5){
									deviceConfig.setVideolength(5);
								}
								if(deviceConfig.getMultishot()<1){
									deviceConfig.setMultishot(1);
								}
								mVideoLenghtValue.setText(deviceConfig.getVideolength()+"s");
								mMultiShotValue.setText(deviceConfig.getMultishot()+"");
								if(deviceConfig.getTimerflag()==0){
									mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
								}else if(deviceConfig.getTimerflag()==1){
									// A timer value without a colon is reformatted from a compact
									// form. For example, "0800-1730" becomes "08:00", then "-17",
									// then ":30", giving "08:00-17:30". The working-timer picker
									// later splits this text on the dash.
									String value=deviceConfig.getTimervalue();
									// Values shorter than nine characters are skipped, and the
									// label keeps whatever it showed before.
									if(value!=null&&value.length()>=9){
										if(value.contains(":")){
											mWorkingTimer1Start.setText(value);
										}else{
											String value1=value.substring(0,2)+":"+value.substring(2,4);
											String value2=value.substring(4,5)+value.substring(5,7);
											String value3=value.substring(7);
											mWorkingTimer1Start.setText(value1+value2+":"+value3);
										}
									}
								}
								// Same formatting as timer 1; this label feeds the timer 2 picker.
								if(deviceConfig.getTimerflag2()==0){
									mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
								}else if(deviceConfig.getTimerflag2()==1){
									String value=deviceConfig.getTimervalue2();
									if(value!=null&&value.length()>=9){
										if(value.contains(":")){
											mWorkingTimer2Start.setText(value);
										}else{
											String value1=value.substring(0,2)+":"+value.substring(2,4);
											String value2=value.substring(4,5)+value.substring(5,7);
											String value3=value.substring(7);
											mWorkingTimer2Start.setText(value1+value2+":"+value3);
										}
									}
								}
								if(deviceConfig.getDelayflag()==0){
									mDelayValue.setText(R.string.cameras_cameraset_coff);
								}else if(deviceConfig.getDelayflag()==1){
									// A delay without a colon is split into two-character groups.
									// For example, "000130" becomes "00:01:30". The delay picker
									// receives this label text.
									String value=deviceConfig.getDelayvalue();
									if(value!=null&&value.length()>=6){
										if(value.contains(":")){
											mDelayValue.setText(value);
										}else{
											String value1=value.substring(0,2)+":"+ value.substring(2,4)+
													":"+ value.substring(4);
											mDelayValue.setText(value1);
										}
									}
								}
								if(deviceConfig.getTimelapseflag()==0){
									mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
								}else if(deviceConfig.getTimelapseflag()==1){
									String value=deviceConfig.getTimelapsevalue();
									// Same HHMMSS formatting as the delay value; this label is
									// handed to the time-lapse picker.
									if(value!=null&&value.length()>=6){
										if(value.contains(":")){
											mTimeLapseValue.setText(value);
										}else{
											String value1=value.substring(0,2)+":"
													+ value.substring(2,4)+":"
													+ value.substring(4);
											mTimeLapseValue.setText(value1);
										}
									}
								}

								// An sdcycle value other than 0 or 1 leaves the toggle as it was.
								if(deviceConfig.getSdcycle()==0){
									mSDCycleOn.setChecked(false);
								}else if(deviceConfig.getSdcycle()==1){
									mSDCycleOn.setChecked(true);
								}
								
							}
							
						}else{
							// ErrorMsg builds the text from the server error code and message, and
							// it is shown only if non-empty.
							String error= ErrorMsg.getErrorMsg(jo.getInt("errCode"),jo.getString("msg"));

						if(error!=null&&!"".equals(error)){
								toastUtil.showToast(mContext, error);
							}
						}
						
					} catch (Exception e1) {
						// Parse failures are logged and swallowed, so the screen keeps any fields
						// filled before the exception.
						Timber.e(e1.getMessage());
						e1.printStackTrace();
					}
				}else{
					toastUtil.showToast(mContext,R.string.public_requesttimeout);
				}
			}
			// Result of a single-field write started from a toggle in onClick.
			if("DeviceConsumer/device/setDeviceConfig".equals(method)){
				commonLoaddingDialog.hideDailog();
				if(errcode==0){
					try {
						JSONObject jo=new JSONObject(result);
						if("0".equals(jo.getString("statu"))){
							// On success the whole config is fetched again, so every label
							// reflects what the device now holds.
							toastUtil.showToast(mContext,R.string.cameras_cameraset_setsuccess);
							getDeviceConfigAndMobile();
						}else{
							// The toggle the user flipped is reverted before the error is shown,
							// so the switch does not claim a state the device rejected.
							reSetItemValue();
							String error= ErrorMsg.getErrorMsg(jo.getInt("errCode"),jo.getString("msg"));
							if(error!=null&&!"".equals(error)){
								toastUtil.showToast(mContext, error);
							}
						}
					} catch (Exception e) {
						reSetItemValue();
						e.printStackTrace();
					}
				}else{
					toastUtil.showToast(mContext,R.string.public_requesttimeout);
					reSetItemValue();
				}
				
			}
	}
	/**
	 * Puts the toggle named by setItem back to the value in deviceConfig. It is safe to
	 * dereference deviceConfig here because onClick sends no write while it is null.
	 */
	private void reSetItemValue(){
		if(setItem==SD_CYCLE){
			if(deviceConfig.getSdcycle()==0){
				mSDCycleOn.setChecked(false);
			}else if(deviceConfig.getSdcycle()==1){
				mSDCycleOn.setChecked(true);
			}
		} else if(setItem==GPS_BURGLAR_ALARM){
			mGpsBurglarAlarm.setChecked(deviceConfig.getAntiTheft()==1);
		}
	}

	/**
	 * Uses its own DeviceHttpService with an inline callback, so the answer bypasses
	 * getbackresult. The loading dialog is opened by the confirmation callback in onClick and
	 * closed here.
	 */
	private void sdFormat() {
		DeviceHttpService deviceHttpService
				= new DeviceHttpService((i, s, s1) -> {
                    commonLoaddingDialog.hideDailog();
                    if (i == 0) {

                        try {
                            JSONObject jo = new JSONObject(s);
                            // Success only shows a reminder toast; no config refresh follows.
                            if ("0".equals(jo.getString("statu"))) {
                                toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                            } else {
                                String error = ErrorMsg.getErrorMsg(jo.getInt("errCode"), jo.getString("msg"));
                                if (error != null && !"".equals(error)) {
                                    toastUtil.showToast(mContext, error);
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        toastUtil.showToast(mContext, R.string.public_requesttimeout);
                    }
                }, mContext);
		deviceHttpService.formatSdCard(devId);
	}
	/**
	 * Same request pattern as sdFormat, but it calls resetDevice; success likewise shows only the
	 * reminder toast, without refreshing the config.
	 */
	private void resetDevice() {
		DeviceHttpService deviceHttpService = new DeviceHttpService((i, s, s1) -> {
            commonLoaddingDialog.hideDailog();
            if (i == 0) {
                try {
                    JSONObject jo = new JSONObject(s);
                    if ("0".equals(jo.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {
                        String error = ErrorMsg.getErrorMsg(jo.getInt("errCode"), jo.getString("msg"));
                        if (error != null && !"".equals(error)) {
                            toastUtil.showToast(mContext, error);
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }, mContext);
		deviceHttpService.resetDevice(devId);
	}

	/**
	 * Two guards run before any action: a network check, then a check that a config has been
	 * loaded. Every branch below can therefore dereference deviceConfig.
	 */
	@Override
	public void onClick(View v) {
		if(!WifiUtils.isNetworkAvailable(requireActivity())) {
			toastUtil.showToast(mContext, R.string.public_nosignl);
			return;
		}
		if(deviceConfig==null){
			toastUtil.showToast(mContext,R.string.deviceConfigNull);
			return;
		}
		switch (v.getId())
		{
			case R.id.btnSdFormat:
				// The format request is sent only from the confirm callback; invoke returns null
				// because the Kotlin Unit value is not used.
				CameraSettingTipDialog.Companion.show(requireActivity(), getString(R.string.sdformat_title), getString(R.string.sdformat_content), new Function0<Unit>() {
					@Override
					public Unit invoke() {
						commonLoaddingDialog.showDailog();
						sdFormat();
						return null;
					}
				});
				break;
			case R.id.btnFactoryReset:
				CameraSettingTipDialog.Companion.show(requireActivity(), getString(R.string.factory_reset_title), getString(R.string.factory_reset_content), new Function0<Unit>() {
					@Override
					public Unit invoke() {
						commonLoaddingDialog.showDailog();
						resetDevice();
						return null;
					}
				});
				break;
			// This overload passes explicit cancel and confirm labels; the upgrade is sent only on
			// confirm.
			case R.id.btnFirmwareUpdate:
				CameraSettingTipDialog.Companion.show(requireActivity(),
						getString(R.string.factory_firmware_update_title),
						getString(R.string.factory_firmware_update_content),
						getString(R.string.public_cancel), getString(R.string.public_confirm),

						new Function0<Unit>() {
					@Override
					public Unit invoke() {
						commonLoaddingDialog.showDailog();
						setSwOtaUpgrade();
						return null;
					}
				});
				break;
			case R.id.set_remote_control:
				//遥控拍摄
				Intent intent=new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
				Bundle bundle=new Bundle();
				bundle.putIntArray("setting", mRemoteControlString);
				// A null report value is replaced with "2400" before the lookup. The resource id
				// that comes back is then searched for in mRemoteControlString.
				int tmp=StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()==null?"2400":deviceConfig.getDailyreportvalue());
				int index=0;
				for(int j=0;j<mRemoteControlString.length;j++){
					if(mRemoteControlString[j]==tmp){
						index=j;
						break;
					}
				}

				 // The picker position is one-based; if no entry matched, index stays 0 and the
				 // picker gets 1.
				 bundle.putInt("index", index+1);
				 bundle.putInt("id", devId);
				 // settype names the field and setTable names the group that the picker activity
				 // edits.
				 bundle.putString("settype", "dailyreportFlag");
				 bundle.putString("setTable", "model");
				 intent.putExtras(bundle);
				 startActivityForResult(intent, Camera_Reslult);
				break;
		case R.id.rl_hour_system://时间制式
				intent=new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
				bundle=new Bundle();
				if(deviceConfig==null){
					bundle.putInt("index", 1);
				}else{
					// Passes getHourSystem() unchanged, so a stored 1 selects the first entry, 12
					// h.
					bundle.putInt("index", deviceConfig.getHourSystem());
				}
				bundle.putIntArray("setting", hourSystemStr);
				bundle.putInt("id", devId);
				 bundle.putString("settype", "hourSystem");
				 bundle.putString("setTable", "other");
				 intent.putExtras(bundle);
				 startActivityForResult(intent, Camera_Reslult);
				break;
		case R.id.dataBatteryType://电池类型
				intent=new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
				bundle=new Bundle();
				bundle.putIntArray("setting", mDataBatteryTypeString);
				if(deviceConfig==null){
					bundle.putInt("index", 0);
				}else{
					// Battery type is zero-based on the device, so it is shifted by one for the
					// picker.
					bundle.putInt("index", deviceConfig.getBatteryType()+1);
				}
				 bundle.putInt("id", devId);
				 bundle.putString("settype", "batteryType");
				 bundle.putString("setTable", "other");
				 intent.putExtras(bundle);
				 startActivityForResult(intent, Camera_Reslult);
				break;
			case R.id.dataStyle:
				//显示时间
				intent=new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
				bundle=new Bundle();
				bundle.putIntArray("setting", mDataStyleString);
				if(deviceConfig==null){
					bundle.putInt("index", 1);
				}else{
					// Date style is zero-based too, hence the plus one.
					bundle.putInt("index", deviceConfig.getDateStyle()+1);
				}
				 bundle.putInt("id", devId);
				 bundle.putString("settype", "dateStyle");
				 bundle.putString("setTable", "other");
				 intent.putExtras(bundle);
				 startActivityForResult(intent, Camera_Reslult);
				break;
			// When onClick runs, the ToggleButton has already changed state, so isChecked() is the
			// new value the user wants, sent as "1" or "0".
			case R.id.sd_cycle_on:
				if(!WifiUtils.isNetworkAvailable(requireActivity())) {
					if (toastUtil != null) {
						toastUtil.showToast(requireActivity(), R.string.public_nosignl);
					}
					return;
				}
				// Recorded before the request so that a failed write can put this switch back.
				setItem=SD_CYCLE;
				if(mSDCycleOn.isChecked()){
					commonLoaddingDialog.showDailog();
					deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "1", "other");
				}else{
					commonLoaddingDialog.showDailog();
					deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "0", "other");
				}
				break;
			case R.id.sd_gps_on:
				if(!WifiUtils.isNetworkAvailable(requireActivity())) {
					if (toastUtil != null) {
						toastUtil.showToast(requireActivity(), R.string.public_nosignl);
					}
					return;
				}
				setItem=GPS;
				if(mGpsOn.isChecked()){
					commonLoaddingDialog.showDailog();
					deviceHttpService.setDeviceConfig(devId, "gpsFlag", "1", "other");
				}else{
					commonLoaddingDialog.showDailog();
					deviceHttpService.setDeviceConfig(devId, "gpsFlag", "0", "other");
				}
				break;
			// Enabling asks for confirmation first; cancelling just unchecks the switch without a
			// request.
			case R.id.sd_gps_burglar_alarm_on:
				if(!WifiUtils.isNetworkAvailable(requireActivity())) {
					if (toastUtil != null) {
						toastUtil.showToast(requireActivity(), R.string.public_nosignl);
					}
					return;
				}
				if(mGpsBurglarAlarm.isChecked()){
					CommonDialog dialog = new CommonDialog(mContext);
					dialog.creteDialog(R.string.cameras_cameraset_electricitywarn);
					dialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// setItem is set only on confirm, so a cancelled dialog never tags
							// this toggle.
							setItem=GPS_BURGLAR_ALARM;
							commonLoaddingDialog.showDailog();
							deviceHttpService.setDeviceConfig(devId, "antiTheft", "1", "other");
						}
					});
					dialog.setNegativeOnClickListener(R.string.public_cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							mGpsBurglarAlarm.setChecked(false);
						}
					});
					dialog.showTipDialog();
				}else{
					setItem=GPS_BURGLAR_ALARM;
					commonLoaddingDialog.showDailog();
					// Disabling sends "2", while loading treats only antiTheft 1 as on.
					deviceHttpService.setDeviceConfig(devId, "antiTheft", "2", "other");
				}
				break;
			case R.id.set_camera://相机视频
					intent=new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
					bundle=new Bundle();
					bundle.putIntArray("setting", mCameraVideoString);
					if(deviceConfig==null){
						bundle.putInt("index", 1);
					}else{
						// The stored video mode is one-based and passed unchanged; the current
						// video size is sent alongside it.
						bundle.putInt("index", deviceConfig.getVideo());
					}
					bundle.putInt("videoSize",deviceConfig.getVideosize());
					 bundle.putInt("id", devId);
					 bundle.putString("settype", "video");
					 bundle.putString("setTable", "config");
					 intent.putExtras(bundle);
					 startActivityForResult(intent, Camera_Reslult);
				break;
			case R.id.set_flash_power:
					intent=new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
					bundle=new Bundle();
					bundle.putIntArray("setting", mFlashPowerString);
					if(deviceConfig==null){
						bundle.putInt("index", 0);
					}else{
						bundle.putInt("index", deviceConfig.getLedNumber());
					}
					bundle.putInt("id", devId);
					 bundle.putString("settype", "ledNumber");
					 bundle.putString("setTable", "model");
					 intent.putExtras(bundle);
					 startActivityForResult(intent, Camera_Reslult);
				break;
			// The picker shows five sizes in ascending order; list holds the device image code for
			// each position. For example, image 1 (24 MP) has indexOf 3, so position 4 is sent. A
			// code not in the list, such as 7, gives -1, so the position is 0.
			case R.id.set_image_size://拍照尺寸
					intent=new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
					bundle=new Bundle();
					int[] setArray={R.string.cameras_cameraset_c5,R.string.cameras_cameraset_c8,
							R.string.cameras_cameraset_c12
				,R.string.cameras_cameraset_c24,R.string.cameras_cameraset_c32};
				    ArrayList<Integer> list=new ArrayList<>(Arrays.asList(4,3,2,1,6));
					bundle.putIntArray("setting", setArray);
					if(deviceConfig==null){
						bundle.putInt("index", 1);
					}else{
						bundle.putInt("index", list.indexOf(deviceConfig.getImage())+1);
					}
					 bundle.putInt("id", devId);
					 bundle.putString("settype", "image");
					 bundle.putString("setTable", "config");
					 intent.putExtras(bundle);
					 startActivityForResult(intent, Camera_Reslult);
				break;
			case R.id.set_multi_shot://多次拍摄
					intent=new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
					bundle=new Bundle();
					// These options are plain numbers, not resource ids, and the shot count itself
					// (1 to 5) is used as the one-based position.
					int	multiShotSetting[]={1,2,3,4,5};
					bundle.putIntArray("setting", multiShotSetting);
					if(deviceConfig==null){
						bundle.putInt("index", 1);
					}else{
						bundle.putInt("index", deviceConfig.getMultishot());
					}
					 bundle.putInt("id", devId);
					 bundle.putString("settype", "multishot");
					 bundle.putString("setTable", "config");
					 intent.putExtras(bundle);
					 startActivityForResult(intent, Camera_Reslult);
				break;
			case R.id.set_pir_sensitivity://PIR感应
					intent=new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
					bundle=new Bundle();
					bundle.putIntArray("setting", new int[]{R.string.pir_sensitivity0,
							R.string.pir_sensitivity1,
							R.string.pir_sensitivity2,
							R.string.pir_sensitivity3,
							R.string.pir_sensitivity4,
							R.string.pir_sensitivity5,
							R.string.pir_sensitivity6,
							R.string.pir_sensitivity7,
							R.string.pir_sensitivity8,
							R.string.pir_sensitivity9,});
					if(deviceConfig==null){
						bundle.putInt("index", 1);
					}else{
						bundle.putInt("index", deviceConfig.getPirsensitivity()+1);
					}
					 bundle.putInt("id", devId);
					 bundle.putString("settype", "pirsentivity");
					 bundle.putString("setTable", "model");
					 intent.putExtras(bundle);
					 startActivityForResult(intent, Camera_Reslult);
				break;
			// When the delay is enabled, its label text in HH:MM:SS form is handed over; otherwise
			// the picker starts from "00:00:00". resouceId tells the shared picker which row
			// opened it.
			case R.id.set_video_delay://视频延时
					Intent delayIntent=new Intent(requireActivity(),SystemCameraTimeDelayActivity.class);
					bundle=new Bundle();
					if(deviceConfig==null){
					bundle.putInt("index", 0);
					}else{
						bundle.putInt("index", deviceConfig.getDelayflag());
					}
					if(deviceConfig.getDelayflag()==0){
						bundle.putString("value", "00:00:00");
					}else if(deviceConfig.getDelayflag()==1){
						bundle.putString("value", mDelayValue.getText().toString());
					}else{
						bundle.putString("value", "00:00:00");
					}
					bundle.putInt("id", devId);
					bundle.putString("settype", "delayFlag");
					bundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_delay));
					bundle.putInt("resouceId",R.id.set_video_delay);
					bundle.putString("setTable", "model");
					delayIntent.putExtras(bundle);
					startActivityForResult(delayIntent, Camera_Reslult);
				break;
			// Same hand-off as the video delay, but using the time-lapse flag, label and title.
			case R.id.set_time_lapse_delay://延时摄影
					Intent timeLapseIntent=new Intent(requireActivity(),SystemCameraTimeDelayActivity.class);
					bundle=new Bundle();
					if(deviceConfig==null){
						bundle.putInt("index", 0);
					}else{
						bundle.putInt("index", deviceConfig.getTimelapseflag());
					}
					if(deviceConfig.getTimelapseflag()==0){
						bundle.putString("value", "00:00:00");
					}else if(deviceConfig.getTimelapseflag()==1){
						bundle.putString("value", mTimeLapseValue.getText().toString());
					}else{
						bundle.putString("value", "00:00:00");
					}
					bundle.putInt("id", devId);
					bundle.putString("settype", "timelapseFlag");
					bundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_timelapse));
					bundle.putInt("resouceId",R.id.set_time_lapse_delay);
					bundle.putString("setTable", "model");
					timeLapseIntent.putExtras(bundle);
					startActivityForResult(timeLapseIntent, Camera_Reslult);
				break;
			case R.id.set_video_length:
				intent=new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
				bundle=new Bundle();
				ArrayList<Integer> videolengthSetting= new ArrayList<Integer>(Arrays.asList(10,15));
				if(deviceConfig==null){
					bundle.putInt("index", 1);
				}else{
					// 10 seconds maps to position 1 and 15 to position 2; any other length, such
					// as the clamped 5, gives indexOf -1 and so position 0.
					bundle.putInt("index", videolengthSetting.indexOf(deviceConfig.getVideolength())+1);
				}
				bundle.putIntArray("setting", mVideoLengthStr);
				 bundle.putInt("id", devId);
				 bundle.putString("settype", "videolength");
				 bundle.putString("setTable", "config");
				 intent.putExtras(bundle);
				 startActivityForResult(intent, Camera_Reslult);
				break;
			case R.id.set_video_size://视频尺寸
					intent=new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
					bundle=new Bundle();
					bundle.putIntArray("setting", new int[]{R.string.cameras_cameraset_c1080,R.string.cameras_cameraset_c720});
					if(deviceConfig==null){
						bundle.putInt("index", 1);
					}else{
						// Video size is one-based on the device and passed unchanged.
						bundle.putInt("index", deviceConfig.getVideosize());
					}
					 bundle.putInt("id", devId);
					 bundle.putString("settype", "videosize");
					 bundle.putString("setTable", "config");
					 intent.putExtras(bundle);
					 startActivityForResult(intent, Camera_Reslult);
				break;
			// Start and end times come from splitting the displayed label on the dash:
			// "08:00-17:30" gives "08:00" and "17:30". A label without a dash, or a disabled
			// timer, falls back to 00:00 for both.
			case R.id.set_working_timer2://工作时间2
				Intent workingTimeIntent=new Intent(requireActivity(),SystemCameraTimeWorkingSettingActivity.class);
					bundle=new Bundle();
					if(deviceConfig==null){
						bundle.putInt("index", 0);
					}else{
						bundle.putInt("index", deviceConfig.getTimerflag2());
					}
					if(deviceConfig.getTimerflag2()==0){
						bundle.putString("startTime", "00:00");
						bundle.putString("endTime", "00:00");
					}else if(deviceConfig.getTimerflag2()==1){
						String value=mWorkingTimer2Start.getText().toString().trim();
						if(value.contains("-")){
							String s[]=value.split("-");
							bundle.putString("startTime", s[0]);
							bundle.putString("endTime", s[1]);
						}else{
							bundle.putString("startTime", "00:00");
							bundle.putString("endTime", "00:00");
						}
					}else{
						bundle.putString("startTime", "00:00");
						bundle.putString("endTime", "00:00");
					}
					 bundle.putInt("id", devId);
					 bundle.putString("settype", "timerFlag2");
					 bundle.putString("setTable", "model");
					 workingTimeIntent.putExtras(bundle);
					 startActivityForResult(workingTimeIntent, Camera_Reslult);
				break;
			// Same as working timer 2, but reads timerflag and the first timer label.
			case R.id.set_working_timer1://工作时间1
					Intent workingtime1Intent=new Intent(requireActivity(),SystemCameraTimeWorkingSettingActivity.class);
					bundle=new Bundle();
					if(deviceConfig==null){
						bundle.putInt("index", 0);
					}else{
						bundle.putInt("index", deviceConfig.getTimerflag());
					}
					if(deviceConfig.getTimerflag()==0){
						bundle.putString("startTime", "00:00");
						bundle.putString("endTime", "00:00");
					}else if(deviceConfig.getTimerflag()==1){
						String value=mWorkingTimer1Start.getText().toString().trim();
						if(value.contains("-")){
							String s[]=value.split("-");
							bundle.putString("startTime", s[0]);
							bundle.putString("endTime", s[1]);
						}else{
							bundle.putString("startTime", "00:00");
							bundle.putString("endTime", "00:00");
						}
					}else{
						bundle.putString("startTime", "00:00");
						bundle.putString("endTime", "00:00");
					}
					 bundle.putInt("id", devId);
					 bundle.putString("settype", "timerFlag");
					 bundle.putString("setTable", "model");
					 workingtime1Intent.putExtras(bundle);
					 startActivityForResult(workingtime1Intent, Camera_Reslult);
				break;
            // Sends the new stamp state as "1" or "0"; the result comes back through the
            // setDeviceConfig branch of getbackresult.
            case R.id.tg_stamp:
                if(mStamp.isChecked()){
					commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "stamp", "1", "other");
                }else{
					commonLoaddingDialog.showDailog();
                    deviceHttpService.setDeviceConfig(devId, "stamp", "0", "other");
                }
                break;
		}
	}
	
	

	/**
	 * A result code of -1 is Activity.RESULT_OK; the picker's OK is taken as success, and the
	 * whole config is fetched again.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==Camera_Reslult&&resultCode==-1){
			toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
			getDeviceConfigAndMobile();
		}
	}
	
	/**
	 * Stops any toast still showing, so it does not outlive the fragment.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(toastUtil!=null)
			toastUtil.toastStop();
	}
	
	/**
	 * Sends the firmware upgrade on its own service instance. Two error codes, latest version and
	 * already updated, are shown in a tip dialog with an empty confirm label and a callback that
	 * does nothing; other errors become a toast.
	 */
	private void setSwOtaUpgrade() {
		DeviceHttpService deviceHttpService =new DeviceHttpService((i, s, s1) -> {
            commonLoaddingDialog.hideDailog();
            if (i == 0) {
                try {
                    JSONObject jo = new JSONObject(s);
                    if ("0".equals(jo.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_remindbottom);
                    } else {
                        int errorcode = jo.getInt("errCode");
                        String error = ErrorMsg.getErrorMsg(errorcode, jo.getString("msg"));
                        if (errorcode == ErrorMsg.ERROR_CAMERA_SOFTWARE_LATEST_VERSION || errorcode == ErrorMsg.ERROR_CAMERA_HAS_BEEN_UPDATED) {
                            CameraSettingTipDialog.Companion.show(requireActivity(), getString(R.string.factory_firmware_update_title),

                                    error,
                                    getString(R.string.public_cancel), "",
                                    new Function0<Unit>() {

                                        @Override
                                        public Unit invoke() {
                                            return null;
                                        }

                                    });
                        } else {

                        if (error != null && !"".equals(error)) {
                            toastUtil.showToast(mContext, error);
                        }
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }, mContext);
		deviceHttpService.setSwOtaUpgrade(devId);
	}

}
