/*
 * Shows a list of camera files in two RecyclerViews, a grid and a linear list, and pushes edit
 * mode, selection mode and HD limits to both adapters together. Incoming items are grouped by
 * their short date string: the first item of each date is preceded by a header section, and map
 * remembers which dates already have one so appended pages do not repeat headers. Deletions
 * rebuild every section from dataSource. Flag, tag and AI updates edit the shared item objects in
 * place and only refresh.
 */
package com.jalvotec.systemtrailcamera.customview.camerafileview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureAiIsRight
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureState
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureTags
import com.jalvotec.systemtrailcamera.util.DateTimeUtil

import java.text.SimpleDateFormat
import java.util.Date

import timber.log.Timber

class CameraFileLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CameraFileLayoutUI(context, attrs, defStyleAttr) {


    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    var TYPE_GRID = 0
        private set

    val TYPE_LINEAR = 1

    var mCurrentType = TYPE_GRID


    /**
     * Keys are the short date strings that already have a header; the stored value is always 1,
     * and only whether a key is present is read.
     */
    val map = HashMap<String, Int>()


    //页面上的数据源，与selectedItem并不同
    private val dataSource: MutableList<UserDeviceImage> = ArrayList()


    fun addOnScrollListener(listener: RecyclerView.OnScrollListener) {
        rvGrid.addOnScrollListener(listener)
        rvLinear.addOnScrollListener(listener)
    }

    /**
     * Replaces everything: dataSource and map are reset, then sections are built in input order,
     * so items dated A, A, B give header A, item, item, header B, item. Both adapters receive the
     * same newData list.
     */
    fun setAdapterNewInstance(listData: List<UserDeviceImage>) {
        dataSource.clear()
        dataSource.addAll(listData)
        map.clear()
        val newData = ArrayList<CameraFileSection>().apply {
            listData.forEach { userDeviceImage ->
                val time = DateTimeUtil.getTimeFormatShort(Date(userDeviceImage.ctimeStamp))
                val headFlag = map.containsKey(time)
                var i = 0
                if (headFlag) {
                    map[time]
                    this.add(CameraFileSection(false).apply {
                        this.bean = userDeviceImage
                    })
                } else {
                    this.add(CameraFileSection(true).apply {
                        this.header = time
                    })
                    this.add(CameraFileSection(false).apply {
                        this.bean = userDeviceImage
                    })
                    map[time] = ++i
                }
            }
        }
        getMGridAdapter().setNewInstance(newData)
        getMLinearAdapter().setNewInstance(newData)
    }

    /**
     * map is not cleared here, so an item whose date already got a header on an earlier page gets
     * no new header. Only the grid adapter receives addData; the linear adapter is just asked to
     * redraw.
     */
    fun addAdapterData(listData: List<UserDeviceImage>) {
        dataSource.addAll(listData)
        val newData = ArrayList<CameraFileSection>().apply {
            listData.forEach { userDeviceImage ->
                val time = DateTimeUtil.getTimeFormatShort(Date(userDeviceImage.ctimeStamp))
                val headFlag = map.containsKey(time)
                var i = 0
                if (headFlag) {
                    this.add(CameraFileSection(false).apply {
                        this.bean = userDeviceImage
                    })
                    map[time]
                } else {
                    this.add(CameraFileSection(true).apply {
                        this.header = time
                    })
                    this.add(CameraFileSection(false).apply {
                        this.bean = userDeviceImage
                    })
                    map[time] = ++i
                }
            }
        }
        getMGridAdapter().addData(newData)
        getMLinearAdapter().notifyDataSetChanged()
    }

    fun setAdapterIsEdit(isEdit: Boolean) {
        // Setting isEdit on each adapter also clears that adapter's selection and redraws it.
        getMGridAdapter().isEdit = isEdit
        getMLinearAdapter().isEdit = isEdit
    }

    fun getAdapterIsEdit() = if (mCurrentType == TYPE_GRID) getMGridAdapter().isEdit else getMLinearAdapter().isEdit

    fun setAdapterHdLimitCount(picCount: Int, videoCount: Int) {
        getMGridAdapter().limitHdPicCount = picCount
        getMLinearAdapter().limitHdPicCount = picCount
        getMGridAdapter().limitHdVideoCount = videoCount
        getMLinearAdapter().limitHdVideoCount = videoCount
    }

    fun setAdapterSelectModel(model: Int) {
        getMGridAdapter().selectModel = model
        getMLinearAdapter().selectModel = model
    }

    fun getAdapterSelectItem() = getSelectItem()

    // The callers also read these in their property form (data, adapterSelectItem, adapterIsEdit).
    val data: List<UserDeviceImage> @JvmName("dataList") get() = getData()
    val adapterSelectItem: MutableSet<UserDeviceImage> @JvmName("adapterSelected") get() = getSelectItem()
    val adapterIsEdit: Boolean @JvmName("adapterEditing") get() = getAdapterIsEdit()



    /**
     * Removes every item whose id is in deleteList, then rebuilds all sections, so a date with no
     * items left loses its header.
     */
    fun deleteAdapterData(deleteList: HashSet<Int>) {
        dataSource.iterator().also { li ->
            while (li.hasNext()) {
                li.next().also { hd ->
                    deleteList.forEach {
                        if (hd.id == it) {
                            li.remove()
                        }
                    }
                }
            }
        }

        // A copy is passed because setAdapterNewInstance clears dataSource before adding from its
        // argument; passing dataSource itself would leave it empty.
        setAdapterNewInstance(dataSource.toMutableList())
    }

    /**
     * The sections wrap these same objects, so the new values show after the refresh without a
     * rebuild.
     */
    fun changeAdapterAppointment(changeList: HashSet<PictureState>) {
        dataSource.forEach { item ->
            changeList.forEach {
                if (item.id == it.id) {
                    item.hdImgFlag = it.hdImgFlag
                    item.videoFlag = it.hdImgFlag
                }
            }
        }
        notifyDataSetChanged()
    }


    fun changeAdapterTag(changeList: HashSet<PictureTags>) {
        dataSource.forEach { item ->
            Timber.tag("camdebug").d("tagChangeList:${Gson().toJson(changeList)}")
            changeList.forEach {
                if (item.id == it.id) {
                    Timber.tag("camdebug").d("tagChangeList，找到id：修改tag")
                    item.imgTags = it.tags
                }
            }
        }
        notifyDataSetChanged()
    }


    fun changeAdapterHd(changeList: HashSet<Int>) {
        dataSource.forEach { item ->
            changeList.forEach {
                if (item.id == it) {
                    // Ids in changeList that match no item in dataSource are ignored.
                    item.high_flag = 1
                }
            }
        }
        notifyDataSetChanged()
    }


    /**
     * 切换grid或者linear的显示
     */
    fun setCurrentType(type: Int) {
        mCurrentType = type
        // The list being shown scrolls to the first visible position of the one being hidden, e.g.
        // linear at position 12 makes the grid scroll to 12; a null layout manager skips the
        // scroll.
        if (type == TYPE_GRID) {
            rvLinear.visibility = View.GONE
            (rvLinear.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()?.run {
                rvGrid.scrollToPosition(this)
            }
            rvGrid.visibility = View.VISIBLE
        } else {
            rvLinear.visibility = View.VISIBLE
            (rvGrid.layoutManager as GridLayoutManager?)?.findFirstVisibleItemPosition()?.run {
                rvLinear.scrollToPosition(this)
            }
            rvGrid.visibility = View.GONE
        }
        notifyDataSetChanged()
    }

    /**
     * Removes from dataSource each item contained in the selection set, matched by UserDeviceImage
     * equality, then rebuilds from a copy for the same reason as deleteAdapterData.
     */
    fun deleteFileFromRecycleView() {
        dataSource.iterator().also {
            while (it.hasNext()) {
                it.next().also { hd ->
                    if (getAdapterSelectItem() .contains(hd)) {
                        it.remove()
                    }
                }
            }
        }

        setAdapterNewInstance(dataSource.toMutableList())
    }

    fun changeAdapterAiIsRight(changeList: HashSet<PictureAiIsRight>) {
        dataSource.forEach { item ->
            changeList.forEach {
                if (item.id == it.id) {
                    item.isRight = it.isRight
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * 获取页面上的数据源
     */
    fun getData(): List<UserDeviceImage> {
        // Returns the live list rather than a copy, so later changes made here are visible to
        // callers holding it.
        return dataSource
    }
}
