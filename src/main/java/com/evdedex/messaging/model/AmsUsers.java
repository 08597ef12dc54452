/*
 * Reads and writes consumer and agent profiles in the users table, matched on the originatorId
 * column. getUserById wraps a one-row query in a DataBaseCommand and yields null when no row
 * matches. updateUserProfile builds the row from the profile and hands an insert to the executor
 * that replaces any conflicting row.
 */
package com.evdedex.messaging.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.database.DataBaseExecutor;
import com.evdedex.infra.database.DatabaseManager;
import com.evdedex.infra.database.tables.UsersTable;

/**
 * The profiles of the consumer and the agents, as the users table keeps them by user id.
 */
public class AmsUsers {

    /** The profile of a user, or null. */
    public DataBaseCommand<MessagingUserProfile> getUserById(String userId) {
        return new DataBaseCommand<>(() -> {
            try (Cursor cursor = DatabaseManager.getInstance().getReadableDatabase().rawQuery(
                    "SELECT firstName, lastName, nickname, profileImage, description FROM users WHERE originatorId = ?",
                    new String[]{userId})) {
                // An unknown user id gives null, not an empty profile.
                if (!cursor.moveToFirst()) {
                    return null;
                }
                // Indexes follow the SELECT list order (0 first name through 4 description), so
                // reordering the columns means changing these.
                MessagingUserProfile profile = new MessagingUserProfile(cursor.getString(0), cursor.getString(1));
                // The id is not selected, so it comes from the argument.
                profile.setUserId(userId);
                profile.setNickname(cursor.getString(2));
                profile.setAvatarUrl(cursor.getString(3));
                profile.setDescription(cursor.getString(4));
                return profile;
            }
        });
    }

    /** Stores a user's profile in place of the one kept. */
    public void updateUserProfile(MessagingUserProfile profile) {
        // The values are read from the profile on the calling thread, before the write is queued.
        ContentValues values = new ContentValues();
        values.put("originatorId", profile.getUserId());
        values.put("firstName", profile.getFirstName());
        values.put("lastName", profile.getLastName());
        values.put("nickname", profile.getNickname());
        values.put("profileImage", profile.getAvatarUrl());
        values.put("description", profile.getDescription());
        // With CONFLICT_REPLACE a conflicting row is deleted and this one inserted, so null fields
        // overwrite stored values.
        DataBaseExecutor.execute(() -> DatabaseManager.getInstance().getReadableDatabase()
                .insertWithOnConflict(UsersTable.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE));
    }
}
