/*
 * Settings screen for the camera currently held in the CameraManageCurrentCameraMsg singleton.
 * initData copies that device's serial, SIM and model fields once. onClick then routes each row to
 * a per-model settings screen, a rename dialog, the location picker, SIM and data screens, sharing
 * or a remote capture. Requests go through a DeviceHttpService built with this activity as its
 * HttpCallBack, so replies arrive in getbackresult. That method branches on the API code string
 * and updates fields or views, mostly through setDataPlanView. onResume relabels the SIM state and
 * re-queries the plan, and an EventBus subscription, registered in onCreate and dropped in
 * onDestroy, re-queries it on a refresh tag.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.CustomTitleBar;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.customview.DeleteCameraUtils;
import com.jalvotec.systemtrailcamera.customview.DeleteNopictureCameraPopupWindow;
import com.jalvotec.systemtrailcamera.database.CameraService;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.DeviceDailyReport;
import com.jalvotec.systemtrailcamera.entity.DeviceDataPlan;
import com.jalvotec.systemtrailcamera.entity.DevicePlanVO;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.jalvotec.systemtrailcamera.entity.FlowBean;
import com.jalvotec.systemtrailcamera.entity.ListUserDevice;
import com.jalvotec.systemtrailcamera.entity.QueryIntegralBean;
import com.jalvotec.systemtrailcamera.entity.UserDevice;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.DataPlanSubActivity;
import com.jalvotec.systemtrailcamera.util.DateTimeUtil;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.DoubleFormatUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.InputFilterUtil;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.TypeConversion;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.lang.reflect.Type;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @ClassName CameraLoginServerSettingActivity
 **/
public class CameraLoginServerSettingActivity extends BaseActivity implements View.OnClickListener, HttpCallBack {
    /**
     * Created in onCreate from mContext and stopped in onDestroy; it shows the success and error
     * messages of this screen.
     */
    ToastUtil toastUtil;
    private RelativeLayout mCameraSetting;
    private RelativeLayout mModifyDeviceName;
    private RelativeLayout mDeleteCamera;
    private RelativeLayout mModifyPositon;
    private RelativeLayout mSimcardManage;
    private RelativeLayout mCameraMsg;
    private TextView mBalance;
    private TextView mDataRemain;
    private TextView mTopUp;
    private TextView mData;
    private TextView mSimStatusText;
    /**
     * When the current camera has a SIM id, setSimStatus makes exactly one of these two blocks
     * visible.
     */
    private LinearLayout mLinSim, mLinData;
    /**
     * Its view tag holds the elapsedRealtime of the last successful capture request, or null
     * before any, and gates repeat captures in onClick.
     */
    private RelativeLayout mGetPicture;
    private TextView mGetPicText;
    /**
     * Tapping this opens the credits detail screen through onClick.
     */
    @BindView(R.id.detail)
    TextView detail;
    /**
     * Remaining SIM data. It is seeded from getSimFlow in initData and overwritten with the
     * one-decimal value from each queryFlowBySid reply. setSimStatus and dataDeal compare it with
     * zero for statuses 3 and 10, so a reply can change which label or screen those statuses lead
     * to.
     */
    private double flow;
    private String TAG = "CameraServerSetting";
    private boolean isSend = false;
    /**
     * Request code for the location screen; onActivityResult matches it to store the returned
     * coordinates in the singleton.
     */
    public static int SETTING_LOCATION = 1;
    /**
     * Request code whose OK result makes this screen also return RESULT_OK and close.
     */
    public static int SAVE_CAMERA_PICTURE_TO_LOCAL = 2;
    /**
     * Read once in initData; when it equals UserDevice.CaixinType, the camera-settings row does
     * nothing.
     */
    private int deviceType;
    DeleteNopictureCameraPopupWindow deleteNoPictureCameraMenuWindow;
    /**
     * Built once by initDailog from the send layout, with a single close button.
     */
    private AlertDialog dialog;
    /**
     * Local camera store; successful rename and unbind replies update or delete the row keyed by
     * serial.
     */
    private CameraService service;
    /**
     * Progress dialog shown before requests. The reply branches for unbind, set time, capture and
     * plan queries hide it, as does the getDeviceState callback.
     */
    CommonLoaddingDialog commonLoaddingDialog;
    /**
     * Serial of the current camera, copied in initData. It is the key for rename, unbind and the
     * local store, and it goes into the extras of getStartIntent.
     */
    String serial;
    DeviceHttpService deviceHttpService;
    protected int mMaxLength = 12;// 设置昵称最大长度为12个字符，中文汉字2个字符
    /**
     * Weighted length of the nickname text as last counted by the watcher in setInputMax; every
     * rename dialog the screen opens shares this value.
     */
    protected int mCurrentLength = 0;
    /**
     * Last nickname text that fit within mMaxLength; the watcher puts it back when an insert
     * pushes the weighted length over the limit.
     */
    private String lastText;
    /**
     * nickName is the name confirmed by the server. newNickName is the name just sent, and it
     * becomes nickName only when setDeviceInfo replies with statu 0.
     */
    private String nickName, newNickName;
    /**
     * SIM id captured in initData and passed as the simId extra to the data, plan and bind
     * screens. setSimStatus and the SIM-management click read the singleton's SIM id directly
     * instead.
     */
    private int simId;
    /**
     * comboId is filled from the comboCard of a queryFlowBySid reply and sent to DataPlanActivity
     * for SIM status 4; it stays 0 until such a reply arrives.
     */
    private int comboId, pictureNum;
    /**
     * Request codes for the top-up, data purchase and SIM-manager screens; an OK result from any
     * of them re-queries the plan through requestData.
     */
    public static final int TOP_UP = 5;
    public static final int BUY_DATA = 6;
    public static final int SIM_MANAGER = 7;
    /**
     * The balance and credits blocks are both hidden by requestData, which shows the plan block
     * instead.
     */
    @BindView(R.id.ll_integral)
    LinearLayout mIntegral;
    @BindView(R.id.ll_money)
    LinearLayout mMoney;
    @BindView(R.id.wvga_num)
    TextView wvgaNum;
    @BindView(R.id.integral_wvga)
    TextView integralWvga;
    @BindView(R.id.integral_wvga_unit)
    TextView integralWvgaUnit;
    @BindView(R.id.pic_num)
    TextView picNum;
    @BindView(R.id.pic_integral)
    TextView picIntegral;
    @BindView(R.id.pic_integral_unit)
    TextView picIntegralUnit;
    @BindView(R.id.thumb_num)
    TextView thumbNum;
    @BindView(R.id.thumb_integral)
    TextView thumbIntegral;
    @BindView(R.id.thumb_integral_unit)
    TextView thumbIntegralUnit;
    @BindView(R.id.integral_hd)
    TextView integralHd;
    @BindView(R.id.integral_hd_unit)
    TextView integralHdUnit;
    @BindView(R.id.hd_num)
    TextView hdNum;
    @BindView(R.id.integrade_used)
    TextView integradeUsed;
    @BindView(R.id.tvCloud)
    TextView tvCloud;
    @BindView(R.id.tvPartyCount)
    TextView tvPartyCount;
    @BindView(R.id.tvPicCount)
    TextView tvPicCount;
    @BindView(R.id.tvPlanChange)
    TextView tvPlanChange;
    @BindView(R.id.tvPlanTime)
    TextView tvPlanTime;
    @BindView(R.id.tvPlanName)
    TextView tvPlanName;
    @BindView(R.id.llIntegralVideo)
    LinearLayout llIntegralVideo;
    @BindView(R.id.tvSimExpiryTime)
    TextView tvSimExpiryTime;
    @BindView(R.id.tvSimCancelTime)
    TextView tvSimCancelTime;
    @BindView(R.id.llSimExpiry)
    LinearLayout llSimExpiry;
    @BindView(R.id.rlNoPlan)
    RelativeLayout rlNoPlan;
    @BindView(R.id.rlPlanTime)
    RelativeLayout rlPlanTime;
    @BindView(R.id.tvWebPay)
    TextView tvWebPay;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    /**
     * Reset from the singleton's real-time flag in onResume and overwritten by each parsed
     * getDeviceState reply in showTakePhotoDialog.
     */
    private boolean isRealTimeModel = false;

    /**
     * Bound to tvRefresh. It shows the loading dialog before requestData so that the
     * queryPlanByDid branch of getbackresult can hide it when the reply lands.
     */
    private class RefreshClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            commonLoaddingDialog.showDialogNotClose();
            requestData();
        }
    }

    /**
     * Hides the balance and credits blocks, shows the plan block and asks the server for the plan
     * of the current device id. It is called from onResume, the refresh button, the EventBus
     * refresh tag and OK results for the top-up, data and SIM-manager screens.
     */
    final void requestData() {
        mMoney.setVisibility(View.GONE);
        mIntegral.setVisibility(View.GONE);
        findViewById(R.id.rlPlan).setVisibility(View.VISIBLE);
        // The reply is matched in getbackresult by the queryPlanByDid API code and drawn by
        // setDataPlanView.
        deviceHttpService.queryPlanBydid(CameraManageCurrentCameraMsg.getInstance().getDevId());
    }

    /**
     * Order matters here. ButterKnife must bind before initView, which sets listeners on the bound
     * detail, tvPlanChange and tvRefresh views. The http service and loading dialog must also
     * exist before any click can send a request. initData fills the serial and SIM fields that the
     * click handlers read later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用ContentView
        setAbContentView(R.layout.fragment_camera_cloud_setting);
        ButterKnife.bind(this);
        Log.e(TAG, "onCreate");
        // Paired with the unregister in onDestroy; refreshSetting receives the posted tags on the
        // main thread.
        EventBus.getDefault().register(this);
        toastUtil = new ToastUtil(mContext);
        service = CameraService.getInstance(mContext);
        // This activity is passed as the HttpCallBack, so replies to requests sent through this
        // instance come back to getbackresult.
        deviceHttpService = new DeviceHttpService(this, mContext);

        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        initData();
        initTop();
        initView();
        initDailog();
    }

    /**
     * Copies the current camera's fields from the singleton once. Afterwards only flow is changed,
     * by flow replies, and nickName, by a successful rename. simNetworkStatus and simNumber are
     * declared further down, near onResume.
     */
    private void initData() {
        nickName = CameraManageCurrentCameraMsg.getInstance().getNickName();
        serial = CameraManageCurrentCameraMsg.getInstance().getSerial();
        deviceType = CameraManageCurrentCameraMsg.getInstance().getDeviceType();
        simId = CameraManageCurrentCameraMsg.getInstance().getSimId();
        simNetworkStatus = CameraManageCurrentCameraMsg.getInstance().getSimNetworkStatus();
        flow = CameraManageCurrentCameraMsg.getInstance().getSimFlow();
        simNumber = CameraManageCurrentCameraMsg.getInstance().getSimNumber();
    }

    /**
     * Finds the remaining views by id and routes most rows to the shared onClick. It also writes
     * zero placeholders for the plan usage rows and underlines the pay link.
     */
    private void initView() {
        mCameraSetting = (RelativeLayout) findViewById(R.id.camera_settting);
        mModifyDeviceName = (RelativeLayout) findViewById(R.id.modify_name);
        mDeleteCamera = (RelativeLayout) findViewById(R.id.delete_camera);
        mModifyPositon = (RelativeLayout) findViewById(R.id.modify_device_position);
        mSimStatusText = (TextView) findViewById(R.id.sim_state_text);
        mLinSim = (LinearLayout) findViewById(R.id.lin_sim);
        mLinData = (LinearLayout) findViewById(R.id.lin_data);
        mGetPicture = (RelativeLayout) findViewById(R.id.get_picture);
        mGetPicText = (TextView) findViewById(R.id.get_picuture_text);
        mTopUp = (TextView) findViewById(R.id.top_up);
        mBalance = (TextView) findViewById(R.id.balance);
        mData = (TextView) findViewById(R.id.data);
        mDataRemain = (TextView) findViewById(R.id.data_remain);
        mCameraMsg = (RelativeLayout) findViewById(R.id.camera_msg);
        mSimcardManage = (RelativeLayout) findViewById(R.id.simcard_manage);
        mCameraSetting.setOnClickListener(this);
        mModifyDeviceName.setOnClickListener(this);
        mDeleteCamera.setOnClickListener(this);
        mModifyPositon.setOnClickListener(this);
        mCameraMsg.setOnClickListener(this);
        mTopUp.setOnClickListener(this);
        mData.setOnClickListener(this);
        mSimStatusText.setOnClickListener(this);
        mSimcardManage.setOnClickListener(this);
        mGetPicture.setOnClickListener(this);
        detail.setOnClickListener(this);
        findViewById(R.id.rlShareManager).setOnClickListener(this);
        tvPlanChange.setOnClickListener(this);

        // Only model id 8 makes the take-picture row visible and relabels it; for other models it
        // keeps the layout's visibility.
        if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 8) {
            mGetPicture.setVisibility(View.VISIBLE);
            mGetPicText.setText(R.string.cameras_setting_takep);
        }
        findViewById(R.id.tvContactCustomer).setOnClickListener(this);
        // Placeholders shown until setDataPlanView draws real counts: zero of zero pictures, zero
        // of zero parties and zero cloud days.
        tvPicCount.setText("0" + getString(R.string.dataplan_pics) + "/" + "0" + getString(R.string.dataplan_pics));
        tvPartyCount.setText("0" + getString(R.string.dataplan_a) + "/" + "0" + getString(R.string.dataplan_a));
        tvCloud.setText("0 " + getString(R.string.dataplan_day));
        // Underlines the pay link text; anti-aliasing smooths the drawn text and underline.
        tvWebPay.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvWebPay.getPaint().setAntiAlias(true);
        tvRefresh.setOnClickListener(new RefreshClickListener());
    }


    /**
     * Picks the label for the SIM status row and chooses between the SIM block and the data block.
     * With no SIM id it only sets the bind label for model id 9 and leaves both blocks untouched.
     * Statuses 1 and 2 test the singleton's flow, while 3 and 10 test the flow field that flow
     * replies may have changed. With zero flow the SIM block shows; otherwise the data block shows
     * the data label.
     */
    private void setSimStatus(int sSimStatus) {
        if (CameraManageCurrentCameraMsg.getInstance().getSimId() == 0) {
            if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 9) {
                mSimStatusText.setText(R.string.cameras_setting_bindsim);
            }
            return;
        }
        // -1 marks a status the switch does not list; such statuses get the data label and the
        // data block, like type 2.
        int textRes = -1;
        int type = 1;//type 1 显示mLinSim, 2 显示mLinData
        switch (sSimStatus) {
            case 0:
            case 7:
                textRes = R.string.bind_sim_card;
                break;
            case 1:
            case 2:
                if (CameraManageCurrentCameraMsg.getInstance().getSimFlow() == 0) {
                    textRes = R.string.cameras_setting_activatesim;
                } else {
                    textRes = R.string.cameras_setting_data;
                    type = 2;
                }
                // Statuses 1, 2, 3 and 10 also recolor the take-picture label, whichever block
                // they show.
                mGetPicText.setTextColor(getResources().getColor(R.color.text_color_two));
                break;
            case 4:
            case 5:
                textRes = R.string.cameras_setting_startcard;
                break;
            case 6:
                textRes= R.string.cameras_setting_repair;
                break;
            case 3:
            case 10:
                if (flow == 0) {
                    textRes = R.string.cameras_setting_upgrade;
                } else {
                    textRes = R.string.cameras_setting_data;
                    type = 2;
                }
                mGetPicText.setTextColor(getResources().getColor(R.color.text_color_two));
                break;
        }
        // Unlisted statuses, for example 8, end here, while listed ones use the chosen label and
        // block.
        if (textRes == -1) {
            mSimStatusText.setText(R.string.cameras_setting_data);
            mLinSim.setVisibility(View.GONE);
            mLinData.setVisibility(View.VISIBLE);
        } else {
            if (type == 2) {
                mLinSim.setVisibility(View.GONE);
                mLinData.setVisibility(View.VISIBLE);
            } else {
                mLinSim.setVisibility(View.VISIBLE);
                mLinData.setVisibility(View.GONE);
            }
            mSimStatusText.setText(textRes);
        }

        // Every path that reaches this point leaves the data button enabled with its normal
        // background.
        mData.setEnabled(true);
        mData.setBackgroundResource(R.drawable.btn_a16_data);
    }

    /**
     * Builds an intent for cls that carries the current device id under "id" and the serial from
     * initData under "serial"; it is used for the per-model camera settings screens.
     */
    private Intent getStartIntent(Class cls) {
        Intent intent;
        intent = new Intent(this, cls);
        Bundle bundle = new Bundle();
        bundle.putInt("id", CameraManageCurrentCameraMsg.getInstance().getDevId());
        bundle.putString("serial", serial);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Single dispatcher for all rows wired in initView. Each case opens a screen, a dialog or a
     * request, and the settings, delete, location and take-picture cases may return early.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.detail:
                startActivity(new Intent(CameraLoginServerSettingActivity.this, IntegralDetailActivity.class));
                break;
            case R.id.camera_settting:
                // Caixin-type devices get no settings screen. Otherwise the model id picks the
                // activity: 7, 8, 9, 15, 17, 19 and 20 each open their own class. 5, 13, 14 and
                // any unmatched id open SystemCameraActivity.
                if (deviceType == UserDevice.CaixinType) {
                    return;
                }
                if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 5 || CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 13|| CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 14) {
                    intent = getStartIntent(SystemCameraActivity.class);
                    startActivity(intent);
                } else if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 7) {
                    intent = getStartIntent(SystemCameraFor53Activity.class);
                    startActivity(intent);
                } else if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 8) {
                    intent = getStartIntent(SystemCameraFor48Activity.class);
                    startActivity(intent);
                } else if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 9) {
                    intent = getStartIntent(SystemCameraFor48AmzActivity.class);
                    startActivity(intent);
                } else if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 15) {
                    intent = getStartIntent(SystemCameraForT100Activity.class);
                    startActivity(intent);
                } else if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 17) {
                    intent = getStartIntent(SystemCameraFor58Activity.class);
                    startActivity(intent);
                } else if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 19) {
                    intent = getStartIntent(SystemCameraFor40PActivity.class);
                    startActivity(intent);
                } else if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 20) {
                    intent = getStartIntent(SystemCameraForT100ProActivity.class);
                    startActivity(intent);
                }else {
                    intent = getStartIntent(SystemCameraActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.modify_name:
                // Renaming needs a network; without one only the no-signal toast appears and no
                // dialog opens.
                if (!WifiUtils.isNetworkAvailable(this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, 3);
                    // 不可以按外部和取消全消失
                    builder.setCancelable(false);
                    LayoutInflater flater = getLayoutInflater();
                    View view = flater.inflate(R.layout.fragment_camera_location_setting_modify, null);
                    final EditText mName = (EditText) view.findViewById(R.id.modify_name);
                    mName.setSingleLine(true);
                    if (nickName != null) {
                        mName.setText(nickName);
                    }
					//自动获取焦点
                    mName.setFocusable(true);
                    mName.setFocusableInTouchMode(true);
                    mName.requestFocus();
                    // setInputMax runs while the field holds the current name, so the watcher's
                    // fallback text starts as that name, with the cursor at its end.
                    setInputMax(mName);
                    InputFilterUtil inputUtil = new InputFilterUtil();
                    // setFilters replaces any filters the layout declared, leaving
                    // InputFilterUtil's filter as the only one.
                    mName.setFilters(new InputFilter[]{inputUtil.inputFilter});
                    builder.setView(view);
                    builder.setTitle(R.string.cameras_setting_change_prompt_title);
                    // Saving an unchanged name sends nothing. Otherwise the text is kept in
                    // newNickName and applied only when the setDeviceInfo reply in getbackresult
                    // reports statu 0.
                    builder.setPositiveButton(R.string.public_save, (dialog, which) -> {
                        if (mName.getText().toString().equals(nickName)) {
                            return;
                        }
                        newNickName = mName.getText().toString();
                        deviceHttpService.setDeviceInfo(serial, mName.getText().toString());
                    });
                    builder.setNegativeButton(R.string.public_cancel, (dialog, which) -> {

                    });
                    AlertDialog setDialog = builder.show();
                    if (setDialog != null) {
                        // 修改按钮的字体
                        try {
                            // Any exception while styling the buttons or sizing the window is
                            // caught and printed, so the already shown dialog stays on screen.
                            int screenWidth = ScreenUtil.getScreenWidth(mContext);
                            setDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            setDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            setDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            Window window = setDialog.getWindow();
                            // For a screen 1080 pixels wide, both sides come to 972 pixels, so the
                            // dialog is square.
                            window.setLayout((int) (screenWidth * 0.9), (int) (screenWidth * 0.9));// 宽和高均为屏幕宽度的90%
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                break;
            case R.id.delete_camera:
                // Without a serial, the delete popup is not shown.
                if (serial == null) {
                    return;
                }
                deleteNoPictureCameraMenuWindow = new DeleteNopictureCameraPopupWindow(mContext, itemsOnClick2);
                // The popup is anchored at the bottom center of mainLayout, and its button taps go
                // to onClickBtnListener.
                deleteNoPictureCameraMenuWindow.showAtLocation((View) findViewById(R.id.mainLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.modify_device_position:
                // Picking a location needs Google Play services. When they are missing, the
                // library's error dialog shows if the user can resolve the problem; otherwise only
                // a log line is written. In both cases the location screen does not open.
                GoogleApiAvailability gm = GoogleApiAvailability.getInstance();
                int hasGms = gm.isGooglePlayServicesAvailable(this);
                if (hasGms != ConnectionResult.SUCCESS) {
                    if (gm.isUserResolvableError(hasGms)) {
                        Dialog dialog = gm.getErrorDialog(this, hasGms, 9000);
                        dialog.show();
                    } else {
                        Log.i(TAG, "This device is not supported.");

                    }
                    return;
                }

                intent = new Intent(CameraLoginServerSettingActivity.this, SettingCameraLocationActivity.class);
                Bundle bundle = new Bundle();
                // The current coordinates, device id and fid travel as extras; the chosen
                // coordinates return in onActivityResult under SETTING_LOCATION.
                bundle.putString("latitude", CameraManageCurrentCameraMsg.getInstance().getLatitude());
                bundle.putString("longitude", CameraManageCurrentCameraMsg.getInstance().getLongitude());
                bundle.putInt("did", CameraManageCurrentCameraMsg.getInstance().getDevId());
                bundle.putInt("fid", CameraManageCurrentCameraMsg.getInstance().getFid());
                intent.putExtras(bundle);
                startActivityForResult(intent, SETTING_LOCATION);
                break;
            case R.id.sim_state_text:
                // A tap on the status label is routed by dataDeal, which reads the singleton's
                // current SIM status rather than the one setSimStatus last drew.
                dataDeal();
                break;
            case R.id.top_up:
                intent = new Intent(CameraLoginServerSettingActivity.this, MemberRechargeActivity.class);
                intent.putExtra("isShowTariff", true);
                startActivityForResult(intent, TOP_UP);
                break;
            case R.id.data:
                intent = new Intent(CameraLoginServerSettingActivity.this, DataPackageActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("simId", simId);
                intent.putExtras(bundle1);
                startActivityForResult(intent, BUY_DATA);
                break;
            case R.id.simcard_manage:
                // With SIM id 0 the third-party SIM screen opens, otherwise the SIM management
                // screen. Neither is started for a result, so only onResume refreshes after them.
                if (CameraManageCurrentCameraMsg.getInstance().getSimId() == 0) {
                    startActivity(new Intent(CameraLoginServerSettingActivity.this, ThirdPartySimCardActivity.class));
                } else {
                    startActivity(new Intent(CameraLoginServerSettingActivity.this, SimcardManageActivity.class));
                }
                break;
            case R.id.camera_msg:
                intent = new Intent(CameraLoginServerSettingActivity.this, DeviceDailyReportDetailActivity.class);
                bundle = new Bundle();
                bundle.putInt("did", CameraManageCurrentCameraMsg.getInstance().getDevId());
                bundle.putString("nickName", CameraManageCurrentCameraMsg.getInstance().getNickName());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.get_picture:
                // The tag is the elapsedRealtime of the last successful capture, which is
                // unaffected by wall-clock changes. Example: a success at 100000 ms and a tap at
                // 120000 ms give a gap of 20000, which is under 30000, so a toast refuses the tap.
                // A tap at 131000 ms gives 31000 and opens the online check.
                if (mGetPicture.getTag() != null) {// mGetPicture.getTag() 不为null时
                    // 里面是上次拍摄的时间戳。
                    if (SystemClock.elapsedRealtime() - (long) mGetPicture.getTag() < 30 * 1000) {
                        Log.d("TakePhoto", "onClick: 没超过30s,不能执行");
                        toastUtil.showToast(R.string.camera_takephoto_30);
                        return;
                    }
                    Log.d("TakePhoto", "onClick: 超过30秒了，可以执行");
                    showTakePhotoDialog();
                } else {// mGetPicture.getTag() 为null
                    // 之前没记录。可以执行
                    Log.d("TakePhoto", "onClick: 之前没记录，可以执行");
                    showTakePhotoDialog();
                }

                break;
            case R.id.rlShareManager:
                startActivity(new Intent(mContext, CameraShareActivity.class));

                break;
            case R.id.tvPlanChange:
                DataPlanSubActivity.Companion.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server whether the device is online before offering a remote capture. The loading
     * dialog covers getDeviceState, sent with the local time offset from DateUtil. Real-time mode
     * needs remote control flag 0 and value "0000". Without it, a tip dialog offers only a back
     * button. With it, confirming sends getPicture through the shared deviceHttpService field.
     */
    private void showTakePhotoDialog() {
        CommonDialog dialog = new CommonDialog(mContext);
        CameraManageCurrentCameraMsg.getInstance().getOnline();
        commonLoaddingDialog.showDialogNotClose();
        int hour = DateUtil.getLocalTimeOffset();
        // A separate service instance handles this call, and the lambda passed to getDeviceState
        // handles its reply.
        DeviceHttpService deviceHttpService4 = new DeviceHttpService(this);//查看设备是否在线
        deviceHttpService4.getDeviceState(CameraManageCurrentCameraMsg.getInstance().getDevId(), hour, (code, response, APICode) -> {
            // The loading dialog is hidden before the API code is checked, so it closes for any
            // reply this lambda receives.
            commonLoaddingDialog.hideDailog();
            if ("DeviceConsumer/device/getDeviceStateNew".equals(APICode)) {
                if (code == 0) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<DeviceDailyReport>() {
                    }.getType();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String statu = jsonObject.getString("statu");
                        // A non-zero code, a statu other than "0" or an empty content shows no
                        // dialog at all; parse errors are only printed.
                        if ("0".equals(statu)) {
                            String JsonUser = jsonObject.getString("content");
                            if (JsonUser != null && !"".equals(JsonUser)) {
                                DeviceDailyReport sDevice = gson.fromJson(JsonUser, type);
                                // 是否实时在线 检测
                                isRealTimeModel = sDevice.getRemoteControlflag() == 0 && sDevice.getRemoteControlvalue().equals("0000");
                                if (!isRealTimeModel) {
                                    dialog.creteDialog(R.string.cameras_setting_realtimemode);
                                    dialog.setPositiveOnClickListener(R.string.public_back, null);
                                    dialog.showTipDialog();
                                } else {
                                    dialog.creteDialog(R.string.cameras_setting_online);
                                    // Confirming shows the loading dialog again. The getPicture
                                    // branch of getbackresult hides it and, on success, stamps
                                    // mGetPicture's tag for the 30-second gate.
                                    dialog.setPositiveOnClickListener(R.string.public_ok, (dialog1, which) -> {
                                        commonLoaddingDialog.showDialogNotClose();
                                        deviceHttpService.getPicture(CameraManageCurrentCameraMsg.getInstance().getDevId());
                                    });
                                    dialog.setNegativeOnClickListener(R.string.public_cancel, null);
                                    dialog.showTipDialog();
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    // 设置昵称的最大个数。注意中文占两个字符。
    private void setInputMax(final EditText mName) {
        // Moves the cursor after the existing name and records that text as lastText before the
        // watcher is added, so the first over-long insert has a text to fall back to.
        mName.setSelection(mName.getText().toString().length());
        lastText = mName.getText().toString();
        mName.addTextChangedListener(new TextWatcher() {

            // For inserts, it sums each char's weight from TypeConversion.charLength in order and,
            // as soon as the sum passes mMaxLength, restores lastText. The watcher is removed
            // around that setText so the reset does not re-enter this method. Otherwise it
            // recounts the whole text and accepts it as the new lastText.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Deletions report count 0 and skip the limit check, because removing text cannot
                // lengthen it.
                if (count != 0) {
                    mCurrentLength = 0;
                    for (int i = 0; i < s.length(); i++) {
                        char temp1 = s.charAt(i);
                        mCurrentLength += TypeConversion.charLength(temp1);
                        if (mCurrentLength > mMaxLength) {
                            // 先取消监听
                            mName.removeTextChangedListener(this);
                            // 重新设置显示
                            mName.setText(lastText);
                            // 定位
                            if (lastText.length() > 0) {
                                mName.setSelection(lastText.length());
                            }
                            // The watcher is re-added only after the restored text and cursor are
                            // in place.
                            mName.addTextChangedListener(this);
                            // Takes the offending char's weight back out of the running sum: two
                            // for a char that changes when cast through byte, else one.
                            if ((char) ((byte) s.charAt(i)) != s.charAt(i)) {
                                mCurrentLength = mCurrentLength - 2;
                            } else {
                                mCurrentLength = mCurrentLength - 1;
                            }
                            return;
                        }
                    }
                }
                // Reached when the text fits or nothing was inserted. A char above 0x7F changes
                // when cast to byte and back, so it counts two, and others count one. Example:
                // "ab" followed by one such char counts 1 + 1 + 2 = 4.
                mCurrentLength = 0;
                for (char temp1 : s.toString().toCharArray()) {
                    if ((char) ((byte) temp1) != temp1) {
                        mCurrentLength += 2;
                    } else {
                        mCurrentLength += 1;
                    }
                }
                lastText = mName.getText().toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    // 为弹出窗口popupwindow的删除按钮绑定事件
    private View.OnClickListener itemsOnClick2 = new onClickBtnListener();

    /**
     * Handles taps in the delete popup. The popup is dismissed first for every button. For the
     * delete button it then checks the network, showing a no-signal toast without one and an
     * are-you-sure dialog with one.
     */
    private class onClickBtnListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (null != deleteNoPictureCameraMenuWindow) {
                deleteNoPictureCameraMenuWindow.dismiss();
            }
            if (v.getId() == R.id.delete) {
                if (!WifiUtils.isNetworkAvailable(CameraLoginServerSettingActivity.this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(CameraLoginServerSettingActivity.this, R.string.public_nosignl);
                    }
                } else {
                    CommonDialog dialog = new CommonDialog(mContext);
                    dialog.creteDialog(R.string.are_you_sure);
                    dialog.setPositiveOnClickListener(R.string.public_yes, (dialog1, which) -> {

                    });
                    dialog.setNegativeOnClickListener(R.string.public_no, (dialog12, which) -> {

                    });
                    dialog.showTipDialog();

                }
            }

        }

    }

    /**
     * Routes a tap on the SIM status label by the singleton's SIM status. Statuses 1, 2 and 5 open
     * the plan screen with operateType 2. Status 4 opens it with comboId and type 1, without a
     * result. Statuses 0 and 7 open a bind screen for model 9 and an unbind screen otherwise, and
     * 6 does nothing. Statuses 3 and 10 choose between the plan and package screens by flow, and
     * other statuses open the package screen.
     */
    private void dataDeal() {
        Intent intent;
        switch (CameraManageCurrentCameraMsg.getInstance().getSimStatus()) {
            case 1:
            case 2:
            case 5:
                intent = new Intent(CameraLoginServerSettingActivity.this, DataPlanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("simId", simId);
                bundle.putInt("operateType", 2);
                intent.putExtras(bundle);
                startActivityForResult(intent, BUY_DATA);
                break;
            case 4:
                intent = new Intent(CameraLoginServerSettingActivity.this, DataPlanActivity.class);
                bundle = new Bundle();
                bundle.putInt("simId", simId);
                // comboId is 0 unless a queryFlowBySid reply for a SIM status other than 2 has set
                // it.
                bundle.putInt("comboId", comboId);
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 0:
            case 7:

                if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 9) {
                    intent = new Intent(CameraLoginServerSettingActivity.this, BindSimActivity.class);
                    bundle = new Bundle();
                    bundle.putInt("simId", simId);
                    bundle.putInt("did", CameraManageCurrentCameraMsg.getInstance().getDevId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    intent = new Intent(CameraLoginServerSettingActivity.this, UnbindSimActivity.class);
                    bundle = new Bundle();
                    bundle.putInt("simId", simId);
                    bundle.putInt("did", CameraManageCurrentCameraMsg.getInstance().getDevId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case 6:
                break;
            case 3:
            case 10:
                if (flow == 0) {
                    intent = new Intent(CameraLoginServerSettingActivity.this, DataPlanActivity.class);
                    bundle = new Bundle();
                    bundle.putInt("simId", simId);
                    bundle.putInt("operateType", 1);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, BUY_DATA);
                } else {
                    intent = new Intent(CameraLoginServerSettingActivity.this, DataPackageActivity.class);
                    bundle = new Bundle();
                    bundle.putInt("simId", simId);
                    bundle.putInt("operateType", 1);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, BUY_DATA);
                }
                break;
            default:
                intent = new Intent(CameraLoginServerSettingActivity.this, DataPackageActivity.class);
                bundle = new Bundle();
                bundle.putInt("simId", simId);
                intent.putExtras(bundle);
                startActivityForResult(intent, BUY_DATA);
                break;

        }

    }

    /**
     * The title bar's right icon opens the delete flow through DeleteDeviceClickListener, which is
     * separate from the delete_camera row and its popup.
     */
    private void initTop() {
        CustomTitleBar titleBar = getTitleBar2();
        titleBar.setTitleText(R.string.cameras_setting_title);
        titleBar.getIvTitleRight().setVisibility(View.VISIBLE);
        titleBar.getIvTitleRight().setImageResource(R.drawable.btn_nav_more);
        titleBar.getIvTitleRight().setOnClickListener(new DeleteDeviceClickListener());
    }

    /**
     * Invoked by DeleteCameraUtils with a code string once the user confirms. It shows the loading
     * dialog and sends unBindDevice with the serial, the ICCID converted to text and that code.
     * The newUnBindDevice branch of getbackresult hides the dialog. It returns null where a Kotlin
     * Unit is expected.
     */
    private class DeleteConfirmCallback implements Function1<String, Unit> {
        @Override
        public Unit invoke(String code) {
            commonLoaddingDialog.showDialogNotClose();
            deviceHttpService.unBindDevice(serial, CameraManageCurrentCameraMsg.getInstance().getIccid() + "", code);
            return null;
        }
    }

    /**
     * Passes the plan expiry text currently on screen, which setDataPlanView last wrote or the
     * layout default before any reply.
     */
    private class DeleteDeviceClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            DeleteCameraUtils.Companion.delete(CameraLoginServerSettingActivity.this,
                    tvPlanTime.getText().toString(), new DeleteConfirmCallback());
        }

    }

    /**
     * Runs on the main thread for every posted EventBusTag; only the TAG_REFRESH_DEVICE_SETTING
     * tag re-queries the plan, and other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSetting(EventBusTag refreshSettingTag) {

        if ("TAG_REFRESH_DEVICE_SETTING".equals(refreshSettingTag.getTag())) {
            requestData();
        }

    }


    private double simNetworkStatus;
    private String simNumber;

    /**
     * Runs each time the screen comes back to the front. It relabels the SIM status from the
     * singleton, resets isRealTimeModel from the singleton and re-queries the plan, so changes
     * made in screens opened without a result still appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        int simStatus = CameraManageCurrentCameraMsg.getInstance().getSimStatus();
        setSimStatus(simStatus);
        invokeRealTimeModeStatus();
        requestData();
    }

    /**
     * Stops pending toasts and unregisters from EventBus before the base teardown, matching the
     * registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Single callback for requests sent through the deviceHttpService field. Each block matches
     * one API code. Code 0 means a reply arrived, and a statu of "0" means the server accepted the
     * request. Most other statu values become a message built by ErrorMsg from errCode and msg.
     * Parsing is wrapped per block, so a malformed reply ends only that block.
     */
    @Override
    public void getbackresult(int code, String response, String APICode) {
        Gson gson = new Gson();
        // A successful rename promotes newNickName, updates the local store by serial and sets
        // RESULT_OK for the caller.
        if ("DeviceConsumer/device/setDeviceInfo".equals(APICode)) {
            if (code == 0) {
                Type type = new TypeToken<ListUserDevice>() {
                }.getType();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String statu = jsonObject.getString("statu");
                    if ("0".equals(statu)) {
                        toastUtil.showToast(mContext,R.string.cameras_setting_modifynames);
                        nickName = newNickName;
                        service.modifyNickNameBySerial(nickName, serial);
                        setResult(RESULT_OK);
                    } else {
                        String msg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        if (msg != null && !"".equals(msg)) {
                            toastUtil.showToast(mContext,msg);
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                 toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        //删除设备
        if ("DeviceConsumer/device/newUnBindDevice".equals(APICode)) {
            commonLoaddingDialog.hideDailog();
            if (code == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String statu = jsonObject.getString("statu");
                    if ("0".equals(statu)) {
                        service.deleteBySerial(serial);
                        MyPreference.getInstance().removeCameraOnlineTip(serial);
                        setResult(RESULT_OK);
                        DeleteCameraUtils.Companion.showDeleteSuccessDialog(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                finish();
                                return null;
                            }
                        });
                    } else {
                        String msg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        if (msg != null && !"".equals(msg)) {
                            toastUtil.showToast(mContext,msg);
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                toastUtil.showToast(mContext,R.string.public_requesttimeout);
            }
        }
        // Set-time replies hide the loading dialog and toast either success or the ErrorMsg text.
        if ("DeviceConsumer/device/newSetTime".equals(APICode)) {
            commonLoaddingDialog.hideDailog();
            if (code == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String statu = jsonObject.getString("statu");
                    if ("0".equals(statu)) {
                        toastUtil.showToast(mContext,R.string.public_success);
                    } else {
                        String msg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        toastUtil.showToast(mContext,msg);
                    }
                } catch (Exception e) {
                }
            }
        }
        // A successful balance reply writes the balance through DoubleFormatUtil's two-decimal
        // formatting.
        if ("TransactionConsumer/userInfo/queryBalance".equals(APICode)) {
            if (code == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String statu = jsonObject.getString("statu");
                    if ("0".equals(statu)) {
                        JSONObject content = jsonObject.getJSONObject("content");
                        if (content != null && !"".equals(content)) {
                            double balance = content.getDouble("balance");
                            mBalance.setText(DoubleFormatUtil.getDoubleTwoDecimalString(balance));
                        }
                    } else {
                        ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        }
        // Unless the SIM status is 2, the whole response is also parsed as a FlowBean to take the
        // combo id used by dataDeal. The remaining value is used when activateFlag is 1, otherwise
        // testFlows. It is rounded to one decimal, shown, and stored in flow, which steers
        // setSimStatus and dataDeal for statuses 3 and 10.
        if ("DeviceConsumer/simCard/queryFlowBySid".equals(APICode)) {
            Gson gson1 = new Gson();
            int simStatus = CameraManageCurrentCameraMsg.getInstance().getSimStatus();
            if (code == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String statu = jsonObject.getString("statu");
                    if ("0".equals(statu)) {
                        JSONObject contentObject = jsonObject.getJSONObject("content");
                        if (simStatus != 2) {
                            FlowBean flowBean = gson1.fromJson(response, FlowBean.class);
                            if (flowBean != null) {
                                if (flowBean.getContent() != null) {
                                    if (flowBean.getContent().getComboCard() != null) {
                                        comboId = flowBean.getContent().getComboCard().getComboId();
                                    }
                                }
                            }

                        }
                        if (contentObject != null && !"".equals(contentObject)) {
                            int activateFlag = contentObject.getInt("activateFlag");
                            if (activateFlag == 1) {
                                double data = contentObject.getDouble("remaining");
                                data = DoubleFormatUtil.getDoubleOneDecimal(data);
                                mDataRemain.setText(data + "");
                                flow = data;
                            } else {
                                double data = contentObject.getDouble("testFlows");
                                data = DoubleFormatUtil.getDoubleOneDecimal(data);
                                mDataRemain.setText(data + "");
                                flow = data;
                            }
                        }
                    } else {
                        String msg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        toastUtil.showToast(mContext,msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A successful capture request stamps mGetPicture's tag with elapsedRealtime, starting the
        // 30-second gate in onClick; a failed request leaves the old tag.
        if ("DeviceConsumer/device/getPicture".equals(APICode)) {
            commonLoaddingDialog.hideDailog();
            if (code == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String statu = jsonObject.getString("statu");
                    if ("0".equals(statu)) {
                        toastUtil.showToast(mContext,R.string.public_success);
                        // 点击成功的时候得到时间戳 给mGetPicture 设置一个tag。
                        mGetPicture.setTag(SystemClock.elapsedRealtime());
                    } else {
                        String msg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        toastUtil.showToast(mContext,msg);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext,R.string.public_requesttimeout);
            }

        }
        // On statu "0" the credit totals are drawn by setIntegralView; otherwise ErrorMsg turns
        // errCode and msg into a toast.
        if ("DeviceConsumer/integral/queryIntegralBy30day".equals(APICode)) {
            if (code == 0) {
                Gson gson2 = new Gson();
                QueryIntegralBean bean = gson2.fromJson(response, QueryIntegralBean.class);
                if ("0".equals(bean.getStatu())) {
                    setIntegralView(bean);
                } else {
                    String msg = ErrorMsg.getErrorMsg(bean.getErrCode(), bean.getMsg());
                    toastUtil.showToast(mContext,msg);
                }
            } else {
                toastUtil.showToast(mContext,R.string.public_requesttimeout);
            }

        }
        // Plan replies hide the loading dialog shown by refresh or capture confirmation and pass
        // the decoded DeviceDataPlan to setDataPlanView when isSucces is true.
        if ("TransactionConsumer/devicePlan/queryPlanByDid".equals(APICode)) {
            commonLoaddingDialog.hideDailog();
            if (code == 0) {
                BaseResponse<DeviceDataPlan> baseResponse = gson.fromJson(response, new TypeToken<BaseResponse<DeviceDataPlan>>() {
                }.getType());
                if (baseResponse.isSucces()) {
                    setDataPlanView(baseResponse.getContent());
                } else {
                    String msg = ErrorMsg.getErrorMsg(baseResponse.getErrCode(), baseResponse.getMsg());
                    toastUtil.showToast(mContext,msg);

                }
            } else {
                toastUtil.showToast(mContext,R.string.public_requesttimeout);
            }

        }

    }

    /**
     * Draws the plan block from one reply. The pay link's text and click both use payUrl. A logoff
     * stamp of 0 hides the cancel label and clears both dates; any other stamp is shown in short
     * form in both. With an ICCID, SIM status 7 shows the expiry notice, and a missing plan or
     * status 4 shows the no-plan notice. Without one, only a missing plan shows it.
     */
    private void setDataPlanView(DeviceDataPlan deviceDataPlan) {
        DevicePlanVO planVO = deviceDataPlan.getDevicePlanVO();
        tvWebPay.setText(deviceDataPlan.getPayUrl());
        tvWebPay.setOnClickListener(v -> {
            UserAgreeActivity.start(CameraLoginServerSettingActivity.this, deviceDataPlan.getPayUrl());

        });
        if (deviceDataPlan.getLogoffTimeStamp() == 0) {
            findViewById(R.id.tv2).setVisibility(View.GONE);
            tvSimCancelTime.setText("");
            tvSimExpiryTime.setText("");
        } else {
            findViewById(R.id.tv2).setVisibility(View.VISIBLE);
            tvSimCancelTime.setText(DateTimeUtil.getTimeFormatShort(new Date(deviceDataPlan.getLogoffTimeStamp())));
            tvSimExpiryTime.setText(getString(R.string.dataplan_sim_expiry_time) + " " + DateTimeUtil.getTimeFormatShort(new Date(deviceDataPlan.getLogoffTimeStamp())));
        }
        // All three notices are hidden first, so notices chosen for an earlier reply never linger
        // after a new one.
        llSimExpiry.setVisibility(View.GONE);
        rlNoPlan.setVisibility(View.GONE);
        rlPlanTime.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(deviceDataPlan.getIccid())) {
            if (deviceDataPlan.getSimStatus() == 7) {
                llSimExpiry.setVisibility(View.VISIBLE);
            } else if (planVO == null || deviceDataPlan.getSimStatus() == 4) {
                rlNoPlan.setVisibility(View.VISIBLE);
            }
        } else {
            if (planVO == null) {
                rlNoPlan.setVisibility(View.VISIBLE);
            }
        }
        if (planVO == null) {
            return;
        }

        if (planVO.getPlanType() == 1) {
            tvPlanName.setText(planVO.getName());
        } else {
            tvPlanName.setText(planVO.getName());
        }
        // The expiry stamp arrives as a string of epoch milliseconds, parsed by Long.parseLong
        // before formatting; an empty formatted text hides the time row.
        String timeFormatText = DateTimeUtil.getShortTimeFormatText(new Date(Long.parseLong(planVO.getExpireTimeStamp())));
        tvPlanTime.setText(timeFormatText);
        if (TextUtils.isEmpty(timeFormatText)) {
            rlPlanTime.setVisibility(View.GONE);
        } else {
            rlPlanTime.setVisibility(View.VISIBLE);
        }
        String picText;
        // A limit of 99999 is shown with the no-limit string instead of a number. Otherwise the
        // text is used over limit: 12 used of 200 gives 12, the pics text, a slash, 200 and the
        // pics text again.
        if (planVO.getPic() == 99999) {
            picText = planVO.getUsedPic() + getString(R.string.dataplan_pics) + "/" + getString(R.string.no_limit);
        } else {
            picText = planVO.getUsedPic() + getString(R.string.dataplan_pics) + "/" + planVO.getPic() + getString(R.string.dataplan_pics);
        }
        tvPicCount.setText(picText);
        String partyText;
        if (planVO.getPartyCount() == 99999) {
            partyText = planVO.getUsedParty() + getString(R.string.dataplan_a) + "/" + getString(R.string.no_limit);
        } else {
            partyText = planVO.getUsedParty() + getString(R.string.dataplan_a) + "/" + planVO.getPartyCount() + getString(R.string.dataplan_a);
        }
        tvPartyCount.setText(partyText);
        tvCloud.setText(planVO.getCloudDays() + " " + getString(R.string.dataplan_day));
    }

    /**
     * Writes the credit total, then for each list entry fills the count, credits and unit of the
     * row chosen by fileType. Types 0, 1, 2 and 4 each have a row, and other types are skipped. A
     * row with no matching entry keeps its earlier text, and a repeated fileType overwrites the
     * earlier entry's row.
     */
    private void setIntegralView(QueryIntegralBean bean) {
        String str = mContext.getApplicationContext().getResources().getString(R.string.cameras_setting_pcs);
        integradeUsed.setText(bean.getContent().getIntegralTolal() + "");

        for (int i = 0; i < bean.getContent().getList().size(); i++) {
            QueryIntegralBean.ContentBean.ListBean listBean = bean.getContent().getList().get(i);
            switch (listBean.getFileType()) {
                case 0:
                    thumbNum.setText(listBean.getImgTotal() + str);
                    thumbIntegral.setText(listBean.getIntegral() + "");
                    thumbIntegralUnit.setText(StringUtils.getCreditsUnitString(listBean.getIntegral()));
                    break;
                case 1:
                    picNum.setText(listBean.getImgTotal() + str);
                    picIntegral.setText(listBean.getIntegral() + "");
                    picIntegralUnit.setText(StringUtils.getCreditsUnitString(listBean.getIntegral()));
                    break;
                case 2:
                    wvgaNum.setText(listBean.getImgTotal() + str);
                    integralWvga.setText(listBean.getIntegral() + "");
                    integralWvgaUnit.setText(StringUtils.getCreditsUnitString(listBean.getIntegral()));
                    break;
                case 4:
                    hdNum.setText(listBean.getImgTotal() + str);
                    integralHd.setText(listBean.getIntegral() + "");
                    integralHdUnit.setText(StringUtils.getCreditsUnitString(listBean.getIntegral()));
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Only RESULT_OK results act. A location result toasts success, then stores both coordinates
     * as strings in the singleton, unless either is exactly 0, the default when the extra is
     * absent. The save-to-local code passes OK up and closes this screen. Top-up, data purchase
     * and SIM manager results re-query the plan.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SETTING_LOCATION) {
                if (data == null) {
                    return;
                }
                toastUtil.showToast(this,R.string.cameras_cameraset_setsuccess);
                double latitude = data.getDoubleExtra("mLatitude", 0);
                double longitude = data.getDoubleExtra("mLongitude", 0);
                if ((latitude == 0) || (longitude == 0)) {
                    return;
                }
                CameraManageCurrentCameraMsg.getInstance().setLongitude(longitude + "");
                CameraManageCurrentCameraMsg.getInstance().setLatitude(latitude + "");
            } else if (requestCode == SAVE_CAMERA_PICTURE_TO_LOCAL) {
                setResult(RESULT_OK);
                finish();
            } else if (TOP_UP == requestCode) {
                requestData();
            } else if (requestCode == BUY_DATA) {
                requestData();
            } else if (requestCode == SIM_MANAGER) {
                requestData();
            }

        }
    }

    /**
     * The null check makes it build the send dialog only once; its close button dismisses it.
     */
    private void initDailog() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
            // 不可以按外部和取消全消失
            builder.setCancelable(false);
            LayoutInflater flater = getLayoutInflater();
            View view = flater.inflate(R.layout.fragment_camera_location_setting_send, null);
            builder.setView(view);
            builder.setNegativeButton(R.string.public_close, (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            dialog = builder.create();
        }
    }

    /**
     * Copies the singleton's real-time flag; onResume calls this so the flag starts fresh each
     * time the screen returns.
     */
    private void invokeRealTimeModeStatus() {
        isRealTimeModel = CameraManageCurrentCameraMsg.getInstance().isRealTime();
    }

}
