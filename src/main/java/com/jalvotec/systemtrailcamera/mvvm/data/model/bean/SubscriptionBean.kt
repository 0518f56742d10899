/*
 * Section list entry where isHeader marks a header; data holds the payload and is null by default.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import com.chad.library.adapter.base.entity.SectionEntity

class SubscriptionBean<T>(override val isHeader: Boolean, var data: T?=null) : SectionEntity
