/*
 * Selectable species entry for lists; only isSelected can change.
 */
package com.jalvotec.systemtrailcamera.entity

data class SpeciesItem(
    val id: Int,
    val key: String,
    val nameResId: Int,
    val iconResId: Int,
    var isSelected: Boolean = false
)
