/*
 * Shows a preview row of selected species with at most nine tiles, plus one extra tile that counts
 * the rest. updateData fills displayItems and moreCount, and item count, view type and binding all
 * read those two fields. Both view types share one layout, so each bind branch resets the icon
 * background, padding, count visibility and click listener that the other type may have left on a
 * recycled holder. Only the extra tile calls onMoreClick.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemSpeciesPreviewBinding
import com.jalvotec.systemtrailcamera.entity.AnimaBean

class SpeciesPreviewAdapter(
    private val onMoreClick: () -> Unit
) : RecyclerView.Adapter<SpeciesPreviewAdapter.ViewHolder>() {

    companion object {
        private const val TYPE_SPECIES = 0
        private const val TYPE_MORE = 1
        private const val MAX_DISPLAY_COUNT = 9
    }

    private var displayItems: List<AnimaBean> = emptyList()
    private var moreCount: Int = 0

    class ViewHolder(val binding: ItemSpeciesPreviewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Example: 12 selected items keep the first 9 and set moreCount to 3, so getItemCount is 10
     * and position 9 shows "+3". Nine or fewer items show all of them with no extra tile. Each
     * call redraws the whole list.
     */
    fun updateData(selectedItems: List<AnimaBean>) {
        if (selectedItems.size > MAX_DISPLAY_COUNT) {
            // 显示前9个，第10位显示"其他"
            displayItems = selectedItems.take(MAX_DISPLAY_COUNT)
            moreCount = selectedItems.size - MAX_DISPLAY_COUNT
        } else {
            // 正常显示所有选中项
            displayItems = selectedItems
            moreCount = 0
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The extra tile sits right after the last shown species, at index displayItems.size.
        return if (moreCount > 0 && position == displayItems.size) {
            TYPE_MORE
        } else {
            TYPE_SPECIES
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemSpeciesPreviewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_species_preview,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == TYPE_MORE) {
            // 显示"其他"项：+N 数量，图标使用背景色
            holder.binding.ivSpeciesIcon.apply {
                // Clears any icon a species bind loaded into this view, so only the round
                // background shows.
                setImageResource(0)
                setBackgroundResource(R.drawable.bg_species_preview_circle_more)
                setPadding(0, 0, 0, 0) // 移除padding
            }
            holder.binding.tvMoreCount.visibility = View.VISIBLE
            holder.binding.tvMoreCount.text = "+$moreCount"
            holder.binding.tvSpeciesName.text = holder.itemView.context.getString(R.string.s_other_title)
            holder.itemView.setOnClickListener {
                onMoreClick()
            }
        } else {
            // 显示普通物种项
            holder.binding.tvMoreCount.visibility = View.GONE
            // Safe to index here because every position below displayItems.size is a species tile.
            val item = displayItems[position]
            
            // 设置背景为圆形背景
            holder.binding.ivSpeciesIcon.apply {
                setBackgroundResource(R.drawable.bg_species_preview_circle)
                // 设置padding，让图标和背景之间有间隙
                val padding = (6 * holder.itemView.context.resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
            }
            
            // 加载图标
            Glide.with(holder.binding.ivSpeciesIcon)
                .load(item.aniIcon ?: "")
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.ivSpeciesIcon)
            
            holder.binding.tvSpeciesName.text = item.aniName ?: ""
            // Removes the more-click listener a recycled extra tile may still carry.
            holder.itemView.setOnClickListener(null)
        }
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = displayItems.size + if (moreCount > 0) 1 else 0
}
