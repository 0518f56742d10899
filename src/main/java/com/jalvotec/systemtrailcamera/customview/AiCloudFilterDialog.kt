/*
 * Runs a bottom-anchored filter sheet with six collapsible sections: capture date, cameras, media
 * type, AI animals, popular tags and my tags. While the sheet is open, the adapters' isSelect
 * flags and the two checkboxes hold the working selection. Confirm copies that selection into the
 * list fields and mediaType, then saves deep "Back" snapshots; close restores everything from
 * those snapshots, so unconfirmed edits are discarded. The host feeds option lists through
 * setNewInstance and pushes picked dates through resetSelect, after onTimeClick asks it to pick a
 * date. Every change ends in refreshAllCleanIcons, which highlights each section's clean icon
 * while that section has a selection.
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
import com.jalvotec.systemtrailcamera.databinding.DialogAiCloudFilterBinding
import com.jalvotec.systemtrailcamera.entity.AiCloudFilterBean
import com.jalvotec.systemtrailcamera.entity.AnimaBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CloudFliterAdapter
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.MultiSelectAdapter
import me.hgj.jetpackmvvm.demo.app.ext.init

/**
 * Every callback is optional and invoked with a safe call. onTimeClick receives the current
 * startDate and endDate plus true for the start row or false for the end row. onConfirmClick takes
 * no arguments, so the host reads the committed lists, dates and mediaType from this dialog's
 * fields.
 */
class AiCloudFilterDialog(
    context: Context,
    var onConfirmClick: (() -> Unit)? = null,
    var onCameraClick: ((MutableList<CameraBean>) -> Unit)? = null,
    var onAiTagClick: ((MutableList<AnimaBean>) -> Unit)? = null,
    var onAdviseClick: ((MutableList<TagBean>) -> Unit)? = null,
    var onTimeClick: ((String, String, Boolean) -> Unit)? = null,
    var onDateClean: (() -> Unit)? = null,
) : Dialog(context, R.style.dialog) {

    lateinit var dataBinding: DialogAiCloudFilterBinding
    var selectDateType: Int = 1 //1：开始时间，2：结束时间
    /**
     * "1985-01-01" and "2090-12-31" act as open-ended bounds. resetSelect never writes them into
     * the visible date texts, and confirm restores them whenever both texts are empty.
     */
    var startDate: String = "1985-01-01"
    var endDate: String = "2090-12-31"
    var time: String = ""
    /**
     * The committed media type is one of "Photo", "Video" or "All". Only confirm changes it; the
     * checkboxes are the working copy and are re-synced from it on close and in resetSelect.
     */
    var mediaType: String = "All"
    lateinit var myTagsFilterAdapter: CloudFliterAdapter<TagBean>
    lateinit var popularTagsFilterAdapter: CloudFliterAdapter<TagBean>
    lateinit var aiFilterAdapter: CloudFliterAdapter<AnimaBean>
    lateinit var cameraFilterAdapter: CloudFliterAdapter<CameraBean>
    lateinit var mAdapter: MultiSelectAdapter<TagBean>
    /**
     * These four lists hold the committed selection as of the last confirm. Confirm rebuilds them
     * from the adapter flags, and the clean actions replace them with empty lists.
     */
    var cameraList: MutableList<CameraBean> = mutableListOf()
    var aiList: MutableList<AnimaBean> = mutableListOf()
    var myTagList: MutableList<TagBean> = mutableListOf()
    var popularTagsList: MutableList<TagBean> = mutableListOf()
    /**
     * The fields ending in Back are the last confirmed state that the close button restores:
     * selected beans, the time string, the two dates and the date texts shown.
     */
    var timeBack = ""
    var cameraListBack: MutableList<CameraBean> = mutableListOf()
    var aiListBack: MutableList<AnimaBean> = mutableListOf()
    var myTagListBack: MutableList<TagBean> = mutableListOf()
    var adviseListBack: MutableList<TagBean> = mutableListOf()
    private var startDateBack = "1985-01-01"
    private var endDateBack = "2090-12-31"
    private var startTextBack = ""
    private var endTextBack = ""
    /**
     * Assigned a fresh empty bean in initView. setNewInstance works on its own parameter of the
     * same name, not on this field.
     */
    lateinit var aiCloudFilterBean: AiCloudFilterBean

    /**
     * initView must run first because it sets the content view. The attributes object is then
     * edited in place to make the sheet full width and as tall as its content.
     */
    init {
        initView()
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    fun initView() {
        aiCloudFilterBean = AiCloudFilterBean()
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_ai_cloud_filter,
            null,
            false
        )
        //点击外部和返回键都不消失
        setCancelable(false)
        setContentView(dataBinding.root)

        // mediaType is still "All" at this point, so both boxes start unchecked.
        dataBinding.cbPhoto.isChecked = mediaType == "Photo"
        dataBinding.cbVideo.isChecked = mediaType == "Video"
        // Setting isChecked from code also fires these listeners, so programmatic resets refresh
        // the icons as well.
        dataBinding.cbPhoto.setOnCheckedChangeListener { _, _ -> refreshAllCleanIcons() }
        dataBinding.cbVideo.setOnCheckedChangeListener { _, _ -> refreshAllCleanIcons() }

        // initClick must come before refreshAllCleanIcons, because the has*Content checks read the
        // lateinit adapters that initClick creates.
        initClick()
        // 初始化清除图标状态
        refreshAllCleanIcons()
    }

    private fun initClick() {
        // Each adapter gets a callback that refreshes the clean icons, so a row tapped inside a
        // list updates its section's icon.
        myTagsFilterAdapter = CloudFliterAdapter { refreshAllCleanIcons() }
        dataBinding.myTagsListView.init(myTagsFilterAdapter)
        popularTagsFilterAdapter = CloudFliterAdapter { refreshAllCleanIcons() }
        dataBinding.popularListView.init(popularTagsFilterAdapter)
        aiFilterAdapter = CloudFliterAdapter { refreshAllCleanIcons() }
        dataBinding.aiListView.init(aiFilterAdapter)
        cameraFilterAdapter = CloudFliterAdapter { refreshAllCleanIcons() }
        dataBinding.cameraListView.init(cameraFilterAdapter)

        // Close discards unconfirmed edits. Lists are re-copied from the snapshots, and each
        // adapter row is re-flagged by matching id (devid for cameras). For example, if aiListBack
        // holds ids 3 and 5, only rows 3 and 5 end up selected.
        dataBinding.ivClose.setOnClickListener {
            aiList = ArrayList(aiListBack)
            cameraList = ArrayList(cameraListBack)
            myTagList = ArrayList(myTagListBack)
            popularTagsList = ArrayList(adviseListBack)
            for (b in aiFilterAdapter.data) b.isSelect = aiListBack.any { it.id == b.id }
            for (b in cameraFilterAdapter.data) b.isSelect = cameraListBack.any { it.devid == b.devid }
            for (b in myTagsFilterAdapter.data) b.isSelect = myTagListBack.any { it.id == b.id }
            for (b in popularTagsFilterAdapter.data) b.isSelect = adviseListBack.any { it.id == b.id }
            aiFilterAdapter.notifyDataSetChanged()
            cameraFilterAdapter.notifyDataSetChanged()
            myTagsFilterAdapter.notifyDataSetChanged()
            popularTagsFilterAdapter.notifyDataSetChanged()
            time = timeBack
            startDate = startDateBack
            endDate = endDateBack
            dataBinding.tvStartTime.text = startTextBack
            dataBinding.tvEndTime.text = endTextBack
            // mediaType only changes on confirm, so re-deriving the checkboxes from it undoes any
            // unconfirmed ticks.
            dataBinding.cbPhoto.isChecked = mediaType == "Photo"
            dataBinding.cbVideo.isChecked = mediaType == "Video"
            refreshAllCleanIcons()
            // Folding before dismissing means the next show opens with every section collapsed and
            // every arrow in the state isExpanded reads as closed.
            foldItem()
            dismiss()
        }

        //拍摄时间选择
        dataBinding.llDate.setOnClickListener {
            // A section's open or closed state is read back from its arrow icon rather than kept
            // in a field. The same toggle pattern repeats for the other five sections.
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
        // Neither row sets a date itself. It only tells the host which bound is being picked, and
        // the host is expected to answer through resetSelect.
        dataBinding.rlStartTime.setOnClickListener {
            selectDateType = 1
              onTimeClick?.invoke(startDate,endDate,true)
        }
        dataBinding.rlEndTime.setOnClickListener {
            selectDateType = 2
              onTimeClick?.invoke(startDate,endDate,false)
        }
        // Only the shown texts are cleared here; startDate and endDate keep their values until
        // confirm finds both texts empty and resets them to the open bounds.
        dataBinding.ivDateClean.setOnClickListener {
            onDateClean?.invoke()
            dataBinding.tvStartTime.text = ""
            dataBinding.tvEndTime.text = ""
            refreshAllCleanIcons()
        }
        //摄像头
        dataBinding.llCameras.setOnClickListener {
            if (isExpanded(dataBinding.ivNext2)) {
                dataBinding.vDivideLine2.visibility = View.GONE
                dataBinding.cameraListView.visibility = View.GONE
                dataBinding.ivNext2.setImageResource(R.drawable.icon_filter_next_nor)
            } else {
                dataBinding.vDivideLine2.visibility = View.VISIBLE
                dataBinding.cameraListView.visibility = View.VISIBLE
                dataBinding.ivNext2.setImageResource(R.drawable.icon_filter_next_sel)
            }
        }
        // The rows are deselected and the working list is replaced. Confirm later rebuilds
        // cameraList from the adapter flags anyway.
        dataBinding.ivCamerasClean.setOnClickListener {
            for (cameraBean in cameraFilterAdapter.data) {
                cameraBean.isSelect = false
            }
            cameraList = mutableListOf()
            cameraFilterAdapter.notifyDataSetChanged()
            refreshAllCleanIcons()
        }
        // 媒体类型点击事件
        dataBinding.llMediaType.setOnClickListener {
            if (isExpanded(dataBinding.ivNext3)) {
                dataBinding.vDivideLine3.visibility = View.GONE
                dataBinding.mediaTypeItem.visibility = View.GONE
                dataBinding.ivNext3.setImageResource(R.drawable.icon_filter_next_nor)
            } else {
                dataBinding.vDivideLine3.visibility = View.VISIBLE
                dataBinding.mediaTypeItem.visibility = View.VISIBLE
                dataBinding.ivNext3.setImageResource(R.drawable.icon_filter_next_sel)
            }
        }
        // Unticking both boxes makes confirm compute "All".
        dataBinding.ivMediatypeClean.setOnClickListener {
            dataBinding.cbVideo.isChecked = false
            dataBinding.cbPhoto.isChecked = false
            refreshAllCleanIcons()
        }
        // 目标动物点击事件
        dataBinding.llAi.setOnClickListener {
            if (isExpanded(dataBinding.ivNext4)) {
                dataBinding.vDivideLine4.visibility = View.GONE
                dataBinding.aiListView.visibility = View.GONE
                dataBinding.ivNext4.setImageResource(R.drawable.icon_filter_next_nor)
            } else {
                dataBinding.vDivideLine4.visibility = View.VISIBLE
                dataBinding.aiListView.visibility = View.VISIBLE
                dataBinding.ivNext4.setImageResource(R.drawable.icon_filter_next_sel)
            }
        }
        dataBinding.ivAiClean.setOnClickListener {
            for (animaBean in aiFilterAdapter.data) {
                animaBean.isSelect = false
            }
            aiList = mutableListOf()
            aiFilterAdapter.notifyDataSetChanged()
            refreshAllCleanIcons()
        }
        // 热门标签点击事件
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
        dataBinding.ivPopularClean.setOnClickListener {
            for (tagBean in popularTagsFilterAdapter.data) {
                tagBean.isSelect = false
            }
            popularTagsList = mutableListOf()
            popularTagsFilterAdapter.notifyDataSetChanged()
            refreshAllCleanIcons()
        }
        // 我的标签点击事件
        dataBinding.llMyTags.setOnClickListener {
            if (isExpanded(dataBinding.ivNext6)) {
                dataBinding.myTagsListView.visibility = View.GONE
                dataBinding.vDivideLine6.visibility = View.GONE
                dataBinding.ivNext6.setImageResource(R.drawable.icon_filter_next_nor)
            } else {
                dataBinding.myTagsListView.visibility = View.VISIBLE
                dataBinding.vDivideLine6.visibility = View.VISIBLE
                dataBinding.ivNext6.setImageResource(R.drawable.icon_filter_next_sel)
            }
        }
        dataBinding.ivMyTagsClean.setOnClickListener {
            for (tagBean in myTagsFilterAdapter.data) {
                tagBean.isSelect = false
            }
            myTagList = mutableListOf()
            myTagsFilterAdapter.notifyDataSetChanged()
            refreshAllCleanIcons()
        }

        dataBinding.tvConfirm.setOnClickListener {
            // Empty date texts are the signal that no date filter is set, whichever way they were
            // emptied.
            if ("" == dataBinding.tvStartTime.text && "" == dataBinding.tvEndTime.text) {
                time = ""
                startDate = "1985-01-01"
                endDate = "2090-12-31"
            }
            // Snapshot the date state so a later close can restore exactly this confirm.
            timeBack = time
            startDateBack = startDate
            endDateBack = endDate
            startTextBack = dataBinding.tvStartTime.text.toString()
            endTextBack = dataBinding.tvEndTime.text.toString()

            // Each list is cleared in place and refilled from the adapter flags, so its order
            // follows the adapter's row order.
            myTagList.clear()
            for (tagBean in myTagsFilterAdapter.data) {
                if (tagBean.isSelect) myTagList.add(tagBean)
            }

            popularTagsList.clear()
            for (tagBean in popularTagsFilterAdapter.data) {
                if (tagBean.isSelect) popularTagsList.add(tagBean)
            }

            aiList.clear()
            for (anima in aiFilterAdapter.data) {
                if (anima.isSelect) aiList.add(anima)
            }

            cameraList.clear()
            for (camera in cameraFilterAdapter.data) {
                if (camera.isSelect) cameraList.add(camera)
            }
            // The Gson round trip creates new bean objects. Later isSelect changes on adapter rows
            // therefore cannot alter the snapshots that close compares against.
            val aiType = object : TypeToken<ArrayList<AnimaBean>>() {}.type
            val cameraType = object : TypeToken<ArrayList<CameraBean>>() {}.type
            val adviseType = object : TypeToken<ArrayList<TagBean>>() {}.type
            aiListBack = GsonUtils.fromJson(GsonUtils.toJson(aiList), aiType)
            cameraListBack = GsonUtils.fromJson(GsonUtils.toJson(cameraList), cameraType)
            myTagListBack = GsonUtils.fromJson(GsonUtils.toJson(myTagList), adviseType)
            adviseListBack = GsonUtils.fromJson(GsonUtils.toJson(popularTagsList), adviseType)

            // Truth table: photo only gives "Photo", video only gives "Video", and both or neither
            // give "All".
            mediaType = when {
                dataBinding.cbPhoto.isChecked && !dataBinding.cbVideo.isChecked -> "Photo"
                !dataBinding.cbPhoto.isChecked && dataBinding.cbVideo.isChecked -> "Video"
                else -> "All"  // 都选中或都不选中时默认为"All"
            }

            // The callback fires after all lists, dates and mediaType are committed, so the host
            // sees the final state before the dialog folds and dismisses.
            onConfirmClick?.invoke()
            foldItem()
            dismiss()
        }
        // Clear all empties the working state and then runs the confirm handler, which commits the
        // empty state, refreshes the snapshots and notifies the host.
        dataBinding.tvClearAll.setOnClickListener {
            clean()
            dataBinding.tvConfirm.performClick()
        }
    }

    /**
     * Resets the working state only: selections, checkboxes, dates and date texts. mediaType and
     * the snapshots change only if confirm runs afterwards, as clear all does.
     */
    fun clean() {
        time = ""
        for (aibean in aiList) {
            aibean.apply {
                isSelect = false
            }
        }
        for (mytag in myTagList) {
            mytag.apply {
                isSelect = false
            }
        }

        for (populartag in popularTagsList) {
            populartag.apply {
                isSelect = false
            }
        }
        for (camera in cameraList) {
            camera.apply {
                isSelect = false
            }
        }
        // Fresh list instances are used, so a list reference taken before clean keeps its old
        // contents.
        cameraList = mutableListOf()
        aiList = mutableListOf()
        myTagList = mutableListOf()
        popularTagsList = mutableListOf()
        // 清理标签数据源并刷新UI
        for (tagBean in myTagsFilterAdapter.data) {
            tagBean.isSelect = false
        }
        myTagsFilterAdapter.notifyDataSetChanged()
        for (popularBean in popularTagsFilterAdapter.data) {
            popularBean.isSelect = false
        }
        popularTagsFilterAdapter.notifyDataSetChanged()
        // 清理AI目标数据源并刷新UI
        for (aiBean in aiFilterAdapter.data) {
            aiBean.isSelect = false
        }
        aiFilterAdapter.notifyDataSetChanged()
        // 清理摄像头数据源并刷新UI
        for (cameraBean in cameraFilterAdapter.data) {
            cameraBean.isSelect = false
        }
        cameraFilterAdapter.notifyDataSetChanged()
        // 清理媒体类型选择
        dataBinding.cbVideo.isChecked = false
        dataBinding.cbPhoto.isChecked = false
        startDate = "1985-01-01"
        endDate = "2090-12-31"
        dataBinding.tvStartTime.text = ""
        dataBinding.tvEndTime.text = ""
        // 刷新所有Clean图标状态
        refreshAllCleanIcons()
    }
    
    // 检查图标是否为展开状态
    private fun isExpanded(iv: ImageView): Boolean {
        // Compares the arrow's current drawable against a freshly loaded "sel" icon by
        // ConstantState. This relies on drawables loaded from the same resource sharing that
        // state, so the match follows whichever icon setImageResource last applied.
        return iv.drawable.current.constantState == context.resources.getDrawable(R.drawable.icon_filter_next_sel).constantState
    }

    private fun updateCleanIcon(iv: ImageView, hasContent: Boolean) {
        iv.setImageResource(
            if (hasContent) R.drawable.icon_clean_sel
            else R.drawable.icon_clean
        )
    }

    /**
     * Date content is judged by the shown texts, not by startDate or endDate, which stay at the
     * open bounds when unset.
     */
    private fun hasDateContent(): Boolean {
        return dataBinding.tvStartTime.text.isNotEmpty() || dataBinding.tvEndTime.text.isNotEmpty()
    }

    private fun hasCameraContent(): Boolean {
        return cameraFilterAdapter.data.any { it.isSelect }
    }

    private fun hasMediaTypeContent(): Boolean {
        return dataBinding.cbPhoto.isChecked || dataBinding.cbVideo.isChecked
    }

    private fun hasAiContent(): Boolean {
        return aiFilterAdapter.data.any { it.isSelect }
    }

    private fun hasPopularTagsContent(): Boolean {
        return popularTagsFilterAdapter.data.any { it.isSelect }
    }

    private fun hasMyTagsContent(): Boolean {
        return myTagsFilterAdapter.data.any { it.isSelect }
    }

    /**
     * Called after every selection change. Each section's icon switches to the highlighted version
     * exactly when its matching check is true.
     */
    private fun refreshAllCleanIcons() {
        updateCleanIcon(dataBinding.ivDateClean, hasDateContent())
        updateCleanIcon(dataBinding.ivCamerasClean, hasCameraContent())
        updateCleanIcon(dataBinding.ivMediatypeClean, hasMediaTypeContent())
        updateCleanIcon(dataBinding.ivAiClean, hasAiContent())
        updateCleanIcon(dataBinding.ivPopularClean, hasPopularTagsContent())
        updateCleanIcon(dataBinding.ivMyTagsClean, hasMyTagsContent())
    }
    /**
     * Marks each incoming option bean selected when its id matches a bean in the committed list,
     * then hands the options to the adapter. For example, if myTagList holds id 7 and the new list
     * has ids 2, 7 and 9, only 7 arrives selected. Matching only sets isSelect to true and never
     * clears it.
     */
    fun setNewInstance(aiCloudFilterBean: AiCloudFilterBean) {
        if (myTagList.isNotEmpty()) {
            // This pass compares by position; the nested loop below repeats the match for any
            // position.
            for (i in myTagList.indices) {
                if (i < aiCloudFilterBean.myTagList.size && aiCloudFilterBean.myTagList[i].id == myTagList[i].id) {
                    aiCloudFilterBean.myTagList[i].isSelect = true
                }
            }
            for (tagBean in myTagList) {
                for (tagBean1 in aiCloudFilterBean.myTagList) {
                    if (tagBean.id == tagBean1.id) {
                        tagBean1.isSelect = true
                    }
                }
            }
        }
        myTagsFilterAdapter.setNewInstance(aiCloudFilterBean.myTagList)
        if (popularTagsList.isNotEmpty()) {
            for (tagBean in popularTagsList) {
                for (tagBean1 in aiCloudFilterBean.adviseTagList) {
                    if (tagBean.id == tagBean1.id) {
                        tagBean1.isSelect = true
                    }
                }
            }
        }
        popularTagsFilterAdapter.setNewInstance(aiCloudFilterBean.adviseTagList)

        if (aiList.isNotEmpty()) {
            for (animaBean in aiList) {
                for (animaBean1 in aiCloudFilterBean.animaBeanList) {
                    if (animaBean.id == animaBean1.id) {
                        animaBean1.isSelect = true
                    }
                }
            }
        }
        aiFilterAdapter.setNewInstance(aiCloudFilterBean.animaBeanList)

        // Cameras are matched by devid, as in the close handler, not by id.
        if (cameraList.isNotEmpty()) {
            for (cameraBean in cameraList) {
                for (cameraBean1 in aiCloudFilterBean.cameraList) {
                    if (cameraBean.devid == cameraBean1.devid) {
                        cameraBean1.isSelect = true
                    }
                }
            }
        }
        cameraFilterAdapter.setNewInstance(aiCloudFilterBean.cameraList)
        // The adapters now hold new data, so the icons are recomputed from it.
        refreshAllCleanIcons()
    }
    // 收起所有展开的筛选项
        fun foldItem() {
        dataBinding.cameraListView.visibility = View.GONE
        dataBinding.rlStartTime.visibility = View.GONE
        dataBinding.rlEndTime.visibility = View.GONE
        dataBinding.mediaTypeItem.visibility = View.GONE
        dataBinding.aiListView.visibility = View.GONE
        dataBinding.popularListView.visibility = View.GONE
        dataBinding.myTagsListView.visibility = View.GONE

        dataBinding.vDivideLine1.visibility = View.GONE
        dataBinding.vDivideLine2.visibility = View.GONE
        dataBinding.vDivideLine3.visibility = View.GONE
        dataBinding.vDivideLine4.visibility = View.GONE
        dataBinding.vDivideLine5.visibility = View.GONE
        dataBinding.vDivideLine6.visibility = View.GONE

        dataBinding.ivNext1.setImageResource(R.drawable.icon_filter_next_nor)
        dataBinding.ivNext2.setImageResource(R.drawable.icon_filter_next_nor)
        dataBinding.ivNext3.setImageResource(R.drawable.icon_filter_next_nor)
        dataBinding.ivNext4.setImageResource(R.drawable.icon_filter_next_nor)
        dataBinding.ivNext5.setImageResource(R.drawable.icon_filter_next_nor)
        dataBinding.ivNext6.setImageResource(R.drawable.icon_filter_next_nor)
    }

    /**
     * An empty argument leaves that bound unchanged. An open-bound value updates the field but not
     * its text. For example, resetSelect("1985-01-01", "") sets startDate, keeps the current start
     * text and leaves endDate untouched.
     */
    fun resetSelect(selectStartDate: String, selectEndDate: String) {
        if (!TextUtils.isEmpty(selectStartDate)) {
            startDate = selectStartDate
            if ("1985-01-01" != selectStartDate) {
                dataBinding.tvStartTime.text = selectStartDate
            }

        }
        if (!TextUtils.isEmpty(selectEndDate)) {
            endDate = selectEndDate
            if ("2090-12-31" != selectEndDate) {
                dataBinding.tvEndTime.text = selectEndDate
            }

        }
        // 按当前媒体类型恢复勾选状态
        dataBinding.cbPhoto.isChecked = mediaType == "Photo"
        dataBinding.cbVideo.isChecked = mediaType == "Video"
        refreshAllCleanIcons()
    }
}
