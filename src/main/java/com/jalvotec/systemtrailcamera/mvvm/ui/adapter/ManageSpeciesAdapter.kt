/*
 * Shows species cards in a RecyclerView, each with a Glide-loaded icon, a name and a check mark
 * whose look follows the bean's isSelected flag. The adapter never changes selection itself: a tap
 * only reports the row position to onItemClick. A change to isSelected appears only after the
 * owner updates items and notifies the adapter.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemManageSpeciesBinding
import com.jalvotec.systemtrailcamera.entity.AnimaBean

class ManageSpeciesAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<ManageSpeciesAdapter.ViewHolder>() {

    /**
     * Backing list read by position in onBindViewHolder and getItemCount; callers change it
     * directly and must notify the adapter afterwards.
     */
    val items = mutableListOf<AnimaBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemManageSpeciesBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_manage_species,
            parent,
            false
        )
        return ViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = items[position]
        holder.binding.apply {
            Glide.with(ivSpeciesIcon).load(bean.aniIcon ?: "")
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivSpeciesIcon)
            tvSpeciesName.text = bean.aniName ?: ""

            // Both branches set every styled property, so a recycled holder never keeps the other
            // state's background, icon or padding; padding values are in pixels.
            if (bean.isSelected) {
                llCard.setBackgroundResource(R.drawable.bg_species_mode_card_selected)
                ivCheck.setBackgroundResource(R.drawable.bg_species_selected_check)
                ivCheck.setImageResource(R.drawable.ic_check_white)
                ivCheck.setPadding(3, 3, 3, 3)
            } else {
                llCard.setBackgroundResource(R.drawable.bg_species_mode_card)
                ivCheck.setBackgroundResource(R.drawable.bg_species_unselected_check)
                ivCheck.setImageDrawable(null)
                ivCheck.setPadding(0, 0, 0, 0)
            }
        }

        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than captured from the position parameter,
            // so the index stays right after items move; it can be RecyclerView.NO_POSITION while
            // the row is being removed.
            onItemClick.invoke(holder.adapterPosition)
        }
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: ItemManageSpeciesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
