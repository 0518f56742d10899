/*
 * Opens a received URL in another app through an ACTION_VIEW intent started from the fragment. The
 * intent tags the request with this app's package name and starts it in a new task.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.text.TextUtils

/**
 * 使用浏览器打开第三方网页
 */
internal class CameraFragmentOpenUrlObserver(private val fragment: CameraFragment) : (String?) -> Unit {
    /**
     * Null or empty strings are skipped; anything else is handed to whatever app handles
     * ACTION_VIEW for the parsed URI.
     */
    override fun invoke(s: String?) {
        if (!TextUtils.isEmpty(s)) {
            // Uri.parse does not validate the text, so any non-empty string is turned into an
            // intent.
            val uri = Uri.parse(s)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Passing the package name as the application id lets the browser reuse one tab for
            // this app.
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, fragment.context?.packageName)
            // NEW_TASK opens the page in its own task rather than stacking it on this fragment's
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent)
        }
    }
}
