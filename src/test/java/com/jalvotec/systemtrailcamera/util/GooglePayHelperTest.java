/*
 * Starts a purchase of one item through GooglePayHelper's singleton under Robolectric, where the
 * billing client has no Play service to reach. It then waits up to 15 s for any failure callback.
 * All four failure paths set the same flag, so the test accepts whichever one fires. Only
 * onSuccess records a plan, and that must stay null.
 */
package com.jalvotec.systemtrailcamera.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvotec.systemtrailcamera.entity.CommodityBean;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlaySuccessResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Buying through Google Play billing (the served library): with no Play service on the phone the
 * billing client never connects; after its retries the helper reports a network error, never a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePayHelperTest {

    @Test
    public void aPurchaseEndsWithoutPlayAndUnpaid() throws Exception {
        boolean[] failed = {false};
        PlaySuccessResp[] paid = {null};
        GooglePayHelper.OnGooglePayListener listener = new GooglePayHelper.OnGooglePayListener() {
            @Override
            public void onSuccess(PlaySuccessResp plan) {
                paid[0] = plan;
            }

            @Override
            public void onFailure(String errorMsg) {
                failed[0] = true;
            }

            @Override
            public void onUserCancel() {
                failed[0] = true;
            }

            @Override
            public void onNetworkError() {
                failed[0] = true;
            }

            @Override
            public void onServerFailure(int statu, String msg) {
                failed[0] = true;
            }
        };
        GooglePayHelper.getInstance().addOnGooglePayListener(listener);
        CommodityBean item = new CommodityBean();
        item.setName("plan.basic.30");
        item.setDid(2001);

        // The activity comes from setup(), so it is already resumed when start receives it.
        GooglePayHelper.getInstance().start(item, Robolectric.buildActivity(AppCompatActivity.class).setup().get());

        // The loop stops at the first failure callback; if it times out, failed stays false and
        // the assert below fails.
        long end = System.currentTimeMillis() + 15000;
        while (!failed[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The listener is removed before the assertions, so a failing assert can't leave this
        // test's listener registered on the shared singleton.
        GooglePayHelper.getInstance().removeOnGooglePayListener(listener);
        assertTrue(failed[0]);
        assertNull(paid[0]);
    }
}
