/*
 * Shows a non-cancelable tip with a title, content and two buttons. In landscape it shrinks the
 * text and tightens the margins. init binds the text and listeners and sets the content view.
 * setBtnText, called after construction, then hides or relabels the title and buttons. The
 * companion show overloads build the dialog, optionally call setBtnText, and pass it to
 * fullScreenShow.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogCameraSettingTipBinding
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow

class CameraSettingTipDialog(
    context: Context,
    var title: String,
    var content: String,
    var onCancelClick: (() -> Unit)? = null,
    var onConfirmClick: (() -> Unit)? = null
) : Dialog(context, R.style.dialog) {

    init {
        initView()
    }

    private fun initView() {
        dataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_camera_setting_tip,
                null,
                false
            )
        setCancelable(false)
        dataBinding.tvTitle.text = title
        // Title and content are set first. The branch below runs only when the screen width is
        // strictly greater than the height, so a square screen keeps the portrait sizes.
        dataBinding.tvContent.text = content
        //若为横屏修改字体大小
        if (ScreenUtils.getScreenWidth() > ScreenUtils.getScreenHeight()) {
            //字体大小
            dataBinding.tvContent.textSize = 13f
            //间距
            val params1 = dataBinding.tvContent.layoutParams as LinearLayout.LayoutParams
            // The cast above requires tvContent's parent to be a LinearLayout; any other parent
            // type would throw there.
            params1.marginStart = SizeUtils.dp2px(30f)
            params1.marginEnd = SizeUtils.dp2px(30f)
            params1.topMargin = SizeUtils.dp2px(20f)
            // Reassigning layoutParams makes the view lay out again with the new margins.
            dataBinding.tvContent.layoutParams = params1
            //button
            val params2 = dataBinding.llBot.layoutParams as LinearLayout.LayoutParams
            params2.height = SizeUtils.dp2px(50f)
            dataBinding.llBot.layoutParams = params2
            dataBinding.tvCancel.textSize = 12f
            dataBinding.tvConfirm.textSize = 12f
        }

        // Confirm dismisses before its callback runs, while cancel runs its callback first.
        dataBinding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirmClick?.invoke()
        }

        dataBinding.tvCancel.setOnClickListener {
            onCancelClick?.invoke()
            dismiss()
        }
        // The content view is attached only after all text, sizes and listeners are configured.
        setContentView(dataBinding.root)
    }


    /**
     * It is declared below init, but because a lateinit has no initializer, the value assigned in
     * initView during init is kept.
     */
    lateinit var dataBinding: DialogCameraSettingTipBinding

    /**
     * An empty string means hide. An empty title hides tvTitle, and an empty cancel or confirm
     * hides that button along with the lineBtn divider. For example, ("T", "", "OK") keeps the
     * title, hides cancel and the divider, and labels confirm "OK".
     */
    fun setBtnText(titleStr: String = "", cancelStr: String = "", confirmStr: String = "") {
        if (titleStr == "") {
            dataBinding.tvTitle.visibility = View.GONE
        }
        if (cancelStr == "") {
            dataBinding.tvCancel.visibility = View.GONE
            dataBinding.lineBtn.visibility = View.GONE
        } else {
            dataBinding.tvCancel.text = cancelStr
            dataBinding.tvCancel.visibility = View.VISIBLE
        }
        if (confirmStr == "") {
            dataBinding.tvConfirm.visibility = View.GONE
            dataBinding.lineBtn.visibility = View.GONE
        } else {
            dataBinding.tvConfirm.text = confirmStr
        }
    }

    companion object {
        /**
         * setBtnText runs before display, so the button labels and visibility apply from the first
         * frame.
         */
        fun show(
            context: Activity,
            title: String, content: String,
            cancelStr: String, confirmStr: String,
            onCancelClick: (() -> Unit)?,
            onConfirmClick: (() -> Unit)?
        ) {
            val dialog = CameraSettingTipDialog(context, title, content, onCancelClick, onConfirmClick)
            dialog.setBtnText(title, cancelStr, confirmStr)
            fullScreenShow(dialog)
        }
        fun show(
            context: Activity,
            title: String, content: String,
            cancelStr: String, confirmStr: String,
            onClick: (() -> Unit)?
        ) {
            // Only a confirm action is wired here; cancel has no callback but still dismisses.
            val dialog = CameraSettingTipDialog(context, title, content, null, {
                onClick?.invoke()
            })
            dialog.setBtnText(title, cancelStr, confirmStr)
            fullScreenShow(dialog)
        }
        fun show(context: Activity, title: String, content: String, onClick: (() -> Unit)?) {
            // There is no setBtnText call, so the buttons keep the labels and visibility from the
            // layout.
            fullScreenShow(CameraSettingTipDialog(context,title, content, null, { onClick?.invoke() }))
        }
    }
}
