/*
 * Drives the data-plan purchase against StubServer. check() opens DataPlanPerCheckActivity alone
 * and polls until it finishes or shows its failure dialog. payWithCoinsForTheYearPlanOfTheCard
 * walks from a bare host activity through the check, the plan list and the confirmation to the
 * PaymentMethodDialog. Tests then tap its balance row and read the plan, balance and bills back
 * from the server and screens. Coins are added with StubServer.addCoins before the walk, and
 * PlanScreens and ShareScreens supply sign-in, dialog lookup, start and polling.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.DataPlanChangesSuccessDialog;
import com.jalvotec.systemtrailcamera.customview.DataPlanCheckFailureDialog;
import com.jalvotec.systemtrailcamera.customview.PaymentMethodDialog;
import com.jalvotec.systemtrailcamera.entity.BillForAccountBean;
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.BillAccountDeductionFragment;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.DataPlanSubViewModel;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.DateTimeUtil;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;

/**
 * Buying a camera's plan: the check before a plan is bought (devicePlan/preAppPayCheck)
 * lets a camera that may buy one go on; from the card's "data plan" through the check, the plans,
 * the confirmation and the payment dialog, coins put on by the test pay the plan; the plan bought
 * again is renewed.
 */
@RunWith(RobolectricTestRunner.class)
public class DataPlanPerCheckActivityTest {

    private DataPlanPerCheckActivity check(String did) throws InterruptedException {
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataPlanPerCheckActivity.class).putExtra("did", did);
        ActivityController<DataPlanPerCheckActivity> screen = Robolectric.buildActivity(DataPlanPerCheckActivity.class, intent).setup();
        long end = System.currentTimeMillis() + 15000;
        // The loop stops when the screen finishes (passed), when the failure dialog shows, or
        // after 15 s. It returns in every case and leaves the verdict to the test.
        while (!screen.get().isFinishing() && !(ShadowDialog.getLatestDialog() instanceof DataPlanCheckFailureDialog) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return screen.get();
    }

    @Test
    public void aCameraThatMayBuyAPlanGoesOn() throws Exception {
        // Camera 2001 passes the check and finishes with RESULT_OK, the result the purchase walk
        // hands back to its host.
        DataPlanPerCheckActivity activity = check("2001");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aPlanPaidWithCoinsShowsItsNewTermLowersTheBalanceAndIsBilled() throws Exception {
        PlanScreens.signInWithCamera();
        // 300 coins covers the year plan's 250.
        StubServer.addCoins(PlanScreens.OWNER, 300);

        // The balance row pays with coins.
        payWithCoinsForTheYearPlanOfTheCard().findViewById(R.id.rlBalance).performClick();

        ShareScreens.until(() -> PlanScreens.shownDialog(DataPlanChangesSuccessDialog.class) != null);
        DataPlanChangesSuccessDialog done = PlanScreens.shownDialog(DataPlanChangesSuccessDialog.class);
        JsonObject plan = StubServer.control("TransactionConsumer/devicePlan/queryPlanByDid", "did", "2001").getAsJsonObject();
        assertEquals("Unlimited 365 days", plan.get("planName").getAsString());
        assertEquals("Unlimited 365 days", ((TextView) done.findViewById(R.id.tvDataPlan)).getText().toString());
        // expireTimeStamp is in milliseconds and is formatted with the app's own DateTimeUtil, so
        // the dialog's term text must end in "-" and that date.
        String end = DateTimeUtil.getCouponTimeFormatText(new Date(plan.get("expireTimeStamp").getAsLong()));
        assertTrue(((TextView) done.findViewById(R.id.tvTime)).getText().toString().endsWith("-" + end));

        // the balance (as the payment dialog's info opens it) is 250 coins lower; its bills list the purchase
        BalanceActivity balance = ShareScreens.start(BalanceActivity.class, ShareScreens.intent(BalanceActivity.class));
        TextView coins = balance.findViewById(R.id.tvBalance);
        // 300 − 250 = 50, shown as "50.0". contentEquals compares the CharSequence directly.
        ShareScreens.until(() -> "50.0".contentEquals(coins.getText()));
        assertEquals("50.0", coins.getText().toString());
        ShareScreens.button(balance, R.string.cameras_order_bill).performClick();
        MyBillAccountActivity bills = ShareScreens.start(MyBillAccountActivity.class, shadowOf(balance).getNextStartedActivity());
        // The consume-record tab adds its fragment asynchronously, so the loop rescans all
        // fragments on each poll. The one-element array holds the result because a lambda can only
        // capture effectively final locals.
        bills.findViewById(R.id.tvConsumeRecord).performClick();
        BillAccountDeductionFragment[] spent = {null};
        ShareScreens.until(() -> {
            for (Fragment f : bills.getSupportFragmentManager().getFragments()) {
                if (f instanceof BillAccountDeductionFragment && !((BillAccountDeductionFragment) f).getMAdapter().getData().isEmpty()) {
                    spent[0] = (BillAccountDeductionFragment) f;
                }
            }
            return spent[0] != null;
        });
        BillForAccountBean line = spent[0].getMAdapter().getData().get(0);
        assertEquals("Unlimited 365 days", line.getTypeName());
        // The deduction is listed as a negative amount, "-250.0".
        assertEquals("-250.0", line.getMoney());
    }

    @Test
    public void thePlanBoughtAgainShowsItsEndOneTermAfterTheCurrentEnd() throws Exception {
        PlanScreens.signInWithCamera();
        StubServer.addCoins(PlanScreens.OWNER, 500);
        // 500 coins covers two purchases: this direct one leaves 250, which is enough for the
        // purchase made through the screens.
        StubServer.control("TransactionConsumer/devicePlan/buyPlanByCoins", "uid", "1001", "did", "2001", "planId", "402", "type", "1");
        // The expected end is the current expiry plus 365 days, that is 31,536,000,000 ms. The L
        // suffix keeps the product in long; as int it would overflow past 2,147,483,647.
        long end = StubServer.control("TransactionConsumer/devicePlan/queryPlanByDid", "did", "2001").getAsJsonObject().get("expireTimeStamp").getAsLong()
                + 365L * 24 * 60 * 60 * 1000;

        payWithCoinsForTheYearPlanOfTheCard().findViewById(R.id.rlBalance).performClick();

        ShareScreens.until(() -> PlanScreens.shownDialog(DataPlanChangesSuccessDialog.class) != null);
        TextView term = PlanScreens.shownDialog(DataPlanChangesSuccessDialog.class).findViewById(R.id.tvTime);
        assertTrue(term.getText().toString().endsWith("-" + DateTimeUtil.getCouponTimeFormatText(new Date(end))));
        // The server's new expiry must be exactly one term after the old one, not one term after
        // today.
        assertEquals(end, StubServer.control("TransactionConsumer/devicePlan/queryPlanByDid", "did", "2001").getAsJsonObject().get("expireTimeStamp").getAsLong());
    }

    @Test
    public void withTooFewCoinsTheBalanceTipShowsAndNothingIsBought() throws Exception {
        PlanScreens.signInWithCamera();
        // 100 coins is less than the 250 the year plan costs.
        StubServer.addCoins(PlanScreens.OWNER, 100);

        PaymentMethodDialog pay = payWithCoinsForTheYearPlanOfTheCard();
        pay.findViewById(R.id.rlBalance).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With too few coins the dialog stays open and shows its balance tip instead of paying.
        assertTrue(pay.isShowing());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tvBalanceTip).getVisibility());
        // The balance is unchanged at 100; the delta 0 makes the double comparison exact.
        assertEquals(100, PlanScreens.coins(), 0);
        assertEquals("Free plan", StubServer.control("TransactionConsumer/devicePlan/queryPlanByDid", "did", "2001")
                .getAsJsonObject().get("planName").getAsString());
    }

    /** The card's "data plan" → the check → the plans (the year plan shown first) → its confirmation → the payment methods. */
    private static PaymentMethodDialog payWithCoinsForTheYearPlanOfTheCard() throws Exception {
        // A bare AppCompatActivity hosts the flow so its recorded activity starts can be read
        // through its shadow.
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DataPlanSubActivity.Companion.start(main);
        shadowOf(Looper.getMainLooper()).idle();
        // DataPlanSubActivity.Companion.start begins with the check, started for a result.
        ShadowActivity.IntentForResult toCheck = shadowOf(main).getNextStartedActivityForResult();
        DataPlanPerCheckActivity check = ShareScreens.start(DataPlanPerCheckActivity.class, toCheck.intent);
        ShareScreens.until(check::isFinishing);
        // Passing the check's result code and intent back to the host lets it go on to start the
        // plan list.
        shadowOf(main).receiveResult(toCheck.intent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        DataPlanSubActivity plans = ShareScreens.start(DataPlanSubActivity.class, shadowOf(main).getNextStartedActivity());
        DataPlanSubViewModel state = plans.getMViewModel();
        // Polls until both the current plan and the selected plan have loaded; before that the
        // price text to tap is null.
        ShareScreens.until(() -> state.getCurrentPlanItem().get() != null && state.getSelectPlan().get() != null);
        // PlanScreens.tappable finds the view showing the selected plan's price text, and tapping
        // it opens the confirmation.
        PlanScreens.tappable(plans.getWindow().getDecorView(), state.getSelectPlanPriceText().get()).performClick();

        DataPlanConfirmActivity confirm = ShareScreens.start(DataPlanConfirmActivity.class, shadowOf(plans).getNextStartedActivity());
        // Advances the looper clock by 3 s so anything the confirmation posts with a delay runs
        // before its button is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The button is found by the text its view model currently gives it.
        PlanScreens.tappable(confirm.getWindow().getDecorView(), confirm.getMViewModel().getBtnText().get()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return PlanScreens.shownDialog(PaymentMethodDialog.class);
    }
}
