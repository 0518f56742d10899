/*
 * Checks WebViewActivity's payment page. A bare AppCompatActivity is the caller:
 * WebViewActivity.start queues the intent, and the page activity is built from that intent. The
 * registered jsCallAndroid interface is called directly, as the page would call it. The
 * WebViewClient is asked about links to see which ones leave the app and which load in place.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.PayPalJavascript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Top-up with PayPal: the top-up screen opens the PayPal page of the cloud in WebViewActivity; the
 * page declines and calls the app's jsCallAndroid.onPayPalTopUpFailure, which tells the user and
 * reports no top-up.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityPayPalTest {

    @Test
    public void theDeclinedPageShowsTheFailureAndReportsNoTopUp() {
        AppCompatActivity recharge = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebViewActivity.start(recharge, Constant.WEB_PAYPAL_IP, "{\"encodeAmount\":\"x\"}");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(recharge).getNextStartedActivity()).setup().get();

        WebView view = web.findViewById(R.id.webView_instruction);
        assertEquals(Constant.WEB_PAYPAL_IP, shadowOf(view).getLastLoadedUrl());
        ((PayPalJavascript) shadowOf(view).getJavascriptInterface("jsCallAndroid")).onPayPalTopUpFailure();
        // Idles so that work the failure callback posted to the main thread, such as showing the
        // dialog, has run before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(web.getString(R.string.error_10014), ((TextView) shown.findViewById(R.id.content)).getText().toString());
        // Checked as "not OK" rather than equal to one code, so both a canceled and an unset
        // result pass.
        assertFalse(shadowOf(web).getResultCode() == android.app.Activity.RESULT_OK);
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserNotInThePaymentPage() {
        AppCompatActivity recharge = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebViewActivity.start(recharge, Constant.WEB_PAYPAL_IP, "{\"encodeAmount\":\"x\"}");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(recharge).getNextStartedActivity()).setup().get();

        WebView view = web.findViewById(R.id.webView_instruction);
        // Returning true keeps the WebView on the PayPal page; the foreign link goes to an
        // ACTION_VIEW intent instead.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.example.org/help"));
        assertEquals(Constant.WEB_PAYPAL_IP, shadowOf(view).getLastLoadedUrl());
        Intent opened = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.org/help", opened.getDataString());

        // a page of the app's own server still opens in place
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, Constant.FAQ_ACCOUNT));
        // True is returned here too, but the client has loaded the URL into the WebView itself.
        assertEquals(Constant.FAQ_ACCOUNT, shadowOf(view).getLastLoadedUrl());
    }
}
