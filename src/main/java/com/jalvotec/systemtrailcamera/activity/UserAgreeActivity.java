/*
 * Displays a web page in a WebView, opened through one of the two start methods with a URL and an
 * optional title resource. onCreate reads the extras and sets the title. It then configures the
 * WebView with JavaScript, DOM storage and zoom, clears stored cookies, and keeps every link click
 * inside the same view. Lifecycle callbacks pause and resume the WebView, and onDestroy tears it
 * down through destroyWebView, which clears cookies again.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;

import timber.log.Timber;

public class UserAgreeActivity extends BaseActivity {

    private static final String TAG = "UserAgreeActivity";
    private WebView mWebView;
    private String url;
    private int title;

    /**
     * @param context : 当前的Context
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, UserAgreeActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * @param context : 当前的Context
     * @param title   ：当前界面的Title
     */
    public static void start(Context context, String url, int title) {
        Intent intent = new Intent(context, UserAgreeActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_webview);
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        url = bundle.getString("url");
        // getInt returns 0 when no title was passed. initTop then calls setTitleText(0) inside a
        // try, so an exception there is printed and onCreate continues.
        title = bundle.getInt("title");
        initTop();
        mWebView = findViewById(R.id.webView_instruction);

        Timber.d("当前打开的Url为：" + url);
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setUseWideViewPort(true);
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        //设置WebView可以加载第三方Cookie
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        // Cookies are removed before the first load, so the page starts without cookies left from
        // earlier sessions.
        CookieManager.getInstance().removeAllCookie();
        CookieManager.getInstance().removeSessionCookie();
        CookieManager.getInstance().removeExpiredCookie();
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Timber.tag(" paypal网页：").d("onReceivedTitle: " + new Gson().toJson(title));
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.d("yedona", "onProgressChanged: " + newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A hardware layer is used while a page loads and is cleared again in
                // onPageFinished.
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                view.setLayerType(View.LAYER_TYPE_NONE, null);
                super.onPageFinished(view, url);
                // Zoom is set again once loading ends: built-in pinch zoom is on and the on-screen
                // zoom buttons are hidden.
                WebSettings settings = mWebView.getSettings();
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded into this same WebView and true is returned, so no
                // link is handed to another app.
                Timber.tag(" paypal网页：").d("shouldOverrideUrlLoading,url: " + new Gson().toJson(url));
                view.loadUrl(url);
                return true;
            }

        });

        // A null or empty url falls back to a fixed default address.
        if(url == null || "".equals(url)){
            mWebView.loadUrl("http://www.vendor.example");
        }
        else{
            mWebView.loadUrl(url);
        }
    }

    private void initTop() {
        try {
            getTitleBar2().setTitleText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        destroyWebView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }


    /**
     * Teardown runs in this order: JavaScript off, child views removed, history and cache cleared,
     * a blank page loaded, then destroy. After that, cookies are removed again and the view is
     * detached from its parent. Setting mWebView to null makes a second call do nothing and lets
     * onResume and onPause skip the view.
     */
    public void destroyWebView() {
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.removeAllViews();
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.loadUrl("about:blank");
            mWebView.freeMemory();
            mWebView.destroy();
            CookieManager.getInstance().removeAllCookie();
            CookieManager.getInstance().removeSessionCookie();
            CookieManager.getInstance().removeExpiredCookie();
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView = null;
        }
    }

}
