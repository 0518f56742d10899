/*
 * Drives LauncherActivity through each startup branch, chosen by the flags and credentials put
 * into MyPreference beforehand, and records which activity it starts next. StubServer answers the
 * sign-in request, so the saved-sign-in tests also check the user id and token the launcher writes
 * back. setUp resets the server and takes the preference instance bound to the application before
 * every test, so each branch starts from known server state.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The launcher's branches: first run, a saved sign-in, a kept session, a saved sign-in refused. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private Application app;
    private MyPreference pref;

    @Before
    public void setUp() {
        StubServer.reset();
        app = ApplicationProvider.getApplicationContext();
        pref = MyPreference.getInstance(app);
    }

    /** Starts the launcher as the home screen does and returns the screen it opens next. */
    private String nextScreen() throws InterruptedException {
        // Uses the package's own launch intent so the launcher receives the same action and
        // category as when started from the home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        Robolectric.buildActivity(LauncherActivity.class, launch).setup();
        // Polls up to 300 rounds; each advances the main looper's clock by 100 ms and then sleeps
        // 10 ms of real time, so sign-in work on other threads can post back; after about 30 s of
        // looper time it gives up with null.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents without a component name no screen to compare, so they are passed over.
            if (next != null && next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void firstRunOpensTheEntryScreen() throws Exception {
        // The first-run branch must open NewLoginActivity and also clear the first-run flag, or
        // every later start would repeat it.
        pref.setIsFirst(true);

        assertEquals(NewLoginActivity.class.getName(), nextScreen());
        assertEquals(false, pref.getIsFirst());
    }

    @Test
    public void aSavedSignInSignsInAgainAndOpensTheMainScreen() throws Exception {
        pref.setIsFirst(false);
        pref.setIsLogin(true);
        pref.setUserName("hunter@example.com");
        pref.setPassword("Trail1234");
        // An empty token makes the launcher sign in with the saved e-mail and password; success
        // must store user 1001 and a non-empty token.
        pref.setUserToken("");

        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals(1001, pref.getUserID());
        assertEquals(false, pref.getUserToken().isEmpty());
    }

    @Test
    public void aKeptSessionOpensTheMainScreenWithoutSigningIn() throws Exception {
        pref.setIsFirst(false);
        // No saved sign-in but a token present: the main screen opens and the token must be left
        // exactly as it was.
        pref.setIsLogin(false);
        pref.setUserToken("kept-session");

        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals("kept-session", pref.getUserToken());
    }

    @Test
    public void aSavedSignInTheCloudRefusesGoesBackToTheEntryScreen() throws Exception {
        pref.setIsFirst(false);
        pref.setIsLogin(true);
        pref.setUserName("hunter@example.com");
        // The server refuses this password, so the launcher must fall back to the entry screen
        // instead of the main one.
        pref.setPassword("not-the-password");

        assertEquals(NewLoginActivity.class.getName(), nextScreen());
    }
}
