/*
 * Shows a bottom-anchored, full-width, non-cancelable tip dialog. Its text ends in a highlighted
 * tappable phrase that runs lightStrClick and then closes the dialog. initView must run before the
 * window is configured in init, since it sets the content.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogAiSuperTipsBinding
import com.jalvotec.systemtrailcamera.util.StringUtils

/**
 * <p>Ai超分提示Dialog</P>
 */
class AiSuperTipsDialog(context: Context, var lightStrClick: (() -> Unit)? = null) :
    Dialog(context, R.style.dialog) {

    lateinit var dataBinding: DialogAiSuperTipsBinding

    init {
        initView()
        val layoutParams = window!!
        layoutParams.setGravity(Gravity.BOTTOM)
        // The window's attributes object is edited in place to stretch the dialog to full width.
        val params = layoutParams.attributes   //获取对话框当前的参数值
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun initView() {
        dataBinding = DataBindingUtil.inflate<DialogAiSuperTipsBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_ai_super_tips,
            null,
            false
        )
        // The dialog closes only through the cancel button or the highlighted link.
        setCancelable(false)
        setContentView(dataBinding!!.root)

        // The tappable part is sr_tips_2 followed by " >>"; its callback invokes lightStrClick
        // before dismissing.
        val highLable = context.getString(R.string.sr_tips_2) + " >>"
        val lightStr = StringUtils.highLighStringWithClick(highLable, R.color.text_state_color_1, false) {
            lightStrClick?.invoke()
            dismiss()
        }
        val arg1 = context.getString(R.string.sr_tips_2)
        // The phrase inside sr_tips is replaced by a space, so it is not shown twice once the link
        // is appended at the end.
        val arg2 = context.getString(R.string.sr_tips).replace(arg1, " ")

        val builder: SpannableStringBuilder = SpannableStringBuilder()

        val spannableString = builder.append(arg2).append(lightStr)
        // LinkMovementMethod is what lets the clickable span in the text receive taps.
        dataBinding!!.tvTips1.setMovementMethod(LinkMovementMethod.getInstance())
        dataBinding.tvTips1.text = spannableString
        dataBinding.tvCancel.setOnClickListener {
            dismiss()
        }

    }

}
