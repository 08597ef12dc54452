package data;

import android.content.ContentValues;
import android.database.Cursor;

import com.evdedex.api.response.types.DialogState;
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
                loaded.add(new ConversationDetails(cursor.getString(0), brandId, stateOf(cursor.getString(1)),
                        cursor.getString(2)));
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
                if (conversations.get(i).getState() == DialogState.OPEN) {
                    return conversations.get(i);
                }
            }
        }
        return null;
    }

    /**
     * The conversation's stored state as a dialog state; null for one a dialog can't have.
     */
    private static DialogState stateOf(String name) {
        for (DialogState state : DialogState.values()) {
            if (state.name().equals(name)) {
                return state;
            }
        }
        return null;
    }

    /**
     * The brand's dialogs that still wait for their conversation to be created are closed.
     */
    public void updatePendingMessages(String brandId) {
        ContentValues values = new ContentValues();
        values.put("state", DialogState.CLOSE.ordinal());
        DatabaseManager.getInstance().getReadableDatabase().update("dialogs", values,
                "brandId = ? AND state = ?", new String[]{brandId, String.valueOf(DialogState.QUEUED.ordinal())});
    }
}
