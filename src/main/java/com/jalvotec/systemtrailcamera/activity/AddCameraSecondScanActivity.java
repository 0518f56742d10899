/*
 * Adds a camera by scanning its QR code and asking the server whether the code can be bound.
 * Clicking the next button asks for camera permission and launches the zxing scanner with
 * CustomScanActivity. The result comes back in onActivityResult, which stores the scanned text and
 * calls verifyBinding. That shows a loading dialog and sends the request. The reply arrives in
 * getbackresult, the HttpCallBack method, which hides the dialog and then opens NameCameraActivity
 * with a filled CameraBean or shows an error dialog. A failure tag posted on EventBus closes the
 * screen.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.CameraBean;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AddCameraSecondScanActivity extends BaseActivity implements HttpCallBack {


    /**
     * Built with this activity as its callback, so replies come back through getbackresult.
     */
    private DeviceHttpService mDeviceHttpService;
    /**
     * Shown before the verify request and hidden when its reply arrives.
     */
    private CommonLoaddingDialog mCommonLoaddingDialog;
    /**
     * Holds the scanned text between onActivityResult and the server reply, where it is copied
     * into the CameraBean.
     */
    private String mScanResult;
    private ToastUtil mToastUtil;

    public static void start(Context context) {
        Intent starter = new Intent(context, AddCameraSecondScanActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_add_camera_second_scan);
        ButterKnife.bind(this);
        // The service and dialogs must exist before any click can trigger a scan.
        initData();
        getTitleBar2().setTitleText(R.string.addcameras_cameras);
        EventBus.getDefault().register(this);
    }

    private void initData() {
        mDeviceHttpService = new DeviceHttpService(this, mContext);
        mCommonLoaddingDialog = new CommonLoaddingDialog(mContext);
        mToastUtil = new ToastUtil(mContext);
    }


    @OnClick(R.id.add_camera_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_camera_next:
                scanQrCode();
                break;
        }
    }

    /**
     * 扫码
     */
    private void scanQrCode() {
        // The scanner is launched inside the callback given to RequestPermissionsUtils, with
        // orientation unlocked, an empty prompt and the app's own capture screen.
        RequestPermissionsUtils.requestPermissions(this, Manifest.permission.CAMERA, () -> {
            IntentIntegrator integrator = new IntentIntegrator(AddCameraSecondScanActivity.this);
            integrator.setOrientationLocked(false);
            integrator.setPrompt("");
            integrator.setCaptureActivity(CustomScanActivity.class);
            integrator.initiateScan();
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result Intent the method returns without a toast.
        if (data == null) {
            return;
        }
        try {
            // parseActivityResult returns null for request codes that the integrator did not
            // start, and those go to the else branch.
            IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (intentResult != null) {
                // Null contents means no code was read, for example when the scan was cancelled,
                // and the user sees the QR error toast.
                if (intentResult.getContents() == null) {
                    Toast.makeText(mContext, R.string.addcameras_qrerr, Toast.LENGTH_LONG).show();
                } else {
                    mScanResult = intentResult.getContents();
                    verifyBinding(mScanResult);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void verifyBinding(String result) {
        mCommonLoaddingDialog.showDailog();
        mDeviceHttpService.verifyBinding(result, Constant.APP_TYPE);
    }

    @Override
    public void getbackresult(int resultcode, String result, String posturl) {
        // Only the verifyBinding reply is handled; replies for other paths are ignored here.
        if ("DeviceConsumer/device/verifyBinding".equals(posturl)) {
            mCommonLoaddingDialog.hideDailog();
            // Any non-zero result code is reported as a request timeout.
            if (resultcode == 0) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // "statu" of "0" marks success. Then content.type becomes the device type, and
                    // modelType 1 marks a CG camera, while any other value, such as 2, gives
                    // false.
                    if ("0".equals(jsonObject.getString("statu"))) {
                        int type = jsonObject.getJSONObject("content").getInt("type");
                        CameraBean temp = new CameraBean();
                        temp.setDeviceType(type);
                        temp.setCGCamera(jsonObject.getJSONObject("content").getInt("modelType") == 1);
                        temp.setResult(mScanResult);
                        NameCameraActivity.start(mContext, temp);
                    } else {
                        // The same errCode picks the message text and the dialog case in
                        // showError.
                        showError(ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg")), jsonObject.getInt("errCode"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mToastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
    }

    /**
     * Six error codes map to fixed messages, and any other code shows the server-derived text. For
     * codes 30001 and 30007 the OK button does nothing, so the user stays here and can scan again.
     * Every other case closes the screen on OK. For example, errCode 20007 shows
     * addcameras_camerabindcontent, and OK then calls finish().
     */
    private void showError(String error, int resultcode) {
        switch (resultcode) {
            case 30024://该SIM卡暂不支持
                CommonDialog mCommonDialog = new CommonDialog(mContext);
                mCommonDialog.creteDialog(R.string.addcameras_appdontsurpportsim);
                mCommonDialog.setPositiveOnClickListener(R.string.public_ok, (arg0, arg1) -> {
                    finish();
                });
                mCommonDialog.showTipDialog();
                break;
            case 30006://SIM卡已被绑定
                CommonDialog mCommonDialog2 = new CommonDialog(mContext);
                mCommonDialog2.creteDialog(R.string.addcameras_simbindcontent);
                mCommonDialog2.setPositiveOnClickListener(R.string.public_ok, (arg0, arg1) -> {
                    finish();
                });
                mCommonDialog2.showTipDialog();
                break;
            case 20026://无效的设备二维码
                CommonDialog mCommonDialog3 = new CommonDialog(mContext);
                mCommonDialog3.creteDialog(R.string.addcameras_qrerr);
                mCommonDialog3.setPositiveOnClickListener(R.string.public_ok, (arg0, arg1) -> {
                    finish();
                });
                mCommonDialog3.showTipDialog();
                break;
            case 20007://设备已被绑定
                CommonDialog mCommonDialog4 = new CommonDialog(mContext);
                mCommonDialog4.creteDialog(R.string.addcameras_camerabindcontent);
                mCommonDialog4.setPositiveOnClickListener(R.string.public_ok, (arg0, arg1) -> {
                    finish();
                });
                mCommonDialog4.showTipDialog();
                break;
            case 30001://不支持的sim卡
                CommonDialog mCommonDialog5 = new CommonDialog(mContext);
                mCommonDialog5.creteDialog(R.string.addcameras_unsupportsim);
                mCommonDialog5.setPositiveOnClickListener(R.string.public_ok, (arg0, arg1) -> {
                });
                mCommonDialog5.showTipDialog();
                break;
            case 30007://订单已作废
                CommonDialog mCommonDialog6 = new CommonDialog(mContext);
                mCommonDialog6.creteDialog(R.string.cameras_remind_statuscancel);
                mCommonDialog6.setPositiveOnClickListener(R.string.public_ok, (arg0, arg1) -> {
                });
                mCommonDialog6.showTipDialog();
                break;
            default:
                CommonDialog mCommonDialog7 = new CommonDialog(mContext);
                mCommonDialog7.creteDialog(error);
                mCommonDialog7.setPositiveOnClickListener(R.string.public_ok, (arg0, arg1) -> {
                    finish();
                });
                mCommonDialog7.showTipDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the register call in onCreate, or the bus keeps this destroyed activity
        // alive.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; only the failure tag closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCameraFail(EventBusTag eventBusTag){
        if("TAG_ADD_CAMERA_FAIL".equals(eventBusTag.getTag())){
            finish();
        }
    }

}
