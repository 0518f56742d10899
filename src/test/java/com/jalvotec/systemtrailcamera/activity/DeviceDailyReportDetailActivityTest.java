/*
 * Opens DeviceDailyReportDetailActivity with a device id and nickname, waits for the stub server's
 * status answer, then compares the screen's text views. Camera 2002 fills in the IMEI, battery,
 * temperature, signal, offline status and time of last report. Unknown id 9999 leaves the IMEI
 * blank and shows the server's error as a toast.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.DateTimeUtil;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.function.BooleanSupplier;

/** Camera status: the status screen the camera card opens (extras "did" and "nickName"). */
@RunWith(RobolectricTestRunner.class)
public class DeviceDailyReportDetailActivityTest {

    @Before
    public void signedIn() {
        // No reset happens here, so both tests read the stub server's stored data for these
        // devices.
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
    }

    @Test
    public void theStatusOfTheCameraTheCardNamesIsShown() throws Exception {
        DeviceDailyReportDetailActivity activity = open(2002, "Creek feeder");
        TextView imei = activity.findViewById(R.id.imei_value);

        // The IMEI view stays empty until the answer arrives, so the test waits on that view
        // having text.
        settle(() -> imei.getText().length() > 0);

        assertEquals("860000000000117", imei.getText().toString());
        assertEquals("Battery: 80%", text(activity, R.id.dailyreport_battery_text));
        // the stand-in reports 12 degrees Celsius only: Fahrenheit is worked out, round(12 * 1.8 + 32)
        assertEquals("Temperature: 12\u2103/54\u2109", text(activity, R.id.dailyreport_temperature_text));
        assertEquals("Signal: 5", text(activity, R.id.dailyreport_signal_text));
        assertEquals(activity.getString(R.string.camera_status_offline), text(activity, R.id.tv_status));
        // its last report is the time of its last picture
        assertEquals(DateTimeUtil.getTimeFormatLong(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-12 18:40:02")),
                text(activity, R.id.date_value));
    }

    @Test
    public void aCameraTheServerDoesNotKnowLeavesTheScreenEmptyWithTheServersError() throws Exception {
        DeviceDailyReportDetailActivity activity = open(9999, "Gone");

        // The IMEI never fills in for an unknown camera, so the test waits for the toast instead.
        settle(() -> ShadowToast.getLatestToast() != null);

        assertEquals("", text(activity, R.id.imei_value));
        // The test checks only that some error text is shown, not its exact wording.
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }

    private static DeviceDailyReportDetailActivity open(int did, String nickName) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DeviceDailyReportDetailActivity.class);
        intent.putExtra("did", did);
        intent.putExtra("nickName", nickName);
        return Robolectric.buildActivity(DeviceDailyReportDetailActivity.class, intent).setup().get();
    }

    private static String text(DeviceDailyReportDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** xUtils answers on the main looper once the call is done on its own threads. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 15 seconds, idling the main looper every 20 ms, then fails with a
        // message if the answer still has not come.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the status answer never arrived", done.getAsBoolean());
    }
}
