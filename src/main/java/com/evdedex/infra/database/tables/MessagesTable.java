/*
 * Declares the messages table with one row per UNIQUE eventId, tied to a dialog by dialogId.
 * serverSequence and fileRowId default to -1 when an insert omits them.
 */
package com.evdedex.infra.database.tables;

/**
 * The chat messages of every dialog, keyed by their event id.
 */
public class MessagesTable extends BaseTable {

    public static final String TABLE_NAME = "messages";

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateCommand() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, eventId TEXT UNIQUE, dialogId TEXT, serverSequence INTEGER DEFAULT -1, originatorId TEXT, text TEXT, contentType TEXT, type TEXT, status TEXT, timeStamp INTEGER, fileRowId INTEGER DEFAULT -1)";
    }
}
