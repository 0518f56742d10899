/*
 * Runs a pre-payment data plan check for one device while showing only a loading indicator over a
 * 1x1 pixel window. The device id passes from start() through the intent extra to onCreate, which
 * sends it to the transaction service on a main-thread coroutine scope. A successful response sets
 * RESULT_OK and finishes. Error codes 20042 and 20043 show a failure dialog instead. Any other
 * error code, and any thrown exception, shows a toast and finishes.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.BaseActivity
import com.jalvotec.systemtrailcamera.customview.DataPlanCheckFailureDialog
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.mvvm.app.network.getTransactionService
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.ToastUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 数据套餐前置检查Activity
 */
class DataPlanPerCheckActivity : BaseActivity() {
    
    companion object {
        /**
         * 启动数据套餐前置检查Activity
         * @param context 上下文
         * @param did 设备标识
         */
        fun start(context: Context, did: String) {
            // The "did" extra key must match the one onCreate reads back.
            val intent = Intent(context, DataPlanPerCheckActivity::class.java)
            intent.putExtra("did", did)
            context.startActivity(intent)
        }
    }
    /**
     * A main-thread scope, so the result callbacks can touch views and dialogs directly.
     */
    private val checkScope = MainScope()

    override fun onDestroy() {
        // Cancelling the scope stops a pending check from calling finish or showing UI after the
        // activity is destroyed.
        checkScope.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing zero for both animations makes the activity open with no visible transition.
        overridePendingTransition(0, 0)
        window.setGravity(Gravity.START or Gravity.TOP)

        // Shrink the window to a 1x1 pixel overlay in the top-left corner
        val lp = window.attributes

        lp.x = 0
        lp.y = 0

        lp.width = 1
        lp.height = 1

        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION
        // Touches outside this tiny window go to the windows behind it.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL

        window.attributes = lp
        
        // If the extra is missing, no request is made and this code does not finish the activity.
        intent.getStringExtra("did")?.let {
            showLoading()
            checkScope.launch {

                // runCatching routes any exception from the request into onFailure.
                runCatching {
                    getTransactionService().preAppPayCheck(it)

                }.onSuccess {
                    if (it.isSuccess()) {
                        hideLoading()
                        val intent = Intent()
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        when (it.getErrCode()) {
                            // For these two codes the activity stays open until the dialog's
                            // confirm button calls finish.
                            20042, 20043 -> {
                                hideLoading()
                                val singleButtonTipsDialog = DataPlanCheckFailureDialog(this@DataPlanPerCheckActivity)
                                singleButtonTipsDialog.setOnConfirmClick {
                                    finish()
                                }
                                singleButtonTipsDialog.fullScreenShow()
                            }

                            else -> {
                                hideLoading()
                                ToastUtil(this@DataPlanPerCheckActivity)
                                    .showToast(
                                        ErrorMsg.getErrorMsg(
                                            it.getErrCode(),
                                            it.getMsg()
                                        )
                                    )
                                finish()
                            }
                        }
                    }
                }.onFailure {
                    // Every exception gets the same request-timeout message, whatever its cause.
                    hideLoading()
                    ToastUtil(this@DataPlanPerCheckActivity).showToast(
                        R.string.public_requesttimeout
                    )
                    finish()
                }
            }
        }



    }
}
