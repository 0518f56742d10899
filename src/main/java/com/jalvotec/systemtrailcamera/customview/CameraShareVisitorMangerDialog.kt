/*
 * A bottom sheet for one share-group visitor. Assigning bean fills in the guest email and the
 * toggle state, and the toggle and delete buttons report back with that same member object.
 * Toggling writes the new permission straight into bean.permiss before calling
 * onGpsCheckChangeListener, so the caller receives the already-updated member.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.ToggleButton
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareGroupMember

class CameraShareVisitorMangerDialog(
    context: Context, var onGpsCheckChangeListener: ((Boolean, CameraShareGroupMember) -> Unit)? = null,
    var onDeleteVisitorClick: ((CameraShareGroupMember) -> Unit)? = null
) : Dialog(
    context, R.style.dialog
) {
    /**
     * The setter looks up views, so it relies on initView having run in init; the initial null
     * goes to the field without calling the setter.
     */
    var bean: CameraShareGroupMember? = null
        set(value) {
            field = value
            value?.let {
                findViewById<TextView>(R.id.tvName).text = it.guestEmail
                // A null permiss leaves the toggle as it was; for example, "1" checks it and ""
                // unchecks it.
                it.permiss?.let { permiss ->
                    findViewById<ToggleButton>(R.id.btnSwitch).isChecked = permiss.contains("1")
                }
            }
        }

    init {
        initView()
        with(window!!) {
            setGravity(Gravity.BOTTOM)
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun initView() {
        setContentView(R.layout.dialog_camera_share_visitor_manager)
        findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        findViewById<ToggleButton>(R.id.btnSwitch).setOnClickListener {
            // ToggleButton flips isChecked before its click listener runs, so isChecked here is
            // the new state. With no bean or no listener, the button still flips but nothing is
            // recorded.
            bean?.let { bean ->
                onGpsCheckChangeListener?.let { onGpsCheckChangeListener ->
                    (it as ToggleButton).apply {
                        bean.permiss = if (isChecked) "1" else ""
                        onGpsCheckChangeListener.invoke(isChecked, bean)
                    }
                }
            }
        }
        findViewById<View>(R.id.btnDelete).setOnClickListener {
            // Delete does not dismiss; the callback decides.
            bean?.let { onDeleteVisitorClick?.invoke(it) }
        }
    }

    // Its callers set these in the setter form.
    @JvmName("setOnGpsCheckChangeListenerOf") fun setOnGpsCheckChangeListener(value: (Boolean, CameraShareGroupMember) -> Unit) { onGpsCheckChangeListener = value }
    @JvmName("setOnDeleteVisitorClickOf") fun setOnDeleteVisitorClick(value: (CameraShareGroupMember) -> Unit) { onDeleteVisitorClick = value }
    @JvmName("setBeanOf") fun setBean(value: CameraShareGroupMember?) { bean = value }
}
