/*
 * Shows the options for one camera setting as a list, lets the user tick one, and on Save sends
 * the choice to the device through DeviceHttpService. The setting key (settype), the current
 * 1-based choice, the option array and the device id all come from intent extras, and settype
 * drives the title, the tip text and how the choice is encoded. On Save, the 1-based selectIndex
 * is turned into a value string, often differently per device model read from the
 * CameraManageCurrentCameraMsg singleton, by setDeviceCfg when is58CS is set and by
 * setDeviceConfig otherwise. The server reply comes back through getbackresult, which hides the
 * loading dialog and finishes with RESULT_OK on success.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.SystemCameraSettingAdapter;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.customview.RealHeighListView;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as its own row-click listener and as the HttpCallBack given to DeviceHttpService, so both
 * the user's choice and the server's reply arrive in this one instance and share its fields.
 */
public class SystemCameraImageSettingActivity extends BaseActivity implements AdapterView.OnItemClickListener, HttpCallBack {

    private int devId;// 设备id
    /**
     * 1-based position of the value the device already has, read from the "index" extra; the Save
     * handler compares selectIndex against it to skip requests that would change nothing.
     */
    private int currentIndex;// 设置的当前值
    private RealHeighListView listView;
    private SystemCameraSettingAdapter adapter;
    private ToastUtil toastUtil;
    /**
     * Option list from the "setting" extra, handed to the adapter as the rows to show.
     */
    private int[] data;
    /**
     * 1-based choice the user has made; starts equal to currentIndex and is set to position + 1 on
     * each row tap.
     */
    private int selectIndex;// 选择的值
    /**
     * Key that picks the title, the tip, the value encoding in both send methods, and is also sent
     * to the server as the setting name.
     */
    private String settype;// 设置类型
    private DeviceHttpService deviceHttpService;// 设备服务类
    private CommonLoaddingDialog commonLoaddingDialog;
    /**
     * Passed unchanged into every setDeviceConfig request.
     */
    private String setTable;
    /**
     * Chooses setDeviceCfg over setDeviceConfig in most send paths.
     */
    private boolean is58CS;

    private final String TAG = "SystemCameraImageSet";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_system_camera_setting);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(
                mContext);
        // The caller must supply the extras id, index, settype, setting, setTable and is58CS, and
        // settype must be non-null because equals and switch are called on it.
        Bundle extras = getIntent().getExtras();
        devId = extras.getInt("id");
        currentIndex = extras.getInt("index");
        settype = extras.getString("settype");
        data  = getIntent().getExtras().getIntArray("setting");
        setTable = extras.getString("setTable");
        is58CS =  extras.getBoolean("is58CS");
        // videoSize is only read for "video"; for every other type it stays -1, so the videoSize
        // == 1 branch of the Save handler is never taken.
        if (settype.equals("video"))
            videoSize = extras.getInt("videoSize");
        Timber.d("devId:%d index:%d settype:%s table:%s",devId,currentIndex,settype,setTable);
        // Starting the selection at the current value makes a Save without any tap report no
        // change instead of sending.
        selectIndex = currentIndex;
        // initTop wires the Save button, which only reads selectIndex when tapped, so it does not
        // depend on the list built by initView.
        initTop();
        initView();
    }
    /**
     * Field initializers run when the object is built, before onCreate, so -1 is already in place
     * when onCreate may overwrite it.
     */
    private int videoSize = -1;

    /**
     * 初始化视图
     *
     */
    private void initView() {
        listView = (RealHeighListView) findViewById(R.id.set_listview);
        // The adapter gets currentIndex and settype so it can mark the row already in effect and
        // format the options for this setting.
        adapter = new SystemCameraSettingAdapter(mContext,
                data, currentIndex, settype);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        TextView tvTip = findViewById(R.id.tvTip);
        // An empty tip hides the tip view entirely; otherwise it is shown.
        String settingTip = StringUtils.getSettingTip(settype);
        if (TextUtils.isEmpty(settingTip)) {
            tvTip.setVisibility(View.GONE);
        } else {
            // For "videosize" the second tip string is coloured text_color_one inside the main tip
            // rather than shown on its own.
            if ("videosize".equals(settype)) {
                String txt2 = getString(R.string.setting_video_size_tip2);
                tvTip.setText(StringUtils.highLightString(settingTip, txt2, ContextCompat.getColor(this, R.color.text_color_one)));
            } else
                tvTip.setText(settingTip);
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化头部标题
     *
     */
    private void initTop() {
        Timber.tag("CameraSetting").d("settype:" + settype);

        CustomTitleBar customTitleBar = getTitleBar2();
        // -1 marks an unknown settype; in that case the title bar keeps whatever title it had.
        int titleResId = -1;
        switch (settype) {
            case "smsctrl": //短信远程
                titleResId = R.string.get_picture_switch;
                break;
            case "videosize": //录像分辨率
                titleResId = R.string.cameras_cameraset_videosize;
                break;
            case "pirsentivity": //PIR灵敏度
                titleResId = R.string.cameras_cameraset_pir;
                break;
            case "dateStyle": //日期水印
                titleResId = R.string.cameras_cameraset_datestyle;
                break;
            case "sendMulti":  //定时拍照
                titleResId = R.string.cameras_cameraset_sendmulti;
                break;
            case "multishot":   //多次触发拍照
                titleResId = R.string.cameras_cameraset_mulitshot;

                break;
            case "timerFlag": //摄像定时工作1
                titleResId = R.string.cameras_cameraset_work1;

                break;
            case "video": //摄像模式
                titleResId = R.string.cameras_cameraset_mode;

                break;
            case "neightMode": //夜间模式
                titleResId = R.string.cameras_cameraset_nightmode;
                break;
            case "delayFlag":  //延迟拍照
                titleResId = R.string.cameras_cameraset_delay;

                break;
            case "timerFlag2": //摄像定时工作2
                titleResId = R.string.cameras_cameraset_work2;

                break;
            case "timelapseFlag": //摄像间隔拍摄
                titleResId = R.string.cameras_cameraset_timelapse;
                break;
            case "image": //照片分辨率
                titleResId = R.string.cameras_cameraset_imgsize;

                break;
            case "dailyreportFlag":  //时报开关
                titleResId = R.string.cameras_cameraset_remotecontrol;

                break;
            case "maxnum": // 每周期最大累计照片数
                titleResId = R.string.cameras_cameraset_maxnum;
                break;
            case "picSort": //发送图片顺序
                titleResId = R.string.cameras_cameraset_sendpic;
                break;
            case "uploadImage": // 上传图片大小
                titleResId = R.string.cameras_cameraset_uploadimaeg;
                break;
            case "uploadVideo": // 上传视频大小
                titleResId = R.string.cameras_cameraset_uploadvideo;
                break;
            case "batteryType": // 电池类型
                titleResId = R.string.cameras_cameraset_battery;
                break;
            case "videolength":
                titleResId = R.string.camera_setting_video_length;
                break;

        }
        if (titleResId != -1) {
            customTitleBar.setTitleText(titleResId);
        }

        // The right-hand title text is reused as the Save button.
        TextView tv = getTitleBar2().getTvTitleRight();
        tv.setVisibility(View.VISIBLE);
        tv.setText(R.string.public_save);
        tv.setVisibility(View.VISIBLE);

        // Save logic: no change gives a toast; for "video" with videoSize 1 and a choice of 2 or
        // 3, the listed models send at once and all others must first confirm a warning dialog;
        // "videosize" with choice 1 follows two model lists, where the second list always uses
        // setDeviceConfig; anything else sends at once. Example: settype "video", videoSize 1,
        // selectIndex 3, model 40 goes to showChangeDialog(cameras_remind_1080), and only Yes
        // sends the request.
        tv.setOnClickListener(v -> {
            if (selectIndex == currentIndex) {
                toastUtil.showToast(mContext,
                        R.string.value_no_change);
            } else {
                if (settype.equals("video") && videoSize == 1){
                    if (selectIndex == 2 || selectIndex == 3){
                        if (CameraManageCurrentCameraMsg
                                .getInstance().getDeviceModelId() == 15 ||
                                CameraManageCurrentCameraMsg
                                        .getInstance().getDeviceModelId() == 65 ||
                                CameraManageCurrentCameraMsg
                                        .getInstance().getDeviceModelId() == 69 ||
                                CameraManageCurrentCameraMsg
                                        .getInstance().getDeviceModelId() == 20 ||
                                CameraManageCurrentCameraMsg
                                        .getInstance().getDeviceModelId() == 28) {
                            if (is58CS){
                                setDeviceCfg();
                            }else{
                                setDeviceConfig();
                            }
                        } else {
                            showChangeDialog(R.string.cameras_remind_1080);
                        }
                    }else if (selectIndex == 1 && settype.equals("videosize")) {
                        if (CameraManageCurrentCameraMsg
                                .getInstance().getDeviceModelId() == 15 ||
                                CameraManageCurrentCameraMsg
                                        .getInstance().getDeviceModelId() == 65 ||
                                CameraManageCurrentCameraMsg
                                        .getInstance().getDeviceModelId() == 69
                        ) {
                            if (is58CS){
                                setDeviceCfg();
                            }else{
                                setDeviceConfig();
                            }
                        } else if (CameraManageCurrentCameraMsg
                                .getInstance().getDeviceModelId() == 25 ||
                                CameraManageCurrentCameraMsg
                                        .getInstance().getDeviceModelId() == 28 ||
                                CameraManageCurrentCameraMsg
                                        .getInstance().getDeviceModelId() == 26 || CameraManageCurrentCameraMsg
                                .getInstance().getDeviceModelId() == 66 ||
                                CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 69
                                || CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 70
                        ) {
                            // This model list sends through setDeviceConfig even when is58CS is
                            // true.
                            setDeviceConfig();
                        } else {
                            showChangeDialog(R.string.cameras_remind_1080);
                        }
                    }else {
                        if (is58CS){
                            setDeviceCfg();
                        }else{
                            setDeviceConfig();
                        }
                    }
                }else if (selectIndex == 1 && settype.equals("videosize")) {
                    if (CameraManageCurrentCameraMsg
                            .getInstance().getDeviceModelId() == 15 ||
                            CameraManageCurrentCameraMsg
                                    .getInstance().getDeviceModelId() == 65 ||
                            CameraManageCurrentCameraMsg
                                    .getInstance().getDeviceModelId() == 69
                    ) {
                        if (is58CS){
                            setDeviceCfg();
                        }else{
                            setDeviceConfig();
                        }
                    } else if (CameraManageCurrentCameraMsg
                            .getInstance().getDeviceModelId() == 25 ||
                            CameraManageCurrentCameraMsg
                                    .getInstance().getDeviceModelId() == 28 ||
                            CameraManageCurrentCameraMsg
                                    .getInstance().getDeviceModelId() == 26 || CameraManageCurrentCameraMsg
                            .getInstance().getDeviceModelId() == 66 ||
                            CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 69
                            || CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 70
                    ) {
                        setDeviceConfig();
                    } else {
                        showChangeDialog(R.string.cameras_remind_1080);
                    }
                }else {
                    if (is58CS){
                        setDeviceCfg();
                    }else{
                        setDeviceConfig();
                    }
                }
            }
        });
    }

    /**
     * Confirmation before a send: Yes sends with the same is58CS choice as the direct path, and
     * Cancel does nothing, so selectIndex stays as picked and the user can choose again.
     */
    public void showChangeDialog(int msg) {
        final CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.creteDialog(msg);
        commonDialog.setPositiveOnClickListener(R.string.public_yes, (dialog, which) -> {
            if (is58CS){
                setDeviceCfg();
            }else{
                setDeviceConfig();
            }
        });
        commonDialog.setNegativeOnClickListener(
                R.string.public_cancel, (dialog, which) -> {

                });
        commonDialog.showTipDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Rows are 0-based but stored values are 1-based, so tapping the third row gives
        // selectIndex 3.
        selectIndex = (int) (position + 1);
        change(parent, position);
    }

    /**
     * 改变值
     */
    private void change(AdapterView<?> parent, int position) {
        // Hides the tick on every other visible row and shows it on the tapped one; getChildAt
        // counts visible child views, so positions only line up with rows while the first row is
        // the first child.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            if (position != i) {
                View view = parent.getChildAt(i);
                View iv = view
                        .findViewById(R.id.set_imageview);
                iv.setVisibility(View.GONE);
            }
        }
        // The tapped row's tick is shown after the others are hidden, so exactly one tick is
        // visible.
        parent.getChildAt(position).findViewById(R.id.set_imageview)
                .setVisibility(View.VISIBLE);
    }

    /**
     * 非58CS设备
     */
    private void setDeviceConfig() {
        // The loading dialog opened here is hidden in getbackresult once the reply arrives.
        commonLoaddingDialog.showDailog();
        // "0" is only a starting value; every case of the switch assigns its own.
        String val = "0";
        switch (settype){
            case "smsctrl"://短信远程
                val = selectIndex + "";
                break;
            case "dailyreportFlag"://时报开关
                // For models outside this list: choice 1 sends "off", 2 sends "realTime", and
                // higher choices become an hours value. Example: selectIndex 4 picks "1H", giving
                // "0100"; selectIndex 9 picks "12H", giving "1200"; selectIndex 3 picks "0.5H",
                // giving "0030".
                if (CameraManageCurrentCameraMsg
                        .getInstance().getDeviceModelId() != 15 &&
                        CameraManageCurrentCameraMsg
                                .getInstance().getDeviceModelId() != 65 &&
                        CameraManageCurrentCameraMsg
                                .getInstance().getDeviceModelId() != 69 &&
                        CameraManageCurrentCameraMsg
                                .getInstance().getDeviceModelId() != 20&&
                        CameraManageCurrentCameraMsg
                                .getInstance().getDeviceModelId() != 25&&
                        CameraManageCurrentCameraMsg
                                .getInstance().getDeviceModelId() != 19
                ) {
                    if (selectIndex == 1) {
                        val = "off";
                    } else if (selectIndex == 2) {
                        val = "realTime";
                    } else {
                        // Indexed with selectIndex - 1, so this table lines up one-to-one with the
                        // 1-based choice.
                        String[] time = {"OFF", "Real Time", "0.5H", "1H", "2H", "3H", "4H", "6H", "12H", "24H"};
                        // Splitting on "H" drops the suffix, leaving "0.5", "1", "24" and so on;
                        // the dot check catches the half-hour case.
                        String h = time[selectIndex -1].split("H")[0];
                        if (h.contains("."))
                            val = "0030";
                        else {
                            int hour = Integer.parseInt(h);
                            // Hours below 12 get a leading zero so the result is always four
                            // digits, such as "0600" or "2400".
                            if (hour < 12)
                                val = "0" +  hour + "00";
                            else
                                val = hour + "00";
                        }
                    }
                    // Models 26, 66 and 70 overwrite the value just computed using a list without
                    // "OFF": selectIndex 1 sends "realTime" and selectIndex 2 picks "0.5H", giving
                    // "0030".
                    if (CameraManageCurrentCameraMsg
                            .getInstance().getDeviceModelId() == 26 ||
                            CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 66 ||
                            CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 70){
                        if (selectIndex == 1) {
                            val = "realTime";
                        } else {
                            String[] time = {"Real Time", "0.5H", "1H", "2H", "3H", "4H", "6H", "12H", "24H"};
                            String h = time[selectIndex -1].split("H")[0];
                            if (h.contains("."))
                                val = "0030";
                            else {
                                int hour = Integer.parseInt(h);
                                if (hour < 12)
                                    val = "0" +  hour + "00";
                                else
                                    val = hour + "00";
                            }
                        }
                    }
                    // Models 55 and 56 use a list without "OFF" or "4H", so selectIndex 6 picks
                    // "6H" and sends "0600".
                    if (CameraManageCurrentCameraMsg
                            .getInstance().getDeviceModelId() == 55||
                            CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 56){
                        if (selectIndex == 1) {
                            val = "realTime";
                        } else {
                            String[] time = {"Real Time", "0.5H", "1H", "2H", "3H", "6H", "12H", "24H"};
                            String h = time[selectIndex -1].split("H")[0];
                            if (h.contains("."))
                                val = "0030";
                            else {
                                int hour = Integer.parseInt(h);
                                if (hour < 12)
                                    val = "0" +  hour + "00";
                                else
                                    val = hour + "00";
                            }
                        }
                    }
                } else {
                        // Models in the excluded list use the same table as 26, 66 and 70, where
                        // choice 1 is "realTime".
                        if (selectIndex == 1) {
                            val = "realTime";
                        } else {
                            String[] time = {"Real Time", "0.5H", "1H", "2H", "3H", "4H", "6H", "12H", "24H"};
                            String h = time[selectIndex -1].split("H")[0];
                            if (h.contains("."))
                                val = "0030";
                            else {
                                int hour = Integer.parseInt(h);
                                if (hour < 12)
                                    val = "0" +  hour + "00";
                                else
                                    val = hour + "00";
                            }
                        }
                }
                break;
            case "sendMulti"://定时拍照
                // Sent 0-based: choice 1 is sent as "0".
                val = (selectIndex - 1) + "";
                break;
            case "timelapseFlag"://间隔拍摄
                val = selectIndex + "";
                break;
            case "timerFlag2"://定时工作2
                val = selectIndex + "";
                break;
            case "timerFlag"://定时工作1
                val = selectIndex + "";
                break;
            case "delayFlag"://延迟拍照
                val = selectIndex + "";
                break;
            case "dateStyle"://日期水印
                val = selectIndex + "";
                // Models 55 and 56 take the date style 0-based; other models take it 1-based.
                if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 56||
                        CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 55)
                    val = (selectIndex - 1) + "";

                break;
            case "picSort"://发送图片顺序
                val = selectIndex + "";
                break;
            case "multishot"://多次触发拍照
                val = selectIndex + "";
                break;
            case "maxnum": // 每周期最大累计
            // These cases fall through to share the plain 1-based encoding.
            case "video"://摄像模式
            case "uploadImage":
            case "uploadVideo":
                val = selectIndex + "";
                break;
            case "image"://照片分辨率
                // The 1-based default is overwritten per model by an offset or a lookup table.
                // Example: model 15 with selectIndex 2 sends "5"; model 25 with selectIndex 3
                // sends timer[2] = "7"; model 56 with selectIndex 1 sends "4".
                val = selectIndex + "";
                if (CameraManageCurrentCameraMsg
                        .getInstance().getDeviceModelId() == 65) {
                    val = String.valueOf(selectIndex+1);
                }
                if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 15) {
                    val = String.valueOf(selectIndex+3);
                }
                if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 20) {
                    // Each lookup table fixes the allowed range of selectIndex to 1 through its
                    // length; for model 20 that is 1 to 3.
                    int[] timer = {2,3,4};
                    val = String.valueOf(timer[selectIndex-1]);
                }
                if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 25) {
                    int[] timer = {6, 1, 7, 3};
                    val = String.valueOf(timer[selectIndex - 1]);
                }
                if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 28) {
                    int[] timer = {6, 1, 2, 3};
                    val = String.valueOf(timer[selectIndex - 1]);
                }
                if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 56 ||
                        CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 55) {
                    int[] timer = {4, 3, 2, 1, 6};
                    val = String.valueOf(timer[selectIndex - 1]);
                }
                break;
            case "videosize"://录像分辨率
                // For model 25 the first two choices both send "1" and any later choice sends "4";
                // other models send the choice as is.
                val = selectIndex + "";
                if ( CameraManageCurrentCameraMsg
                        .getInstance().getDeviceModelId() == 25){
                    if (selectIndex == 1) {
                        val = 1 + "";
                    } else if (selectIndex == 2) {
                        val = 1 + "";
                    } else {
                        val = 4 + "";
                    }
                }
                break;
            case "pirsentivity": //PIR灵敏度
                // Sensitivity is sent reversed by default: choice 1 sends "3", 2 sends "2", 3
                // sends "1", 4 sends "0".
                if (selectIndex == 4) {
                    val = "0";
                } else {
                    val = (4 - selectIndex) + "";
                }
                if (CameraManageCurrentCameraMsg
                        .getInstance().getDeviceModelId() == 20 || CameraManageCurrentCameraMsg
                        .getInstance().getDeviceModelId() == 25 || CameraManageCurrentCameraMsg
                        .getInstance().getDeviceModelId() == 28 || CameraManageCurrentCameraMsg
                        .getInstance().getDeviceModelId() == 26 || CameraManageCurrentCameraMsg
                        .getInstance().getDeviceModelId() == 66 || CameraManageCurrentCameraMsg
                        .getInstance().getDeviceModelId() == 70|| CameraManageCurrentCameraMsg
                        .getInstance().getDeviceModelId() == 55|| CameraManageCurrentCameraMsg
                        .getInstance().getDeviceModelId() == 56) {
                    // The listed models overwrite the reversed value with a 0-based one, so choice
                    // 1 sends "0" and choice 4 sends "3".
                    val  = (selectIndex - 1) + ""  ;
                }
                break;
            case "videolength":
                // Default length is (selectIndex + 1) * 5, so choice 1 sends "10" and choice 3
                // sends "20"; model 28 uses its table instead, where choice 8 sends "59".
                val = String.valueOf((selectIndex+1)*5);
                if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 28) {
                    String[] timer = {"5","10", "15", "20", "30","40","50","59"};
                    val = timer[selectIndex-1];
                }
                break;
            case "batteryType": //电池
                if ( CameraManageCurrentCameraMsg
                        .getInstance().getDeviceModelId() == 15 ||
                        CameraManageCurrentCameraMsg
                                .getInstance().getDeviceModelId() == 20 ||
                        CameraManageCurrentCameraMsg
                                .getInstance().getDeviceModelId() == 65 ||
                        CameraManageCurrentCameraMsg
                                .getInstance().getDeviceModelId() == 69||
                        CameraManageCurrentCameraMsg
                                .getInstance().getDeviceModelId() == 25||
                        CameraManageCurrentCameraMsg
                                .getInstance().getDeviceModelId() == 26 || CameraManageCurrentCameraMsg
                        .getInstance().getDeviceModelId() == 66 ||
                        CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 70
                        || CameraManageCurrentCameraMsg
                        .getInstance().getDeviceModelId() == 28
                        || CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 56 ||
                        CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 55){
                    // The listed models take the battery type 0-based, and all other models take
                    // it 1-based.
                    val = String.valueOf((selectIndex - 1));
                }else{
                    val = String.valueOf(selectIndex);
                }
                break;
            default:
                // Any settype not named above, such as "smsctrl"-like flags added later, is sent
                // as the plain 1-based choice.
                val = selectIndex + "";
                break;
        }
        Log.e(TAG, "setDeviceConfig: "+val );
        // The request runs asynchronously; its outcome arrives in getbackresult with the
        // setDeviceConfig path as the third argument.
        deviceHttpService.setDeviceConfig(devId, settype, val,setTable);
    }


    /**
     * 58CS设备
     */
    private void setDeviceCfg() {
        // Encoding for 58CS devices: only the report interval and PIR sensitivity are mapped, and
        // everything else is sent 1-based.
        commonLoaddingDialog.showDailog();
        String val = "0";
        switch (settype){
            case "dailyreportFlag"://时报开关
                // Choice 1 sends "realTime" before the table is reached, so the "OFF" entry at
                // index 0 is never used.
                if (selectIndex == 1) {
                    val = "realTime";
                } else {
                    String[] time = {"OFF", "Real Time", "0.5H", "1H", "2H", "3H", "6H", "12H", "24H"};
                    // Unlike setDeviceConfig, this table is indexed with selectIndex itself:
                    // choice 2 picks "0.5H" and sends "0030", choice 3 picks "1H" and sends
                    // "0100", and choice 8 picks "24H" and sends "2400".
                    String h = time[selectIndex].split("H")[0];
                    if (h.contains("."))
                        val = "0030";
                    else {
                        int hour = Integer.parseInt(h);
                        if (hour < 12)
                            val = "0" +  hour + "00";
                        else
                            val = hour + "00";
                    }
                }
                break;
            case "pirsentivity": //pir
                // Same reversal as the default non-58CS path: choice 1 sends "3" and choice 4
                // sends "0".
                if ( selectIndex == 4) {
                    val = "0";
                } else {
                    val = 4-selectIndex + "";
                }
                break;
            default:
                val = selectIndex + "";
                break;
        }
        Log.e(TAG, "setDeviceConfig: " + val);
        deviceHttpService.setDeviceConfig(devId, settype, val, setTable);
    }



    @Override
    public void getbackresult(int arg0, String arg1, String arg2) {
        if ("DeviceConsumer/device/setDeviceConfig".equals(arg2)) {
            // The loading dialog is hidden before the result is checked, so it closes on success,
            // on a server error and on a failed request alike.
            commonLoaddingDialog.hideDailog();
            if (arg0 == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(arg1);
                    // A "statu" of "0" means the server accepted the change.
                    if ("0".equals(jsonObject.getString("statu"))) {//0表示成功
                        // Changing the video mode or video size posts a refresh event so EventBus
                        // subscribers reload the device list.
                        if (settype.equals("video") || settype.equals("videosize"))
                            EventBus.getDefault().post(new EventBusTag("TAG_REFRESH_DEVICE_LIST"));
                        // RESULT_OK tells the caller the value changed, and finish closes this
                        // screen.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // The error code and server message are turned into display text by
                        // ErrorMsg, and a null or empty result shows no toast.
                        int errCode = jsonObject.getInt("errCode");
                        String errorMsg = jsonObject.getString("msg");
                        String msg = ErrorMsg.getErrorMsg(errCode,
                                errorMsg);
                        if (msg != null && !"".equals(msg))
                            toastUtil.showToast(mContext, msg);
                    }
                } catch (Exception e) {
                    // A reply that is not valid JSON or lacks a field is only logged, and the
                    // screen stays open so the user can retry.
                    e.printStackTrace();
                }
            } else { // 访问失败
                // A non-zero arg0 means no usable reply, shown to the user as a request timeout.
                toastUtil.showToast(mContext,
                        R.string.public_requesttimeout);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any toast still showing so it does not stay on screen after the user leaves.
        if (toastUtil != null) toastUtil.toastStop();
    }

}
