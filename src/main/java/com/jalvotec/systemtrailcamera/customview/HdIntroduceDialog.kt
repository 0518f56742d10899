/*
 * Full-screen introduction dialog for the HD feature that calls onConfirmClick whichever of its
 * two buttons is pressed. tvNo also records in MyPreference that the tip should not be shown
 * again. The companion show reads that preference and skips straight to the callback when the tip
 * is off.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogHdIntroduceBinding
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseFragment

class HdIntroduceDialog(
    context: Context,
    var onConfirmClick: (() -> Unit)? = null
) : Dialog(context, R.style.dialog) {
    init {
        initView()
    }

    private fun initView() {
        val dataBinding: DialogHdIntroduceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_hd_introduce,
            null,
            false
        )
        setContentView(dataBinding.root)
        setCancelable(false)
        dataBinding.tvConfirm.setOnClickListener {
            onConfirmClick?.invoke()
            dismiss()
        }
        dataBinding.tvNo.setOnClickListener {
            // The callback runs before the preference is written and the dialog dismissed.
            onConfirmClick?.invoke()
            MyPreference.getInstance().setNoShowHdTip()
            dismiss()
        }
    }

    companion object {
        fun show(
            fragment: BaseFragment<BaseViewModel, ViewDataBinding>,
            onConfirmClick: (() -> Unit)? = null
        ) {
            // If the fragment has no activity, neither the dialog nor the callback runs.
            fragment.activity?.let {
                if (MyPreference.getInstance().isShowHdTip) {
                    HdIntroduceDialog(it, onConfirmClick).fullScreenShow()
                } else {
                    onConfirmClick?.invoke()
                }
            }

        }
    }
}
