/*
 * Shows time zone ids split into a region key and remaining text, and filters them by a query.
 * Callers keep the full list of ids in mSourceList. The Filter matches against that list and
 * passes the matches to initSource, which turns each id into a TimeZoneBean and replaces the shown
 * rows. Filtering never changes mSourceList, so every new query searches the full set again.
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

class TimeZoneAdapter(var mSourceList: MutableList<String> = mutableListOf<String>()) : BaseQuickAdapter<TimeZoneBean, BaseDataBindingHolder<*>>(R.layout.item_time_zone, ArrayList()), Filterable {
    override fun convert(holder: BaseDataBindingHolder<*>, item: TimeZoneBean) {
        holder.dataBinding?.let {
            // The holder is declared with a wildcard, so the binding is cast to
            // ItemTimeZoneBinding before its views are touched.
            it as ItemTimeZoneBinding

            it.tv.text = item.text
            it.executePendingBindings()
        }
    }

    // Splits each zone id at the first "/" into region key and remaining text
    fun initSource(list: MutableList<String>) {
        val hashMap = mutableMapOf<String, Int>()
        val resultList = mutableListOf<TimeZoneBean>()
        list.forEach {
            // An id without a slash falls under the localized public_other string, so "UTC" gives
            // that key with the text "UTC".
            var key = context.getString(R.string.public_other)
            val text: String
            if (it.contains("/")) {
                val indexOf = it.indexOf("/")
                // Only the first slash splits, so "America/Argentina/Buenos_Aires" gives the key
                // "America" and the text "Argentina/Buenos_Aires".
                key = it.substring(0, indexOf)
                text = it.substring(indexOf + 1, it.length)
            } else {
                text = it
            }
            if (hashMap.containsKey(key)) {
                val i = hashMap[key]?.plus(1)
                // Each bean also keeps the untouched id as its last argument.
                resultList.add(TimeZoneBean(false, text, key, it))
            } else {
                hashMap[key] = 1
                resultList.add(TimeZoneBean(false, text, key, it))
            }
        }
        // Replaces the adapter's data with the newly built beans, dropping whatever was shown
        // before.
        this.setNewInstance(resultList)
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                val filterResults: FilterResults
                // TextUtils.isEmpty treats null and "" alike, so no query returns the whole source
                // list.
                filterResults = if (TextUtils.isEmpty(constraint)) {
                    val result = FilterResults()
                    result.values = mSourceList
                    result
                } else {
                    val result = FilterResults()
                    result.values = mSourceList.filter {
                        // Both sides are uppercased with Locale.ROOT, so the match ignores case in
                        // the same way in every locale; for example, "york" matches
                        // "America/New_York".
                        it.uppercase(Locale.ROOT).contains(constraint.toString().uppercase(Locale.ROOT))
                    }.toMutableList()
                    result
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                results?.let {
                    // The matched strings are rebuilt into grouped beans through initSource rather
                    // than shown as they are.
                    this@TimeZoneAdapter.initSource(it.values as MutableList<String>)
                }
            }
        }
    }
}
