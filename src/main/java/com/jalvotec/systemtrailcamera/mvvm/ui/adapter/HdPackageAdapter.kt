/*
 * Shows HD package offers as pages of a banner: each page has a type icon, a name, a bullet list
 * of features and a price pair. onCreateHolder inflates item_hd_package, the ViewHolder finds its
 * views lazily, and onBindView fills them for each HdListResp.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.HdListResp
import com.youth.banner.adapter.BannerAdapter

class HdPackageAdapter (var list:List<HdListResp>) : BannerAdapter<HdListResp, HdPackageAdapter.ViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        var view =
            LayoutInflater.from(parent?.context).inflate(R.layout.item_hd_package, parent, false)
        return ViewHolder(view)
    }

    override fun onBindView(holder: ViewHolder?, data: HdListResp, position: Int, size: Int) {
        if (holder != null) {
            // Types 0, 1 and 2 pick the photo, video and live icons; any other type leaves the
            // icon the recycled holder already had.
            when (data.type) {
                0 ->{
                    holder.ivPackage.setImageResource(R.drawable.icon_package_photo)
                }
                1 ->{
                    holder.ivPackage.setImageResource(R.drawable.icon_package_video)
                }
                2 ->{
                    holder.ivPackage.setImageResource(R.drawable.icon_package_live)
                }
            }
            holder.tvPacakgeName.text = data.name
            var sb = StringBuffer()
            // Each comma-separated part becomes one bullet line; for example "A,B" gives "• A" and
            // "• B", each followed by a line break, and the last break is removed below.
            if(!TextUtils.isEmpty(data.description)){
                var split = data.description.split(",")
                for(s in split){
                    sb.append("• $s \n")
                }
            }
            if(sb.isNotEmpty()){
                if(sb[sb.length-1] == '\n'){
                    sb.deleteCharAt(sb.length-1)
                }
            }
            holder.tvPackageMsg1.text = sb.toString()

            holder.tvPrice.text = "${data.symbol} ${data.price}"
            // Assigning flags replaces any other flags on this paint with strike-through, since
            // this field shows the original price.
            holder.tvPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // discountType 1 hides the struck price and shows the plain price as the final one;
            // any other value shows the original struck through next to bargainPrice.
            holder.tvDiscountPrice.text =
                if (data.discountType == 1) {
                    holder.tvPrice.visibility = View.GONE
                    "${data.symbol} ${data.price}"
                } else {
                    holder.tvPrice.visibility = View.VISIBLE
                    "${data.symbol} ${data.bargainPrice}"
                }
        }
    }

    /**
     * Each view is looked up on first access and then cached for the life of the holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPackage by lazy {
            itemView.findViewById<ImageView>(R.id.iv_package)
        }
        val tvPacakgeName by lazy {
            itemView.findViewById<TextView>(R.id.tv_package_name)
        }
        val tvDiscountPrice by lazy {
            itemView.findViewById<TextView>(R.id.tv_package_discount_price)
        }
        val tvPrice by lazy {
            itemView.findViewById<TextView>(R.id.tv_package_price)
        }
        val tvPackageMsg1 by lazy {
            itemView.findViewById<TextView>(R.id.tv_package_msg1)
        }

    }
}
