/*
 * This step of adding a camera starts a QR scan when the next button is tapped, then passes the
 * scanned text to NameCameraActivity.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Intent
import android.os.Bundle
import com.google.zxing.integration.android.IntentIntegrator
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.CustomScanActivity
import com.jalvotec.systemtrailcamera.databinding.ActivityAddCameraTwoBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar

class AddCameraTwoActivity : BaseActivity<BaseViewModel, ActivityAddCameraTwoBinding>() {

    override fun layoutId(): Int = R.layout.activity_add_camera_two

    override fun initView(savedInstanceState: Bundle?) {
        getTitleBar()?.setTitleText(R.string.addcameras_cameras)
        mDatabind.addCameraNext.setOnClickListener {
            // The "pic" extra is not added here, unlike the share-code scan on the select-type
            // screen.
            IntentIntegrator(this).setOrientationLocked(false).setPrompt("").setCaptureActivity(CustomScanActivity::class.java).initiateScan()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }

        // A null parse result is ignored, and null contents shows the scan error toast. Otherwise
        // the raw scanned string goes to NameCameraActivity.
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data)?.let {
            if (it.contents == null) {
                showToast(R.string.addcameras_qrerr)
            } else { //接收的二维码信息
                val scanResult = it.contents
                NameCameraActivity.start(this, scanResult)
            }
        }
    }


}
