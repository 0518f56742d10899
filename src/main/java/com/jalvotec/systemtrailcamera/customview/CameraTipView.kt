/*
 * A compound LinearLayout that shows a plan notification banner from a CameraBean.SubNoti.
 * Assigning subNoti runs setViewMsg, which sets the ll container's visibility, the info text and a
 * title chosen by notification type. Its two buttons forward to onOkClick and onChangeClick, but
 * only once a subNoti has been set.
 */
package com.jalvotec.systemtrailcamera.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean

class CameraTipView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    var onOkClick: (() -> Unit)? = null, var onChangeClick: (() -> Unit)? = null
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These explicit overloads give Java and XML inflation the (Context) and (Context,
     * AttributeSet) constructors, which default arguments alone do not produce on the JVM.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The initial null goes straight to the field, so setViewMsg first runs on the first
     * assignment.
     */
    var subNoti: CameraBean.SubNoti? = null
        set(value) {
            field = value
            setViewMsg()
        }

    init {
        initView()
    }

    // Also called in their setter form (setSubNoti(...), setOnOkClick { }) by CameraAdapter2.
    @JvmName("subNotiOf") fun setSubNoti(value: CameraBean.SubNoti?) { subNoti = value }
    @JvmName("onOkClickOf") fun setOnOkClick(click: () -> Unit) { onOkClick = click }
    @JvmName("onChangeClickOf") fun setOnChangeClick(click: () -> Unit) { onChangeClick = click }


    private fun getTvTitle(): TextView? {
        return findViewById(R.id.tvTitle)
    }

    private fun getTvInfo1(): TextView? {
        return findViewById(R.id.tvInfo1)
    }

    private fun getTvInfo2(): TextView? {
        return findViewById(R.id.tvInfo2)
    }

    private fun getLl(): LinearLayout? {
        return findViewById(R.id.ll)
    }

    private fun initView() {
        // Inflates into this view itself, so the lookups below and in the getters search the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.camera_tip_view, this)

        // tvCancel calls onOkClick; clicks are ignored while subNoti is null.
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            if (onOkClick != null && subNoti != null) {
                onOkClick?.invoke()
            }
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            if (onChangeClick != null && subNoti != null) {
                onChangeClick?.invoke()
            }
        }

    }

    private fun setViewMsg() {
        //无通知或已读时不显示
        if (subNoti == null || subNoti?.isRead == 2) {
            getLl()?.visibility = View.GONE
        } else {
            getLl()?.visibility = View.VISIBLE
        }
        //设置通知内容
        subNoti?.let {
            getTvInfo1()?.text = it.info
            // tvInfo2 is hidden for every notice.
            getTvInfo2()?.visibility = View.GONE
            // For example, an unread notice of type 37 leaves ll visible with its title. Type 36
            // with isRead 2 gets its title but stays hidden. An unread notice of any unlisted type
            // is hidden by else.
            when (it.type) {
                36 -> {
                    getTvTitle()?.text = context.getString(R.string.prompt_planfree_title)
                }

                37 -> {
                    getTvTitle()?.text = context.getString(R.string.prompt_planinover_title)
                }

                38 -> {
                    getTvTitle()?.text = context.getString(R.string.prompt_planinzero_title)
                }

                41 -> {
                    getTvTitle()?.text =
                        context.getString(R.string.prompt_planinsufficient_title)
                }

                else -> {
                    getLl()?.visibility = View.GONE
                }
            }

        }
    }


}
