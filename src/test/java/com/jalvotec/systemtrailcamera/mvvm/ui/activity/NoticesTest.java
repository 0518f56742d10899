/*
 * Drives MainActivity and the notice screens as user 1001, then reads server state back through
 * StubServer.control to confirm what the app reported. Helpers find a showing dialog by its text,
 * take the next started intent of a given class, count unread pop-up notices across three server
 * lists, and check that every entry of a list has a given field value. Each test starts screens
 * through ShareScreens' start and until, taps views, and checks both what opened next and what the
 * server now holds.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.CameraSettingActivity;
import com.jalvotec.systemtrailcamera.activity.DataPlanActivity;
import com.jalvotec.systemtrailcamera.activity.HelpActivity;
import com.jalvotec.systemtrailcamera.activity.MainActivity;
import com.jalvotec.systemtrailcamera.activity.UserAgreeActivity;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The main screen, signed in on the stand-in: its pop-ups (http/MainPresenter),
 * the bell's notices, a system notice, the terms page, feedback, and the sharing tab's notice lists.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest extends ShareScreens {

    /**
     * popup compares these texts exactly with each dialog's content view, so they must match the
     * server's notice text word for word.
     */
    private static final String COINS = "Your coins are running out. Top up to keep your cameras' plans running.";
    private static final String SIM_CANCELLED = "The SIM card of camera Food plot was cancelled; its photos are no longer sent.";
    private static final String SIM_PLAN = "Creek feeder uses far less data than its plan holds: a smaller plan costs less.";

    private static MainActivity main() {
        return start(MainActivity.class, intent(MainActivity.class));
    }

    /** The next screen the activity started that is of this class. */
    private static Intent started(Activity from, Class<?> screen) {
        // Intents of other classes are taken off the queue and dropped, so a later call will not
        // see them.
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            // Intents without a component are skipped.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    private static AlertDialog popup(String text) {
        // getShownDialogs can include dialogs that have since been closed, so each one must also
        // still be showing and have a content view holding the text.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView content = d.findViewById(R.id.content);
            if (d.isShowing() && content != null && text.contentEquals(content.getText())) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    private static int unreadPopups() {
        int n = 0;
        // The three notice kinds are summed; 0 means the server holds none of them unread.
        for (String kind : new String[]{"chargeRemind", "logoutSimPopups", "flowsNotWorthList"}) {
            n += StubServer.control("DeviceConsumer/notice/" + kind, "uid", "1001", "userToken", "t-1001").getAsJsonArray().size();
        }
        return n;
    }

    private static boolean all(String list, String path, String field, String value) {
        JsonElement content = StubServer.control(path, "uid", "1001", "userToken", "t-1001");
        // The content is either an object holding the named array or the array itself; for
        // example, a notification list of [{read:true},{read:false}] makes the result false.
        JsonArray items = content.isJsonObject() ? content.getAsJsonObject().getAsJsonArray(list) : content.getAsJsonArray();
        for (JsonElement e : items) {
            if (!e.getAsJsonObject().get(field).getAsString().equals(value)) return false;
        }
        // An empty list returns false, so a list that has not filled yet does not count as "all
        // read".
        return items.size() > 0;
    }

    private static RecyclerView list(Activity screen, int id) throws InterruptedException {
        RecyclerView rv = screen.findViewById(id);
        // Waits for child views as well as items, so callers can use getChildAt(0).
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    @Test
    public void theMainScreensPopUpsShowOnceAndTheSimPlanOneOpensThatSimsPlans() throws Exception {
        MainActivity main = main();
        // Waits until the SIM-plan pop-up is showing and the server lists no unread pop-up
        // notices.
        until(() -> popup(SIM_PLAN) != null && unreadPopups() == 0);

        assertNotNull(popup(COINS));
        assertNotNull(popup(SIM_CANCELLED));
        assertEquals(0, unreadPopups());
        popup(SIM_PLAN).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs work the button click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent plans = started(main, DataPlanActivity.class);
        assertNotNull(plans);
        // The plan screen is opened for SIM 701, and the shared current-camera message gets SIM
        // status 1.
        assertEquals(701, plans.getIntExtra("simId", 0));
        assertEquals(1, CameraManageCurrentCameraMsg.getInstance().getSimStatus());
    }

    @Test
    public void theBellListsTheCloudsNoticesAndOpeningThemMarksThemRead() throws Exception {
        // User 1002 invites OWNER before the main screen starts, so an invitation is waiting when
        // it loads.
        StubServer.control("Social/deviceGroup/sendShareEmail", "uid", "1002", "guestEmail", OWNER);   // the visitor invites the owner
        MainActivity main = main();
        View mark = main.cloudAndGallery.requireView().findViewById(R.id.red_icon);
        until(mark::isShown);   // the photos tab marks the waiting invitation
        assertTrue(mark.isShown());
        main.findViewById(R.id.iv_message).performClick();
        Intent bell = started(main, CameraShareNotificationActivity.class);
        assertNotNull(bell);

        CameraShareNotificationActivity screen = start(CameraShareNotificationActivity.class, bell);
        RecyclerView notices = list(screen, R.id.notice_recyclerview);
        // Opening the notice list must lead the server to mark every notification read.
        until(() -> all("list", "DeviceConsumer/notice/queryNotification", "read", "true"));

        assertEquals(2, notices.getAdapter().getItemCount());
        assertEquals("Camera Back field sent 12 new photos",
                ((TextView) notices.getChildAt(0).findViewById(R.id.notice_text)).getText().toString());
        assertTrue(all("list", "DeviceConsumer/notice/queryNotification", "read", "true"));
        // Once the notices are read, the photos tab's red mark disappears.
        until(() -> !mark.isShown());
        assertFalse("read notices clear the mark", mark.isShown());
    }

    @Test
    public void aSystemNoticeOnTheCloudTabOpensItsListAndIsMarkedRead() throws Exception {
        MainActivity main = main();
        // The tip bar appears only after the system notice has arrived.
        until(() -> main.findViewById(R.id.ll_tip).isShown());
        assertEquals("New terms of service", ((TextView) main.findViewById(R.id.tv_tip1)).getText().toString());
        main.findViewById(R.id.ll_tip).performClick();
        Intent next = started(main, SystemNoticeActivity.class);
        assertNotNull(next);

        SystemNoticeActivity screen = start(SystemNoticeActivity.class, next);
        list(screen, R.id.rv).getChildAt(0).findViewById(R.id.tv_read).performClick();
        // Only the tapped notice changes: the first entry's isRead becomes 2 while the second
        // stays 1.
        until(() -> StubServer.control("DeviceConsumer/systemNotice/getSystemNotice", "uid", "1001")
                .getAsJsonArray().get(0).getAsJsonObject().get("isRead").getAsInt() == 2);

        JsonArray notices = StubServer.control("DeviceConsumer/systemNotice/getSystemNotice", "uid", "1001").getAsJsonArray();
        assertEquals(2, notices.get(0).getAsJsonObject().get("isRead").getAsInt());
        assertEquals(1, notices.get(1).getAsJsonObject().get("isRead").getAsInt());
    }

    @Test
    public void theTermsOfTheAccountTabOpenTheCloudsTermsPage() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.main_more_layout).performClick();
        // The account tab's views exist only after the tab is opened, so the test waits for
        // tv_terms.
        until(() -> main.findViewById(R.id.tv_terms) != null);
        main.findViewById(R.id.tv_terms).performClick();
        Intent next = started(main, UserAgreeActivity.class);
        assertNotNull(next);

        UserAgreeActivity page = start(UserAgreeActivity.class, next);
        WebView web = page.findViewById(R.id.webView_instruction);
        // The WebView loads the URL held in Constant.TERMS_OF_USER.
        assertEquals(Constant.TERMS_OF_USER, shadowOf(web).getLastLoadedUrl());
        assertNotNull(withText(page, R.string.account_about_terms));
    }

    @Test
    public void feedbackWithAPictureFromTheAccountTabReachesTheCloud() throws Exception {
        // The saved user name is what the server is expected to receive as userEmail.
        MyPreference.getInstance().setUserName(OWNER);
        MainActivity main = main();
        main.findViewById(R.id.main_more_layout).performClick();
        until(() -> main.findViewById(R.id.tv_help) != null);
        main.findViewById(R.id.tv_help).performClick();
        Intent next = started(main, HelpActivity.class);
        assertNotNull(next);

        HelpActivity help = start(HelpActivity.class, next);
        // A 64×48 JPEG is written to the cache directory so the photo picker's result can point at
        // a real file.
        File photo = new File(help.getCacheDir(), "night.jpg");
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.DKGRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        help.findViewById(R.id.add_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pickPhotoBtn).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(help).getNextStartedActivityForResult();
        // The picker is answered with RESULT_OK and the photo's file URI, as the gallery would
        // return it.
        shadowOf(help).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) help.findViewById(R.id.feedback)).setText("The night photos of North ridge are dark.");
        // One picture out of three allowed is shown.
        assertEquals("1/3", ((TextView) help.findViewById(R.id.tvPicCount)).getText().toString());
        help.findViewById(R.id.feedback_confirm).performClick();
        // The feedback-done pop-up appears only once the request has been answered.
        until(() -> popup(help.getString(R.string.account_feedback_feedbackover)) != null);

        JsonObject sent = StubServer.control("stub/feedback").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(OWNER, sent.get("userEmail").getAsString());
        assertEquals("The night photos of North ridge are dark.", sent.get("content").getAsString());
        // The uploaded picture path falls under user 1001's feedback folder, and the server stored
        // one picture.
        assertTrue(sent.get("urlImg").getAsString().contains("/wingHomeTrail/userFeedBack/1001/"));
        assertEquals(1, sent.get("storedPictures").getAsInt());
    }

    @Test
    public void withNoSavedEmailTheFeedbackCanBeSentOnceTheEmailIsTypedAfterTheText() {
        // With no saved user name, the email must be typed into the email field, here after the
        // feedback text.
        MyPreference.getInstance().setUserName(null);
        HelpActivity help = start(HelpActivity.class, intent(HelpActivity.class));
        ((EditText) help.findViewById(R.id.feedback)).setText("The night photos of North ridge are dark.");
        ((EditText) help.findViewById(R.id.feedback_email)).setText(OWNER);
        // Idling runs any work posted by the text changes before the button's enabled state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(help.findViewById(R.id.feedback_confirm).isEnabled());
    }

    @Test
    public void theSubscriptionNoticesListTheCameraOnesAndATapOpensThatCamerasSettings() throws Exception {
        SubscriptionSystemNotifyActivity screen = start(SubscriptionSystemNotifyActivity.class,
                intent(SubscriptionSystemNotifyActivity.class).putExtra("title", R.string.s_coupons_subscription).putExtra("notifyType", 2));
        RecyclerView rv = list(screen, R.id.rv);

        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("The plan of this camera renews on 1 January.",
                ((TextView) rv.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // devId is cleared first, so the checks below show that the tap itself set camera 2001.
        CameraManageCurrentCameraMsg.getInstance().setDevId(0);
        rv.getChildAt(0).findViewById(R.id.ll).performClick();
        assertNotNull(started(screen, CameraSettingActivity.class));
        assertEquals(2001, CameraManageCurrentCameraMsg.getInstance().getDevId());
        // The tapped notice's camera has device model 28.
        assertEquals(28, CameraManageCurrentCameraMsg.getInstance().getDeviceModelId());
    }
}
