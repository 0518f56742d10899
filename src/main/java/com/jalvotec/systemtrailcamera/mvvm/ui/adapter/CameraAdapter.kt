/*
 * Supplies a BaseAdapter list view with one data-bound camera card per CameraBean, reusing the
 * bindings of recycled rows. Most buttons pass the row's bean to an optional callback. The
 * online-tip close and ivClose change state directly instead. The integral value is shared by
 * every row, and setting it, like tapping ivClose, redraws the whole list through
 * notifyDataSetChanged.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.FragmentCameraItemBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.util.MyPreference
import com.jalvotec.systemtrailcamera.util.StringUtils

class CameraAdapter(
    var data: ArrayList<CameraBean>,
    var moreClick: ((CameraBean) -> Unit)? = null,
    var toShareClick: ((CameraBean) -> Unit)? = null,
    var toDataPlanClick: ((CameraBean) -> Unit)? = null,
    var onCloseFreeTipClick: ((CameraBean) -> Unit)? = null,
    var onOkClick: ((CameraBean) -> Unit)? = null,
    var onChangeClick: ((CameraBean) -> Unit)? = null,
    var onContactCustomerClick: (() -> Unit)? = null
) : BaseAdapter() {

    override fun getCount(): Int = data.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItem(position: Int): CameraBean = data[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        // A recycled view already carries its binding, so only a new row is inflated. Passing
        // false lets the parent attach the view itself.
        val binding = if (convertView == null)
            DataBindingUtil.inflate<FragmentCameraItemBinding>(
                LayoutInflater.from(parent?.context),
                R.layout.fragment_camera_item,
                parent,
                false
            )
        else
            DataBindingUtil.getBinding<FragmentCameraItemBinding>(convertView)

        binding?.run {
            item = data[position]
            this.integral = this@CameraAdapter.integral

            cameraMore.setOnClickListener {
                // Listeners look up data[position] when tapped, so they act on whatever bean sits
                // at that index at that moment.
                moreClick?.invoke(data[position])
            }

            cameraShare.setOnClickListener {
                toShareClick?.invoke(data[position])
            }

            ivCloseOnlineTip.setOnClickListener {
                // Hides the tip in this row at once and records the camera serial through
                // MyPreference.
                llOnlineTip.visibility = View.GONE
                MyPreference.getInstance().addCameraOnlineTip(data[position].serial)
            }

            tvCancel.setOnClickListener {
                onCloseFreeTipClick?.invoke(data[position])
            }

            tvConfirm.setOnClickListener {
                toDataPlanClick?.invoke(data[position])
            }

            // Fixed figures for the free-offer text are 100 pictures, 1 hour and 30 days.
            // StringUtils formats each one, and they are joined on separate lines.
            val picCount = 100
            val durationH = 1
            val cloudDays = 30
            tvFreeContent.text =
                StringUtils.getDataPlanPicText(picCount) + "\n" +
                StringUtils.getDataPlanWatchPartyText(durationH) + "\n" +
                StringUtils.getDataPlanCloudText(cloudDays)

            cameraTipView.subNoti = data[position].subNoti
            cameraTipView.onOkClick = {
                onOkClick?.invoke(data[position])
            }

            cameraTipView.onChangeClick = {
                onChangeClick?.invoke(data[position])
            }

            ivClose.setOnClickListener {
                // Sets camVersion to 0 on the bean, then redraws every row so the change shows.
                data[position].camVersion = 0
                notifyDataSetChanged()
            }

            tvContactCustomer.setOnClickListener {
                onContactCustomerClick?.invoke()
            }
        }

        return binding!!.root
    }

    /**
     * Shared by all rows and copied into each binding in getView. Every assignment triggers a full
     * redraw, even when the value is unchanged.
     */
    var integral = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

}
