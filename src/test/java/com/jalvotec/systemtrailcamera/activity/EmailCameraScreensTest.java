/*
 * Walks the e-mail camera screens by following each started intent. open() takes the next activity
 * a screen started, checks its class and builds it from that intent, so each step gets exactly the
 * extras the previous screen set. Setup resets the stub server and loads camera 2010, model 10,
 * into the shared holder. settle polls the main looper until the stub server's answer has been
 * handled, failing after 15 seconds.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.mvvm.app.ext.JavaBeanExtKt;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The e-mail camera screens of an older version (nothing in this version starts them): moving a
 * camera from the system mailbox to its own lands on its settings hub, and changing its own
 * mailbox closes the mailbox screens and is shown when the mailbox is opened again; the hub's
 * general settings show the camera's config and a changed setting again on reopening.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailCameraScreensTest {

    @Before
    public void signedInWithTheEmailCamera() {
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        StubServer.reset();
        // This camera has no serial, only a device id, a name and model 10.
        CameraBean oak = new Gson().fromJson("{\"devid\":2010,\"pointname\":\"Oak stand\",\"deviceModelId\":10}", CameraBean.class);
        JavaBeanExtKt.apply(CameraManageCurrentCameraMsg.getInstance(), oak);
    }

    /** ButterKnife's debounced clicks are enabled again by a post to the main looper: let it run. */
    @After
    public void clicksEnabledAgain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void movingToOwnMailboxLandsOnTheSettingsWithTheCamerasData() throws Exception {
        // the system-mailbox screen hands the camera it read to UpdateToOtherEmailActivity
        OtherCameraWuyuanEmailInfoActivity info = Robolectric.buildActivity(OtherCameraWuyuanEmailInfoActivity.class).setup().get();
        // The account must be read before the click, because the click hands the camera data it
        // read to the next screen.
        settle(() -> text(info, R.id.tvAccount).length() > 0);
        // The click handler is called directly instead of through a view.
        info.onViewClicked();
        UpdateToOtherEmailActivity update = open(UpdateToOtherEmailActivity.class, info);

        fillPop(update, "oak@home.example.org", "pop.home.example.org");
        update.findViewById(R.id.btn_next).performClick();
        // peekNextStartedActivity leaves the intent queued, so open() can still take it
        // afterwards.
        settle(() -> shadowOf(update).peekNextStartedActivity() != null);

        OtherCameraSettingActivity hub = open(OtherCameraSettingActivity.class, update);
        // Both the data totals and the points are waited on, so neither assertion can run before
        // its answer arrives.
        settle(() -> text(hub, R.id.tvTotalData).length() > 0 && text(hub, R.id.tv_integral).length() > 0);
        assertEquals("36", text(hub, R.id.tv_integral));
        // The data amounts show as decimals, while the points show as a whole number.
        assertEquals("120.0", text(hub, R.id.tvUserData));
        assertEquals("380.0", text(hub, R.id.tvAvailabledData));
        assertEquals("500.0", text(hub, R.id.tvTotalData));

        // the camera now has a mailbox of its own: the e-mail row opens that one (once the hub read it)
        settle(() -> {
            hub.findViewById(R.id.tv_email_info).performClick();
            return shadowOf(hub).peekNextStartedActivity() != null;
        });
        assertEquals(OtherCameraOtherEmailInfoActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savingTheOwnMailboxClosesBothScreensAndShowsAgain() throws Exception {
        // Built with no intent, so the screen takes its camera from the shared holder.
        OtherCameraOtherEmailInfoActivity info = Robolectric.buildActivity(OtherCameraOtherEmailInfoActivity.class).setup().get();
        info.findViewById(R.id.tvUpdateEmail).performClick();
        UpdateOtherEmailInfoActivity update = open(UpdateOtherEmailInfoActivity.class, info);

        fillPop(update, "oak2@home.example.org", "mail.home.example.org");
        update.findViewById(R.id.btn_next).performClick();
        // Saving finishes the update screen, and the info screen behind it is asserted closed as
        // well.
        settle(update::isFinishing);

        assertTrue(info.isFinishing());
        // A new instance reads from the stub server, so it shows what was actually stored.
        OtherCameraOtherEmailInfoActivity again = Robolectric.buildActivity(OtherCameraOtherEmailInfoActivity.class).setup().get();
        settle(() -> text(again, R.id.tvAccount).length() > 0);
        assertEquals("oak2@home.example.org", text(again, R.id.tvAccount));
        assertEquals("mail.home.example.org", text(again, R.id.tvPopServer));
    }

    @Test
    public void theGeneralSettingsShowTheCamerasConfigAndAChangedModeShowsAgain() throws Exception {
        // the hub as both UpdateTo*EmailActivity open it; its general-setting row opens the settings
        OtherCameraSettingActivity hub = Robolectric.buildActivity(OtherCameraSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OtherCameraSettingActivity.class)).setup().get();
        hub.findViewById(R.id.tv_general_setting).performClick();
        // peek keeps this intent in the queue for open() and also keeps it here, so the same
        // settings screen can be rebuilt later from it.
        Intent generalSetting = shadowOf(hub).peekNextStartedActivity();
        CGCameraSettingActivity settings = open(CGCameraSettingActivity.class, hub);
        // The rows fill in from the stub server's config answer, so the test waits for the camera
        // mode row to have text.
        settle(() -> row(settings, R.id.sl_camera_mode).length() > 0);
        assertEquals("Photo + video", row(settings, R.id.sl_camera_mode));
        assertEquals("8MP", row(settings, R.id.sl_picture_size));
        assertEquals("Middle", row(settings, R.id.sl_pir));
        assertEquals("00:00:30", row(settings, R.id.sl_delay));

        // the camera mode is picked in its list screen and saved there
        settings.findViewById(R.id.sl_camera_mode).performClick();
        CGCamSettingListActivity modes = open(CGCamSettingListActivity.class, settings);
        // findViewHolderForAdapterPosition needs the list to have been laid out, which setup()
        // does. Row 0 is the "Photo" mode.
        modes.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_root_view).performClick();
        modes.getTitleBar2().getTvTitleRight().performClick();
        // The list screen finishes with RESULT_OK only once the save has been answered.
        settle(modes::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(modes).getResultCode());

        // Rebuilding from the saved intent shows the mode the stub server now holds, not a value
        // cached on the screen.
        CGCameraSettingActivity reopened = Robolectric.buildActivity(CGCameraSettingActivity.class, generalSetting).setup().get();
        settle(() -> row(reopened, R.id.sl_camera_mode).length() > 0);
        assertEquals("Photo", row(reopened, R.id.sl_camera_mode));
    }

    @Test
    public void tickingThePolicyBeforeFillingTheMailboxStillEnablesNext() {
        // The policy box is ticked before any text is entered, so Next can only be enabled after
        // fillPop if the field changes bring it back.
        UpdateOtherEmailInfoActivity update = Robolectric.buildActivity(UpdateOtherEmailInfoActivity.class).setup().get();
        ((CheckBox) update.findViewById(R.id.cb_private_policy)).setChecked(true);

        fillPop(update, "oak2@home.example.org", "mail.home.example.org");

        assertTrue(update.findViewById(R.id.btn_next).isEnabled());
    }

    /** The value shown on a SettingLayout row. */
    private static String row(Activity activity, int id) {
        // A SettingLayout row shows its value in its tv_sl_right child.
        return ((TextView) activity.findViewById(id).findViewById(R.id.tv_sl_right)).getText().toString();
    }

    /**
     * Both mailbox forms use these view ids. The password, port 995, sender, SSL and the policy
     * tick are fixed, so only the account and server change between tests.
     */
    private static void fillPop(Activity form, String account, String server) {
        ((EditText) form.findViewById(R.id.et_mail_account)).setText(account);
        ((EditText) form.findViewById(R.id.et_mail_psd)).setText("Pop12345");
        ((EditText) form.findViewById(R.id.et_server_ip)).setText(server);
        ((EditText) form.findViewById(R.id.et_mail_port)).setText("995");
        ((EditText) form.findViewById(R.id.et_send_mail_account)).setText("camera@home.example.org");
        ((CheckBox) form.findViewById(R.id.cb_ssl)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.cb_private_policy)).setChecked(true);
    }

    /** The screen that one started, with the intent it built. */
    private static <T extends Activity> T open(Class<T> screen, Activity from) {
        // getNextStartedActivity removes the intent from the queue. The class check fails early if
        // the screen started something else.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** xUtils answers on the main looper once the call is done on its own threads. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 15 seconds, idling the main looper every 20 ms, then fails if the
        // condition is still false.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the stand-in's answer never arrived", done.getAsBoolean());
    }
}
