/*
 * Builds a QR code from the current camera's serial and shows it beside the partner's name and the
 * camera's nickname. The code, the partner's name and the camera's nickname sit in the layout view
 * ll. shareCode and saveCode both draw ll into a bitmap after storage permission is granted, then
 * save it. shareCode also passes the saved Uri to ShareUtils, while saveCode only shows a toast.
 * initView must run first, because it binds the click handler and fills in the content that gets
 * captured.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareCodeBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.util.FileUtilsAndroid29
import com.jalvotec.systemtrailcamera.util.QRCodeUtils
import com.jalvotec.systemtrailcamera.util.RSAUtil
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils
import com.jalvotec.systemtrailcamera.util.ScreenUtil
import com.jalvotec.systemtrailcamera.util.ShareUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar

class CameraShareCodeActivity : BaseActivity<BaseViewModel, ActivityCameraShareCodeBinding>() {
    private var nickName = ""
    companion object {
        fun start(context: Context, nickName: String) {
            val intent = Intent(context, CameraShareCodeActivity::class.java)
            intent.putExtra("nickName", nickName)
            context.startActivity(intent)
        }
    }

    /**
     * These are the click handlers, bound to the layout through mDatabind.click; both capture the
     * view ll in the same way and differ only in what follows the save.
     */
    inner class ProxyClick {
        //分享扫描码
        fun shareCode() {
            try {
                // The capture runs only in the callback given to the permission request, and post
                // delays it further until ll has been laid out, so width and height are the
                // measured size; Bitmap.createBitmap rejects a size of zero.
                RequestPermissionsUtils.requestStoragePermissions(this@CameraShareCodeActivity) {

                    // 创建一个与View大小相同的Bitmap
                    mDatabind.ll.post {
                        // RGB_565 stores 16 bits per pixel and has no alpha channel, so the
                        // captured image holds only opaque colour.
                        val bitmap = Bitmap.createBitmap(
                            mDatabind.ll.width,
                            mDatabind.ll.height,
                            Bitmap.Config.RGB_565
                        )
                        val canvas = Canvas(bitmap)
                        mDatabind.ll.draw(canvas)
                        // The Uri returned by saving is passed to ShareUtils.shareQrCode with the
                        // title, so the image is written to storage before sharing starts.
                        val saveUri = FileUtilsAndroid29.saveQrCode(bitmap)
                        ShareUtils.shareQrCode(
                            this@CameraShareCodeActivity,
                            getString(R.string.s_code_title),
                            saveUri
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast(R.string.system_error)
            }
        }

        //保存扫描码
        fun saveCode() {
            try {
                RequestPermissionsUtils.requestStoragePermissions(this@CameraShareCodeActivity) {

                    // 创建一个与View大小相同的Bitmap
                    mDatabind.ll.post {
                        val bitmap = Bitmap.createBitmap(
                            mDatabind.ll.width,
                            mDatabind.ll.height,
                            Bitmap.Config.RGB_565
                        )
                        val canvas = Canvas(bitmap)
                        mDatabind.ll.draw(canvas)
                        // This is the same capture as in shareCode, but the returned Uri is
                        // discarded and only a success toast follows.
                        FileUtilsAndroid29.saveQrCode(bitmap)
                        showToast(R.string.public_success)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        initTop()
        // This is the default label; TextUtils.isEmpty is true for both null and "", so a missing
        // or empty extra keeps the default and the !! below never meets null.
        nickName = "Your Partner"
        val string = intent.getStringExtra("nickName")
        if (!TextUtils.isEmpty(string)) {
            nickName = string!!
        }
        showCode(nickName)
    }

    private fun initTop() {
        getTitleBar()?.setTitleText(R.string.s_code_title)
        getTitleBar()?.tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
    }

    private fun showCode(s: String) {
        //二维码大小
        val qrCodeSize = ScreenUtil.dip2px(this, 240f)
        // A null serial is encoded as an empty string instead of failing; the launcher icon is
        // passed to createImage along with the encoded text.
        var serial = CameraManageCurrentCameraMsg.getInstance().serial
        var codeBg = QRCodeUtils.createImage(
            RSAUtil.encodeShareCameraCode(serial ?: ""), qrCodeSize, qrCodeSize,
            BitmapFactory.decodeResource(resources, R.drawable.ic_launcher)
        )
        mDatabind.ivCode.setImageBitmap(codeBg)
        mDatabind.tvUser.text = s
        val instance = CameraManageCurrentCameraMsg.getInstance()
        // The camera nickname comes from the same singleton as the serial, not from the intent.
        instance?.let {
            mDatabind.tvCameraName.text = it.nickName
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_camera_share_code
    }
}
