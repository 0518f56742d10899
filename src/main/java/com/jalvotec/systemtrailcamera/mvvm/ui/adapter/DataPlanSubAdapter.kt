/*
 * Fills data-plan cards for a banner carousel, one PlanItem per inflated card: title, tag, price
 * line, picture quota and four feature lines. The price template is chosen by planType, with
 * symbol and price put in place of its "xxx" placeholder, and the card's backgrounds and text
 * colours are chosen by plan id. Each ViewHolder finds its views lazily once and reuses them on
 * every later bind.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlanItem
import com.jalvotec.systemtrailcamera.util.StringUtils
import com.youth.banner.adapter.BannerAdapter
import java.util.Locale
import me.hgj.jetpackmvvm.base.appContext

class DataPlanSubAdapter(var list: MutableList<PlanItem>) :
    BannerAdapter<PlanItem, DataPlanSubAdapter.ViewHolder>(list) {
    /**
     * 创建具体的holder
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): DataPlanSubAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_dataplan_sub, parent, false))
    }

    /**
     * 绑定内容和holder
     */
    override fun onBindView(
        holder: DataPlanSubAdapter.ViewHolder?,
        data: PlanItem?,
        position: Int,
        size: Int
    ) {
        // A null holder or item leaves the card untouched.
        if (holder != null && data != null) {
            // TextUtils.isEmpty also covers null. The tag is cleared explicitly so a reused card
            // does not keep the previous plan's text.
            if (TextUtils.isEmpty(data.info)){
                holder.tvInfo.text = ""
            }else{
                holder.tvInfo.text = data.info
            }

            try {
                // The title is the text before the first "/", e.g. "Basic/Monthly" gives "Basic".
                // A name with no "/" is shown whole.
                var list = data.name.split("/")
                holder.tvTitle.text = list[0]
            }catch (e: Exception){
                holder.tvTitle.text = data.name
            }
            var tvPriceText = ""
            // planType 1 hides the fourth feature line and uses data_plan_only. Any other value
            // shows that line and uses data_plan_onlyyear.
            if (data.planType == 1){
                holder.tvMsg4.visibility = View.GONE
                tvPriceText = appContext.getString(R.string.data_plan_only).replace("xxx", data.symbol+data.price, false)
            }else{
                holder.tvMsg4.visibility = View.VISIBLE
                tvPriceText = appContext.getString(R.string.data_plan_onlyyear).replace("xxx", data.symbol+data.price, false)
            }
            // The same symbol+price string is passed as the part to pick out, so it matches the
            // text substituted into the template above.
            holder.tvPrice.text = StringUtils.bigTextString(tvPriceText,data.symbol+data.price, 16)
            // Reset to 17dp on every bind because the German branch below sets 13dp, which a
            // reused holder would otherwise keep.
            holder.tvPicCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17.0f)
            // A pic of exactly 99999 shows the no_limit string instead of the number. Any other
            // value is shown as digits.
            if (data.pic == 99999){
                val language = Locale.getDefault().language
                if ("DE" == (language.uppercase())) {
                    holder.tvPicCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13.0f)
                }
                holder.tvPicCount.setText(R.string.no_limit)
            }else{
                holder.tvPicCount.text =  data.pic.toString()
            }

            // tvMsg4 joins the hdPhoto count with the cloud_hdphoto text, e.g. 20 followed by that
            // string.
            holder.tvMsg1.text = StringUtils.getDataPlanCameraText(data.discountPrice, data.symbol)
            holder.tvMsg2.text = StringUtils.getDataPlanWatchPartyText(data.partyCount)
            holder.tvMsg3.text = StringUtils.getDataPlanCloudText(data.cloudDays)
            holder.tvMsg4.text = data.hdPhoto.toString() + appContext.getString(R.string.cloud_hdphoto)
            // These defaults equal the 4,7,9,11 branch. An id outside every branch gets these text
            // colours, but no background is set, so its card keeps the layout's or a previous
            // bind's backgrounds.
            var textColor = Color.parseColor("#FDD383")
            var tvTitleColor =  Color.parseColor("#000000")
            // Each branch sets both the card background and the picture-count background together
            // with its two text colours.
            when(data.id){
                2,5-> {
                    holder.rlRoot.setBackgroundResource(R.drawable.bg_basic)
                    holder.tvPicCount.setBackgroundResource(R.drawable.bg_basic_round)
                    textColor = Color.parseColor("#E2CDA4")
                    tvTitleColor = Color.parseColor("#334878")
                }
                3,6,8,10->{
                    holder.rlRoot.setBackgroundResource(R.drawable.bg_premier)
                    holder.tvPicCount.setBackgroundResource(R.drawable.bg_premier_round)
                    textColor = Color.parseColor("#86611B")
                    tvTitleColor = Color.parseColor("#6C4604")
                }
                4,7,9,11->{
                    holder.rlRoot.setBackgroundResource(R.drawable.bg_unlimited)
                    holder.tvPicCount.setBackgroundResource(R.drawable.bg_unlimited_round)
                    textColor = Color.parseColor("#FDD383")
                    tvTitleColor = Color.parseColor("#000000")
                }
            }
            // Applied after the when, so every id path sets all seven text colours on each bind.
            holder.tvTitle.setTextColor(tvTitleColor)
            holder.tvPrice.setTextColor(textColor)
            holder.tvMsg1.setTextColor(textColor)
            holder.tvMsg2.setTextColor(textColor)
            holder.tvMsg3.setTextColor(textColor)
            holder.tvMsg4.setTextColor(textColor)
            holder.tvInfo.setTextColor(textColor)

        }

    }

    /**
     * Each view is looked up with findViewById on first access and then cached by lazy for this
     * holder's lifetime.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView by lazy { itemView.findViewById(R.id.tvTitle) }  //名称
        val tvInfo: TextView by lazy { itemView.findViewById(R.id.tvInfo) }  //标签

        val tvPicCount: TextView by lazy { itemView.findViewById(R.id.tvPicCount) }  //图片数量
        val tvPrice: TextView by lazy { itemView.findViewById(R.id.tvPrice) }  //价格
        val tvMsg1: TextView by lazy { itemView.findViewById(R.id.tvMsg1) }  //描述信息
        val tvMsg2: TextView by lazy { itemView.findViewById(R.id.tvMsg2) }  //描述信息
        val tvMsg3: TextView by lazy { itemView.findViewById(R.id.tvMsg3) }  //描述信息
        val tvMsg4: TextView by lazy { itemView.findViewById(R.id.tvMsg4) }  //描述信息
        val rlRoot: RelativeLayout by lazy { itemView.findViewById(R.id.rlRoot) }  //根布局

    }
}
