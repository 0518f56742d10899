/*
 * Runs AiTaskManager and LiveStreamRecordService against a real database under Robolectric, for
 * user 41. Before each test, the database helper and service singletons are nulled by reflection
 * so they are built again, and the user id is set to UID. The first test queues one photo, starts
 * the manager and waits for its success callback. The second uses a Timber tree hooked on the
 * insert's log line to make a reader thread run into an insert still in progress.
 */
package com.jalvotec.systemtrailcamera.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.jalvotec.systemtrailcamera.database.DBOpenHelper;
import com.jalvotec.systemtrailcamera.database.HxgalleryImageService;
import com.jalvotec.systemtrailcamera.database.HxgalleryTypeService;
import com.jalvotec.systemtrailcamera.database.LiveStreamRecordService;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage;
import com.jalvotec.systemtrailcamera.entity.SrTaskEntity;
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AiTaskManagerTest {

    /**
     * The user id set in MyPreference and passed to every task query, so the tasks and album rows
     * written here are found under it.
     */
    private static final int UID = 41;

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // the singletons outlive a test; each test has its own database directory
        clearStatic(DBOpenHelper.class, "mInstance");
        clearStatic(HxgalleryImageService.class, "cameraService");
        clearStatic(HxgalleryTypeService.class, "cameraService");
        clearStatic(LiveStreamRecordService.class, "service");
        MyPreference.getInstance().setUserID(UID);
    }

    /** A photo queued for super-resolution is run off the main thread and its result lands in the SR-HD album. */
    @Test
    public void aQueuedPhotoIsEnlargedIntoTheSrAlbum() throws InterruptedException {
        UserDeviceImage picture = new UserDeviceImage();
        picture.setId(9);
        picture.setFilename("IMG_0042.JPG");
        picture.setUrl(Constant.SERVER + "files/IMG_0042.jpg");
        picture.setDserial("CAM-AI-1");
        picture.setDeviceName("Back field");
        List<SrTaskEntity> done = new ArrayList<>();
        // Only successes are kept. A failed task leaves done empty and shows up as the wait below
        // running out.
        AiTaskManager.INSTANCE.setProgressListener(new AiProcessingListener() {
            @Override
            public void onProcessStart(SrTaskEntity srTaskEntity) {
            }

            @Override
            public void onProcessSuccess(SrTaskEntity srTaskEntity) {
                done.add(srTaskEntity);
            }

            @Override
            public void onProcessFailed(SrTaskEntity srTaskEntity) {
            }
        });

        AiTaskQueueResult queued = AiTaskManager.INSTANCE.queueSingleTaskToFront(picture, AiTaskConfig.TASK_TYPE_SR_IMAGE);
        // Queuing stores the task at once: one SR task row exists for UID before the manager is
        // started.
        assertTrue(queued.getAccepted());
        assertEquals(1, LiveStreamRecordService.Companion.getInstance(context).findAllSrTask(UID).size());

        AiTaskManager.INSTANCE.beginAiTask();
        // the task runs on the manager's own thread; its outcome is posted to the main looper
        for (int i = 0; i < 600 && done.isEmpty(); i++) {
            // At most 600 rounds of 100 ms, about a minute, for the task to finish.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, done.size());
        assertEquals("IMG_0042.JPG", done.get(0).getFileName());
        // The finished task is gone from the task table, and its image is now in the SR album.
        assertEquals(0, LiveStreamRecordService.Companion.getInstance(context).findAllSrTask(UID).size());
        List<HxgalleryImage> album = HxgalleryImageService.getInstance().findSuperHxgalleryImage(UID);
        assertEquals(1, album.size());
        assertEquals(AiTaskConfig.ALBUM_TYPE_ID_SR_PHOTOS, album.get(0).getTypeId());
        assertEquals("CAM-AI-1", album.get(0).getSerial());
        // the saved picture is the 320x240 original enlarged four times
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // The stored image path is a URI string, so its path part is the file decoded, bounds
        // only.
        BitmapFactory.decodeFile(Uri.parse(album.get(0).getImagePath()).getPath(), size);
        // 320 pixels wide times four gives 1280.
        assertEquals(1280, size.outWidth);
    }

    /** The task list read while a task is being written, by another thread, lists the tasks once the write is done. */
    @Test
    public void theTaskListReadDuringAWriteListsTheWrittenTask() throws Exception {
        LiveStreamRecordService records = LiveStreamRecordService.Companion.getInstance(context);
        SrTaskEntity task = new SrTaskEntity();
        task.setUid(UID);
        task.setFileName("IMG_0042.JPG");
        task.setTaskType(AiTaskConfig.TASK_TYPE_SR_IMAGE);
        List<List<SrTaskEntity>> read = new ArrayList<>();
        // Not started here; the logging tree starts it once the insert is under way.
        Thread reader = new Thread(() -> read.add(records.findAllSrTask(UID)));
        // the reader starts while the write is under way, and the write goes on once the reader waits for it
        Timber.Tree duringTheWrite = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // Acts only on the insert's log line and only while the reader has not started, so
                // later log lines pass straight through.
                if (!message.startsWith("insertOrUpdateLiveRecord: insert") || reader.getState() != Thread.State.NEW) return;
                reader.start();
                // Waits up to 5 seconds (500 × 10 ms) for the reader to block behind the write,
                // then returns so the write can finish. An interrupt ends the wait early.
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
            assertTrue(records.insertOrUpdateSrTask(task, UID));
        } finally {
            // Uprooted in finally so the tree never logs into other tests.
            Timber.uproot(duringTheWrite);
        }
        // A bounded join: if the reader never ran, read stays empty and the size check fails.
        reader.join(10000);

        assertEquals(1, read.size());
        // One row means the read saw the finished insert, not an empty table.
        assertEquals(1, read.get(0).size());
        assertEquals("IMG_0042.JPG", read.get(0).get(0).getFileName());
    }

    /**
     * Nulls a private static field by name. A renamed field makes setup fail with
     * NoSuchFieldException.
     */
    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
