/*
 * Tests an e-mail invitation to a group of camera 2001 and the visitor accepting it, against
 * StubServer; start, intent, until, withText, button, toastText, signIn and VISITOR come from
 * ShareScreens. invite creates the group directly on the server and opens the invite screen with
 * its groupNum. It sets the address through the view model, presses Send and waits for any of
 * three outcomes: the screen finishing, a toast, or the format tip. Each test then tells these
 * outcomes apart and reads the server's invite record through StubServer.control.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareInviteRecordAdapter;
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareReceiveInviteAdapter;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Inviting by e-mail to a group (the invite record lists it), and the invited visitor's
 * side: the received invitation, accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraShareInviteTest extends ShareScreens {

    /**
     * groupNum of the group invite last created; the first test matches the invite record against
     * it.
     */
    private String groupNum;

    private CameraShareInviteEmailActivity invite(String email) throws InterruptedException {
        groupNum = StubServer.control("Social/deviceGroup/createGroup", "did", "2001", "groupName", "Family")
                .getAsJsonObject().get("groupNum").getAsString();
        CameraShareInviteEmailActivity screen = start(CameraShareInviteEmailActivity.class,
                intent(CameraShareInviteEmailActivity.class).putExtra("groupNum", groupNum));
        // The address is set on the view model's field rather than typed into a view; the Send
        // button is then awaited until enabled.
        screen.getMViewModel().getEmail().set(email);
        until(() -> button(screen, R.string.s_email_send).isEnabled());
        button(screen, R.string.s_email_send).performClick();
        until(() -> screen.isFinishing() || ShadowToast.getLatestToast() != null
                || withText(screen, R.string.s_email_error) != null);
        return screen;
    }

    /**
     * Waits for rows to appear but returns the adapter even on timeout, leaving the caller's
     * asserts to fail.
     */
    private static RecyclerView.Adapter<?> listOf(android.app.Activity screen) throws InterruptedException {
        RecyclerView rv = screen.findViewById(R.id.rv);
        until(() -> rv.getAdapter().getItemCount() > 0);
        return rv.getAdapter();
    }

    @Test
    public void anEmailInviteAppearsInTheInviteRecordAndTheVisitorAcceptsIt() throws Exception {
        assertTrue(invite(VISITOR).isFinishing());
        CameraShareInviteRecordAdapter record = (CameraShareInviteRecordAdapter)
                listOf(start(CameraShareInviteRecordActivity.class, intent(CameraShareInviteRecordActivity.class)));
        assertEquals(1, record.getData().size());
        assertEquals(VISITOR, record.getData().get(0).getGuestEmail());
        assertEquals(groupNum, record.getData().get(0).getGroupNum());

        // Switches the session to the visitor, user 1002, before the received-invites screen is
        // opened.
        signIn(VISITOR, 1002);
        CameraShareReceiveInviteActivity received = start(CameraShareReceiveInviteActivity.class, intent(CameraShareReceiveInviteActivity.class));
        CameraShareReceiveInviteAdapter invites = (CameraShareReceiveInviteAdapter) listOf(received);
        RecyclerView rv = received.findViewById(R.id.rv);
        // measure and layout give the RecyclerView a size so it binds row 0; without them
        // findViewHolderForAdapterPosition has no holder to return.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvApprove).performClick();
        // Accepting empties the received list, and the server then counts one group for user 1002.
        until(() -> invites.getData().isEmpty());
        assertTrue(invites.getData().isEmpty());
        assertEquals(1, StubServer.control("Social/deviceGroup/getMyGroupList", "uid", "1002")
                .getAsJsonObject().get("count").getAsInt());
    }

    @Test
    public void anAddressWithoutAnAtIsClearedWithItsTipAndNotSent() throws Exception {
        // An address with no @: the tip shows, the field is cleared and no invite is recorded for
        // camera 2001.
        CameraShareInviteEmailActivity screen = invite("visitor.example.com");
        assertFalse(screen.isFinishing());
        assertNotNull(withText(screen, R.string.s_email_error));
        assertEquals("", screen.getMViewModel().getEmail().get());
        assertEquals(0, StubServer.control("Social/deviceGroup/getInviteRecord", "did", "2001").getAsJsonArray().size());
    }

    @Test
    public void anAddressOfNoAccountGetsTheEnterAnAddressTipAndIsNotRecorded() throws Exception {
        // A well-formed address that belongs to no account: the screen stays, the toast tip shows
        // and the record stays empty.
        CameraShareInviteEmailActivity screen = invite("nobody@example.com");
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.invite_email_empty_tip), toastText());
        assertEquals(0, StubServer.control("Social/deviceGroup/getInviteRecord", "did", "2001").getAsJsonArray().size());
    }
}
