/*
 * A listener whose invocation does nothing and returns Unit.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

private object DisconnectLiveListener : () -> Unit {
    override fun invoke() = Unit
}
