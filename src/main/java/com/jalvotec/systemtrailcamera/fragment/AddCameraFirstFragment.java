/*
 * Runs the first step of adding a camera: scanning the camera's QR code. The next button asks for
 * the camera permission and, once it is granted, opens a ZXing scan that uses CustomScanActivity
 * as the capture screen. The scanned text comes back through onActivityResult, either as a "code"
 * extra under request code 123 or as a ZXing result. In both cases it is stored with setScanResult
 * on the host AddCameraActivity, which then switches to its second fragment.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.AddCameraActivity;
import com.jalvotec.systemtrailcamera.activity.CustomScanActivity;
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

public class AddCameraFirstFragment extends BaseFragment {
    /**
     * Set in onCreateView and read later by the error toast in onActivityResult.
     */
    private Context mContext;

    @BindView(R.id.add_camera_next)
    Button addCameraNext;
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mContext = getActivity();
        // Runs before inflation and casts the host, so this fragment must live inside
        // AddCameraActivity or a ClassCastException is thrown.
        initTop();
        View root = inflater.inflate(R.layout.fragment_add_camera_first, container, false);
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    private void initTop() {

        ((AddCameraActivity) getActivity()).setTitleText(R.string.addcameras_cameras);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound button field; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();

    }

    @OnClick({R.id.add_camera_next, R.id.add_camera_next2, R.id.tvContactCustomer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_camera_next:

                // The scan starts only from the success callback, so nothing opens until the
                // CAMERA permission is granted.
                RequestPermissionsUtils.requestPermissions(getActivity(), Manifest.permission.CAMERA, new RequestPermissionsUtils.OnRequestPermissionsListener() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // The scan screen can rotate, shows an empty prompt and uses
                        // CustomScanActivity in place of the library's default capture screen.
                        new IntentIntegrator(getActivity())
                                .setOrientationLocked(false)
                                .setPrompt("")
                                .setCaptureActivity(CustomScanActivity.class)
                                .initiateScan();
                    }
                });


                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // Request code 123 is answered from the "code" extra and returns without ZXing
            // parsing, even when that extra is absent.
            if (requestCode == 123) {
                if (intent.hasExtra("code")) {
                    String resultCode2 = intent.getStringExtra("code");
                    AddCameraActivity addCameraActivity = (AddCameraActivity) getActivity();
                    addCameraActivity.setScanResult(resultCode2);
                    addCameraActivity.switchFragment(this, addCameraActivity.secondFragment);

                }
                return;
            }
            if (intent == null) {
                return;
            }
            // ZXing returns null for request codes that are not its own, which sends the call on
            // to the superclass below.
            IntentResult result = IntentIntegrator.parseActivityResult(
                    requestCode, resultCode, intent);
            if (result != null) {
                // A ZXing result with null contents, as when the scan is cancelled, shows the QR
                // error toast and stays on this step.
                if (result.getContents() == null) {
                    new ToastUtil(mContext).showToast(R.string.addcameras_qrerr);
                } else {
                    String contents = result.getContents();
                    // Stores the text on the activity before switching, so the second fragment can
                    // read it with getScanResult.
                    AddCameraActivity addCameraActivity = (AddCameraActivity) getActivity();
                    addCameraActivity.setScanResult(contents);
                    addCameraActivity.switchFragment(this, addCameraActivity.secondFragment);

                }
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        } catch (Exception e) {
            // Any exception here, such as a failed cast of the host, is only printed, and the user
            // stays on this fragment.
            e.printStackTrace();
        }
    }
}
