/*
 * Passes the info of the first server update notification to the fragment's server update header.
 * A null or empty list does nothing.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean
import me.hgj.jetpackmvvm.demo.app.ext.isNotNull

internal class CameraFragmentServerUpdateObserver(private val fragment: CameraFragment) : (List<QueryNotiByTypeBean>?) -> Unit {
    override fun invoke(it: List<QueryNotiByTypeBean>?) {
        if (it != null) {
            if (it.isNotNull() && it.isNotEmpty()) {
                // Only the first notification's info is used; any later entries in the list are
                // ignored.
                val info = it.get(0).info
                fragment.invokeServerUpdateHead(info)
            }
        }
    }
}
