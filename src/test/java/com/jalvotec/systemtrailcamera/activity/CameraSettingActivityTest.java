/*
 * Drives the camera settings screen under Robolectric against StubServer. Each test loads a
 * camera's JSON into the shared current-camera holder, builds CameraSettingActivity for it, and
 * polls the main looper until a row shows the server's data. It then clicks through to the editors
 * the screen starts. Editors are built from the intent the settings screen queued, saved with
 * their title bar action and awaited until they finish. The settings are then opened afresh for
 * the same camera, so the value shown can only come from what the server kept.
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
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.fragment.CameraSetting40CSFragment;
import com.jalvotec.systemtrailcamera.fragment.CameraSetting58Fragment;
import com.jalvotec.systemtrailcamera.fragment.CameraSettingTA200SFragment;
import com.jalvotec.systemtrailcamera.fragment.CameraSettingW600Fragment;
import com.jalvotec.systemtrailcamera.mvvm.app.ext.JavaBeanExtKt;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraTimeZoneActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.TimeZoneActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.TimeZoneAdapter;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * A camera's settings, opened from its card as the camera tab opens them, show its model's
 * fragment; a setting changed there is kept by the camera and shown again on reopening; so is a
 * time zone picked from the zone list.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingActivityTest {

    /**
     * Runs before every test, so each one starts with user 1001 at StubServer's base address and
     * the stub reset.
     */
    @Before
    public void signedIn() {
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        StubServer.reset();
    }

    /**
     * Polls done for up to 15 seconds, idling the main looper every 20 ms so posted responses
     * reach the views. It returns quietly on timeout, so the assertion that follows is what
     * reports a condition that never came true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** As CameraFragment does on the card's settings click. */
    private static CameraSettingActivity openSettings(String cameraJson) {
        // Copies the parsed camera into the CameraManageCurrentCameraMsg singleton. The intent
        // carries only pictureNum, so the holder is the only way the camera's identity reaches the
        // screen built below.
        CameraBean camera = new Gson().fromJson(cameraJson, CameraBean.class);
        JavaBeanExtKt.apply(CameraManageCurrentCameraMsg.getInstance(), camera);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("pictureNum", camera.getPhotoNum());
        intent.putExtras(bundle);
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window. The decor-view lookups and performClick calls below rely on that window.
        return Robolectric.buildActivity(CameraSettingActivity.class, intent).setup().visible().get();
    }

    /**
     * Reads the text of a TextView under root. A missing id gives a NullPointerException, and a
     * view of another type gives a ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aChangedImageSizeIsKeptAndShownOnReopening() throws Exception {
        String creek = "{\"devid\":2002,\"serial\":\"860000000000117\",\"pointname\":\"Creek feeder\",\"deviceModelId\":17,\"photoNum\":1}";
        CameraSettingActivity settings = openSettings(creek);
        Fragment fragment = settings.getSupportFragmentManager().findFragmentById(R.id.setting_item);
        // Model 17 is shown by CameraSetting58Fragment, and on first opening its image size row
        // reads the c24 label.
        assertTrue(fragment instanceof CameraSetting58Fragment);
        // Waits for the row to be filled, because the value only arrives once the config request
        // has been answered on the main looper.
        await(() -> !text(settings.getWindow().getDecorView(), R.id.set_image_size_value).isEmpty());
        assertEquals(settings.getString(R.string.cameras_cameraset_c24), text(settings.getWindow().getDecorView(), R.id.set_image_size_value));

        settings.findViewById(R.id.set_image_size).performClick();
        // Robolectric only records started activities, so the editor is built by hand from the
        // queued intent. getNextStartedActivityForResult also takes that intent off the queue.
        Intent editorIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        SystemCameraImageSettingActivity editor = Robolectric.buildActivity(SystemCameraImageSettingActivity.class, editorIntent).setup().visible().get();
        ListView choices = editor.findViewById(R.id.set_listview);
        // Picks row 2 of the size list. For model 17 this row reopens as the c8 label in place of
        // c24.
        choices.performItemClick(choices.getChildAt(2), 2, 2);
        // The title bar's right text is the save action. The wait after it treats the editor
        // finishing as the save being done, so reopening cannot race it.
        editor.getTitleBar2().getTvTitleRight().performClick();
        await(editor::isFinishing);

        // A new activity instance, so the value shown can only come from what was saved, not from
        // the first screen's state.
        CameraSettingActivity reopened = openSettings(creek);
        await(() -> !text(reopened.getWindow().getDecorView(), R.id.set_image_size_value).isEmpty());
        assertEquals(reopened.getString(R.string.cameras_cameraset_c8), text(reopened.getWindow().getDecorView(), R.id.set_image_size_value));
    }

    @Test
    public void theMultiShotListShowsItsCountsAndAPickedCountIsShownOnReopening() throws Exception {
        String north = "{\"devid\":2001,\"serial\":\"860000000000281\",\"pointname\":\"North ridge\",\"deviceModelId\":28}";
        CameraSettingActivity settings = openSettings(north);
        await(() -> !text(settings.getWindow().getDecorView(), R.id.multi_shot_value).isEmpty());
        settings.findViewById(R.id.set_multi_shot).performClick();
        Intent editorIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        SystemCameraImageSettingActivity editor = Robolectric.buildActivity(SystemCameraImageSettingActivity.class, editorIntent).setup().visible().get();
        ListView choices = editor.findViewById(R.id.set_listview);
        // Rows show counts starting at 1, so row 4 reads 5. Row 3, picked next, is the count 4
        // expected after reopening.
        assertEquals("5", text(choices.getChildAt(4), R.id.set_textview));
        choices.performItemClick(choices.getChildAt(3), 3, 3);
        editor.getTitleBar2().getTvTitleRight().performClick();
        await(editor::isFinishing);

        CameraSettingActivity reopened = openSettings(north);
        // Waits for "4" itself rather than any text, because the row already held text before the
        // save.
        await(() -> "4".equals(text(reopened.getWindow().getDecorView(), R.id.multi_shot_value)));
        assertEquals("4", text(reopened.getWindow().getDecorView(), R.id.multi_shot_value));
    }

    @Test
    public void model28ShowsItsValuesAndASwitchedLoopRecordingIsKeptOnReopening() throws Exception {
        String north = "{\"devid\":2001,\"serial\":\"860000000000281\",\"pointname\":\"North ridge\",\"deviceModelId\":28}";
        CameraSettingActivity settings = openSettings(north);
        // Model 28 opens CameraSettingW600Fragment. Before any change it shows photo mode, the c12
        // size and loop recording off.
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.setting_item) instanceof CameraSettingW600Fragment);
        await(() -> !text(settings.getWindow().getDecorView(), R.id.set_upload_image_value).isEmpty());
        assertEquals(settings.getString(R.string.cameras_cameraset_cphoto), text(settings.getWindow().getDecorView(), R.id.set_camera_value));
        assertEquals(settings.getString(R.string.cameras_cameraset_c12), text(settings.getWindow().getDecorView(), R.id.set_image_size_value));
        ToggleButton loop = settings.findViewById(R.id.sd_cycle_on);
        assertFalse(loop.isChecked());

        // A toggle click is saved without an editor. So the test reads the stub's config for id
        // 2001 until Sdcycle becomes 1 before reopening.
        loop.performClick();
        await(() -> StubServer.control("DeviceConsumer/device/getDeviceConfigAndMobile", "id", "2001").getAsJsonObject().get("Sdcycle").getAsInt() == 1);

        CameraSettingActivity reopened = openSettings(north);
        ToggleButton again = reopened.findViewById(R.id.sd_cycle_on);
        // Waits for the check to appear, since it comes from the config the new screen loads.
        await(again::isChecked);
        assertTrue(again.isChecked());
    }

    @Test
    public void model33ShowsItsValuesAndItsRemoteControlRowOpens() throws Exception {
        CameraSettingActivity settings = openSettings("{\"devid\":2003,\"serial\":\"860000000000333\",\"pointname\":\"Food plot\",\"deviceModelId\":33}");
        // Model 33 uses CameraSetting40CSFragment. Before any change it shows photo mode and the
        // delay1 remote control label.
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.setting_item) instanceof CameraSetting40CSFragment);
        await(() -> !text(settings.getWindow().getDecorView(), R.id.set_remote_control_value).isEmpty());
        assertEquals(settings.getString(R.string.cameras_cameraset_cphoto), text(settings.getWindow().getDecorView(), R.id.set_camera_value));
        assertEquals(settings.getString(R.string.cameras_cameraset_delay1), text(settings.getWindow().getDecorView(), R.id.set_remote_control_value));

        settings.findViewById(R.id.set_remote_control).performClick();
        Intent editor = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(SystemCameraImageSettingActivity.class.getName(), editor.getComponent().getClassName());
        // The editor is told which entry to mark through "index"; for this camera's delay1 setting
        // it arrives as 4.
        assertEquals(4, editor.getIntExtra("index", 0));
    }

    @Test
    public void model15ShowsThePirSensitivityItsPickerChecks() throws Exception {
        CameraSettingActivity settings = openSettings("{\"devid\":2002,\"serial\":\"860000000000117\",\"pointname\":\"Creek feeder\",\"deviceModelId\":15}");
        await(() -> !text(settings.getWindow().getDecorView(), R.id.set_pir_sensitivity_value).isEmpty());

        settings.findViewById(R.id.set_pir_sensitivity).performClick();
        Intent editor = shadowOf(settings).getNextStartedActivityForResult().intent;
        // For this picker, "index" counts from 1: index n marks setting[n - 1]. That string
        // resource must equal the text the PIR row shows.
        int checked = editor.getIntArrayExtra("setting")[editor.getIntExtra("index", 0) - 1];
        assertEquals(settings.getString(checked), text(settings.getWindow().getDecorView(), R.id.set_pir_sensitivity_value));
    }

    /** Picks the remote control list's row at that place, saves it and opens the camera's settings again. */
    private static CameraSettingActivity pickRemoteControl(String camera, int row) throws Exception {
        // Each call opens its own settings screen and ends by opening another. Calls in a row
        // therefore each start from the value the previous call saved.
        CameraSettingActivity settings = openSettings(camera);
        await(() -> !text(settings.getWindow().getDecorView(), R.id.set_remote_control_value).isEmpty());
        settings.findViewById(R.id.set_remote_control).performClick();
        Intent editorIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        SystemCameraImageSettingActivity editor = Robolectric.buildActivity(SystemCameraImageSettingActivity.class, editorIntent).setup().visible().get();
        ListView choices = editor.findViewById(R.id.set_listview);
        // Only laid-out rows are children of the ListView, so row must be one of those shown.
        choices.performItemClick(choices.getChildAt(row), row, row);
        editor.getTitleBar2().getTvTitleRight().performClick();
        await(editor::isFinishing);
        return openSettings(camera);
    }

    /** The row shown checked in the remote control list that the settings open. */
    private static int checkedRemoteControl(CameraSettingActivity settings) {
        // Opens the picker again from the given screen. Returns the first laid-out row whose check
        // image is visible, or -1 if none shows one; rows that are not laid out are never
        // examined.
        settings.findViewById(R.id.set_remote_control).performClick();
        Intent editorIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        ListView choices = Robolectric.buildActivity(SystemCameraImageSettingActivity.class, editorIntent).setup().visible().get().findViewById(R.id.set_listview);
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (choices.getChildAt(i).findViewById(R.id.set_imageview).getVisibility() == View.VISIBLE) return i;
        }
        return -1;
    }

    @Test
    public void model33RemoteControlSetToAnotherIntervalIsShownOnReopeningAndCheckedInItsList() throws Exception {
        // For model 33, row 5 shows as the delay3 label. Row 5 for models 17 and 14 below gives
        // delay6, so a row's meaning depends on the model.
        CameraSettingActivity reopened = pickRemoteControl("{\"devid\":2003,\"serial\":\"860000000000333\",\"pointname\":\"Food plot\",\"deviceModelId\":33}", 5);
        String every3 = reopened.getString(R.string.cameras_cameraset_delay3);
        await(() -> every3.equals(text(reopened.getWindow().getDecorView(), R.id.set_remote_control_value)));
        assertEquals(every3, text(reopened.getWindow().getDecorView(), R.id.set_remote_control_value));
        assertEquals(5, checkedRemoteControl(reopened));
    }

    @Test
    public void model17RemoteControlSetToEverySixHoursIsShownOnReopeningAndCheckedInItsList() throws Exception {
        CameraSettingActivity reopened = pickRemoteControl("{\"devid\":2002,\"serial\":\"860000000000117\",\"pointname\":\"Creek feeder\",\"deviceModelId\":17}", 5);
        String every6 = reopened.getString(R.string.cameras_cameraset_delay6);
        await(() -> every6.equals(text(reopened.getWindow().getDecorView(), R.id.set_remote_control_value)));
        assertEquals(every6, text(reopened.getWindow().getDecorView(), R.id.set_remote_control_value));
        assertEquals(5, checkedRemoteControl(reopened));
    }

    @Test
    public void model14RemoteControlSetToEverySixHoursIsCheckedInItsList() throws Exception {
        CameraSettingActivity reopened = pickRemoteControl("{\"devid\":2002,\"serial\":\"860000000000117\",\"pointname\":\"Creek feeder\",\"deviceModelId\":14}", 5);
        String every6 = reopened.getString(R.string.cameras_cameraset_delay6);
        await(() -> every6.equals(text(reopened.getWindow().getDecorView(), R.id.set_remote_control_value)));
        assertEquals(5, checkedRemoteControl(reopened));
    }

    @Test
    public void model33RemoteControlSetToRealTimeOrOffOrEveryFourHoursShowsThatChoice() throws Exception {
        String food = "{\"devid\":2003,\"serial\":\"860000000000333\",\"pointname\":\"Food plot\",\"deviceModelId\":33}";
        // Rows and expected labels are paired by position: row 1 is real time, row 0 is off, row 6
        // is delay4. The picks run one after another on the same camera, so each must overwrite
        // the one before.
        int[] rows = {1, 0, 6};
        int[] shown = {R.string.cameras_cameraset_delayreal, R.string.cameras_cameraset_delayoff, R.string.cameras_cameraset_delay4};
        for (int i = 0; i < rows.length; i++) {
            CameraSettingActivity reopened = pickRemoteControl(food, rows[i]);
            String expected = reopened.getString(shown[i]);
            await(() -> expected.equals(text(reopened.getWindow().getDecorView(), R.id.set_remote_control_value)));
            assertEquals(expected, text(reopened.getWindow().getDecorView(), R.id.set_remote_control_value));
            assertEquals(rows[i], checkedRemoteControl(reopened));
        }
    }

    @Test
    public void model28SyncTimeSetShowsTheNewTime() throws Exception {
        CameraSettingActivity settings = openSettings("{\"devid\":2001,\"serial\":\"860000000000281\",\"pointname\":\"North ridge\",\"deviceModelId\":28}");
        await(() -> !text(settings.getWindow().getDecorView(), R.id.tv_sysc_time).isEmpty());
        // Keeps the first time shown. The test checks only that a sync replaces it, not which time
        // is set.
        String seeded = text(settings.getWindow().getDecorView(), R.id.tv_sysc_time);

        settings.findViewById(R.id.rl_sync_time).performClick();
        await(() -> !seeded.equals(text(settings.getWindow().getDecorView(), R.id.tv_sysc_time)));
        assertFalse(seeded.equals(text(settings.getWindow().getDecorView(), R.id.tv_sysc_time)));
    }

    @Test
    public void theAiCameraOpensItsOwnFragmentAndItsFalseMotionFilterIsSaved() throws Exception {
        CameraSettingActivity settings = openSettings("{\"devid\":2070,\"serial\":\"860000000000707\",\"pointname\":\"Oak stand\",\"deviceModelId\":70}");
        Fragment fragment = settings.getSupportFragmentManager().findFragmentById(R.id.setting_item);
        // Model 70 gets CameraSettingTA200SFragment with its AI container visible.
        assertTrue(fragment instanceof CameraSettingTA200SFragment);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_ai_container).getVisibility());
        // The filled size row marks the config as shown, so the toggle's unchecked state is read
        // after loading, not before.
        await(() -> !text(settings.getWindow().getDecorView(), R.id.set_image_size_value).isEmpty());
        ToggleButton filter = settings.findViewById(R.id.ai_false_motion_toggle);
        assertFalse(filter.isChecked());

        filter.performClick();
        // Waits for the stub's config of id 2070 to hold falseMotionDetection 1. It then idles
        // once more, so any response handling runs before the toggle is checked to still be on.
        await(() -> StubServer.control("DeviceConsumer/device/getDeviceConfigAndMobile", "id", "2070").getAsJsonObject().get("falseMotionDetection").getAsInt() == 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, StubServer.control("DeviceConsumer/device/getDeviceConfigAndMobile", "id", "2070").getAsJsonObject().get("falseMotionDetection").getAsInt());
        assertTrue(filter.isChecked());
    }

    @Test
    public void aTimeZonePickedFromTheListIsKeptAndShownOnReopening() throws Exception {
        String creek = "{\"devid\":2002,\"serial\":\"860000000000117\",\"pointname\":\"Creek feeder\",\"deviceModelId\":17,\"photoNum\":1}";
        CameraSettingActivity settings = openSettings(creek);
        await(() -> !text(settings.getWindow().getDecorView(), R.id.timeZoneText).isEmpty());
        // America/Chicago is what the first opening shows for this camera.
        assertEquals("America/Chicago", text(settings.getWindow().getDecorView(), R.id.timeZoneText));

        settings.findViewById(R.id.timeZone).performClick();
        Intent zoneIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        // The zone screen, and then the list it starts, are each built from the intent their
        // parent queued.
        CameraTimeZoneActivity zone = Robolectric.buildActivity(CameraTimeZoneActivity.class, zoneIntent).setup().visible().get();
        zone.findViewById(R.id.rlTimeZone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent listIntent = shadowOf(zone).getNextStartedActivityForResult().intent;
        TimeZoneActivity list = Robolectric.buildActivity(TimeZoneActivity.class, listIntent).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.rv);
        // The first row's original data is the text the zone screen must show after the pick.
        String picked = ((TimeZoneAdapter) rows.getAdapter()).getItem(0).getOriginalData();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric does not pass results between separately built activities, so the list's
        // result intent is handed to the zone screen by hand.
        shadowOf(zone).receiveResult(listIntent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked, text(zone.getWindow().getDecorView(), R.id.tvZone));

        ((com.ab.view.CustomTitleBar) zone.findViewById(R.id.titleBar)).getTvTitleRight().performClick();
        await(zone::isFinishing);
        // The zone screen's right title action saves, and by the time it finishes it has set
        // RESULT_OK for the settings screen.
        assertEquals(Activity.RESULT_OK, shadowOf(zone).getResultCode());

        CameraSettingActivity reopened = openSettings(creek);
        // The reopened settings show the picked zone in place of America/Chicago.
        await(() -> picked.equals(text(reopened.getWindow().getDecorView(), R.id.timeZoneText)));
        assertEquals(picked, text(reopened.getWindow().getDecorView(), R.id.timeZoneText));
        // After a zone is picked from the list, the saved config for id 2002 holds timezoneType 0.
        assertEquals(0, StubServer.control("DeviceConsumer/device/getDeviceConfigAndMobile", "id", "2002").getAsJsonObject().get("timezoneType").getAsInt());
    }
}
