/*
 * Checks CrashLogUploadUtils.checkAndLoad against StubServer: a crash log written into the cache's
 * log folder is uploaded and deleted when the account allows logs, and left in place when it
 * doesn't. setUp resets the server, points the preferences and NetworkApi at it, and writes one
 * log file. Each test then starts the upload and drives the main looper for a bounded time.
 * Whether the file still exists is both the loop's stop signal and the result checked.
 */
package com.jalvotec.systemtrailcamera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.mvvm.app.network.NetworkApi;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** Crash logs kept on the phone go to the cloud when it asks for them, and only then. */
@RunWith(RobolectricTestRunner.class)
public class CrashLogUploadUtilsTest {

    /**
     * The file the upload is expected to delete; runFor stops as soon as it is gone.
     */
    private File log;

    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        NetworkApi.Companion.getINSTANCE().resetService();
        File dir = new File(MyApplication.getInstance().getCacheDir(), "log");
        dir.mkdirs();
        log = new File(dir, "crash-1.txt");
        Files.write(log.toPath(), "java.lang.IllegalStateException: boom".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Advances the looper's clock in 50 ms steps so delayed posts fire, and stops early once the
     * log file is deleted. It never fails by itself; the assertions after it decide.
     */
    private void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && log.exists()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void aKeptLogIsUploadedRecordedAndDeleted() throws Exception {
        CrashLogUploadUtils.Companion.checkAndLoad();
        runFor(10000);

        assertFalse(log.exists());
        // stub/crashLogs lists what StubServer received; exactly one entry with the file's text
        // and name shows the log was sent once and intact.
        JsonArray logs = StubServer.control("stub/crashLogs").getAsJsonArray();
        assertEquals(1, logs.size());
        JsonObject saved = logs.get(0).getAsJsonObject();
        assertEquals("java.lang.IllegalStateException: boom", saved.get("text").getAsString());
        assertEquals("crash-1.txt", saved.get("logName").getAsString());
    }

    @Test
    public void aLogStaysOnThePhoneWhenTheCloudDoesNotAskForIt() throws Exception {
        // With logEnabled false on the account, the file is never deleted, so the 3 s run always
        // ends by timeout.
        StubServer.setAccountField("hunter@example.com", "logEnabled", "false");

        CrashLogUploadUtils.Companion.checkAndLoad();
        runFor(3000);

        assertTrue(log.exists());
        assertEquals(0, StubServer.control("stub/crashLogs").getAsJsonArray().size());
    }
}
