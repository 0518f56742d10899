/*
 * Shows a bottom-anchored, full-width filter sheet with two collapsible sections, a date range and
 * a list of tags, and reports the user's choices to the host through callbacks. Date picking is
 * handed to the host: tapping the start or end row calls onTimeClick with the current range, and
 * resetSelect writes a chosen date back into the fields and labels. Confirm rebuilds
 * popularTagsList from the adapter's selected items, keeps a Gson deep copy in adviseListBack and
 * calls onConfirmClick. Closing instead restores popularTagsList from that copy. setNewInstance
 * loads new tags and re-marks previously confirmed ones by id.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogSelectCloudFilterBinding
import com.jalvotec.systemtrailcamera.entity.AiCloudFilterBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CloudFliterAdapter
import me.hgj.jetpackmvvm.demo.app.ext.init
import java.lang.reflect.Type

class SelectCloudFilterDialog(
    context: Context,
    var onConfirmClick: (() -> Unit)? = null,
    var onTimeClick: ((String, String, Boolean) -> Unit)? = null,
    var onDateClean: (() -> Unit)? = null,
) : Dialog(context, R.style.dialog) {
    lateinit var aiCloudFilterBean: AiCloudFilterBean
    lateinit var dataBinding: DialogSelectCloudFilterBinding
    lateinit var popularTagsFilterAdapter: CloudFliterAdapter<TagBean>
    /**
     * Set to 1 when the start row is tapped and to 2 when the end row is tapped.
     */
    var selectDateType = 1

    /**
     * These bounds mean no date filter: confirm and clean reset to them, and resetSelect leaves
     * the labels blank when it is handed these exact values.
     */
    var startDate = "1985-01-01"
    var endDate = "2090-12-31"

    var time: String = ""
    var popularTagsList: MutableList<TagBean> = mutableListOf()

    var timeBack: String = ""

    /**
     * Holds a deep copy of the tags confirmed last, so toggling adapter items afterwards does not
     * alter it.
     */
    var adviseListBack: List<TagBean> = mutableListOf()

    init {
        initView()
        window!!.setGravity(Gravity.BOTTOM) //可以指定弹窗位置
        val attributes = this.window!!.attributes //获取属性
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT //指定具体宽度
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT //指定具体高度
    }

    private fun initView() {
        aiCloudFilterBean = AiCloudFilterBean()
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_select_cloud_filter, null, false
        )
        setCancelable(true)
        setContentView(dataBinding.root)
        initClick()
    }

    private fun initClick() {
        // The click callback is empty; each TagBean's isSelect flag holds the selection, and
        // confirm reads it back.
        popularTagsFilterAdapter = CloudFliterAdapter<TagBean> {}
        dataBinding.popularListView.init(popularTagsFilterAdapter)
        dataBinding.ivClose.setOnClickListener {
            // Discards unconfirmed changes: the list returns to the copies saved at the last
            // confirm, so the next setNewInstance re-marks only those ids.
            popularTagsList = adviseListBack.toMutableList()
            foldItem()
            dismiss()
        }
        dataBinding.llDate.setOnClickListener {
            // The expanded state is read from the arrow image rather than stored, so every toggle
            // and foldItem must keep the icon in step with the visibility.
            if (isExpanded(dataBinding.ivNext1)) {
                dataBinding.vDivideLine1.visibility = View.GONE
                dataBinding.rlStartTime.visibility = View.GONE
                dataBinding.rlEndTime.visibility = View.GONE
                dataBinding.ivNext1.setImageResource(R.drawable.icon_filter_next_nor)
            } else {
                dataBinding.vDivideLine1.visibility = View.VISIBLE
                dataBinding.rlStartTime.visibility = View.VISIBLE
                dataBinding.rlEndTime.visibility = View.VISIBLE
                dataBinding.ivNext1.setImageResource(R.drawable.icon_filter_next_sel)
            }
        }

        dataBinding.rlStartTime.setOnClickListener {
            selectDateType = 1
            onTimeClick?.invoke(startDate, endDate, true)
        }

        dataBinding.rlEndTime.setOnClickListener {
            selectDateType = 2
            onTimeClick?.invoke(startDate, endDate, false)
        }

        // Only the labels are cleared here; startDate and endDate keep their values until confirm
        // sees both labels empty and resets them.
        dataBinding.ivDateClean.setOnClickListener {
            onDateClean?.invoke()
            dataBinding.tvStartTime.text = ""
            dataBinding.tvEndTime.text = ""
        }

        dataBinding.llPopularTags.setOnClickListener {
            if (isExpanded(dataBinding.ivNext5)) {
                dataBinding.vDivideLine5.visibility = View.GONE
                dataBinding.popularListView.visibility = View.GONE
                dataBinding.ivNext5.setImageResource(R.drawable.icon_filter_next_nor)
            } else {
                dataBinding.vDivideLine5.visibility = View.VISIBLE
                dataBinding.popularListView.visibility = View.VISIBLE
                dataBinding.ivNext5.setImageResource(R.drawable.icon_filter_next_sel)
            }
        }


        // adviseListBack is left untouched, so closing after this still restores the last
        // confirmed tags.
        dataBinding.ivPopularClean.setOnClickListener {
            popularTagsFilterAdapter.data.forEach {
                it.isSelect = false
            }
            popularTagsList = mutableListOf()
            popularTagsFilterAdapter.notifyDataSetChanged()
        }

        dataBinding.tvConfirm.setOnClickListener {
            // Both labels blank means no range: for example, after ivDateClean the bounds fall
            // back to 1985-01-01 and 2090-12-31.
            if ("" == dataBinding.tvStartTime.text && "" == dataBinding.tvEndTime.text) {
                time = ""
                startDate = "1985-01-01"
                endDate = "2090-12-31"
            }
            timeBack = time

            // Refilled with the adapter's own objects; the Gson round trip below gives
            // adviseListBack independent copies.
            popularTagsList.clear()
            popularTagsFilterAdapter.data.forEach {
                if (it.isSelect) popularTagsList.add(it)
            }
            //深拷贝
            val type: Type = object : TypeToken<ArrayList<TagBean?>?>() {}.type
            adviseListBack = GsonUtils.fromJson(GsonUtils.toJson(popularTagsList), type)

            onConfirmClick?.invoke()
            foldItem()
            dismiss()
        }
        dataBinding.tvClearAll.setOnClickListener {
            // clean resets the state first, then confirm runs its usual path, so onConfirmClick
            // fires with an empty filter and the dialog folds and closes.
            clean()
            dataBinding.tvConfirm.performClick()
        }
    }

    fun clean() {
        //清空已选的筛选条件
        time = ""

        popularTagsList.forEach { it.isSelect = false }
        popularTagsList = mutableListOf()
        popularTagsFilterAdapter.data.forEach {
            it.isSelect = false
        }
        popularTagsFilterAdapter.notifyDataSetChanged()

        startDate = "1985-01-01"
        endDate = "2090-12-31"
        dataBinding.tvStartTime.text = ""
        dataBinding.tvEndTime.text = ""
    }

    /**
     * 通过判断图片来判断状态
     */
    private fun isExpanded(iv: ImageView): Boolean {
        // True only while the image shows the same drawable resource as icon_filter_next_sel,
        // compared through their constant states.
        return iv.drawable.current.constantState == context.resources.getDrawable(R.drawable.icon_filter_next_sel).constantState
    }

    /**
     * Marks each incoming tag whose id matches a tag in popularTagsList. For example, saved ids
     * {3,7} and incoming ids {1,3} leave id 3 selected. Flags the incoming beans already carry are
     * kept.
     */
    fun setNewInstance(aiCloudFilterBean: AiCloudFilterBean) {
        if (popularTagsList.isNotEmpty()) {
            popularTagsList.forEach { tag ->
                aiCloudFilterBean.adviseTagList.forEach {
                    if (tag.id == it.id) {
                        it.isSelect = true
                    }
                }
            }
        }
        popularTagsFilterAdapter.setNewInstance(aiCloudFilterBean.adviseTagList)
    }

    fun foldItem() {
        dataBinding.rlStartTime.visibility = View.GONE
        dataBinding.rlEndTime.visibility = View.GONE
        dataBinding.popularListView.visibility = View.GONE
        dataBinding.vDivideLine1.visibility = View.GONE
        dataBinding.vDivideLine5.visibility = View.GONE
        dataBinding.ivNext1.setImageResource(R.drawable.icon_filter_next_nor)
        dataBinding.ivNext5.setImageResource(R.drawable.icon_filter_next_nor)
    }

    fun resetSelect(selectStartDate: String, selectEndDate: String) {
        // An empty argument leaves that bound unchanged. A sentinel value updates the field but
        // not the label. For example, resetSelect("", "2020-05-01") keeps startDate and shows
        // 2020-05-01 as the end.
        if (!TextUtils.isEmpty(selectStartDate)) {
            startDate = selectStartDate
            if ("1985-01-01" != selectStartDate) dataBinding.tvStartTime.text = selectStartDate
        }

        if (!TextUtils.isEmpty(selectEndDate)) {
            endDate = selectEndDate
            if ("2090-12-31" != selectEndDate) dataBinding.tvEndTime.text = selectEndDate
        }

    }

}
