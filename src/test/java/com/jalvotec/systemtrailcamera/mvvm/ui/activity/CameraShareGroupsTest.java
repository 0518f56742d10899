package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jalvotec.systemtrailcamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 28, sharing a camera with groups: a group is created for the chosen camera and renamed. */
@RunWith(RobolectricTestRunner.class)
public class CameraShareGroupsTest extends ShareScreens {

    private static <T extends android.app.Activity> T typeAndTap(T screen, String name, int button) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.et)).setText(name);
        until(() -> button(screen, button).isEnabled());
        button(screen, button).performClick();
        until(screen::isFinishing);
        return screen;
    }

    @Test
    public void aGroupCreatedForTheCameraIsListedAndRenamed() throws Exception {
        assertTrue(typeAndTap(start(CameraShareAddGroupActivity.class, intent(CameraShareAddGroupActivity.class)),
                "Family", R.string.s_creat_title).isFinishing());
        assertEquals(1, groupsOf(2001).size());
        assertEquals("Family", groupName(groupsOf(2001).get(0)));

        String groupId = groupsOf(2001).get(0).getAsJsonObject().get("groupId").getAsString();
        assertTrue(typeAndTap(start(CameraShareRenameGroupActivity.class,
                intent(CameraShareRenameGroupActivity.class).putExtra("groupId", groupId)),
                "Hunting club", R.string.public_confirm).isFinishing());
        assertEquals("Hunting club", groupName(groupsOf(2001).get(0)));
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
        assertEquals(1, groupsOf(2001).size());
    }
}
