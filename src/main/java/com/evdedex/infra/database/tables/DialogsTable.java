/*
 * Declares the dialogs table with one row per UNIQUE dialogId, tied to its conversation by
 * conversationId. state is stored as an integer, and lastServerSequence defaults to -1.
 */
package com.evdedex.infra.database.tables;

/**
 * The dialogs of each conversation with their state and last known sequence.
 */
public class DialogsTable extends BaseTable {

    public static final String TABLE_NAME = "dialogs";

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateCommand() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, dialogId TEXT UNIQUE, conversationId TEXT, brandId TEXT, targetId TEXT, dialogType TEXT, channelType TEXT, state INTEGER, assignedAgentId TEXT, lastServerSequence INTEGER DEFAULT -1, startTimestamp INTEGER, endTimestamp INTEGER, closeReason TEXT)";
    }
}
