package app.profile;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.evdedex.infra.database.DatabaseManager;
import com.evdedex.infra.database.tables.UsersTable;

import data.MessagingStore;

/**
 * The messaging session of each brand, known by the consumer id the server gave it (kept by the
 * message store it extends); and the user profiles the server accepted, kept in the users table.
 */
public class SessionStore extends MessagingStore implements ProfileDbManager {

    /**
     * The brand's session token: the consumer id the session runs under.
     */
    public String getToken(String brandId) {
        return getConsumerId(brandId);
    }

    /**
     * The user id the brand's consumer has: its consumer id.
     */
    public String getUserId(String brandId) {
        return getConsumerId(brandId);
    }

    public void clear() {
        clearConsumerIds();
    }

    /**
     * Ends the brand's session, under its plain and its hashed id.
     */
    public void closeSession(String brandId, String brandIdHashed) {
        setConsumerId(brandId, null);
        setConsumerId(brandIdHashed, null);
    }

    @Override
    public void saveUserProfile(UserProfile userProfile) {
        ContentValues values = new ContentValues();
        values.put("originatorId", userProfile.getUserId());
        values.put("firstName", userProfile.getFirstName());
        values.put("lastName", userProfile.getLastName());
        values.put("nickname", userProfile.getNickname());
        values.put("profileImage", userProfile.getAvatarUrl());
        values.put("phoneNumber", userProfile.getPhoneNumber());
        DatabaseManager.getInstance().getReadableDatabase()
                .insertWithOnConflict(UsersTable.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
