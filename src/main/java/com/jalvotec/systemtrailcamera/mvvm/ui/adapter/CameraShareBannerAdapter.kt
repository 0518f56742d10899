/*
 * Supplies the pages of a banner carousel from a list of CameraShareBannerBean items.
 * onCreateHolder inflates one item view per holder, and onBindView sets its title and loads its
 * picture with Glide, centre-cropped.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareBannerBean
import com.youth.banner.adapter.BannerAdapter

class CameraShareBannerAdapter(list: List<CameraShareBannerBean>) :
    BannerAdapter<CameraShareBannerBean, CameraShareBannerAdapter.CameraShareBannerViewHolder>(list) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CameraShareBannerViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_camera_share_banner, parent, false)
        return CameraShareBannerViewHolder(view)
    }

    /**
     * Does nothing when either the holder or the data is null. When the url is empty, the Glide
     * load is skipped and the ImageView keeps whatever it already shows.
     */
    override fun onBindView(
        holder: CameraShareBannerViewHolder?,
        data: CameraShareBannerBean?,
        position: Int,
        size: Int
    ) {
        if (data != null && holder != null) {
            holder.tv.text = data.title
            if (!TextUtils.isEmpty(data.url)) {
                Glide.with(holder.iv).load(data.url).centerCrop().into(holder.iv)
            }
        }
    }

    /**
     * Each view is looked up the first time it is used and then kept for the life of the holder,
     * so later binds skip the lookup.
     */
    class CameraShareBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tv by lazy { itemView.findViewById<TextView>(R.id.tv) }
        val iv by lazy { itemView.findViewById<ImageView>(R.id.iv) }
    }
}
