/*
 * Loads the trail camera configuration for the current device from the server, shows each setting
 * as readable text, and opens an editor screen for any setting the user taps. onCreateView binds
 * the views and starts the fetch through DeviceHttpService, which is given this fragment as its
 * HttpCallBack. Replies come back in getbackresult, keyed by urlIdentity, which parses the JSON
 * into the shared deviceConfig field and fills the value views. onClick reads that same
 * deviceConfig to seed each editor's Bundle. When an editor returns RESULT_OK, onActivityResult
 * fetches the configuration again, so the screen always redraws from server data.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class CameraSetting48Fragment extends Fragment implements View.OnClickListener, HttpCallBack {
    private String TAG = "CameraSetting48Fragment";
    private Context mContext;
    private ToastUtil toastUtil;
    private DeviceHttpService deviceHttpService;
    /**
     * Read once in onCreateView from the CameraManageCurrentCameraMsg singleton; every config
     * request and every editor Bundle uses this same id.
     */
    private int devId;
    private RelativeLayout mCameraVideo, mImageSize, mVideoSize, mPIRSensitivity, mNightMode, mFlashPower;
    private LinearLayout mRemoteControl;

    private RelativeLayout mDataStyle;
    private RelativeLayout mMultiShot;
    private RelativeLayout mWorkingTime1;
    private RelativeLayout mWorkingTime2;
    private RelativeLayout mDelay;
    private RelativeLayout mTimeLapse;
    private RelativeLayout mMaxNum;
    private TextView mCameraVideoValue;
    private TextView mImageSizeValue;
    private TextView mVideoSizeValue;
    private TextView mPIRSensitivityValue;
    private TextView mNightModeValue;
    private TextView mRemoteControlValue;

    private TextView mDataStyleValue;
    private TextView mMultiShotValue;
    private TextView mWorkingTimer1Start;
    private TextView mWorkingTimer2Start;
    private TextView mDelayValue;
    private TextView mTimeLapseValue;
    private TextView mMaxNumValue;
    private TextView mFlashPowerValue;

    /**
     * Entry order matters: the device's video value is 1-based, so the display uses value minus
     * one (value 1 shows index 0), and the raw value goes to the editor as "index".
     */
    private int[] mCameraVideoString = new int[]{R.string.cameras_cameraset_cphoto, R.string.cameras_cameraset_cvideo,
            R.string.cameras_cameraset_cpv};
    /**
     * Indexed the same 1-based way as mCameraVideoString: image value 2 shows the second entry.
     */
    private int[] mImageSizeString = new int[]{R.string.cameras_cameraset_c24, R.string.cameras_cameraset_c12, R.string.cameras_cameraset_c8};
    /**
     * Indexed 1-based by the device's videosize value for display; the video-size editor gets only
     * the first two of these entries.
     */
    private int[] mVideoSizeString = new int[]{R.string.cameras_cameraset_c1080, R.string.cameras_cameraset_c720, R.string.cameras_cameraset_cwvga};
    /**
     * Stored in reverse of the device value: the display shows index 3 - value, so value 3 shows
     * the first entry and value 0 shows the last.
     */
    private int[] mPIRSensitivityString = new int[]{R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_cmiddle, R.string.cameras_cameraset_clow, R.string.cameras_cameraset_coff};

    /**
     * Indexed directly by the device's nightmode value, 0-based, unlike the 1-based arrays above.
     */
    private int[] mNightModeString = new int[]{R.string.cameras_cameraset_cmax, R.string.cameras_cameraset_cbalance, R.string.cameras_cameraset_cmin};

    /**
     * Indexed directly by the device's ledNumber value, so only 0 and 1 map to an entry.
     */
    private int[] mFlashPowerString = new int[]{R.string.cameras_cameraset_chigh, R.string.cameras_cameraset_clow};

    /**
     * The display treats dateStyle 0 and 1 both as the first entry and dateStyle 2 as the second.
     */
    private int[] mDataStyleString = new int[]{R.string.month_day_year, R.string.day_month_year};

    /**
     * One request code is shared by every editor, so onActivityResult cannot tell which setting
     * changed and simply reloads the whole configuration.
     */
    private int Camera_Reslult = 1;
    private AlertDialog settingDialog;
    private CommonLoaddingDialog commonLoaddingDialog;
    /**
     * Resolved once in onCreateView; shown for maxnum values of zero or below.
     */
    private String no_limit;

    /**
     * Null until the first successful config reply and replaced on each reload; onClick refuses to
     * open any editor while it is null.
     */
    private DeviceConfig deviceConfig;

    private TextView timeZoneValue;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from a container are not applied to the
        // root view.
        View inflate = inflater.inflate(R.layout.fragment_camera_setting_48, null);
        mContext = getActivity();
        no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
        toastUtil = new ToastUtil(mContext);
        // This fragment is passed as the HttpCallBack, so every reply from this service arrives in
        // getbackresult.
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        devId = CameraManageCurrentCameraMsg.getInstance().getDevId();
        // Views are bound before the fetch starts so the reply handler finds every value TextView
        // in place.
        initView(inflate);
        initDailog();
        //获取用户摄像机配置
        getDeviceConfigAndMobile();
        return inflate;
    }

    private void initView(View view) {
        mCameraVideo = view.findViewById(R.id.set_camera);//设置摄像头
        mImageSize = view.findViewById(R.id.set_image_size);//图像尺寸
        mVideoSize = view.findViewById(R.id.set_video_size);//视频尺寸
        mPIRSensitivity = view.findViewById(R.id.set_pir_sensitivity);//PIR感应器灵敏度
        mNightMode = view.findViewById(R.id.set_night_mode);//夜晚模式
        mFlashPower = view.findViewById(R.id.set_flash_power);//闪光灯功率
        mFlashPowerValue = view.findViewById(R.id.flash_power);

        mWorkingTime2 = view.findViewById(R.id.set_working_timer2);//第二个工作时间
        mRemoteControl = view.findViewById(R.id.set_remote_control);//set_remote_control
        mRemoteControlValue = view.findViewById(R.id.set_remote_control_value);//set_remote_control_value

        mDataStyle = view.findViewById(R.id.dataStyle);//图像日期格式和时间水印拍照模式

        mDataStyleValue = view.findViewById(R.id.dataStyleText);


        mMultiShot = view.findViewById(R.id.set_multi_shot);
        mWorkingTime1 = view.findViewById(R.id.set_working_timer1);
        mDelay = view.findViewById(R.id.set_video_delay);
        mTimeLapse = view.findViewById(R.id.set_time_lapse_delay);
        mMaxNum = view.findViewById(R.id.set_max_num);

        mCameraVideoValue = view.findViewById(R.id.set_camera_value);
        mImageSizeValue = view.findViewById(R.id.set_image_size_value);
        mVideoSizeValue = view.findViewById(R.id.set_video_size_value);
        mPIRSensitivityValue = view.findViewById(R.id.set_pir_sensitivity_value);
        mNightModeValue = view.findViewById(R.id.set_night_mode_value);
        mWorkingTimer1Start = view.findViewById(R.id.working_timer_start1);
        mWorkingTimer2Start = view.findViewById(R.id.working_timer_start2);
        mDelayValue = view.findViewById(R.id.video_delay);
        mTimeLapseValue = view.findViewById(R.id.time_lapse);
        mMaxNumValue = view.findViewById(R.id.max_num);
        mMultiShotValue = view.findViewById(R.id.multi_shot_value);

        mCameraVideo.setOnClickListener(this);
        mImageSize.setOnClickListener(this);
        mVideoSize.setOnClickListener(this);
        mPIRSensitivity.setOnClickListener(this);
        mNightMode.setOnClickListener(this);
        mMultiShot.setOnClickListener(this);
        mWorkingTime1.setOnClickListener(this);
        mDelay.setOnClickListener(this);
        mTimeLapse.setOnClickListener(this);
        mMaxNum.setOnClickListener(this);
        mFlashPower.setOnClickListener(this);
        mWorkingTime2.setOnClickListener(this);
        mDataStyle.setOnClickListener(this);
        mRemoteControl.setOnClickListener(this);

        timeZoneValue = view.findViewById(R.id.timeZoneText);
        view.findViewById(R.id.timeZone).setOnClickListener(this);

    }

    private void initDailog() {
        // The null check means the dialog is built only once per fragment instance, even if this
        // method runs again.
        if (settingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
            // Not cancellable, so the user can close it only with the close button set below.
            builder.setCancelable(false);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_system_camera_setting_dialog, null);
            builder.setView(inflate);
            builder.setNegativeButton(R.string.public_close, (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            settingDialog = builder.create();
        }
    }

    private void getDeviceConfigAndMobile() {
        // Without a network, the method shows a toast and returns without a request, so
        // deviceConfig keeps its old value (null on first open).
        boolean flag = WifiUtils.isNetworkAvailable(requireActivity());
        if (!flag) {
            if (toastUtil != null) {
                toastUtil.showToast(requireActivity(), R.string.public_nosignl);
            }
            return;
        }
        // The loading dialog is hidden again in getbackresult, in the branch for this same
        // endpoint.
        commonLoaddingDialog.showDailog();
        deviceHttpService.getDeviceConfigAndMobile(devId);
    }

    @Override
    public void getbackresult(int flag, String resultStr, String urlIdentity) {
        // Each endpoint is matched separately, and every branch hides the loading dialog first,
        // whether the reply succeeded or failed.
        if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(urlIdentity)) {
            commonLoaddingDialog.hideDailog();
            // A flag of 0 means a response body arrived; any other flag is reported as a request
            // timeout.
            if (flag == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<DeviceConfig>() {
                }.getType();
                try {
                    JSONObject json = new JSONObject(resultStr);
                    String statu = json.getString("statu");
                    // A statu of "0" means success; any other value is reported through ErrorMsg
                    // using the reply's errCode and msg.
                    if ("0".equals(statu)) {
                        String content = json.getString("content");
                        if (null != content && !"".equals(content)) {
                            Log.e(TAG, content);
                            // A null result or empty content leaves deviceConfig and the views
                            // from the previous load unchanged.
                            deviceConfig = gson.fromJson(content, type);
                            if (deviceConfig != null) {

                                // Each setting below is mapped to its text by array index, so a
                                // value outside an array's range throws. The catch below stops the
                                // remaining views from updating, while the views already set keep
                                // their new text.
                                mCameraVideoValue.setText(mCameraVideoString[deviceConfig.getVideo() - 1]);//拍摄模式
                                mImageSizeValue.setText(mImageSizeString[deviceConfig.getImage() - 1]);//设置图像尺寸
                                mVideoSizeValue.setText(mVideoSizeString[deviceConfig.getVideosize() - 1]);//设置视频尺寸
                                int presentation = deviceConfig.getPirsensitivity();
                                // Example: a pirsensitivity of 1 gives index 2, the third entry.
                                mPIRSensitivityValue.setText(mPIRSensitivityString[3 - presentation]);
                                // Example: dateStyle 2 gives index 1; dateStyle 0 and 1 both give
                                // index 0.
                                mDataStyleValue.setText(mDataStyleString[deviceConfig.getDateStyle() == 0 ? 0 : deviceConfig.getDateStyle() - 1]);

                                timeZoneValue.setText(deviceConfig.getTimezone());

                                // The text is built from the same flag and value pair that onClick
                                // later turns into the remote-control editor's position.
                                mRemoteControlValue.setText(StringUtils.getRemoteControlString(deviceConfig.getDailyreportflag(), deviceConfig.getDailyreportvalue()));
                                mNightModeValue.setText(mNightModeString[deviceConfig.getNightmode()]);
                                mFlashPowerValue.setText(mFlashPowerString[deviceConfig.getLedNumber()]);
                                // These lower bounds change only the in-memory deviceConfig;
                                // nothing here sends them back to the device.
                                if (deviceConfig.getVideolength() < 5) {
                                    deviceConfig.setVideolength(5);
                                }
                                if (deviceConfig.getMultishot() < 1) {
                                    deviceConfig.setMultishot(1);
                                }
                                // Because of the bound above, the displayed multishot count is at
                                // least 1.
                                mMultiShotValue.setText(deviceConfig.getMultishot() + "");
                                // The timer views are updated only for flags 0 and 1. For flag 1
                                // with a null value or a value shorter than 9 characters, the view
                                // keeps its earlier text.
                                if (deviceConfig.getTimerflag() == 0) {
                                    mWorkingTimer1Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag() == 1) {
                                    String startTime = deviceConfig.getTimervalue();
                                    if (startTime != null && startTime.length() >= 9) {
                                        if (startTime.contains(":")) {
                                            mWorkingTimer1Start.setText(startTime);
                                        } else {
                                            // Inserts colons into a compact value. Example:
                                            // "0800-1800" becomes "08:00-18:00", and onClick later
                                            // splits that text on "-" to get the start and end
                                            // times.
                                            mWorkingTimer1Start.setText(startTime.substring(0, 2) + ":" + startTime.substring(2, 4) + startTime.substring(4, 5) + startTime.substring(5, 7) + ":" + startTime.substring(7));
                                        }
                                    }
                                }
                                if (deviceConfig.getTimerflag2() == 0) {
                                    mWorkingTimer2Start.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimerflag2() == 1) {
                                    String startTime2 = deviceConfig.getTimervalue2();
                                    if (startTime2 != null && startTime2.length() >= 9) {
                                        if (startTime2.contains(":")) {
                                            mWorkingTimer2Start.setText(startTime2);
                                        } else {
                                            // Same formatting as the first timer: "0630-2000"
                                            // becomes "06:30-20:00".
                                            mWorkingTimer2Start.setText(startTime2.substring(0, 2) + ":" + startTime2.substring(2, 4) + startTime2.substring(4, 5) + startTime2.substring(5, 7) + ":" + startTime2.substring(7));
                                        }
                                    }
                                }
                                // As with the timers, flags other than 0 and 1, or a value shorter
                                // than 6 characters, leave the delay view unchanged.
                                if (deviceConfig.getDelayflag() == 0) {
                                    mDelayValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getDelayflag() == 1) {
                                    String delayStr = deviceConfig.getDelayvalue();
                                    if (delayStr != null && delayStr.length() >= 6) {
                                        if (delayStr.contains(":")) {
                                            mDelayValue.setText(delayStr);
                                        } else {
                                            // Example: "001530" becomes "00:15:30"; onClick passes
                                            // this displayed text to the delay editor.
                                            mDelayValue.setText(delayStr.substring(0, 2) + ":" + delayStr.substring(2, 4) + ":" + delayStr.substring(4));
                                        }
                                    }

                                }
                                if (deviceConfig.getTimelapseflag() == 0) {
                                    mTimeLapseValue.setText(R.string.cameras_cameraset_coff);
                                } else if (deviceConfig.getTimelapseflag() == 1) {
                                    String timeLapseDelay = deviceConfig.getTimelapsevalue();
                                    if (timeLapseDelay != null && timeLapseDelay.length() >= 6) {
                                        if (timeLapseDelay.contains(":")) {
                                            mTimeLapseValue.setText(timeLapseDelay);
                                        } else {
                                            // Same formatting as the delay value: "010000" becomes
                                            // "01:00:00".
                                            mTimeLapseValue.setText(timeLapseDelay.substring(0, 2) + ":" + timeLapseDelay.substring(2, 4) + ":" + timeLapseDelay.substring(4));
                                        }
                                    }
                                }
                                // Zero and negative values both mean no limit; any positive count
                                // is shown as a number.
                                int maxnum = deviceConfig.getMaxnum();
                                if (maxnum <= 0) {
                                    mMaxNumValue.setText(no_limit);
                                } else if (maxnum >= 1) {
                                    mMaxNumValue.setText(maxnum + "");
                                }
                            }
                        }
                    } else {
                        // Missing errCode or msg keys throw, and the catch below swallows the
                        // exception, so no toast appears.
                        int errCode = json.getInt("errCode");
                        String msg = json.getString("msg");
                        String errMsg = ErrorMsg.getErrorMsg(errCode, msg);
                        if (null != errMsg && !"".equals(errMsg)) {
                            toastUtil.showToast(mContext, errMsg);
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON, missing keys and out-of-range indexes all end here, with
                    // only a stack trace and no message to the user.
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        // The reply to a configuration write; on success the config is fetched again so the screen
        // shows what the server now holds.
        if ("DeviceConsumer/device/setDeviceConfig".equals(urlIdentity)) {
            commonLoaddingDialog.hideDailog();
            if (flag == 0) {
                try {
                    JSONObject json = new JSONObject(resultStr);
                    String statu = json.getString("statu");
                    if ("0".equals(statu)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        //成功后再次拉去数据.
                        getDeviceConfigAndMobile();
                    } else {
                        int errCode = json.getInt("errCode");
                        String msg = json.getString("msg");
                        String errMsg = ErrorMsg.getErrorMsg(errCode, msg);
                        if (null != errMsg && !"".equals(errMsg)) {
                            toastUtil.showToast(mContext, errMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        // Handled the same way as setDeviceConfig: on success the full configuration is reloaded.
        if ("DeviceConsumer/device/deviceAntiTheft".equals(urlIdentity)) {
            commonLoaddingDialog.hideDailog();
            if (flag == 0) {
                try {
                    JSONObject json = new JSONObject(resultStr);
                    String statu = json.getString("statu");
                    if ("0".equals(statu)) {
                        toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        getDeviceConfigAndMobile();
                    } else {
                        int errCode = json.getInt("errCode");
                        String msg = json.getString("msg");
                        String errMsg = ErrorMsg.getErrorMsg(errCode, msg);
                        if (null != errMsg && !"".equals(errMsg)) {
                            toastUtil.showToast(mContext, errMsg);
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

    @Override
    public void onClick(View v) {
        // Both guards come before the switch, so every case below can read deviceConfig without a
        // null check of its own.
        boolean flag = WifiUtils.isNetworkAvailable(requireActivity());
        if (!flag) {
            toastUtil.showToast(mContext, R.string.public_nosignl);
            return;
        }
        if (deviceConfig == null) {
            toastUtil.showToast(mContext, R.string.deviceConfigNull);
            return;
        }
        int id = v.getId();

        Intent intent;
        Bundle bundle;
        switch (id) {
            case R.id.dataStyle://图像日期格式和时间水印拍照模式

                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // The editor gets the resource id array plus the current value as "index", and
                // "settype" and "setTable" name the field being edited.
                bundle.putIntArray("setting", mDataStyleString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getDateStyle());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "dateStyle");
                bundle.putString("setTable", "other");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;


            case R.id.set_camera: // Set Video Mode，设置摄像头  photo ，vedio
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mCameraVideoString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getVideo());
                }
                // The video-mode editor also receives the current video size along with the mode.
                bundle.putInt("videoSize", deviceConfig.getVideosize());
                bundle.putInt("id", devId);
                bundle.putString("settype", "video");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;


            case R.id.set_flash_power://闪光灯功率
                intent = new Intent(requireActivity(), SystemCameraNightModeSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mFlashPowerString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getLedNumber());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "ledNumber");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;

            case R.id.set_image_size:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mImageSizeString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getImage());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "image");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_max_num:
                intent = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getMaxnum());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "maxnum");
                // Max count is passed twice: as the int "index" and as the string "value".
                bundle.putString("value", deviceConfig.getMaxnum() + "");
                bundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_maxnum));
                bundle.putInt("resouceId", R.id.set_max_num);
                bundle.putString("setTable", "other");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;

            case R.id.set_multi_shot://多组拍照
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // The options here are plain counts rather than string resource ids. The index is
                // the multishot value, which the reply handler keeps at 1 or more.
                int[] multiShot = new int[]{1, 2, 3, 4, 5};
                bundle.putIntArray("setting", multiShot);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getMultishot());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "multishot");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;

            case R.id.set_night_mode:
                intent = new Intent(requireActivity(), SystemCameraNightModeSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mNightModeString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getNightmode());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "neightMode");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;

            case R.id.set_pir_sensitivity:
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                bundle.putIntArray("setting", mPIRSensitivityString);
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    // Converts the device value into the editor's 1-based position: value 3 gives
                    // 1, the first entry, and value 0 gives 4, the "off" entry.
                    bundle.putInt("index", 4 - deviceConfig.getPirsensitivity());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "pirsentivity");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;

            case R.id.set_remote_control://遥控
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();

                int[] RemoteControlStrings = new int[]{
                        R.string.cameras_cameraset_delayoff,
                        R.string.cameras_cameraset_delayreal,
                        R.string.cameras_cameraset_delay05, R.string.cameras_cameraset_delay1,
                        R.string.cameras_cameraset_delay2, R.string.cameras_cameraset_delay3,
                        R.string.cameras_cameraset_delay4, R.string.cameras_cameraset_delay6,
                        R.string.cameras_cameraset_delay12, R.string.cameras_cameraset_delay24};
                bundle.putIntArray("setting", RemoteControlStrings);
                int position;
                // Derives the editor position from the daily report flag and value. A null value
                // gives 0. With flag 0, "0000" or any value of 8 trimmed characters gives 2, and
                // "2400" gives 1. The length-8 test is checked before "2400" and applies whatever
                // the flag is.
                if (deviceConfig.getDailyreportvalue() == null) {
                    position = 0;
                } else if ((deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("0000")) || deviceConfig.getDailyreportvalue().trim().length() == 8) {
                    position = 2;
                } else if (deviceConfig.getDailyreportflag() == 0 && deviceConfig.getDailyreportvalue().equals("2400")) {
                    position = 1;
                } else if (deviceConfig.getDailyreportflag() == 1 && deviceConfig.getDailyreportvalue().length() == 4) {
                    // With flag 1 and a 4-character value, the first two characters are parsed as
                    // an hour; a non-numeric hour throws NumberFormatException out of onClick.
                    int hour = Integer.parseInt(deviceConfig.getDailyreportvalue().substring(0, 2));

                    // Example: hour 2 gives position 5 and hour 0 gives 3. Hour 6 gives 8 and hour
                    // 12 gives 9, while any other hour of 5 or more, such as 24, gives 10.
                    if (hour < 5) {
                        position = hour + 3;
                    } else if (hour == 6) {
                        position = 8;
                    } else if (hour == 12) {
                        position = 9;
                    } else {
                        position = 10;
                    }
                } else {
                    position = 0;
                }
                bundle.putInt("index", position);
                bundle.putInt("id", devId);
                bundle.putString("settype", "dailyreportFlag");

                bundle.putString("setTable", "model");

                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_time_lapse_delay://时间间隔  定时设置
                intent = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getTimelapseflag());
                }
                // Flag 1 passes the formatted text from the time-lapse view, such as "01:00:00";
                // every other flag passes "00:00:00".
                if (deviceConfig.getTimelapseflag() == 0) {
                    bundle.putString("value", "00:00:00");
                } else if (deviceConfig.getTimelapseflag() == 1) {
                    bundle.putString("value", mTimeLapseValue.getText().toString());
                } else {
                    bundle.putString("value", "00:00:00");
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "timelapseFlag");
                bundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_timelapse));
                bundle.putInt("resouceId", R.id.set_time_lapse_delay);
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;
            case R.id.set_video_delay://视频延迟拍摄
                intent = new Intent(requireActivity(), SystemCameraTimeDelayActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getDelayflag());
                }
                if (deviceConfig.getDelayflag() == 0) {
                    bundle.putString("value", "00:00:00");
                } else if (deviceConfig.getDelayflag() == 1) {
                    // Passes the displayed "HH:MM:SS" text, so this relies on the reply handler
                    // having formatted the delay view.
                    bundle.putString("value", mDelayValue.getText().toString());
                } else {
                    bundle.putString("value", "00:00:00");
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "delayFlag");
                bundle.putString("title", mContext.getResources().getString(R.string.cameras_cameraset_delay));
                bundle.putInt("resouceId", R.id.set_video_delay);
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);

                break;
            case R.id.set_video_size://设置视频的尺寸,1080P
                intent = new Intent(requireActivity(), SystemCameraImageSettingActivity.class);
                bundle = new Bundle();
                // This editor lists only two sizes, even though the display array has three
                // entries.
                bundle.putIntArray("setting", new int[]{R.string.cameras_cameraset_c1080, R.string.cameras_cameraset_c720});
                if (deviceConfig == null) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", deviceConfig.getVideosize());
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "videosize");
                bundle.putString("setTable", "config");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;

            case R.id.set_working_timer1: //工作时间定时器1
                intent = new Intent(requireActivity(), SystemCameraTimeWorkingSettingActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getTimerflag());
                }
                if (deviceConfig.getTimerflag() == 0) {
                    bundle.putString("startTime", "00:00");
                    bundle.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag() == 1) {
                    // The displayed "08:00-18:00" text is split on "-" into start and end. If the
                    // text has no "-", both fall back to "00:00".
                    String time = mWorkingTimer1Start.getText().toString().trim();
                    if (time.contains("-")) {
                        String[] times = time.split("-");
                        bundle.putString("startTime", times[0]);
                        bundle.putString("endTime", times[1]);
                    } else {
                        bundle.putString("startTime", "00:00");
                        bundle.putString("endTime", "00:00");
                    }

                } else {
                    bundle.putString("startTime", "00:00");
                    bundle.putString("endTime", "00:00");
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "timerFlag");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;


            case R.id.set_working_timer2:
                intent = new Intent(requireActivity(), SystemCameraTimeWorkingSettingActivity.class);
                bundle = new Bundle();
                if (deviceConfig == null) {
                    bundle.putInt("index", 0);
                } else {
                    bundle.putInt("index", deviceConfig.getTimerflag2());
                }
                if (deviceConfig.getTimerflag2() == 0) {
                    bundle.putString("startTime", "00:00");
                    bundle.putString("endTime", "00:00");
                } else if (deviceConfig.getTimerflag2() == 1) {
                    // Same split as the first timer, but read from the second timer's view.
                    String time = mWorkingTimer2Start.getText().toString().trim();
                    if (time.contains("-")) {
                        String[] times = time.split("-");
                        bundle.putString("startTime", times[0]);
                        bundle.putString("endTime", times[1]);
                    } else {
                        bundle.putString("startTime", "00:00");
                        bundle.putString("endTime", "00:00");
                    }
                } else {
                    bundle.putString("startTime", "00:00");
                    bundle.putString("endTime", "00:00");
                }
                bundle.putInt("id", devId);
                bundle.putString("settype", "timerFlag2");
                bundle.putString("setTable", "model");
                intent.putExtras(bundle);
                startActivityForResult(intent, Camera_Reslult);
                break;

            case R.id.timeZone:

                intent = new Intent(requireActivity(), CameraTimeZoneActivity.class);


                intent.putExtra("zone", deviceConfig.getTimezone());
                // isCheck is true only when timezoneType is 1.
                intent.putExtra("isCheck", deviceConfig.getTimezoneType() == 1);

                startActivityForResult(intent, Camera_Reslult);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any editor opened with the shared request code that returns RESULT_OK triggers a success
        // toast and a full reload; a cancelled editor changes nothing.
        if (requestCode == Camera_Reslult && resultCode == Activity.RESULT_OK) {
            toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
            getDeviceConfigAndMobile();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the toast helper so no toast stays queued after the fragment is destroyed.
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }
}
