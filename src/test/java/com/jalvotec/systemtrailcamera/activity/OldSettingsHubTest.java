/*
 * Checks CameraLoginServerSettingActivity and SystemCameraFor35Activity against StubServer,
 * loading the camera under test into the current-camera holder before each activity is built. Each
 * test polls the main looper for up to 15 seconds until a view shows the server's data. It then
 * clicks a row and inspects the intent that was queued or the dialog that was shown. The last test
 * follows the remove icon through to the confirmation and checks that the plan end date is carried
 * into its message.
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings / SIM hub of an older version (nothing in the app starts it): opened as the host
 * would for the signed-in account's camera, it shows that camera's plan and SIM state, and its SIM
 * row opens the SIM manager (SimcardManageActivity). Its camera settings screen (SystemCameraFor35Activity)
 * offers the upload image sizes.
 */
@RunWith(RobolectricTestRunner.class)
public class OldSettingsHubTest {

    /**
     * Runs before every test: it signs in user 1001 at StubServer's base address, then resets the
     * stub.
     */
    @Before
    public void signedIn() {
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        StubServer.reset();
    }

    @Test
    public void theHubShowsTheCameraAndItsSimRowOpensTheSimManager() throws Exception {
        // as the camera list keeps the camera it was asked about
        CameraBean creek = new Gson().fromJson("{\"devid\":2002,\"serial\":\"860000000000117\",\"pointname\":\"Creek feeder\","
                + "\"deviceModelId\":17,\"simId\":701,\"simStatus\":1}", CameraBean.class);
        // Loaded before the hub is built. The simStatus of 1 given here goes with the activatesim
        // label asserted below.
        JavaBeanExtKt.apply(CameraManageCurrentCameraMsg.getInstance(), creek);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraLoginServerSettingActivity.class);
        CameraLoginServerSettingActivity hub = Robolectric.buildActivity(CameraLoginServerSettingActivity.class, intent).setup().visible().get();

        // the camera's plan as the stand-in has it (none yet) and its SIM, not yet active
        long end = System.currentTimeMillis() + 15000;
        // Polls until the no-plan row appears. On a timeout the row stays hidden and the next
        // assertion fails.
        while (hub.findViewById(R.id.rlNoPlan).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, hub.findViewById(R.id.rlNoPlan).getVisibility());
        assertEquals(hub.getString(R.string.cameras_setting_activatesim), ((TextView) hub.findViewById(R.id.sim_state_text)).getText().toString());

        hub.findViewById(R.id.simcard_manage).performClick();
        // The SIM row starts its manager with a plain start, not for a result, so
        // getNextStartedActivity is the queue to read.
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(SimcardManageActivity.class.getName(), next.getComponent().getClassName());
        SimcardManageActivity sim = Robolectric.buildActivity(SimcardManageActivity.class, next).setup().visible().get();
        // Built with the hub's intent, the SIM manager stays open rather than finishing at once.
        assertFalse(sim.isFinishing());
    }

    @Test
    public void theUploadImageSizeRowShowsTheSizeAndOffersTheSizes() throws Exception {
        CameraBean north = new Gson().fromJson("{\"devid\":2001,\"serial\":\"860000000000281\",\"pointname\":\"North ridge\",\"deviceModelId\":28}", CameraBean.class);
        JavaBeanExtKt.apply(CameraManageCurrentCameraMsg.getInstance(), north);
        // a camera whose config lets the app change its settings (the screen's rows ask for setFlag)
        StubServer.control("DeviceConsumer/device/setDeviceConfig", "id", "2001", "settype", "setFlag", "setvaue", "1", "setTable", "model");
        // The id extra matches devid 2001, the camera whose setFlag was written above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemCameraFor35Activity.class).putExtra("id", 2001);
        SystemCameraFor35Activity settings = Robolectric.buildActivity(SystemCameraFor35Activity.class, intent).setup().visible().get();
        TextView size = settings.findViewById(R.id.set_upload_img_value);
        long end = System.currentTimeMillis() + 15000;
        while (size.getText().length() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Model 28's upload size shows as the thumbnail label.
        assertEquals(settings.getString(R.string.cameras_cameraset_thumbnail), size.getText().toString());

        settings.findViewById(R.id.set_upload_img).performClick();
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        // This picker gets two sizes and a zero-based "index". A missing extra yields -1 and an
        // index error rather than a wrong match.
        int[] sizes = picker.getIntArrayExtra("setting");
        assertEquals(2, sizes.length);
        assertEquals(R.string.cameras_cameraset_thumbnail, sizes[picker.getIntExtra("index", -1)]);
    }

    @Test
    public void removingTheCameraShowsTheEndOfItsPlanInTheConfirmation() throws Exception {
        CameraBean north = new Gson().fromJson("{\"devid\":2001,\"serial\":\"860000000000281\",\"pointname\":\"North ridge\","
                + "\"deviceModelId\":28}", CameraBean.class);
        JavaBeanExtKt.apply(CameraManageCurrentCameraMsg.getInstance(), north);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraLoginServerSettingActivity.class);
        CameraLoginServerSettingActivity hub = Robolectric.buildActivity(CameraLoginServerSettingActivity.class, intent).setup().visible().get();
        TextView planTime = hub.findViewById(R.id.tvPlanTime);
        long end = System.currentTimeMillis() + 15000;
        // Polls until the plan end text is filled, since the confirmation must quote it.
        while (planTime.getText().length() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String until = planTime.getText().toString();
        assertFalse(until.isEmpty());

        // The title bar's right icon opens a first dialog. Its tv_delete leads to the
        // confirmation, which is shown once the looper is idled.
        hub.getTitleBar2().getIvTitleRight().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // Matches the message DeleteCameraTipDialog sets when dealTime is not empty, with the plan
        // end text as dealTime.
        assertEquals(hub.getString(R.string.screens30_delete_camera_tip_time, until), message.getText().toString());
    }
}
