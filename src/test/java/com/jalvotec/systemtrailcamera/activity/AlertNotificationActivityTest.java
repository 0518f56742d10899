/*
 * Checks the GPS alert list with Robolectric against StubServer as user 1001. The list loads one
 * alert, and tapping its view-on-map link posts an EventBusTag and finishes the screen. The test
 * object registers itself on the default EventBus before each test and collects every EventBusTag
 * into posted. It unregisters after each test so that later posts do not reach an old instance.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** GPS alerts: the alert list the map tab opens; "view on map" hands the alert to the map and closes. */
@RunWith(RobolectricTestRunner.class)
public class AlertNotificationActivityTest {

    /**
     * JUnit creates a new instance per test, so this list starts empty in every test.
     */
    private final List<EventBusTag> posted = new ArrayList<>();

    /**
     * Receives every EventBusTag posted while registered, not only alert tags, so the test checks
     * the count as well as the tag.
     */
    @Subscribe
    public void onTag(EventBusTag tag) {
        posted.add(tag);
    }

    @Before
    public void signedIn() {
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void theCamerasGpsAlertIsListedAndViewOnMapHandsItToTheMap() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AlertNotificationActivity.class);
        AlertNotificationActivity activity = Robolectric.buildActivity(AlertNotificationActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);

        // Waits for the adapter to fill; at that point no rows have been laid out yet.
        settle(() -> rv.getAdapter().getItemCount() > 0);
        // Measuring and laying out at 1080 by 1920 creates the view holders. Without this,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);

        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("North ridge has moved more than 1 km from its alert position.",
                ((TextView) row.itemView.findViewById(R.id.tvContent)).getText().toString());
        row.itemView.findViewById(R.id.tvViewMore).performClick();

        // Exactly one post: its tag names the alert notification, and its object is 2001, the
        // devid that North ridge carries in the camera settings tests.
        assertEquals(1, posted.size());
        assertEquals("TAG_ALERT_NOTIFICATION", posted.get(0).getTag());
        assertEquals(2001, posted.get(0).getObject());
        // The screen closes itself once it has handed the alert over.
        assertTrue(activity.isFinishing());
    }

    /** xUtils answers on the main looper once the call is done on its own threads. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the answer never arrived", done.getAsBoolean());
    }
}
