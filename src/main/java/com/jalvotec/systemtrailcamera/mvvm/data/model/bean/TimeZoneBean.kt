/*
 * Time-zone list section entry where isHeader marks headers; text, header and originalData are
 * nullable strings that default to empty.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import com.chad.library.adapter.base.entity.SectionEntity

class TimeZoneBean(override val isHeader: Boolean, var text: String? = "",var header:String? = "",var originalData: String? = ""): SectionEntity
