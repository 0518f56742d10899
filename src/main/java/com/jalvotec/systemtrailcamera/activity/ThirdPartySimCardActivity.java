/*
 * Binds a scanned SIM card to the camera held in CameraManageCurrentCameraMsg. Tapping the change
 * button opens BindSimActivity with that camera's device id. A scan result that comes back through
 * onActivityResult is passed to dealScanResult, which sends it as a BindSim request and shows the
 * loading dialog until getbackresult runs. getbackresult parses the simBinding reply and then does
 * one of two things: it shows a success dialog whose OK returns to the home screen, or it hands
 * the error code to showError, which picks the dialog text.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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

import org.json.JSONObject;

/**
 * A third-party sim card
 */
public class ThirdPartySimCardActivity extends BaseActivity implements HttpCallBack {

    /**
     * Button that starts the bind flow. initView looks it up, and initEvent then attaches its
     * listener.
     */
    private TextView mChangeSimCard;
    private CommonLoaddingDialog mCommonLoaddingDialog;
    private DeviceHttpService mDeviceHttpService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_third_party_sim_card);
        // Order matters here. initView fills mChangeSimCard before initEvent attaches its
        // listener, and initData creates the service and loading dialog before any scan result can
        // use them.
        initTop();
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        // The activity is passed as the callback, so replies to requests made through this service
        // arrive in getbackresult.
        mDeviceHttpService = new DeviceHttpService(this, this);
        mCommonLoaddingDialog = new CommonLoaddingDialog(mContext);
    }

    private void initEvent() {
        mChangeSimCard.setOnClickListener(v -> {
            Intent intent = new Intent(this, BindSimActivity.class);
            // The device id is read from the shared current-camera singleton at click time; this
            // activity does not keep its own copy.
            intent.putExtra("did", CameraManageCurrentCameraMsg.getInstance().getDevId());
            startActivity(intent);
        });
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.other_sim);

    }

    private void initView() {
        mChangeSimCard = findViewById(R.id.change_other_sim_card);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        // A result without data carries nothing to parse, so it is dropped before the scanner
        // library is asked.
        if (intent == null) {
            return;
        }

        try {
            // parseActivityResult returns null when this is not a scanner result, and control then
            // falls through to super. A non-null result with null contents means the scan produced
            // nothing, which shows the QR error toast.
            IntentResult result = IntentIntegrator
                    .parseActivityResult(requestCode, resultCode, intent);
            if (result != null) {
                if (result.getContents() == null) {
                    Toast.makeText(mContext, R.string.addcameras_qrerr, Toast.LENGTH_LONG).show();
                } else {
                    dealScanResult(result.getContents());
                }
                return;
            }

            super.onActivityResult(requestCode, resultCode, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dealScanResult(String result) {
        // The loading dialog stays up until getbackresult hides it. The scanned text is sent
        // unchanged as the SIM value, together with the app type constant and the current camera
        // id.
        mCommonLoaddingDialog.showDailog();
        mDeviceHttpService.BindSim(result, Constant.APP_TYPE, CameraManageCurrentCameraMsg.getInstance().getDevId());
    }

    @Override
    public void getbackresult(int taskType, String result, String url) {
        // The dialog is hidden for any reply URL, before the URL check.
        mCommonLoaddingDialog.hideDailog();
        if ("TransactionConsumer/simCard/simBinding".equals(url)) {
            // Only taskType 0 is parsed; any other value ends here without a message to the user.
            if (taskType == 0) {
                JSONObject job1;
                try {
                    job1 = new JSONObject(result);
                    // The server signals success with the string "0" in "statu". For example,
                    // {"statu":"0"} shows the success dialog, while
                    // {"statu":"1","errCode":30006,...} goes to showError with code 30006. A
                    // missing key or malformed JSON throws, and the exception is only printed.
                    if ("0".equals(job1.getString("statu"))) {
                        showSuccessDialog();
                    } else {
                        // ErrorMsg builds display text from the code and the server message; only
                        // the default branch of showError shows that text.
                        String msg = ErrorMsg.getErrorMsg(job1.getInt("errCode"),
                                job1.getString("msg"));
                        showError(msg, job1.getInt("errCode"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Chooses a fixed string resource for five listed error codes and falls back to the msg built
     * by ErrorMsg for any other code. Each call creates a fresh CommonDialog with one positive
     * button whose listener has an empty body.
     */
    private void showError(String msg, int code) {
        switch (code) {
            // 不是商业卡添加弹框
            case 30024:
                CommonDialog mDialog_notcard = new CommonDialog(mContext);
                mDialog_notcard.creteDialog(R.string.addcameras_appdontsurpportsim);
                mDialog_notcard.setPositiveOnClickListener(R.string.public_ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                mDialog_notcard.showTipDialog();
                break;
            case 20026:

                CommonDialog mDialog = new CommonDialog(mContext);
                mDialog.creteDialog(R.string.addcameras_qrerr);
                mDialog.setPositiveOnClickListener(
                        R.string.public_ok, (dialogInterface, i) -> {
                        });
                mDialog.showTipDialog();

                break;
            case 20007:
                // camera
                CommonDialog mDialog1 = new CommonDialog(mContext);
                mDialog1.creteDialog(R.string.addcameras_camerabindcontent);
                mDialog1.setPositiveOnClickListener(R.string.public_ok, (dialog1, which) -> {


                });
                mDialog1.showTipDialog();
                break;
            case 30006:

                CommonDialog mDialog_sim = new CommonDialog(mContext);
                mDialog_sim.creteDialog(R.string.addcameras_simbindcontent);
                mDialog_sim.setPositiveOnClickListener(R.string.public_ok, (dialog1, which) -> {
                });
                mDialog_sim.showTipDialog();
                break;
            case 30001:
                CommonDialog d = new CommonDialog(mContext);
                // Code 30001 labels its positive button with the buy-now string; the listener
                // attached to it has an empty body.
                d.creteDialog(R.string.addcameras_unsupportsim);
                d.setPositiveOnClickListener(R.string.addcameras_buynow,
                        (dialog, which) -> {
                        });
                d.showTipDialog();
                break;
            default:
                CommonDialog mDialog2 = new CommonDialog(mContext);
                mDialog2.creteDialog(msg);
                mDialog2.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                mDialog2.showTipDialog();
                break;
        }
    }

    /**
     * Tapping OK first tells MainPresenter the binding succeeded, then AppManager returns to the
     * home screen. Both calls run only from the button, not when the dialog appears.
     */
    private void showSuccessDialog() {
        CommonDialog d1 = new CommonDialog(mContext);
        d1.creteDialog(R.string.bind_success);
        d1.setPositiveOnClickListener(R.string.public_ok,
                (dialog1, which) -> {
                    MainPresenter.getInstance().bindsimSuccess();
                    AppManager.getAppManager().backHome();
                });
        d1.showTipDialog();
    }
}
