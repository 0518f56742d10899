/*
 * Offers two ways to start adding a camera: moving on to the next manual step, or scanning an NFC
 * tag. isScanNfc gates foreground dispatch, so tags are captured only while the scan dialog is
 * open. A tag delivered to onNewIntent is RSA-encoded into code, after which the dialog reports
 * success and its callback opens NameCameraActivity with that code. Dispatch is disabled in
 * onPause and re-enabled in onResume only while a scan is still pending.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.provider.Settings
import com.blankj.utilcode.util.ToastUtils
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.customview.CommonDialog
import com.jalvotec.systemtrailcamera.customview.NfcTipDialog
import com.jalvotec.systemtrailcamera.databinding.ActivityAddCameraOneBinding
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.util.NfcUtils
import com.jalvotec.systemtrailcamera.util.RSAUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.util.startActivity

class AddCameraOneActivity : BaseActivity<BaseViewModel, ActivityAddCameraOneBinding>() {

    /**
     * True from starting a scan until a tag is read or the dialog is dismissed.
     */
    private var isScanNfc=false

    /**
     * onSuccess reads code when it fires, so code must be assigned before success() is called.
     */
    val nfcTipDialog: NfcTipDialog by lazy {
        NfcTipDialog(this).apply {
            onSuccess = {
                NameCameraActivity.start(this@AddCameraOneActivity,this@AddCameraOneActivity.code)
            }
            setOnDismissListener {
                isScanNfc=false
            }
        }
    }
    /**
     * Encoded tag data passed on to the naming screen; empty until a tag is read.
     */
    var code=""


    override fun initView(savedInstanceState: Bundle?) {
        getTitleBar(this)?.setTitleText(R.string.addcameras_cameras)
        mDatabind.addCameraNext.setOnClickListener {
            startActivity<AddCameraTwoActivity>()
        }
        mDatabind.addCameraNext2.setOnClickListener {

            showNfcDialog()

        }
    }

    private fun showNfcDialog(){
        //nfc
        val nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        // No adapter means the device has no NFC support.
        if (nfcAdapter == null) {
            ToastUtils.showShort(getString(R.string.nfc_plimit1))
        } else {
            if (!nfcAdapter.isEnabled) {
                // NFC is off: the dialog's OK button opens the system NFC settings, and scanning
                // is not started.
                CommonDialog(this).apply {
                    creteDialog(getString(R.string.nfc_plimit3))
                    setNegativeOnClickListener(R.string.public_ok) { _, _ ->
                        startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                    }
                }.showTipDialog()
            }else{
                //开启扫描
                isScanNfc=true
                // Dispatch is enabled here directly because onResume has already run while the
                // activity is showing.
                initNfc()

                //弹窗

                nfcTipDialog.start()
                nfcTipDialog.fullScreenShow()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // While foreground dispatch is on, scanned tags arrive here as new intents.
        val nfcBean = NfcUtils.readNfcBeanFromTag(intent)
        if (nfcBean != null) {
            var encodeNfcData = RSAUtil.encodeNfcData(nfcBean)
            // code is set before success() so the dialog's callback forwards this value.
            code=encodeNfcData
            nfcTipDialog.success()
            isScanNfc=false
        }else{
            // Dismissing also clears isScanNfc through the dismiss listener.
            nfcTipDialog.dismiss()
            toastUtil.showToast(getString(R.string.nfc_plimit4))
        }
    }


    // NFC
    override fun onResume() {
        super.onResume()
        // Re-enables dispatch on return, for example from NFC settings; does nothing unless a scan
        // is pending.
        initNfc()
    }

    fun initNfc(){
        NfcUtils(this)
        // NfcUtils is constructed each time before its static adapter fields are read.
        if (NfcUtils.mNfcAdapter != null&&isScanNfc) {
            NfcUtils.mNfcAdapter.enableForegroundDispatch(
                this,
                NfcUtils.mPendingIntent,
                NfcUtils.mIntentFilter,
                NfcUtils.mTechList
            )
        }
    }

    //在该方法中必须调用NfcAdapter的disableForegroundDispatch方法
    override fun onPause() {
        super.onPause()
        if (NfcUtils.mNfcAdapter != null) {
            // Runs whether or not a scan is pending.
            NfcUtils.mNfcAdapter.disableForegroundDispatch(this)
        }
    }

    override fun layoutId(): Int  = R.layout.activity_add_camera_one


}
