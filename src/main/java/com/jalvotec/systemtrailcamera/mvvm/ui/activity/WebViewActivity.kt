/*
 * Shows one server page in a bare WebView that fills the screen. startToOrderHd is the launcher
 * here, passing the HD ordering URL through the url extra.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.jalvotec.systemtrailcamera.util.Constant

/**
 * A page of the app's server shown in a web view; the cloud tab opens it to order more HD
 * pictures when the HD limit is reached.
 */
class WebViewActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_URL = "url"

        fun startToOrderHd(context: Context) {
            val intent = Intent(context, WebViewActivity::class.java)
            // The URL is the current server base from Constant.getIp with the order page path
            // appended.
            intent.putExtra(EXTRA_URL, Constant.getIp() + "web/order-hd.html")
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // Without the extra, the view stays blank.
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }
}
