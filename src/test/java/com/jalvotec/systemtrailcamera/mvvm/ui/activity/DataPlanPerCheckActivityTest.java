package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jalvotec.systemtrailcamera.customview.DataPlanCheckFailureDialog;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The check before a camera's plan is bought (devicePlan/preAppPayCheck): a camera that may buy
 * one lets the purchase go on.
 */
@RunWith(RobolectricTestRunner.class)
public class DataPlanPerCheckActivityTest {

    private DataPlanPerCheckActivity check(String did) throws InterruptedException {
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataPlanPerCheckActivity.class).putExtra("did", did);
        ActivityController<DataPlanPerCheckActivity> screen = Robolectric.buildActivity(DataPlanPerCheckActivity.class, intent).setup();
        long end = System.currentTimeMillis() + 15000;
        while (!screen.get().isFinishing() && !(ShadowDialog.getLatestDialog() instanceof DataPlanCheckFailureDialog) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return screen.get();
    }

    @Test
    public void aCameraThatMayBuyAPlanGoesOn() throws Exception {
        DataPlanPerCheckActivity activity = check("2001");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
