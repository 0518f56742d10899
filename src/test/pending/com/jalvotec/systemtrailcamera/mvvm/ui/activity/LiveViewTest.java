package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.view.CustomTitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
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

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Live view (job 27): the camera card's live button opens CameraLiveStreamActivity for a model-28
 * camera (P2P link) and LiveStreamActivity for the others (LinkVisual), each with the card's
 * CameraBean as the extra "camera".
 * Waits in src/test/pending until the app's DataBinderMapperImpl is in the build (the live screens
 * are data-bound); it passed with a mapper of the bindings then in.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {

    @Before
    public void signedIn() {
        StubServer.reset();
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        MyPreference.getInstance().setStopLiveStream(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static JsonObject kept(int did) {
        return StubServer.control("stub/live", "did", String.valueOf(did)).getAsJsonObject();
    }

    /** The camera card's bean, as the camera list's answer gives it. */
    private static CameraBean camera(String json) {
        return new Gson().fromJson(json, CameraBean.class);
    }

    private static CameraBean model28() {
        return camera("{devid: 2001, serial: '860000000000281', pointname: 'North ridge', deviceModelId: 28,"
                + " liveStreamDuration: 1800, syP2p: {did: 2001, imei: '860000000000281', initString: '',"
                + " initStringApp: '', syDid: 'SYDID-2001'}}");
    }

    private static <T extends android.app.Activity> ActivityController<T> open(Class<T> screen, CameraBean camera) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("camera", camera);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    @Test
    public void aModel28CameraStreamsOverP2PAScreenshotIsKeptAndLeavingReportsThePlayTime() throws Exception {
        CameraLiveStreamActivity screen = open(CameraLiveStreamActivity.class, model28()).get();

        screen.findViewById(R.id.iv_connect).performClick();
        waitFor(() -> screen.getReadDataSize() > 0);
        // the stand-in's frames are flowing; the texture view reports its first drawn frame
        TextureView video = screen.findViewById(R.id.player_textureview);
        SurfaceTexture texture = new SurfaceTexture(0);
        video.setSurfaceTexture(texture);
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 1280, 720);
        video.getSurfaceTextureListener().onSurfaceTextureUpdated(texture);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(4, (int) screen.mViewModel.getConnectState().get());

        screen.findViewById(R.id.iv_screenshot).performClick();
        RecyclerView shots = screen.findViewById(R.id.rv_grid);
        waitFor(() -> shots.getAdapter().getItemCount() == 1);
        List<LiveStreamRecord> kept = LiveStreamRecordService.Companion.getInstance(screen).findAllLiveRecord(1001, 2001);
        assertEquals(1, kept.size());
        assertEquals(0, kept.get(0).getFileType());

        ((CustomTitleBar) screen.findViewById(R.id.titleBar)).getIvBack().performClick();
        waitFor(() -> kept(2001).getAsJsonArray("livePlayTimes").size() == 1);
        assertTrue(screen.isFinishing());
        assertEquals("3", kept(2001).getAsJsonArray("livePlayTimes").get(0).getAsJsonObject().get("uselive").getAsString());
    }
}
