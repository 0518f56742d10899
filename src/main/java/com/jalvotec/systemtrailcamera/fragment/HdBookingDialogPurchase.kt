/*
 * Opens a place to buy a package: the in-app purchase screen on phones matched by the Samsung
 * check, otherwise the web store in a browser.
 */
package com.jalvotec.systemtrailcamera.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Browser

import com.jalvotec.systemtrailcamera.mvvm.ui.activity.PurchasePackageActivity
import com.jalvotec.systemtrailcamera.util.AppUtils

internal class HdBookingDialogPurchase(private val fragment: FileOperationFragment) : () -> Unit {
    override fun invoke() {
        //购买本地切换策略
        if (AppUtils.isSamsungPhone(true)) {
            PurchasePackageActivity.start(fragment.requireActivity())
        } else {
            val uri = Uri.parse("https://store.example/#/")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Tags the intent with this app's package so the browser can reuse the same window for
            // repeated launches.
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, fragment.requireContext().packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.startActivity(intent)
        }
    }
}
