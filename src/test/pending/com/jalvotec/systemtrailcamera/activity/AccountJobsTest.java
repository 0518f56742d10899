package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.function.BooleanSupplier;

/** The account jobs against the cloud-server stand-in: register, password, nickname, sign-out, delete. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private Application app;

    @Before
    public void setUp() {
        StubServer.reset();
        app = ApplicationProvider.getApplicationContext();
        MyPreference.getInstance(app).setUserName("");
    }

    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Runs the main looper (requests answer on it) until the condition holds; false after 30 s. */
    private boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /** The text of the latest toast: its own, or that of the view it shows (utilcode's toasts). */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if ((text == null || text.isEmpty()) && toast.getView() != null) {
            TextView view = toast.getView() instanceof TextView ? (TextView) toast.getView()
                    : toast.getView().findViewById(android.R.id.message);
            text = view == null ? null : view.getText().toString();
        }
        return text;
    }

    private boolean toasted(String text) throws InterruptedException {
        return waitFor(() -> text.equals(latestToast()));
    }

    /** Signs in on the sign-in screen; true when it opens the main screen. */
    private boolean signIn(String email, String password) throws InterruptedException {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.email, email);
        type(login, R.id.user_password, password);
        login.findViewById(R.id.login).performClick();
        return waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(MainActivity.class.getName());
        }) && shadowOf(app).getNextStartedActivity() != null;
    }

    private void register(RegisterActivity register, String email, String password) {
        type(register, R.id.email, email);
        type(register, R.id.password, password);
        type(register, R.id.retry_password, password);
        type(register, R.id.etUserName, "Ranger");
        ((CheckBox) register.findViewById(R.id.cbAgree)).setChecked(true);
        register.findViewById(R.id.register).performClick();
    }

    @Test
    public void aNewAccountSignsInOnceRegistered() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        register(register, "ranger@example.com", "Pine5678");

        // the registration's reply shows the "activation mail sent" pop-up
        assertTrue(waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing()));
        assertTrue(signIn("ranger@example.com", "Pine5678"));
    }

    @Test
    public void aTakenEmailIsRefusedWithTheCloudsError() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        register(register, "hunter@example.com", "Pine5678");

        assertTrue(toasted(ErrorMsg.getErrorMsg(10006, "")));
    }

    @Test
    public void aChangedPasswordIsTheOneThatSignsIn() throws Exception {
        assertTrue(signIn("hunter@example.com", "Trail1234"));
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class);
        type(modify, R.id.old_password, "Trail1234");
        type(modify, R.id.new_password1, "Cedar4321");
        type(modify, R.id.new_password2, "Cedar4321");
        modify.getTitleBar2().getTvTitleRight().performClick();
        assertTrue(toasted(app.getString(R.string.public_success)));

        assertEquals(false, signIn("hunter@example.com", "Trail1234"));
        assertTrue(signIn("hunter@example.com", "Cedar4321"));
    }

    @Test
    public void aWrongOldPasswordOrUnequalNewOnesAreRefused() throws Exception {
        assertTrue(signIn("hunter@example.com", "Trail1234"));
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class);
        type(modify, R.id.old_password, "Trail1234");
        type(modify, R.id.new_password1, "Cedar4321");
        type(modify, R.id.new_password2, "Cedar9999");
        modify.getTitleBar2().getTvTitleRight().performClick();
        assertTrue(toasted(app.getString(R.string.password_no_eque_tip)));

        type(modify, R.id.old_password, "Wrong0000");
        type(modify, R.id.new_password2, "Cedar4321");
        modify.getTitleBar2().getTvTitleRight().performClick();
        assertTrue(toasted(ErrorMsg.getErrorMsg(10002, "")));
    }

    @Test
    public void aNewNicknameShowsOnTheProfile() throws Exception {
        assertTrue(signIn("hunter@example.com", "Trail1234"));
        UserSettingActivity profile = open(UserSettingActivity.class);
        profile.findViewById(R.id.rel_nick_name).performClick();
        SetNickNameActivity nick = Robolectric.buildActivity(SetNickNameActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        type(nick, R.id.nick_name, "Stalker");
        nick.getTitleBar2().getTvTitleRight().performClick();
        assertTrue(waitFor(nick::isFinishing));

        UserSettingActivity reopened = open(UserSettingActivity.class);
        assertTrue(waitFor(() -> "Stalker".equals(((TextView) reopened.findViewById(R.id.nick_name_value)).getText().toString())));
    }

    @Test
    public void signingOutEndsTheSessionAndOpensTheSignInScreen() throws Exception {
        assertTrue(signIn("hunter@example.com", "Trail1234"));
        UserSettingActivity profile = open(UserSettingActivity.class);
        profile.findViewById(R.id.sign_out).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", MyPreference.getInstance(app).getUserToken());
        assertEquals(false, MyPreference.getInstance(app).getIsLogin());
    }

    @Test
    public void deletingTheAccountNeedsItsPasswordAndThenItCannotSignIn() throws Exception {
        assertTrue(signIn("hunter@example.com", "Trail1234"));
        CancelAccountConfirmActivity confirm = open(CancelAccountConfirmActivity.class);
        type(confirm, R.id.etPsw, "Wrong0000");
        confirm.findViewById(R.id.btnYes).performClick();
        assertTrue(toasted(app.getString(R.string.password_error)));

        type(confirm, R.id.etPsw, "Trail1234");
        confirm.findViewById(R.id.btnYes).performClick();
        assertTrue(waitFor(() -> MyPreference.getInstance(app).getUserToken().isEmpty()));
        assertEquals(false, signIn("hunter@example.com", "Trail1234"));
        assertTrue(toasted(ErrorMsg.getErrorMsg(10007, "")));
    }
}
