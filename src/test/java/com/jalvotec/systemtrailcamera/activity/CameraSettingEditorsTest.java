/*
 * Drives the camera setting editors under Robolectric, using the same extras the settings
 * fragments pass. Each test picks a list row and presses the title bar's right text, then checks
 * how the editor ended and what config the stub server now holds. Setup points MyPreference at the
 * stub server, resets it, and loads camera 2002 into the shared CameraManageCurrentCameraMsg
 * holder, so every editor works on that camera. Server answers are handled on the main looper, so
 * the tests idle it through await before asserting.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TimePicker;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * A camera setting picked in its editor (started with the extras the settings fragments
 * give it) is sent to the camera and kept there.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingEditorsTest {

    @Before
    public void signedInWithTheCreekCamera() {
        // The server address and user are stored before the reset. Each test then starts from the
        // stub's initial config, where camera 2002 has image 1, as the no-change test confirms.
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        StubServer.reset();
        // Device id 2002 and model 17 match the id that imageSizeEditor and cameraConfig use by
        // default.
        CameraBean creek = new Gson().fromJson("{\"devid\":2002,\"serial\":\"860000000000117\",\"pointname\":\"Creek feeder\",\"deviceModelId\":17,\"deviceType\":1}", CameraBean.class);
        JavaBeanExtKt.apply(CameraManageCurrentCameraMsg.getInstance(), creek);
    }

    /**
     * Polls for up to 15 seconds, idling the main looper every 20 ms so queued answers get
     * delivered. It returns quietly on timeout, so a miss is reported by the test's next
     * assertion.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Reads back the config the stub server stores for a device id through its control call. This
     * checks what was actually sent, not what the screen shows.
     */
    private static JsonObject cameraConfig(int did) {
        return StubServer.control("DeviceConsumer/device/getDeviceConfigAndMobile", "id", String.valueOf(did)).getAsJsonObject();
    }

    /** The image-size editor as CameraSetting58Fragment (model 17) opens it. */
    private static SystemCameraImageSettingActivity imageSizeEditor(int current) {
        return imageSizeEditor(2002, current);
    }

    /**
     * "setting" gives the string ids of the three rows, and "index" is the current value.
     * "settype" names the config field to change, and "setTable" is "config". setup() and
     * visible() lay out the list, so its children can be clicked.
     */
    private static SystemCameraImageSettingActivity imageSizeEditor(int did, int current) {
        Bundle bundle = new Bundle();
        bundle.putIntArray("setting", new int[]{R.string.cameras_cameraset_c24, R.string.cameras_cameraset_c12, R.string.cameras_cameraset_c8});
        bundle.putInt("index", current);
        bundle.putInt("id", did);
        bundle.putString("settype", "image");
        bundle.putString("setTable", "config");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemCameraImageSettingActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(SystemCameraImageSettingActivity.class, intent).setup().visible().get();
    }

    @Test
    public void aPickedImageSizeIsKeptByTheCamera() throws Exception {
        SystemCameraImageSettingActivity editor = imageSizeEditor(1);
        ListView choices = editor.findViewById(R.id.set_listview);
        // All three rows are laid out as children, so getChildAt can reach any of them without
        // scrolling.
        assertEquals(3, choices.getChildCount());

        // The current value is 1 and row 2 is picked. The camera ends with image 3, so this editor
        // sends the row index plus one (row 2 gives 3).
        choices.performItemClick(choices.getChildAt(2), 2, 2);
        // The title bar's right text acts as the save button.
        editor.getTitleBar2().getTvTitleRight().performClick();
        // The editor finishes only after an answer arrives, so the test waits on isFinishing
        // before reading the stored config.
        await(editor::isFinishing);

        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(3, cameraConfig(2002).get("image").getAsInt());
    }

    @Test
    public void savingTheCurrentValueSendsNothing() throws Exception {
        SystemCameraImageSettingActivity editor = imageSizeEditor(1);
        ListView choices = editor.findViewById(R.id.set_listview);

        // By the row-plus-one rule, row 0 stands for value 1, which equals the current index of 1.
        // The editor treats that as unchanged: it shows a toast, sends nothing and stays open.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        editor.getTitleBar2().getTvTitleRight().performClick();
        // A single idle is enough because no request is made, so there is nothing to wait for.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(editor.isFinishing());
        assertEquals(editor.getString(R.string.value_no_change), ShadowToast.getTextOfLatestToast());
        assertEquals(1, cameraConfig(2002).get("image").getAsInt());
    }

    @Test
    public void theNightModeEditorSendsTheRowFromZero() throws Exception {
        // Unlike the image editor, this one sends the row index itself: row 2 is stored as
        // nightmode 2. The settype "neightMode" is passed exactly as spelled.
        Bundle bundle = new Bundle();
        bundle.putIntArray("setting", new int[]{R.string.cameras_cameraset_cmax, R.string.cameras_cameraset_cbalance, R.string.cameras_cameraset_cmin});
        bundle.putInt("index", 0);
        bundle.putInt("id", 2002);
        bundle.putString("settype", "neightMode");
        bundle.putString("setTable", "model");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemCameraNightModeSettingActivity.class).putExtras(bundle);
        SystemCameraNightModeSettingActivity editor = Robolectric.buildActivity(SystemCameraNightModeSettingActivity.class, intent).setup().visible().get();
        ListView choices = editor.findViewById(R.id.set_listview);

        choices.performItemClick(choices.getChildAt(2), 2, 2);
        editor.getTitleBar2().getTvTitleRight().performClick();
        await(editor::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(2, cameraConfig(2002).get("nightmode").getAsInt());
    }

    @Test
    public void aSettingTheServerRefusesShowsWhyAndKeepsTheEditorOpen() throws Exception {
        // The stub server does not know device 9999, so it refuses the save.
        SystemCameraImageSettingActivity editor = imageSizeEditor(9999, 1);
        ListView choices = editor.findViewById(R.id.set_listview);

        choices.performItemClick(choices.getChildAt(1), 1, 1);
        editor.getTitleBar2().getTvTitleRight().performClick();
        // A refused save never finishes the editor, so the wait is on any toast appearing.
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(editor.getString(R.string.error_20002), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aRowTappedAfterScrollingTheListIsTheOneChecked() {
        Bundle bundle = new Bundle();
        bundle.putIntArray("setting", new int[]{R.string.cameras_cameraset_c24, R.string.cameras_cameraset_c12, R.string.cameras_cameraset_c8});
        bundle.putInt("index", 1);
        bundle.putInt("id", 2002);
        bundle.putString("settype", "image");
        bundle.putString("setTable", "config");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemCameraImageSettingFor53Activity.class).putExtras(bundle);
        SystemCameraImageSettingFor53Activity editor = Robolectric.buildActivity(SystemCameraImageSettingFor53Activity.class, intent).setup().visible().get();
        ListView choices = editor.findViewById(R.id.set_listview);
        // Scrolls row 2 into view. The looper idle lets the scroll settle before visible positions
        // are read.
        choices.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts only visible children, so adapter position 2 becomes a child index.
        // For example, if the first visible position is 1, the child index is 1.
        int row = 2 - choices.getFirstVisiblePosition();

        choices.performItemClick(choices.getChildAt(row), 2, 2);

        // The checkmark must show on the child that was tapped, not on whichever child sits at
        // index 2.
        assertEquals(View.VISIBLE, choices.getChildAt(row).findViewById(R.id.set_imageview).getVisibility());
    }

    @Test
    public void anEnabledDailyReportWithNoTimeOpensThePickerAtMidnight() {
        Bundle bundle = new Bundle();
        // Index 1 turns the daily report on, while the empty "value" means no time is set yet.
        // "resouceId" is passed exactly as spelled.
        bundle.putInt("index", 1);
        bundle.putString("value", "");
        bundle.putInt("id", 2002);
        bundle.putString("settype", "dailyreportFlag");
        bundle.putString("title", "Daily report");
        bundle.putInt("resouceId", R.id.set_daily_repport_delay);
        bundle.putString("setTable", "config");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemCameraTimeDelayActivity.class).putExtras(bundle);
        SystemCameraTimeDelayActivity editor = Robolectric.buildActivity(SystemCameraTimeDelayActivity.class, intent).setup().visible().get();

        editor.findViewById(R.id.set_value).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog's picker opening at 0 hours and 0 minutes shows that an empty time is treated
        // as midnight.
        TimePicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.time_picker);
        assertEquals(0, (int) picker.getCurrentHour());
        assertEquals(0, (int) picker.getCurrentMinute());
    }
}
