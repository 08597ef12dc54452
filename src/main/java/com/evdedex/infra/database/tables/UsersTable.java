/*
 * Declares the users table. originatorId is UNIQUE over the whole table, so a person has one row
 * even though brandId is a column, and userType is stored as an integer.
 */
package com.evdedex.infra.database.tables;

/**
 * The consumer and agent profiles known to the SDK.
 */
public class UsersTable extends BaseTable {

    public static final String TABLE_NAME = "users";

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateCommand() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, originatorId TEXT UNIQUE, brandId TEXT, firstName TEXT, lastName TEXT, nickname TEXT, profileImage TEXT, email TEXT, phoneNumber TEXT, userType INTEGER, description TEXT)";
    }
}
