/*
 * Drives the account screens end to end through Robolectric against StubServer, which is reset
 * before each test, and clears any stored user name. Each test opens or follows screens, types
 * into their fields and clicks their buttons. It then calls waitFor, which runs the main looper
 * until a toast, a started screen or a stored preference shows the outcome. signIn and follow both
 * read the application's queue of started activities. signIn only peeks at it, so a caller can
 * still follow into the main screen, while follow drops entries of other classes before building
 * the one wanted. The long walk test carries one session from step to step, so its steps must keep
 * their order.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.ChangeEmailActivity;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The account screens against the cloud-server stand-in: register, nickname, password, sign-out (one walk), their refusals, delete. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The application context, whose shadow holds the queue of started activities that signIn and
     * follow read.
     */
    private Application app;

    @Before
    public void setUp() {
        // Runs before every test because tests register an account, change a password and delete
        // hunter's account, and the next test must not see those changes.
        StubServer.reset();
        app = ApplicationProvider.getApplicationContext();
        // Blanks the user name kept in MyPreference so that no test begins with a name stored by
        // an earlier one.
        MyPreference.getInstance(app).setUserName("");
    }

    /**
     * setup() takes the screen through create, start and resume, so its views exist before the
     * test types into them.
     */
    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    /**
     * Sets the text directly without key events, so only what the screen reads at click time
     * matters.
     */
    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Runs the main looper (requests answer on it) until the condition holds; false after 30 s. */
    private boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 300 rounds of 100 ms of idled looper time make the 30 s budget. The check follows each
        // idle, so even a condition already true costs one round.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            // The short real sleep gives the request's own threads wall-clock time to finish,
            // because idling the looper only advances its clock.
            Thread.sleep(10);
        }
        return false;
    }

    /** The text of the latest toast: its own, or that of the view it shows (utilcode's toasts). */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown, which never equals an expected text in toasted.
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        // Toasts built on a custom view carry no text of their own, so the text is taken from the
        // view itself when it is a TextView, else from its android.R.id.message child.
        if ((text == null || text.isEmpty()) && toast.getView() != null) {
            TextView view = toast.getView() instanceof TextView ? (TextView) toast.getView()
                    : toast.getView().findViewById(android.R.id.message);
            // A custom view without that child yields null.
            text = view == null ? null : view.getText().toString();
        }
        return text;
    }

    private boolean toasted(String text) throws InterruptedException {
        // Only the newest toast is compared, exactly. An older, different toast does not end the
        // wait, but the expected one must be the latest at some check.
        return waitFor(() -> text.equals(latestToast()));
    }

    /** Signs in on a new sign-in screen; true when it opens the main screen. */
    private boolean signIn(String email, String password) throws InterruptedException {
        // Because of the short circuit, the main-screen intent is taken off the queue only when
        // the sign-in succeeded. Callers of this overload therefore cannot follow into it.
        return signIn(open(LoginActivity.class), email, password) && shadowOf(app).getNextStartedActivity() != null;
    }

    /** Signs in on the given sign-in screen; true when it starts the main screen (left to open). */
    private boolean signIn(LoginActivity login, String email, String password) throws InterruptedException {
        type(login, R.id.email, email);
        type(login, R.id.user_password, password);
        login.findViewById(R.id.login).performClick();
        return waitFor(() -> {
            // Only peeks, so the intent stays queued for follow(MainActivity.class). If an intent
            // of another class sits at the head, this waits out its full 30 s.
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
    }

    /** Opens the next screen the app started, which must be of the given class. */
    private <T extends Activity> T follow(Class<T> screen) throws InterruptedException {
        // The class's simple name is the assertion message, so a timeout names the screen that
        // never came.
        assertTrue(screen.getSimpleName(), waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            // An intent for another class, or one with no component, is dropped so the next queued
            // intent is checked in the following round.
            if (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(screen.getName()))) {
                shadowOf(app).getNextStartedActivity(); // another screen (a notice, a pop-up): passed by
                return false;
            }
            return next != null;
        }));
        // Consumes the matched intent and builds the screen from it, so any extras the app put on
        // it reach the new activity.
        return Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Opens the main screen's account tab, as its tab button does. */
    private MainActivity accountTab(MainActivity main) throws InterruptedException {
        // The account tab's content appears after the click; the presence of ll_user_info marks it
        // as ready.
        main.findViewById(R.id.main_more_layout).performClick();
        assertTrue(waitFor(() -> main.findViewById(R.id.ll_user_info) != null));
        return main;
    }

    /**
     * Fills every register field with matching passwords, a fixed user name and the agreement box
     * ticked, then submits. It does not wait; the caller checks the outcome.
     */
    private void register(RegisterActivity register, String email, String password) {
        type(register, R.id.email, email);
        type(register, R.id.password, password);
        type(register, R.id.retry_password, password);
        type(register, R.id.etUserName, "Ranger");
        ((CheckBox) register.findViewById(R.id.cbAgree)).setChecked(true);
        register.findViewById(R.id.register).performClick();
    }

    @Test
    public void aTakenEmailIsRefusedWithTheCloudsError() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        register(register, "hunter@example.com", "Pine5678");

        assertTrue(toasted(ErrorMsg.getErrorMsg(10006, "")));
    }

    @Test
    public void aWrongOldPasswordOrUnequalNewOnesAreRefused() throws Exception {
        assertTrue(signIn("hunter@example.com", "Trail1234"));
        // Opened directly rather than through the settings screens, after the sign-in above has
        // stored the session.
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class);
        type(modify, R.id.old_password, "Trail1234");
        type(modify, R.id.new_password1, "Cedar4321");
        type(modify, R.id.new_password2, "Cedar9999");
        // The title bar's right-hand text acts as the screen's submit button.
        modify.getTitleBar2().getTvTitleRight().performClick();
        // With the old password right, the two unequal new passwords alone must produce this
        // string's toast.
        assertTrue(toasted(app.getString(R.string.password_no_eque_tip)));

        // new_password1 still holds Cedar4321, so after this line both new passwords match and
        // only the wrong old password is left to be refused.
        type(modify, R.id.old_password, "Wrong0000");
        type(modify, R.id.new_password2, "Cedar4321");
        modify.getTitleBar2().getTvTitleRight().performClick();
        assertTrue(toasted(ErrorMsg.getErrorMsg(10002, "")));
    }

    @Test
    public void aWrongCodeForANewEmailIsRefusedWithTheCloudsError() throws Exception {
        assertTrue(signIn("hunter@example.com", "Trail1234"));
        ChangeEmailActivity change = open(ChangeEmailActivity.class);
        type(change, R.id.et_new_email, "ranger@example.com");
        // The test expects 000000 to be refused, with ErrorMsg's message for code 10020.
        type(change, R.id.et_verification_code, "000000");
        change.findViewById(R.id.btn_confirm).performClick();
        assertTrue(toasted(ErrorMsg.getErrorMsg(10020, "")));
    }

    /** A new user's walk: register, sign in, rename, change the password and sign in with it, sign out. */
    @Test
    public void aNewUserRegistersSignsInRenamesChangesThePasswordAndSignsOut() throws Exception {
        // Every later screen is reached through follow, so each click is checked to start the
        // expected screen.
        NewLoginActivity entry = open(NewLoginActivity.class);
        entry.findViewById(R.id.tv_regist).performClick();
        RegisterActivity register = follow(RegisterActivity.class);
        register(register, "ranger@example.com", "Pine5678");
        // the registration's reply shows the "activation mail sent" pop-up; its OK goes back
        assertTrue(waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing()));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.login_activate_ok).performClick();
        // The pop-up's OK must finish the register screen and leave the entry screen on top.
        assertTrue(register.isFinishing());

        entry.findViewById(R.id.tv_sign).performClick();
        // signIn leaves the main-screen intent queued, so the next follow opens it.
        assertTrue(signIn(follow(LoginActivity.class), "ranger@example.com", "Pine5678"));
        MainActivity main = follow(MainActivity.class);
        accountTab(main).findViewById(R.id.ll_user_info).performClick();
        UserSettingActivity profile = follow(UserSettingActivity.class);
        profile.findViewById(R.id.rel_nick_name).performClick();
        // Kept before follow consumes it, because receiveResult below needs this same request
        // intent to route the nickname result to the profile.
        Intent toNick = shadowOf(app).peekNextStartedActivity();
        SetNickNameActivity nick = follow(SetNickNameActivity.class);
        type(nick, R.id.nick_name, "Stalker");
        nick.getTitleBar2().getTvTitleRight().performClick();
        // The nickname screen finishes asynchronously after the save, so its result code and
        // intent are read only once it is finishing.
        assertTrue(waitFor(nick::isFinishing));
        // Robolectric does not deliver a finished activity's result by itself, so the result is
        // passed to the profile by hand, as the system would pass it.
        shadowOf(profile).receiveResult(toNick, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        TextView nickName = profile.findViewById(R.id.nick_name_value);
        assertTrue(waitFor(() -> "Stalker".equals(nickName.getText().toString())));

        // Back on the same main screen, the settings entry leads through the more-settings and
        // account-security screens to the password screen.
        main.findViewById(R.id.tv_settings).performClick();
        follow(MoresSettingActivity.class).findViewById(R.id.rlAccountSecurity).performClick();
        follow(AccountAndSecurityActivity.class).findViewById(R.id.rl_modify_password).performClick();
        ModifyPasswordActivity modify = follow(ModifyPasswordActivity.class);
        type(modify, R.id.old_password, "Pine5678");
        type(modify, R.id.new_password1, "Cedar4321");
        type(modify, R.id.new_password2, "Cedar4321");
        modify.getTitleBar2().getTvTitleRight().performClick();
        // A successful change toasts public_success and starts the sign-in screen, where the next
        // line signs in with the new password.
        assertTrue(toasted(app.getString(R.string.public_success)));
        assertTrue(signIn(follow(LoginActivity.class), "ranger@example.com", "Cedar4321"));

        // A fresh main screen is built from the new sign-in's intent; the earlier one is not used
        // again.
        main = follow(MainActivity.class);
        accountTab(main).findViewById(R.id.ll_user_info).performClick();
        follow(UserSettingActivity.class).findViewById(R.id.sign_out).performClick();
        follow(LoginActivity.class);
        // Signing out must start the sign-in screen and leave an empty token and a false login
        // flag.
        assertEquals("", MyPreference.getInstance(app).getUserToken());
        assertEquals(false, MyPreference.getInstance(app).getIsLogin());
    }

    @Test
    public void aNewPictureIsUploadedToTheStorageAndSetOnTheProfile() throws Exception {
        assertTrue(signIn("hunter@example.com", "Trail1234"));
        // Granted up front so that taking a photo starts the camera intent the helper answers.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        UserSettingActivity profile = open(UserSettingActivity.class);
        profile.findViewById(R.id.camera_img).performClick();
        // takePhotoBtn sits in the dialog that the camera_img click shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.takePhotoBtn).performClick();
        // The two started screens are answered in order. The camera's request names its file under
        // MediaStore.EXTRA_OUTPUT, and the crop's under "output".
        answerWithAPicture(profile, MediaStore.EXTRA_OUTPUT); // the camera
        answerWithAPicture(profile, "output"); // the crop

        // the upload to the storage the cloud names, then modifyHeadImg, whose success sets the result
        assertTrue(waitFor(() -> shadowOf(profile).getResultCode() == Activity.RESULT_OK));
        // The OK result alone is not enough; the latest toast must also not be the upload failure
        // text.
        assertNotEquals(app.getString(R.string.public_uploading_failed), latestToast());
    }

    /** Answers the screen the app started (camera or crop) with a picture in the file it asked for. */
    private void answerWithAPicture(Activity screen, String outputExtra) throws Exception {
        // Consumes the request, so the next call reads the request that follows it.
        Intent request = shadowOf(app).getNextStartedActivity();
        Uri output = request.getParcelableExtra(outputExtra);
        // Writes an 8 by 8 JPEG at quality 90 to the path of the URI the app asked for. The URI
        // must be a file URI for FileOutputStream to open its path.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // No data intent is passed, so the picture reaches the app only through that file.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
    }

    @Test
    public void deletingTheAccountNeedsItsPasswordAndThenItCannotSignIn() throws Exception {
        assertTrue(signIn("hunter@example.com", "Trail1234"));
        CancelAccountConfirmActivity confirm = open(CancelAccountConfirmActivity.class);
        type(confirm, R.id.etPsw, "Wrong0000");
        // A wrong password is refused first, with the password_error toast; the same screen is
        // then reused with the right one.
        confirm.findViewById(R.id.btnYes).performClick();
        assertTrue(toasted(app.getString(R.string.password_error)));

        type(confirm, R.id.etPsw, "Trail1234");
        confirm.findViewById(R.id.btnYes).performClick();
        // The stored token becoming empty marks the deletion as done.
        assertTrue(waitFor(() -> MyPreference.getInstance(app).getUserToken().isEmpty()));
        // signIn returns false only after its full wait, and the refusal toast must then carry
        // ErrorMsg's message for code 10007.
        assertEquals(false, signIn("hunter@example.com", "Trail1234"));
        assertTrue(toasted(ErrorMsg.getErrorMsg(10007, "")));
    }
}
