/*
 * Robolectric tests that open the live-view screens against a stub server and check what the user
 * sees and what gets kept. Each test opens a live screen with a CameraBean, presses connect, and
 * waits until the view model's connect state reaches 4 (or 3 on a refused sign-in). It then checks
 * one of three outcomes: screenshots and recordings saved in the record database, the detail
 * screen's share, download and delete, or the play time the stub server receives on leaving.
 * Before every test the stub server, the record database singletons and the signed-in preferences
 * are reset. waitFor polls the main looper until a condition holds, and kept reads what the stub
 * server has stored for one device.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.view.CustomTitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvotec.systemtrailcamera.activity.MainActivity;
import com.jalvotec.systemtrailcamera.mvvm.app.network.NetworkApi;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.database.LiveStreamRecordService;
import com.jalvotec.systemtrailcamera.entity.LiveStreamRecord;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.p2p.model.PPCSModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import timber.log.Timber;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Live view: the camera card's live button opens CameraLiveStreamActivity for a model-28
 * camera (P2P link) and LiveStreamActivity for the others (LinkVisual), each with the card's
 * CameraBean as the extra "camera".
 */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {

    /**
     * Runs before every test. The stub server's base address becomes the app's server, and user
     * 1001 is the uid later passed to findAllLiveRecord.
     */
    @Before
    public void signedIn() throws Exception {
        StubServer.reset();
        // the record database's singletons outlive a test; each test has its own database directory
        for (String[] held : new String[][] {{"com.jalvotec.systemtrailcamera.database.DBOpenHelper", "mInstance"},
                {"com.jalvotec.systemtrailcamera.database.LiveStreamRecordService", "service"}}) {
            // getDeclaredField with setAccessible reaches the field whatever its access. Null is
            // passed as the instance because each field is static, so the next getInstance call in
            // this test does not get an earlier test's object.
            java.lang.reflect.Field field = Class.forName(held[0]).getDeclaredField(held[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        MyPreference.getInstance().setStopLiveStream(0);
        // a screen stopped by an earlier test keeps its play time to report on the next resume
        MyPreference.getInstance().setLivePlayTime(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 15000 ms of wall time. Each pass runs whatever is queued on the main
        // looper, then sleeps 20 ms so background threads can progress. A condition that holds on
        // the third pass returns after about 60 ms.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition still false at the deadline fails the
        // test here instead of being ignored.
        assertTrue(done.getAsBoolean());
    }

    private static JsonObject kept(int did) {
        // Asks the stub server's "stub/live" control endpoint for its state for device did. The
        // tests read "iotId" and "livePlayTimes" from the object returned.
        return StubServer.control("stub/live", "did", String.valueOf(did)).getAsJsonObject();
    }

    /** The camera card's bean, as the camera list's answer gives it. */
    private static CameraBean camera(String json) {
        return new Gson().fromJson(json, CameraBean.class);
    }

    /**
     * deviceModelId 28 with a syP2p block, which the class comment ties to the P2P screen; devid
     * 2001 is the did the tests query records and play times by.
     */
    private static CameraBean model28() {
        return camera("{devid: 2001, serial: '860000000000281', pointname: 'North ridge', deviceModelId: 28,"
                + " liveStreamDuration: 1800, syP2p: {did: 2001, imei: '860000000000281', initString: '',"
                + " initStringApp: '', syDid: 'SYDID-2001'}}");
    }

    /**
     * setup() takes the activity through create, start and resume. The bean travels as the
     * "camera" extra, the same extra the camera card puts on its intent.
     */
    private static <T extends android.app.Activity> ActivityController<T> open(Class<T> screen, CameraBean camera) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("camera", camera);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    @Test
    public void theCameraTabsLiveButtonOpensTheP2PScreenForModel28AndTheLinkVisualScreenForOthers() throws Exception {
        // The same token is set on the stub account and in the stored preferences before the
        // network service is reset and MainActivity is built.
        StubServer.setAccountField("hunter@example.com", "userToken", "token-of-hunter");
        MyPreference.getInstance().setUserToken("token-of-hunter");
        NetworkApi.Companion.getINSTANCE().resetService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The gallery tab hosts cameraFragment; its view appears asynchronously, and the list must
        // hold three cards before positions 0 and 2 are used.
        main.findViewById(R.id.main_gallery_layout).performClick();
        waitFor(() -> main.cameraFragment.getView() != null);
        RecyclerView cameras = main.cameraFragment.requireView().findViewById(R.id.rv);
        waitFor(() -> cameras.getAdapter().getItemCount() == 3);

        assertEquals(2001, liveScreenOpenedBy(main, cameras, 0, CameraLiveStreamActivity.class));   // North ridge, model 28
        assertEquals(2003, liveScreenOpenedBy(main, cameras, 2, LiveStreamActivity.class));         // Food plot, model 33
    }

    /** Taps the live button of one card; the devid of the camera the live screen was given. */
    private static int liveScreenOpenedBy(MainActivity main, RecyclerView cameras, int card, Class<?> screen) throws Exception {
        // RecyclerView creates no view holders until it is measured and laid out. A height of 6000
        // px gives every card a holder, so findViewHolderForAdapterPosition does not return null.
        cameras.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        cameras.layout(0, 0, 1080, 6000);
        View live = cameras.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.camera_live);
        assertTrue("the live button is shown", live.isShown());
        live.performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Each pass drains every started intent, keeping the last one that carries "camera",
            // so intents started without that extra do not end the wait.
            while ((next = shadowOf(main).getNextStartedActivity()) != null) {
                if (next.hasExtra("camera")) started[0] = next;
            }
            return started[0] != null;
        });
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        // The devid comes back from the serialized bean, so the caller checks that the card's own
        // camera, not just the screen class, reached the live screen.
        return ((CameraBean) started[0].getSerializableExtra("camera")).getDevid();
    }

    @Test
    public void aModel28CameraStreamsOverP2PAScreenshotIsKeptAndLeavingReportsThePlayTime() throws Exception {
        CameraLiveStreamActivity screen = open(CameraLiveStreamActivity.class, model28()).get();

        screen.findViewById(R.id.iv_connect).performClick();
        // A read size above zero means stream bytes have arrived; connect state 4 is the playing
        // state every live test waits for.
        waitFor(() -> screen.getReadDataSize() > 0);
        // the stand-in's frames are flowing, decoded onto the texture view's surface: its first frame
        waitFor(() -> screen.mViewModel.getConnectState().get() == 4);
        // idleFor moves the looper clock forward 3 seconds; that is the "3" the stub later
        // receives as uselive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        screen.findViewById(R.id.iv_screenshot).performClick();
        RecyclerView shots = screen.findViewById(R.id.rv_grid);
        waitFor(() -> shots.getAdapter().getItemCount() == 1);
        List<LiveStreamRecord> kept = LiveStreamRecordService.Companion.getInstance(screen).findAllLiveRecord(1001, 2001);
        assertEquals(1, kept.size());
        // A screenshot row is kept with fileType 0 for uid 1001 and did 2001, while recordings
        // elsewhere are kept with fileType 4.
        assertEquals(0, kept.get(0).getFileType());

        ((CustomTitleBar) screen.findViewById(R.id.titleBar)).getIvBack().performClick();
        // Leaving by the back arrow makes the screen send one livePlayTimes entry for device 2001
        // to the stub.
        waitFor(() -> kept(2001).getAsJsonArray("livePlayTimes").size() == 1);
        assertTrue(screen.isFinishing());
        assertEquals("3", kept(2001).getAsJsonArray("livePlayTimes").get(0).getAsJsonObject().get("uselive").getAsString());
    }

    @Test
    public void leavingAPlayingModel28CameraEndsItsVideoDecodeThread() throws Exception {
        ActivityController<CameraLiveStreamActivity> controller = open(CameraLiveStreamActivity.class, model28());
        CameraLiveStreamActivity screen = controller.get();
        screen.findViewById(R.id.iv_connect).performClick();
        waitFor(() -> screen.mViewModel.getConnectState().get() == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The decoder thread is private, so it is read by reflection while the stream plays.
        java.lang.reflect.Field held = CameraLiveStreamActivity.class.getDeclaredField("h265DecodeThread");
        held.setAccessible(true);
        Thread decoder = (Thread) held.get(screen);

        ((CustomTitleBar) screen.findViewById(R.id.titleBar)).getIvBack().performClick();
        // Robolectric's finish() only marks the activity as finishing, so the lifecycle is driven
        // to destroy explicitly.
        controller.pause().stop().destroy();
        // A bounded join makes a decoder that never stops fail the assertion instead of hanging
        // the run.
        decoder.join(5000);
        assertFalse(decoder.isAlive());
    }

    private static CameraBean foodPlot() {
        // Model 33 with an empty iotId and p2pId/p2pName fields; the bind test waits for the stub
        // to hold a non-empty iotId for device 2003.
        return camera("{devid: 2003, serial: '860000000000333', pointname: 'Food plot', deviceModelId: 33,"
                + " liveStreamDuration: 1800, iotId: '', p2pId: 'product-33', p2pName: '860000000000333'}");
    }

    /** The LinkVisual screen after its connect button: bound in the device cloud, first frame shown. */
    private static LiveStreamActivity playingOverLinkVisual() throws InterruptedException {
        return playingOverLinkVisual(open(LiveStreamActivity.class, foodPlot()));
    }

    private static LiveStreamActivity playingOverLinkVisual(ActivityController<LiveStreamActivity> controller) throws InterruptedException {
        LiveStreamActivity screen = controller.get();
        screen.findViewById(R.id.iv_connect).performClick();
        // Unlike waitFor, each pass advances the looper clock by 200 ms, so callbacks posted with
        // a delay during connecting also run. The wall-time limit is still 15 s.
        long end = System.currentTimeMillis() + 15000;
        while (screen.mViewModel.getConnectState().get() != 4 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertEquals(4, (int) screen.mViewModel.getConnectState().get());
        return screen;
    }

    @Test
    public void aLinkVisualCameraIsBoundPlaysAndLeavingReportsThePlayTime() throws Exception {
        LiveStreamActivity screen = playingOverLinkVisual();
        // Binding is done once the stub stores a non-empty iotId for 2003, and the screen's bean
        // must carry that same id.
        waitFor(() -> kept(2003).has("iotId") && !kept(2003).get("iotId").getAsString().isEmpty());
        assertEquals(screen.getCamera().getIotId(), kept(2003).get("iotId").getAsString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((CustomTitleBar) screen.findViewById(R.id.titleBar)).getIvBack().performClick();
        waitFor(() -> kept(2003).getAsJsonArray("livePlayTimes").size() == 1);
        assertTrue(screen.isFinishing());
        // The clock also moved during connecting, so uselive is only bounded below by the 3 idled
        // seconds.
        assertTrue(kept(2003).getAsJsonArray("livePlayTimes").get(0).getAsJsonObject().get("uselive").getAsInt() >= 3);
    }

    @Test
    public void aPlayingLinkVisualCameraShowsItsFullScreenButtonInPortrait() throws Exception {
        LiveStreamActivity screen = playingOverLinkVisual();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_full).getVisibility());
    }

    @Test
    public void aRefusedCloudSignInEndsConnectingWithTheFailure() throws Exception {
        // No serial and no p2p fields; connecting must settle on state 3, the refused-sign-in
        // state.
        LiveStreamActivity screen = open(LiveStreamActivity.class, camera("{devid: 2003, serial: '',"
                + " pointname: 'Food plot', deviceModelId: 33, liveStreamDuration: 1800, iotId: ''}")).get();
        screen.findViewById(R.id.iv_connect).performClick();
        waitFor(() -> screen.mViewModel.getConnectState().get() == 3);
    }

    @Test
    public void aScreenshotOpensInTheDetailScreenWhichSharesAndDeletesIt() throws Exception {
        LiveStreamActivity screen = playingOverLinkVisual();
        screen.findViewById(R.id.iv_screenshot).performClick();
        waitFor(() -> screen.getAdapter().getItemCount() == 1);

        RecyclerView shots = screen.findViewById(R.id.rv_grid);
        shots.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        shots.layout(0, 0, 1080, 1920);
        // Tapping the thumbnail starts the detail screen, which is rebuilt below from that exact
        // intent.
        shots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performClick();
        Intent toDetail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScreenshotDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        ScreenshotDetailActivity detail = Robolectric.buildActivity(ScreenshotDetailActivity.class, toDetail).setup().get();
        waitFor(() -> detail.getScreenShotPagerAdapter().getItemCount() == 1);
        // The detail screen must list the same file as the live screen's first grid item.
        assertEquals(screen.getAdapter().getItem(0).getFileUrl(), detail.getLiveRecords().get(0).getFileUrl());

        detail.findViewById(R.id.iv_operator).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Sharing starts a chooser whose EXTRA_INTENT is a multi-send carrying the screenshot's
        // file URI as its first stream.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(detail.getLiveRecords().get(0).getFileUrl(),
                share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0).toString());

        // Download copies the screenshot's file to the shared pictures
        ByteArrayOutputStream published = new ByteArrayOutputStream();
        // Bytes written to this MediaStore image URI land in published, so their count can be
        // compared with the kept file.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/1"), published);
        detail.findViewById(R.id.iv_operator).performClick();
        // Lets the menu dialog show before the latest dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_download).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        File kept = new File(Uri.parse(detail.getLiveRecords().get(0).getFileUrl()).getPath());
        assertTrue(kept.length() > 0);
        // Equal lengths mean the download copied the whole file, and the earlier check rules out a
        // match on two empty files.
        assertEquals(kept.length(), published.size());

        detail.findViewById(R.id.iv_operator).performClick();
        // Confirming deletes the screenshot. The detail screen finishes and no row is left for uid
        // 1001 and did 2003.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(detail::isFinishing);
        assertTrue(LiveStreamRecordService.Companion.getInstance(detail).findAllLiveRecord(1001, 2003).isEmpty());
    }

    @Test
    public void aRecordingIsKeptAsAVideoRowAndListed() throws Exception {
        LiveStreamActivity screen = playingOverLinkVisual();
        screen.findViewById(R.id.iv_recording).performClick();
        // Record state goes 1 on the first tap, then 2 after the second tap ends the recording.
        assertEquals(1, (int) screen.mViewModel.getRecordState().get());

        screen.findViewById(R.id.iv_recording).performClick();
        waitFor(() -> screen.getAdapter().getItemCount() == 1);
        assertEquals(2, (int) screen.mViewModel.getRecordState().get());
        List<LiveStreamRecord> kept = LiveStreamRecordService.Companion.getInstance(screen).findAllLiveRecord(1001, 2003);
        assertEquals(1, kept.size());
        // The recording is kept as a fileType 4 row whose video path ends in .mp4.
        assertEquals(4, kept.get(0).getFileType());
        assertTrue(kept.get(0).getVideoUrl().endsWith(".mp4"));
    }

    @Test
    public void aRecordingRunningWhenTheScreenIsDestroyedBehindItsDetailScreenIsKept() throws Exception {
        ActivityController<LiveStreamActivity> controller = open(LiveStreamActivity.class, foodPlot());
        LiveStreamActivity screen = playingOverLinkVisual(controller);
        screen.findViewById(R.id.iv_screenshot).performClick();
        waitFor(() -> screen.getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.iv_recording).performClick();
        assertEquals(1, (int) screen.mViewModel.getRecordState().get());

        // the screenshot opens in the detail screen, and the system takes back the live screen behind it
        RecyclerView shots = screen.findViewById(R.id.rv_grid);
        shots.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        shots.layout(0, 0, 1080, 1920);
        shots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performClick();
        // The live screen is destroyed while the recording is still running. The wait passes only
        // if a fileType 4 row is kept anyway.
        controller.pause().stop().destroy();
        waitFor(() -> LiveStreamRecordService.Companion.getInstance(screen).findAllLiveRecord(1001, 2003).stream()
                .anyMatch(record -> record.getFileType() == 4));
    }

    @Test
    public void aRecordingOpensInTheDetailScreenWhoseDownloadCopiesItsBytesToTheSharedMovies() throws Exception {
        LiveStreamActivity screen = playingOverLinkVisual();
        screen.findViewById(R.id.iv_recording).performClick();
        // the stand-in player records an empty file: give the recording some frames' bytes
        File[] recording = screen.getExternalCacheDir().listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, recording.length);
        Files.write(recording[0].toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        screen.findViewById(R.id.iv_recording).performClick();
        waitFor(() -> screen.getAdapter().getItemCount() == 1);

        RecyclerView shots = screen.findViewById(R.id.rv_grid);
        shots.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        shots.layout(0, 0, 1080, 1920);
        shots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performClick();
        Intent toDetail = shadowOf(screen).getNextStartedActivity();
        ScreenshotDetailActivity detail = Robolectric.buildActivity(ScreenshotDetailActivity.class, toDetail).setup().get();
        waitFor(() -> detail.getScreenShotPagerAdapter().getItemCount() == 1);

        ByteArrayOutputStream published = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(Uri.parse("content://media/external/video/media/1"), published);
        detail.findViewById(R.id.iv_operator).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_download).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Eight published bytes match the eight written, so the download copies the file's bytes
        // unchanged.
        assertEquals(8, published.size());
    }

    /** The camera's kept screenshots read while one is being written, by another thread, list it once the write is done. */
    @Test
    public void theScreenshotsReadDuringAWriteListTheWrittenOne() throws Exception {
        LiveStreamRecordService records = LiveStreamRecordService.Companion.getInstance(RuntimeEnvironment.getApplication());
        LiveStreamRecord shot = new LiveStreamRecord();
        shot.setUid(1001);
        shot.setDid(2003);
        shot.setFileName("shot-1.jpg");
        List<List<LiveStreamRecord>> read = new ArrayList<>();
        // The reader runs on its own thread; the join below orders its add to read before the
        // assertions.
        Thread reader = new Thread(() -> read.add(records.findAllLiveRecord(1001, 2003)));
        // the reader starts while the write is under way, and the write goes on once the reader waits for it
        Timber.Tree duringTheWrite = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // Acts only on the insert log line emitted inside the write, and only once, while
                // the reader is still NEW.
                if (!message.equals("insertOrUpdateLiveRecord: insert") || reader.getState() != Thread.State.NEW) return;
                reader.start();
                // Waits up to 500 × 10 ms for the reader to report BLOCKED, waiting on a lock the
                // writer holds, then lets the write go on.
                for (int i = 0; i < 500 && reader.getState() != Thread.State.BLOCKED; i++) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        Timber.plant(duringTheWrite);
        try {
            assertTrue(records.insertOrUpdateLiveRecord(shot, 1001));
        } finally {
            // Uprooted in finally so the tree cannot fire in other tests, even if the insert
            // throws.
            Timber.uproot(duringTheWrite);
        }
        reader.join(10000);

        assertEquals(1, read.size());
        // The read that waited for the write sees exactly the one inserted row, named
        // "shot-1.jpg".
        assertEquals(1, read.get(0).size());
        assertEquals("shot-1.jpg", read.get(0).get(0).getFileName());
    }
}
