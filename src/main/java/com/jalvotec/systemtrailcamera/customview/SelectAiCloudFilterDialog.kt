/*
 * Shows a bottom-anchored dialog holding five filter selections (a date string, a camera list, an
 * AI tag list, a suggested-tag list and an own-tag list), each displayed as a count or formatted
 * date beside a clear icon that is visible only while that selection is non-empty. Tapping a row
 * passes the live value to its callback and dismisses, so the caller chooses items elsewhere and
 * writes them back through the setters. Confirm copies the live selections into the *Back
 * snapshots, and Cancel restores the live selections from those snapshots. The setters write to
 * dataBinding, so they may only be assigned once initView has run.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogSelectAiCloudFilterBinding
import com.jalvotec.systemtrailcamera.entity.AnimaBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.MultiSelectAdapter
import com.jalvotec.systemtrailcamera.util.DateTimeUtil
import java.text.SimpleDateFormat

class SelectAiCloudFilterDialog(
    context: Context,
    var onConfirmClick: (() -> Unit)? = null,
    var onCameraClick: ((List<CameraBean>) -> Unit)? = null,
    var onAiTagClick: ((List<AnimaBean>) -> Unit)? = null,
    var onAdviseClick: ((List<TagBean>) -> Unit)? = null,
    var onMyTagClick: ((List<TagBean>) -> Unit)? = null,
    var onTimeClick: ((String) -> Unit)? = null
) : Dialog(context, R.style.dialog) {
    lateinit var dataBinding: DialogSelectAiCloudFilterBinding
    lateinit var mAdapter: MultiSelectAdapter<TagBean>

    /**
     * An empty value clears the label and hides the clear icon. Any other value is parsed as
     * yyyy-MM-dd and shown through DateTimeUtil's short format; a value that fails to parse shows
     * an empty label, while the clear icon stays visible.
     */
    var time = ""
        set(value) {
            field = value
            dataBinding.tvTime.text = if (TextUtils.isEmpty(value)) {
                dataBinding.ivTimeClean.visibility = View.GONE
                ""
            } else {
                dataBinding.ivTimeClean.visibility = View.VISIBLE
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                try {
                    DateTimeUtil.getTimeFormatShort(sdf.parse(value))
                } catch (e: Exception) {
                    ""
                }
            }
        }

    /**
     * The label shows only the number of items, so three selected cameras display "3".
     */
    var cameraList: List<CameraBean> = arrayListOf()
        set(value) {
            field = value
            dataBinding.tvCamera.text = if (value.isEmpty()) {
                dataBinding.ivCamera.visibility = View.GONE
                ""
            } else {
                dataBinding.ivCamera.visibility = View.VISIBLE
                value.size.toString()
            }
        }
    var aiList: List<AnimaBean> = arrayListOf()
        set(value) {
            field = value
            dataBinding.tvAi.text = if (value.isEmpty()) {
                dataBinding.ivAiClean.visibility = View.GONE
                ""
            } else {
                dataBinding.ivAiClean.visibility = View.VISIBLE
                value.size.toString()
            }
        }
    var myTagList: List<TagBean> = arrayListOf()
        set(value) {
            field = value
            dataBinding.tvTags.text = if (value.isEmpty()) {
                dataBinding.ivTagClean.visibility = View.GONE
                ""
            } else {
                dataBinding.ivTagClean.visibility = View.VISIBLE
                value.size.toString()
            }
        }
    var adviseList: List<TagBean> = arrayListOf()
        set(value) {
            field = value
            dataBinding.tvAdvise.text = if (value.isEmpty()) {
                dataBinding.ivAdviseClean.visibility = View.GONE
                ""
            } else {
                dataBinding.ivAdviseClean.visibility = View.VISIBLE
                value.size.toString()
            }
        }

    /**
     * Holds the last confirmed state and starts empty, so Cancel before any Confirm restores empty
     * filters.
     */
    var timeBack = ""
    var cameraListBack: List<CameraBean> = arrayListOf()
    var aiListBack: List<AnimaBean> = arrayListOf()
    var myTagListBack: List<TagBean> = arrayListOf()
    var adviseListBack: List<TagBean> = arrayListOf()

    init {
        initView()
        // Anchors the dialog to the bottom edge at full width, with its height fitted to the
        // content.
        window!!.let {
            it.setGravity(Gravity.BOTTOM)
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun initView() {
        // Runs from init before any setter is used; the property initializers above assign their
        // backing fields directly and never call the setters, so nothing touches dataBinding
        // before this line.
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_select_ai_cloud_filter, null, false
        ) as DialogSelectAiCloudFilterBinding
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(dataBinding.root)
        dataBinding.tvConfirm.setOnClickListener {
            // The callback runs before the snapshots are taken, so during the callback the *Back
            // fields still hold the previous confirmed state.
            onConfirmClick?.invoke()
            timeBack = time
            // The JSON round trip builds new bean objects, so the snapshot does not share beans
            // whose isSelect flags the clear icons later reset.
            aiListBack = GsonUtils.fromJson(
                GsonUtils.toJson(aiList), object : TypeToken<ArrayList<AnimaBean>?>() {}.type
            )
            cameraListBack = GsonUtils.fromJson(
                GsonUtils.toJson(cameraList), object : TypeToken<ArrayList<CameraBean>?>() {}.type
            )
            myTagListBack = GsonUtils.fromJson(
                GsonUtils.toJson(myTagList), object : TypeToken<ArrayList<TagBean>?>() {}.type
            )
            adviseListBack = GsonUtils.fromJson(
                GsonUtils.toJson(adviseList), object : TypeToken<ArrayList<TagBean>?>() {}.type
            )
            dismiss()
        }
        // Clears only the live selections; the snapshots are untouched, so a following Cancel
        // brings back the confirmed filters.
        dataBinding.ivCleanAll.setOnClickListener {
            clean()
        }
        dataBinding.tvCancel.setOnClickListener {
            time = timeBack
            // These are shallow copies, so the restored lists hold the very bean objects stored in
            // the snapshots.
            aiList = ArrayList(aiListBack)
            cameraList = ArrayList(cameraListBack)
            myTagList = ArrayList(myTagListBack)
            adviseList = ArrayList(adviseListBack)
            dismiss()
        }
        // Row clicks dismiss without touching the snapshots; the live value stays as it is until
        // the caller assigns a new one.
        dataBinding.llAdvise.setOnClickListener {
            onAdviseClick?.invoke(adviseList)
            dismiss()
        }
        dataBinding.llMyTags.setOnClickListener {
            onMyTagClick?.invoke(myTagList)
            dismiss()
        }
        dataBinding.llAi.setOnClickListener {
            onAiTagClick?.invoke(aiList)
            dismiss()
        }
        dataBinding.llCamera.setOnClickListener {
            onCameraClick?.invoke(cameraList)
            dismiss()
        }
        dataBinding.llTime.setOnClickListener {
            onTimeClick?.invoke(time)
            dismiss()
        }
        dataBinding.ivTimeClean.setOnClickListener {
            time = ""
        }
        dataBinding.ivAiClean.setOnClickListener {
            // Flags are reset on the existing beans before the list is replaced, so any other
            // holder of these same objects also sees them unselected; assigning the empty list
            // then hides this icon through the setter.
            aiList.forEach {
                it.isSelect = false
            }
            aiList = arrayListOf<AnimaBean>()
        }
        dataBinding.ivAdviseClean.setOnClickListener {
            adviseList.forEach {
                it.isSelect = false
            }
            adviseList = arrayListOf<TagBean>()
        }
        dataBinding.ivTagClean.setOnClickListener {
            myTagList.forEach {
                it.isSelect = false
            }
            myTagList = arrayListOf<TagBean>()
        }
        dataBinding.ivCamera.setOnClickListener {
            cameraList.forEach {
                it.isSelect = false
            }
            cameraList = arrayListOf<CameraBean>()
        }
    }

    //清理所有筛选条件
    fun clean() {
        // Resets the date first, then clears the isSelect flag on every bean in all four lists
        // before replacing each list with a new empty one, which hides each clear icon through its
        // setter.
        time = ""
        aiList.forEach {
            it.isSelect = false
        }
        myTagList.forEach {
            it.isSelect = false
        }
        adviseList.forEach {
            it.isSelect = false
        }
        cameraList.forEach {
            it.isSelect = false
        }
        cameraList = ArrayList()
        aiList = ArrayList()
        myTagList = ArrayList()
        adviseList = ArrayList()
    }
}
