/*
 * Singleton no-argument function that returns a fresh ScreenshotAdapter each time it is invoked.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.ScreenshotAdapter

object ScreenshotAdapterFactory : () -> ScreenshotAdapter {
    override fun invoke(): ScreenshotAdapter = ScreenshotAdapter()
}
