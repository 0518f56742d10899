/*
 * Scans a QR or Code 39 code with the camera and sends it to the AP-device bind check. On success
 * it opens NameApDeviceActivity with the code and finishes; on failure it shows an error toast and
 * resumes scanning. Camera permission is requested in onCreate. If it is denied, a tips dialog is
 * built, and onResume shows it whenever the permission is still missing. The flash button toggles
 * the torch according to the state last reported through TorchListener.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.PermissionDenyTipsDialog;
import com.jalvotec.systemtrailcamera.http.MyHttpRequest;
import com.jalvotec.systemtrailcamera.mvvm.app.ext.DialogExtKt;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.NameApDeviceActivity;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class ScanAPCodeActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener {

    DecoratedBarcodeView mDBV;


    ImageView swichLight;

    private PermissionDenyTipsDialog permissionDenyTipsDialog;
    private TextView turn;
    /**
     * Tracks the torch state. Only the onTorchOn and onTorchOff callbacks change it, not the
     * button click itself.
     */
    private boolean isLightOn = false;

    @Override
    protected void onPause() {
        super.onPause();
        mDBV.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            mDBV.resume();
        } else {
            // The dialog exists only after the permission request has reported a denial. Until
            // then, a resume without permission shows nothing and the scanner stays paused.
            if (permissionDenyTipsDialog != null && !permissionDenyTipsDialog.isShowing()) {
                DialogExtKt.fullScreenShow(permissionDenyTipsDialog);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key event first; the activity's default handling runs only if
        // the view does not consume it.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_scan_ap_code);
        initTop();
        PermissionUtils.permission(Manifest.permission.CAMERA).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {

            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // The first action finishes the screen; the second opens this app's system
                // settings page so the user can grant the camera. Each lambda returns null because
                // it must return a value.
                permissionDenyTipsDialog = new PermissionDenyTipsDialog(ScanAPCodeActivity.this,
                        () -> {
                            finish();
                            return null;
                        },
                        () -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                            return null;
                        });
                permissionDenyTipsDialog.setDialogContent(R.string.request_camera_permission_dialog_title
                        , R.string.request_camera_permission_dialog_content, R.drawable.bg_ap_camera);
            }
        }).request();
        swichLight = findViewById(R.id.btn_switch);
        mDBV = findViewById(R.id.dbv_custom);
        turn = findViewById(R.id.turn);
        mDBV.setTorchListener(this);
        if (!hasFlash()) {
            swichLight.setVisibility(View.GONE);
        }
        // Only these two formats are decoded. Other barcode types are ignored by the decoder.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);

        mDBV.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats, null, "UTF8", 0));

        mDBV.initializeFromIntent(getIntent());

        mDBV.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                // Scanning pauses on the first result, so the same code is not submitted again
                // while the verify request is running. verifyCode resumes the scanner if the check
                // fails.
                mDBV.pause();
                verifyCode(result.getText());


            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
        swichLight.setOnClickListener(v -> {
            // Chooses off or on from the last reported torch state, so each tap flips the torch.
            if (isLightOn) {
                mDBV.setTorchOff();
            } else {
                mDBV.setTorchOn();
            }
        });

    }


    private void initTop() {
        getTitleBar2().setTitleText(R.string.camera_add_ap_devices);
    }

    @Override
    public void onTorchOn() {
        isLightOn = true;
    }

    @Override
    public void onTorchOff() {
        isLightOn = false;
    }

    private boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }


    private void verifyCode(String code) {
        showLoading();
        // The code and an empty device name go in the JSON body; the user id and token go as query
        // parameters.
        RequestParams params = new RequestParams("DeviceConsumer/deviceAp/apDeviceBindVerify");
        params.addBodyParameter("codeInfo", code);
        params.addBodyParameter("deviceName", "");
        params.addQueryStringParameter("uid", String.valueOf(MyPreference.getInstance().getUserID()));
        params.addQueryStringParameter("userToken", MyPreference.getInstance().getUserToken());
        params.setHeader("Content-Type", "application/json");
        params.setAsJsonContent(true);
        MyHttpRequest.getInstance().sendToServerPost("DeviceConsumer/deviceAp/apDeviceBindVerify", params, (resultCode, result, xutilsType) -> {
            try {
                // The loading indicator is hidden before parsing, so it also disappears when
                // parsing throws.
                hideLoading();
                JSONObject mJson = new JSONObject(result);
                if ("0".equals(mJson.getString("statu"))) {
                    NameApDeviceActivity.Companion.start(this, code, "");
                    finish();
                } else {
                    // Error codes 20006, 20033 and 20001 all show the error_20006 text. Any other
                    // code shows ErrorMsg's message built from errCode and msg.
                    if (mJson.getInt("errCode") == 20006 || mJson.getInt("errCode") == 20033 || mJson.getInt("errCode") == 20001) {
                        ToastUtils.showShort(getString(R.string.error_20006));
                    } else {
                        String errormsg = ErrorMsg.getErrorMsg(mJson.getInt("errCode"), mJson.getString("msg"));
                        ToastUtils.showShort(errormsg);
                    }
                    mDBV.resume();
                }
            } catch (Exception e1) {
                // Any parse or field error resumes scanning, so the user can try another code.
                mDBV.resume();
                e1.printStackTrace();
            }
        });
    }
}
