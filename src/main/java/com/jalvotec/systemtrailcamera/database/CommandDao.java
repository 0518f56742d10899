/*
 * Stores and reads a history of named commands for each device id and account pair in the command
 * table. A single process-wide instance wraps the CommandDb helper. Every method holds one
 * ReentrantLock, so reads, upserts and trims from different threads run one at a time.
 * insertOrUpdate writes a row keyed by name, did and account, findAll returns the 20 newest,
 * deleteOverTwenty removes anything older than those, and deleteByDid clears a device's history.
 * Exceptions inside the operations are printed and not rethrown.
 */
package com.jalvotec.systemtrailcamera.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvotec.systemtrailcamera.entity.Command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 命令表
 */

public class CommandDao {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile CommandDao mInstance = null;

    private CommandDb commandDb;
    private ReentrantLock lock = new ReentrantLock();

    private CommandDao(Context context) {
        commandDb = CommandDb.getInstance(context);
    }

    public static CommandDao getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CommandDao.class) {
                if (mInstance == null) {
                    // The application context is kept instead of the caller's, so the singleton
                    // does not hold on to an Activity.
                    mInstance = new CommandDao(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    public void insertOrUpdate(Command commandObj) {
        lock.lock();
        try {
            ContentValues values = new ContentValues();
            values.put(CommandDb.Field.NAME, commandObj.getName());
            values.put(CommandDb.Field.COMMAND, commandObj.getCommand());
            values.put(CommandDb.Field.DID, commandObj.getDid());
            values.put(CommandDb.Field.TIME, commandObj.getWriteTime());
            values.put(CommandDb.Field.ACCOUNT, commandObj.getAccount());
            // A row is identified by name, did and account together; the same name under another
            // device or account is a separate row.
            String whereClause = CommandDb.Field.NAME + " =? and " + CommandDb.Field.DID + " =? and " + CommandDb.Field.ACCOUNT +" =? ";
            String whereArgs[] = new String[]{commandObj.getName(), String.valueOf(commandObj.getDid()), commandObj.getAccount()};
            // Returns the number of rows changed; 0 means no row with this key exists yet.
            int ret = commandDb.getWritableDatabase().updateWithOnConflict(CommandDb.Table.TABLE_COMMAND, values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
            if (ret == 0) {// 如果没有更新到任何数据，说明此条数据不存在,新增一条
                // On insert, _id is assigned by the AUTOINCREMENT key.
                commandDb.getWritableDatabase().insert(CommandDb.Table.TABLE_COMMAND, null, values);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    public List<Command> findAll(int did, String account) {
        lock.lock();
        try {
            List<Command> commandList = new ArrayList<>();
            String sql = CommandDb.Field.DID + " =? and " + CommandDb.Field.ACCOUNT + " =? ";
            String args[] = new String[]{String.valueOf(did), account};
            // Sorted newest first by time and capped at 20 rows.
            Cursor cursor = commandDb.getWritableDatabase().query(CommandDb.Table.TABLE_COMMAND, null, sql, args, null, null, CommandDb.Field.TIME + " desc ", String.valueOf(20));
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Command commandObj = new Command();
                    commandObj.setName(cursor.getString(cursor.getColumnIndex(CommandDb.Field.NAME)));
                    commandObj.setCommand(cursor.getString(cursor.getColumnIndex(CommandDb.Field.COMMAND)));
                    // did, time and account are not read back, so the returned objects carry only
                    // name, command and id.
                    commandObj.setId(cursor.getLong(cursor.getColumnIndex(CommandDb.Field.ID)));
                    commandList.add(commandObj);
                }
                cursor.close();
            }
            return commandList;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            lock.unlock();
        }
        // Reached only when the query throws. The lock has already been released in finally, and
        // an empty immutable list is returned.
        return Collections.emptyList();
    }


    public void deleteOverTwenty(int did, String account) {
        lock.lock();
        try {
           // The first subquery lets the delete run only when this did and account have more than
           // 20 rows. The second takes their rows newest first and skips 20, using the table's
           // total row count as a limit large enough to reach the end. With 23 rows, the 3 oldest
           // are removed.
           String sql = "delete from "+CommandDb.Table.TABLE_COMMAND+" where ( select count(*) from "+CommandDb.Table.TABLE_COMMAND+" where did="+did+" and account=?)> 20  and _id in " +
                           "(select _id from "+CommandDb.Table.TABLE_COMMAND+" where did="+did+" and account=? order by time desc limit (select count(*) from "+CommandDb.Table.TABLE_COMMAND+") offset 20 )  ";

            // Both placeholders take the account, one for each subquery.
            commandDb.getWritableDatabase().execSQL(sql, new Object[]{account, account});
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    public void deleteByDid(int did, String account) {
        lock.lock();
        try {
            String sql = CommandDb.Field.DID + " =? and " + CommandDb.Field.ACCOUNT + " =? ";
            String args[] = new String[]{String.valueOf(did), account};
            commandDb.getWritableDatabase().delete(CommandDb.Table.TABLE_COMMAND, sql, args);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            lock.unlock();
        }
    }
}
