/*
 * Calls ErrorMsg.getErrorMsg for ERROR_USER_TOKEN_INVALID on a plain thread while an activity is
 * running, then checks the outcome on the main looper. The call returns an empty message and a
 * dialog is shown. Pressing its positive button clears the login flag and token, finishes the
 * screen and starts LoginActivity. Idling the main looper after the join and again after the click
 * lets the work posted from the worker thread and from the button handler run.
 */
package com.jalvotec.systemtrailcamera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jalvotec.systemtrailcamera.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A request answered "token no longer valid" on a worker thread sends the user back to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ExpiredSessionTest {

    @Test
    public void anExpiredTokenAnsweredOffTheMainThreadLeadsBackToSignIn() throws Exception {
        // setup() brings the activity up to resumed, so there is a live screen that can later be
        // seen finishing.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MyPreference.getInstance().setUserToken("t-123");
        MyPreference.getInstance().setIsLogin(true);

        String[] shown = new String[1];
        // The result goes through an array because the lambda can't assign a local; join makes
        // that write visible before it is read.
        Thread worker = new Thread(() -> shown[0] = ErrorMsg.getErrorMsg(ErrorMsg.ERROR_USER_TOKEN_INVALID, "token invalid"));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", shown[0]);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(MyPreference.getInstance().getIsLogin());
        assertEquals("", MyPreference.getInstance().getUserToken());
        // The test never finishes the activity itself, so isFinishing shows that the button's
        // handler closed it.
        assertTrue(screen.get().isFinishing());
        Intent next = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals("com.jalvotec.systemtrailcamera.activity.LoginActivity", next.getComponent().getClassName());
    }
}
