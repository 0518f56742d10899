/*
 * Drives SubscriptionActivity and CreditConvertCoinActivity against StubServer, with the owner
 * signed in and North ridge chosen before each test. Coins, a plan bought with coins, and credits
 * are put on the server directly, so each test checks only what its screen shows or sends. Answers
 * are awaited with ShareScreens.until, and the RecyclerView is measured and laid out by hand so
 * its view holders exist.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.CreditConvertCoinActivity;
import com.jalvotec.systemtrailcamera.activity.CreditsHistoryActivity;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;

/**
 * Subscriptions and credits: the account's plans listed by camera, a camera's "change"
 * going to the check before its plan is bought; credits (put on by the test) converted to coins
 * through DeviceConsumer/integral/rechargeCoinsEncode, then listed in the credits history.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsAndCreditsTest {

    @Before
    public void signedIn() {
        // Also resets StubServer, so credits and plans from one test are gone in the next.
        PlanScreens.signInWithCamera();
    }

    @Test
    public void aCamerasChangeInTheSubscriptionsGoesToThePlanCheckOfThatCamera() throws Exception {
        // With no camera chosen, the "2001" in the check's extras cannot come from the camera
        // chosen in the setup.
        CameraManageCurrentCameraMsg.getInstance().setDevId(0);
        // as the account tab's "subscription" opens it
        SubscriptionActivity screen = ShareScreens.start(SubscriptionActivity.class, ShareScreens.intent(SubscriptionActivity.class));
        RecyclerView rv = screen.findViewById(R.id.rv);
        // The list fills only once the server's answer reaches the main looper; this account gives
        // two rows.
        ShareScreens.until(() -> rv.getAdapter().getItemCount() == 2);
        // Until it is measured and laid out, the RecyclerView has bound no holders and
        // findViewHolderForAdapterPosition gives null. A measure spec of 0 is UNSPECIFIED with
        // size 0.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // the free plan's price line: the plan's currency text, its price, its cycle
        TextView price = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvPrice);
        // The free plan's price is 0, so the line reads "0/" followed by the monthly cycle string.
        assertEquals("0/" + screen.getString(R.string.dataplan_monthly), price.getText().toString());
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvFreeTip).getVisibility());

        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivChange).performClick();
        // Runs any work the click posted before the started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult check = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DataPlanPerCheckActivity.class.getName(), check.intent.getComponent().getClassName());
        // The did travels as a string extra, so the expected value is "2001", not the int 2001.
        assertEquals("2001", check.intent.getStringExtra("did"));
        assertEquals("North ridge", CameraManageCurrentCameraMsg.getInstance().getNickName());
    }

    @Test
    public void aPlanBoughtWithCoinsIsNotCalledFree() throws Exception {
        StubServer.addCoins(PlanScreens.OWNER, 300);
        // uid 1001 and did 2001 are the account signed in and the camera chosen by PlanScreens.
        // The 300 coins are added before this purchase is made.
        StubServer.control("TransactionConsumer/devicePlan/buyPlanByCoins", "uid", "1001", "did", "2001", "planId", "402", "type", "1");
        SubscriptionActivity screen = ShareScreens.start(SubscriptionActivity.class, ShareScreens.intent(SubscriptionActivity.class));
        RecyclerView rv = screen.findViewById(R.id.rv);
        ShareScreens.until(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // The same row that shows the free tip after a fresh reset must hide it once its plan was
        // bought with coins.
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvFreeTip).getVisibility());
    }

    @Test
    public void creditsConvertedToCoinsAreAddedAndListedInTheHistory() throws Exception {
        // Credits are set on the account directly; only the conversion goes through the screen.
        StubServer.setAccountField(PlanScreens.OWNER, "credits", "2500");
        CreditConvertCoinActivity convert = ShareScreens.start(CreditConvertCoinActivity.class, ShareScreens.intent(CreditConvertCoinActivity.class));
        convert.findViewById(R.id.ivSwap).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) convert.findViewById(R.id.etLeft)).setText("2000");
        // 2000 credits show as 2.00 coins, so in this conversion 1000 credits make one coin.
        assertEquals("2.00", ((EditText) convert.findViewById(R.id.etRight)).getText().toString());

        convert.findViewById(R.id.btnConvert).performClick();
        // The screen finishes after the server accepts the conversion. until returns after 15 s
        // even if it never does, and the assertions below then fail.
        ShareScreens.until(convert::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(convert).getResultCode());
        // Read from the server: 0 coins before plus the 2.00 converted gives 2, compared with zero
        // tolerance.
        assertEquals(2, PlanScreens.coins(), 0);
        ShareScreens.button(convert, R.string.account_credits_records).performClick();
        // Robolectric only records the intent the records button started, so that intent is built
        // into a real history screen here.
        CreditsHistoryActivity history = ShareScreens.start(CreditsHistoryActivity.class, shadowOf(convert).getNextStartedActivity());
        RecyclerView lines = history.findViewById(R.id.rv);
        ShareScreens.until(() -> lines.getAdapter().getItemCount() == 1);
        // until does not fail by itself, so the single history line is asserted here.
        assertEquals(1, lines.getAdapter().getItemCount());
    }

    @Test
    public void creditsShowTheirCoinsInFullOnAPhoneWithADecimalComma() {
        Locale phone = Locale.getDefault();
        // GERMANY formats decimals with a comma, so a locale-dependent format would give "2,50".
        Locale.setDefault(Locale.GERMANY);
        try {
            CreditConvertCoinActivity convert = ShareScreens.start(CreditConvertCoinActivity.class, ShareScreens.intent(CreditConvertCoinActivity.class));
            convert.findViewById(R.id.ivSwap).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ((EditText) convert.findViewById(R.id.etLeft)).setText("2500");
            // At 1000 credits per coin, 2500 credits is 2.50, shown with a point whatever the
            // default locale.
            assertEquals("2.50", ((EditText) convert.findViewById(R.id.etRight)).getText().toString());
        } finally {
            // Restored in finally because the default locale is JVM-wide, and later tests in the
            // run would inherit it.
            Locale.setDefault(phone);
        }
    }
}
