/*
 * Base for the sharing screen tests. Before each test StubServer is reset and the owner is signed
 * in, so the app's preferences and the server hold the same token, and the
 * CameraManageCurrentCameraMsg singleton gets camera 2001 with its serial and nickname. Tests
 * start screens with start and intent and drive the main looper with until while HTTPS answers
 * arrive. They find views and toasts by text through the private recursive walks and read groups
 * straight from StubServer with groupsOf and groupName.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** What the sharing screens' tests share: an account signed in on the stand-in, its camera chosen. */
abstract class ShareScreens {

    static final String OWNER = "hunter@example.com";
    static final String VISITOR = "visitor@example.com";

    @Before
    public void signInOwnerOnTheStandIn() {
        // Reset first so groups, fields or tokens a previous test left on the server never leak
        // into this one.
        StubServer.reset();
        signIn(OWNER, 1001);
        CameraManageCurrentCameraMsg camera = CameraManageCurrentCameraMsg.getInstance();
        camera.setDevId(2001);
        camera.setSerial("860000000000281");
        camera.setNickName("North ridge");
    }

    static void signIn(String email, int uid) {
        // For uid 1001 the token is "t-1001". It is written both to the server account and to the
        // preferences, so requests the app signs with it are accepted.
        String token = "t-" + uid;
        StubServer.setAccountField(email, "userToken", token);
        // Set before any screen is started by these tests, so their first requests already go to
        // StubServer.
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(uid);
        MyPreference.getInstance().setUserName(email);
        MyPreference.getInstance().setUserToken(token);
        MyPreference.getInstance().setAreaId("1");
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume to a visible window, so its
        // views can be searched at once.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Runs the main looper until the condition holds (the stand-in answers over HTTPS). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // There is no assertion on timeout. After 15 s the loop stops, idles once more, and the
        // caller's own assertions report the failure.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs the tasks that network threads posted to the main looper. The 20 ms sleep lets
            // those threads make progress in between.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is the given string resource. */
    static View withText(Activity activity, int text) {
        return find(activity.getWindow().getDecorView(), activity.getString(text), false);
    }

    /** The shown view with that text that reacts to a tap. */
    static View button(Activity activity, int text) {
        return find(activity.getWindow().getDecorView(), activity.getString(text), true);
    }

    /** The text of the latest toast; ToastUtils shows it in a view of its own. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // With no toast, or with a toast that carries plain text, the shadow's text is returned
        // directly. Only a toast built on a custom view falls through to textIn.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return textIn(toast.getView());
    }

    /** Whether a toast with this text was shown (other screens of the tab may toast after it). */
    static boolean toastShown(String text) {
        if (ShadowToast.showedToast(text)) return true;
        // Every toast shown since the test began is searched, so a later toast from another screen
        // cannot hide the wanted one. A toast without a view gives null from textIn and never
        // matches.
        for (Toast toast : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (text.equals(textIn(toast.getView()))) return true;
        }
        return false;
    }

    private static String textIn(View v) {
        // The first TextView met depth first wins even when its text is empty, since "" is not
        // null and stops the search.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String text = textIn(((ViewGroup) v).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    private static View find(View v, String text, boolean tappable) {
        // Unlike PlanScreens.find, hidden groups are still descended into, but isShown is false
        // under a hidden ancestor, so their children never match. With tappable false, a label
        // without click listeners is returned too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()
                && (!tappable || v.hasOnClickListeners())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, tappable);
                if (found != null) return found;
            }
        }
        return null;
    }

    static JsonArray groupsOf(int did) {
        // Read straight from the server rather than through a screen, so tests can check what a
        // screen's action stored.
        return StubServer.control("Social/deviceGroup/getGroupList", "did", String.valueOf(did))
                .getAsJsonObject().getAsJsonArray("deviceGroupVOS");
    }

    static String groupName(JsonElement group) {
        // Gson's get gives null for a missing member, so a group without groupName throws here.
        return group.getAsJsonObject().get("groupName").getAsString();
    }
}
