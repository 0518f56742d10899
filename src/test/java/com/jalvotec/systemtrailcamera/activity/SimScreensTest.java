/*
 * Exercises SimcardManageActivity, DataPackageActivity and SimPauseActivity against StubServer.
 * Each test sets fields on the shared current-camera singleton or intent extras, builds the
 * screen, and uses await to drain the main looper until the asynchronous answer shows. The
 * purchase test chains the screens by hand. The request captured from the SIM screen builds the
 * package screen, whose result is fed back through receiveResult. The singleton is never reset
 * here, so each test sets the fields it depends on itself.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The older SIM card screens: a data package bought for the current camera's SIM card. */
@RunWith(RobolectricTestRunner.class)
public class SimScreensTest {

    @Before
    public void signedIn() {
        // Resetting first means a purchase made in one test does not change what the next one
        // sees.
        StubServer.reset();
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
    }

    @Test
    public void aDataPackageBoughtFromTheSimCardScreenReportsSuccessUp() throws Exception {
        // the current camera (Creek feeder) with its SIM card in use (status 3)
        CameraManageCurrentCameraMsg.getInstance().setDevId(2002);
        // These are set before the SIM screen is built; the enabled check on data_package depends
        // on them.
        CameraManageCurrentCameraMsg.getInstance().setSimId(701);
        CameraManageCurrentCameraMsg.getInstance().setSimStatus(3);
        SimcardManageActivity sim = Robolectric.buildActivity(SimcardManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SimcardManageActivity.class)).setup().get();

        assertTrue(sim.findViewById(R.id.data_package).isEnabled());
        sim.findViewById(R.id.data_package).performClick();
        // startActivityForResult is only recorded. receiveResult below replays this same intent
        // with its request code, which must equal BUY_DATA.
        ShadowActivity.IntentForResult buy = shadowOf(sim).getNextStartedActivityForResult();
        assertEquals(SimcardManageActivity.BUY_DATA, buy.requestCode);

        DataPackageActivity packages = Robolectric.buildActivity(DataPackageActivity.class, buy.intent).setup().get();
        ListView list = packages.findViewById(R.id.list_data_package);
        // The list fills asynchronously; the stub offers two packages here.
        await(() -> list.getAdapter().getCount() == 2);
        // getView with a null convertView inflates a fresh row, so its name can be read and its
        // click triggered.
        android.view.View first = list.getAdapter().getView(0, null, list);
        assertEquals("500 MB extra data", ((TextView) first.findViewById(R.id.tvName)).getText().toString());

        first.performClick();
        // The purchase is asynchronous. On success the package screen finishes with RESULT_OK.
        await(packages::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(packages).getResultCode());

        // Feeding the package screen's result back makes the SIM screen set RESULT_OK as its own
        // result.
        shadowOf(sim).receiveResult(buy.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(sim).getResultCode());
    }

    @Test
    public void aPackageForASimCardNotOnTheAccountIsRefusedWithTheServersMessage() throws Exception {
        // simId 799 is not one of this account's SIM cards on the stub. Buying must fail with the
        // error_30001 text and leave the screen open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataPackageActivity.class).putExtra("simId", 799);
        DataPackageActivity packages = Robolectric.buildActivity(DataPackageActivity.class, intent).setup().get();
        ListView list = packages.findViewById(R.id.list_data_package);
        await(() -> list.getAdapter().getCount() == 2);

        list.getAdapter().getView(1, null, list).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(packages.getString(R.string.error_30001), ShadowToast.getTextOfLatestToast());
        assertFalse(packages.isFinishing());
    }

    /** The old http layer answers on the main looper once its threads are done. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for at most 15 seconds, draining the main looper each round so posted
        // callbacks run. The final assertTrue reports "no answer in time" if the condition never
        // held.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    @Test
    public void aSimCardBeingOpenedOffersToCancelTheOpening() throws Exception {
        // Only the singleton's SIM status is set here. The extras give simId 701, type 1 and
        // comboId 0 as the screen reads them.
        CameraManageCurrentCameraMsg.getInstance().setSimStatus(8);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimPauseActivity.class)
                .putExtra("simId", 701).putExtra("type", 1).putExtra("comboId", 0);
        SimPauseActivity pause = Robolectric.buildActivity(SimPauseActivity.class, intent).setup().get();
        // Idling after setup lets posted start-up work finish before the click. Idling after the
        // click lets the dialog show.
        shadowOf(Looper.getMainLooper()).idle();
        pause.findViewById(R.id.sim_card_suspend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
