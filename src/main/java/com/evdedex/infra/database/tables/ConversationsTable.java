/*
 * Declares the conversations table with one row per UNIQUE conversationId. When an insert omits
 * them, lastServerSequence is -1 and unreadMessages is 0. The base class drops and recreates the
 * table on upgrade.
 */
package com.evdedex.infra.database.tables;

/**
 * The conversations of each brand with their state and TTR.
 */
public class ConversationsTable extends BaseTable {

    public static final String TABLE_NAME = "conversations";

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateCommand() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, conversationId TEXT UNIQUE, brandId TEXT, targetId TEXT, state TEXT, ttrType TEXT, assignedAgentId TEXT, requestId INTEGER, lastServerSequence INTEGER DEFAULT -1, unreadMessages INTEGER DEFAULT 0, startTimestamp INTEGER, endTimestamp INTEGER, closeReason TEXT)";
    }
}
