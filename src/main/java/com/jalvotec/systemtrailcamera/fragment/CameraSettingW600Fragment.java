/*
 * Shows and edits one trail camera's settings. It fetches the device config through
 * DeviceHttpService, fills each row's text from it, and keeps the parsed DeviceConfig as the
 * source for later edits. Replies for the shared service all come back through getbackresult,
 * which branches on the request URL; SD format, factory reset and firmware update use one-off
 * services with their own callbacks instead. Most rows open a picker activity with a bundle of
 * options and the current value, and a RESULT_OK return triggers a refetch. The two toggles send
 * setDeviceConfig directly, are reverted through setItem if that fails, and successful changes
 * wake the camera over P2P on a background thread.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.p2p.SFP2PSDK;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.SystemCameraImageSettingActivity;
import com.jalvotec.systemtrailcamera.activity.SystemCameraNightModeSettingActivity;
import com.jalvotec.systemtrailcamera.activity.SystemCameraTimeDelayActivity;
import com.jalvotec.systemtrailcamera.activity.SystemCameraTimeWorkingSettingActivity;
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.DeviceConfig;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.RToString;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public class CameraSettingW600Fragment extends Fragment implements View.OnClickListener, HttpCallBack {

	/**
	 * Clickable rows; each one is routed through onClick by its view id to the matching picker or
	 * action.
	 */
	private RelativeLayout mCameraVideo, mImageSize, mVideoSize, mPIRSensitivity, mFlashPower, mMultiShot,
			mWorkingTime1, mDelay, mTimeLapse, mUploadImage, mUploadVideo, mBatteryType;
	private RelativeLayout mMaxNum, mWorkingTime2, mVideoLenght;
	private RelativeLayout mSendMulti;
	private LinearLayout mSyncTime;
	/**
	 * Value labels that getbackresult fills from the fetched config; some of them are read back in
	 * onClick to seed the timer and delay pickers.
	 */
	private TextView mCameraVideoValue, mImageSizeValue, mVideoSizeValue, mPIRSensitivityValue, mFlashPowerValue,
			mSyncTimeValue, mMultiShotValue, mWorkingTimer2Start;
	private TextView mWorkingTimer1Start, mDelayValue, mTimeLapseValue, mMaxNumValue;
	private TextView mDataBatteryTypeValue;
	private TextView mSendMutilValue, mVideoLenghtValue, mUploadImageValue, mUploadVideoValue;
	private Context mContext;
	private CommonLoaddingDialog commonLoaddingDialog;
	private DeviceHttpService deviceHttpService;
	private ToggleButton mSDCycleOn, mDebugMode;
	/**
	 * Last successfully parsed config, null until the first fetch succeeds; onClick refuses every
	 * action while it is null, and reSetItemValue reads it to undo a failed toggle.
	 */
	private DeviceConfig deviceConfig;
	private String TAG = "CameraSettingT300Fragment";
	private AlertDialog settingDialog;
	private int devId;
	private ToastUtil toastUtil;
	/**
	 * Indexed by getVideo() - 1, so the device's video mode codes run from 1 to 3; for example
	 * code 3 shows cameras_cameraset_cpv.
	 */
	private int[] mCameraVideoString = new int[] { R.string.cameras_cameraset_cphoto, R.string.cameras_cameraset_cvideo,
			R.string.cameras_cameraset_cpv };
	/**
	 * Indexed by getImage() - 1, so the order must match the device's image codes 1 to 7; code 6
	 * lands on cameras_cameraset_c32. The image picker uses its own four-entry list mapped back
	 * onto these codes.
	 */
	private int[] mImageSizeString = new int[] { R.string.cameras_cameraset_c24, R.string.cameras_cameraset_c12,
			R.string.cameras_cameraset_c8, R.string.cameras_cameraset_c5, R.string.cameras_cameraset_c3,
			R.string.cameras_cameraset_c32, R.string.cameras_cameraset_c16 };
	/**
	 * Indexed directly by the 0-based pirsensitivity value (0 to 9), unlike the 1-based lookups
	 * above.
	 */
	private int[] mPIRSensitivityString = new int[] { R.string.pir_sensitivity0, R.string.pir_sensitivity1,
			R.string.pir_sensitivity2, R.string.pir_sensitivity3, R.string.pir_sensitivity4, R.string.pir_sensitivity5,
			R.string.pir_sensitivity6, R.string.pir_sensitivity7, R.string.pir_sensitivity8, R.string.pir_sensitivity9 };
	/**
	 * Indexed directly by the 0-based ledNumber, so only values 0 and 1 can be shown.
	 */
	private int[] mFlashPowerString = new int[] { R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_clow };
	/**
	 * Indexed directly by the 0-based batteryType, 0 to 2.
	 */
	private int[] mDataBatteryTypeString = new int[] { R.string.t100_alkaline, R.string.t100_ni, R.string.t100_lithium };
	/**
	 * Records which toggle sent the pending setDeviceConfig request, so a failed reply knows which
	 * switch to put back; only SD_CYCLE and DEBUG_MODE are acted on.
	 */
	private int setItem;
	/**
	 * Indexed directly by sendMulti, 0 for off and 1 for on.
	 */
	private int[] mSendMultiString = new int[] { R.string.cameras_cameraset_coff, R.string.set_on };
	/**
	 * Indexed by getUploadVideo() - 1, so upload codes start at 1.
	 */
	private int[] mUploadVideoString = new int[] { R.string.camera_setting_value_thumb_video,
			R.string.camera_setting_value_local_video };

	/**
	 * Indexed by getUploadImage() - 1, so upload codes start at 1, as for video.
	 */
	private int[] mUploadImageString = new int[] { R.string.camera_setting_value_thumb_image,
			R.string.camera_setting_value_original_image };

	/**
	 * Localized text shown in the max-number row when maxnum is zero or negative; resolved once in
	 * onCreateView.
	 */
	private String no_limit;
	/**
	 * Request code shared by every picker activity; onActivityResult only reacts to results
	 * carrying it.
	 */
	private int Camera_Reslult = 1;
	/**
	 * Marker stored in setItem when the SD-cycle toggle sends a request; it only has to differ
	 * from DEBUG_MODE.
	 */
	private int SD_CYCLE = 2;
	/**
	 * Marker stored in setItem when the debug toggle sends a request.
	 */
	private int DEBUG_MODE = 6;
	/**
	 * Labels parallel to the seconds list used in the video-length case of onClick: 5, 10, 15, 20,
	 * 30, 40, 50, 59. The two must keep the same order and length.
	 */
	private int[] mVideoLengthStr = new int[] { R.string.video_length_5, R.string.video_length_10,
			R.string.video_length_15, R.string.video_length_20, R.string.video_length_30, R.string.video_length_40,
			R.string.video_length_50, R.string.video_length_59 };
	/**
	 * Indexed by getVideosize() - 1, so video size codes run from 1 to 3.
	 */
	private int[] mVideoSizeString = new int[] { R.string.cameras_cameraset_cwvga_w600,
			R.string.cameras_cameraset_c720_no_sec, R.string.cameras_cameraset_c1080_no_sec };

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_camera_setting_w600, null);
		// The context must be set before the helpers below are built, because each of them takes
		// it.
		mContext = getActivity();
		no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
		toastUtil = new ToastUtil(mContext);
		deviceHttpService = new DeviceHttpService(this, mContext);
		commonLoaddingDialog = new CommonLoaddingDialog(mContext);
		// The device id is read once from the shared current-camera holder and then reused for
		// every request this fragment makes.
		devId = CameraManageCurrentCameraMsg.getInstance().getDevId();
		initView(view);
		initDailog();
		// Loading starts only after the views are bound, because the reply writes straight into
		// them.
		getDeviceConfigAndMobile();
		return view;
	}

	/**
	 * Binds every row and label and routes all clicks, including the two toggles and three action
	 * buttons, to onClick.
	 */
	private void initView(View view) {
		mCameraVideo = view.findViewById(R.id.set_camera);
		mImageSize = view.findViewById(R.id.set_image_size);
		mVideoSize = view.findViewById(R.id.set_video_size);
		mPIRSensitivity = view.findViewById(R.id.set_pir_sensitivity);
		mFlashPowerValue = view.findViewById(R.id.flash_power);
		mSyncTimeValue = view.findViewById(R.id.tv_sysc_time);
		mSendMutilValue = view.findViewById(R.id.send_multi_value);
		mUploadVideoValue = view.findViewById(R.id.set_upload_video_value);
		mUploadImageValue = view.findViewById(R.id.set_upload_image_value);
		mWorkingTime2 = view.findViewById(R.id.set_working_timer2);
		mBatteryType = view.findViewById(R.id.dataBatteryType);
		mDataBatteryTypeValue = view.findViewById(R.id.dataBatteryTypeText);
		mUploadVideo = view.findViewById(R.id.set_upload_video);
		mUploadImage = view.findViewById(R.id.set_upload_image);
		mFlashPower = view.findViewById(R.id.set_flash_power);
		mMultiShot = view.findViewById(R.id.set_multi_shot);
		mWorkingTime1 = view.findViewById(R.id.set_working_timer1);
		mDelay = view.findViewById(R.id.set_video_delay);
		mTimeLapse = view.findViewById(R.id.set_time_lapse_delay);
		mMaxNum = view.findViewById(R.id.set_max_num);

		mCameraVideoValue = view.findViewById(R.id.set_camera_value);
		mImageSizeValue = view.findViewById(R.id.set_image_size_value);
		mVideoSizeValue = view.findViewById(R.id.set_video_size_value);
		mPIRSensitivityValue = view.findViewById(R.id.set_pir_sensitivity_value);

		mSyncTime = view.findViewById(R.id.rl_sync_time);
		mSendMulti = view.findViewById(R.id.set_send_multi);
		mWorkingTimer1Start = view.findViewById(R.id.working_timer_start1);
		mWorkingTimer2Start = view.findViewById(R.id.working_timer_start2);
		mDelayValue = view.findViewById(R.id.video_delay);
		mTimeLapseValue = view.findViewById(R.id.time_lapse);
		mMaxNumValue = view.findViewById(R.id.max_num);
		mMultiShotValue = view.findViewById(R.id.multi_shot_value);
		mVideoLenght = view.findViewById(R.id.set_video_length);
		mVideoLenghtValue = view.findViewById(R.id.video_length_value);

		mSDCycleOn = view.findViewById(R.id.sd_cycle_on);
		mDebugMode = view.findViewById(R.id.sd_debug_mode);

		mCameraVideo.setOnClickListener(this);
		mImageSize.setOnClickListener(this);
		mPIRSensitivity.setOnClickListener(this);
		mMultiShot.setOnClickListener(this);
		mWorkingTime1.setOnClickListener(this);
		mDelay.setOnClickListener(this);
		mTimeLapse.setOnClickListener(this);
		mMaxNum.setOnClickListener(this);
		mSDCycleOn.setOnClickListener(this);
		mDebugMode.setOnClickListener(this);
		mWorkingTime2.setOnClickListener(this);
		mUploadVideo.setOnClickListener(this);
		mUploadImage.setOnClickListener(this);
		mFlashPower.setOnClickListener(this);
		mBatteryType.setOnClickListener(this);
		mVideoSize.setOnClickListener(this);
		mVideoLenght.setOnClickListener(this);
		mSyncTime.setOnClickListener(this);
		mSendMulti.setOnClickListener(this);
		view.findViewById(R.id.btnSdFormat).setOnClickListener(this);
		view.findViewById(R.id.btnFactoryReset).setOnClickListener(this);
		view.findViewById(R.id.btnFirmwareUpdate).setOnClickListener(this);
		// The toggles send a request as soon as they are clicked rather than opening a picker, so
		// they are disabled when there is no network at creation time.
		if (!WifiUtils.isNetworkAvailable(requireActivity())) {
			mSDCycleOn.setEnabled(false);
			mDebugMode.setEnabled(false);
		}
	}

	/**
	 * Builds the non-cancelable settings dialog once; the null check keeps repeated calls from
	 * creating a second instance. Its only button dismisses it.
	 */
	private void initDailog() {
		if (settingDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
			builder.setCancelable(false);
			View view = LayoutInflater.from(requireActivity()).inflate(
					R.layout.activity_system_camera_setting_dialog, null);
			builder.setView(view);
			builder.setNegativeButton(R.string.public_close, (di, which) -> {
				if (di != null) {
					di.dismiss();
				}
			});
			settingDialog = builder.create();
		}
	}

	/**
	 * 获取设备信息和移动数据流量
	 */
	private void getDeviceConfigAndMobile() {
		// When offline this only shows a toast and returns before the loading dialog appears, so
		// no hide call is needed. Otherwise the loading dialog stays up until getbackresult
		// handles the reply for this URL.
		if (!WifiUtils.isNetworkAvailable(requireActivity())) {
			if (toastUtil!=null){
				toastUtil.showToast(requireActivity(), R.string.public_nosignl);
			}

			return;
		}
		commonLoaddingDialog.showDailog();
		deviceHttpService.getDeviceConfigAndMobile(devId);
	}

	/**
	 * Single callback for the shared service; it compares the url against the three endpoints this
	 * fragment calls. A result of 0 means a reply arrived, and its JSON body then carries "statu"
	 * equal to "0" for success, or errCode and msg otherwise.
	 */
	@Override
	public void getbackresult(int result, String request, String url) {
		if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(url)) {
			// The loading dialog is hidden before parsing, so it also goes away when the body is
			// malformed or empty.
			commonLoaddingDialog.hideDailog();
			if (result == 0) {
				Gson gson = new Gson();
				Type type = new TypeToken<DeviceConfig>() {
				}.getType();
				String statu;
				JSONObject jo;
				try {
					jo = new JSONObject(request);
					statu = jo.getString("statu");
					if ("0".equals(statu)) {
						String content = jo.getString("content");
						// An empty content field ends handling without touching the views or the
						// cached config.
						if (content == null || "".equals(content)) {
							return;
						}
						Log.e(TAG, content);
						// The cached config is replaced only here; every later click and revert
						// reads this object.
						deviceConfig = gson.fromJson(content, type);
						if (deviceConfig != null) {
							// 设备配置信息
							mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);
							mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);
							mVideoSizeValue.setText(mVideoSizeString[deviceConfig.getVideosize() - 1]);
							int pirSen = deviceConfig.getPirsensitivity();
							// PIR uses its value directly as the index, for example 4 shows
							// pir_sensitivity4.
							mPIRSensitivityValue.setText(mPIRSensitivityString[pirSen]);
							mDataBatteryTypeValue.setText(mDataBatteryTypeString[deviceConfig.getBatteryType()]);
							// 同步时间值
							String synchTime = deviceConfig.getSynchTime();
							// dateStyle 0, 1 and 2 pick year-first, month-first and day-first
							// formatting; any other value leaves the previous sync-time text in
							// place.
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
							// 闪光灯值
							mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);

							// Clamps values below the allowed minimum in the cached config, so
							// both the label and the pickers opened later see at least 5 seconds
							// and at least one shot. A value of 0 becomes 5s.
							if (deviceConfig.getVideolength() < 5) {
								deviceConfig.setVideolength(5);
							}
							if (deviceConfig.getMultishot() < 1) {
								deviceConfig.setMultishot(1);
							}
							mVideoLenghtValue.setText(deviceConfig.getVideolength() + "s");

							mMultiShotValue.setText(deviceConfig.getMultishot() + "");
							// sendMulti is 0-based while the two upload values below are 1-based.
							mSendMutilValue.setText(mSendMultiString[deviceConfig.getSendMulti()]);
							mUploadVideoValue.setText(mUploadVideoString[deviceConfig.getUploadVideo() - 1]);

							mUploadImageValue.setText(mUploadImageString[deviceConfig.getUploadImage() - 1]);
							// 工作时间1
							if (deviceConfig.getTimerflag() == 0) {
								mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
							} else if (deviceConfig.getTimerflag() == 1) {
								// A value with a colon is shown as-is. Otherwise a value of at
								// least 9 characters is reformatted, for example "0800-1730"
								// becomes "08" + ":" + "00" + "-" + "17" + ":" + "30" =
								// "08:00-17:30". The character at position 4 is copied through as
								// the separator, and shorter values leave the label unchanged.
								String timervalue = deviceConfig.getTimervalue();
								if (timervalue != null) {
									if (timervalue.length() >= 9) {
										if (timervalue.contains(":")) {
											mWorkingTimer1Start.setText(timervalue);
										} else {
											String timerStart = timervalue.substring(0, 2) + ":"
													+ timervalue.substring(2, 4);
											String timerEnd = timervalue.substring(4, 5) + timervalue.substring(5, 7)
													+ ":" + timervalue.substring(7);
											mWorkingTimer1Start.setText(timerStart + timerEnd);
										}
									}
								}

							}

							// 工作时间2
							if (deviceConfig.getTimerflag2() == 0) {
								mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
							} else if (deviceConfig.getTimerflag2() == 1) {
								// Same parsing as the first timer. The "-" separator it produces
								// is what onClick later splits on to prefill the timer picker.
								String timervalue2 = deviceConfig.getTimervalue2();
								if (timervalue2 != null) {
									if (timervalue2.length() >= 9) {
										if (timervalue2.contains(":")) {
											mWorkingTimer2Start.setText(timervalue2);
										} else {
											String timerStart2 = timervalue2.substring(0, 2) + ":"
													+ timervalue2.substring(2, 4);
											String timerEnd2 = timervalue2.substring(4, 5) + timervalue2.substring(5, 7)
													+ ":" + timervalue2.substring(7);
											mWorkingTimer2Start.setText(timerStart2 + timerEnd2);
										}
									}
								}
							}
							// 延迟
							if (deviceConfig.getDelayflag() == 0) {
								mDelayValue.setText(R.string.cameras_cameraset_coff);
							} else if (deviceConfig.getDelayflag() == 1) {
								// A delay of at least 6 characters without colons is split as
								// hh:mm:ss, for example "000130" becomes "00:01:30"; everything
								// from position 4 on forms the seconds part.
								String delayvalue = deviceConfig.getDelayvalue();
								if (delayvalue != null) {
									if (delayvalue.length() >= 6) {
										if (delayvalue.contains(":")) {
											mDelayValue.setText(delayvalue);
										} else {
											delayvalue = delayvalue.substring(0, 2) + ":" + delayvalue.substring(2, 4)
													+ ":" + delayvalue.substring(4);
											mDelayValue.setText(delayvalue);
										}
									}
								}
							}
							// 时间间隔
							if (deviceConfig.getTimelapseflag() == 0) {
								mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
							} else if (deviceConfig.getTimelapseflag() == 1) {
								// Time lapse uses the same hh:mm:ss reformatting as the delay, for
								// example "001000" becomes "00:10:00".
								String timelapsevalue = deviceConfig.getTimelapsevalue();
								if (timelapsevalue != null) {
									if (timelapsevalue.length() >= 6) {
										if (timelapsevalue.contains(":")) {
											mTimeLapseValue.setText(timelapsevalue);
										} else {
											timelapsevalue = timelapsevalue.substring(0, 2) + ":"
													+ timelapsevalue.substring(2, 4) + ":"
													+ timelapsevalue.substring(4);
											mTimeLapseValue.setText(timelapsevalue);
										}
									}
								}
							}

							// 最大照片
							int maxnum = deviceConfig.getMaxnum();
							// Zero or negative means unlimited and shows the localized text; any
							// positive count is shown as a number.
							if (maxnum <= 0) {
								mMaxNumValue.setText(no_limit);
							} else if (maxnum >= 1) {
								mMaxNumValue.setText(maxnum + "");
							}

							// setChecked from code does not trigger the click listener, so
							// restoring the toggles here does not send a new request.
							mSDCycleOn.setChecked(deviceConfig.getSdcycle() == 1);
							mDebugMode.setChecked(deviceConfig.getDebugSwitch() == 1);
						}
					} else {
						// The server's error code and message go through ErrorMsg, which may
						// replace the text; an empty result shows nothing.
						int errorCodeFlag = jo.getInt("errCode");
						String msg = jo.getString("msg");
						msg = ErrorMsg.getErrorMsg(errorCodeFlag, msg);
						if (msg != null && !"".equals(msg)) {
							toastUtil.showToast(mContext, msg);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				// A non-zero result means no usable reply, and it is reported as a timeout.
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
			}
		}
		// 设置
		if ("DeviceConsumer/device/setDeviceConfig".equals(url)) {
			// Only the two toggles send setDeviceConfig through the shared service, so this branch
			// deals only with their outcome.
			commonLoaddingDialog.hideDailog();
			if (result == 0) {
				String statu;
				JSONObject jo;
				try {
					jo = new JSONObject(request);
					statu = jo.getString("statu");
					if ("0".equals(statu)) {
						toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
						// On success the camera is woken first, and then the config is fetched
						// again, which re-syncs the toggles with the server.
						wakeDevice();
						// 重新获取设备设置信息
						getDeviceConfigAndMobile();
					} else {
						// The toggle has already flipped itself on click, so it is restored before
						// the error fields are read; this way the revert still happens if errCode
						// or msg is missing and throws.
						reSetItemValue();
						int errorCodeFlag = jo.getInt("errCode");
						String msg = jo.getString("msg");
						msg = ErrorMsg.getErrorMsg(errorCodeFlag, msg);
						if (msg != null && !"".equals(msg)) {
							toastUtil.showToast(mContext, msg);
						}
					}
				} catch (Exception e) {
					// A malformed reply also reverts the toggle.
					reSetItemValue();
					e.printStackTrace();
				}
			} else {
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
				// With no reply at all, the toggle is put back to the cached value as well.
				reSetItemValue();
			}
		}
		// 设置时间
		if ("DeviceConsumer/device/newSetTime".equals(url)) {
			// Reply to the sync-time request. On success it only refetches, so the new sync time
			// appears; unlike the other branches it does not wake the camera, and it toasts the
			// error message without an empty check.
			commonLoaddingDialog.hideDailog();
			if (result == 0) {
				String statu;
				JSONObject jo;
				try {
					jo = new JSONObject(request);
					statu = jo.getString("statu");
					if ("0".equals(statu)) {
						toastUtil.showToast(mContext, R.string.public_success);
						getDeviceConfigAndMobile();
					} else {
						int errorCodeFlag = jo.getInt("errCode");
						String msg = jo.getString("msg");
						msg = ErrorMsg.getErrorMsg(errorCodeFlag, msg);
						toastUtil.showToast(mContext, msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 设置发生错误，自动还原上一个值
	private void reSetItemValue() {
		// Puts the toggle named by setItem back to the value in the cached config. It depends on
		// deviceConfig being non-null, which onClick ensures before any toggle can send a request.
		if (setItem == SD_CYCLE) {
			mSDCycleOn.setChecked(deviceConfig.getSdcycle() == 1);
		} else if (setItem == DEBUG_MODE) {
			mDebugMode.setChecked(deviceConfig.getDebugSwitch() == 1);
		}
	}

	// sd卡格式化
	private void sdFormat() {
		// Uses a separate one-off service whose lambda handles only this reply, so it never passes
		// through the URL checks in getbackresult. The caller shows the loading dialog, and this
		// lambda hides it.
		DeviceHttpService httpService = new DeviceHttpService((result, request, url) -> {
			commonLoaddingDialog.hideDailog();
			if (result == 0) {
				JSONObject jo = null;
				String statu = null;
				try {
					jo = new JSONObject(request);
					statu = jo.getString("statu");
					if ("0".equals(statu)) {
						// A successful format wakes the camera but does not refetch the config.
						wakeDevice();
						toastUtil.showToast(mContext, R.string.public_success);
					} else {
						int errorCodeFlag = jo.getInt("errCode");
						String msg = jo.getString("msg");
						msg = ErrorMsg.getErrorMsg(errorCodeFlag, msg);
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
		}, mContext);
		// The request is sent only after the callback service exists, so the reply always has a
		// handler.
		httpService.formatSdCard(devId);
	}

	// 恢复出厂设置
	private void resetDevice() {
		// Factory reset follows the same one-off service pattern as SD format: the caller shows
		// the loading dialog, this lambda hides it, and success wakes the camera without
		// refetching.
		DeviceHttpService httpService = new DeviceHttpService((result, request, url) -> {
			commonLoaddingDialog.hideDailog();
			if (result == 0) {
				JSONObject jo;
				String statu;
				try {
					jo = new JSONObject(request);
					statu = jo.getString("statu");
					if ("0".equals(statu)) {
						wakeDevice();
						toastUtil.showToast(mContext, R.string.public_success);
					} else {
						int errorCodeFlag = jo.getInt("errCode");
						String msg = jo.getString("msg");
						msg = ErrorMsg.getErrorMsg(errorCodeFlag, msg);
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
		}, mContext);
		httpService.resetDevice(devId);
	}

	@Override
	public void onClick(View v) {
		// Every click is checked for network first. Then deviceConfig must be loaded, because each
		// case reads from it; an early click while the first fetch is still running only shows a
		// toast.
		if (!WifiUtils.isNetworkAvailable(requireActivity())) {
			toastUtil.showToast(mContext, R.string.public_nosignl);
			return;
		}
		if (deviceConfig == null) {
			toastUtil.showToast(mContext, R.string.deviceConfigNull);
			return;
		}

		// Picker bundles share one contract: "setting" holds the option labels as string resource
		// ids, "index" marks the current option, "id" is the device, "settype" names the edited
		// setting and "setTable" is the group it belongs to. This is the same kind of group name
		// the toggles pass as the last argument to setDeviceConfig.
		switch (v.getId()) {
		case R.id.set_upload_video:
			Intent uploadVideo = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
			Bundle uploadVideoBundle = new Bundle();
			int[] videoLength = mUploadVideoString;
			uploadVideoBundle.putIntArray("setting", videoLength);
			if (deviceConfig == null) {
				uploadVideoBundle.putInt("index", 1);
			} else {
				// The upload value is already 1-based, so it is passed through as the index
				// unchanged.
				uploadVideoBundle.putInt("index", deviceConfig.getUploadVideo());
			}
			uploadVideoBundle.putInt("id", devId);
			uploadVideoBundle.putString("settype", "uploadVideo");
			uploadVideoBundle.putString("setTable", "config");
			uploadVideo.putExtras(uploadVideoBundle);
			startActivityForResult(uploadVideo, Camera_Reslult);
			break;
		case R.id.set_upload_image:
			Intent uploadImage = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
			Bundle uploadImageBundle = new Bundle();
			int[] imageLength = mUploadImageString;
			uploadImageBundle.putIntArray("setting", imageLength);
			if (deviceConfig == null) {
				uploadImageBundle.putInt("index", 1);
			} else {
				uploadImageBundle.putInt("index", deviceConfig.getUploadImage());
			}
			uploadImageBundle.putInt("id", devId);
			uploadImageBundle.putString("settype", "uploadImage");
			uploadImageBundle.putString("setTable", "config");
			uploadImage.putExtras(uploadImageBundle);
			startActivityForResult(uploadImage, Camera_Reslult);
			break;
		case R.id.set_send_multi:
			Intent sendMulti = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
			Bundle sendMultiBundle = new Bundle();
			int[] SendMulti = mSendMultiString;
			sendMultiBundle.putIntArray("setting", SendMulti);
			if (deviceConfig == null) {
				sendMultiBundle.putInt("index", 1);
			} else {
				// sendMulti is stored 0-based, so 1 is added to match the picker's 1-based index;
				// for example 1 (on) becomes 2.
				sendMultiBundle.putInt("index", deviceConfig.getSendMulti() + 1);
			}
			sendMultiBundle.putInt("id", devId);
			sendMultiBundle.putString("settype", "sendMulti");
			sendMultiBundle.putString("setTable", "config");
			sendMulti.putExtras(sendMultiBundle);
			startActivityForResult(sendMulti, Camera_Reslult);
			break;
		case R.id.rl_sync_time:
			// Sends the phone's current time, formatted by DateUtil. The reply is handled in the
			// newSetTime branch of getbackresult, which hides the loading dialog shown here.
			String date = DateUtil.dateToStrLong(new Date());
			commonLoaddingDialog.showDailog();
			deviceHttpService.setDeviceTime(date, CameraManageCurrentCameraMsg.getInstance().getDevId());
			break;
		case R.id.set_camera:
			// 摄像模式
			Intent cameraSetting = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
			// The current video size is passed along with the mode, so the mode picker can see it.
			Bundle bundle = new Bundle();
			int[] video = mCameraVideoString;
			bundle.putIntArray("setting", video);
			if (deviceConfig == null) {
				bundle.putInt("index", 1);
			} else {
				bundle.putInt("index", deviceConfig.getVideo());
			}
			bundle.putInt("videoSize", deviceConfig.getVideosize());
			bundle.putInt("id", devId);
			bundle.putString("settype", "video");
			bundle.putString("setTable", "config");
			cameraSetting.putExtras(bundle);
			startActivityForResult(cameraSetting, Camera_Reslult);
			break;
		// The image picker offers only four sizes. setImageDataList maps each picker position to a
		// device code: position 1 is code 6 (c32), 2 is 1 (c24), 3 is 2 (c12) and 4 is 3 (c8). For
		// example, code 2 gives indexOf 2 and index 3. A code not in the list gives indexOf -1, so
		// the index becomes 0.
		case R.id.set_image_size:
			Intent imageSetting = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
			Bundle imageBundle = new Bundle();
			int[] image = new int[] {
					R.string.cameras_cameraset_c32, R.string.cameras_cameraset_c24, R.string.cameras_cameraset_c12,
					R.string.cameras_cameraset_c8 };
			ArrayList<Integer> setImageDataList = new ArrayList<>(Arrays.asList(6, 1, 2, 3));

			imageBundle.putIntArray("setting", image);
			if (deviceConfig == null) {
				imageBundle.putInt("index", 1);
			} else {
				imageBundle.putInt("index", setImageDataList.indexOf(deviceConfig.getImage()) + 1);
			}
			imageBundle.putInt("id", devId);
			imageBundle.putString("settype", "image");
			imageBundle.putString("setTable", "config");
			imageSetting.putExtras(imageBundle);
			startActivityForResult(imageSetting, Camera_Reslult);
			break;
		case R.id.set_video_size:
			Intent vieoSizeSetting = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
			Bundle videoSizeBundle = new Bundle();
			int[] videoSize = mVideoSizeString;

			videoSizeBundle.putIntArray("setting", videoSize);
			if (deviceConfig == null) {
				videoSizeBundle.putInt("index", 1);
			} else {
				// Video size is already 1-based and is passed straight through.
				videoSizeBundle.putInt("index", deviceConfig.getVideosize());
			}
			videoSizeBundle.putInt("id", devId);
			videoSizeBundle.putString("settype", "videosize");
			videoSizeBundle.putString("setTable", "config");
			vieoSizeSetting.putExtras(videoSizeBundle);
			startActivityForResult(vieoSizeSetting, Camera_Reslult);
			break;
		case R.id.set_video_length:
			Intent vieoLengthSetting = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
			Bundle vieoLengthSettingBundle = new Bundle();
			// The current length in seconds is converted to a 1-based position, for example 30
			// gives indexOf 4 and index 5. The earlier clamp ensures a minimum of 5, but any value
			// not in the list still gives index 0.
			ArrayList<Integer> length = new ArrayList<>(Arrays.asList(5, 10, 15, 20, 30, 40, 50, 59));

			if (deviceConfig == null) {
				vieoLengthSettingBundle.putInt("index", 1);
			} else {
				vieoLengthSettingBundle.putInt("index", length.indexOf(deviceConfig.getVideolength()) + 1);
			}
			vieoLengthSettingBundle.putIntArray("setting", mVideoLengthStr);
			vieoLengthSettingBundle.putInt("id", devId);
			vieoLengthSettingBundle.putString("settype", "videolength");
			vieoLengthSettingBundle.putString("setTable", "config");
			vieoLengthSetting.putExtras(vieoLengthSettingBundle);
			startActivityForResult(vieoLengthSetting, Camera_Reslult);
			break;
		case R.id.set_pir_sensitivity:
			Intent pirSetting = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
			Bundle pirBundle = new Bundle();
			int[] pir = new int[] { R.string.pir_sensitivity0, R.string.pir_sensitivity1, R.string.pir_sensitivity2,
					R.string.pir_sensitivity3, R.string.pir_sensitivity4, R.string.pir_sensitivity5,
					R.string.pir_sensitivity6, R.string.pir_sensitivity7, R.string.pir_sensitivity8,
					R.string.pir_sensitivity9 };
			pirBundle.putIntArray("setting", pir);
			if (deviceConfig == null) {
				pirBundle.putInt("index", 1);
			} else {
				// Sensitivity is stored 0-based, so it is shifted by one for the picker, and it
				// belongs to the "model" group rather than "config".
				pirBundle.putInt("index", deviceConfig.getPirsensitivity() + 1);
			}
			pirBundle.putInt("id", devId);
			pirBundle.putString("settype", "pirsentivity");
			pirBundle.putString("setTable", "model");
			pirSetting.putExtras(pirBundle);
			startActivityForResult(pirSetting, Camera_Reslult);
			break;
		case R.id.set_flash_power:
			// Flash power opens a different activity and passes the 0-based ledNumber as the index
			// without shifting it.
			Intent flashSetting = new Intent(requireActivity(), SystemCameraNightModeSettingActivity.class);
			Bundle flashBundle = new Bundle();
			int[] flash = mFlashPowerString;
			flashBundle.putIntArray("setting", flash);
			if (deviceConfig == null) {
				flashBundle.putInt("index", 0);
			} else {
				flashBundle.putInt("index", deviceConfig.getLedNumber());
			}
			flashBundle.putInt("id", devId);
			flashBundle.putString("settype", "ledNumber");
			flashBundle.putString("setTable", "model");
			flashSetting.putExtras(flashBundle);
			startActivityForResult(flashSetting, Camera_Reslult);
			break;
		case R.id.dataBatteryType:
			Intent batterSetting = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
			Bundle batterBundle = new Bundle();
			int[] batter = mDataBatteryTypeString;
			batterBundle.putIntArray("setting", batter);
			if (deviceConfig == null) {
				batterBundle.putInt("index", 0);
			} else {
				// Battery type is shifted to 1-based like PIR and is saved in the "other" group.
				batterBundle.putInt("index", deviceConfig.getBatteryType() + 1);
			}
			batterBundle.putInt("id", devId);
			batterBundle.putString("settype", "batteryType");
			batterBundle.putString("setTable", "other");
			batterSetting.putExtras(batterBundle);
			startActivityForResult(batterSetting, Camera_Reslult);
			break;
		case R.id.set_multi_shot:
			Intent multiSetting = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
			Bundle multiBundle = new Bundle();
			// The options here are the raw shot counts 1 to 5 rather than string ids; since the
			// count equals its 1-based position, multishot is used directly as the index.
			int[] multi = new int[] { 1, 2, 3, 4, 5 };
			multiBundle.putIntArray("setting", multi);
			if (deviceConfig == null) {
				multiBundle.putInt("index", 1);
			} else {
				multiBundle.putInt("index", deviceConfig.getMultishot());
			}
			multiBundle.putInt("id", devId);
			multiBundle.putString("settype", "multishot");
			multiBundle.putString("setTable", "config");
			multiSetting.putExtras(multiBundle);
			startActivityForResult(multiSetting, Camera_Reslult);
			break;
		// The index carries timerflag. When the timer is on, the start and end are recovered from
		// the label text, for example "08:00-17:30" splits into "08:00" and "17:30". Any other
		// flag, or text without "-", sends "00:00" for both, so this depends on getbackresult
		// having formatted the label.
		case R.id.set_working_timer1:
			// 工作时间表1
			Intent workingTimer1Setting = new Intent(requireActivity(), SystemCameraTimeWorkingSettingActivity.class);
			Bundle workingTimer1Bundle = new Bundle();
			if (deviceConfig == null) {
				workingTimer1Bundle.putInt("index", 0);
			} else {
				workingTimer1Bundle.putInt("index", deviceConfig.getTimerflag());
			}

			if (deviceConfig.getTimerflag() == 0) {
				workingTimer1Bundle.putString("startTime", "00:00");
				workingTimer1Bundle.putString("endTime", "00:00");
			} else if (deviceConfig.getTimerflag() == 1) {
				String time = mWorkingTimer1Start.getText().toString().trim();
				if (time.contains("-")) {
					String[] splitStr = time.split("-");
					workingTimer1Bundle.putString("startTime", splitStr[0]);
					workingTimer1Bundle.putString("endTime", splitStr[1]);
				} else {
					workingTimer1Bundle.putString("startTime", "00:00");
					workingTimer1Bundle.putString("endTime", "00:00");
				}

			} else {
				workingTimer1Bundle.putString("startTime", "00:00");
				workingTimer1Bundle.putString("endTime", "00:00");
			}
			workingTimer1Bundle.putInt("id", devId);
			workingTimer1Bundle.putString("settype", "timerFlag");
			workingTimer1Bundle.putString("setTable", "model");
			workingTimer1Setting.putExtras(workingTimer1Bundle);
			startActivityForResult(workingTimer1Setting, Camera_Reslult);
			break;
		// Mirrors the first timer, but with timerflag2, the second label and settype "timerFlag2".
		case R.id.set_working_timer2:
			// 工作时间表2
			Intent workingTimer2Setting = new Intent(requireActivity(), SystemCameraTimeWorkingSettingActivity.class);
			Bundle workingTimer2Bundle = new Bundle();
			if (deviceConfig == null) {
				workingTimer2Bundle.putInt("index", 0);
			} else {
				workingTimer2Bundle.putInt("index", deviceConfig.getTimerflag2());
			}

			if (deviceConfig.getTimerflag2() == 0) {
				workingTimer2Bundle.putString("startTime", "00:00");
				workingTimer2Bundle.putString("endTime", "00:00");
			} else if (deviceConfig.getTimerflag2() == 1) {
				String time = mWorkingTimer2Start.getText().toString().trim();
				if (time.contains("-")) {
					String[] splitStr = time.split("-");
					workingTimer2Bundle.putString("startTime", splitStr[0]);
					workingTimer2Bundle.putString("endTime", splitStr[1]);
				} else {
					workingTimer2Bundle.putString("startTime", "00:00");
					workingTimer2Bundle.putString("endTime", "00:00");
				}

			} else {
				workingTimer2Bundle.putString("startTime", "00:00");
				workingTimer2Bundle.putString("endTime", "00:00");
			}
			workingTimer2Bundle.putInt("id", devId);
			workingTimer2Bundle.putString("settype", "timerFlag2");
			workingTimer2Bundle.putString("setTable", "model");
			workingTimer2Setting.putExtras(workingTimer2Bundle);
			startActivityForResult(workingTimer2Setting, Camera_Reslult);
			break;
		// The delay picker is prefilled from the hh:mm:ss label when the delay is on, and with
		// "00:00:00" otherwise. The title and resouceId tell the shared time activity which row it
		// is editing.
		case R.id.set_video_delay:
			Intent delaySetting = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
			Bundle delayBundle = new Bundle();
			if (deviceConfig == null) {
				delayBundle.putInt("index", 0);
			} else {
				delayBundle.putInt("index", deviceConfig.getDelayflag());
			}

			if (deviceConfig.getDelayflag() == 0) {
				delayBundle.putString("value", "00:00:00");
			} else if (deviceConfig.getDelayflag() == 1) {
				delayBundle.putString("value", mDelayValue.getText().toString());
			} else {
				delayBundle.putString("value", "00:00:00");
			}
			delayBundle.putInt("id", devId);
			delayBundle.putString("settype", "delayFlag");
			delayBundle.putString("title",
					mContext.getResources().getString(R.string.cameras_cameraset_delay));
			delayBundle.putInt("resouceId", R.id.set_video_delay);
			delayBundle.putString("setTable", "model");
			delaySetting.putExtras(delayBundle);
			startActivityForResult(delaySetting, Camera_Reslult);
			break;
		// Time lapse uses the same activity and prefill rule as the delay, but with its own flag,
		// label, title and row id.
		case R.id.set_time_lapse_delay:
			Intent timeLapseSetting = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
			Bundle timeLapseBundle = new Bundle();
			if (deviceConfig == null) {
				timeLapseBundle.putInt("index", 0);
			} else {
				timeLapseBundle.putInt("index", deviceConfig.getTimelapseflag());
			}
			if (deviceConfig.getTimelapseflag() == 0) {
				timeLapseBundle.putString("value", "00:00:00");
			} else if (deviceConfig.getTimelapseflag() == 1) {
				timeLapseBundle.putString("value", mTimeLapseValue.getText().toString());
			} else {
				timeLapseBundle.putString("value", "00:00:00");
			}

			timeLapseBundle.putInt("id", devId);
			timeLapseBundle.putString("settype", "timelapseFlag");
			timeLapseBundle.putString("title",
					mContext.getResources().getString(R.string.cameras_cameraset_timelapse));
			timeLapseBundle.putInt("resouceId", R.id.set_time_lapse_delay);
			timeLapseBundle.putString("setTable", "model");
			timeLapseSetting.putExtras(timeLapseBundle);
			startActivityForResult(timeLapseSetting, Camera_Reslult);
			break;
		// The current max count goes out both as the index and as the "value" string. It is stored
		// in the "other" group, and the same activity as the delay is reused with a different
		// title and row id.
		case R.id.set_max_num:
			Intent maxNumSetting = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
			Bundle maxNumBundle = new Bundle();
			if (deviceConfig == null) {
				maxNumBundle.putInt("index", 0);
			} else {
				maxNumBundle.putInt("index", deviceConfig.getMaxnum());
			}
			maxNumBundle.putInt("id", devId);
			maxNumBundle.putString("settype", "maxnum");
			maxNumBundle.putString("value", deviceConfig.getMaxnum() + "");
			maxNumBundle.putString("title",
					mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
			maxNumBundle.putInt("resouceId", R.id.set_max_num);
			maxNumBundle.putString("setTable", "other");
			maxNumSetting.putExtras(maxNumBundle);
			startActivityForResult(maxNumSetting, Camera_Reslult);
			break;
			case R.id.btnSdFormat:
				// The format runs only after the user confirms. The loading dialog is shown before
				// the request, and sdFormat's callback hides it; returning null satisfies the
				// Unit-returning Kotlin function type.
				CameraSettingTipDialog.Companion.show(
						requireActivity(),
						getString(R.string.sdformat_title),
						getString(R.string.sdformat_content),
						()-> {
							commonLoaddingDialog.showDailog();
							sdFormat();
							return null;
						}
				);
				break;
			case R.id.btnFactoryReset:
				// Factory reset uses the same confirm, then show loading, then request order as SD
				// format.
				CameraSettingTipDialog.Companion.show(requireActivity(),
						getString(R.string.factory_reset_title),
						getString(R.string.factory_reset_content),
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                commonLoaddingDialog.showDailog();
                                resetDevice();
                                return null;
                            }
                        });
				break;
			// By the time onClick runs, the ToggleButton has already flipped, so isChecked is the
			// newly requested state. setItem is recorded before sending, so a failed reply can
			// undo the flip.
			case R.id.sd_cycle_on:
				if (!WifiUtils.isNetworkAvailable(requireActivity())){
					if (toastUtil!=null){
						toastUtil.showToast(requireActivity(), R.string.public_nosignl);
					}
					return;
				}
				setItem = SD_CYCLE;
				if (mSDCycleOn.isChecked()) {
					commonLoaddingDialog.showDailog();
					deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "1","other");
				} else {
					commonLoaddingDialog.showDailog();
					deviceHttpService.setDeviceConfig(devId, "sdcycleFlag", "0","other");
				}
				break;
			// The debug switch follows the SD-cycle flow, sending "debugSwitch" as "1" or "0" in
			// the "other" group.
			case R.id.sd_debug_mode:
				if (!WifiUtils.isNetworkAvailable(requireActivity())){
					if (toastUtil!=null){
						toastUtil.showToast(requireActivity(), R.string.public_nosignl);
					}
					return;
				}
				setItem = DEBUG_MODE;
				if (mDebugMode.isChecked()) {
					commonLoaddingDialog.showDailog();
					deviceHttpService.setDeviceConfig(devId, "debugSwitch", "1","other");
				} else {
					commonLoaddingDialog.showDailog();
					deviceHttpService.setDeviceConfig(devId, "debugSwitch", "0","other");
				}
				break;

			case R.id.btnFirmwareUpdate:
				// This dialog uses the overload with explicit cancel and confirm labels. On
				// confirm it shows loading and requests the firmware upgrade.
				CameraSettingTipDialog.Companion.show(requireActivity(),
						getString(R.string.factory_firmware_update_title),
						getString(R.string.factory_firmware_update_content),getString(R.string.public_cancel),getString(R.string.public_confirm),
                        new Function0<Unit>() {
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
	 * Pickers report back with RESULT_OK (-1) under the shared request code; this fragment does
	 * not send the chosen value itself, and on that result it only shows success, wakes the camera
	 * and refetches. Any other result code, such as a cancel, changes nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == Camera_Reslult && resultCode == -1) {
			toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
			wakeDevice();
			// 重新获取设备设置信息
			getDeviceConfigAndMobile();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops any pending toast when the fragment is destroyed; the null check covers a fragment
		// destroyed before onCreateView ran.
		if (toastUtil != null) {
			toastUtil.toastStop();
		}
	}


	private void setSwOtaUpgrade() {
		// Uses the same one-off callback pattern as sdFormat and resetDevice, but with extra
		// handling for upgrade-specific error codes.
		DeviceHttpService httpService = new DeviceHttpService((result, request, url) -> {
			commonLoaddingDialog.hideDailog();
			if (result == 0) {
				JSONObject jo = null;
				String statu = null;
				try {
					jo = new JSONObject(request);
					statu = jo.getString("statu");
					if ("0".equals(statu)) {
						wakeDevice();
						toastUtil.showToast(mContext, R.string.public_success);
					} else {
						int errorCodeFlag = jo.getInt("errCode");
						String msg = jo.getString("msg");
						msg = ErrorMsg.getErrorMsg(errorCodeFlag, msg);
						// For the two version-related error codes, the message is shown in an
						// informational dialog with an empty confirm label and a no-op action
						// instead of a toast. Other errors fall back to a toast when the message
						// is non-empty.
						if (errorCodeFlag == ErrorMsg.ERROR_CAMERA_SOFTWARE_LATEST_VERSION || errorCodeFlag == ErrorMsg.ERROR_CAMERA_HAS_BEEN_UPDATED) {
							CameraSettingTipDialog.Companion.show(requireActivity(),
									getString(R.string.factory_firmware_update_title),
									msg, getString(R.string.public_cancel), "",
                                    new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            return null;
                                        }
                                    });
						} else if (msg != null && !"".equals(msg)){
							toastUtil.showToast(mContext, msg);
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
			}
		}, mContext);
		httpService.setSwOtaUpgrade(devId);
	}

	private void wakeDevice(){
        // The P2P wake call runs on its own thread so it stays off the UI thread; it targets the
        // P2P id from the shared current-camera holder rather than devId, and its result is not
        // checked.
        new Thread(()->SFP2PSDK.INSTANCE.wakeDevice(CameraManageCurrentCameraMsg.getInstance().getSyP2p())).start();
	}


}
