/*
 * Reads and writes the HxLoginRecord table, which holds a login's uid, name, email, password,
 * describe and NEW_IP, with email used as the key. One shared instance keeps the DBOpenHelper and
 * a database handle. Every method locks on that helper, reopens the handle if an earlier call
 * closed it, runs its SQL and then closes the handle in finally. Because each call ends by closing
 * the database, the isOpen check at the start of the next call is what lets it work. Failures are
 * printed and reported through the return value, except in deleteByEmail, where they propagate.
 */
package com.jalvotec.systemtrailcamera.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvotec.systemtrailcamera.entity.HxLoginRecord;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class HxLoginRecordService {

    /**
     * Replaced whenever a method finds it closed, and closed again at the end of every call; it is
     * only used inside the synchronized blocks.
     */
    private SQLiteDatabase db;
    private DBOpenHelper dbOpenHelper;
    private static HxLoginRecordService service;
    private static String databaseName = "trailcamera.db";

    /**
     * Getting the writable database here is what first triggers DBOpenHelper's onCreate or
     * onUpgrade.
     */
    private HxLoginRecordService(Context context){
        dbOpenHelper = DBOpenHelper.getInstance(context);
        db = dbOpenHelper.getWritableDatabase();
    }

    /**
     * Only the first call uses the context; later calls return the same object.
     */
    public static HxLoginRecordService getInstance(Context context){
        if (service == null){
            service = new HxLoginRecordService(context);
        }
        return service;
    }

    /**
     * 插入或更新账号登录记录信息
     */
    public boolean insertOrUpdateLoginRecord(HxLoginRecord hxLoginRecord){
        // Set to true only after the query and the write both finish without an exception.
        boolean flag = false;
        Timber.d("insertOrUpdateLoginRecord: 3");
        synchronized (dbOpenHelper){
            Timber.d("insertOrUpdateLoginRecord: 4");
            Cursor cursor = null;
            try {
                if (!db.isOpen()){
                    db = dbOpenHelper.getWritableDatabase();
                }

                Timber.d("insertOrUpdateLoginRecord: "+hxLoginRecord.getEmail());
                cursor = db.rawQuery
                        ("select * from HxLoginRecord where email=?",new String[]{hxLoginRecord.getEmail()});
                // When no row has this email, a new row is inserted with all six values; otherwise
                // every row with this email is updated. The update leaves uid untouched, so the
                // stored uid is kept.
                if (cursor.getCount() <= 0){
                    Timber.d("insertOrUpdateLoginRecord: 1");
                    db.execSQL("insert into HxLoginRecord (uid,name,email,pwd,describe,NEW_IP) values(?,?,?,?,?,?)",
                            new Object[]{
                                    hxLoginRecord.getUid(),hxLoginRecord.getName(),hxLoginRecord.getEmail(),
                                    hxLoginRecord.getPwd(),hxLoginRecord.getDescribe(),hxLoginRecord.getNewIP()
                            });
                }else {
                    Timber.d("insertOrUpdateLoginRecord: 2");
                    db.execSQL("update HxLoginRecord set name=? ,pwd=?,describe=?,NEW_IP=? where email=?",
                            new Object[]{
                                    hxLoginRecord.getName(),hxLoginRecord.getPwd(),
                                    hxLoginRecord.getDescribe(),hxLoginRecord.getNewIP(),hxLoginRecord.getEmail()
                            });
                }

                flag = true;
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                if (cursor != null){
                    cursor.close();
                }
                if (db != null){
                    // Runs even when the query or write threw, so the next call reopens the handle
                    // through the isOpen check.
                    db.close();
                }
            }
        }

        return flag;
    }

    /**
     * 根据邮箱账号查询该账号图片信息
     */
    public String findUserHeaderByEmail(String email){
        // Returns the first non-null describe among rows with this email. It returns null when no
        // row matches, when all the values are null, or when an error was printed. A return from
        // inside the try still runs finally, so both cursor and database are closed.
        synchronized (dbOpenHelper){
            Cursor cursor = null;
            try {
                if (!db.isOpen()){
                    db = dbOpenHelper.getWritableDatabase();
                }
                cursor = db.rawQuery
                        ("select * from HxLoginRecord where email=?",
                                new String[]{email});
                while (cursor.moveToNext()){
                    String describe = cursor.getString(cursor.getColumnIndex("describe"));
                    if (describe != null) {
                        return describe;
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }finally {
                if (cursor != null){
                    cursor.close();
                }
                if (db != null){
                    db.close();
                }
            }
            return null;
        }
    }

    /**
     * 获取所有的账号登录记录信息
     */
    public List<HxLoginRecord> findAllLoginRecord(){
        List<HxLoginRecord> list = new ArrayList<>();
        synchronized (dbOpenHelper) {
            Cursor cursor = null;
            try {
                if (!db.isOpen()) {
                    db = dbOpenHelper.getWritableDatabase();
                }
                cursor = db.rawQuery
                        ("select * from HxLoginRecord ", null);
                while (cursor.moveToNext()) {
                    HxLoginRecord hxLoginRecord = new HxLoginRecord();
                    // Columns are found by name, so the mapping does not rely on the column order
                    // of select *, which the ALTER TABLE steps changed.
                    hxLoginRecord.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    hxLoginRecord.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
                    hxLoginRecord.setName(cursor.getString(cursor.getColumnIndex("name")));
                    hxLoginRecord.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                    hxLoginRecord.setPwd(cursor.getString(cursor.getColumnIndex("pwd")));
                    hxLoginRecord.setDescribe(cursor.getString(cursor.getColumnIndex("describe")));
                    hxLoginRecord.setNewIP(cursor.getString(cursor.getColumnIndex("NEW_IP")));
                    list.add(hxLoginRecord);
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
        // Empty when the table has no rows; after an error it keeps the rows read before the
        // failure.
        return list;
    }

    /**
     * 更改登录记录对应的账号密码
     */
    public int updatePassword(String email,String password){
        // Returns 0 once the statement runs, even when no row has this email, and -1 only when
        // reopening or execSQL throws. The cursor is never assigned, so only the database is
        // closed.
        synchronized (dbOpenHelper){
            Cursor cursor = null;
            try {
                if (!db.isOpen()){
                    db = dbOpenHelper.getWritableDatabase();
                }
                db.execSQL
                        ("update HxLoginRecord set pwd=? where email=?",
                                new String[]{password,email});
                return 0;
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                if (cursor != null){
                    cursor.close();
                }
                if (db != null){
                    db.close();
                }
            }
        }
        return -1;
    }


    public int updateIp(String email){
        synchronized (dbOpenHelper){
            Cursor cursor = null;
            try {
                if (!db.isOpen()){
                    db = dbOpenHelper.getWritableDatabase();
                }
                // Sets NEW_IP to an empty string, not NULL, on every row with this email; the
                // return codes match updatePassword.
                db.execSQL
                        ("update HxLoginRecord set NEW_IP=? where email=?",
                                new String[]{"",email});
                return 0;
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                if (cursor != null){
                    cursor.close();
                }
                if (db != null){
                    db.close();
                }
            }
        }
        return -1;
    }

    public int updateUserHeader(String email){
        synchronized (dbOpenHelper){
            Cursor cursor = null;
            try {
                if (!db.isOpen()){
                    db = dbOpenHelper.getWritableDatabase();
                }
                // The empty describe is non-null, so findUserHeaderByEmail then returns the empty
                // string instead of null.
                db.execSQL
                        ("update HxLoginRecord set describe=? where email=?",
                                new String[]{"",email});
                return 0;
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                if (cursor != null){
                    cursor.close();
                }
                if (db != null){
                    db.close();
                }
            }
        }
        return -1;
    }
    /**
     * 根据邮箱账号删除该记录
     */
    public boolean deleteByEmail(String email){
        // With no catch, a failed delete ends the transaction unmarked, which rolls it back,
        // closes the database and passes the exception on. A normal run returns true even when no
        // row matched.
        synchronized (dbOpenHelper){
            if (!db.isOpen()){
                db = dbOpenHelper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                db.execSQL("delete from HxLoginRecord where email=?",new Object[]{email});
                db.setTransactionSuccessful();
            }finally {
                if (db != null){
                    db.endTransaction();
                    db.close();
                }
            }
        }
        return true;
    }
}
