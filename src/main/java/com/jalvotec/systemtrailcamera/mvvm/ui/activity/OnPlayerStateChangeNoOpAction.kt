/*
 * A player-state action whose invocation does nothing and returns Unit.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

private object OnPlayerStateChangeNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
