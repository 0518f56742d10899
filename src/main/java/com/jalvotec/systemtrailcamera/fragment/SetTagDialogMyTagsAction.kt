/*
 * Callback that opens the tag-management activity from the stored context; the tag action passes
 * it to its tip dialog.
 */
package com.jalvotec.systemtrailcamera.fragment

import android.content.Context

import com.jalvotec.systemtrailcamera.mvvm.ui.activity.MyTagsActivity

internal class SetTagDialogMyTagsAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        MyTagsActivity.start(context)
    }
}
