/*
 * Shows time zones as ready-made TimeZoneBean rows, displaying each one's originalData, and
 * filters them by a query. initSource puts a given list in place as the shown rows. The Filter
 * searches mSourceList and shows the matches, leaving mSourceList unchanged so each query starts
 * from the full set.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.text.TextUtils
import android.widget.Filter
import android.widget.Filterable

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemTimeZoneBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TimeZoneBean

import java.util.ArrayList
import java.util.Locale

class TimeZoneFilterAdapter(var mSourceList: MutableList<TimeZoneBean> = mutableListOf<TimeZoneBean>()) : BaseQuickAdapter<TimeZoneBean, BaseDataBindingHolder<ItemTimeZoneBinding>>(R.layout.item_time_zone, ArrayList()), Filterable {
    override fun convert(holder: BaseDataBindingHolder<ItemTimeZoneBinding>, item: TimeZoneBean) {
        holder.dataBinding?.let {
            it.tv.text = item.originalData
            it.executePendingBindings()
        }
    }

    fun initSource(list: MutableList<TimeZoneBean>) {
        // The list passed in becomes the adapter's data directly, and no regrouping happens here.
        this.setNewInstance(list)
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                val filterResults: FilterResults
                // A null or empty query shows all of mSourceList.
                filterResults = if (TextUtils.isEmpty(constraint)) {
                    val result = FilterResults()
                    result.values = mSourceList
                    result
                } else {
                    val result = FilterResults()
                    result.values = mSourceList.filter {
                        // Beans with null or empty originalData never match, and because isEmpty
                        // also covers null, the !! below cannot throw.
                        if (TextUtils.isEmpty(it.originalData))
                            return@filter false
                        // The match ignores case, so "new_york" matches "America/New_York".
                        it.originalData!!.uppercase(Locale.ROOT).contains(constraint.toString().uppercase(Locale.ROOT))
                    }.toMutableList()
                    result
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                results?.let {
                    // A null result leaves the rows as they are; otherwise the matched list
                    // becomes the adapter's data.
                    this@TimeZoneFilterAdapter.setNewInstance(it.values as MutableList<TimeZoneBean>)
                }
            }
        }
    }
}
