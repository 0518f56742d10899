package com.jalvotec.systemtrailcamera.util

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

/**
 * Wraps an ActivityResultLauncher; launcher is null when it has not been registered.
 */
interface ISelectPicture<I, O> {

    val launcher: ActivityResultLauncher<I>?

    fun launch(
        input: I, callback: ActivityResultCallback<O>
    )

    /**
     * options defaults to null, so callers may omit it.
     */
    fun launch(
        input: I, options: ActivityOptionsCompat? = null, callback: ActivityResultCallback<O>
    )

}
