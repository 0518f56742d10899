/*
 * Tests HxLoginRecordService on a real SQLite database under Robolectric, with the DBOpenHelper
 * and service singletons nulled so each test opens its database afresh. One test saves the same
 * email twice with different server addresses and expects one record holding the later address.
 * The other writes a version-1 trailcamera.db by hand and lets the service open it. It checks that
 * the upgraded file keeps the old camera row, has a uflag column, and reports version 10.
 */
package com.jalvotec.systemtrailcamera.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.entity.HxLoginRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HxLoginRecordServiceTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // the singletons outlive a test; each test has its own database directory
        clearStatic(DBOpenHelper.class, "mInstance");
        clearStatic(HxLoginRecordService.class, "service");
    }

    @Test
    public void aSignInIsRememberedWithItsRegionalServer() {
        // The services receive the application context, and this confirms Robolectric created the
        // app's own application class.
        assertTrue(context instanceof MyApplication);
        HxLoginRecord record = new HxLoginRecord();
        record.setEmail("ann@example.org");
        record.setPwd("secret1");
        record.setNewIP("https://eu.example.org/");
        assertTrue(HxLoginRecordService.getInstance(context).insertOrUpdateLoginRecord(record));

        // Same email with a new address: insertOrUpdate must change the existing row rather than
        // add a second one, so the list below has one entry.
        record.setNewIP("https://us.example.org/");
        assertTrue(HxLoginRecordService.getInstance(context).insertOrUpdateLoginRecord(record));

        List<HxLoginRecord> all = HxLoginRecordService.getInstance(context).findAllLoginRecord();
        assertEquals(1, all.size());
        assertEquals("ann@example.org", all.get(0).getEmail());
        assertEquals("https://us.example.org/", all.get(0).getNewIP());
    }

    /** An install of the first version, updated: its cameras stay and the login records work. */
    @Test
    public void anUpdateFromTheFirstVersionKeepsCamerasAndGainsLoginRecords() {
        // The file name must match the one the helper opens, or the hand-made file is never
        // upgraded.
        File path = context.getDatabasePath("trailcamera.db");
        path.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(path, null);
        v1.execSQL("create table Camera (id integer primary key autoincrement, nickName varchar(100),"
                + " latitude varchar(50), longitude varchar(50), serial varchar(50), phoneNumber varchar(50))");
        v1.execSQL("create table CameraInfo (id integer primary key autoincrement, serial varchar(50))");
        v1.execSQL("insert into Camera (nickName, serial) values (?, ?)", new Object[]{"Oak", "SN1"});
        // Version 1 makes the helper run its upgrade from 1 when it next opens the file.
        v1.setVersion(1);
        v1.close();

        HxLoginRecord record = new HxLoginRecord();
        record.setEmail("bob@example.org");
        record.setNewIP("https://eu.example.org/");
        // This first service call opens the database through the helper, and that is when the
        // upgrade runs.
        assertTrue(HxLoginRecordService.getInstance(context).insertOrUpdateLoginRecord(record));
        assertEquals("https://eu.example.org/",
                HxLoginRecordService.getInstance(context).findAllLoginRecord().get(0).getNewIP());

        SQLiteDatabase db = SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Selecting uflag raises an SQLite error if the upgrade did not add that column, so the
        // query itself checks it.
        try (Cursor c = db.rawQuery("select nickName, uflag from Camera where serial = ?", new String[]{"SN1"})) {
            assertTrue(c.moveToFirst());
            assertEquals("Oak", c.getString(0));
        }
        // 10 is the schema version the helper brings the file up to.
        assertEquals(10, db.getVersion());
        db.close();
    }

    private static void clearStatic(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
