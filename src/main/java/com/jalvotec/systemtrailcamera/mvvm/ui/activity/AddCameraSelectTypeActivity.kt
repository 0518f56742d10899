/*
 * This screen offers two ways to add a camera: open the direct add flow, or scan a share code to
 * request access to a shared camera. Scanned text arrives by two paths, the ZXing result in
 * onActivityResult or an EventBus event carrying a code read from the gallery. Both paths hand the
 * text to dealScanResult, which asks requestViewModel to look up the code. A successful lookup
 * opens a dialog whose remark is sent back as a share application. A successful send posts the
 * success event, which this activity also receives, so EventBus registration must stay active
 * until onDestroy.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.AddCameraActivity
import com.jalvotec.systemtrailcamera.activity.CustomScanActivity
import com.jalvotec.systemtrailcamera.customview.CameraShareSendApplyDialog
import com.jalvotec.systemtrailcamera.databinding.ActivityAddCameraSelectTypeBinding
import com.jalvotec.systemtrailcamera.entity.EventBusTag
import com.jalvotec.systemtrailcamera.mvvm.app.ext.adapterShow
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestAddCameraShareViewModel
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils
import com.jalvotec.systemtrailcamera.util.ToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.startActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * 文件描述：添加相机选择类型页面
 */
class AddCameraSelectTypeActivity : BaseActivity<BaseViewModel, ActivityAddCameraSelectTypeBinding>() {
    /**
     * Holds both request results observed in createObserver; it is separate from the generic
     * BaseViewModel type parameter.
     */
    private val requestViewModel: RequestAddCameraShareViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_add_camera_select_type

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()

        // Registering here lets both @Subscribe methods receive events; onDestroy unregisters.
        EventBus.getDefault().register(this)

        initTop()

    }

    private fun initTop() {
        getTitleBar()?.setTitleText(R.string.addcameras_cameras)
        // Tapping iv hides the tip banner rlTip; nothing here shows it again.
        mDatabind.iv.setOnClickListener {
            mDatabind.rlTip.visibility = View.GONE
        }
    }

    override fun createObserver() {
        super.createObserver()

        //扫描共享码结果
        requestViewModel.mAddShareCameraResult.observe(this) {
            // parseState routes success and error separately; a successful result with null data
            // shows nothing.
            parseState(it, { data ->
                data?.let {
                    // The dialog callback passes the entered remark together with the looked-up
                    // data to sendScanApply.
                    CameraShareSendApplyDialog(this, it) { remark ->
                        //发送共享申请
                        requestViewModel.sendScanApply(remark, it)
                    }.adapterShow()
                }
            }, { error ->
                showToast(ErrorMsg.getErrorMsg(error.errCode, error.errorMsg)!!)
            })
        }

        //发送申请结果
        requestViewModel.msSendScanApplyResult.observe(this) {
            parseState(it, {
                showToast(R.string.addcamera_addshare_tip)
                // This activity is still registered, so addCameraSuccess also receives this event
                // and sets RESULT_OK before finishing.
                EventBus.getDefault().post(EventBusTag("TAG_ADD_CAMERA_SUCCESS"))
                finish()
            }, { error ->
                showToast(ErrorMsg.getErrorMsg(error.errCode, error.errorMsg)!!)
            })
        }

    }

    /**
     * 二维码扫描回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an Intent are ignored, so no error toast is shown for them.
        if (data == null) {
            return
        }
        try {
            // ZXing returns null when requestCode is not its scan request, and a result with null
            // contents when the scan did not complete.
            val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
            if (result != null) {
                if (result.contents == null) {
                    ToastUtil(this).showToast(this, R.string.addcameras_qrerr)
                } else { //接收的二维码信息
                    val scanResult = result.contents
                    dealScanResult(scanResult)
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun dealScanResult(scanResult: String) {
        Timber.tag("scanlog").d("获取到的二维码为:$scanResult")
        requestViewModel.scanCode(scanResult)
    }

    /**
     * 接收从相册中获取到的二维码数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCodeFormGallery(eventBusTag: EventBusTag) {
        // Every posted EventBusTag reaches this method, so it acts only on the gallery tag and
        // uses the payload's toString as the code text.
        if ("TAG_GET_CODE_FROM_GALLERY" == eventBusTag.tag) {
            val content = eventBusTag.`object`.toString()
            dealScanResult(content)
        }

        // Logs every event received, not only the gallery ones.
        Timber.tag("scanlog").d("eeeeeeee:" + Gson().toJson(eventBusTag))
    }


    /**
     * 添加相机成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addCameraSuccess(eventBusTag: EventBusTag) {
        // Finishes with RESULT_OK only for the success tag; other tags pass through unchanged.
        if ("TAG_ADD_CAMERA_SUCCESS" == eventBusTag.tag) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 界面点击事件
     */
    inner class ProxyClick {
        /**
         * 添加相机
         */
        fun toAddCamera() {
            startActivity<AddCameraActivity>()
        }

        /**
         * 扫描共享码添加相机
         */
        fun toAddShareCamera() {
            // The scanner starts only inside the permission callback; the "pic" extra goes to
            // CustomScanActivity, and the scanned text returns through onActivityResult.
            RequestPermissionsUtils.requestCameraPermissions(this@AddCameraSelectTypeActivity) {
                //扫描二维码
                IntentIntegrator(this@AddCameraSelectTypeActivity).setOrientationLocked(false).setPrompt("").addExtra("pic", true).setCaptureActivity(CustomScanActivity::class.java).initiateScan()
            }
        }

        /**
         * 联系客服
         */
        fun toContactCustomer() {
        }
    }
}
