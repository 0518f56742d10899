/*
 * Loads the current device's camera config from the server when the screen opens and shows each
 * setting in a SettingLayout row. Rows that pick from a list or enter a number open another screen
 * with REQUEST_CODE, and a RESULT_OK from it makes onActivityResult load the whole config again.
 * Switch rows instead send the opposite of their current state straight away and store which
 * switch it was in setFlag, so getbackresult can flip only that switch once the server confirms.
 * Every click reads mConfig, so the clicks need the first load to have finished.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.customview.SettingLayout;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.CGDeviceConfigBean;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.reflect.Type;

/**
 * 镜头配置页面
 */

public class CGCameraSettingActivity extends BaseActivity implements HttpCallBack {
    /**
     * The same code is used by this screen's own launches and by CGCamSettingListActivity.start,
     * and any RESULT_OK under it triggers a reload.
     */
    public static final int REQUEST_CODE = 10086;
    @BindView(R.id.sl_camera_mode)
    SettingLayout slCameraMode;
    @BindView(R.id.sl_picture_size)
    SettingLayout slPictureSize;
    @BindView(R.id.sl_pir)
    SettingLayout slPir;
    @BindView(R.id.sl_multi_shot)
    SettingLayout slMultiShot;
    @BindView(R.id.sl_time_lapse)
    SettingLayout slTimeLapse;
    @BindView(R.id.sl_gps)
    SettingLayout slGps;
    @BindView(R.id.sl_video_size)
    SettingLayout slVideoSize;
    @BindView(R.id.sl_flash_led)
    SettingLayout slFlashLed;
    @BindView(R.id.sl_video_length)
    SettingLayout slVideoLength;
    @BindView(R.id.sl_delay)
    SettingLayout slDelay;
    @BindView(R.id.sl_night_mode)
    SettingLayout slNightMode;
    @BindView(R.id.sl_work_time_one)
    SettingLayout slWorkTimeOne;
    @BindView(R.id.sl_work_time_two)
    SettingLayout slWorkTimeTwo;
    @BindView(R.id.sl_sms_control)
    SettingLayout slSmsControl;
    @BindView(R.id.sl_max_num)
    SettingLayout slMaxNum;
    @BindView(R.id.sl_pir_switch)
    SettingLayout slPirSwitch;
    @BindView(R.id.sl_sd_cycle)
    SettingLayout slSdCycle;
    @BindView(R.id.sl_pic_send_size)
    SettingLayout slPicSendSize;
    @BindView(R.id.sl_daily_report)
    SettingLayout slDailyReport;
    @BindView(R.id.sl_smtp)
    SettingLayout slSmtp;
    @BindView(R.id.sl_transfer_photo)
    SettingLayout slTransferPhoto;
    @BindView(R.id.sl_transfer_video)
    SettingLayout slTransferVideo;
    @BindView(R.id.sl_camera_switch)
    SettingLayout slCameraSwitch;

    /**
     * The value stored in the config for a setting is used as the index into its array, so a
     * cammode of 1 shows the second label here. Each array is also passed to the list screen as
     * its choices.
     */
    private int[] mCameraMode = {R.string.cameras_cg_cameraset_cphoto, R.string.cameras_cg_cameraset_cvideo, R.string.cameras_cg_cameraset_cpv};//拍照||录像||照片+视频、
    private int[] mPicSize = {R.string.cameras_cg_cameraset_c12, R.string.cameras_cg_cameraset_c8, R.string.cameras_cg_cameraset_c5};//12MP||8MP||5MP
    private int[] mVideoSize = {R.string.cameras_cg_cameraset_c1080, R.string.cameras_cg_cameraset_c720, R.string.cameras_cg_cameraset_cwvga};//1080P||720P||WVGA
    private int[] mPirSensiticity = {R.string.cameras_cg_cameraset_high, R.string.cameras_cg_cameraset_middle, R.string.cameras_cg_cameraset_low};//高||中||低
    private int[] mFlashLed = {R.string.cameras_cg_cameraset_all, R.string.cameras_cg_cameraset_part};//全长开||部分长开
    private int[] mNightMode = {R.string.cameras_cg_cameraset_maxrange, R.string.cameras_cg_cameraset_balanced, R.string.cameras_cg_cameraset_minblur};//最大范围||平衡||最小动模糊
    private int[] mSmsRemoteControl = {R.string.cameras_cg_cameraset_daily, R.string.cameras_cg_cameraset_instant};//定期每日||即时
    private int[] mPicSendSize = {R.string.cameras_cg_cameraset_pic_send_size_small, R.string.cameras_cg_cameraset_pic_send_size_bigger, R.string.cameras_cg_cameraset_pic_send_size_original};//最小||次大||原档

    private DeviceHttpService mDeviceHttpService;
    private ToastUtil mToastUtil;
    private CameraManageCurrentCameraMsg mCameraMsg;

    private int did;
    /**
     * Stays null until the first getDeviceConfigAndMobile reply succeeds, and is replaced after
     * every reload.
     */
    private CGDeviceConfigBean mConfig;//设备配置信息

    private final static int SET_FLAG_SD_CYCLE = 0;//sd卡循环
    private final static int SET_FLAG_GPS = 1;//gps
    private final static int SET_FLAG_TRANSFER_PHOTO = 2;//传图
    private final static int SET_FLAG_TRANSFER_VIDEO = 3;//传视频
    private final static int SET_FLAG_PIR_SWITCH = 4;//PIR开关
    /**
     * Records which switch the last toggle request was for. -1 matches no case, so a success reply
     * with it only shows the toast.
     */
    private int setFlag = -1;//设置标志位


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_cg_camera_setting_m);
        ButterKnife.bind(this);
        initToolBar();
        initData();
        initView();
        getDeviceConfigAndMobile();
    }

    private void initToolBar() {
        getTitleBar2().setTitleText(R.string.cameras_setting_title);
    }

    private void initData() {
        mCameraMsg = CameraManageCurrentCameraMsg.getInstance();
        did = mCameraMsg.getDevId();
        mToastUtil = new ToastUtil(mContext);
        mDeviceHttpService = new DeviceHttpService(this, this);
    }

    private void initView() {

        // For device model 11 the PIR switch, GPS and second timer rows are hidden, the camera
        // switch row is shown, and the first timer row is relabelled.
        if (11 == mCameraMsg.getDeviceModelId()) {
            slPirSwitch.setVisibility(View.GONE);
            slCameraSwitch.setVisibility(View.VISIBLE);
            slGps.setVisibility(View.GONE);
            slWorkTimeTwo.setVisibility(View.GONE);
            slWorkTimeOne.setTvLeftText(R.string.work_time);
        }

    }

    @OnClick({R.id.sl_camera_mode, R.id.sl_picture_size, R.id.sl_pir, R.id.sl_pir_switch,
            R.id.sl_multi_shot, R.id.sl_time_lapse, R.id.sl_gps, R.id.sl_video_size,
            R.id.sl_flash_led, R.id.sl_video_length, R.id.sl_delay, R.id.sl_sms_control,
            R.id.sl_night_mode, R.id.sl_work_time_one, R.id.sl_work_time_two,
            R.id.sl_max_num, R.id.sl_transfer_photo, R.id.sl_transfer_video, R.id.sl_sd_cycle,
            R.id.sl_pic_send_size, R.id.sl_daily_report,R.id.sl_smtp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sl_camera_mode:
                // Each list setting passes its label array, the current index read from mConfig,
                // and the key that the list screen will write to.
                CGCamSettingListActivity.start(this, mCameraMode, mConfig.getCammode(), "cammode");
                break;
            case R.id.sl_picture_size:
                CGCamSettingListActivity.start(this, mPicSize, mConfig.getImagesize(), "imagesize");
                break;
            case R.id.sl_flash_led:
                CGCamSettingListActivity.start(this, mFlashLed, mConfig.getFlashLed(), "flashLed");
                break;
            case R.id.sl_video_size:
                CGCamSettingListActivity.start(this, mVideoSize, mConfig.getVideosize(), "videosize");
                break;
            case R.id.sl_night_mode:
                CGCamSettingListActivity.start(this, mNightMode, mConfig.getNightmode(), "nightmode");
                break;
            case R.id.sl_pir:
                CGCamSettingListActivity.start(this, mPirSensiticity, mConfig.getPirSensiticity(), "pirSensiticity");
                break;

            case R.id.sl_multi_shot://多次拍照
                toSelectMultiShotpage();
                break;
            case R.id.sl_video_length://视频时长
                toVideoLengthPage();
                break;
            case R.id.sl_time_lapse:
                // The numeric settings screens receive the whole config along with a title and the
                // key to edit.
                CGSettingNumActivity.start(this, mConfig, R.string.cameras_cg_cameraset_time_lapse, "timelapse");
                break;
            case R.id.sl_delay:
                CGSettingNumActivity.start(this, mConfig, R.string.cameras_cg_cameraset_delay, "delay");
                break;
            case R.id.sl_max_num:
                CGSettingNumActivity.start(this, mConfig, R.string.cameras_cg_cameraset_max_num, "maxnum");
                break;
            case R.id.sl_daily_report://每日报告
                CGSettingNumActivity.start(this, mConfig, R.string.cameras_cg_cameraset_daily_report, "dailyreport");
                break;
            case R.id.sl_smtp:
                //彩信
                MultiShotSendActivity.start(this,mConfig.getMultishotSend());
                break;
            case R.id.sl_work_time_one:
                CGWorkTimerActivity.start(this, mConfig, "timer1");
                break;
            case R.id.sl_work_time_two:
                CGWorkTimerActivity.start(this, mConfig, "timer2");
                break;
            case R.id.sl_sms_control:
                CGCamSettingListActivity.start(this, mSmsRemoteControl, mConfig.getRemoteControl(), "remoteControl");
                break;
            case R.id.sl_pir_switch:
                // setFlag must be set before the request is sent, because the reply handler reads
                // it to decide which switch to flip.
                setFlag = SET_FLAG_PIR_SWITCH;
                setPirSwitch();
                break;
            case R.id.sl_gps:
                setFlag = SET_FLAG_GPS;
                setGps();
                break;
            case R.id.sl_transfer_photo:
                setFlag = SET_FLAG_TRANSFER_PHOTO;
                setTransferPhoto();
                break;
            case R.id.sl_transfer_video:
                setFlag = SET_FLAG_TRANSFER_VIDEO;
                setTransferVideo();
                break;
            case R.id.sl_sd_cycle:
                setFlag = SET_FLAG_SD_CYCLE;
                setSdCycle();
                break;
            case R.id.sl_pic_send_size://传图大小
                CGCamSettingListActivity.start(this, mPicSendSize, mConfig.getPicSize(), "picSize");
                break;
            default:
                break;
        }
    }

    private void setPirSwitch() {
        showLoading();
        // Sends "0" when the switch is on and "1" when it is off, which is the state it will have
        // after the toggle. The switch itself only changes when the server confirms.
        mDeviceHttpService.setDeviceConfig(did, "priswitchFalg", slPirSwitch.getIsCheck() ? "0" : "1", "cg_setting");
    }

    private void setTransferVideo() {
        // Video transfer can be toggled only while photo transfer is on. Otherwise the click does
        // nothing and no loading indicator is shown.
        if (!slTransferPhoto.getIsCheck()) {
            return;
        }
        showLoading();
        mDeviceHttpService.setDeviceConfig(did, "transferVideo", slTransferVideo.getIsCheck() ? "0" : "1", "cg_setting");
    }

    private void setTransferPhoto() {
        // The mirror of the video rule: photo transfer can be toggled only while video transfer is
        // on, so these clicks cannot turn both off.
        if (!slTransferVideo.getIsCheck()) {
            return;
        }
        showLoading();
        mDeviceHttpService.setDeviceConfig(did, "transferPhoto", slTransferPhoto.getIsCheck() ? "0" : "1", "cg_setting");
    }


    /**
     * 跳转到多次拍照设置
     */
    private void toSelectMultiShotpage() {
        Intent intent = new Intent(this, SystemCameraVideoLengthSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", mConfig.getMultishot());
        bundle.putInt("id", did);
        bundle.putString("settype", "multishot");
        // The multi-shot count can be picked from 1 to 5. The current count goes in as the index
        // and the key as settype.
        bundle.putInt("max", 5);
        bundle.putInt("min", 1);
        bundle.putString("title", mContext.getResources().getString(R.string.cameras_cg_cameraset_mulitshot));
        bundle.putString("setTable", "cg_setting");
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 跳转到视频长度设置
     */
    private void toVideoLengthPage() {
        // Limits for the length picker: with video transfer on, a videosize of 2 gives 1 to 5 and
        // any other size gives 5 to 10; with video transfer off the range is 5 to 59.
        int max = 10;
        int min = 1;
        if (slTransferVideo.getIsCheck()) {
            if (mConfig.getVideosize() == 2) {
                max = 5;
            } else {
                min = 5;
            }
        } else {
            if (!slTransferVideo.getIsCheck()) {
                max = 59;
                min = 5;
            }
        }

        Intent intent = new Intent(this, SystemCameraVideoLengthSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", mConfig.getVideolength());
        bundle.putInt("id", did);
        bundle.putString("settype", "videolength");
        bundle.putInt("max", max);
        bundle.putInt("min", min);
        bundle.putString("title", mContext.getResources().getString(R.string.cameras_cg_cameraset_vidoe_length));
        bundle.putString("setTable", "cg_setting");
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }


    /*-------------- 网络请求 ---------------*/

    private void setGps() {
        showLoading();
        mDeviceHttpService.setDeviceConfig(did, "gps", slGps.getIsCheck() ? "0" : "1", "cg_setting");
    }

    private void setSdCycle() {
        showLoading();
        mDeviceHttpService.setDeviceConfig(did, "sdcycle", slSdCycle.getIsCheck() ? "0" : "1", "cg_setting");
    }


    /**
     * Shows the loading indicator and requests the config for the device id captured in initData.
     * The reply fills mConfig and the rows in getbackresult.
     */
    private void getDeviceConfigAndMobile() {
        showLoading();
        mDeviceHttpService.getDeviceConfigAndMobile(did);
    }

    @Override
    public void getbackresult(int result, String backdata, String urltag) {
        hideLoading();
        // Any transport failure shows the timeout toast and stops here, whichever request it was.
        // setFlag keeps its value and no switch changes.
        if (result != 0) {
            mToastUtil.showToast(R.string.public_requesttimeout);
            return;
        }
        if (urltag.equals("DeviceConsumer/device/getDeviceConfigAndMobile")) {
            // A TypeToken is needed so Gson parses content into CGDeviceConfigBean rather than a
            // generic map.
            Type type = new TypeToken<BaseResponse<CGDeviceConfigBean>>() {
            }.getType();
            BaseResponse<CGDeviceConfigBean> response = new Gson().fromJson(backdata, type);
            if (response.isSuccess()) {
                mConfig = response.getContent();
                setCameraConfig();
            } else {
                String msg = ErrorMsg.getErrorMsg(response.getErrCode(), response.getMsg());
                mToastUtil.showToast(mContext, msg);
            }
        }
        // Toggle replies carry no content, so the plain BaseResponse is enough to read the success
        // flag and the error fields.
        if (urltag.equals("DeviceConsumer/device/setDeviceConfig")) {
            BaseResponse response = new Gson().fromJson(backdata, BaseResponse.class);
            if (response.isSuccess()) {

                // Flipping the switch only after success keeps the row in step with the device. A
                // failed request leaves it as it was.
                switch (setFlag) {
                    case SET_FLAG_SD_CYCLE:
                        slSdCycle.setCheck(!slSdCycle.getIsCheck());
                        break;
                    case SET_FLAG_GPS:
                        slGps.setCheck(!slGps.getIsCheck());
                        break;
                    case SET_FLAG_TRANSFER_PHOTO:
                        slTransferPhoto.setCheck(!slTransferPhoto.getIsCheck());
                        break;
                    case SET_FLAG_TRANSFER_VIDEO:
                        slTransferVideo.setCheck(!slTransferVideo.getIsCheck());
                        break;
                    case SET_FLAG_PIR_SWITCH:
                        slPirSwitch.setCheck(!slPirSwitch.getIsCheck());
                        break;
                }


                mToastUtil.showToast(mContext, R.string.public_success);
            } else {
                String msg = ErrorMsg.getErrorMsg(response.getErrCode(), response.getMsg());
                mToastUtil.showToast(mContext, msg);

            }
        }
    }


    private void setCameraConfig() {
        // Config values must lie inside their label arrays' bounds, or the lookup throws. For
        // example cammode 2 needs mCameraMode to hold three entries.
        slCameraMode.setTvRightText(mCameraMode[mConfig.getCammode()]);

        slTransferPhoto.setCheck(mConfig.getTransferPhoto() == 1);
        slTransferVideo.setCheck(mConfig.getTransferVideo() == 1);
        // Cammode 0 and 1 disable both transfer switches, and only cammode 2 enables them. Any
        // other value leaves them as they were.
        if (mConfig.getCammode() == 0) {//拍照
            slTransferPhoto.setEnabled(false);
            slTransferVideo.setEnabled(false);
        } else if (mConfig.getCammode() == 1) {//录像
            slTransferPhoto.setEnabled(false);
            slTransferVideo.setEnabled(false);
        } else if (mConfig.getCammode() == 2) {
            slTransferPhoto.setEnabled(true);
            slTransferVideo.setEnabled(true);
        }

        slPictureSize.setTvRightText(mPicSize[mConfig.getImagesize()]);
        slVideoSize.setTvRightText(mVideoSize[mConfig.getVideosize()]);
        slPir.setTvRightText(mPirSensiticity[mConfig.getPirSensiticity()]);
        slFlashLed.setTvRightText(mFlashLed[mConfig.getFlashLed()]);
        // Video length is shown in seconds with an "S" suffix, for example 10 as "10S".
        slVideoLength.setTvRightText(mConfig.getVideolength() + "S");
        slNightMode.setTvRightText(mNightMode[mConfig.getNightmode()]);
        slMultiShot.setTvRightText(mConfig.getMultishot() + "");


        // Each flag-and-value pair shows the off label when its flag is false and the stored value
        // otherwise.
        if (!mConfig.getTimelapseFalg()) {
            slTimeLapse.setTvRightText(R.string.cameras_cameraset_coff);
        } else {
            slTimeLapse.setTvRightText(mConfig.getTimelapseValue());
        }

        if (!mConfig.getDelayFalg()) {
            slDelay.setTvRightText(R.string.cameras_cameraset_coff);
        } else {
            slDelay.setTvRightText(mConfig.getDelayValue());
        }

        if (!mConfig.getTimer1Falg()) {
            slWorkTimeOne.setTvRightText(R.string.cameras_cameraset_coff);
        } else {
            slWorkTimeOne.setTvRightText(mConfig.getTimer1Value());
        }

        if (!mConfig.getTimer2Falg()) {
            slWorkTimeTwo.setTvRightText(R.string.cameras_cameraset_coff);
        } else {
            slWorkTimeTwo.setTvRightText(mConfig.getTimer2Value());
        }
        slSmsControl.setTvRightText(mSmsRemoteControl[mConfig.getRemoteControl()]);
        // A maxnum of 0 is shown as the no-limit label instead of the number.
        if (mConfig.getMaxnum() == 0) {
            slMaxNum.setTvRightText(R.string.cameras_cg_cameraset_no_limit);
        } else {
            slMaxNum.setTvRightText(mConfig.getMaxnum() + "");
        }


        // The PIR switch is on only when priswitchFalg equals 1. GPS and SD cycling come from
        // boolean getters.
        slPirSwitch.setCheck(mConfig.getPriswitchFalg() == 1);
        slGps.setCheck(mConfig.getGps());
        slSdCycle.setCheck(mConfig.getSdcycle());
        slPicSendSize.setTvRightText(mPicSendSize[mConfig.getPicSize()]);

        if (!mConfig.getDailyreportFalg()) {
            slDailyReport.setTvRightText(R.string.cameras_cameraset_coff);
        } else {
            slDailyReport.setTvRightText(mConfig.getDailyreportValue());
        }

        try{
            // 列出需要发送的图片序号（从1开始），去掉末尾的分隔符
            char[] arr = mConfig.getMultishotSend().toCharArray();
            // Each '1' character in multishotSend adds its 1-based position followed by a comma,
            // so "10100" adds "1,3," after the label and a space.
            StringBuilder sb = new StringBuilder(getString(R.string.cameras_cg_cameraset_pic)+" ");
            for(int i=0;i<arr.length;++i){
                if('1'==arr[i]){
                    sb.append((i+1));
                    sb.append(",");
                }
            }

            // Removes the last character: the trailing comma, or the space after the label if no
            // position was added.
            sb.delete(sb.length()-1,sb.length());
            slSmtp.setTvRightText(sb.toString());
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this screen's request code with RESULT_OK reloads the config. Cancelled or failed
        // child screens leave the rows unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            getDeviceConfigAndMobile();
        }
    }

}
