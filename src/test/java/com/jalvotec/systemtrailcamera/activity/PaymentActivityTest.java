/*
 * Fills PaymentActivity's card widget and email for a 9.99 top-up and taps pay. It then checks
 * that the dialog shown carries the card_wrong2 message. The server address and user id are set
 * before the activity is built, so its calls go to StubServer as user 1001.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Top-up with a card (Stripe): the card processor declines, the user is told, no coins come in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Test
    public void aValidCardIsDeclinedAndTheUserIsTold() {
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("totalMoney", "9.99");
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();

        // The widget's first three children are cast in order as the number, expiry and CVC
        // fields. A change in the widget's child layout breaks these casts.
        ViewGroup card = activity.findViewById(R.id.card_input_widget);
        ((EditText) card.getChildAt(0)).setText("4242424242424242");
        ((EditText) card.getChildAt(1)).setText("12/39");
        ((EditText) card.getChildAt(2)).setText("123");
        ((EditText) activity.findViewById(R.id.email)).setText("hunter@example.com");
        activity.findViewById(R.id.llPay).performClick();
        // Draining the main looper runs the work the click posted, so the decline dialog is
        // showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // getLatestDialog returns the last dialog created in this test. Its message sits in the
        // R.id.content TextView of the app's dialog layout.
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        TextView content = shown.findViewById(R.id.content);
        assertEquals(activity.getString(R.string.card_wrong2), content.getText().toString());
    }
}
