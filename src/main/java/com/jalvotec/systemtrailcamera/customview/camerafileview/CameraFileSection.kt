/*
 * One grid or list entry: either a header with its text, or an image held in bean.
 */
package com.jalvotec.systemtrailcamera.customview.camerafileview

import com.chad.library.adapter.base.entity.SectionEntity
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage

class CameraFileSection(override val isHeader: Boolean) : SectionEntity {
    var header: String? = ""
    var bean: UserDeviceImage? = null

}
