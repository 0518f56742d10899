/*
 * Drives the add-camera screen with Robolectric against StubServer. The first fragment's button
 * starts a scanner for a result, the test answers it with a code, and the second fragment takes a
 * name and confirms. Setup resets the server, points MyPreference at it as user 1001 and grants
 * the camera permission before the scan button is tapped. After the confirm, settle idles the main
 * looper until the activity finishes. The bound camera is then read back from the server's camera
 * list for user 1001.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.google.zxing.client.android.Intents;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Adding a camera (the older screens): the code is scanned, checked by the server, and the
 * camera is bound under the name typed; started as the older camera list starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCameraActivityTest {

    @Before
    public void signedIn() {
        // Reset first so that the list checked at the end holds only what this test bound on top
        // of the server's initial data.
        StubServer.reset();
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void aBlankNameIsRefusedThenTheTypedNameBindsTheScannedCamera() throws Exception {
        AddCameraActivity activity = open();
        scan(activity, "TC-2101-NEW");
        // The scan's answer moves the screen to its second fragment, whose view must exist before
        // the name field is looked up.
        settle(() -> activity.secondFragment.isVisible() && activity.secondFragment.getView() != null);
        EditText name = activity.secondFragment.getView().findViewById(R.id.add_camera_nickname);

        // A name of spaces counts as blank. The refusal toast is read without waiting, so it must
        // come straight from the click.
        name.setText("   ");
        activity.secondFragment.getView().findViewById(R.id.add_camera_confirm).performClick();
        assertEquals(activity.getString(R.string.addcameras_cameranamenull), ShadowToast.getTextOfLatestToast());

        // ButterKnife takes one click per frame: let the frame pass
        shadowOf(Looper.getMainLooper()).idle();
        name.setText("Gate cam");
        activity.secondFragment.getView().findViewById(R.id.add_camera_confirm).performClick();
        // Finishing is the sign that the bind's answer arrived; the result code is checked next.
        settle(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Both checks match plain substrings of the list's JSON text: the typed name as pointname,
        // and the serial 860000000002101.
        assertTrue(cameraList().contains("\"pointname\":\"Gate cam\""));
        assertTrue(cameraList().contains("860000000002101"));
    }

    private static AddCameraActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AddCameraActivity.class);
        return Robolectric.buildActivity(AddCameraActivity.class, intent).setup().get();
    }

    /** Taps "scan" and answers the scanner screen it starts with the code, as zxing's scanner does. */
    private static void scan(AddCameraActivity activity, String code) {
        activity.firstFragment.getView().findViewById(R.id.add_camera_next).performClick();
        // The scan button must have started an activity for result, and its request intent is
        // reused so the reply matches that request.
        ShadowActivity.IntentForResult scanner = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(scanner);
        // The code is put under zxing's Intents.Scan.RESULT extra, the key from which a scan
        // result is read.
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
        // Idling runs the work the result queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String cameraList() {
        // Reads user 1001's camera list from StubServer directly, not through the app.
        JsonElement list = StubServer.control("DeviceConsumer/device/WhDeviceListForPC", "uid", "1001");
        return list.toString();
    }

    /** xUtils answers on the main looper once the call is done on its own threads. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // A 15 s wall-clock limit. The final assertion names the timeout instead of letting a
        // later step fail on a missing view.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the answer never arrived", done.getAsBoolean());
    }
}
