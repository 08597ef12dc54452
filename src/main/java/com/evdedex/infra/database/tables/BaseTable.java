package com.evdedex.infra.database.tables;

import android.database.sqlite.SQLiteDatabase;

/**
 * One table of the SDK database: its name, its create statement and its own upgrade step.
 */
public abstract class BaseTable {

    public abstract String getName();

    public abstract String getCreateCommand();

    /**
     * The stored rows are a cache of the server's history, so an older table is dropped and
     * created again in the current form.
     */
    public void onTableUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + getName());
            db.execSQL(getCreateCommand());
        }
    }
}
