package com.jalvotec.systemtrailcamera.mvvm.ui.activity

// Click action that does nothing.
internal object LiveStreamNoOpAction : (() -> Unit) {
    /**
     * Stateless singleton, so every caller can share this one instance.
     */
    override fun invoke() {}
}
