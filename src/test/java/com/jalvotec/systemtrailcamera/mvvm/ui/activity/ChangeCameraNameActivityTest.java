/*
 * Renames a camera through ChangeCameraNameActivity against StubServer, then checks three places:
 * whether the screen finished, the name in the server's device list, and the name in the
 * CameraManageCurrentCameraMsg singleton. The screen is opened with no extras, so each test first
 * loads the camera into that singleton through current(). It then types a name, taps confirm and
 * polls the main looper with await until a finish or a toast shows.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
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

import java.util.function.BooleanSupplier;

/** A camera renamed from its settings keeps the new name on the server and in the app. */
@RunWith(RobolectricTestRunner.class)
public class ChangeCameraNameActivityTest {

    /**
     * Runs before each test. It points the app at the stub server as user 1001 and resets the
     * stub, so a rename in one test cannot leak into the next.
     */
    @Before
    public void signedIn() {
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        StubServer.reset();
    }

    private static void current(String cameraJson) {
        // Gson fills only the CameraBean fields whose names match the JSON keys; the others stay
        // at their defaults. JavaBeanExtKt.apply then copies the bean into the current-camera
        // singleton.
        JavaBeanExtKt.apply(CameraManageCurrentCameraMsg.getInstance(), new Gson().fromJson(cameraJson, CameraBean.class));
    }

    /**
     * Polls for up to 15 s, idling the main looper every 20 ms so callbacks posted by network
     * replies run. On timeout it returns silently, and the assertions that follow report the
     * failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** As CameraSettingActivity opens it from the name row. */
    private static ChangeCameraNameActivity rename(String newName) {
        // The intent carries no extras, so the camera comes only from the singleton.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeCameraNameActivity.class);
        ChangeCameraNameActivity screen = Robolectric.buildActivity(ChangeCameraNameActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.add_camera_nickname)).setText(newName);
        screen.findViewById(R.id.add_camera_confirm).performClick();
        return screen;
    }

    private static String serverName(int devid) {
        // Lists the cameras of uid 1001 on the server. It returns null when devid is absent, so a
        // name assertion then fails instead of throwing.
        for (JsonElement camera : StubServer.control("DeviceConsumer/device/WhDeviceListForPC", "uid", "1001").getAsJsonArray()) {
            if (camera.getAsJsonObject().get("devid").getAsInt() == devid) {
                return camera.getAsJsonObject().get("pointname").getAsString();
            }
        }
        return null;
    }

    @Test
    public void theNewNameIsKeptByTheServerAndTheApp() throws Exception {
        current("{\"devid\":2002,\"serial\":\"860000000000117\",\"pointname\":\"Creek feeder\",\"deviceModelId\":17}");
        ChangeCameraNameActivity screen = rename("Creek stand");
        // The screen finishing is the success signal.
        await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals("Creek stand", serverName(2002));
        assertEquals("Creek stand", CameraManageCurrentCameraMsg.getInstance().getNickName());
    }

    @Test
    public void aBlankNameIsRefusedBeforeAnythingIsSent() throws Exception {
        current("{\"devid\":2002,\"serial\":\"860000000000117\",\"pointname\":\"Creek feeder\",\"deviceModelId\":17}");
        // Spaces only count as blank. One idle is enough because the refusal is a toast, and the
        // server name stays "Creek feeder".
        ChangeCameraNameActivity screen = rename("   ");
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.addcameras_cameranamenull), ShadowToast.getTextOfLatestToast());
        assertEquals("Creek feeder", serverName(2002));
    }

    @Test
    public void renamingACameraThatIsNotTheUsersShowsTheServersRefusal() throws Exception {
        // The stub refuses to rename camera 2070 for user 1001, and the app shows that refusal as
        // the error_20002 text.
        current("{\"devid\":2070,\"serial\":\"860000000000707\",\"pointname\":\"Oak stand\",\"deviceModelId\":70}");
        ChangeCameraNameActivity screen = rename("Mine now");
        // Waits for any toast, since the refusal arrives asynchronously.
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.error_20002), ShadowToast.getTextOfLatestToast());
        // The singleton keeps the old name because the rename failed.
        assertEquals("Oak stand", CameraManageCurrentCameraMsg.getInstance().getNickName());
    }
}
