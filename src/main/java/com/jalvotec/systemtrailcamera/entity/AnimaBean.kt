/*
 * A serializable, multi-selectable animal entry whose name falls back to an empty string when
 * aniName is null.
 */
package com.jalvotec.systemtrailcamera.entity

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.MultiSelectEntity
import java.io.Serializable

data class AnimaBean(
    val aniIcon: String?,
    val aniLanguage: String?,
    val aniName: String?,
    val createTime: String?,
    val id: Int,
    val status: Int,
    val updateTime: String?,
    val settingName: String?,
) : MultiSelectEntity(), Serializable {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore the selection state.
     */
    var isSelected: Boolean = false

    override val name: String
        get() = aniName  ?: ""

}
