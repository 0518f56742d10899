/*
 * Draws a 5×5 grid of selectable zones from a flat list of Boolean flags, read row by row. The
 * caller fills items and can set itemHeight and imageHeight. Each bind applies the selected state,
 * hides the top divider in the first row and the left divider in the first column, and makes the
 * last row taller when the image is taller than five rows.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemSelectAiZonesBinding

class AiZoneAdapter : RecyclerView.Adapter<AiZoneAdapter.ViewHolder>() {
    companion object {
        private const val ZONE_COLUMN_COUNT = 5
        private const val ZONE_ROW_COUNT = 5
    }

    /**
     * Row height in pixels; 0 keeps the height from the item layout.
     */
    var itemHeight = 0
    /**
     * Pixel height of the image behind the grid; 0 turns off the stretch for the last row.
     */
    var imageHeight = 0

    /**
     * Index is row * 5 + column. The size is not limited to 25, but the divider and height rules
     * assume five columns.
     */
    val items = mutableListOf<Boolean>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = DataBindingUtil.inflate<ItemSelectAiZonesBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_select_ai_zones,
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val state = items[position]
        with(holder.binding) {
            if (itemHeight > 0) {
                flZone.layoutParams.height = getItemHeight(position)
                flZone.requestLayout()
            }
            flZone.isSelected = state
            // 第一行(行首)的上部不画界格线
            vTopSplit.visibility = if (position >= ZONE_COLUMN_COUNT) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // 列首左部不画界格线
            vLeftSplit.visibility = if ((position % ZONE_COLUMN_COUNT) > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    /**
     * 获取布局高度
     *
     * 五个一行，最后一行额外补上图片高度超出网格的部分
     */
    private fun getItemHeight(position: Int): Int {
        // Only row index 4 (positions 20–24) is stretched. With itemHeight 100 and imageHeight
        // 540, those cells get 100 + (540 − 500) = 140. With imageHeight 480 the difference is
        // negative, is raised to 0, and the cells stay at 100.
        if ((position / ZONE_COLUMN_COUNT) == (ZONE_ROW_COUNT - 1) && imageHeight > 0) {
            return itemHeight + (imageHeight - itemHeight * ZONE_ROW_COUNT).coerceAtLeast(0)
        }
        return itemHeight
    }


    class ViewHolder(val binding: ItemSelectAiZonesBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
