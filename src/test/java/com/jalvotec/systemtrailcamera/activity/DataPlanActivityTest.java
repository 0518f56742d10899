/*
 * Tests activating a camera's SIM card with a data combo paid in coins. The screen is opened for
 * SIM 701 with the card's status set in the shared holder. The test waits for the two combos from
 * the stub server, picks the first and confirms its 5-coin cost. It then checks the outcome
 * dialog, the balance the stub server keeps, and the bill list. Dialogs are found by the text of
 * their R.id.content view, and every wait fails with a message describing what was shown instead.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** SIM data combos: a camera's SIM card is activated with a combo paid in coins. */
@RunWith(RobolectricTestRunner.class)
public class DataPlanActivityTest {

    @Before
    public void signedIn() {
        StubServer.reset();
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
    }

    @Test
    public void activatingTheCardWithAComboPaysItsPriceInCoins() throws Exception {
        // The balance starts at 20 and the combo costs 5, so the expected balance after activation
        // is 15.
        StubServer.addCoins("hunter@example.com", 20);

        DataPlanActivity screen = chooseTheFirstComboAndConfirmItsCost();

        awaitDialogSaying(screen.getString(R.string.cameras_dataplan_activated_tip));
        // The delta of 0 requires an exact double match, which holds because the balance is a
        // whole number.
        assertEquals(15, coins(), 0);

        // the SIM bills (opened as the SIM card screen opens them) list the charge
        BillListActivity bills = Robolectric.buildActivity(BillListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillListActivity.class)).setup().get();
        ListView lines = bills.findViewById(R.id.bill_listview);
        // The bill list fills only after its request is answered, so the wait is for exactly the
        // one charge.
        await(() -> lines.getAdapter().getCount() == 1);
        android.view.View line = lines.getAdapter().getView(0, null, lines);
        // The bill line reads as the bill_type5 label followed by the camera name in parentheses.
        // The amount is negative and shown with two decimals.
        assertEquals(bills.getString(R.string.bill_type5) + "(Creek feeder)", ((TextView) line.findViewById(R.id.camera_name)).getText().toString());
        assertEquals("-5.00", ((TextView) line.findViewById(R.id.bill_money)).getText().toString());
    }

    @Test
    public void theBillsFilterListsAllCamerasAndEachCameraWithACard() throws Exception {
        BillListActivity bills = Robolectric.buildActivity(BillListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillListActivity.class)).setup().get();
        // The right icon of the title bar opens the camera filter.
        android.view.View more = ((com.ab.view.CustomTitleBar) bills.findViewById(R.id.titleBar)).getIvTitleRight();
        // The click is repeated on every poll until a popup window exists. This way the test does
        // not depend on when a click first takes effect.
        await(() -> {
            more.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        }, () -> "the filter never opened");
        ListView cameras = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gallery_popwin_list);
        // The filter has two rows: "all" first, then the single camera with a card.
        assertEquals(2, cameras.getAdapter().getCount());
        assertEquals(bills.getString(R.string.s_noti_all), ((TextView) cameras.getAdapter().getView(0, null, cameras).findViewById(R.id.camera_name)).getText().toString());
        assertEquals("Creek feeder", ((TextView) cameras.getAdapter().getView(1, null, cameras).findViewById(R.id.camera_name)).getText().toString());
    }

    @Test
    public void withTooFewCoinsTheCardStaysInactiveAndATopUpIsOffered() throws Exception {
        // No coins are added in this test, so the balance is 0 when the 5-coin cost is confirmed.
        DataPlanActivity screen = chooseTheFirstComboAndConfirmItsCost();

        AlertDialog tooFew = awaitDialogSaying(screen.getString(R.string.cameras_suspend_insufficient));
        tooFew.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MemberRechargeActivity.class.getName(), next.getComponent().getClassName());
        // getBooleanExtra defaults to true here, so a false result proves the screen really set
        // isShowTariff to false.
        assertFalse(next.getBooleanExtra("isShowTariff", true));
        // The balance is still 0, so nothing was charged.
        assertEquals(0, coins(), 0);
    }

    /** Opened as the camera's details open it (the card's status in the shared holder, its id in the intent). */
    private static DataPlanActivity chooseTheFirstComboAndConfirmItsCost() throws Exception {
        // The status must be in the holder before setup(), because building the activity is when
        // the screen reads it.
        CameraManageCurrentCameraMsg.getInstance().setSimStatus(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataPlanActivity.class).putExtra("simId", 701);
        DataPlanActivity screen = Robolectric.buildActivity(DataPlanActivity.class, intent).setup().get();
        ListView combos = screen.findViewById(R.id.list_data_plan);
        // The two combos arrive from the stub server after a request, hence the wait.
        await(() -> combos.getAdapter().getCount() == 2);

        // getView builds a fresh row for position 0, and clicking it selects that combo. Idling
        // lets any posted work from the click run before the change button is pressed.
        combos.getAdapter().getView(0, null, combos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.sim_card_change).performClick();

        // The cost dialog must show before the purchase goes ahead. Pressing its positive button
        // sends the activation.
        AlertDialog cost = awaitDialogSaying("1 GB a month: 5 coins");
        cost.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return screen;
    }

    /** The account's coins at the stand-in (adding none). */
    private static double coins() {
        // Adding "0" coins makes the control call return the current balance unchanged.
        return StubServer.control("stub/coins", "userEmail", "hunter@example.com", "coins", "0").getAsDouble();
    }

    private static AlertDialog awaitDialogSaying(String text) throws Exception {
        // A one-element array lets the lambda hand out the dialog it found, since a captured local
        // must be effectively final.
        AlertDialog[] found = new AlertDialog[1];
        await(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                TextView content = d.findViewById(R.id.content);
                // getShownDialogs may include dialogs already dismissed, so isShowing filters
                // those out. Dialogs without R.id.content are skipped.
                if (d.isShowing() && content != null && text.equals(content.getText().toString())) {
                    found[0] = (AlertDialog) d;
                    return true;
                }
            }
            return false;
        }, () -> {
            StringBuilder shown = new StringBuilder();
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                TextView content = d.findViewById(R.id.content);
                // The failure message lists every shown dialog with its showing state and either
                // its text or its class name.
                shown.append(d.isShowing()).append(':').append(content == null ? d.getClass().getSimpleName() : content.getText()).append("; ");
            }
            return "no dialog saying \"" + text + "\", shown: " + shown;
        });
        return found[0];
    }

    /** The old http layer answers on the main looper once its threads are done. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        await(done, () -> "no answer in time");
    }

    /**
     * Same polling as above: 15 seconds, idling the main looper every 20 ms. Unlike that loop,
     * this one asserts at the end, so a timeout fails right here with the message from why.
     */
    private static void await(BooleanSupplier done, java.util.function.Supplier<String> why) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(why.get(), done.getAsBoolean());
    }
}
