/*
 * Shows a web page in a WebView that has a JavaScript bridge named jsCallAndroid, built as a
 * PayPalJavascript object from this activity and a JSON string. start puts url and json into the
 * intent extras and launches the activity for a result. onCreate reads them back, configures the
 * WebView, clears cookies, installs the bridge and both clients, and only then loads the url.
 * Links under Constant.SERVER stay in the view, and other links are handed to an external viewer.
 * Pause and resume are forwarded to the WebView, and onDestroy tears it down through
 * destroyWebView.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.PayPalJavascript;

import timber.log.Timber;

public class WebViewActivity extends BaseActivity {
    private static final String TAG = "WebViewActivity";
    private WebView mWebView;
    private String url;
    private String json;

    /**
     * The caller receives request code 2 in onActivityResult; the url and json extras are read
     * back in onCreate under the same keys.
     */
    public static void start(Activity activity, String url, String json) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("json", json);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_webview);
        url = getIntent().getExtras().getString("url");
        json = getIntent().getStringExtra("json");
        mWebView = (WebView) findViewById(R.id.webView_instruction);
        initTop();
        WebSettings setting = mWebView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);
        setting.setAllowFileAccess(true);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE); //取消缓存
        setting.setGeolocationEnabled(true); //启用地理定位
        setting.setDatabaseEnabled(true);//启用数据库
        setting.setJavaScriptEnabled(true);//启用js
        setting.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭本地缓存
        setting.setDomStorageEnabled(true); //开启DOM存储

        // 启用数据库
        setting.setDatabaseEnabled(true);
        //设置web资源的方式
        setting.setAllowFileAccess(true);
        //设置网页在加载的时侯适应屏幕
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setUseWideViewPort(true);
        // 不允许加载混合内容
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        //支持第三方cookies
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        // Clearing here means the first page load starts with no cookies left from earlier
        // sessions; destroyWebView clears them again on exit.
        CookieManager.getInstance().removeAllCookie();
        CookieManager.getInstance().removeSessionCookie();
        CookieManager.getInstance().removeExpiredCookie();
        Timber.tag("webdebug").d("11111111:" + json);

        // The bridge must be added before the loadUrl at the end of onCreate so the first page can
        // reach it; page scripts call it under the name jsCallAndroid.
        mWebView.addJavascriptInterface(new PayPalJavascript(WebViewActivity.this, json), "jsCallAndroid");
        // This client only logs the title and load progress and changes no behaviour.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Timber.tag(" paypal网页：").d("onReceivedTitle: " + new Gson().toJson(title));
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.d("webdebug", "onProgressChanged: " + newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The view uses a hardware layer only while a page loads; onPageFinished sets it
                // back to LAYER_TYPE_NONE.
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                view.setLayerType(View.LAYER_TYPE_NONE, null);
                super.onPageFinished(view, url);
                Timber.tag(" paypal网页：").d("onPageFinished: " + new Gson().toJson(url));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Timber.tag(" paypal网页：").d("shouldOverrideUrlLoading,url: " + new Gson().toJson(url));
                // For example, a link beginning with Constant.SERVER is loaded in this view, while
                // any other link goes to ACTION_VIEW. If no app can handle it, the exception is
                // swallowed and nothing opens, but returning true still cancels the navigation
                // here.
                if (!url.startsWith(Constant.SERVER)) {
                    // Only the app's own server pages get the bridge; other sites open in the browser
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
                // Returning true means the WebView does not navigate on its own; this explicit
                // loadUrl performs the load instead.
                view.loadUrl(url);//加载覆盖url
                return (true);//返回true
            }
        });
        // An empty or null url extra falls back to the fixed address below.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadUrl("http://www.company.example");
        }
    }

    private void initTop() {
        getTitleBar2();
    }

    @Override
    protected void onDestroy() {
        destroyWebView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check is needed because destroyWebView sets the field to null.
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
     * JavaScript is turned off and about:blank is loaded before destroy is called. After destroy,
     * the view is detached from its parent and the field is set to null, so the onPause and
     * onResume guards skip it and a second call does nothing.
     */
    public void destroyWebView() {
        if (null != mWebView) {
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
