/*
 * Screen for changing the SIM card tied to the current camera, or for dropping it. The scan button
 * asks for camera permission and then opens a QR scanner. The other two buttons confirm with a
 * dialog and then ask the server to untie the current SIM, using the sim id and device id from the
 * CameraManageCurrentCameraMsg singleton. Every server reply comes back through getbackresult,
 * keyed by interface id. After a successful untie, the code either finishes (another carrier's
 * card) or opens the scanner so the new card can be bound. The shared field scanType records which
 * button started the flow, and it is read again when the scan result and the server replies
 * arrive.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MainPresenter;
import com.jalvotec.systemtrailcamera.util.AppManager;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import org.json.JSONObject;

/**
 * 更换以及解绑sim卡
 */
public class WuYuanSimCardActivity extends BaseActivity implements HttpCallBack, View.OnClickListener {
    /**
     * Values for scanType. CHANGE_WUYUAN_SIM_CARD sends the scanned text to changeSIMCard;
     * UNBIND_SIM_CARD sends it to BindSim after the old card is untied; CHANGE_OTHER_SIM_CARD
     * stops after the untie with no scan.
     */
    private static final int CHANGE_WUYUAN_SIM_CARD = 1;//更换NT卡
    private static final int UNBIND_SIM_CARD = 2;//解绑NT卡
    private static final int CHANGE_OTHER_SIM_CARD = 3;//更换其它运营商卡
    private TextView scanQrCode, unbindCamera, changeOtherSimCard;
    private DeviceHttpService mDeviceHttpService;
    private CommonLoaddingDialog mCommonLoaddingDialog;
    private ToastUtil mToastUtil;
    /**
     * Starts at -1 and is set only in onClick. With -1 or CHANGE_OTHER_SIM_CARD, dealScanResult
     * sends no request, and the untie reply opens the scanner unless the value is
     * CHANGE_OTHER_SIM_CARD.
     */
    private int scanType = -1;//扫描二维码，更换NT卡和绑定NT卡共用，用此标识区分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById looks views up in this
        // content.
        setAbContentView(R.layout.activity_wuyuan_sim_card);
        initView();
        initData();
        initTop();
    }

    private void initView() {
        scanQrCode = (TextView) findViewById(R.id.scan_qr_code);
        unbindCamera = (TextView) findViewById(R.id.unbind_camera);
        changeOtherSimCard = (TextView) findViewById(R.id.change_other_sim_card);
        scanQrCode.setOnClickListener(this);
        unbindCamera.setOnClickListener(this);
        changeOtherSimCard.setOnClickListener(this);
    }


    private void initTop() {
        //  顶部栏
        getTitleBar2().setTitleText(R.string.cameras_brand_title);
    }

    private void initData() {
        mToastUtil = new ToastUtil(mContext.getApplicationContext());
        // This activity implements HttpCallBack, and the requests made through this service are
        // answered in getbackresult.
        mDeviceHttpService = new DeviceHttpService(this, mContext);
        mCommonLoaddingDialog = new CommonLoaddingDialog(mContext);
    }

    @Override
    public void onClick(View view) {
        // Unbind and change-other share the same dialog and untie request and differ only in
        // scanType. The scan button's result arrives later through onActivityResult, so scanType
        // has been assigned by the time dealScanResult reads it.
        switch (view.getId()) {
            case R.id.scan_qr_code:
                checkPermission();
                scanType = CHANGE_WUYUAN_SIM_CARD;
                break;
            case R.id.unbind_camera:
                scanType = UNBIND_SIM_CARD;
                unbindTip();
                break;
            case R.id.change_other_sim_card:
                scanType = CHANGE_OTHER_SIM_CARD;
                unbindTip();
                break;
        }
    }

    /**
     * 简单弹个提示框，提醒
     */
    private void unbindTip() {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.creteDialog(R.string.cameras_disconnet_prompt_title,
                R.string.cameras_disconnet_insertsim);
        dialog.setNegativeOnClickListener(R.string.public_close, null);
        // On confirm, the loading dialog is shown; getbackresult hides it when any reply arrives.
        // The sim id and device id are read from the singleton at the moment of the click, not
        // when the dialog is built.
        dialog.setPositiveOnClickListener(R.string.public_yes, (dialogInterface, i) -> {
            //点击了确定
            mCommonLoaddingDialog.showDailog();
            CameraManageCurrentCameraMsg cameraManageCurrentCameraMsg = CameraManageCurrentCameraMsg.getInstance();
            mDeviceHttpService.untieSIM(cameraManageCurrentCameraMsg.getSimId(), cameraManageCurrentCameraMsg.getDevId());
        });
        dialog.showTipDialog();
    }


    private void checkPermission() {
        String permissions[] = {Manifest.permission.CAMERA};
        // scan() runs only from the success callback, so nothing is opened while the camera
        // permission is not granted.
        RequestPermissionsUtils.requestPermissions(this, permissions, new RequestPermissionsUtils.OnRequestPermissionsListener() {
            @Override
            public void onRequestPermissionSuccess() {
                scan();
            }
        });
    }

    /**
     * 开启扫码活动
     */
    private void scan() {
        // ZXing's IntentIntegrator opens CustomScanActivity for a result, with rotation allowed
        // and an empty prompt; the scanned text returns in onActivityResult.
        new IntentIntegrator(this)
                .setOrientationLocked(false)
                .setPrompt("")
                .setCaptureActivity(CustomScanActivity.class)
                .initiateScan();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished activity that sends back no Intent is ignored here.
        if (data == null) {
            return;
        }
        try {
            // 扫描二维码/条码回传
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode,
                    resultCode, data);
            if (result != null) {
                // Null contents mean the scanner returned without reading a code, so the user sees
                // the QR error toast and no request is sent.
                if (result.getContents() == null) {
                    Toast.makeText(mContext, R.string.addcameras_qrerr, Toast.LENGTH_LONG)
                            .show();
                } else {
                    // ScanResult 为 获取到的字符串
                    dealScanResult(result.getContents());
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dealScanResult(String contents) {
        // 1为一摄拍更换sim卡
        if (scanType == CHANGE_WUYUAN_SIM_CARD) {
            // The scanned text is sent as-is as the new card's identifier. The bind path also
            // sends Constant.APP_TYPE and the current device id.
            mDeviceHttpService.changeSIMCard(contents);
        } else if (scanType == UNBIND_SIM_CARD) {
            //绑定sim卡
            mDeviceHttpService.BindSim(contents, Constant.APP_TYPE,
                    CameraManageCurrentCameraMsg.getInstance().getDevId());
        }
    }

    @Override
    public void getbackresult(int result, String resultMessage, String interface_id) {
        // The loading dialog is hidden first, for every interface id, and the three checks below
        // then run independently on the id string.
        mCommonLoaddingDialog.hideDailog();
        if ("TransactionConsumer/simCard/untieSIM".equals(interface_id)) {
            // A result of 0 means the request completed. The reply body then decides: "statu"
            // equal to "0" is success, and anything else is turned into text by ErrorMsg from
            // "errCode" and "msg". JSON errors are caught and only logged.
            if (result == 0) {//成功
                try {
                    JSONObject data = new JSONObject(resultMessage);
                    if ("0".equals(data.getString("statu"))) {
                        //更换其它运营商卡的操作没必要扫描二维码
                        if (scanType == CHANGE_OTHER_SIM_CARD) {
                            // For another carrier's card, the cached SIM status is set to 0 and
                            // the flow ends with a dialog. For UNBIND_SIM_CARD, the scanner opens
                            // next, and its result goes to BindSim because scanType is unchanged.
                            CameraManageCurrentCameraMsg
                                    .getInstance().setSimStatus(0);
                            unbindSuccess(R.string.cameras_disconnet_title);
                        } else {
                            checkPermission();
                        }
                    } else {
                        String errStr1 = ErrorMsg.getErrorMsg(data.getInt("errCode"), data.getString("msg"));
                        mToastUtil.showToast(mContext, errStr1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A non-zero result is shown to the user as a request timeout.
                mToastUtil.showToast(mContext, R.string.public_requesttimeout);
            }

        }

        if ("TransactionConsumer/simCard/changeNewSim".equals(interface_id)) {
            if (result == 0) {//成功
                try {
                    JSONObject data = new JSONObject(resultMessage);
                    // A successful card change reuses unbindSuccess with the bind-success text.
                    if ("0".equals(data.getString("statu"))) {
                        unbindSuccess(R.string.bind_success);
                    } else {
                        String errStr1 = ErrorMsg.getErrorMsg(data.getInt("errCode"), data.getString("msg"));
                        mToastUtil.showToast(mContext, errStr1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mToastUtil.showToast(mContext, R.string.public_requesttimeout);
            }

        }

        //绑定一摄拍sim卡
        if ("TransactionConsumer/simCard/simBinding".equals(interface_id)) {
            // Only this branch has no handling for a non-zero result. A failed reply body goes to
            // showError, which picks a dialog by error code.
            if (result == 0) {//成功
                try {
                    JSONObject data = new JSONObject(resultMessage);
                    if ("0".equals(data.getString("statu"))) {
                        showSuccessDialog();
                    } else {
                        String errStr1 = ErrorMsg.getErrorMsg(data.getInt("errCode"), data.getString("msg"));
                        showError(errStr1, data.getInt("errCode"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 绑定成功，刷新一摄拍界面，返回到一摄拍界面。
     */
    private void unbindSuccess(int message) {
        // Shown after an untie to another carrier or after a card change. Closing it tells
        // MainPresenter the SIM was bound and then returns to the home screen.
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.creteDialog(message);
        dialog.setPositiveOnClickListener(R.string.public_close,
                (dialog1, which) -> {
                    MainPresenter.getInstance().bindsimSuccess();
                    AppManager.getAppManager().backHome();
                });
        dialog.showTipDialog();
    }

    private void showError(String msg, int statu) {

        // The parameter named statu receives the server's errCode. Codes 20007, 20026, 30001,
        // 30006 and 30024 get fixed string resources; any other code shows the message built by
        // ErrorMsg. Every button listener here is empty.
        switch (statu) {
            case 20007:
                final CommonDialog dialog2 = new CommonDialog(mContext);
                dialog2.creteDialog(R.string.addcameras_camerabindcontent);
                dialog2.setPositiveOnClickListener(R.string.public_ok,
                        (dialog1, which) -> {
                        });
                dialog2.showTipDialog();
                break;
            case 20026:
                final CommonDialog dialog3 = new CommonDialog(mContext);
                dialog3.creteDialog(R.string.addcameras_qrerr);
                dialog3.setPositiveOnClickListener(R.string.public_ok,
                        (dialog1, which) -> {
                        });
                dialog3.showTipDialog();
                break;

            case 30001:
                final CommonDialog dialog4 = new CommonDialog(mContext);
                dialog4.creteDialog(R.string.addcameras_unsupportsim);
                dialog4.setPositiveOnClickListener(R.string.addcameras_buynow,
                        (dialog1, which) -> {
                        });
                dialog4.showTipDialog();
                break;
            case 30006:
                final CommonDialog dialog5 = new CommonDialog(mContext);
                dialog5.creteDialog(R.string.addcameras_simbindcontent);
                dialog5.setPositiveOnClickListener(R.string.public_ok,
                        (dialog1, which) -> {
                        });
                dialog5.showTipDialog();
                break;
            case 30024:
                final CommonDialog dialog1 = new CommonDialog(mContext);
                dialog1.creteDialog(R.string.addcameras_appdontsurpportsim);
                dialog1.setPositiveOnClickListener(R.string.public_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        });
                dialog1.showTipDialog();
                break;

            default:
                final CommonDialog dialog55 = new CommonDialog(mContext);
                dialog55.creteDialog(msg);
                dialog55.setPositiveOnClickListener(R.string.public_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        });
                dialog55.showTipDialog();
                break;
        }

    }

    private void showSuccessDialog() {
        // Shown after a successful simBinding. Unlike unbindSuccess, closing it goes straight home
        // without calling MainPresenter.bindsimSuccess.
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.creteDialog(R.string.bind_success);
        dialog.setPositiveOnClickListener(R.string.public_ok,
                (dialog1, which) -> {
                    //  绑定成功，返回首页
                    AppManager.getAppManager().backHome();
                });
        dialog.showTipDialog();
    }
}
