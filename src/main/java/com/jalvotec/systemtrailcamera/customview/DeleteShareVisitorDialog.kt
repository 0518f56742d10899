/*
 * A full-width dialog anchored to the bottom that asks to remove a share-group visitor. Assigning
 * bean writes that member's guestEmail into the prompt, and the delete button hands the member to
 * onDeleteVisitorClick. The layout is set during init, so the bean setter can find the text view.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareGroupMember

class DeleteShareVisitorDialog(
    context: Context,
    var onDeleteVisitorClick: ((CameraShareGroupMember) -> Unit)? = null,
) : Dialog(context, R.style.dialog) {



    var bean: CameraShareGroupMember? = null
        set(value) {
            field = value
            value?.let {
                // Every "XXX" in the tip string is replaced by the email. A null bean leaves the
                // previous text in place.
                findViewById<TextView>(R.id.tv).text= context.getString(R.string.s_delete_visitor_tip).replace("XXX",it.guestEmail)
            }
        }

    init {
        initView()
        // This runs after initView has set the content. The window attributes are changed in place
        // to match the parent's width and wrap the content's height.
        window!!.setGravity(Gravity.BOTTOM)
        val attributes: WindowManager.LayoutParams? = window!!.attributes
        attributes!!.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    private fun initView() {
        setContentView(R.layout.dialog_delete_share_visitor)
        findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        // Tapping delete does nothing while bean is null. The dialog also stays open after a
        // delete, so the callback must dismiss it if needed.
        findViewById<View>(R.id.btnDelete).setOnClickListener {
            bean?.let {
                onDeleteVisitorClick?.invoke(it)
            }

        }
    }

    // Its callers set these in the setter form.
    @JvmName("setOnDeleteVisitorClickOf") fun setOnDeleteVisitorClick(value: (CameraShareGroupMember) -> Unit) { onDeleteVisitorClick = value }
    /**
     * JvmName gives these explicit setters their own JVM names, so they do not clash with the
     * setters Kotlin generates for the two properties.
     */
    @JvmName("setBeanOf") fun setBean(value: CameraShareGroupMember?) { bean = value }
}
