/*
 * Opens the tag selection dialog with the received tags; a null list shows nothing, while an empty
 * list still opens it.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean

internal class TagListObserver(private val fragment: AiCloudFragment) : (List<TagBean>?) -> Unit {
    override fun invoke(it: List<TagBean>?) {
        it?.let {
            fragment.showSelectTagDialog(it)
        }
    }
}
