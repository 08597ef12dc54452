/*
 * Loads a brand's messages from the database into a list that is swapped in whole under its own
 * lock, and keeps the active conversation's agent id and a brand-to-consumer-id map beside it.
 * typeOf and stateOf turn the stored type and status text back into enum values.
 */
package data;

import android.database.Cursor;

import com.evdedex.infra.database.DatabaseManager;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.messaging.model.MessagingChatMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The messages of the brand's dialogs as the database keeps them, loaded into memory, the agent
 * of the active conversation and each brand's consumer id.
 */
public class MessagingStore {

    private final List<MessagingChatMessage> messages = new ArrayList<>();
    /**
     * Volatile so a value set on one thread is seen by readers on another without locking.
     */
    private volatile String agentId;
    private final Map<String, String> consumerIds = new HashMap<>();

    public void loadMessages(String brandId) {
        List<MessagingChatMessage> loaded = new ArrayList<>();
        // The join on dialogs limits messages to the brand's dialogs, and ordering by timeStamp
        // leaves the list oldest first.
        try (Cursor cursor = DatabaseManager.getInstance().getReadableDatabase().rawQuery(
                "SELECT m.originatorId, m.text, m.timeStamp, m.dialogId, m.eventId, m.type, m.status FROM messages m"
                        + " JOIN dialogs d ON m.dialogId = d.dialogId WHERE d.brandId = ? ORDER BY m.timeStamp",
                new String[]{brandId})) {
            while (cursor.moveToNext()) {
                // Every loaded message gets EncryptionVersion.NONE, whatever it had when stored.
                loaded.add(new MessagingChatMessage(cursor.getString(0), cursor.getString(1), cursor.getLong(2),
                        cursor.getString(3), cursor.getString(4), typeOf(cursor.getString(5)),
                        stateOf(cursor.getString(6)), EncryptionVersion.NONE));
            }
        }
        // The query runs outside the lock and the list is replaced in one locked step, so code
        // that also locks on messages sees either the old list or the new one in full.
        synchronized (messages) {
            messages.clear();
            messages.addAll(loaded);
        }
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    /**
     * A second call for the same brand replaces the earlier id.
     */
    public void setConsumerId(String brandId, String consumerId) {
        synchronized (consumerIds) {
            consumerIds.put(brandId, consumerId);
        }
    }

    protected void clearConsumerIds() {
        synchronized (consumerIds) {
            consumerIds.clear();
        }
    }

    /**
     * Null for a brand never set, or after clearConsumerIds.
     */
    public String getConsumerId(String brandId) {
        synchronized (consumerIds) {
            return consumerIds.get(brandId);
        }
    }

    /**
     * Matches the stored text exactly and case-sensitively; an unknown or lowercase name gives
     * null instead of the exception valueOf would throw.
     */
    private static MessagingChatMessage.MessageType typeOf(String name) {
        for (MessagingChatMessage.MessageType type : MessagingChatMessage.MessageType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Same exact match as typeOf, for the stored status; unknown text gives a null state.
     */
    private static MessagingChatMessage.MessageState stateOf(String name) {
        for (MessagingChatMessage.MessageState state : MessagingChatMessage.MessageState.values()) {
            if (state.name().equals(name)) {
                return state;
            }
        }
        return null;
    }
}
