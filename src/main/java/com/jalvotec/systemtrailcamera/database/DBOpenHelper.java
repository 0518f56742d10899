/*
 * Creates and migrates the app's local SQLite database, one file named trailcamera.db, through a
 * single shared helper. A fresh install runs onCreate, which builds the Camera and CameraInfo
 * tables and then replays every migration step through onUpgrade1, so new installs end with the
 * same schema as upgraded ones. An existing install reaches onUpgrade from the framework, where
 * each guarded block applies one version's changes, in order from 2 to 10. The two static
 * collectors work out which steps a version range would run, without touching a database.
 */
package com.jalvotec.systemtrailcamera.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DBOpenHelper extends SQLiteOpenHelper {

    /**
     * Built on the first getInstance call and reused afterwards; nothing here clears it.
     */
    private static DBOpenHelper mInstance;
    private static final String databaseName = "trailcamera.db";

    /**
     * 每次数据库更新需要将数据库版本增1，否则onUpgrade不会被调用
     */
    private static int version = 10;

    /**
     * Synchronized so two threads cannot both see null and build two helpers. The application
     * context is passed so the cached helper does not hold on to the caller's own context.
     */
    public static synchronized DBOpenHelper getInstance(Context context){
        if (mInstance == null){
            mInstance = new DBOpenHelper(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * The framework compares this version with the one stored in the file to choose between
     * onCreate and onUpgrade when the database is first opened.
     */
    public DBOpenHelper(Context context) {
        super(context, databaseName, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Base schema of version 1; every later table and column comes from the migration blocks,
        // not from these statements.
        db.execSQL("create table Camera (id integer primary key autoincrement," +
                "nickName varchar(100)," +
                "latitude varchar(50)," +
                "longitude varchar(50)," +
                "serial varchar(50)," +
                "phoneNumber varchar(50))");

        db.execSQL("create table CameraInfo (id integer primary key autoincrement," +
                "serial varchar(50)," +
                "phoneNumber1 varchar(50)," +
                "phoneNumber2 varchar(50)," +
                "email1 varchar(50)," +
                "email2 varchar(50)," +
                "cameraMode integer," +
                "nightMode integer," +
                "pictureSize integer," +
                "videoSize integer," +
                "videoLength integer," +
                "multiShot integer," +
                "workingTimerStart varchar(50)," +
                "workingTimerEnd varchar(50)," +
                "workingTimerIsOn integer," +
                "delay varchar(50)," +
                "delayIsOn integer," +
                "timeLapse varchar(50)," +
                "timeLapseIsOn integer," +
                "maxNum varchar(50)," +
                "maxNumIsOn integer," +
                "sdCycleIsOn integer," +
                "mmsIsOn integer," +
                "smtpIsOn integer," +
                "smsRemoteControl integer," +
                "ftpOn integer," +
                "dailyReportIsOn integer,"+
                "dailyReport varchar(50)," +
                "phoneNumber varchar(50))");

        // 这里需要注意一点，当数据库版本升级时，onCreate这个token不会被调用，所以我们需要
        // 在这里也写上升级的方法
        if(version > 1){
            // Replays the pairs 1->2 through 9->10, adding HxLoginRecord, HxgalleryType,
            // HxgalleryImage, LiveStreamRecord, SrTask and every added column to the new database.
            onUpgrade1(db, version);
        }
    }

    /**
     * A block runs when the range crosses its version, meaning oldVersion is below it and
     * newVersion reaches it, so an upgrade from 3 to 10 runs blocks 4 through 10 and skips 2 and
     * 3. Blocks must stay in ascending order because later ones alter tables made by earlier ones,
     * as block 3 adds columns to HxgalleryImage created in block 2.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 我们应该在每次onUpgrade中添加所有可能发生变化的内容
        if (oldVersion < 2 && newVersion >= 2){
            // The three tables and six columns commit together. If a statement throws, the
            // exception is printed and the transaction ends unmarked, so this whole step rolls
            // back while the later blocks still run.
            db.beginTransaction();//开始事务
            try {
                //创建新表 登录记录
                db.execSQL("create table HxLoginRecord (id integer primary key autoincrement," +
                        "uid integer," +
                        "name varchar(50)," +
                        "email varchar(50)," +
                        "pwd varchar(50)," +
                        "describe varchar(50))");
                //创建新表 记录图片类型
                db.execSQL("create table HxgalleryType (id integer primary key autoincrement," +
                        "uid integer," +
                        "name varchar(50)," +
                        "describe varchar(50)," +
                        "isDefaultType integer)");
                //创建新表 记录图片信息
                db.execSQL("create table HxgalleryImage (id integer primary key autoincrement," +
                        "uid integer," +
                        "serial varchar(50)," +
                        "day varchar(50)," +
                        "time varchar(50)," +
                        "typeId integer," +
                        "imagePath varchar(100))");
                // 给Camera表添加四个字段
                db.execSQL("ALTER TABLE Camera ADD uid integer");//保存同步服务器id
                db.execSQL("ALTER TABLE Camera ADD sysOrLocal integer");//是否为私人设备：0私人 1 系统
                db.execSQL("ALTER TABLE Camera ADD uflag integer");//0未同步到网络 1이미 동기화 한 상태
                db.execSQL("ALTER TABLE Camera ADD mid integer");//记录 这个摄像头与那个记录器相关联
                //给CameraInfo表添加两个字段
                db.execSQL("ALTER TABLE CameraInfo ADD  pirSensitivity integer");
                db.execSQL("ALTER TABLE CameraInfo ADD  pirSensitivityIsOn integer");

                db.setTransactionSuccessful();//设置事务成功，操作完成无异常的情况下才执行
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                db.endTransaction();//结束事务
            }
        }
        if (oldVersion < 3 && newVersion >= 3){
            db.beginTransaction();
            try {
                //给HxgalleryImage表添加两个字段
                db.execSQL("ALTER TABLE HxgalleryImage ADD  isVideo integer");
                db.execSQL("ALTER TABLE HxgalleryImage ADD  videoFile  varchar(100)");
                db.setTransactionSuccessful();
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                db.endTransaction();
            }
        }
        if (oldVersion < 4 && newVersion >= 4){
            db.beginTransaction();
            db.execSQL("ALTER TABLE HxLoginRecord ADD  IP  varchar(100)");
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        if (oldVersion < 5 && newVersion >= 5){
            db.beginTransaction();
            db.execSQL("ALTER TABLE HxgalleryImage ADD  isHighflag  integer");
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        if (oldVersion < 6 && newVersion >= 6){
            db.beginTransaction();
            // NEW_IP is the column HxLoginRecordService reads and writes; the IP column from step
            // 4 is not dropped.
            db.execSQL("ALTER TABLE HxLoginRecord ADD  NEW_IP  varchar(100)");
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        if (oldVersion < 7 && newVersion >= 7){
            db.beginTransaction();
            db.execSQL("ALTER TABLE HxgalleryImage ADD  fileType  integer");
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        if (oldVersion<8&&newVersion>=8){
            db.beginTransaction();
            try {
                //创建新表 LiveStream Record
                db.execSQL("create table LiveStreamRecord (id integer primary key autoincrement," +
                        "did integer," +
                        "fileName varchar(50)," +
                        "uid integer," +
                        "deviceName varchar(50)," +
                        "fileUrl varchar(50)," +
                        "videoUrl varchar(50)," +
                        "serial varchar(50)," +
                        "isRead integer," +
                        "createTimeStamp long,"+
                        "fileType integer)");
                db.setTransactionSuccessful();
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                db.endTransaction();
            }

        }
        if (oldVersion<9&&newVersion>=9){
            db.beginTransaction();
            try {
                //创建新表 下载任务表
                db.execSQL("create table SrTask (id integer primary key autoincrement," +
                        "did integer," +
                        "fileName varchar(50)," +
                        "uid integer," +
                        "deviceName varchar(50)," +
                        "fileUrl varchar(200)," +
                        "videoUrl varchar(200)," +
                        "displayName varchar(150)," +
                        "serial varchar(50)," +
                        "taskStatus integer," +
                        "highFlag integer,"+
                        "createTimeStamp long,"+
                        "isVideo integer,"+
                        "fileType integer)");
                db.setTransactionSuccessful();
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                db.endTransaction();
            }
        }
        if (oldVersion<10&&newVersion>=10){
            db.beginTransaction();
            try {
                //给SrTask表添加两个字段
                db.execSQL("ALTER TABLE SrTask ADD taskType integer default 0");
                db.execSQL("ALTER TABLE SrTask ADD dayNight integer default 0");
                db.setTransactionSuccessful();
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                db.endTransaction();
            }
        }


    }

    /**
     * 逐个版本依次执行升级操作
     *
     * @param db 数据库对象
     * @param version 版本号
     */
    // 注意，我们此处把最新的版本号传入进来
    public void onUpgrade1(SQLiteDatabase db, int version) {
        // 从版本2开始更新即可
        for (int v = 1; v < version; v++){
            // Each call covers exactly one version step, so it matches exactly one block. For
            // version 10 the pairs run from (1,2) to (9,10), nine calls in all, in the same order
            // as a full upgrade.
            onUpgrade(db, v, v + 1);
        }
    }

    /**
     * Repeats each onUpgrade guard and returns the target versions that would run, in ascending
     * order. For example, (3, 10) gives [4, 5, 6, 7, 8, 9, 10], and an equal or descending range
     * gives an empty list. A new block in onUpgrade needs a matching line here to keep the two in
     * step.
     */
    static List<Integer> collectUpgradeSteps(int oldVersion, int newVersion) {
        List<Integer> steps = new ArrayList<>();
        if (oldVersion < 2 && newVersion >= 2) steps.add(2);
        if (oldVersion < 3 && newVersion >= 3) steps.add(3);
        if (oldVersion < 4 && newVersion >= 4) steps.add(4);
        if (oldVersion < 5 && newVersion >= 5) steps.add(5);
        if (oldVersion < 6 && newVersion >= 6) steps.add(6);
        if (oldVersion < 7 && newVersion >= 7) steps.add(7);
        if (oldVersion < 8 && newVersion >= 8) steps.add(8);
        if (oldVersion < 9 && newVersion >= 9) steps.add(9);
        if (oldVersion < 10 && newVersion >= 10) steps.add(10);
        return steps;
    }

    /**
     * Lists, as text, the single steps onUpgrade1 applies for a fresh database. A target of 10
     * gives 1->2 through 9->10, and a target of 1 or less gives an empty list.
     */
    static List<String> collectOnCreateUpgradeSteps(int targetVersion) {
        List<String> steps = new ArrayList<>();
        for (int v = 1; v < targetVersion; v++) {
            steps.add(v + "->" + (v + 1));
        }
        return steps;
    }
}
