package app.profile;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdedex.api.response.model.Event;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.api.response.types.DialogType;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.database.DataBaseExecutor;
import com.evdedex.infra.database.DatabaseManager;
import com.evdedex.infra.database.tables.DialogsTable;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.messaging.model.MessagingChatMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import data.ConversationStore;
import eventmodel.MessagingEventBatch;
import messaging.MessagingController;

/**
 * The dialogs of the brands' conversations: kept in the dialogs table by dialog id, each read
 * once and then held, so that the requests waiting for a dialog to open stay with it.
 */
public class DialogManager extends ConversationStore {

    static final String TEMP_DIALOG = "TEMP_DIALOG";
    private static final String COLUMNS =
            "dialogId, conversationId, brandId, targetId, dialogType, state, assignedAgentId, lastServerSequence, startTimestamp";

    /**
     * Whether a single dialog can be closed on its own; otherwise its whole conversation is resolved.
     */
    private static volatile boolean closeDialogSupported;

    private final MessagingController controller;
    private final Map<String, ConversationDetails> cache = new HashMap<>();

    public DialogManager(MessagingController controller) {
        this.controller = controller;
    }

    public static boolean isCloseDialogSupported() {
        return closeDialogSupported;
    }

    private static SQLiteDatabase db() {
        return DatabaseManager.getInstance().getReadableDatabase();
    }

    private static ConversationDetails fromCursor(Cursor cursor) {
        int state = cursor.getInt(5);
        ConversationDetails dialog = new ConversationDetails(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                cursor.getString(3), cursor.isNull(5) ? null : DialogState.values()[state], cursor.getLong(8));
        String type = cursor.getString(4);
        dialog.dialogType = type == null ? DialogType.MAIN : DialogType.valueOf(type);
        dialog.agentId = cursor.getString(6);
        dialog.lastServerSequence = cursor.getInt(7);
        return dialog;
    }

    /**
     * The dialogs that match, each as the one held instance.
     */
    private synchronized List<ConversationDetails> query(String where, String... args) {
        List<ConversationDetails> found = new ArrayList<>();
        try (Cursor cursor = db().rawQuery("SELECT " + COLUMNS + " FROM " + DialogsTable.TABLE_NAME
                + " WHERE " + where + " ORDER BY startTimestamp, _id", args)) {
            while (cursor.moveToNext()) {
                String dialogId = cursor.getString(0);
                ConversationDetails held = cache.get(dialogId);
                if (held == null) {
                    held = fromCursor(cursor);
                    cache.put(dialogId, held);
                }
                found.add(held);
            }
        }
        return found;
    }

    private static void write(ConversationDetails dialog) {
        ContentValues values = new ContentValues();
        values.put("dialogId", dialog.dialogId);
        values.put("conversationId", dialog.getConversationId());
        values.put("brandId", dialog.getBrandId());
        values.put("targetId", dialog.targetId);
        values.put("dialogType", dialog.dialogType == null ? null : dialog.dialogType.name());
        values.put("state", dialog.state == null ? null : dialog.state.ordinal());
        values.put("assignedAgentId", dialog.agentId);
        values.put("lastServerSequence", dialog.lastServerSequence);
        values.put("startTimestamp", dialog.createdTime);
        db().insertWithOnConflict(DialogsTable.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Stores a dialog as it is now, and holds it.
     */
    synchronized void saveDialog(ConversationDetails dialog) {
        write(dialog);
        cache.put(dialog.dialogId, dialog);
    }

    public synchronized ConversationDetails getDialog(String dialogId) {
        if (dialogId == null) {
            return null;
        }
        ConversationDetails held = cache.get(dialogId);
        if (held != null) {
            return held;
        }
        List<ConversationDetails> found = query("dialogId = ?", dialogId);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The latest dialog, whatever its state; null when none is stored.
     */
    public synchronized ConversationDetails getActiveDialog() {
        List<ConversationDetails> found = query("1 = 1");
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    public DataBaseCommand<ConversationDetails> queryDialogById(String dialogId) {
        return new DataBaseCommand<>(() -> getDialog(dialogId));
    }

    public DataBaseCommand<ArrayList<ConversationDetails>> getDialogsByConversationId(String conversationId) {
        return new DataBaseCommand<>(() -> new ArrayList<>(query("conversationId = ?", conversationId)));
    }

    /**
     * Stores the dialog of a temp conversation, which waits for the server to create it.
     */
    public synchronized void createTempDialog(String brandId, String targetId, long requestId) {
        ConversationDetails dialog = new ConversationDetails(TEMP_DIALOG, ConversationManager.TEMP_CONVERSATION,
                brandId, targetId, DialogState.QUEUED, System.currentTimeMillis());
        cache.remove(TEMP_DIALOG);
        saveDialog(dialog);
    }

    /**
     * The temp dialog a new conversation waited in takes the ids the server gave it; the requests
     * and messages waiting in it stay with it.
     */
    public synchronized void adoptTempDialog(String dialogId, String conversationId) {
        ConversationDetails dialog = getDialog(TEMP_DIALOG);
        if (dialog == null) {
            return;
        }
        cache.remove(TEMP_DIALOG);
        db().delete(DialogsTable.TABLE_NAME, "dialogId = ?", new String[]{TEMP_DIALOG});
        dialog.dialogId = dialogId;
        dialog.externalDialogId = dialogId;
        dialog.conversationId = conversationId;
        saveDialog(dialog);
        ContentValues moved = new ContentValues();
        moved.put("dialogId", dialogId);
        db().update("messages", moved, "dialogId = ?", new String[]{TEMP_DIALOG});
    }

    /**
     * Sets a dialog's state; once it is open, the requests waiting for it go out.
     */
    public synchronized void updateDialogState(String dialogId, DialogState state) {
        ConversationDetails dialog = getDialog(dialogId);
        if (dialog == null) {
            return;
        }
        dialog.state = state;
        saveDialog(dialog);
        if (state == DialogState.OPEN) {
            dialog.getPendingRequests().sendAll(dialog.dialogId, dialog.externalDialogId);
        }
    }

    /**
     * Keeps the highest sequence the dialog is known to have reached.
     */
    public synchronized void updateSequence(String dialogId, int sequence) {
        ConversationDetails dialog = getDialog(dialogId);
        if (dialog != null && sequence > dialog.lastServerSequence) {
            dialog.lastServerSequence = sequence;
            saveDialog(dialog);
        }
    }

    /**
     * The dialogs of the conversation the data names take the state it carries; the result is
     * the conversation's latest dialog.
     */
    public DataBaseCommand<ConversationDetails> updateDialog(ConversationData data, boolean updateUi) {
        return new DataBaseCommand<>(() -> {
            ConversationDetails latest = null;
            for (ConversationDetails dialog : query("conversationId = ?", data.conversationId)) {
                if (data.state != null) {
                    for (DialogState state : DialogState.values()) {
                        if (state.name().equals(data.state.name())) {
                            dialog.state = state;
                        }
                    }
                }
                saveDialog(dialog);
                latest = dialog;
            }
            return latest;
        });
    }

    /**
     * Closes a dialog of the conversation the data names; the result is the closed dialog.
     */
    public DataBaseCommand<ConversationDetails> updateClosedDialog(ConversationCloseData data, ConversationDetails dialog,
                                                                   boolean updateUi) {
        return new DataBaseCommand<>(() -> {
            dialog.state = DialogState.CLOSE;
            saveDialog(dialog);
            ContentValues values = new ContentValues();
            values.put("endTimestamp", data instanceof ConversationData && ((ConversationData) data).endTimestamp > 0
                    ? ((ConversationData) data).endTimestamp : System.currentTimeMillis());
            if (data instanceof ConversationData && ((ConversationData) data).closeReason != null) {
                values.put("closeReason", ((ConversationData) data).closeReason.name());
            }
            db().update(DialogsTable.TABLE_NAME, values, "dialogId = ?", new String[]{dialog.dialogId});
            return dialog;
        });
    }

    /**
     * Deletes the brand's dialogs, and lets go of the held ones.
     */
    public DataBaseCommand<Integer> deleteAllDialogs(String brandId) {
        return new DataBaseCommand<>(() -> {
            synchronized (this) {
                cache.values().removeIf(dialog -> brandId.equals(dialog.getBrandId()));
                return db().delete(DialogsTable.TABLE_NAME, "brandId = ?", new String[]{brandId});
            }
        });
    }

    /**
     * Deletes the brand's closed dialogs, and lets go of the held ones.
     */
    public DataBaseCommand<Integer> deleteClosedDialogs(String brandId) {
        return new DataBaseCommand<>(() -> {
            synchronized (this) {
                cache.values().removeIf(dialog -> brandId.equals(dialog.getBrandId()) && dialog.state == DialogState.CLOSE);
                return db().delete(DialogsTable.TABLE_NAME, "brandId = ? AND state = ?",
                        new String[]{brandId, String.valueOf(DialogState.CLOSE.ordinal())});
            }
        });
    }

    /**
     * Also closes the held instances of those dialogs.
     */
    @Override
    public synchronized void updatePendingMessages(String brandId) {
        super.updatePendingMessages(brandId);
        for (ConversationDetails dialog : cache.values()) {
            if (brandId.equals(dialog.getBrandId()) && dialog.state == DialogState.QUEUED) {
                dialog.state = DialogState.CLOSE;
            }
        }
    }

    /**
     * The active conversation is the latest dialog while it is open or on its way to opening.
     */
    @Override
    public ConversationDetails getActiveConversation() {
        ConversationDetails dialog = getActiveDialog();
        return dialog != null && dialog.isActive() ? dialog : null;
    }

    /**
     * Stores the content events of a dialog's messaging event batch as its messages (an agent's
     * as received, the consumer's own as sent; an event already stored under its sequence, such
     * as a message this device sent, is left as it is), keeps the highest sequence, and then
     * hands the dialog to the callback on the database thread. An unknown dialog is stored as
     * open, in the brand of the latest dialog.
     */
    public <R, T> void addMessagingEvents(String dialogId, List<MessagingEventBatch.Item> items, R result, T taskId,
                                          ICallback<ConversationDetails, Exception> callback) {
        DataBaseExecutor.execute(() -> {
            try {
                ConversationDetails dialog = getDialog(dialogId);
                if (dialog == null) {
                    ConversationDetails latest = getActiveDialog();
                    MessagingEventBatch.Item first = items.get(0);
                    dialog = new ConversationDetails(dialogId, first.conversationId,
                            latest == null ? null : latest.getBrandId(), latest == null ? null : latest.getTargetId(),
                            DialogState.OPEN, first.serverTimestamp);
                }
                String consumerId = controller.sessionStore.getConsumerId(dialog.getBrandId());
                for (MessagingEventBatch.Item item : items) {
                    if (item.event.type == Event.Types.ContentEvent) {
                        boolean fromConsumer = item.originatorId != null && item.originatorId.equals(consumerId);
                        MessagingChatMessage message = new MessagingChatMessage(item.originatorId, item.event.message,
                                item.serverTimestamp, dialogId, eventIdOf(dialogId, item.sequence),
                                fromConsumer ? MessagingChatMessage.MessageType.CONSUMER : MessagingChatMessage.MessageType.AGENT,
                                fromConsumer ? MessagingChatMessage.MessageState.SENT : MessagingChatMessage.MessageState.RECEIVED,
                                item.sequence, item.event.contentType, EncryptionVersion.NONE);
                        controller.amsMessages.addMessage(message, false).executeSync();
                    }
                    if (item.sequence > dialog.lastServerSequence) {
                        dialog.lastServerSequence = item.sequence;
                    }
                }
                saveDialog(dialog);
                callback.onSuccess(dialog);
            } catch (RuntimeException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * The event id a message of the dialog is stored under with that sequence, or a new one.
     */
    private static String eventIdOf(String dialogId, int sequence) {
        try (Cursor cursor = db().rawQuery("SELECT eventId FROM messages WHERE dialogId = ? AND serverSequence = ?",
                new String[]{dialogId, String.valueOf(sequence)})) {
            return cursor.moveToFirst() ? cursor.getString(0) : dialogId + ":" + sequence;
        }
    }

    public synchronized void clearCache() {
        cache.clear();
    }

    public synchronized void release() {
        for (ConversationDetails dialog : cache.values()) {
            dialog.getPendingRequests().clear();
        }
    }
}
