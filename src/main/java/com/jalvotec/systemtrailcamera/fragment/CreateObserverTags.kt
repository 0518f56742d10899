/*
 * Splits a loaded tag list into two groups and opens the set-tag dialog with them; a null list
 * opens nothing.
 */
package com.jalvotec.systemtrailcamera.fragment

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean

internal class CreateObserverTags(private val fragment: FileOperationFragment) : ((List<TagBean>?) -> Unit) {
    override fun invoke(listTemp: List<TagBean>?) {
        listTemp?.let {
            fragment.apply {
                val temp = ArrayList(it)
                val typeTags = ArrayList<TagBean>()
                val otherTags = ArrayList<TagBean>()
                temp.forEach { tag ->
                    if (tag.tagType == 1) {
                        typeTags.add(tag)
                    } else {
                        otherTags.add(tag)
                    }
                }
                showSetTagDialog(typeTags, otherTags)
            }
        }
    }
}
