/*
 * Shows a non-cancelable update prompt whose body is built from the msg lines. The close label
 * appears only when isCanClose is true. Tapping it dismisses the dialog and then runs
 * onCloseClick, while tapping update runs onUpdateClick and leaves the dialog open. isCanClose and
 * msg are read once in init, so changing them afterward does not update the views, but the
 * callbacks are read at click time.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogAppNewVersionBinding

class AppNewVersionDialog(
    context: Context,
    var isCanClose: Boolean? = false,
    var msg: List<String>?,
    var onCloseClick: (() -> Unit)? = null,
    var onUpdateClick: (() -> Unit)? = null
) : Dialog(context, R.style.dialog) {
    init {
        initView()
    }

    private fun initView() {
        val bind: DialogAppNewVersionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_app_new_version,
            null,
            false
        )
        setContentView(bind.root)
        setCancelable(false)
        // A null isCanClose counts as false, so the close option stays hidden.
        bind.tvClose.visibility = if (isCanClose == true) View.VISIBLE else View.GONE
        bind.tvClose.setOnClickListener {
            dismiss()
            onCloseClick?.invoke()
        }
        // Each line gets a trailing newline; for example ["a","b"] becomes "a\nb\n", and a null or
        // empty msg leaves the content blank.
        val contentStr = StringBuilder()
        msg?.forEach {
            contentStr.append(it).append("\n")
        }
        bind.tvContent.text = contentStr.toString()
        bind.tvUpdate.setOnClickListener {
            onUpdateClick?.invoke()
        }
    }
}
