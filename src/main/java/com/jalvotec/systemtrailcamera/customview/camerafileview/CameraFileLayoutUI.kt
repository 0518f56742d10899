/*
 * Inflates a layout with two RecyclerViews, a two-column grid and a single-column list, and gives
 * each its own adapter. Both adapters share this view's selection set and pass item clicks, limit
 * events and selection changes back to the listeners on this view. Callers therefore set those
 * listeners here rather than on the adapters. Both adapters are created during init, right after
 * inflation, and notifyDataSetChanged refreshes both of them together.
 */
package com.jalvotec.systemtrailcamera.customview.camerafileview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage

open class CameraFileLayoutUI @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both adapters hold this same set object; assigning a new set to this property after init
     * does not reach them.
     */
    var selectItem: MutableSet<UserDeviceImage> = linkedSetOf()
    var itemClickListener: ((UserDeviceImage) -> Unit)? = null
    var onDeleteLimitListener: (() -> Unit)? = null
    var onHdLimitListener: (() -> Unit)? = null
    var onSelectChange: ((MutableSet<UserDeviceImage>) -> Unit)? = null


    val mGridAdapter by lazy {
        CameraFileGridAdapter().apply {
            this.selectItem = this@CameraFileLayoutUI.selectItem
            // Each forwarder reads the view's listener at call time, so a listener assigned after
            // construction still takes effect.
            this.itemClickListener = { bean ->
                this@CameraFileLayoutUI.itemClickListener?.invoke(bean)
            }
            this.onDeleteLimitListener = {
                this@CameraFileLayoutUI.onDeleteLimitListener?.invoke()
            }
            this.onHdLimitListener = {
                this@CameraFileLayoutUI.onHdLimitListener?.invoke()
            }
            this.onSelectChange = { list ->
                this@CameraFileLayoutUI.onSelectChange?.invoke(list)
            }
        }
    }

    val mLinearAdapter by lazy {
        CameraFileLinearAdapter().apply {
            this.selectItem = this@CameraFileLayoutUI.selectItem
            this.itemClickListener = { bean ->
                this@CameraFileLayoutUI.itemClickListener?.invoke(bean)
            }
            this.onDeleteLimitListener = {
                this@CameraFileLayoutUI.onDeleteLimitListener?.invoke()
            }
            this.onHdLimitListener = {
                this@CameraFileLayoutUI.onHdLimitListener?.invoke()
            }
            this.onSelectChange = { list ->
                this@CameraFileLayoutUI.onSelectChange?.invoke(list)
            }
        }
    }


    /**
     * Looked up again on every access and forced non-null, so reading it before the layout is
     * inflated throws.
     */
    val rvGrid: RecyclerView get() = findViewById<RecyclerView>(R.id.rvGrid)!!

    val rvLinear: RecyclerView get() = findViewById<RecyclerView>(R.id.rvLinear)!!

    // The callers also read these in their getter form (getMGridAdapter() ...).
    @JvmName("gridAdapter")
    fun getMGridAdapter() = mGridAdapter

    @JvmName("linearAdapter")
    fun getMLinearAdapter() = mLinearAdapter

    @JvmName("selectedItems")
    fun getSelectItem() = selectItem

    @JvmName("gridList")
    fun getRvGrid() = rvGrid

    init {
        // Must come before the two init calls, because rvGrid and rvLinear only exist once this
        // layout is inflated.
        LayoutInflater.from(context).inflate(R.layout.camera_file_view, this)

        initGridAdapter()

        initLinearAdapter()
    }


    private fun initGridAdapter() {

        val gridLayoutManager = GridLayoutManager(context, 2)

        rvGrid.layoutManager = gridLayoutManager
        rvGrid.adapter = mGridAdapter

        // Section headers take the full row width
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Every grid item is cast to CameraFileSection. A header spans spanCount (2) columns
            // and an image takes 1, so a header followed by three images gives a full header row,
            // a row of two and a row of one.
            override fun getSpanSize(position: Int) = if ((mGridAdapter.data[position] as CameraFileSection).isHeader) gridLayoutManager.spanCount else 1
        }

        // Any exception here is caught and ignored, and the rest of the block is then skipped; a
        // non-DefaultItemAnimator makes the cast fail.
        try {
            this.mGridAdapter.setHasStableIds(true)
            (rvGrid.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        } catch (e: Exception) {

        }

    }

    private fun initLinearAdapter() {


        val linearLayoutManager = LinearLayoutManager(context)

        rvLinear.layoutManager = linearLayoutManager
        rvLinear.adapter = mLinearAdapter

        try {
            this.mLinearAdapter.setHasStableIds(true)

            (rvLinear.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        } catch (e: Exception) {

        }

    }

    /**
     * Both lists are refreshed because either one may be showing and they share one selection set.
     */
    fun notifyDataSetChanged() {
        mGridAdapter.notifyDataSetChanged()
        mLinearAdapter.notifyDataSetChanged()
    }

}
