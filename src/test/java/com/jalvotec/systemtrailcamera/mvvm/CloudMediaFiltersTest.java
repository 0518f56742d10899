/*
 * Drives the main screen's cloud tab under Robolectric against StubServer. Each test signs in by
 * writing the account into StubServer and MyPreference and rebuilding the network service, then
 * opens MainActivity and waits for the tab's CameraFileLayout to fill. It then works the filter
 * dialog, the picture screens or the selection bar and compares the listed picture ids. The fields
 * tab and files are set only by openCloudTab and read by every helper, so it must run first.
 * Replies arrive on other threads, so all waiting goes through until and idle, which pump the main
 * looper while wall time passes.
 */
package com.jalvotec.systemtrailcamera.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.jalvotec.systemtrailcamera.activity.GalleryHomePictureActivity;
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog;
import com.jalvotec.systemtrailcamera.customview.SelectAlbumDialog;
import com.jalvotec.systemtrailcamera.customview.SetTagDialog;
import com.jalvotec.systemtrailcamera.database.HxgalleryImageService;
import com.jalvotec.systemtrailcamera.database.HxgalleryTypeService;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.MainActivity;
import com.jalvotec.systemtrailcamera.activity.PictureInfoActivity;
import com.jalvotec.systemtrailcamera.customview.camerafileview.CameraFileLayout;
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage;
import com.jalvotec.lib_photoviewpager.ui.MediaPagerActivity;
import com.jalvotec.systemtrailcamera.mvvm.app.network.NetworkApi;
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.AiCloudFragment;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The cloud tab of the main screen: the stand-in's pictures, the filter
 * dialog (camera, dates, tag), a picture opened full screen, and the bulk operations (tag, delete;
 * the download into a local album waits in src/test/pending, CloudDownloadTest).
 */
@RunWith(RobolectricTestRunner.class)
public class CloudMediaFiltersTest {
    /**
     * Robolectric's application, used to build intents, read string resources and find the
     * activities a click started.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Set by openCloudTab; select, operation and openFilter dereference it, so calling them before
     * openCloudTab throws a NullPointerException.
     */
    private AiCloudFragment tab;
    /**
     * The tab's picture grid; its getData list, in shown order, is what every assertion reduces to
     * ids.
     */
    private CameraFileLayout files;

    /**
     * Runs before each test; resetService comes after setNewIP so the network service is rebuilt
     * for StubServer.base() rather than a previously used address.
     */
    @Before
    public void signedIn() {
        // Gives the account on StubServer the same token that MyPreference stores below, so both
        // sides hold one value.
        StubServer.setAccountField("hunter@example.com", "userToken", "t-1001");
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        MyPreference.getInstance().setUserToken("t-1001");
        MyPreference.getInstance().setAreaId("1");
        NetworkApi.Companion.getINSTANCE().resetService();
    }

    /**
     * Resets StubServer after each test so server-side changes one test makes, such as a deletion
     * or a tag, do not reach the next.
     */
    @After
    public void freshServer() {
        StubServer.reset();
    }

    /** The main screen as the launcher starts it after sign-in; its first tab is the cloud tab. */
    private MainActivity openCloudTab() throws InterruptedException {
        // setup runs the activity through create, start and resume so its fragments attach; the
        // fragment view and the first list still come later, hence the two waits.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        until(() -> main.cloudAndGallery.aiCloudFragment.getView() != null);
        tab = main.cloudAndGallery.aiCloudFragment;
        files = tab.getView().findViewById(R.id.cameraFileLayout);
        // until returns silently after 15 seconds, so an account with no pictures lets
        // openCloudTab return and the caller's assertion then reports the empty list.
        until(() -> !files.getData().isEmpty());
        return main;
    }

    /**
     * Keeps list order, so assertEquals on the result checks order as well as membership.
     */
    private static List<Integer> ids(List<UserDeviceImage> images) {
        List<Integer> ids = new ArrayList<>();
        for (UserDeviceImage image : images) ids.add(image.getId());
        return ids;
    }

    /**
     * Throws AssertionError when the id is not listed; inside an until condition this propagates
     * at once instead of being polled again.
     */
    private UserDeviceImage picture(int id) {
        for (UserDeviceImage image : files.getData()) {
            if (image.getId() == id) return image;
        }
        throw new AssertionError("not listed: " + id);
    }

    /** The filter dialog as the tab's filter button opens it (with the filter lists loaded). */
    private Dialog openFilter() throws InterruptedException {
        // The filter button is matched by content description equal to the pic_filter string, and
        // the first match is clicked.
        ArrayList<View> found = new ArrayList<>();
        tab.getView().findViewsWithText(found, app.getString(R.string.pic_filter), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        until(() -> tab.filterDialog.isShowing());
        return tab.filterDialog;
    }

    /** Confirms the filter dialog and waits for the list it asks for. */
    private List<Integer> confirmFilter(Dialog dialog) throws InterruptedException {
        // Completion is detected as the id list changing from this snapshot, so a filter whose
        // result equals the current list returns only after until's 15-second limit.
        List<Integer> before = ids(files.getData());
        dialog.findViewById(R.id.tv_confirm).performClick();
        until(() -> !ids(files.getData()).equals(before));
        return ids(files.getData());
    }

    @Test
    public void theCloudTabShowsTheStandInsPictures() throws Exception {
        openCloudTab();

        // the seed's pictures of the account's cameras, newest first
        assertEquals(List.of(3001, 3002, 3003, 3004, 3005), ids(files.getData()));
    }

    @Test
    public void filteringByACameraThenByADayShowsOnlyThoseOfThatCameraAndDay() throws Exception {
        openCloudTab();

        // First round: the camera row opens the camera list and the North ridge row is picked;
        // 3001, 3002 and 3004 are the pictures camera 2001 lists in CameraCloudFileActivityTest.
        Dialog dialog = openFilter();
        dialog.findViewById(R.id.ll_cameras).performClick();
        idle(200);
        tap(dialog.getWindow().getDecorView(), "North ridge");
        assertEquals(List.of(3001, 3002, 3004), confirmFilter(dialog));

        // Second round: start and end are set to the same day. The expected result excludes 3003,
        // so the camera chosen in the first round is still applied.
        dialog = openFilter();
        dialog.findViewById(R.id.ll_date).performClick();
        dialog.findViewById(R.id.rl_start_time).performClick();
        // The fragment's listener is called directly rather than through a picker, with null for
        // the picker view, right after the start row is clicked and again after the end row.
        tab.getListener().onDateSet(null, 2026, 11, 12);
        dialog.findViewById(R.id.rl_end_time).performClick();
        tab.getListener().onDateSet(null, 2026, 11, 12);
        // 3003 was taken that day too, by the other camera
        assertEquals(List.of(3002), confirmFilter(dialog));
    }

    @Test
    public void aPictureOpensFullScreenWithItsDetails() throws Exception {
        openCloudTab();

        // Outside selection mode a grid tap starts PictureInfoActivity; Robolectric only records
        // the intent, so the activity is built from it by hand.
        files.gridAdapter().onItemClick(picture(3002));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PictureInfoActivity.class.getName(), next.getComponent().getClassName());
        PictureInfoActivity info = Robolectric.buildActivity(PictureInfoActivity.class, next).setup().get();
        // Lets the screen's loading finish before the info icon is tapped.
        idle(300);

        // the title bar's info icon shows the panel with the picture's name, time and camera
        info.getTitleBar2().getIvTitleRight().performClick();
        idle(100);
        assertEquals(View.VISIBLE, info.findViewById(R.id.pictureInfo).getVisibility());
        assertEquals("2001-2.jpg", text(info, R.id.piture_name_value));
        assertEquals("North ridge", text(info, R.id.tvCameraName));
        // Only the time of day is checked, so the assertion does not depend on how the date part
        // is formatted.
        assertTrue(text(info, R.id.picture_time_value).contains("22:05"));

        ViewGroup pager = info.findViewById(R.id.viewpager);
        // The pager's first child opens MediaPagerActivity; current_position 1 is the index of
        // 3002 in the list, after 3001 at 0.
        pager.getChildAt(0).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaPagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("current_position", -1));
    }

    @Test
    public void aTagSetOnAPictureFiltersIt() throws Exception {
        openCloudTab();
        select(3004);

        // The tag button sits in the flOperation bar that selection mode shows.
        operation(R.id.ivLabel);
        Dialog tags = shown(SetTagDialog.class);
        tags.findViewById(R.id.ll_popular_tags).performClick();
        idle(200);
        tap(tags.getWindow().getDecorView(), "Buck");
        tags.findViewById(R.id.tv_confirm).performClick();
        // Waits until the tag reaches the listed picture object, so the filter below is built
        // after the tag exists.
        until(() -> !picture(3004).getImgTags().isEmpty());

        Dialog dialog = openFilter();
        // Same popular-tags route as in the tag dialog, now used as a filter criterion.
        dialog.findViewById(R.id.ll_popular_tags).performClick();
        idle(200);
        tap(dialog.getWindow().getDecorView(), "Buck");
        assertEquals(List.of(3004), confirmFilter(dialog));
    }

    @Test
    public void aDeletedPictureIsGoneFromTheNextList() throws Exception {
        openCloudTab();
        select(3004);

        // The deletion goes out only after the CameraSettingTipDialog confirmation.
        operation(R.id.ivDelete);
        shown(CameraSettingTipDialog.class).findViewById(R.id.tv_confirm).performClick();
        until(() -> !ids(files.getData()).contains(3004));

        // A new MainActivity is built, so this list is fetched again from the server rather than
        // being the locally updated one.
        openCloudTab();
        assertEquals(List.of(3001, 3002, 3003, 3005), ids(files.getData()));
    }

    /** Selects pictures as the tab's Select button and a tap on each do. */
    private void select(int... ids) {
        // tv_select switches the grid into selection mode, where onItemClick selects a picture
        // instead of opening it.
        tab.getView().findViewById(R.id.tv_select).performClick();
        for (int id : ids) files.gridAdapter().onItemClick(picture(id));
    }

    /**
     * Clicks a button of the selection bar, then idles 300 ms so the dialog it opens can appear.
     */
    private void operation(int button) {
        tab.getView().findViewById(R.id.flOperation).findViewById(button).performClick();
        idle(300);
    }

    /** The shown dialog of that kind, once it is there (the main screen's own pop-ups may come on top meanwhile). */
    private static Dialog shown(Class<? extends Dialog> kind) throws InterruptedException {
        // Polls for a showing dialog of that class, then returns the first one; if none appears in
        // 15 seconds, findFirst().get() throws NoSuchElementException.
        until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> kind.isInstance(d) && d.isShowing()));
        return ShadowDialog.getShownDialogs().stream().filter(d -> kind.isInstance(d) && d.isShowing()).findFirst().get();
    }

    @Test
    public void twoPicturesDownloadedAppearInTheLocalAlbum() throws Exception {
        // Storage permissions are granted up front so the download does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Creates the default album for user 1001 so the album dialog has an entry to offer.
        HxgalleryTypeService.getInstance(app).insertDefaultType(1001);
        openCloudTab();
        select(3001, 3002);

        operation(R.id.ivDownload);
        // the download asks (mobile data, saving the originals) and then which album
        // (the main screen's own pop-ups may come on top meanwhile: look through every shown dialog)
        SelectAlbumDialog albums = null;
        // Up to six rounds of 100 ms. Each round confirms any AlertDialog by its positive button
        // and any CameraSettingTipDialog by its OK row until a SelectAlbumDialog shows. The shown
        // list is copied because those clicks can open further dialogs.
        for (int i = 0; i < 6 && albums == null; i++) {
            for (Dialog dialog : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) {
                if (!dialog.isShowing()) continue;
                if (dialog instanceof SelectAlbumDialog) albums = (SelectAlbumDialog) dialog;
                else if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                else if (dialog instanceof CameraSettingTipDialog) tap(dialog.getWindow().getDecorView(), app.getString(R.string.public_ok));
            }
            idle(100);
        }
        assertNotNull(albums);
        // The first album in the dialog's list is the target; for example, an album holding 4
        // pictures must reach 6.
        int album = albums.getSelectList().get(0).getId();
        // the album may hold pictures of earlier tests (the database service outlives a test)
        int before = HxgalleryImageService.getInstance(app).getPictureNumber(1001, album);
        albums.findViewById(R.id.tvConfirm).performClick();
        until(() -> HxgalleryImageService.getInstance(app).getPictureNumber(1001, album) == before + 2);

        // Opens the album screen with the album's id and name as the id and title extras; its list
        // must show the same before + 2 count as the database.
        Intent intent = new Intent(app, GalleryHomePictureActivity.class);
        intent.putExtra("id", album);
        intent.putExtra("title", albums.getSelectList().get(0).getName());
        GalleryHomePictureActivity gallery = Robolectric.buildActivity(GalleryHomePictureActivity.class, intent).setup().get();
        assertEquals(before + 2, ((RecyclerView) gallery.findViewById(R.id.list_view)).getAdapter().getItemCount());
    }

    @Test
    public void theGalleryTabShowsTheLocalAlbums() throws Exception {
        // Ensures user 1001 has at least one album, so the gallery list can fill.
        HxgalleryTypeService.getInstance(app).insertDefaultType(1001);
        MainActivity main = openCloudTab();

        // The gallery tab is reached by tapping its label, found by text inside the cloud tab's
        // view.
        tap(tab.getView(), app.getString(R.string.pic_tab_gallery));
        RecyclerView albums = main.cloudAndGallery.galleryFragment.getView().findViewById(R.id.rv);
        // The assertion below repeats the condition because until returns without failing on
        // timeout.
        until(() -> albums.getAdapter().getItemCount() > 0);

        assertTrue(albums.getAdapter().getItemCount() > 0);
        assertTrue(albums.isShown());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row that shows the text (the nearest parent that reacts to a tap). */
    private static void tap(View root, String text) {
        View v = find(root, text);
        // The missing text becomes the failure message.
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle(100);
    }

    private static View find(View v, String text) {
        // Depth-first search, children in index order; returns the first TextView whose whole text
        // equals the string, or null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Pumps the main looper every 20 ms for at least ms of wall time and always at least once,
     * even for 0; an interrupt becomes an AssertionError.
     */
    private static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds (the stand-in answers over HTTPS). */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 15 seconds without failing, so callers assert the outcome themselves; the
        // last idle runs tasks posted just as the condition turned true.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
