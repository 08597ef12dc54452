package data;

import android.content.ContentValues;
import android.database.Cursor;

import com.evdedex.infra.database.DatabaseManager;

import java.util.HashMap;
import java.util.Map;

import app.profile.UserProfile;

/**
 * The profiles of the brand's consumer and agents as the database keeps them, loaded into memory
 * by user id.
 */
public class ConsumerStore {

    private final Map<String, UserProfile> users = new HashMap<>();

    public void loadConsumers(String brandId) {
        Map<String, UserProfile> loaded = new HashMap<>();
        try (Cursor cursor = DatabaseManager.getInstance().getReadableDatabase().rawQuery(
                "SELECT originatorId, firstName, lastName FROM users WHERE brandId = ?",
                new String[]{brandId})) {
            while (cursor.moveToNext()) {
                loaded.put(cursor.getString(0), new UserProfile(cursor.getString(1), cursor.getString(2)));
            }
        }
        synchronized (users) {
            users.clear();
            users.putAll(loaded);
        }
    }

    /**
     * The brand's conversations that still wait for the server to create them will get no
     * answer to their messages: they are closed.
     */
    public void updatePendingMessages(String brandId) {
        ContentValues values = new ContentValues();
        values.put("state", "CLOSE");
        DatabaseManager.getInstance().getReadableDatabase().update("conversations", values,
                "brandId = ? AND state = ?", new String[]{brandId, "QUEUED"});
    }
}
