/*
 * A UI setup action whose invocation does nothing and returns Unit.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

private object SetupUiNoOpActionThree : () -> Unit {
    override fun invoke() = Unit
}
