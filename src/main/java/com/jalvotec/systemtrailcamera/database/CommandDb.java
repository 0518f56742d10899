/*
 * Opens the SQLite file that holds command history and creates its single table on first use.
 * getInstance hands out one shared helper, and CommandDao reaches the table only through it. The
 * Field and Table constants keep the schema and the queries using the same names.
 */
package com.jalvotec.systemtrailcamera.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CommandDb extends SQLiteOpenHelper {


    private static String DB_NAME = "history_cmd.db";
    private static int dbVersion = 1;

    private static CommandDb mInstance = null;

    public static CommandDb getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CommandDb.class) {
                if (mInstance == null)
                    mInstance = new CommandDb(context);
            }
        }
        return mInstance;
    }

    private CommandDb(Context context) {
        // A null cursor factory means default cursors. The version number decides when onCreate or
        // onUpgrade runs.
        super(context, DB_NAME, null, dbVersion);
    }

    /**
     * time has INTEGER affinity, so numeric write times sort numerically in CommandDao's ordering.
     */
    private static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + CommandDb.Table.TABLE_COMMAND + " ("
            + Field.ID + " INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE NOT NULL ,"
            + Field.NAME + "  varchar(50),"
            + Field.DID + "  INTEGER,"
            + Field.TIME + "  INTEGER,"
            + Field.ACCOUNT + " varchar ,"
            + Field.COMMAND + " varchar(100))";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public static class Field {
        public static final String ID = "_id";//序号
        public static final String NAME = "name";//命令名字
        public static final String DID = "did";//设备did
        public static final String TIME = "time";//写入时间
        public static final String ACCOUNT = "account";
        public static final String COMMAND = "command";
    }

    public static class Table {
        public static String TABLE_COMMAND = "command";
    }
}
