/*
 * Describes one FAQ detail row for a multi-type list adapter.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class CameraShareFaqDetailBean(
    val resId: Int = -1,
    override val itemType: Int
) : Serializable, MultiItemEntity {
    /**
     * Values for itemType; resId stays -1 when not given.
     */
    companion object {
        val TYPE_TITLE = 1 // 标题
        val TYPE_CONTENT = 2 // 内容
        val TYPE_IMAGE = 3 // 图片
    }
}
