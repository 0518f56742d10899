/*
 * Stores and reads gallery entries in the HxgalleryImage table of the shared SQLite database
 * through one process-wide instance returned by getInstance. Each data method runs the same cycle:
 * reopen the db field if an earlier call closed it, run its query or statements, then close the
 * cursor and the connection in a finally block. Writes that touch several rows run inside one
 * transaction, so a failure rolls back the whole batch. Most methods lock on the DBOpenHelper
 * instance, which guards the shared db field that each call reassigns and closes. Errors are
 * caught and printed, and callers get false, -1, 0 or a null list rather than an exception.
 */
package com.jalvotec.systemtrailcamera.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImageGroupByDay;

import java.util.ArrayList;
import java.util.List;

public class HxgalleryImageService {


    /**
     * The one instance. getInstance creates it on the first call and returns the same object after
     * that.
     */
    private static HxgalleryImageService cameraService=null;
    /**
     * Supplies connections and is also the monitor that most methods lock on. It is fetched once,
     * in the constructor.
     */
    private DBOpenHelper dbOpenHelper;
    /**
     * The current connection. Almost every method closes it before returning, so each method first
     * checks isOpen and fetches a fresh writable database. A maintainer adding a method must keep
     * that check, or the method will use a closed connection.
     */
    private SQLiteDatabase db;
    private static String databaseName = "trailcamera.db";


    /**
     * 构造方法
     */

    private HxgalleryImageService(Context context) {
        // Opens a writable connection at construction time. The first data call closes it, and
        // every later call reopens it through its own isOpen check.
        dbOpenHelper = DBOpenHelper.getInstance(context);
        db = dbOpenHelper.getWritableDatabase();
    }

    /**
     * Builds the instance from c only when none exists yet. Later calls ignore their argument and
     * return the stored object, so the context used at first creation is the one the helper keeps.
     */
    public static HxgalleryImageService getInstance(final Context c) {

        if (cameraService == null) {
            cameraService = new HxgalleryImageService(c);

        }

        return cameraService;
    }

    public static HxgalleryImageService getInstance() {

        // Uses the object from MyApplication.getInstance() as the context. Callers without a
        // context at hand can therefore reach the shared instance.
        return getInstance(MyApplication.getInstance());
    }


    /**
     * Inserts one image row unless a row with the same serial and imagePath already exists. It
     * returns true only when the INSERT ran. Only uid, serial, typeId, imagePath, day and time are
     * written, so isVideo, videoFile, fileType and isHighflag are not set by this statement.
     */
    public boolean insert(HxgalleryImage hxgalleryImage) {
        boolean b = false;
        Cursor cursor = null;
        synchronized (dbOpenHelper) {
        try {
            if(!this.db.isOpen()) {
                this.db = dbOpenHelper.getWritableDatabase();
            }
            // The serial is prefixed with "" so that it can go into the String[] of selection
            // arguments. The duplicate check ignores typeId and uid.
            cursor = db.rawQuery("select * from HxgalleryImage where serial=? and  imagePath=?", new String[]{"" + hxgalleryImage.getSerial(), hxgalleryImage.getImagePath()});
            // Any row at all counts as a duplicate. Returning from inside the try still runs the
            // finally block, so the cursor and the connection are closed before false is returned.
            while (cursor.moveToNext()) {
                return false;
            }
            // This statement runs without a transaction, because it is the only write in this
            // method.
            db.execSQL("insert into HxgalleryImage (uid,serial,typeId,imagePath,day,time) values(?,?,?,?,?,?)",
                    new Object[]{hxgalleryImage.getUid(), hxgalleryImage.getSerial(),
                            hxgalleryImage.getTypeId(),hxgalleryImage.getImagePath(),
                            hxgalleryImage.getDay(),hxgalleryImage.getTime()});


            // This line runs only after execSQL returns without error. An SQL failure jumps to the
            // catch and leaves b false.
            b = true;
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }

            // Closes the shared connection. The next call reopens it through its isOpen check.
            if (db != null) {
                db.close();
            }
        }
        }

        return b;
    }


    /**
     * Inserts every image in the list inside one transaction. It does not check for duplicates, so
     * passing the same list twice stores each row twice. If any insert fails, the whole batch
     * rolls back and the method returns false. An empty list commits nothing and returns true.
     */
    public boolean insertLocalGallery(List<HxgalleryImage> hxgalleryImages) {
        boolean b = false;
        // The helper instance is the lock shared by most methods here, so a transaction and its
        // close are not interleaved with another caller on the same connection.
        // getTypeId and findHxgalleryImageByDate(String) run without this lock.
        synchronized (dbOpenHelper) {
            if (!this.db.isOpen()) {
                this.db = dbOpenHelper.getWritableDatabase();
            }
            // beginTransaction sits outside the try. If it throws, the finally below is skipped
            // and the exception reaches the caller instead of becoming false.
            db.beginTransaction();
            try {
                for (int i = 0; i < hxgalleryImages.size(); i++) {
                    HxgalleryImage hxgalleryImage = hxgalleryImages.get(i);

                    db.execSQL("insert into HxgalleryImage (uid,serial,typeId,imagePath,day,time) values(?,?,?,?,?,?)",
                            new Object[]{hxgalleryImage.getUid(), hxgalleryImage.getSerial(),
                                    hxgalleryImage.getTypeId(),hxgalleryImage.getImagePath(),
                                    hxgalleryImage.getDay(),hxgalleryImage.getTime()});

                }
                // Marks the batch for commit. Without this call, endTransaction in the finally
                // rolls back every insert made in the loop.
                db.setTransactionSuccessful();
                b = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                if (db != null) {
                    // endTransaction must run before close. It commits when
                    // setTransactionSuccessful was reached and rolls back otherwise.
                    db.endTransaction();
                    db.close();
                }
            }
        }
        return b;
    }

    /**
     * Upserts a batch inside one transaction. For each image it first looks for rows with the same
     * serial, imagePath and typeId. If any exist, it runs an UPDATE of day and time. If none
     * exist, it inserts a full row that also carries isVideo, isHighflag, fileType and videoFile.
     * Any failure rolls back the changes for every image in the list.
     */
    public boolean insert(List<HxgalleryImage> hxgalleryImages) {
        boolean b = false;
        synchronized (dbOpenHelper) {
            if (!this.db.isOpen()) {
                this.db = dbOpenHelper.getWritableDatabase();
            }
            db.beginTransaction();
            Cursor cursor = null;
            try {
                for (int i = 0; i < hxgalleryImages.size(); i++) {
                    HxgalleryImage hxgalleryImage = hxgalleryImages.get(i);
                    // serial and typeId are converted to strings with "" so that they can be bound
                    // as selection arguments. The cursor variable is reassigned for each image in
                    // the list.
                    cursor = db.rawQuery("select * from HxgalleryImage where serial=? and  imagePath=? and typeId=?", new String[]{"" + hxgalleryImage.getSerial(), hxgalleryImage.getImagePath(), "" + hxgalleryImage.getTypeId()});
                    // The row count decides between the two paths. For example, if the list holds
                    // image A, whose key is already stored, and image B, whose key is new, A takes
                    // the UPDATE path and B gets a fresh INSERT.
                    if (cursor.getCount() > 0) {
                        // The UPDATE runs once per matching cursor row. Its WHERE values come from
                        // hxgalleryImage, not from the cursor row, so every pass writes the same
                        // day and time to the same rows.
                        while (cursor.moveToNext()) {
                            db.execSQL("update HxgalleryImage set day=?,time=? where  serial=? and  imagePath=? and fileType=? and videoFile=?", new Object[]{
                                    hxgalleryImage.getDay(),
                                    hxgalleryImage.getTime(),
                                    hxgalleryImage.getSerial(),
                                    hxgalleryImage.getImagePath(),
                                    hxgalleryImage.getFileType(),
                                    hxgalleryImage.getVideoFile()
                            });
                        }
                    } else {
                        db.execSQL("insert into HxgalleryImage (uid,serial,typeId,imagePath,day,time,isVideo,isHighflag,fileType,videoFile) values(?,?,?,?,?,?,?,?,?,?)",
                                new Object[]{hxgalleryImage.getUid(), hxgalleryImage.getSerial(),
                                        hxgalleryImage.getTypeId(), hxgalleryImage.getImagePath(),
                                        hxgalleryImage.getDay(), hxgalleryImage.getTime(), hxgalleryImage.getIsVideo(),
                                        hxgalleryImage.getIsHighflag(),
                                        hxgalleryImage.getFileType(),
                                        hxgalleryImage.getVideoFile()});
                    }
                }
                // Reached only when every image in the list was handled without an exception, so a
                // partial batch never commits.
                db.setTransactionSuccessful();
                b = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {


                // Closes the cursor that is still held in the variable when the loop ends or
                // fails, before the transaction ends.
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
        return b;
    }

    /**
     * Upserts one row keyed by serial, videoFile and typeId. When such a row exists, rows with
     * that serial and videoFile receive the new day, time and imagePath. Otherwise a row is
     * inserted with isVideo and videoFile set. The call is wrapped in a transaction, so an error
     * leaves the table unchanged and returns false.
     */
    public boolean bindVideoFile(HxgalleryImage hxgalleryImage) {
        boolean b = false;
        Cursor cursor = null;
        synchronized (dbOpenHelper) {
            if (!this.db.isOpen()) {
                this.db = dbOpenHelper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                // Logs the lookup key before the query runs.
                Log.d("afdafsdadfsdfas", "hxgalleryImage.getSerial() = " + hxgalleryImage.getSerial()+" hxgalleryImage.getTypeId() = "+hxgalleryImage.getTypeId());

                // A null videoFile inside the selection arguments makes the bind fail. The catch
                // then turns that into a false result.
                cursor = db.rawQuery("select * from HxgalleryImage where serial=? and  videoFile=? and typeId=?", new String[]{"" + hxgalleryImage.getSerial(), hxgalleryImage.getVideoFile(), "" + hxgalleryImage.getTypeId()});
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // The UPDATE filters on serial and videoFile only, so it can also change
                        // rows of other typeIds that share that video file.
                        db.execSQL("update HxgalleryImage set day=?,time=? ,imagePath=? where  serial=? and  videoFile=?", new Object[]{
                                hxgalleryImage.getDay(),
                                hxgalleryImage.getTime(),
                                hxgalleryImage.getImagePath(),
                                hxgalleryImage.getSerial(),
                                hxgalleryImage.getVideoFile()
                        });
                    }
                } else {
                    // This insert leaves isHighflag and fileType unset, unlike the batch insert
                    // above.
                    db.execSQL("insert into HxgalleryImage (uid,serial,typeId,imagePath,day,time,isVideo,videoFile) values(?,?,?,?,?,?,?,?)",
                            new Object[]{hxgalleryImage.getUid(), hxgalleryImage.getSerial(),
                                    hxgalleryImage.getTypeId(), hxgalleryImage.getImagePath(),
                                    hxgalleryImage.getDay(), hxgalleryImage.getTime(), hxgalleryImage.getIsVideo(),
                                    hxgalleryImage.getVideoFile()});
                }
                db.setTransactionSuccessful();
                b = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                if (cursor != null) {
                    cursor.close();
                }

                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
        return b;
    }

    /**
     * Returns the id of a HxgalleryType row that matches uid and isDefaultType. It returns -1 when
     * no row matches or the query fails. The loop overwrites typeId on every row, so with several
     * matches the last row the cursor yields wins. For example, rows with ids 4 then 7 give 7.
     */
    public int getTypeId(int uid, int isDefaultType) {
        int typeId = -1;
        Cursor cursor = null;
        try {
            if(!this.db.isOpen()) {
                this.db = dbOpenHelper.getWritableDatabase();
            }
            cursor = db.rawQuery("select id from HxgalleryType where uid=? and  isDefaultType=?", new String[]{"" + uid, "" + isDefaultType});
            while (cursor.moveToNext()) {
                typeId = cursor.getInt(cursor.getColumnIndex("id"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                // Closes the shared connection like the other methods. A caller that goes on to
                // another call on this instance relies on that call reopening the connection.
                db.close();
            }
        }
        return typeId;
    }

    /**
     * Reports whether any row has this serial and imagePath. A query failure also yields false, so
     * false does not prove the row is absent.
     */
    public boolean isCameraHasThePicture(String serial, String imagePath) {
        boolean b = false;
        synchronized (dbOpenHelper) {
        Cursor cursor = null;
        try {
            if(!this.db.isOpen()) {
                this.db = dbOpenHelper.getWritableDatabase();
            }

            // Only the row count is used, so selecting every column is just the lookup. typeId and
            // uid are not part of the match.
            cursor = db.rawQuery("select * from HxgalleryImage where serial=? and  imagePath=?", new String[]{"" + serial, imagePath});
            if (cursor.getCount() > 0) {
                b = true;
            } else {
                b = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null) {
                cursor.close();
            }

            if (db != null) {
                db.close();
            }
        }

        return b;
    }
    }


    /**
     * Loads every row of one serial into new HxgalleryImage objects, in the order the cursor
     * yields them. It returns an empty list when nothing matches and null on any error, so callers
     * must check for null. isVideo and videoFile are not copied into the results.
     */
    public List<HxgalleryImage> findAll(String serial) {

        Cursor cursor = null;
        List<HxgalleryImage> hxgalleryImages = new ArrayList<>();
        synchronized (dbOpenHelper) {
            try {
                if(!this.db.isOpen()) {
                    this.db = dbOpenHelper.getWritableDatabase();
                }
                cursor = db.rawQuery("select * from HxgalleryImage where serial=?", new String[]{"" + serial});
                HxgalleryImage hxgalleryImage;
                while (cursor.moveToNext()) {

                    hxgalleryImage = new HxgalleryImage();
                    // Each column is found by name through getColumnIndex. If a column is absent,
                    // reading it fails and the catch replaces the whole result with null.
                    hxgalleryImage.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    hxgalleryImage.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
                    hxgalleryImage.setSerial(cursor.getString(cursor.getColumnIndex("serial")));
                    hxgalleryImage.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                    hxgalleryImage.setTypeId(cursor.getInt(cursor.getColumnIndex("typeId")));
                    hxgalleryImage.setDay(cursor.getString(cursor.getColumnIndex("day")));
                    hxgalleryImage.setTime(cursor.getString(cursor.getColumnIndex("time")));
                    hxgalleryImage.setIsHighflag(cursor.getInt(cursor.getColumnIndex("isHighflag")));
                    hxgalleryImage.setFileType(cursor.getInt(cursor.getColumnIndex("fileType")));
                    hxgalleryImages.add(hxgalleryImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any rows already added are discarded. The caller gets null, not a partial list.
                hxgalleryImages = null;
            } finally {

                if (cursor != null) {
                    cursor.close();
                }

                if (db != null) {
                    db.close();
                }
            }
        }
        return hxgalleryImages;
    }

    /**
     * Lists the distinct day values for one uid and typeId, newest first. The ordering compares
     * day as text, so it follows the calendar only if day strings sort the same way as the dates
     * they hold.
     */
    public List<String> findAllGroup(int uid, int type) {
        List<String> days = new ArrayList<>();
        String day;
        synchronized (dbOpenHelper) {
            Cursor cursor = null;

            try {
                if(!this.db.isOpen()) {
                    this.db = dbOpenHelper.getWritableDatabase();
                }
                // group by day collapses each day to one result row. For example, stored days A,
                // A, B yield two entries, one for A and one for B.
                cursor = db.rawQuery("select day from HxgalleryImage where uid=? and typeId=? group by day  order by day desc", new String[]{"" + uid, "" + type});

                while (cursor.moveToNext()) {
                    day = cursor.getString(cursor.getColumnIndex("day"));
                    days.add(day);

                }
            } catch (Exception e) {
                e.printStackTrace();
                days = null;
            } finally {

                if (cursor != null) {
                    cursor.close();
                }

                if (db != null) {
                    db.close();
                }
            }
        }
        return days;
    }

    /**
     * Same as findAllGroup(int, int), but it leaves out rows whose serial appears in Camera with
     * uflag=0, or with uflag=1 and sysOrLocal=0.
     */
    public List<String> findSystemAllGroup(int uid, int type) {
        List<String> days = new ArrayList<>();
        String day;
        synchronized (dbOpenHelper) {
            Cursor cursor = null;

            try {
                if(!this.db.isOpen()) {
                    this.db = dbOpenHelper.getWritableDatabase();
                }
                // A row is kept only when its serial is in neither subquery result. Both
                // subqueries run against the Camera table in the same connection.
                cursor = db.rawQuery("select day from HxgalleryImage where uid=? and typeId=? and serial not in(select serial from Camera where uflag=1 and sysOrLocal=0) and  serial not in(select serial from Camera where uflag=0)  group by day   order by day desc", new String[]{"" + uid, "" + type});

                while (cursor.moveToNext()) {
                    day = cursor.getString(cursor.getColumnIndex("day"));
                    days.add(day);

                }
            } catch (Exception e) {
                e.printStackTrace();
                days = null;
            } finally {

                if (cursor != null) {
                    cursor.close();
                }

                if (db != null) {
                    db.close();
                }
            }
        }
        return days;
    }


    /**
     * Distinct days for one serial, newest first, with no filter on uid or typeId. It returns null
     * on error.
     */
    public List<String> findAllGroup(String serial) {

        String day;
        List<String> days = new ArrayList<>();
        synchronized (dbOpenHelper) {
            Cursor cursor = null;
            try {

                if(!this.db.isOpen()) {
                    this.db = dbOpenHelper.getWritableDatabase();
                }
                // The serial is passed through "" + serial, so a null serial becomes the text
                // "null" rather than failing the bind.
                cursor = db.rawQuery("select day from HxgalleryImage where serial=? group by day order by day desc", new String[]{"" + serial});

                while (cursor.moveToNext()) {
                    day = cursor.getString(cursor.getColumnIndex("day"));
                    days.add(day);

                }
            } catch (Exception e) {
                e.printStackTrace();
                days = null;
            } finally {

                if (cursor != null) {
                    cursor.close();
                }

                if (db != null) {
                    db.close();
                }
            }
        }
        return days;
    }

    /**
     * Distinct days for one typeId within an inclusive day range, newest first. It returns null on
     * error.
     */
    public List<String> findAllGroup(int typeId, String startTime, String endTime) {

        String day;
        List<String> days = new ArrayList<>();
        synchronized (dbOpenHelper) {
            Cursor cursor = null;
            try {
                if(!this.db.isOpen()) {
                    this.db = dbOpenHelper.getWritableDatabase();
                }
                // BETWEEN includes both ends and compares the values as text. A day equal to
                // startTime or to endTime is returned, and both bounds must use the same format as
                // the stored day strings.
                cursor = db.rawQuery("select day from HxgalleryImage where typeId=? and day between ? and ? group by day order by day desc", new String[]{"" + typeId, startTime, endTime});
                while (cursor.moveToNext()) {

                    day = cursor.getString(cursor.getColumnIndex("day"));

                    days.add(day);

                }
            } catch (Exception e) {
                e.printStackTrace();
                days = null;
            } finally {

                if (cursor != null) {
                    cursor.close();
                }

                if (db != null) {
                    db.close();
                }
            }
        }
        return days;
    }

    /**
     * Like the typeId range variant above, but it filters by serial instead of typeId.
     */
    public List<String> findAllGroup(String serial, String startTime, String endTime) {

        String day;
        List<String> days = new ArrayList<>();
        synchronized (dbOpenHelper) {
            Cursor cursor = null;
            try {
                if(!this.db.isOpen()) {
                    this.db = dbOpenHelper.getWritableDatabase();
                }
                cursor = db.rawQuery("select day from HxgalleryImage where serial=? and day between ? and ? group by day order by day desc", new String[]{"" + serial, startTime, endTime});
                while (cursor.moveToNext()) {

                    day = cursor.getString(cursor.getColumnIndex("day"));
                    days.add(day);

                }
            } catch (Exception e) {
                e.printStackTrace();
                days = null;
            } finally {

                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
        return days;
    }


    /**
     * All rows of one typeId on one exact day, newest time first. isVideo and videoFile are left
     * unset on the objects returned.
     */
    public List<HxgalleryImage> findHxgalleryImageByDate(int typeId, String date) {

        HxgalleryImage hxgalleryImage;
        List<HxgalleryImage> hxgalleryImages = new ArrayList<>();
        synchronized (dbOpenHelper) {
            Cursor cursor = null;

            try {
                if(!this.db.isOpen()) {
                    this.db = dbOpenHelper.getWritableDatabase();
                }
                // day=? is an exact text match, so the date must be formatted exactly as it was
                // stored.
                cursor = db.rawQuery("select * from HxgalleryImage where typeId=? and day=?  order by time desc", new String[]{"" + typeId, date});
                while (cursor.moveToNext()) {
                    hxgalleryImage = new HxgalleryImage();
                    hxgalleryImage.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    hxgalleryImage.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
                    hxgalleryImage.setSerial(cursor.getString(cursor.getColumnIndex("serial")));
                    hxgalleryImage.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                    hxgalleryImage.setTypeId(cursor.getInt(cursor.getColumnIndex("typeId")));
                    hxgalleryImage.setDay(cursor.getString(cursor.getColumnIndex("day")));
                    hxgalleryImage.setTime(cursor.getString(cursor.getColumnIndex("time")));
                    hxgalleryImage.setIsHighflag(cursor.getInt(cursor.getColumnIndex("isHighflag")));
                    hxgalleryImage.setFileType(cursor.getInt(cursor.getColumnIndex("fileType")));
                    hxgalleryImages.add(hxgalleryImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
                hxgalleryImages = null;
            } finally {

                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
        return hxgalleryImages;
    }

    /**
     * Same rows as findHxgalleryImageByDate(int, String), minus the serials excluded through the
     * Camera table. This variant also copies videoFile and isVideo.
     */
    public List<HxgalleryImage> findSystemHxgalleryImageByDate(int typeId, String date) {

        HxgalleryImage hxgalleryImage;
        List<HxgalleryImage> hxgalleryImages = new ArrayList<>();
        synchronized (dbOpenHelper) {
            Cursor cursor = null;

            try {
                if(!this.db.isOpen()) {
                    this.db = dbOpenHelper.getWritableDatabase();
                }
                cursor = db.rawQuery("select * from HxgalleryImage where typeId=? and day=?  and serial not in(select serial from Camera where uflag=1 and sysOrLocal=0) and  serial not in(select serial from Camera where uflag=0) order by time desc", new String[]{"" + typeId, date});
                while (cursor.moveToNext()) {
                    hxgalleryImage = new HxgalleryImage();
                    hxgalleryImage.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    hxgalleryImage.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
                    hxgalleryImage.setSerial(cursor.getString(cursor.getColumnIndex("serial")));
                    hxgalleryImage.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                    hxgalleryImage.setTypeId(cursor.getInt(cursor.getColumnIndex("typeId")));
                    hxgalleryImage.setDay(cursor.getString(cursor.getColumnIndex("day")));
                    hxgalleryImage.setTime(cursor.getString(cursor.getColumnIndex("time")));
                    hxgalleryImage.setVideoFile(cursor.getString(cursor.getColumnIndex("videoFile")));
                    hxgalleryImage.setIsVideo(cursor.getInt(cursor.getColumnIndex("isVideo")));
                    hxgalleryImage.setIsHighflag(cursor.getInt(cursor.getColumnIndex("isHighflag")));
                    hxgalleryImage.setFileType(cursor.getInt(cursor.getColumnIndex("fileType")));
                    hxgalleryImages.add(hxgalleryImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
                hxgalleryImages = null;
            } finally {

                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
        return hxgalleryImages;
    }

    /**
     * Rows of one serial on one day, newest time first. Rows that share an imagePath collapse into
     * one entry. It returns null on error.
     */
    public List<HxgalleryImage> findHxgalleryImageByDate(String serial, String date) {

        HxgalleryImage hxgalleryImage;
        List<HxgalleryImage> hxgalleryImages = new ArrayList<>();
        synchronized (dbOpenHelper) {
            Cursor cursor = null;

            try {
                if (!this.db.isOpen()) {
                    this.db = dbOpenHelper.getWritableDatabase();
                }
                // The arguments are: distinct true, every column (null), the selection and its
                // arguments, GROUP BY imagePath, no HAVING, ORDER BY time desc, no LIMIT and no
                // cancellation signal. When rows share an imagePath, SQLite picks which of them
                // supplies the other column values.
                cursor = db.query(true, "HxgalleryImage", null, "serial=? and day=?", new String[]{serial, date}, "imagePath", null, " time desc", null, null);
                while (cursor.moveToNext()) {
                    hxgalleryImage = new HxgalleryImage();
                    hxgalleryImage.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    hxgalleryImage.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
                    hxgalleryImage.setSerial(cursor.getString(cursor.getColumnIndex("serial")));
                    hxgalleryImage.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                    hxgalleryImage.setTypeId(cursor.getInt(cursor.getColumnIndex("typeId")));
                    hxgalleryImage.setDay(cursor.getString(cursor.getColumnIndex("day")));
                    hxgalleryImage.setTime(cursor.getString(cursor.getColumnIndex("time")));
                    hxgalleryImage.setIsVideo(cursor.getInt(cursor.getColumnIndex("isVideo")));
                    hxgalleryImage.setVideoFile(cursor.getString(cursor.getColumnIndex("videoFile")));
                    hxgalleryImage.setIsHighflag(cursor.getInt(cursor.getColumnIndex("isHighflag")));
                    hxgalleryImage.setFileType(cursor.getInt(cursor.getColumnIndex("fileType")));
                    hxgalleryImages.add(hxgalleryImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
                hxgalleryImages = null;
            } finally {

                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
        return hxgalleryImages;
    }


    /**
     * Rows of one serial whose day falls in the inclusive range, newest time first, without
     * merging by imagePath. isVideo and videoFile are not copied.
     */
    public List<HxgalleryImage> findHxgalleryImageByDate(String serial, String startTime, String endTime) {

        HxgalleryImage hxgalleryImage;
        List<HxgalleryImage> hxgalleryImages = new ArrayList<>();
        synchronized (dbOpenHelper) {
            Cursor cursor = null;
            try {
                if(!this.db.isOpen()) {
                    this.db = dbOpenHelper.getWritableDatabase();
                }
                cursor = db.rawQuery("select * from HxgalleryImage where serial=? and day between ? and ? order by time desc", new String[]{serial, startTime, endTime});
                while (cursor.moveToNext()) {
                    hxgalleryImage = new HxgalleryImage();
                    hxgalleryImage.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    hxgalleryImage.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
                    hxgalleryImage.setSerial(cursor.getString(cursor.getColumnIndex("serial")));
                    hxgalleryImage.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                    hxgalleryImage.setTypeId(cursor.getInt(cursor.getColumnIndex("typeId")));
                    hxgalleryImage.setDay(cursor.getString(cursor.getColumnIndex("day")));
                    hxgalleryImage.setTime(cursor.getString(cursor.getColumnIndex("time")));
                    hxgalleryImage.setIsHighflag(cursor.getInt(cursor.getColumnIndex("isHighflag")));
                    hxgalleryImage.setFileType(cursor.getInt(cursor.getColumnIndex("fileType")));
                    hxgalleryImages.add(hxgalleryImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
                hxgalleryImages = null;
            } finally {

                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
        return hxgalleryImages;
    }


    /**
     * Deletes the row with this primary key id inside a single-statement transaction. It returns
     * true even when no row had that id.
     */
    public boolean delete(Integer id) {
        boolean b = false;
        synchronized (dbOpenHelper) {

            if(!this.db.isOpen()) {
                this.db = dbOpenHelper.getWritableDatabase();
            }
            db.beginTransaction();

            try {
                // The id is bound in its string form. A null id throws inside the try, so the call
                // rolls back and returns false.
                db.execSQL("delete from HxgalleryImage where id=?", new Object[]{id.toString()});
                db.setTransactionSuccessful();
                b = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }

        }
        return b;
    }

    /**
     * Removes every row of one uid in one transaction. As with delete, it returns true even when
     * nothing matched.
     */
    public boolean deleteByUid(Integer uid) {
        boolean b = false;
        synchronized (dbOpenHelper) {

            if(!this.db.isOpen()) {
                this.db = dbOpenHelper.getWritableDatabase();
            }
            db.beginTransaction();

            try {
                db.execSQL("delete from HxgalleryImage where uid=?", new Object[]{uid.toString()});
                db.setTransactionSuccessful();
                b = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }

        }
        return b;
    }

    /**
     * Deletes the rows of one uid whose imagePath equals any entry in the list. All deletes share
     * one transaction, so an error on any entry keeps every row. An empty list commits and returns
     * true.
     */
    public boolean deleteByImagePath(ArrayList<String> deletelocalimages, int uid) {

        boolean b = false;
        synchronized (dbOpenHelper) {
            if(!this.db.isOpen()) {
                this.db = dbOpenHelper.getWritableDatabase();
            }
            db.beginTransaction();

            try {
                for (int i = 0; i < deletelocalimages.size(); i++) {
                    db.execSQL("delete from HxgalleryImage where imagePath=? and uid=?", new Object[]{deletelocalimages.get(i), uid});
                }
                db.setTransactionSuccessful();
                b = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }

        }
        return b;
    }

    /**
     * Same as the two-argument form, but each entry can match either imagePath or videoFile, and
     * only rows of the given typeId are affected.
     */
    public boolean deleteByImagePath(ArrayList<String> deletelocalimages, int uid, int typeId) {

        boolean b = false;
        synchronized (dbOpenHelper) {

            if(!this.db.isOpen()) {
                this.db = dbOpenHelper.getWritableDatabase();
            }
            db.beginTransaction();

            try {
                // A row is deleted when its imagePath or videoFile equals the entry and it also
                // matches uid and typeId.
                for (int i = 0; i < deletelocalimages.size(); i++) {
                    db.execSQL("delete from HxgalleryImage where (imagePath=? or videoFile=?) and uid=? and typeId=?", new Object[]{deletelocalimages.get(i), deletelocalimages.get(i), uid, typeId});
                }
                db.setTransactionSuccessful();
                b = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }

        }
        return b;
    }

    /**
     * Counts the rows of one uid and typeId. It returns 0 both when there are none and when the
     * query fails.
     */
    public int getPictureNumber(int uid, int typeId) {

        int number = 0;
        Cursor cursor = null;

        synchronized (dbOpenHelper) {

            try {
                if(!this.db.isOpen()) {
                    this.db = dbOpenHelper.getWritableDatabase();
                }
                cursor = db.rawQuery("select count(1) from HxgalleryImage where uid=? and typeId=?", new String[]{"" + uid, "" + typeId});
                // A count(1) query always returns exactly one row. The n > 0 test therefore only
                // keeps the default of 0 when the count is 0, and the result equals the count.
                if (cursor.moveToNext()) {
                    int n = cursor.getInt(0);
                    if (n > 0) {
                        number = n;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
        return number;

    }

    /**
     * Writes the value passed as days into the serial column of the row with this id. This is a
     * single statement with no transaction.
     */
    public boolean updateById(String days, int id) {
        boolean b=false;
        synchronized (dbOpenHelper) {
            try {
                if(!this.db.isOpen()) {
                    this.db = dbOpenHelper.getWritableDatabase();
                }
                db.execSQL("update HxgalleryImage set serial=? where id=?",
                        new Object[]{days,id});
                b=true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                if (db != null) {
                    db.close();
                }
            }
        }
        return b;
    }
    /**
     * Writes the same days value into the serial column of every listed id, inside one
     * transaction. A failure on any id rolls back the whole list.
     */
    public boolean updateById(String days, List<Integer> id) {
        boolean b=false;
        synchronized (dbOpenHelper) {
            try {
                if(!this.db.isOpen()) {
                    this.db = dbOpenHelper.getWritableDatabase();
                }
                // Here the transaction starts inside the try, unlike in the insert and delete
                // methods.
                db.beginTransaction();
                for(int i=0;i<id.size();i++){

                    db.execSQL("update HxgalleryImage set serial=? where id=?",
                            new Object[]{days,id.get(i)});
                }

                db.setTransactionSuccessful();
                b = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
        return b;
    }

    /**
     * Moves the listed rows into typeId type. id and hxgalleryImages are read at the same index,
     * so the second list must hold at least id.size() entries in matching order. If no row of the
     * target type has the same imagePath and serial, the row's typeId changes directly.
     */
    public boolean updateById(int type, List<Integer> id,List<HxgalleryImage> hxgalleryImages) {
        boolean b=false;
        synchronized (dbOpenHelper) {
            if(!this.db.isOpen()) {
                this.db = dbOpenHelper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                for(int i=0;i<id.size();i++){
                    // Checks whether this image, by imagePath and serial, already exists in the
                    // target type under any id.
                    Cursor cursor = db.rawQuery("select * from HxgalleryImage where typeId=? and imagePath = ? and serial = ?", new String[]{"" + type , hxgalleryImages.get(i).getImagePath(),hxgalleryImages.get(i).getSerial()});
                    if (cursor.getCount()==0){
                        db.execSQL("update HxgalleryImage set typeId=? where id=?",
                                new Object[]{type,id.get(i)});
                    }else {
                        while (cursor.moveToNext()){
                            // The id is read as text and compared with the moved id, also as text.
                            // For example, moving row 12 when row 30 already holds the same image
                            // in the target type refreshes row 30's day and time and sets row 12's
                            // typeId to -1.
                            if (!cursor.getString(cursor.getColumnIndex("id")).equals(""+id.get(i)+"")){
                                // another row already holds this image in the target type: refresh it and park the moved one
                                db.execSQL("update HxgalleryImage set day=?, time = ?where id=?",
                                        new Object[]{hxgalleryImages.get(i).getDay(),hxgalleryImages.get(i).getTime(), cursor.getString(cursor.getColumnIndex("id")) });
                                db.execSQL("update HxgalleryImage set typeId=? where id=?",
                                        new Object[]{-1,id.get(i)});
                            }
                        }
                    }


                }

                db.setTransactionSuccessful();
                b = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
        return b;
    }

    /**
     * Counts the rows matching uid, serial and imagePath, and returns the count itself. It returns
     * 0 on error.
     */
    public int getImgCount(int uid, String serial, String imagePath) {
        int number = 0;
        Cursor cursor = null;

        synchronized (dbOpenHelper) {

            try {
                if(!this.db.isOpen()) {
                    this.db = dbOpenHelper.getWritableDatabase();
                }
                cursor = db.rawQuery("select count(1) from HxgalleryImage where uid=? and serial=? and imagePath=?", new String[]{"" + uid, serial, imagePath});
                if (cursor.moveToNext()) {
                    int n = cursor.getInt(0);
                    number = n;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
        return number;
    }

    /**
     * Groups the rows of one serial by day, for a day-by-day view. Rows come ordered by day desc,
     * then time desc, with one row per imagePath. The loop fills a working list and closes it into
     * a group whenever day changes. For example, rows dated D2, D2, D1 give [D2: r1, r2] and [D1:
     * r3]. It returns null on error.
     */
    public List<HxgalleryImageGroupByDay> findHxgalleryImageByDate(String serial) {

        HxgalleryImage hxgalleryImage;
        List<HxgalleryImage> hxgalleryImages = new ArrayList<>();
        List<HxgalleryImageGroupByDay> hxgalleryImageGroupByDays=new ArrayList<>();
        Cursor cursor = null;
        try {
            if(!this.db.isOpen()) {
                this.db = dbOpenHelper.getWritableDatabase();
            }
            // The columns are listed explicitly so that every value read below is in the cursor.
            // GROUP BY imagePath with distinct merges rows that share an image.
            cursor = db.query(true, "HxgalleryImage", new String[]{"id","imagePath", "uid", "serial", "typeId", "day" ,"time","isVideo","videoFile","isHighflag","fileType"}, "serial=?", new String[]{serial}, "imagePath", null, " day desc,time desc", null, null);
            String day = "";
            while (cursor.moveToNext()) {
                String temp = cursor.getString(cursor.getColumnIndex("day"));
                if("".equals(day)){
                    day = temp;
                }
                // Rows whose day equals the current bucket's day go into the working list.
                if(day.equals(temp)){
                    hxgalleryImage = new HxgalleryImage();
                    hxgalleryImage.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    hxgalleryImage.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
                    hxgalleryImage.setSerial(cursor.getString(cursor.getColumnIndex("serial")));
                    hxgalleryImage.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                    hxgalleryImage.setTypeId(cursor.getInt(cursor.getColumnIndex("typeId")));
                    hxgalleryImage.setDay(cursor.getString(cursor.getColumnIndex("day")));
                    hxgalleryImage.setTime(cursor.getString(cursor.getColumnIndex("time")));
                    hxgalleryImage.setIsVideo(cursor.getInt(cursor.getColumnIndex("isVideo")));
                    hxgalleryImage.setVideoFile(cursor.getString(cursor.getColumnIndex("videoFile")));
                    hxgalleryImage.setIsHighflag(cursor.getInt(cursor.getColumnIndex("isHighflag")));
                    hxgalleryImage.setFileType(cursor.getInt(cursor.getColumnIndex("fileType")));
                    hxgalleryImages.add(hxgalleryImage);
                }else{
                    // The working list is copied before it is cleared. Without the copy, clear()
                    // would also empty the group just stored.
                    List<HxgalleryImage> hxgalleryImages2 = new ArrayList<>();
                    hxgalleryImages2.addAll(hxgalleryImages);

                    HxgalleryImageGroupByDay hxgalleryImageGroupByDay=new HxgalleryImageGroupByDay();
                    hxgalleryImageGroupByDay.setGroupDay(day);
                    hxgalleryImageGroupByDay.setHxgalleryImages(hxgalleryImages2);
                    hxgalleryImageGroupByDays.add(hxgalleryImageGroupByDay);
                    hxgalleryImages.clear();

                    // Moves the current day to the new value, so the following rows compare
                    // against it.
                    day = temp;

                    // The row that opened a new day is built with the same fields as the others
                    // and starts the new bucket.
                    hxgalleryImage = new HxgalleryImage();
                    hxgalleryImage.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    hxgalleryImage.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
                    hxgalleryImage.setSerial(cursor.getString(cursor.getColumnIndex("serial")));
                    hxgalleryImage.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                    hxgalleryImage.setTypeId(cursor.getInt(cursor.getColumnIndex("typeId")));
                    hxgalleryImage.setDay(cursor.getString(cursor.getColumnIndex("day")));
                    hxgalleryImage.setTime(cursor.getString(cursor.getColumnIndex("time")));
                    hxgalleryImage.setIsVideo(cursor.getInt(cursor.getColumnIndex("isVideo")));
                    hxgalleryImage.setVideoFile(cursor.getString(cursor.getColumnIndex("videoFile")));
                    hxgalleryImage.setIsHighflag(cursor.getInt(cursor.getColumnIndex("isHighflag")));
                    hxgalleryImage.setFileType(cursor.getInt(cursor.getColumnIndex("fileType")));
                    hxgalleryImages.add(hxgalleryImage);

                }
            }
            // Adds the final bucket, which the loop never closes. The getCount check stops an
            // empty group from being added when the serial has no rows. The last group keeps the
            // working list itself, since nothing clears it afterwards.
            if(cursor.getCount()>0){
                HxgalleryImageGroupByDay hxgalleryImageGroupByDay=new HxgalleryImageGroupByDay();
                hxgalleryImageGroupByDay.setGroupDay(day);
                hxgalleryImageGroupByDay.setHxgalleryImages(hxgalleryImages);
                hxgalleryImageGroupByDays.add(hxgalleryImageGroupByDay);
            }
        } catch (Exception e) {
            e.printStackTrace();
            hxgalleryImageGroupByDays = null;
        } finally {

            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return hxgalleryImageGroupByDays;
    }

    /**
     * Rows of one uid whose typeId is 2 or 3, newest time first. Serials excluded through the
     * Camera table are left out, as in the other "System" queries. It returns null on error.
     */
    public List<HxgalleryImage> findSuperHxgalleryImage(int uid) {
        HxgalleryImage hxgalleryImage;
        List<HxgalleryImage> hxgalleryImages = new ArrayList<>();
        synchronized (dbOpenHelper) {
            Cursor cursor = null;
            try {
                if(!this.db.isOpen()) {
                    this.db = dbOpenHelper.getWritableDatabase();
                }
                // typeId appears twice in the OR so that both values are bound as separate
                // arguments.
                cursor = db.rawQuery("select * from HxgalleryImage where uid=? and (typeId=? or typeId=?) and serial not in (select serial from Camera where uflag=1 and sysOrLocal=0) and serial not in (select serial from Camera where uflag=0) order by time desc", new String[]{"" + uid,"2","3"});
                while (cursor.moveToNext()) {
                    hxgalleryImage = new HxgalleryImage();
                    hxgalleryImage.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    hxgalleryImage.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
                    hxgalleryImage.setSerial(cursor.getString(cursor.getColumnIndex("serial")));
                    hxgalleryImage.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                    hxgalleryImage.setTypeId(cursor.getInt(cursor.getColumnIndex("typeId")));
                    hxgalleryImage.setDay(cursor.getString(cursor.getColumnIndex("day")));
                    hxgalleryImage.setTime(cursor.getString(cursor.getColumnIndex("time")));
                    hxgalleryImage.setVideoFile(cursor.getString(cursor.getColumnIndex("videoFile")));
                    hxgalleryImage.setIsVideo(cursor.getInt(cursor.getColumnIndex("isVideo")));
                    hxgalleryImage.setIsHighflag(cursor.getInt(cursor.getColumnIndex("isHighflag")));
                    hxgalleryImage.setFileType(cursor.getInt(cursor.getColumnIndex("fileType")));
                    hxgalleryImage.setTypeId(cursor.getInt(cursor.getColumnIndex("typeId")));
                    hxgalleryImages.add(hxgalleryImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
                hxgalleryImages = null;
            } finally {

                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
        return hxgalleryImages;
    }
    /**
     * Rows of one uid in the type whose name matches the given text, newest time first. Serials
     * excluded through the Camera table are left out. The type id is looked up first, and the
     * lookup runs before this class's lock is taken.
     */
    public List<HxgalleryImage> findNightHxgalleryImage(int uid) {
        HxgalleryImage hxgalleryImage;
        List<HxgalleryImage> hxgalleryImages = new ArrayList<>();
        int typeId = HxgalleryTypeService.getInstance().findTypeIdByName(uid,"Full-Color Night Photos");
        // Zero or a negative value means no such type was found. In that case an empty list is
        // returned, which differs from the null that a query failure gives.
        if (typeId<=0){
            return hxgalleryImages;
        }
        synchronized (dbOpenHelper) {
            Cursor cursor = null;
            try {
                if(!this.db.isOpen()) {
                    this.db = dbOpenHelper.getWritableDatabase();
                }
                // The typeId found by name is bound as text, together with the uid.
                cursor = db.rawQuery("select * from HxgalleryImage where uid=? and typeId=? and serial not in (select serial from Camera where uflag=1 and sysOrLocal=0) and serial not in (select serial from Camera where uflag=0) order by time desc", new String[]{"" + uid,""+typeId});
                while (cursor.moveToNext()) {
                    hxgalleryImage = new HxgalleryImage();
                    hxgalleryImage.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    hxgalleryImage.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
                    hxgalleryImage.setSerial(cursor.getString(cursor.getColumnIndex("serial")));
                    hxgalleryImage.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                    hxgalleryImage.setTypeId(cursor.getInt(cursor.getColumnIndex("typeId")));
                    hxgalleryImage.setDay(cursor.getString(cursor.getColumnIndex("day")));
                    hxgalleryImage.setTime(cursor.getString(cursor.getColumnIndex("time")));
                    hxgalleryImage.setVideoFile(cursor.getString(cursor.getColumnIndex("videoFile")));
                    hxgalleryImage.setIsVideo(cursor.getInt(cursor.getColumnIndex("isVideo")));
                    hxgalleryImage.setIsHighflag(cursor.getInt(cursor.getColumnIndex("isHighflag")));
                    hxgalleryImage.setFileType(cursor.getInt(cursor.getColumnIndex("fileType")));
                    hxgalleryImages.add(hxgalleryImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
                hxgalleryImages = null;
            } finally {

                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
        return hxgalleryImages;
    }

}
