/*
 * Immutable pair of integers, a balance and a count, compared by value.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

data class HdCountBean(
    val hdBalance: Int,
    val hdCount: Int
)
