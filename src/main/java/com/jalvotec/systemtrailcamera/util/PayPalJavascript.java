/*
 * Bridge object that a WebView exposes to page JavaScript for a PayPal top-up. The page reads the
 * prepared json through getRefillData and then reports success, which closes the activity with
 * RESULT_OK, or failure, which shows an error dialog whose close button finishes the activity.
 */
package com.jalvotec.systemtrailcamera.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.JavascriptInterface;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.WebViewActivity;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;

import java.lang.ref.WeakReference;

public class PayPalJavascript
{

    /**
     * Held weakly so the bridge does not keep a closed activity alive; the two top-up callbacks
     * check it for null before use.
     */
    private WeakReference<WebViewActivity> activity;
    private String json = "";

    public PayPalJavascript(WebViewActivity activity, String json)
    {
        super();
        this.activity = new WeakReference<>(activity);
        this.json = json;
    }

    @JavascriptInterface
    public void onPayPalTopUpSuccess()
    {
        if (activity.get() != null)
        {
            activity.get().setResult(Activity.RESULT_OK);
            activity.get().finish();
        }
    }

    @JavascriptInterface
    public void onPayPalTopUpFailure()
    {
        if (activity.get() != null)
        {
            final CommonDialog dialog = new CommonDialog(activity.get());
            dialog.creteDialog(R.string.error_10014);
            dialog.setNegativeOnClickListener(R.string.public_close, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    activity.get().finish();
                }
            });
            dialog.showTipDialog();
        }
    }

    @JavascriptInterface
    public String getRefillData()
    {
        return this.json;
    }
}
