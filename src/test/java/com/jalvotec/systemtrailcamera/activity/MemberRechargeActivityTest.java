/*
 * Exercises MemberRechargeActivity. openWithTheFirstPackageChosen seeds StubServer with 7 coins
 * for the account and points MyPreference at the server's base and user 1001. It then starts the
 * screen, waits for two packages and the balance "7.0", picks the first package and ticks the
 * agreement box. The card test chooses card payment in the method dialog and follows the started
 * screen and its cancelled result. The Google Pay test waits for the billing timeout message and
 * checks that no other dialog is still showing. await polls the main looper under a wall-clock
 * limit, because the answers arrive from other threads.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Top up coins: the screen shows the balance and the coin packages; paying goes to the card processor (which declines) or to Google Play (not on this host). */
@RunWith(RobolectricTestRunner.class)
public class MemberRechargeActivityTest {

    @Test
    public void aChosenPackagePaidByCardGoesToTheCardScreenWithItsPriceAndComesBack() throws Exception {
        MemberRechargeActivity screen = openWithTheFirstPackageChosen();
        // Opens the payment-method dialog; choosing rlStripe in it selects card payment, after
        // which the recharge button must be enabled.
        screen.findViewById(R.id.rlPaymentMethod).performClick();
        Dialog methods = ShadowDialog.getLatestDialog();
        methods.findViewById(R.id.rlStripe).performClick();
        assertTrue(screen.findViewById(R.id.recharge).isEnabled());
        screen.findViewById(R.id.recharge).performClick();

        Intent card = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), card.getComponent().getClassName());
        // The first package's price reaches the card screen as the string extra totalMoney, here
        // 9.99.
        assertEquals("9.99", card.getStringExtra("totalMoney"));

        // back from the card screen: the result passes PayPal's SDK (with card.io), the screen stays
        shadowOf(screen).receiveResult(card, Activity.RESULT_CANCELED, null);
        // Idling runs the result handling; after a cancelled card payment the screen must stay
        // open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPackagePaidWithGooglePayEndsInTheFailureWithNoLoadingLeft() throws Exception {
        MemberRechargeActivity screen = openWithTheFirstPackageChosen();
        screen.findViewById(R.id.recharge).performClick(); // Google Pay: the screen's default

        // no Play service here: the billing client never connects, the helper gives up after its retries
        String timedOut = screen.getString(R.string.in_apppurchase_timeout);
        // The latest dialog must be showing with the timeout text in its content view; content is
        // null while the latest dialog has no such view.
        await(() -> {
            TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
            return ShadowDialog.getLatestDialog().isShowing() && content != null && timedOut.equals(content.getText().toString());
        });
        // Any dialog shown earlier on the way must be dismissed by now, so only the latest one may
        // still be showing.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shown == ShadowDialog.getLatestDialog() || !shown.isShowing());
        }
    }

    /** Opened as the account tab's Top up row opens it; the first package chosen and the terms agreed. */
    private static MemberRechargeActivity openWithTheFirstPackageChosen() throws Exception {
        // Resets the server before seeding, so the coin count and package list start from its
        // defaults.
        StubServer.reset();
        StubServer.addCoins("hunter@example.com", 7);
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberRechargeActivity.class);
        MemberRechargeActivity screen = Robolectric.buildActivity(MemberRechargeActivity.class, intent).setup().get();
        RecyclerView packages = screen.findViewById(R.id.rvCommodity);
        TextView balance = screen.findViewById(R.id.balance);
        // Waits until the server's two packages are listed and the 7-coin balance reads "7.0".
        await(() -> packages.getAdapter().getItemCount() == 2 && "7.0".equals(balance.getText().toString()));

        // findViewHolderForAdapterPosition only finds a row that is laid out, which the polling in
        // await has let happen; clicking it chooses the package.
        packages.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((CheckBox) screen.findViewById(R.id.pay_agree)).setChecked(true);
        return screen;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // 15 s of wall-clock time; each round runs every due main-looper task and sleeps 20 ms.
        // The final assert checks the condition once more, so a condition met right at the
        // deadline still passes, and one never met fails with "no answer in time".
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
