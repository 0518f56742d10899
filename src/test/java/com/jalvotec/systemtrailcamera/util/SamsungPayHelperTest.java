/*
 * Starts a Samsung purchase of one item through SamsungPayHelper's singleton and waits up to 15 s
 * for onUserCancel, with the preferences pointed at StubServer. Only samsungPaySuccess and
 * onUserCancel record anything. dismissDialog and onNetworkError are left empty, so a run that
 * ends through either of those alone times out and fails the assert.
 */
package com.jalvotec.systemtrailcamera.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvotec.systemtrailcamera.entity.CommodityBean;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlaySuccessResp;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Buying through Samsung's in-app purchase: the cloud opens an order, the store knows the item, and
 * the payment comes back cancelled: the screen hears of the cancel, never of a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class SamsungPayHelperTest {

    @Test
    public void aPurchaseEndsCancelledAndUnpaid() throws Exception {
        // StubServer's address and the user id are set before beginPurchase, because the order is
        // opened on the server.
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        boolean[] cancelled = {false};
        PlaySuccessResp[] paid = {null};
        SamsungPayHelper.getInstance().setOnSamsungPayListener(new SamsungPayHelper.OnSamsungPayListener() {
            @Override
            public void samsungPaySuccess(PlaySuccessResp playSuccessResp) {
                paid[0] = playSuccessResp;
            }

            @Override
            public void onUserCancel() {
                cancelled[0] = true;
            }

            @Override
            public void dismissDialog() {
            }

            @Override
            public void onNetworkError() {
            }
        });
        CommodityBean item = new CommodityBean();
        item.setName("com.example.pic.50");

        SamsungPayHelper.getInstance().beginPurchase(item);

        long end = System.currentTimeMillis() + 15000;
        // The loop stops on the cancel alone; a success would not end it early, but paid is still
        // checked below.
        while (!cancelled[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(cancelled[0]);
        assertNull(paid[0]);
    }
}
