/*
 * A destroy action whose invocation does nothing and returns Unit.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

private object OnDestroyNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
