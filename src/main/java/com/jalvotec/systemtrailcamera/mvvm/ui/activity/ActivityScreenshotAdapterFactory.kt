/*
 * Exposes ScreenshotAdapter construction as a no-argument function value; as a private top-level
 * object, it is usable only within this file.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.ScreenshotAdapter

/**
 * Each call builds a new adapter, so no adapter instance is shared between callers.
 */
private object ActivityScreenshotAdapterFactory : () -> ScreenshotAdapter {
    override fun invoke(): ScreenshotAdapter = ScreenshotAdapter()
}
