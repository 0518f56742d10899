/*
 * Feeds RemoteMessages into MyGcmListenerService and checks the notifications it posts and where a
 * tap leads. The setup resets StubServer, gives the account a user token and signs in as user
 * 1001. It also finishes every activity AppManager tracks, so no screen from an earlier test
 * counts as open. push delivers a message to a freshly created service and reads the notification
 * back by its fixed id, and tap sends its PendingIntent and drains the main looper. The tests
 * cover taps with MainActivity open and with the app closed, token registration and dropped
 * messages.
 */
package com.jalvotec.systemtrailcamera.gcmquickstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.messaging.ShadowFirebaseMessaging;
import com.google.gson.JsonObject;
import com.jalvotec.systemtrailcamera.activity.DataPlanActivity;
import com.jalvotec.systemtrailcamera.activity.LauncherActivity;
import com.jalvotec.systemtrailcamera.activity.MainActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareNotificationActivity;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.AppManager;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push messages: the notification each pullType builds, and where its tap leads (NotificationBroadcastReceiver, PushClickHelper). */
@RunWith(RobolectricTestRunner.class)
public class MyGcmListenerServiceTest {

    private Application app;
    private NotificationManager notifications;

    @Before
    public void signedIn() {
        StubServer.reset();
        // The stub account's token matches the one written to MyPreference below, so calls
        // carrying it belong to this account.
        StubServer.setAccountField("hunter@example.com", "userToken", "t-1001");
        app = ApplicationProvider.getApplicationContext();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        MyPreference.getInstance().setUserToken("t-1001");
        MyPreference.getInstance().setAreaId("1");
        AppManager.getAppManager().finishAllActivity();
    }

    /** The push arrives: the service builds its notification, which is returned. */
    private Notification push(String... keysAndValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // Pairs are read two at a time. A trailing key without a value is skipped because of the i
        // + 1 bound.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            message.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        Robolectric.buildService(MyGcmListenerService.class).create().get().onMessageReceived(message.build());
        // Every lookup uses this one id, so a later push replaces an earlier notification, and
        // null means nothing was posted.
        return shadowOf(notifications).getNotification(19970813);
    }

    /** The user taps the notification. */
    private static void tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity from) {
        // Returns null when nothing was started; the app-closed test relies on this for the second
        // MainActivity.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next;
    }

    @Test
    public void eachKindOfPushOpensTheScreenItsPullTypeNamesWithTheMainScreenOpen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // Drops whatever MainActivity started during setup, so the first started() below sees only
        // the tap's result.
        shadowOf(main).clearNextStartedActivities();

        // The tap on this pullType 7 notice must open DataPlanActivity with the pushed simId, 701,
        // as an extra.
        Notification data = push("pullType", "7", "message", "Creek feeder has less than 2 MB of data left.",
                "cid", "2002", "uid", "1001", "imageid", "0", "serial", "860000000000282", "simId", "701", "simStatus", "1");
        assertEquals("Creek feeder has less than 2 MB of data left.", shadowOf(data).getContentText().toString());
        tap(data);
        Intent plans = started(main);
        assertEquals(DataPlanActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals(701, plans.getIntExtra("simId", 0));

        Notification share = push("pullType", "29", "message", "Visitor invites you to share a camera.");
        assertEquals("Visitor invites you to share a camera.", shadowOf(share).getContentText().toString());
        tap(share);
        assertEquals(CameraShareNotificationActivity.class.getName(), started(main).getComponent().getClassName());

        // a firmware notice's tap opens the app itself
        Notification firmware = push("pullType", "2", "message", "North ridge was updated.");
        // The PendingIntent's saved intent is read without sending it. This notice targets
        // LauncherActivity directly.
        assertEquals(LauncherActivity.class.getName(), shadowOf(firmware.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aTapWithTheAppClosedStartsItAndTheMainScreenOpensTheScreenOnce() throws Exception {
        tap(push("pullType", "29", "message", "Visitor invites you to share a camera."));
        // With no activity open, the tap starts the launcher from the application context.
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // The first MainActivity started afterwards opens the share screen the tap named. The
        // second starts nothing, so the pending target is used only once.
        assertEquals(CameraShareNotificationActivity.class.getName(), started(main).getComponent().getClassName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        assertNull(started(again));
    }

    @Test
    public void aNewPushTokenIsRegisteredForTheSignedInAccount() throws Exception {
        Robolectric.buildService(MyGcmListenerService.class).create().get().onNewToken(ShadowFirebaseMessaging.TOKEN);
        // Registration completes off the main thread. The loop polls up to 100 times at 50 ms,
        // about 5 seconds, reading the account back from the stub each round.
        for (int i = 0; i < 100 && !ShadowFirebaseMessaging.TOKEN.equals(pushTokenOnTheCloud()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(ShadowFirebaseMessaging.TOKEN, pushTokenOnTheCloud());
        assertEquals(ShadowFirebaseMessaging.TOKEN, MyPreference.getInstance().getToken());
    }

    private static String pushTokenOnTheCloud() {
        // Looks the account up on the stub's control endpoint by email and token. The result has
        // no pushToken until registration has reached the stub.
        JsonObject account = StubServer.control("stub/account", "userEmail", "hunter@example.com",
                "field", "userToken", "value", "t-1001").getAsJsonObject();
        return account.has("pushToken") ? account.get("pushToken").getAsString() : null;
    }

    @Test
    public void aPushWithoutAPullTypeOrWithABadOneShowsNothing() {
        assertNull(push("message", "no type"));
        // A pullType 7 message with only cid, lacking the fields the first test sends, posts
        // nothing. A pullType 2 message needs only its text.
        assertNull(push("pullType", "7", "message", "Data low", "cid", "2002"));
        assertNotNull(push("pullType", "2", "message", "North ridge was updated."));
    }
}
