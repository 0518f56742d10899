package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.CustomScanActivity;
import com.jalvotec.systemtrailcamera.activity.MainActivity;
import com.jalvotec.systemtrailcamera.customview.CameraShareSendApplyDialog;
import com.jalvotec.systemtrailcamera.customview.camerafileview.CameraFileLayout;
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean;
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraAdapter2;
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareApplyListAdapter;
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareMyApplyAdapter;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Joining a camera by its share code from the camera tab's "+" menu and leaving it, with
 * the applications to join: the owner's list, accepted into a group, and the visitor's own; the
 * files of a camera shared with the account.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraShareJoinTest extends ShareScreens {

    /** The code CameraShareCodeActivity shows for the chosen camera, read from its QR picture. */
    private static String shownShareCode() throws Exception {
        // Only the nickName extra is passed. The code this screen shows is what the first test
        // later scans, so the call comes before any signIn switches accounts.
        CameraShareCodeActivity screen = start(CameraShareCodeActivity.class,
                intent(CameraShareCodeActivity.class).putExtra("nickName", "Hunter"));
        // The ImageView's drawable must be a BitmapDrawable. Any other drawable fails the cast,
        // and the test stops here.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ivCode)).getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row with a stride of the width, so a 400×400 code needs
        // 160000 ints.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // RGBLuminanceSource turns ARGB into luminance, HybridBinarizer thresholds it and
        // QRCodeReader decodes it. decode throws when no code is found, which fails the calling
        // test instead of returning an empty code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                // the bitmap is the code itself: read as such, the logo over its centre's alignment pattern doesn't stop it
                java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** MainActivity as sign-in opens it, on its camera tab, showing the cameras shared with the user. */
    private static ActivityController<MainActivity> cameraTab() {
        // setup() takes the activity through create, start and resume with the intent ShareScreens
        // builds.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        // Idling the main looper lets the tab switch and the fragment's view creation run. Without
        // it, requireView below would throw because cameraFragment has no view yet.
        main.get().findViewById(R.id.main_gallery_layout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Nothing is idled after this click, so callers poll (listedCameras, until, row) for the
        // list the tab fetches.
        main.get().cameraFragment.requireView().findViewById(R.id.tv_watch_party).performClick();
        return main;
    }

    /** The "+" menu's join, and the scanner (CustomScanActivity) answering with what it read. */
    private static void joinByScanning(MainActivity main, String contents) {
        // The "+" button opens a PopupWindow. Robolectric's shadow application records it as the
        // latest popup, and its content view holds the join entry.
        main.cameraFragment.requireView().findViewById(R.id.iv_add_camera).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_join_share_group).performClick();
        // getNextStartedActivityForResult takes the next recorded startActivityForResult. If the
        // join entry started anything other than the scanner, the assertion fails.
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CustomScanActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // receiveResult delivers this result to main's onActivityResult under the scanner's
        // request code, as if the scanner had read contents. No camera or decoding is involved.
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK,
                new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, contents));
    }

    /** The cameras the tab lists, once it lists that many. */
    private static List<CameraBean> listedCameras(MainActivity main, int count) throws InterruptedException {
        CameraAdapter2 cameras = (CameraAdapter2) ((RecyclerView) main.cameraFragment.requireView().findViewById(R.id.rv)).getAdapter();
        // Waits for exactly count items, not at least that many.
        until(() -> cameras.getData().size() == count);
        // Copies the data so a later refresh of the adapter cannot change what the caller asserts
        // on.
        return new ArrayList<>(cameras.getData());
    }

    /**
     * Robolectric views have no size, and RecyclerView only creates view holders during layout. So
     * this waits for the adapter to hold more than position items, then forces a 1080×4000 px
     * measure and layout. findViewHolderForAdapterPosition returns null for a row outside that
     * height.
     */
    private static View row(Activity screen, int position) throws InterruptedException {
        RecyclerView rv = screen.findViewById(R.id.rv);
        until(() -> rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads myApplyCount from the getShareNotify answer for uid, which shows how many applications
     * that user has sent without opening a screen.
     */
    private static int applicationsOf(int uid) {
        return StubServer.control("Social/deviceGroup/getShareNotify", "uid", String.valueOf(uid))
                .getAsJsonObject().get("myApplyCount").getAsInt();
    }

    @Test
    public void aScannedShareCodeSendsAnApplicationTheOwnerAcceptsAndTheVisitorThenSeesTheCamera() throws Exception {
        // Read first, while no signIn has switched to the visitor.
        String code = shownShareCode();
        // Gives camera 2001 a "Family" group, which the owner picks at CameraShareApplyOneActivity
        // when accepting.
        StubServer.control("Social/deviceGroup/createGroup", "did", "2001", "groupName", "Family");

        signIn(VISITOR, 1002);
        ActivityController<MainActivity> main = cameraTab();
        joinByScanning(main.get(), code);
        // The dialog appears only once the scanned code is recognised, so the test polls for it.
        until(() -> ShadowDialog.getLatestDialog() instanceof CameraShareSendApplyDialog);
        Dialog apply = ShadowDialog.getLatestDialog();
        ((EditText) apply.findViewById(R.id.et)).setText("A neighbour");
        apply.findViewById(R.id.tvSend).performClick();
        // Polling the server count proves the application arrived before the account switches to
        // the owner.
        until(() -> applicationsOf(1002) == 1);

        signIn(OWNER, 1001);
        CameraShareApplyListActivity list = start(CameraShareApplyListActivity.class, intent(CameraShareApplyListActivity.class));
        CameraShareApplyListAdapter applies = list.getMAdapter();
        // Row 0 is the visitor's application, the only one sent. Approving it starts
        // CameraShareApplyOneActivity.
        row(list, 0).findViewById(R.id.tvApprove).performClick();
        assertEquals(VISITOR, applies.getData().get(0).getGuestEmail());
        assertEquals("A neighbour", applies.getData().get(0).getMessage());
        // ShareScreens.start builds the group screen from the intent the list recorded, so the
        // screen gets whatever extras the approve tap put on it.
        CameraShareApplyOneActivity groups = start(CameraShareApplyOneActivity.class, shadowOf(list).getNextStartedActivity());
        // Row 0 is the "Family" group created at the start.
        row(groups, 0).findViewById(R.id.ll).performClick();
        groups.findViewById(R.id.btnNext).performClick();
        CameraShareApplyTwoActivity accept = start(CameraShareApplyTwoActivity.class, shadowOf(groups).getNextStartedActivity());
        // The button is found by its public_confirm label. The screen finishing is the sign that
        // the acceptance went through.
        button(accept, R.string.public_confirm).performClick();
        until(accept::isFinishing);
        assertTrue(accept.isFinishing());

        signIn(VISITOR, 1002);
        // pause/resume makes the tab fetch its list again, now under the visitor's account.
        main.pause().resume();
        // the list the tab fetched while the owner was signed in (the camera shared with the owner) is replaced by the visitor's
        CameraAdapter2 shown = (CameraAdapter2) ((RecyclerView) main.get().cameraFragment.requireView().findViewById(R.id.rv)).getAdapter();
        until(() -> shown.getData().stream().anyMatch(c -> c.getDevid() == 2001));
        // Once camera 2001 appears, the list must hold exactly that one camera.
        List<CameraBean> cameras = listedCameras(main.get(), 1);
        assertEquals(1, cameras.size());
        assertEquals("North ridge", cameras.get(0).getPointname());
        assertEquals(1, cameras.get(0).getShareType());
    }

    @Test
    public void theVisitorsApplicationIsListedUnderMyApplications() throws Exception {
        // The application is put on the server directly, bypassing the scan and dialog, so only
        // the listing screen is exercised.
        StubServer.control("Social/deviceGroup/sendScanApply", "uid", "1002", "did", "2001", "message", "A neighbour");

        signIn(VISITOR, 1002);
        CameraShareMyApplyActivity mine = start(CameraShareMyApplyActivity.class, intent(CameraShareMyApplyActivity.class));
        CameraShareMyApplyAdapter applications = (CameraShareMyApplyAdapter) ((RecyclerView) mine.findViewById(R.id.rv)).getAdapter();
        until(() -> applications.getData().size() == 1);
        assertEquals(1, applications.getData().size());
        // "North ridge" is the name the stub gives camera 2001, the same as in the
        // accepted-application test.
        assertEquals("North ridge", applications.getData().get(0).getCameraName());
    }

    @Test
    public void anUnknownShareCodeOpensNoApplicationAndSendsNone() throws Exception {
        signIn(VISITOR, 1002);
        ActivityController<MainActivity> main = cameraTab();
        // The string is passed as the scanner's result unchanged.
        joinByScanning(main.get(), "not-a-share-code");
        until(() -> toastShown("not a share code"));

        assertTrue(toastShown("not a share code"));
        // getLatestDialog may be null, and instanceof is false for null. So this holds whether no
        // dialog or another dialog is showing.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CameraShareSendApplyDialog);
        // The visitor's count on the server stays at 0, so nothing was sent.
        assertEquals(0, applicationsOf(1002));
    }

    @Test
    public void theCameraSharedWithTheAccountOpensOnlyItsOwnPicturesFromItsCard() throws Exception {
        // No signIn here. The tab runs under the account the test starts with, which lists one
        // camera, "Pine hollow".
        ActivityController<MainActivity> main = cameraTab();
        assertEquals("Pine hollow", listedCameras(main.get(), 1).get(0).getPointname());
        RecyclerView rv = main.get().cameraFragment.requireView().findViewById(R.id.rv);
        // This is the same forced layout as row(), so the first card has a view holder to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // Tapping the card's picture records a start of CameraCloudFileActivity, which is then
        // built from that intent.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cameraPicture).performClick();

        CameraCloudFileActivity files = start(CameraCloudFileActivity.class, shadowOf(main.get()).getNextStartedActivity());
        CameraFileLayout pictures = files.findViewById(R.id.cameraFileLayout);
        // Polls until the layout holds any pictures, then compares them all at once.
        until(() -> !pictures.getData().isEmpty());
        List<Integer> ids = new ArrayList<>();
        for (UserDeviceImage picture : pictures.getData()) ids.add(picture.getId());
        // Exactly these two ids, in this order; a picture of any other camera makes the list
        // differ.
        assertEquals(List.of(3006, 3007), ids);
    }

    @Test
    public void aVisitorLeavesASharedCameraFromItsCard() throws Exception {
        // The membership is built on the server alone: create a group for 2001, invite the visitor
        // by email, take the first invite record's id and pass it with result "1". The visitor
        // then sees the camera without any screen being used.
        String groupNum = StubServer.control("Social/deviceGroup/createGroup", "did", "2001", "groupName", "Family")
                .getAsJsonObject().get("groupNum").getAsString();
        StubServer.control("Social/deviceGroup/sendShareEmail", "uid", "1001", "did", "2001", "groupNum", groupNum, "guestEmail", VISITOR);
        String invite = StubServer.control("Social/deviceGroup/getInviteRecord", "did", "2001")
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        StubServer.control("Social/deviceGroup/invitePassOrNot", "id", invite, "result", "1");

        signIn(VISITOR, 1002);
        ActivityController<MainActivity> main = cameraTab();
        // The visitor's tab must list that one camera before it is left.
        assertEquals(1, listedCameras(main.get(), 1).size());
        RecyclerView rv = main.get().cameraFragment.requireView().findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // The card's "more" control opens an AlertDialog, and its positive button confirms
        // leaving.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cameraMore).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server's count of the visitor's groups reaching 0 is the sign the leave request
        // completed.
        until(() -> StubServer.control("Social/deviceGroup/getMyGroupList", "uid", "1002")
                .getAsJsonObject().get("count").getAsInt() == 0);

        assertEquals(0, StubServer.control("Social/deviceGroup/getMyGroupList", "uid", "1002")
                .getAsJsonObject().get("count").getAsInt());
    }
}
