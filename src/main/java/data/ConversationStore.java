package data;

import android.database.Cursor;

import com.evdedex.api.response.types.ConversationState;
import com.evdedex.infra.database.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

import app.profile.ConversationDetails;

/**
 * The brand's conversations as the database keeps them, loaded into memory.
 */
public class ConversationStore {

    private final List<ConversationDetails> conversations = new ArrayList<>();

    public void loadConversations(String brandId) {
        List<ConversationDetails> loaded = new ArrayList<>();
        try (Cursor cursor = DatabaseManager.getInstance().getReadableDatabase().rawQuery(
                "SELECT conversationId, state, assignedAgentId FROM conversations WHERE brandId = ? ORDER BY startTimestamp",
                new String[]{brandId})) {
            while (cursor.moveToNext()) {
                String state = cursor.getString(1);
                loaded.add(new ConversationDetails(cursor.getString(0), brandId,
                        state == null ? null : ConversationState.valueOf(state), cursor.getString(2)));
            }
        }
        synchronized (conversations) {
            conversations.clear();
            conversations.addAll(loaded);
        }
    }

    /**
     * The latest conversation that is still open, or null.
     */
    public ConversationDetails getActiveConversation() {
        synchronized (conversations) {
            for (int i = conversations.size() - 1; i >= 0; i--) {
                if (conversations.get(i).getState() == ConversationState.OPEN) {
                    return conversations.get(i);
                }
            }
        }
        return null;
    }
}
