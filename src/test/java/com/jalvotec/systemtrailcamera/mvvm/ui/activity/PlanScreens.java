/*
 * Helpers for the plan and payment tests. signInWithCamera resets StubServer, signs in through
 * ShareScreens.signIn, then chooses camera 2001 in the CameraManageCurrentCameraMsg singleton, so
 * it must run before any screen is started. find walks a view tree depth first, and tappable and
 * shownDialog build on it and on Robolectric's latest dialog.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

/** What the plan and payment screens' tests share: the owner signed in with a camera chosen, coins, shown views. */
final class PlanScreens {

    /**
     * Taken from ShareScreens so both helpers sign in, seed coins and assert against one account.
     */
    static final String OWNER = ShareScreens.OWNER;

    private PlanScreens() {
    }

    /** Signed in on the stand-in (its state the seed's again), the camera "North ridge" chosen as a card does. */
    static void signInWithCamera() {
        // Runs first so coins, plans or credits a previous test put on the server are gone.
        StubServer.reset();
        ShareScreens.signIn(OWNER, 1001);
        CameraManageCurrentCameraMsg camera = CameraManageCurrentCameraMsg.getInstance();
        // The singleton is process-wide, so every screen a test starts afterwards sees camera 2001
        // as chosen.
        camera.setDevId(2001);
        camera.setNickName("North ridge");
    }

    /** The account's coins at the stand-in (adding none). */
    static double coins() {
        return StubServer.control("stub/coins", "userEmail", OWNER, "coins", "0").getAsDouble();
    }

    /** The shown, tappable view showing that text. */
    static View tappable(View root, CharSequence text) {
        // contentEquals compares characters, so a styled text still matches its plain string.
        return find(root, v -> v instanceof TextView && text.toString().contentEquals(((TextView) v).getText()) && v.hasOnClickListeners());
    }

    static View find(View v, Predicate<View> wanted) {
        // A hidden view ends the search for its whole subtree, so a match under a hidden parent is
        // never returned.
        if (!v.isShown()) return null;
        if (wanted.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), wanted);
                // The first match in child order wins, and later matches are never seen.
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The latest dialog, if it is showing and of that kind. */
    static <T extends Dialog> T shownDialog(Class<T> kind) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked: a null, dismissed or other kind gives null, even
        // while an older matching dialog still shows.
        return kind.isInstance(d) && d.isShowing() ? kind.cast(d) : null;
    }
}
