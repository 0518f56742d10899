/*
 * Shows a non-cancelable failure notice. Its message view takes msg only when msg is neither null
 * nor empty; otherwise the layout's own text stays. The close icon and the confirm button both
 * only dismiss, and no callback is offered.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogDataPlanChangeFailureBinding

/**
 * 流量卡切换失败弹窗
 */
class DataPlanChangesFailureDialog(context: Context, var msg: String? = "") :Dialog(context, R.style.dialog){
    init {
        initView()
    }

    private fun initView(){
        val dataBinding = DataBindingUtil.inflate<DialogDataPlanChangeFailureBinding>(LayoutInflater.from(context),R.layout.dialog_data_plan_change_failure,null,false)
        setContentView(dataBinding.root)
        setCancelable(false)
        dataBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // TextUtils.isEmpty treats null and zero-length alike, so both keep the layout's text.
        if (!TextUtils.isEmpty(msg)){
            dataBinding.tvMsg.text = msg
        }
        dataBinding.tvConfirm.setOnClickListener {
            dismiss()
        }

    }
}
