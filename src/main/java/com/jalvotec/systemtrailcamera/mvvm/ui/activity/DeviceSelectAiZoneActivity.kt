/*
 * Lets the user choose which cells of a 5x5 grid over the camera's latest image are used for AI
 * detection, then saves the choice to the device. initView reads the device id and current value
 * from the intent and turns the comma-separated zone string into 25 booleans. It fills the adapter
 * only after layout, so each cell height can be a fifth of the measured image height. Dragging
 * over cells switches them on or off, and each change, clear or initial load rewrites
 * currentDetectZonesValue. Confirm sends that string through DeviceHttpService, and getbackresult
 * returns it as the activity result on success and closes the screen.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog
import com.jalvotec.systemtrailcamera.databinding.ActivityDeviceSelectAiZoneBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.http.DeviceHttpService
import com.jalvotec.systemtrailcamera.http.HttpCallBack
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.AiZoneAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestAiZoneViewModel
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import org.json.JSONObject
import timber.log.Timber

class DeviceSelectAiZoneActivity : BaseActivity<RequestAiZoneViewModel, ActivityDeviceSelectAiZoneBinding>(),
    HttpCallBack {

    companion object {
        private const val ZONE_COUNT = 25
        private const val MIN_ZONE_ID = 1
        private const val MAX_ZONE_ID = 25
        private const val ZONE_COLUMN_COUNT = 5
        private const val NOT_SELECTED_DURATION_MS = 10000
        /**
         * Evaluates to "1,2,...,25", meaning every zone is selected; used when the caller passes
         * no current value.
         */
        private val DEFAULT_DETECT_ZONES = (1..ZONE_COUNT).joinToString(",")
        const val RESULT_DETECT_ZONES = "resultDetectZones"
        const val EXTRA_DEVICE_ID = "deviceId"
        const val EXTRA_CURRENT_VALUE = "currentValue"
    }

    private var mDeviceId = -1
    private var mCurrentValue: String? = null
    private var initDetectZonesValue: String = DEFAULT_DETECT_ZONES
    private var currentDetectZonesValue: String = DEFAULT_DETECT_ZONES
    private lateinit var deviceHttpService: DeviceHttpService
    private lateinit var commonLoaddingDialog: CommonLoaddingDialog
    private val zoneAdapter = AiZoneAdapter()
    private var itemHeight: Int = 0
    /**
     * Null between gestures; while a drag is active it holds the state that each touched cell is
     * set to.
     */
    private var gestureTargetSelected: Boolean? = null
    /**
     * The last cell the current gesture visited, so repeated MOVE events inside one cell are
     * handled only once.
     */
    private var lastPosition = -1

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra yields 0 here, replacing the field's initial -1.
        mDeviceId = intent.getIntExtra(EXTRA_DEVICE_ID, 0)
        mCurrentValue = intent.getStringExtra(EXTRA_CURRENT_VALUE)
        deviceHttpService = DeviceHttpService(this, this)
        commonLoaddingDialog = CommonLoaddingDialog(this)
        getTitleBar(this)?.setTitleText(getString(R.string.ai_select_zones))

        val lastImgUrl = CameraManageCurrentCameraMsg.getInstance().lastImgUrl
        if (StringUtils.isEmpty(lastImgUrl)) {
            mDatabind.ivImage.setImageResource(R.drawable.xxhdpi_img_zones_def)
        } else {
            loadLatestImage(lastImgUrl!!)
        }

        // A null value keeps every zone selected, while other input is cleaned, e.g. " 3, 1,x,30"
        // becomes "1,3".
        val normalizedDetectZones = normalizeDetectZonesValue(mCurrentValue)
        initDetectZonesValue = normalizedDetectZones
        currentDetectZonesValue = normalizedDetectZones
        val initialZones = buildZoneSelections(normalizedDetectZones)

        initAiZoneAdapter()
        setClick()
        // Posted so it runs after layout, when ivImage.height is measured rather than 0; e.g. a
        // height of 500 gives cells 100 high. Until then the adapter holds no items.
        mDatabind.root.post {
            val imageHeight = mDatabind.ivImage.height
            itemHeight = imageHeight / ZONE_COLUMN_COUNT
            zoneAdapter.itemHeight = itemHeight
            zoneAdapter.imageHeight = imageHeight
            zoneAdapter.items.addAll(initialZones)
            zoneAdapter.notifyDataSetChanged()
            syncCurrentDetectZonesValue()
        }
    }

    private fun initAiZoneAdapter() {
        mDatabind.rvZones.adapter = zoneAdapter
        mDatabind.rvZones.layoutManager = GridLayoutManager(this, ZONE_COLUMN_COUNT)
        // The listener only watches the events: onInterceptTouchEvent always returns false, so it
        // never takes over the gesture.
        mDatabind.rvZones.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        handleZoneTouch(rv, e, isNewGesture = true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        handleZoneTouch(rv, e, isNewGesture = false)
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        resetZoneTouchState()
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
        })
    }

    private fun handleZoneTouch(rv: RecyclerView, event: MotionEvent, isNewGesture: Boolean) {
        // Touches that fall between or outside cells are ignored.
        val child = rv.findChildViewUnder(event.x, event.y) ?: return
        val position = rv.getChildViewHolder(child).adapterPosition
        // Returning on lastPosition keeps a finger resting inside one cell from being applied
        // again on every MOVE.
        if (position == RecyclerView.NO_POSITION || position == lastPosition) return

        // The first zone touched in a gesture decides whether the drag selects or deselects.
        if (isNewGesture) {
            // E.g. starting on an unselected cell sets the target to true, so every cell dragged
            // over becomes selected and cells already selected stay so.
            gestureTargetSelected = !zoneAdapter.items[position]
        }

        // If ACTION_DOWN missed every cell, the target stays null and the whole gesture changes
        // nothing.
        gestureTargetSelected?.let { targetSelected ->
            if (zoneAdapter.items[position] != targetSelected) {
                zoneAdapter.items[position] = targetSelected
                zoneAdapter.notifyItemChanged(position)
                syncCurrentDetectZonesValue()
            }
            lastPosition = position
        }
    }

    /**
     * Runs on ACTION_UP and ACTION_CANCEL so the next ACTION_DOWN starts a fresh gesture.
     */
    private fun resetZoneTouchState() {
        lastPosition = -1
        gestureTargetSelected = null
    }

    private fun setClick() {
        mDatabind.btnClear.setOnClickListener {
            clearSelectedZones()
        }
        mDatabind.btnConfirm.setOnClickListener {
            saveSettings()
        }
    }

    private fun clearSelectedZones() {
        // With nothing selected, a toast is shown and the list is left untouched.
        val hasSelectedZone = zoneAdapter.items.any { it }
        if (!hasSelectedZone) {
            showToast(getString(R.string.ai_zone_not_selected))
            return
        }
        for (i in zoneAdapter.items.indices) {
            zoneAdapter.items[i] = false
        }
        zoneAdapter.notifyDataSetChanged()
        syncCurrentDetectZonesValue()
    }

    private fun saveSettings() {
        commonLoaddingDialog.showDailog()
        // Sends the current string, which is empty if every zone was cleared; the reply arrives in
        // getbackresult.
        deviceHttpService.setDeviceConfig(mDeviceId, "detectZones", currentDetectZonesValue, "other")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun loadLatestImage(url: String) {
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val width = resource.width
                    val height = resource.height
                    if (width > 0 && height > 0) {
                        // E.g. 1920x1080 gives 0.5625, below 0.75, so the view gets 0.5625;
                        // 640x480 gives exactly 0.75 and gets 0.75.
                        val ratio = height.toFloat() / width.toFloat()
                        Timber.d("ImageSize width=${width}, height=${height}, ratio=${ratio}")
                        if (ratio < 0.75f) mDatabind.ivImage.ratio = 0.5625f else mDatabind.ivImage.ratio = 0.75f
                        // The new ratio changes the image height, so cell heights must be
                        // recomputed after the next layout.
                        updateAdapterItemView()
                    }
                    // The bitmap is shown even when its width or height is zero and the ratio was
                    // left unchanged.
                    mDatabind.ivImage.setImageBitmap(resource)

                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    private fun updateAdapterItemView() {
        // Unlike the post in initView, this only resizes existing cells and adds no items.
        mDatabind.root.post {
            val imageHeight = mDatabind.ivImage.height
            itemHeight = imageHeight / ZONE_COLUMN_COUNT
            zoneAdapter.itemHeight = itemHeight
            zoneAdapter.imageHeight = imageHeight
            zoneAdapter.notifyDataSetChanged()
        }
    }

    private fun syncCurrentDetectZonesValue() {
        currentDetectZonesValue = getDetectionZoneValue(zoneAdapter.items)
    }

    /**
     * Index 0 maps to zone 1 and index 24 to zone 25, so the list always has 25 entries.
     */
    private fun buildZoneSelections(detectZonesValue: String?): List<Boolean> {
        val selectedZones = parseDetectZonesValue(detectZonesValue)
        return ArrayList<Boolean>(ZONE_COUNT).apply {
            repeat(ZONE_COUNT) { index ->
                add((index + MIN_ZONE_ID) in selectedZones)
            }
        }
    }

    /**
     * Null means all zones and a blank string means none. Non-numeric or out-of-range parts are
     * dropped, and the sorted set removes duplicates.
     */
    private fun parseDetectZonesValue(value: String?): Set<Int> {
        if (value == null) {
            return (MIN_ZONE_ID..MAX_ZONE_ID).toSet()
        }
        if (value.isBlank()) {
            return emptySet()
        }
        return value.split(",")
            .mapNotNull { it.trim().toIntOrNull() }
            .filter { it in MIN_ZONE_ID..MAX_ZONE_ID }
            .toSortedSet()
    }

    private fun normalizeDetectZonesValue(value: String?): String {
        // Null is returned as the full default; other input is rebuilt from the parsed set, e.g.
        // "5,5,2" becomes "2,5".
        if (value == null) return DEFAULT_DETECT_ZONES
        return parseDetectZonesValue(value).joinToString(",")
    }

    private fun getDetectionZoneValue(items: List<Boolean>): String {
        // E.g. true, false, true followed by all false gives "1,3"; all false gives an empty
        // string.
        val value = items.mapIndexedNotNull { index, checked ->
            if (checked) index + MIN_ZONE_ID else null
        }.sorted().joinToString(",")
        Timber.d("getDetectionZoneValue value=$value")
        return value
    }

    override fun getbackresult(resultCode: Int, result: String?, requestMethod: String?) {
        // Callbacks for other request methods are ignored.
        if ("DeviceConsumer/device/setDeviceConfig" == requestMethod) {
            commonLoaddingDialog.hideDailog()
            // Any non-zero resultCode is reported as a timeout, with no parsing.
            if (resultCode == 0) {
                try {
                    val resData = JSONObject(result.orEmpty())
                    val statu = resData.getString("statu")
                    // A "statu" of "0" means the device accepted the setting.
                    if ("0" == statu) {
                        initDetectZonesValue = currentDetectZonesValue
                        val intent = Intent()
                        // The caller reads the saved string under RESULT_DETECT_ZONES.
                        intent.putExtra(RESULT_DETECT_ZONES, currentDetectZonesValue)
                        setResult(RESULT_OK, intent)
                        showToast(getString(R.string.public_save_success))
                        finish()
                    } else {
                        // If errCode or msg is missing, the JSONException is caught below and the
                        // screen stays open with no message.
                        val errCode = resData.getInt("errCode")
                        val errCodeMsg = resData.getString("msg")
                        val errorMsg = ErrorMsg.getErrorMsg(errCode, errCodeMsg)
                        if (!errorMsg.isNullOrEmpty()) {
                            showToast(errorMsg)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showToast(getString(R.string.public_requesttimeout))
            }
        }
    }

    override fun createObserver() {

    }

    override fun layoutId(): Int = R.layout.activity_device_select_ai_zone

}
