/*
 * A stop action whose invocation does nothing and returns Unit.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

private object OnStopNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
