/*
 * Holds the brands' conversations in the conversations table and serves reads through a cache
 * keyed by conversation id. A read tries the cache, then the table by conversation id, then the
 * table by target or brand id, and takes the latest matching row. Writes replace the row and
 * refresh the cache. A temp row made for a request is renamed by updateConversation when the
 * server's id arrives, matched through its request id. The command lambdas lock the same monitor
 * as the synchronized methods, so cache and table change together.
 */
package app.profile;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.database.DatabaseManager;
import com.evdedex.infra.database.tables.ConversationsTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import data.ConsumerStore;
import messaging.MessagingController;

/**
 * The brands' conversations: kept in the conversations table by conversation id, with the ones
 * read so far cached, and which of them are being refetched.
 */
public class ConversationManager extends ConsumerStore {

    /**
     * Fixed id of the row that waits for the server to create its conversation; the cache can hold
     * only one entry under it at a time.
     */
    static final String TEMP_CONVERSATION = "TEMP_CONVERSATION";
    /**
     * The column order here must match the indexes fromCursor reads, from 0 for conversationId
     * through 7 for closeReason.
     */
    private static final String COLUMNS =
            "conversationId, brandId, targetId, state, requestId, startTimestamp, endTimestamp, closeReason";

    private final MessagingController controller;
    /**
     * A lookup by target or brand id misses here unless some conversation id equals it, and so
     * reads the table each time.
     */
    private final Map<String, Conversation> cache = new HashMap<>();
    /**
     * Maps a conversation id to its last recorded status; isConversationRefreshed checks only that
     * a status is present, not its value.
     */
    private final Map<String, Integer> fetchStatus = new HashMap<>();

    public ConversationManager(MessagingController controller) {
        this.controller = controller;
    }

    private static SQLiteDatabase db() {
        return DatabaseManager.getInstance().getReadableDatabase();
    }

    private static Conversation fromCursor(Cursor cursor) {
        Conversation conversation = new Conversation();
        conversation.conversationId = cursor.getString(0);
        conversation.brandId = cursor.getString(1);
        conversation.targetId = cursor.getString(2);
        String state = cursor.getString(3);
        // State and close reason are stored as enum names; a SQL NULL stays null, and a name the
        // enum lacks makes valueOf throw IllegalArgumentException.
        conversation.state = state == null ? null : ConversationState.valueOf(state);
        conversation.requestId = cursor.getLong(4);
        conversation.startTimestamp = cursor.getLong(5);
        conversation.endTimestamp = cursor.getLong(6);
        String closeReason = cursor.getString(7);
        conversation.closeReason = closeReason == null ? null : CloseReason.valueOf(closeReason);
        return conversation;
    }

    /**
     * Rows come ordered by startTimestamp and then by _id for equal starts, so the last element is
     * the latest conversation; the where text is joined into the SQL, while values are bound
     * through args.
     */
    private static List<Conversation> query(String where, String... args) {
        List<Conversation> found = new ArrayList<>();
        try (Cursor cursor = db().rawQuery("SELECT " + COLUMNS + " FROM " + ConversationsTable.TABLE_NAME
                + " WHERE " + where + " ORDER BY startTimestamp, _id", args)) {
            while (cursor.moveToNext()) {
                found.add(fromCursor(cursor));
            }
        }
        return found;
    }

    private static void write(Conversation conversation) {
        ContentValues values = new ContentValues();
        values.put("conversationId", conversation.conversationId);
        values.put("brandId", conversation.brandId);
        values.put("targetId", conversation.targetId);
        values.put("state", conversation.state == null ? null : conversation.state.name());
        values.put("requestId", conversation.requestId);
        values.put("startTimestamp", conversation.startTimestamp);
        values.put("endTimestamp", conversation.endTimestamp);
        values.put("closeReason", conversation.closeReason == null ? null : conversation.closeReason.name());
        // CONFLICT_REPLACE makes an insert that breaks a uniqueness constraint replace the
        // clashing row instead of failing.
        db().insertWithOnConflict(ConversationsTable.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The conversation of that id, or else the latest conversation of that brand (target); null
     * when there is none.
     */
    public synchronized Conversation getConversation(String idOrTargetId) {
        // Null returns at once, because binding a null argument in rawQuery would throw.
        if (idOrTargetId == null) {
            return null;
        }
        Conversation cached = cache.get(idOrTargetId);
        if (cached != null) {
            return cached;
        }
        List<Conversation> found = query("conversationId = ?", idOrTargetId);
        if (found.isEmpty()) {
            // Fallback when no row has this conversation id: for brand b1 with rows started at 100
            // and 200, the row started at 200 is returned and cached under its own conversation
            // id.
            found = query("targetId = ? OR brandId = ?", idOrTargetId, idOrTargetId);
        }
        if (found.isEmpty()) {
            return null;
        }
        Conversation conversation = found.get(found.size() - 1);
        cache.put(conversation.conversationId, conversation);
        return conversation;
    }

    /**
     * The brand's latest conversation.
     */
    public ConversationRecord getCurrentConversation(String brandId) {
        // Uses the same id-first lookup, so a brand id that equals some conversation id returns
        // that conversation.
        return getConversation(brandId);
    }

    /**
     * The brand's latest conversation is open or on its way to being opened.
     */
    public boolean hasActiveConversation(String targetId) {
        Conversation conversation = getConversation(targetId);
        // Any non-null state other than CLOSE counts, so a QUEUED temp conversation is active; a
        // null state does not count.
        return conversation != null && conversation.state != null && conversation.state != ConversationState.CLOSE;
    }

    public boolean isConversationOpen(String conversationId) {
        Conversation conversation = getConversation(conversationId);
        return conversation != null && conversation.state == ConversationState.OPEN;
    }

    /**
     * Stores a conversation that waits for the server to create it, under the request that asks for it.
     */
    public synchronized void createTempConversation(String brandId, String targetId, long requestId) {
        Conversation conversation = new Conversation();
        conversation.conversationId = TEMP_CONVERSATION;
        conversation.brandId = brandId;
        conversation.targetId = targetId;
        conversation.state = ConversationState.QUEUED;
        conversation.requestId = requestId;
        conversation.startTimestamp = System.currentTimeMillis();
        // The requestId is stored so that updateConversation can find this row by request once the
        // server sends the real id.
        write(conversation);
        cache.put(TEMP_CONVERSATION, conversation);
    }

    public synchronized void updateConversationState(String brandId, String conversationId, ConversationState state) {
        // The brandId argument plays no part in the lookup; the conversation is found by id or,
        // failing that, by target or brand id.
        Conversation conversation = getConversation(conversationId);
        if (conversation != null) {
            conversation.state = state;
            write(conversation);
        }
    }

    /**
     * Writes what the data carries to the conversation it names (or to the temp conversation its
     * request created, which then takes the conversation id); the result is the stored conversation.
     */
    public DataBaseCommand<Conversation> updateConversation(ConversationData data, boolean updateUi) {
        return new DataBaseCommand<>(() -> {
            // The lambda runs when the command is executed, so it takes the manager's monitor
            // itself to stay atomic with the synchronized methods.
            synchronized (this) {
                Conversation conversation = getConversation(data.conversationId);
                // Example: the server answers request 7 with id c1. No row has c1, so the temp row
                // with requestId 7 is found. Its TEMP_CONVERSATION row is deleted and uncached
                // below, and it is rewritten under c1.
                if (conversation == null && data.requestId != -1) {
                    List<Conversation> byRequest = query("requestId = ?", String.valueOf(data.requestId));
                    conversation = byRequest.isEmpty() ? null : byRequest.get(0);
                }
                if (conversation == null) {
                    // When nothing matches by id or by request, a new conversation is created that
                    // starts now.
                    conversation = new Conversation();
                    conversation.startTimestamp = System.currentTimeMillis();
                }
                if (conversation.conversationId != null && !conversation.conversationId.equals(data.conversationId)) {
                    db().delete(ConversationsTable.TABLE_NAME, "conversationId = ?", new String[]{conversation.conversationId});
                    cache.remove(conversation.conversationId);
                }
                conversation.conversationId = data.conversationId;
                // Only fields the data sets overwrite stored ones: null fields and a requestId of
                // -1 keep the stored values, and close reason and timestamps are not taken from
                // the data here.
                if (data.brandId != null) conversation.brandId = data.brandId;
                if (data.targetId != null) conversation.targetId = data.targetId;
                if (data.state != null) conversation.state = data.state;
                if (data.requestId != -1) conversation.requestId = data.requestId;
                if (data.clientRequestId != null) conversation.clientRequestId = data.clientRequestId;
                write(conversation);
                cache.put(conversation.conversationId, conversation);
                return conversation;
            }
        });
    }

    /**
     * Closes the conversation the data names ("TEMP_CONVERSATION" for the brand's waiting one);
     * the result is the closed conversation, or null when none is stored.
     */
    public DataBaseCommand<Conversation> updateClosedConversation(ConversationCloseData data, boolean updateUi) {
        return new DataBaseCommand<>(() -> {
            synchronized (this) {
                // The object comes from the cache or is cached by this lookup, so later reads see
                // the changes below without another put.
                Conversation conversation = getConversation(data.conversationId);
                if (conversation == null) {
                    return null;
                }
                conversation.state = ConversationState.CLOSE;
                // Full data supplies its close reason and end time as given, even when they are
                // unset; bare close data only stamps the current time.
                if (data instanceof ConversationData) {
                    ConversationData closed = (ConversationData) data;
                    conversation.closeReason = closed.closeReason;
                    conversation.endTimestamp = closed.endTimestamp;
                } else {
                    conversation.endTimestamp = System.currentTimeMillis();
                }
                write(conversation);
                return conversation;
            }
        });
    }

    public DataBaseCommand<Integer> deleteAllConversations(String brandId) {
        return new DataBaseCommand<>(() -> {
            synchronized (this) {
                // Clears every brand's cached entries, not only this brand's, so later reads
                // reload from the table.
                cache.clear();
                return db().delete(ConversationsTable.TABLE_NAME, "brandId = ?", new String[]{brandId});
            }
        });
    }

    public DataBaseCommand<Integer> deleteClosedConversations(String brandId) {
        return new DataBaseCommand<>(() -> {
            synchronized (this) {
                cache.clear();
                // State is stored as an enum name, so CLOSE is matched by its name.
                return db().delete(ConversationsTable.TABLE_NAME, "brandId = ? AND state = ?",
                        new String[]{brandId, ConversationState.CLOSE.name()});
            }
        });
    }

    /**
     * The brand's conversations with a dialog whose stored messages stop before the last sequence
     * the dialog is known to have.
     */
    public DataBaseCommand<List<ConversationData>> getNotUpdatedConversations(String brandId) {
        // A dialog qualifies when lastServerSequence exceeds its highest stored message sequence,
        // with -1 used when it has no messages. For example, 5 against messages up to 3 qualifies,
        // while -1 with no messages does not. The result bypasses the cache.
        return new DataBaseCommand<>(() -> new ArrayList<ConversationData>(query(
                "brandId = ? AND conversationId IN (SELECT d.conversationId FROM dialogs d WHERE d.lastServerSequence"
                        + " > IFNULL((SELECT MAX(m.serverSequence) FROM messages m WHERE m.dialogId = d.dialogId), -1))",
                brandId)));
    }

    public synchronized boolean isConversationRefreshed(String conversationId) {
        return fetchStatus.containsKey(conversationId);
    }

    public synchronized void updateFetchStatus(String conversationId, int status) {
        fetchStatus.put(conversationId, status);
    }

    /**
     * Also forgets the cached conversations, which the close changed.
     */
    @Override
    public synchronized void updatePendingMessages(String brandId) {
        // Clearing the cache after the super call makes the next reads load the rows as that call
        // left them.
        super.updatePendingMessages(brandId);
        cache.clear();
    }

    public synchronized void clearCache() {
        cache.clear();
    }

    public synchronized void release() {
        // Only fetch statuses are dropped; cached conversations stay until clearCache or a delete
        // command runs.
        fetchStatus.clear();
    }
}
