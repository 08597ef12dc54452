/*
 * Declares the brandProfile table; brandId is UNIQUE, so there is one row per brand, and the base
 * class drops and recreates the table on upgrade.
 */
package com.evdedex.infra.database.tables;

/**
 * The profile of each brand the consumer chats with.
 */
public class BrandProfileTable extends BaseTable {

    public static final String TABLE_NAME = "brandProfile";

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateCommand() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, brandId TEXT UNIQUE, brandName TEXT, brandImage TEXT, lastUpdated INTEGER)";
    }
}
