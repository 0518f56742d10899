/*
 * Pairs a required QueryBalance with an optional picture entry and an optional video entry.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

/**
 * Both media fields use the HdPicBean type, and either can be null.
 */
data class HdBean(
    val balance:QueryBalance,
    val hdPicBean: HdPicBean?,
    val hdVideoBean:HdPicBean?
)
