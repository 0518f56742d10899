/*
 * Stateless singleton callback that takes a Boolean open flag.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

internal object AiFloatingEntryListener : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
    }
}
