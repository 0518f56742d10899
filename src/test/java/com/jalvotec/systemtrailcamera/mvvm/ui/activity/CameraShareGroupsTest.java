/*
 * Walks the share-group screens against StubServer for camera 2001: a group is created and listed
 * on CameraShareActivity, then renamed and deleted from CameraShareGroupSettingActivity. The plan
 * limit and duplicate-name cases are covered too. Screens connect through started intents: a
 * helper clicks, takes the intent Robolectric recorded and builds the next activity with start
 * from ShareScreens. The share screen is kept as an ActivityController so listed can pause and
 * resume it to reread groups after each change.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceGroupVOS;
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareGroupAdapter;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Sharing a camera with groups: a group is created for the chosen camera, listed, renamed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class CameraShareGroupsTest extends ShareScreens {

    /**
     * Types the name, waits for the button to enable, clicks it and waits for the screen to
     * finish. until never fails, so a screen that stays open makes this wait out the 15 seconds
     * and still return.
     */
    private static <T extends android.app.Activity> T typeAndTap(T screen, String name, int button) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.et)).setText(name);
        until(() -> button(screen, button).isEnabled());
        button(screen, button).performClick();
        until(screen::isFinishing);
        return screen;
    }

    /** The share screen's list, read again (CameraShareActivity lists the groups on every resume). */
    private static List<String> listed(ActivityController<CameraShareActivity> share, String... expected) throws InterruptedException {
        // pause then resume brings about the re-listing the comment above relies on.
        share.pause().resume();
        CameraShareGroupAdapter groups = (CameraShareGroupAdapter) ((RecyclerView) share.get().findViewById(R.id.rv)).getAdapter();
        List<String> names = new ArrayList<>();
        // The names are rebuilt on each poll because the adapter's data changes when the reply
        // lands; on timeout the last names are returned, and the caller's assert shows them.
        until(() -> {
            names.clear();
            for (DeviceGroupVOS g : groups.getData()) names.add(g.getGroupName());
            return names.equals(Arrays.asList(expected));
        });
        return names;
    }

    /** The share screen's "Create group": the camera's plan is asked first; the add screen opens while groups are left. */
    private static Intent createGroup(CameraShareActivity share) throws InterruptedException {
        ((View) withText(share, R.string.s_creat_title).getParent()).performClick();
        Intent[] next = new Intent[1];
        // Ends on either a started activity or a toast; it returns null when only the toast came,
        // as in the used-up plan test.
        until(() -> (next[0] = shadowOf(share).getNextStartedActivity()) != null || ShadowToast.getLatestToast() != null);
        return next[0];
    }

    @Test
    public void aGroupCreatedForTheCameraIsListedRenamedAndDeleted() throws Exception {
        // Kept as a controller so listed can cycle it; the group screens are built separately from
        // the intents it and they record.
        ActivityController<CameraShareActivity> share = Robolectric.buildActivity(CameraShareActivity.class, intent(CameraShareActivity.class)).setup();
        typeAndTap(start(CameraShareAddGroupActivity.class, createGroup(share.get())), "Family", R.string.s_creat_title);
        assertEquals(Arrays.asList("Family"), listed(share, "Family"));

        // The listed group object is passed whole as the bean extra of the setting screen.
        DeviceGroupVOS group = ((CameraShareGroupAdapter) ((RecyclerView) share.get().findViewById(R.id.rv)).getAdapter()).getData().get(0);
        CameraShareGroupSettingActivity setting = start(CameraShareGroupSettingActivity.class,
                intent(CameraShareGroupSettingActivity.class).putExtra("bean", group));
        ((View) withText(setting, R.string.s_groupname_title).getParent()).performClick();
        Intent rename = shadowOf(setting).getNextStartedActivity();
        assertTrue(typeAndTap(start(CameraShareRenameGroupActivity.class, rename), "Hunting club", R.string.public_confirm).isFinishing());
        assertEquals(Arrays.asList("Hunting club"), listed(share, "Hunting club"));

        button(setting, R.string.s_groupmanage_delete).performClick();
        // The delete confirmation is the latest dialog; its btnDelete finishes the setting screen
        // once the deletion is done.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        until(setting::isFinishing);
        assertTrue(setting.isFinishing());
        // listed with no names waits for an empty list.
        assertEquals(Arrays.asList(), listed(share));
    }

    @Test
    public void aCameraWhosePlanGroupsAreUsedUpOpensNoAddScreen() throws Exception {
        // The groups are made directly through StubServer.control, bypassing the app, until the
        // plan has none left.
        for (String name : new String[]{"Family", "Friends", "Club"}) {   // the free plan's 3 groups
            StubServer.control("Social/deviceGroup/createGroup", "did", "2001", "groupName", name);
        }
        CameraShareActivity share = start(CameraShareActivity.class, intent(CameraShareActivity.class));
        assertNull(createGroup(share));
        assertEquals(share.getString(R.string.quantity_limit_exceeded), toastText());
    }

    @Test
    public void aNameTheCameraAlreadyHasIsClearedWithItsTipAndTheScreenStays() throws Exception {
        typeAndTap(start(CameraShareAddGroupActivity.class, intent(CameraShareAddGroupActivity.class)), "Family", R.string.s_creat_title);
        CameraShareAddGroupActivity again = start(CameraShareAddGroupActivity.class, intent(CameraShareAddGroupActivity.class));
        ((EditText) again.findViewById(R.id.et)).setText("family");
        until(() -> button(again, R.string.s_creat_title).isEnabled());
        button(again, R.string.s_creat_title).performClick();
        until(() -> withText(again, R.string.s_group_name_exists) != null);

        assertFalse(again.isFinishing());
        assertEquals("", ((EditText) again.findViewById(R.id.et)).getText().toString());
        // The server still holds one group for camera 2001, so nothing was created.
        assertEquals(1, groupsOf(2001).size());
    }
}
