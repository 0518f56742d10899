/*
 * Screen that shows and edits the settings of the camera currently held in
 * CameraManageCurrentCameraMsg. It picks a model-specific settings fragment, shows the data-plan
 * rows, and, for models 69 and 70, shows an AI section whose false-motion toggle, zones and
 * species come from a DeviceConfig handed in through onDeviceConfigLoaded. Clicks start
 * DeviceHttpService requests. Every response comes back through getbackresult, which branches on
 * the request id string and then updates the views, the cached config or the activity result.
 * requestData refreshes the plan on resume, on an EventBus refresh tag, and after the top-up,
 * buy-data and SIM screens return.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.CustomTitleBar;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.customview.DeleteCameraUtils;
import com.jalvotec.systemtrailcamera.customview.DeleteNopictureCameraPopupWindow;
import com.jalvotec.systemtrailcamera.database.CameraService;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.DeviceConfig;
import com.jalvotec.systemtrailcamera.entity.DeviceDailyReport;
import com.jalvotec.systemtrailcamera.entity.DeviceDataPlan;
import com.jalvotec.systemtrailcamera.entity.DevicePlanVO;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.jalvotec.systemtrailcamera.entity.ListUserDevice;
import com.jalvotec.systemtrailcamera.entity.QueryIntegralBean;
import com.jalvotec.systemtrailcamera.fragment.CameraSetting40CSFragment;
import com.jalvotec.systemtrailcamera.fragment.CameraSetting40CSHuntingFragment;
import com.jalvotec.systemtrailcamera.fragment.CameraSetting40PFragment;
import com.jalvotec.systemtrailcamera.fragment.CameraSetting48Fragment;
import com.jalvotec.systemtrailcamera.fragment.CameraSetting58Fragment;
import com.jalvotec.systemtrailcamera.fragment.CameraSettingT100Fragment;
import com.jalvotec.systemtrailcamera.fragment.CameraSettingT100ProFragment;
import com.jalvotec.systemtrailcamera.fragment.CameraSettingT200Fragment;
import com.jalvotec.systemtrailcamera.fragment.CameraSettingT300Fragment;
import com.jalvotec.systemtrailcamera.fragment.CameraSettingT40Fragment;
import com.jalvotec.systemtrailcamera.fragment.CameraSettingT58Fragment;
import com.jalvotec.systemtrailcamera.fragment.CameraSettingTA100Fragment;
import com.jalvotec.systemtrailcamera.fragment.CameraSettingTA100SFragment;
import com.jalvotec.systemtrailcamera.fragment.CameraSettingTA200SFragment;
import com.jalvotec.systemtrailcamera.fragment.CameraSettingW600Fragment;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.BtConnectingActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraStatusW600Activity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.ChangeCameraNameActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.DeviceDetectionSpeciesActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.DeviceSelectAiZoneActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.NewDataPlanActivity;
import com.jalvotec.systemtrailcamera.util.DateTimeUtil;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as its own click listener, HTTP callback and DeviceConfigHost, so clicks, server responses
 * and the loaded config all meet in one instance and share its fields.
 */
public class CameraSettingActivity extends BaseActivity implements View.OnClickListener, HttpCallBack, DeviceConfigHost {

    /**
     * Request codes checked in onActivityResult. All seven values (1, 2, 5, 6, 7, 8, 9) differ, so
     * each result reaches exactly one branch there.
     */
    public static int SETTING_LOCATION = 1;
    public static final int TOP_UP = 5;
    public static final int BUY_DATA = 6;
    public static final int SIM_MANAGER = 7;
    /**
     * Private request codes for the two AI sub-screens. Their results write straight into
     * mDeviceConfig.
     */
    private static final int REQUEST_AI_DETECT_ZONES = 8;
    private static final int REQUEST_AI_DETECT_SPECIES = 9;

    public static int SAVE_CAMERA_PICTURE_TO_LOCAL = 2;
    private RelativeLayout mModifyPositon;
    private RelativeLayout mModifyDeviceName;
    private RelativeLayout mGetPicture;
    private TextView mGetPicText;
    private AlertDialog dialog;

    private RelativeLayout rlCameraStatus;

    private RelativeLayout rlResetNetwork;

    private ToastUtil toastUtil;
    private CommonLoaddingDialog commonLoaddingDialog;
    private DeviceHttpService deviceHttpService;

    private final String TAG = "CameraServerSetting";
    @BindView(R.id.tv_name)
    TextView tvPlanName;
    @BindView(R.id.tv_plan_validate)
    TextView tvPlanValidate;
    @BindView(R.id.tv_data_plan_name)
    TextView tvDataPlanName;


    private FragmentManager fragmentManager;
    /**
     * Runs parallel to the id list in getSettingFragment: the model id at position i of that list
     * selects the class at position i here. Both lists hold 16 entries and must keep the same
     * order. CameraSettingT200Fragment sits at positions 8 and 13, so models 26 and 66 share it.
     */
    List<Class<? extends Fragment>> settingFragments = Arrays.asList(CameraSetting40CSFragment.class,
            CameraSetting48Fragment.class, CameraSetting40CSHuntingFragment.class,
            CameraSettingT100Fragment.class, CameraSetting58Fragment.class,
            CameraSetting40PFragment.class, CameraSettingT100ProFragment.class,
            CameraSettingT300Fragment.class, CameraSettingT200Fragment.class,
            CameraSettingW600Fragment.class, CameraSettingT40Fragment.class,
            CameraSettingT58Fragment.class, CameraSettingTA100Fragment.class,
            CameraSettingT200Fragment.class, CameraSettingTA100SFragment.class,
            CameraSettingTA200SFragment.class

    );

    @BindView(R.id.rl_no_plan)
    RelativeLayout rlNoPlan;
    @BindView(R.id.rlPlanTime)
    RelativeLayout rlPlanTime;
    @BindView(R.id.rlPlanTimeW600)
    RelativeLayout rlPlanTimeW600;
    private String nickName;
    private String newNickName;
    private final boolean isSend = false;
    private CameraService service;
    private String serial;
    private DeleteNopictureCameraPopupWindow deleteNoPictureCameraMenuWindow;
    protected int mMaxLength = 12;
    protected int mCurrentLength = 0;
    private boolean isRealTimeModel = false;
    private String lastText;

    /**
     * Cached config for the AI section. It stays null until onDeviceConfigLoaded receives a
     * non-null value.
     */
    private DeviceConfig mDeviceConfig;
    private View mAiContainer;
    private RelativeLayout mAiSmartDetectionZones;
    private RelativeLayout mAiSmartDetectionSpecies;
    private ToggleButton mAiFalseMotionToggle;
    /**
     * Set together with mDeviceConfig. The AI actions check both through ensureAiConfigReady and
     * do nothing before the config arrives.
     */
    private boolean isAiConfigReady = false;
    /**
     * Value sent in the last false-motion save, or -1 when none is waiting. getbackresult uses it
     * to tell this screen's setDeviceConfig response apart from others and to learn which value to
     * apply.
     */
    private int mPendingFalseMotionDetection = -1;

    /**
     * initData runs before initTop because the unbind action there reads serial. initView runs
     * before the AI block below because that block uses mAiContainer, which initView assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_camera_setting);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        toastUtil = new ToastUtil(mContext);
        service = CameraService.getInstance(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        initData();
        initTop();
        initView();
        initDailog();

        // The fragment is picked by getSettingFragment from the current model id.
        // commitAllowingStateLoss lets the add go through even if state has already been saved.
        fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.setting_item, getSettingFragment()).commitAllowingStateLoss();

        // Only models 69 and 70 show the AI rows. The toggle starts unchecked, because
        // updateAiConfigUI reports false until a config is loaded.
        int modelId = CameraManageCurrentCameraMsg.getInstance().getDeviceModelId();
        if (modelId == 69 || modelId == 70) {
            mAiContainer.setVisibility(View.VISIBLE);
            updateAiConfigUI();
            String url = CameraManageCurrentCameraMsg.getInstance().lastImgUrl;
            if (!StringUtils.isEmpty(url)) {
                // Warms Glide's disk and memory cache with the camera's last image. preload
                // fetches the image without binding it to a view.
                Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
            }
        }

    }

    /**
     * Asks for the device's data plan. The answer comes back as the queryPlanByDid branch of
     * getbackresult, which calls setDataPlanView.
     */
    private void requestData() {
        deviceHttpService.queryPlanBydid(CameraManageCurrentCameraMsg.getInstance().getDevId());
    }

    private void initData() {
        // Copies the name and serial once. serial keys the nickname update and the unbind request
        // made later.
        nickName = CameraManageCurrentCameraMsg.getInstance().getNickName();
        serial = CameraManageCurrentCameraMsg.getInstance().getSerial();
    }

    /**
     * Dims the take-picture label only when the camera has a nonzero SIM id and the status is 1,
     * 2, 3 or 10. Any other combination leaves the colour unchanged.
     */
    private void setSimStatus(int simStatus) {
        if (CameraManageCurrentCameraMsg.getInstance().getSimId() != 0) {
            if (simStatus == 1 || simStatus == 2 || simStatus == 3 || simStatus == 10) {
                mGetPicText.setTextColor(getResources().getColor(R.color.text_color_two));
            }
        }
    }

    /**
     * Host callback for the loaded device config. A null config is ignored, so an earlier config,
     * if any, stays in effect.
     */
    @Override
    public void onDeviceConfigLoaded(DeviceConfig deviceConfig) {
        if (deviceConfig == null) return;
        mDeviceConfig = deviceConfig;
        isAiConfigReady = true;
        updateAiConfigUI();
    }

    /**
     * Makes the toggle match the confirmed config value. A ToggleButton flips itself on click, so
     * every cancel, failure and response path calls this to undo or confirm that flip. Before the
     * config is ready it shows unchecked.
     */
    private void updateAiConfigUI() {
        if (mAiFalseMotionToggle == null) return;
        boolean ready = isAiConfigReady && mDeviceConfig != null;
        mAiFalseMotionToggle.setChecked(ready && mDeviceConfig.falseMotionDetection == 1);
    }

    private boolean ensureAiConfigReady() {
        return isAiConfigReady && mDeviceConfig != null;
    }

    /**
     * When offline, shows the no-signal toast and resyncs the toggle, because the click has
     * already flipped it.
     */
    private boolean checkNetworkAvailable() {
        if (!WifiUtils.isNetworkAvailable(this)) {
            if (toastUtil != null) {
                toastUtil.showToast(this, R.string.public_nosignl);
            }
            updateAiConfigUI();
            return false;
        }
        return true;
    }

    /**
     * Works from the stored value, not from the button's new state. Example: stored 1 gives target
     * 0, which asks for confirmation first. Stored 0 gives target 1, which saves at once.
     */
    private void handleFalseMotionToggleClick() {
        if (!checkNetworkAvailable()) return;
        if (!ensureAiConfigReady()) {
            updateAiConfigUI();
            return;
        }
        boolean checked = mDeviceConfig.falseMotionDetection == 1;
        int targetValue = checked ? 0 : 1;
        if (targetValue == 0) {
            CameraSettingTipDialog.Companion.show(
                    this,
                    getString(R.string.ai_motion_detection_tips_title),
                    getString(R.string.ai_motion_detection_tips),
                    getString(R.string.public_cancel),
                    getString(R.string.public_confirm),
                    () -> {
                        // Cancel sends nothing and puts the toggle back to the stored value.
                        updateAiConfigUI();
                        return null;
                    },
                    () -> {
                        saveFalseMotionDetection(0);
                        return null;
                    });
        } else {
            // When switching on, model 70 with sensitivity 0 or model 69 with sensitivity 3 gets a
            // warning toast. The save goes ahead in both cases.
            int modeId = CameraManageCurrentCameraMsg.getInstance().getDeviceModelId();
            int pirsensitivity = mDeviceConfig.getPirsensitivity();

            Timber.d("modeId: %d, sensitivity: %d", modeId, pirsensitivity);

            if ((modeId == 70 && pirsensitivity == 0) || (modeId == 69 && pirsensitivity == 3)) {
                if (toastUtil != null) {
                    toastUtil.showToast(getString(R.string.ai_motion_detection_toast));
                }
            }

            saveFalseMotionDetection(targetValue);
        }
    }

    /**
     * The pending value is recorded before the request, so the response handler knows what to
     * write into mDeviceConfig. The loading dialog stays up until that response arrives.
     */
    private void saveFalseMotionDetection(int value) {
        mPendingFalseMotionDetection = value;
        commonLoaddingDialog.showDailog();
        deviceHttpService.setDeviceConfig(
                CameraManageCurrentCameraMsg.getInstance().getDevId(),
                "falseMotionDetection",
                String.valueOf(value),
                "other");
    }

    /**
     * Each row listens through this one handler and is told apart by view id. Ids with no case
     * here do nothing on click.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ai_smart_detection_zones:
                // The zone and species screens open only after the config has loaded. They get the
                // current value and return a new one to onActivityResult.
                if (!ensureAiConfigReady()) break;
                Intent intent = new Intent(this, DeviceSelectAiZoneActivity.class);
                intent.putExtra("deviceId", CameraManageCurrentCameraMsg.getInstance().getDevId());
                // mDeviceConfig is read only once the config has been loaded. These rows are only
                // reachable on models 69 and 70.
                intent.putExtra("currentValue", mDeviceConfig.detectZones);
                startActivityForResult(intent, REQUEST_AI_DETECT_ZONES);
                break;
            case R.id.ai_smart_detection_species:
                if (!ensureAiConfigReady()) break;
                Intent speciesIntent = new Intent(this, DeviceDetectionSpeciesActivity.class);
                speciesIntent.putExtra("deviceId", CameraManageCurrentCameraMsg.getInstance().getDevId());
                speciesIntent.putExtra("selectedSpecies", mDeviceConfig.detectSpecies);
                startActivityForResult(speciesIntent, REQUEST_AI_DETECT_SPECIES);
                break;
            case R.id.ai_false_motion_toggle:
                handleFalseMotionToggleClick();
                break;
            // The tag holds the elapsedRealtime of the last successful picture request and is null
            // until one succeeds. Example: a tag of 100000 and a click at 120000 gives 20000 ms,
            // which is under 30000, so only the wait toast shows.
            case R.id.get_picture:
                if (mGetPicture.getTag() != null) {
                    long time = SystemClock.elapsedRealtime() - (long) mGetPicture.getTag();
                    if (time >= 30 * 1000) {
                        //超过30秒了，可以执行
                        Log.d("yedona", "onClick: 超过30秒了，可以执行");
                        showTakePhotoDialog();
                    } else {
                        Log.d("yedona", "onClick: 没超过30s,不能执行");
                        toastUtil.showToast(R.string.camera_takephoto_30);
                    }
                } else {
                    Log.d("yedona", "onClick: 之前没记录，可以执行");
                    showTakePhotoDialog();
                }

                break;
            case R.id.modify_name:
                // Renaming needs a network. The rename itself happens in ChangeCameraNameActivity.
                if (WifiUtils.isNetworkAvailable(this)) {
                    Intent intentInput = new Intent(this, ChangeCameraNameActivity.class);
                    startActivity(intentInput);
                } else {
                    if (toastUtil != null) {
                        toastUtil.showToast(this, R.string.public_nosignl);
                    }
                }
                break;
            case R.id.modify_device_position:
                // The location screen opens only when Google Play services reports SUCCESS. A
                // user-resolvable error shows Google's error dialog. Any other error is only
                // logged.
                GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
                int result = googleAPI.isGooglePlayServicesAvailable(this);
                if (result != ConnectionResult.SUCCESS) {
                    if (googleAPI.isUserResolvableError(result)) {
                        googleAPI.getErrorDialog(this, result,
                                9000).show();
                    } else {
                        Log.i(TAG, "This device is not supported.");
                    }
                } else {
                    // Passes the cached coordinates and ids. A RESULT_OK return is handled in the
                    // SETTING_LOCATION branch of onActivityResult.
                    Intent intentPos = new Intent(this,
                            SettingCameraLocationActivity.class);
                    Bundle bundlePos = new Bundle();
                    bundlePos.putString("latitude", CameraManageCurrentCameraMsg.getInstance().getLatitude());
                    bundlePos.putString("longitude", CameraManageCurrentCameraMsg.getInstance().getLongitude());
                    bundlePos.putInt("did", CameraManageCurrentCameraMsg.getInstance().getDevId());
                    bundlePos.putInt("fid", CameraManageCurrentCameraMsg.getInstance().getFid());

                    intentPos.putExtras(bundlePos);
                    startActivityForResult(intentPos, SETTING_LOCATION);
                }

                break;
            case R.id.rlShareManager:
                startActivity(new Intent(mContext, CameraShareActivity.class));
                break;
            // The buy button and the plan row both open the same data-plan screen.
            case R.id.btn_buy_one:
            case R.id.rlPlanTime:
                startActivity(new Intent(mContext, NewDataPlanActivity.class));
                break;

            case R.id.rl_camera_stauts:
                Intent intentO;
                // Model 28 gets its own status screen. Every other model gets the daily report
                // screen. Both receive did and nickName.
                if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 28) {
                    intentO = new Intent(this, CameraStatusW600Activity.class);
                } else {
                    intentO = new Intent(this, DeviceDailyReportDetailActivity.class);
                }

                Bundle bundleO = new Bundle();
                bundleO.putInt("did", CameraManageCurrentCameraMsg.getInstance().getDevId());
                bundleO.putString("nickName", CameraManageCurrentCameraMsg.getInstance().getNickName());
                intentO.putExtras(bundleO);
                startActivity(intentO);
                break;
        }

    }

    private void initView() {

        // Finds the rows and adds listeners. Which rows show depends on the model id checks below.
        mModifyDeviceName = (RelativeLayout) findViewById(R.id.modify_name);
        mModifyPositon = (RelativeLayout) findViewById(R.id.modify_device_position);
        mGetPicture = (RelativeLayout) findViewById(R.id.get_picture);
        mGetPicText = (TextView) findViewById(R.id.get_picuture_text);
        rlCameraStatus = (RelativeLayout) findViewById(R.id.rl_camera_stauts);
        mModifyDeviceName.setOnClickListener(this);
        mModifyPositon.setOnClickListener(this);
        rlCameraStatus.setOnClickListener(this);
        mGetPicture.setOnClickListener(this);


        findViewById(R.id.rlShareManager).setOnClickListener(this);


        findViewById(R.id.btn_buy_one).setOnClickListener(this);

        findViewById(R.id.iv_no_plan_refresh).setOnClickListener(this);

        // Model 28 shows only the W600 plan row and hides the arrow. The normal plan row gets a
        // click listener only for other models.
        if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 28) {
            rlPlanTime.setVisibility(View.GONE);
            rlPlanTimeW600.setVisibility(View.VISIBLE);
            rlNoPlan.setVisibility(View.GONE);
            findViewById(R.id.iv_plan_next).setVisibility(View.GONE);

        } else {
            rlPlanTimeW600.setVisibility(View.GONE);
            findViewById(R.id.iv_plan_next).setVisibility(View.VISIBLE);
            findViewById(R.id.rlPlanTime).setOnClickListener(this);

        }


        rlResetNetwork = findViewById(R.id.rl_reset_network);
        // The reset-network row becomes visible only for model 28. Its listener, which starts the
        // Bluetooth connecting screen with the camera serial, is set for every model.
        if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 28)
            rlResetNetwork.setVisibility(View.VISIBLE);
        rlResetNetwork.setOnClickListener(v -> BtConnectingActivity.Companion.start(this,
                CameraManageCurrentCameraMsg.getInstance().getSerial()));

        // The take-picture row is made visible only for model 8.
        if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 8) {
            mGetPicture.setVisibility(View.VISIBLE);
            mGetPicText.setText(R.string.cameras_setting_takep);
        }

        // These views exist for every model. onCreate makes their container visible only for
        // models 69 and 70.
        mAiContainer = findViewById(R.id.ll_ai_container);
        mAiSmartDetectionZones = findViewById(R.id.ai_smart_detection_zones);
        mAiSmartDetectionSpecies = findViewById(R.id.ai_smart_detection_species);
        mAiFalseMotionToggle = findViewById(R.id.ai_false_motion_toggle);
        mAiSmartDetectionZones.setOnClickListener(this);
        mAiSmartDetectionSpecies.setOnClickListener(this);
        mAiFalseMotionToggle.setOnClickListener(this);
    }

    /////检查产品的是否在线
    private void showTakePhotoDialog() {
        commonLoaddingDialog.showDialogNotClose();
        int timeOffset = DateUtil.getLocalTimeOffset();

        // Uses a separate DeviceHttpService with a lambda callback, so this check does not pass
        // through getbackresult. The getPicture call made later from the dialog does.
        new DeviceHttpService(this).getDeviceState(CameraManageCurrentCameraMsg.getInstance().getDevId(), timeOffset, (int statusCode, String resultJson, String reqId) -> {
            // The dialog is hidden before anything else, so it closes even when the request fails
            // or parsing throws.
            commonLoaddingDialog.hideDailog();
            // Only a zero status code with this exact request id goes on. Any other response does
            // nothing more.
            if ("DeviceConsumer/device/getDeviceStateNew".equals(reqId) && statusCode == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<DeviceDailyReport>() {
                }.getType();
                try {
                    JSONObject json = new JSONObject(resultJson);
                    // Any exception during parsing, such as a missing key or a null field in the
                    // report, is printed and no dialog appears.
                    String statusResult = json.getString("statu");
                    if ("0".equals(statusResult)) {
                        String content = json.getString("content");
                        if (content != null && !"".equals(content)) {
                            // The camera counts as real-time when the report has flag 0 and value
                            // "0000", or whenever the model is 28. This replaces the flag read
                            // from the cache in onResume.
                            DeviceDailyReport deviceDailyReport = gson.fromJson(content, type);
                            //判断是否是实时模式
                            if ((deviceDailyReport.getRemoteControlflag() == 0 && deviceDailyReport.getRemoteControlvalue().equals("0000"))
                                    || CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 28) {
                                //实时模式
                                isRealTimeModel = true;
                            } else {
                                //慢速模式
                                isRealTimeModel = false;
                            }

                            if (isRealTimeModel) {
                                // On confirm, the camera is asked to take a picture. The success
                                // branch for getPicture in getbackresult then starts the 30-second
                                // wait by setting the row's tag.
                                CameraSettingTipDialog.Companion.show(this, "", getString(R.string.cameras_setting_online), getString(R.string.public_cancel), getString(R.string.public_ok), () -> {
                                    commonLoaddingDialog.showDialogNotClose();
                                    deviceHttpService.getPicture(CameraManageCurrentCameraMsg.getInstance().getDevId());
                                    return null;
                                });
                            } else {
                                // A camera that is not real-time gets a message with only a back
                                // button, and no request is sent.
                                CameraSettingTipDialog.Companion.show(this, "", getString(R.string.cameras_setting_realtimemode), getString(R.string.public_back), "", () -> null);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 相机状态变化时刷新本页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSetting(EventBusTag tag) {
        if ("TAG_REFRESH_DEVICE_SETTING".equals(tag.getTag())) {
            requestData();
        }

    }

    /**
     * On every return to the screen, the SIM colour and the cached real-time flag are refreshed
     * and the plan is requested again.
     */
    @Override
    public void onResume() {
        super.onResume();
        setSimStatus(CameraManageCurrentCameraMsg.getInstance().getSimStatus());
        invokeRealTimeModeStatus();
        requestData();

    }

    /**
     * Stops toasts and unregisters before the base class tears down, so no EventBus event reaches
     * a destroyed activity.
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
     * Single callback for this activity's DeviceHttpService. Independent if blocks compare
     * requestId with each endpoint path. Most branches read "statu"; "0" means success, otherwise
     * errCode and msg go through ErrorMsg to build the toast text.
     */
    @Override
    public void getbackresult(int errCode, String result, String requestId) {
        if ("DeviceConsumer/device/setDeviceInfo".equals(requestId)) {
            if (errCode == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<ListUserDevice>() {
                }.getType();
                try {
                    JSONObject json = new JSONObject(result);
                    String statusResult = json.getString("statu");
                    // On success, the nickname field is set from newNickName, stored through
                    // CameraService keyed by serial, and RESULT_OK tells the caller something
                    // changed.
                    if ("0".equals(statusResult)) {
                        toastUtil.showToast(mContext, R.string.cameras_setting_modifynames);
                        nickName = newNickName;
                        service.modifyNickNameBySerial(nickName, serial);
                        setResult(RESULT_OK);
                    } else {
                        int errorCode = json.getInt("errCode");

                        String msg = json.getString("msg");
                        String errorInfo = ErrorMsg.getErrorMsg(errorCode, msg);
                        if (errorInfo != null && !"".equals(errorInfo)) {
                            toastUtil.showToast(mContext, errorInfo);
                        }

                    }
                } catch (Exception e) {

                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }


        // Unbind response. It closes the dialog opened in initTop. On success it clears the stored
        // online tip for this serial, sets RESULT_OK, and finishes only after the success dialog
        // is closed.
        if ("DeviceConsumer/device/newUnBindDevice".equals(requestId)) {
            commonLoaddingDialog.hideDailog();
            if (errCode == 0) {
                try {
                    JSONObject json = new JSONObject(result);
                    String statusResult = json.getString("statu");
                    if ("0".equals(statusResult)) {
                        MyPreference.getInstance().removeCameraOnlineTip(serial);
                        setResult(RESULT_OK);

                        DeleteCameraUtils.Companion.showDeleteSuccessDialog(() -> {
                            finish();
                            return null;
                        });
                    } else {
                        int errorCode = json.getInt("errCode");

                        String msg = json.getString("msg");
                        String errorInfo = ErrorMsg.getErrorMsg(errorCode, msg);
                        if (errorInfo != null && !"".equals(errorInfo)) {
                            toastUtil.showToast(mContext, errorInfo);
                        }

                    }
                } catch (Exception e) {

                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }


        // A nonzero errCode in this branch shows nothing. Only a parsed response leads to a toast.
        if ("DeviceConsumer/device/newSetTime".equals(requestId)) {
            commonLoaddingDialog.hideDailog();
            if (errCode == 0) {
                try {
                    JSONObject json = new JSONObject(result);
                    String statusResult = json.getString("statu");
                    if ("0".equals(statusResult)) {
                        toastUtil.showToast(mContext, R.string.public_success);

                    } else {
                        int errorCode = json.getInt("errCode");

                        String msg = json.getString("msg");
                        String errorInfo = ErrorMsg.getErrorMsg(errorCode, msg);
                        toastUtil.showToast(mContext, errorInfo);
                    }
                } catch (Exception e) {

                }
            }
        }

        // A successful flow query changes nothing on screen. Only an error shows a toast.
        if ("DeviceConsumer/simCard/queryFlowBySid".equals(requestId)) {
            if (errCode == 0) {

                try {
                    JSONObject json = new JSONObject(result);
                    String statusResult = json.getString("statu");
                    if ("0".equals(statusResult)) {

                    } else {
                        int errorCode = json.getInt("errCode");
                        String msg = json.getString("msg");
                        String errorInfo = ErrorMsg.getErrorMsg(errorCode, msg);
                        toastUtil.showToast(mContext, errorInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if ("DeviceConsumer/device/getPicture".equals(requestId)) {
            commonLoaddingDialog.hideDailog();
            if (errCode == 0) {
                try {
                    JSONObject json = new JSONObject(result);
                    String statusResult = json.getString("statu");
                    if ("0".equals(statusResult)) {
                        toastUtil.showToast(mContext, R.string.public_success);
                        // Stores the success time as a boxed long. onClick casts it back to long
                        // for the 30-second check.
                        mGetPicture.setTag(SystemClock.elapsedRealtime());
                    } else {
                        int errorCode = json.getInt("errCode");

                        String msg = json.getString("msg");
                        String errorInfo = ErrorMsg.getErrorMsg(errorCode, msg);
                        toastUtil.showToast(mContext, errorInfo);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }

        }
        // Acted on only while a false-motion save is pending. The value goes into mDeviceConfig
        // only on statu "0". In every case the pending value is reset and the toggle is redrawn
        // from the config, so a failed save puts the toggle back.
        if ("DeviceConsumer/device/setDeviceConfig".equals(requestId)) {
            commonLoaddingDialog.hideDailog();
            if (mPendingFalseMotionDetection != -1) {
                if (errCode == 0) {
                    try {
                        JSONObject json = new JSONObject(result);
                        String statusResult = json.getString("statu");
                        if ("0".equals(statusResult)) {
                            if (mDeviceConfig != null) {
                                mDeviceConfig.falseMotionDetection = mPendingFalseMotionDetection;
                            }
                            toastUtil.showToast(mContext, R.string.cameras_cameraset_setsuccess);
                        } else {
                            int errorCode = json.getInt("errCode");
                            String msg = json.getString("msg");
                            String errorInfo = ErrorMsg.getErrorMsg(errorCode, msg);
                            if (errorInfo != null && !"".equals(errorInfo)) {
                                toastUtil.showToast(mContext, errorInfo);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    toastUtil.showToast(mContext, R.string.public_requesttimeout);
                }
                mPendingFalseMotionDetection = -1;
                updateAiConfigUI();
                // Returns early, skipping the remaining request id checks for this response.
                return;
            }
        }

        if ("DeviceConsumer/integral/queryIntegralBy30day".equals(requestId)) {
            if (errCode == 0) {
                Gson gson = new Gson();
                // This branch maps the JSON straight to QueryIntegralBean. Success changes nothing
                // on screen.
                QueryIntegralBean result1 = gson.fromJson(result, QueryIntegralBean.class);
                if ("0".equals(result1.getStatu())) {

                } else {
                    String errorInfo = ErrorMsg.getErrorMsg(result1.getErrCode(), result1.getMsg());
                    toastUtil.showToast(mContext, errorInfo);
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        if ("TransactionConsumer/devicePlan/queryPlanByDid".equals(requestId)) {
            commonLoaddingDialog.hideDailog();
            if (errCode == 0) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic DeviceDataPlan type, so getContent returns a
                // typed plan.
                Type type = new TypeToken<BaseResponse<DeviceDataPlan>>() {
                }.getType();
                BaseResponse<DeviceDataPlan> baseResponse = gson.fromJson(result, type);
                if (baseResponse.isSucces()) {
                    DeviceDataPlan deviceDataPlan = baseResponse.getContent();
                    setDataPlanView(deviceDataPlan);

                } else {
                    String errorInfo = ErrorMsg.getErrorMsg(baseResponse.getErrCode(), baseResponse.getMsg());
                    toastUtil.showToast(mContext, errorInfo);
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
    }

    /**
     * Hides both plan rows first, so exactly one plan row ends visible: no-plan when the plan has
     * no DevicePlanVO, the W600 row for model 28, and the normal row otherwise.
     */
    private void setDataPlanView(DeviceDataPlan deviceDataPlan) {
        DevicePlanVO dataPlatType = deviceDataPlan.getDevicePlanVO();
        rlPlanTime.setVisibility(View.GONE);
        rlNoPlan.setVisibility(View.GONE);
        if (dataPlatType == null) {
            //没有套餐
            rlNoPlan.setVisibility(View.VISIBLE);
        } else {
            rlPlanTime.setVisibility(View.VISIBLE);

            if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId() == 28) {
                rlPlanTime.setVisibility(View.GONE);
                rlPlanTimeW600.setVisibility(View.VISIBLE);
                rlNoPlan.setVisibility(View.GONE);
            } else {
                rlPlanTimeW600.setVisibility(View.GONE);
            }
            // The expiry string must hold a decimal count of milliseconds since the epoch, because
            // getExpireTime turns it into a Date. A value of 0 leaves the text empty.
            tvPlanValidate.setText(getExpireTime(Long.parseLong(dataPlatType.getExpireTimeStamp())));
            // Both name views get the plan name, so whichever plan row is visible shows it.
            tvDataPlanName.setText(dataPlatType.getName());
            tvPlanName.setText(dataPlatType.getName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a sub-screen changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == SETTING_LOCATION) {
                if (data == null) {
                    return;
                }
                toastUtil
                        .showToast(this, R.string.cameras_cameraset_setsuccess);
                // Either coordinate being 0, including a missing extra, leaves the cached location
                // as it was. Otherwise the doubles are stored as strings, so 12.5 becomes "12.5".
                double latitude = data.getDoubleExtra("mLatitude", 0);
                double longitude = data.getDoubleExtra("mLongitude", 0);
                if (latitude != 0 && longitude != 0) {

                    CameraManageCurrentCameraMsg.getInstance().setLongitude(longitude + "");
                    CameraManageCurrentCameraMsg.getInstance().setLatitude(latitude + "");

                }
            } else if (requestCode == SAVE_CAMERA_PICTURE_TO_LOCAL) {
                // A saved picture closes this screen and passes RESULT_OK on to its caller.
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == TOP_UP) {
                // Top-up, buy-data and SIM-manager results all reload the data plan.
                requestData();
            } else if (requestCode == BUY_DATA) {
                requestData();
            } else if (requestCode == SIM_MANAGER) {
                requestData();
            } else if (requestCode == REQUEST_AI_DETECT_ZONES) {
                // Only the cached config is updated here. updateAiConfigUI redraws the toggle
                // alone, so zone and species values show nothing on this screen.
                if (data == null) return;
                if (mDeviceConfig == null) return;
                mDeviceConfig.detectZones =
                        data.getStringExtra("resultDetectZones");
                updateAiConfigUI();
            } else if (requestCode == REQUEST_AI_DETECT_SPECIES) {
                if (data == null) return;
                if (mDeviceConfig == null) return;
                mDeviceConfig.detectSpecies =
                        data.getStringExtra("resultSelectedSpecies");
                updateAiConfigUI();
            }
        }
    }

    /**
     * Builds the dialog once, and the null check stops it being rebuilt. It cannot be cancelled by
     * back or outside touch, only through the close button.
     */
    private void initDailog() {

        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    mContext, 3);
            builder.setCancelable(false);
            LayoutInflater inflater = getLayoutInflater();
            builder.setView(inflater
                    .inflate(R.layout.fragment_camera_location_setting_send, null));
            builder.setNegativeButton(R.string.public_close, (dialogParam, which) -> {
                if (dialogParam != null) {
                    dialogParam.dismiss();
                }
            });
            dialog = builder.create();
        }
    }

    /**
     * Seeds the flag from the cached camera info. showTakePhotoDialog later replaces it with the
     * server's answer.
     */
    private void invokeRealTimeModeStatus() {
        isRealTimeModel = CameraManageCurrentCameraMsg.getInstance().isRealTime();
    }

    /**
     * Sets up the title bar. The right-hand icon opens the delete flow for this camera.
     */
    private void initTop() {
        CustomTitleBar titleBar2 = getTitleBar2();
        titleBar2.setTitleText(R.string.cameras_setting_title);
        titleBar2.getTitleText().setTextColor(getColor(R.color.color_white));
        titleBar2.setBackgroundColor(getColor(R.color.bg_common_1));

        ImageView rightView = titleBar2.getIvTitleRight();
        rightView.setVisibility(View.VISIBLE);
        rightView.setImageResource(R.drawable.btn_nav_more);

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The delete helper calls back with a string s, which is sent with the serial and
                // ICCID in the unbind request. The loading dialog that opens here is closed by the
                // newUnBindDevice branch of getbackresult.
                DeleteCameraUtils.Companion
                        .delete(CameraSettingActivity.this, "", s -> {
                            commonLoaddingDialog.showDialogNotClose();
                            deviceHttpService.unBindDevice(serial, CameraManageCurrentCameraMsg.getInstance().getIccid(), s);
                            return null;
                        });

            }
        });


    }

    /**
     * A timestamp of 0 gives an empty string. A formatting exception also leaves the result empty.
     */
    private String getExpireTime(long expireTimeStamp) {
        String et = "";
        if (expireTimeStamp == 0) return et;
        try {
            et = getString(R.string.camera_setting_valid_till) + " " + DateTimeUtil.getTimeFormatLong(new Date(expireTimeStamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return et;
    }


    /**
     * Maps the current model id to a settings fragment. An id missing from the list falls back to
     * position 0, CameraSetting40CSFragment. Examples: 28 is at position 9, giving
     * CameraSettingW600Fragment, and 70 is at position 15, giving CameraSettingTA200SFragment.
     */
    private Fragment getSettingFragment() {
        List<Integer> typeCameraType = Arrays.asList(5, 8, 14, 15, 17, 19, 20, 25, 26, 28, 55, 56, 65, 66, 69, 70);
        int cameraType = CameraManageCurrentCameraMsg.getInstance().getDeviceModelId();

        Timber.d("实际的相机类型 == %s", cameraType);
        Timber.d("测试的相机类型 == %s", cameraType);


        int index = typeCameraType.contains(cameraType) ? typeCameraType.indexOf(cameraType) : 0;

        Class<? extends Fragment> cls = settingFragments.get(index);
        Timber.d("%s相机的CameraType == %s,%d", TAG, cameraType, index);
        try {
            // Reflection needs each listed fragment to have a public no-argument constructor. If
            // it fails, CameraSetting40PFragment is used instead.
            return cls.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return new CameraSetting40PFragment();
    }

}
