/*
 * Drives CameraLoginServerSettingActivity under Robolectric against StubServer. The setup points
 * MyPreference at the stub's base address as user 1001 and resets the stub. The test then hands a
 * parsed CameraBean to the shared CameraManageCurrentCameraMsg singleton and builds the hub. It
 * polls the main looper until the no-plan row appears, checks the SIM state text, and follows the
 * SIM row's click into SimcardManageActivity. The singleton is filled before buildActivity, so it
 * is in place when the hub is created.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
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

/**
 * The settings / SIM hub of an older version (nothing in the app starts it): opened as the host
 * would for the signed-in account's camera, it shows that camera's plan and SIM state, and its SIM
 * row opens the SIM manager (SimcardManageActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class OldSettingsHubTest {

    @Before
    public void signedIn() {
        // Requests built from relative paths go to the stub's address. Resetting afterwards starts
        // each test from the stub's initial data.
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        StubServer.reset();
    }

    @Test
    public void theHubShowsTheCameraAndItsSimRowOpensTheSimManager() throws Exception {
        // as the camera list keeps the camera it was asked about
        CameraBean creek = new Gson().fromJson("{\"devid\":2002,\"serial\":\"860000000000117\",\"pointname\":\"Creek feeder\","
                + "\"deviceModelId\":17,\"simId\":701,\"simStatus\":1}", CameraBean.class);
        // This must run before buildActivity, because setup() runs onCreate, onStart and onResume
        // in one go.
        JavaBeanExtKt.apply(CameraManageCurrentCameraMsg.getInstance(), creek);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraLoginServerSettingActivity.class);
        CameraLoginServerSettingActivity hub = Robolectric.buildActivity(CameraLoginServerSettingActivity.class, intent).setup().visible().get();

        // the camera's plan as the stand-in has it (none yet) and its SIM, not yet active
        long end = System.currentTimeMillis() + 15000;
        // The plan answer arrives asynchronously. The main looper is drained every 20 ms until the
        // no-plan row turns visible or 15 seconds pass. The assertion below still fails if the row
        // never shows.
        while (hub.findViewById(R.id.rlNoPlan).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, hub.findViewById(R.id.rlNoPlan).getVisibility());
        // The expected text is the activate-SIM string, matching simStatus 1 in the bean above.
        assertEquals(hub.getString(R.string.cameras_setting_activatesim), ((TextView) hub.findViewById(R.id.sim_state_text)).getText().toString());

        hub.findViewById(R.id.simcard_manage).performClick();
        // Robolectric records started activities instead of launching them. The recorded intent is
        // then built into a real SimcardManageActivity, to show that the SIM screen accepts it
        // without finishing.
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(SimcardManageActivity.class.getName(), next.getComponent().getClassName());
        SimcardManageActivity sim = Robolectric.buildActivity(SimcardManageActivity.class, next).setup().visible().get();
        assertFalse(sim.isFinishing());
    }
}
