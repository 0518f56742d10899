/*
 * Chains the camera-delete dialogs: a first confirmation, then a tip dialog built with dealTime,
 * then a password dialog only when a password is stored. The caller's callback receives the typed
 * password or an empty string. A separate helper shows a success toast dialog.
 */
package com.jalvotec.systemtrailcamera.customview

import android.content.Context
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.util.MyPreference

class DeleteCameraUtils {
    companion object {
        fun delete(
            context: Context,
            dealTime: String, onConfirmClick: ((psw: String) -> Unit)? = null
        ) {
            DeleteCameraDialog(context) {
                fullScreenShow(DeleteCameraTipDialog(context,dealTime) {
                    //判断是否显示输入密码dialog
                    if (MyPreference.getInstance().existPwd) {
                        fullScreenShow(DeleteCameraInputPswDialog(context) { psw ->
                            onConfirmClick?.invoke(psw)
                        })
                    } else {
                        // With no stored password the callback still runs, so callers must read an
                        // empty string as "no password".
                        onConfirmClick?.invoke("")
                    }

                })
            }.show()
        }

        fun showDeleteSuccessDialog(onFinish:(()->Unit)?=null) {
            ToastDialog.show(R.string.public_success,onFinish)
        }
    }

}
