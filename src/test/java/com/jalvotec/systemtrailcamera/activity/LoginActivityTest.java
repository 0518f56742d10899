/*
 * Fills in the e-mail and password fields of LoginActivity, clicks its button, and waits for
 * either a started screen or a toast. StubServer accepts one password for the account. The tests
 * check three outcomes: success stores the user id and the login flag; a server refusal shows the
 * message ErrorMsg gives for the server's code; an empty e-mail is refused with its own string
 * resource.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Sign-in with e-mail and password against the cloud-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Application app;
    private LoginActivity activity;

    @Before
    public void setUp() {
        StubServer.reset();
        app = ApplicationProvider.getApplicationContext();
        // Clears the saved user name before the screen is built, so no name from an earlier test
        // reaches the screen as it starts.
        MyPreference.getInstance(app).setUserName("");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Returns the started intent, or null once a toast appears or after 300 rounds; a toast ends
     * the wait because a refused sign-in starts no screen.
     */
    private Intent signIn(String email, String password) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.user_password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        for (int i = 0; i < 300; i++) {
            // Each round advances the looper's clock by 100 ms, then sleeps 10 ms of real time so
            // the request running off the main thread can post its answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            if (ShadowToast.getLatestToast() != null) {
                return null;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void theRightPasswordOpensTheMainScreen() throws Exception {
        Intent next = signIn("hunter@example.com", "Trail1234");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, MyPreference.getInstance(app).getUserID());
        assertEquals(true, MyPreference.getInstance(app).getIsLogin());
    }

    @Test
    public void aWrongPasswordShowsTheCloudsError() throws Exception {
        Intent next = signIn("hunter@example.com", "Wrong12345");

        assertNull(next);
        // The expected text comes from ErrorMsg with code 10002, so the test follows whatever text
        // that mapping yields rather than a fixed string.
        assertEquals(ErrorMsg.getErrorMsg(10002, ""), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyEmailIsRefusedBeforeAnyRequest() throws Exception {
        // The empty e-mail is rejected on the first round with a toast, and no screen is started.
        Intent next = signIn("", "Trail1234");

        assertNull(next);
        assertEquals(app.getString(R.string.login_emailIsnull), ShadowToast.getTextOfLatestToast());
    }
}
