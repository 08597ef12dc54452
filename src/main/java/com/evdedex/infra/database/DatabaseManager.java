/*
 * Owns a single shared SQLite database file whose tables are objects registered in a list, in a
 * fixed order. The private constructor builds the open helper, registers six tables, and only then
 * opens the database for writing. That open makes the helper create or upgrade the schema by
 * walking the shared table list, so registration has to come first. clear() closes and deletes the
 * file and drops the singleton, so the next getInstance() builds a fresh manager. shutDown() waits
 * for the database executor to stop before closing.
 */
package com.evdedex.infra.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import com.evdedex.infra.Clearable;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.Infra;
import com.evdedex.infra.database.tables.BaseTable;
import com.evdedex.infra.database.tables.BrandProfileTable;
import com.evdedex.infra.database.tables.ConversationsTable;
import com.evdedex.infra.database.tables.DialogsTable;
import com.evdedex.infra.database.tables.FilesTable;
import com.evdedex.infra.database.tables.MessagesTable;
import com.evdedex.infra.database.tables.UsersTable;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDown;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager implements ShutDown, Clearable {

    private final static String TAG = DatabaseManager.class.getSimpleName();

    private static final String DATABASE_NAME = "lp_infra_tables.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing file, which passes
     * the old and new numbers to every registered table.
     */
    private static final int DATABASE_VERSION = 6;

    private final DatabaseHelper mDBHelper;
    private final MessagesTable mMessagesTable;
    private final DialogsTable mDialogsTable;
    private final ConversationsTable mConversationsTable;
    private final BrandProfileTable brandProfileTable;
    private final UsersTable mUsersTable;

    /**
     * Volatile so the double-checked locking in getInstance() never hands out a half-built
     * instance to another thread.
     */
    private static volatile DatabaseManager mInstance = null;
    /**
     * Shared with DatabaseHelper: list order is the order in which tables are created and
     * upgraded.
     */
    private List<BaseTable> tableList = new ArrayList<>();

    private DatabaseManager() {
        mDBHelper = new DatabaseHelper(DATABASE_NAME, DATABASE_VERSION);
        mMessagesTable = new MessagesTable();
        mDialogsTable = new DialogsTable();
        mConversationsTable = new ConversationsTable();
        brandProfileTable = new BrandProfileTable();
        mUsersTable = new UsersTable();

        //Messaging tables
        FilesTable filesTable = new FilesTable();
        registerTable(mMessagesTable);
        registerTable(mDialogsTable);
        registerTable(mConversationsTable);
        registerTable(brandProfileTable);
        registerTable(mUsersTable);
        registerTable(filesTable);

        // Opening here runs onCreate or onUpgrade over tableList, so it must stay after the
        // registerTable calls; moved earlier, a new file would get no tables.
        mDBHelper.getWritableDatabase();
    }

    /**
     * Checked once without the lock for the fast path, then again inside it so that two racing
     * callers build only one manager.
     */
    public static DatabaseManager getInstance() {
        if (mInstance == null) {
            synchronized (DatabaseManager.class) {
                if (mInstance == null) {
                    mInstance = new DatabaseManager();
                }
            }
        }
        return mInstance;
    }

    DatabaseHelper getDBHelper() {
        return mDBHelper;
    }

    public SQLiteDatabase getReadableDatabase() {
        return mDBHelper.getReadableDatabase();
    }

    // region Public functions
    public void registerTable(@NonNull BaseTable table) {
        tableList.add(table);
    }

    @Override
    public void clear() {
        LPMobileLog.d(TAG, "removing db");
        Context appContext = Infra.instance.getApplicationContext();
        // The helper is closed before the file is deleted so no open connection still points at
        // it.
        mDBHelper.close();
        appContext.deleteDatabase(DATABASE_NAME);
        // Dropping the singleton makes the next getInstance() construct a new manager, which
        // recreates every table in a new, empty file.
        mInstance = null;
    }

    @Override
    public void shutDown() {
        // The helper is closed whether or not stopping the executor succeeds, so both callbacks
        // end the same way.
        DataBaseExecutor.killAll(new ICallback<Void, Exception>() {
            @Override
            public void onSuccess(Void aVoid) {
                mDBHelper.close();
                LPMobileLog.i(TAG, "closed db.");
            }

            @Override
            public void onError(Exception exc) {
                mDBHelper.close();
                LPMobileLog.i(TAG, "closed db.");
            }
        });
    }

    // endregion

    class DatabaseHelper extends SQLiteOpenHelper {

        private final String TAG = DatabaseHelper.class.getSimpleName();

        private DatabaseHelper(String dbName, int dbVersion) {
            super(Infra.instance.getApplicationContext(),
                    dbName, null, dbVersion);
            LPMobileLog.i(TAG, "initializing db...");
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the file has no schema yet: each table's create statement is executed
            // in registration order.
            for (BaseTable tableData : tableList) {
                LPMobileLog.d(TAG, "Creating table " + tableData.getName());
                db.execSQL(tableData.getCreateCommand());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            LPMobileLog.d(TAG, "Upgrading DB oldVersion = " + oldVersion + " newVersion = " + newVersion);
            for (BaseTable tableData : tableList) {
                LPMobileLog.d(TAG, "Upgrading table " + tableData.getName());
                // Each table decides for itself which changes apply between oldVersion and
                // newVersion.
                tableData.onTableUpgrade(db, oldVersion, newVersion);
            }
        }
    }
}
