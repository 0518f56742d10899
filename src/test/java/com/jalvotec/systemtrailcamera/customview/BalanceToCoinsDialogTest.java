/*
 * Builds a bare BaseActivity and calls BalanceToCoinsDialog.create with a listener that stores the
 * clicked button. It then checks the dialog's text, that a positive click reaches the listener,
 * and that the dialog closes. The AtomicInteger starts at 0, which matches none of
 * DialogInterface's button constants, so a listener that never runs fails the check.
 */
package com.jalvotec.systemtrailcamera.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The balance-to-coins prompt (shown at start for an account that still has a balance): the tip is
 * shown through CommonDialog, and its agree button reaches the caller's listener and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceToCoinsDialogTest {

    @Test
    public void agreeReachesTheCallerAndCloses() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AtomicInteger which = new AtomicInteger(0);

        // The return value is unused; the shown dialog is found through ShadowDialog instead.
        BalanceToCoinsDialog.create(activity, (dialog, w) -> which.set(w));

        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        TextView content = shown.findViewById(R.id.content);
        assertEquals(activity.getString(R.string.balance_coins_tip), content.getText().toString());

        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the main looper runs anything the click posted before the assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(DialogInterface.BUTTON_POSITIVE, which.get());
        assertFalse(shown.isShowing());
    }
}
