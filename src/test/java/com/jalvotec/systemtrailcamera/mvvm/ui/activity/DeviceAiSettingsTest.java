/*
 * Drives the AI settings screens and the time-zone screen against StubServer, with camera 2070
 * loaded into the current-camera singleton before each test. Each screen is opened by open() with
 * only the extras the test sets. The test taps confirm or clear, polls with await until the screen
 * finishes, then compares the result intent's extra with the device config read back through
 * config(). A refusal shows as a toast with the screen left open and the stored config unchanged.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.mvvm.app.ext.JavaBeanExtKt;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/**
 * AI settings (and the camera's time zone): the AI camera's detection zones and species, opened with
 * the extras CameraSettingActivity gives, are saved on the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAiSettingsTest {

    /**
     * Resets the stub and signs in as user 1001 before each test, so a save in one test cannot
     * show in another's config.
     */
    @Before
    public void signedInWithTheAiCamera() {
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        StubServer.reset();
        CameraBean oak = new Gson().fromJson("{\"devid\":2070,\"serial\":\"860000000000707\",\"pointname\":\"Oak stand\",\"deviceModelId\":70}", CameraBean.class);
        // Copies camera 2070 into the singleton the screens read the current camera from.
        JavaBeanExtKt.apply(CameraManageCurrentCameraMsg.getInstance(), oak);
    }

    /**
     * Polls for up to 15 s, idling the main looper every 20 ms so posted replies run. On timeout
     * it returns silently and the assertions report the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Reads camera 2070's stored config as the server holds it.
     */
    private static JsonObject config() {
        return StubServer.control("DeviceConsumer/device/getDeviceConfigAndMobile", "id", "2070").getAsJsonObject();
    }

    /**
     * setClass lets callers build intents from extras alone. visible() attaches the window, so
     * views are shown as on a device before clicks.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().visible().get();
    }

    @Test
    public void theZonesAreSavedInTheirPlainForm() throws Exception {
        // The stored value " 3,1,3,x" has a leading space, a duplicate 3 and a non-number. The
        // expected "1,3" means confirm saves only the distinct numbers, sorted.
        DeviceSelectAiZoneActivity zones = open(DeviceSelectAiZoneActivity.class,
                new Intent().putExtra("deviceId", 2070).putExtra("currentValue", " 3,1,3,x"));
        shadowOf(Looper.getMainLooper()).idle();

        zones.findViewById(R.id.btn_confirm).performClick();
        await(zones::isFinishing);

        assertTrue(zones.isFinishing());
        assertEquals("1,3", shadowOf(zones).getResultIntent().getStringExtra("resultDetectZones"));
        assertEquals("1,3", config().get("detectZones").getAsString());
    }

    @Test
    public void clearingWhenNoZoneIsChosenOnlySaysSo() throws Exception {
        // An empty value means no zone is chosen. Clear then only shows a toast, synchronously,
        // with no await, and the screen stays open.
        DeviceSelectAiZoneActivity zones = open(DeviceSelectAiZoneActivity.class,
                new Intent().putExtra("deviceId", 2070).putExtra("currentValue", ""));
        shadowOf(Looper.getMainLooper()).idle();

        zones.findViewById(R.id.btn_clear).performClick();

        assertEquals(zones.getString(R.string.ai_zone_not_selected), ShadowToast.getTextOfLatestToast());
        assertFalse(zones.isFinishing());
    }

    @Test
    public void choosingAllMotionSavesNoSpecies() throws Exception {
        DeviceDetectionSpeciesActivity species = open(DeviceDetectionSpeciesActivity.class,
                new Intent().putExtra("deviceId", 2070).putExtra("selectedSpecies", "deer,boar"));
        // The count text reading "2/4" shows both given species were matched before the screen is
        // used.
        await(() -> ((android.widget.TextView) species.findViewById(R.id.tv_selected_count)).getText().toString().startsWith("2/4"));

        species.findViewById(R.id.ll_all_motion).performClick();
        // After "all motion", confirm saves an empty species string both in the result and on the
        // server.
        species.findViewById(R.id.btn_confirm).performClick();
        await(species::isFinishing);

        assertTrue(species.isFinishing());
        assertEquals("", shadowOf(species).getResultIntent().getStringExtra("resultSelectedSpecies"));
        assertEquals("", config().get("detectSpecies").getAsString());
    }

    @Test
    public void smartCaptureWithoutSpeciesIsRefused() throws Exception {
        DeviceDetectionSpeciesActivity species = open(DeviceDetectionSpeciesActivity.class,
                new Intent().putExtra("deviceId", 2070).putExtra("selectedSpecies", "wolf"));
        // "wolf" matches none of the four, so the count reads "0/4".
        await(() -> ((android.widget.TextView) species.findViewById(R.id.tv_selected_count)).getText().toString().startsWith("0/4"));

        species.findViewById(R.id.btn_confirm).performClick();

        assertEquals(species.getString(R.string.ai_zone_not_selected), ShadowToast.getTextOfLatestToast());
        assertFalse(species.isFinishing());
        // The server keeps "deer,boar", the stub's stored species for 2070, so nothing was saved.
        assertEquals("deer,boar", config().get("detectSpecies").getAsString());
    }

    @Test
    public void thePhonesTimeZoneIsSavedForTheCamera() throws Exception {
        CameraTimeZoneActivity zone = open(CameraTimeZoneActivity.class,
                new Intent().putExtra("zone", "America/Chicago").putExtra("isCheck", false));
        // btn applies the phone's zone in place of the "America/Chicago" extra, and the title
        // bar's right text saves it. The stored zone must equal the default TimeZone's id.
        zone.findViewById(R.id.btn).performClick();
        ((com.ab.view.CustomTitleBar) zone.findViewById(R.id.titleBar)).getTvTitleRight().performClick();
        await(zone::isFinishing);

        assertTrue(zone.isFinishing());
        assertEquals(TimeZone.getDefault().getID(), config().get("timezone").getAsString());
    }
}
