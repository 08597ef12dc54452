package com.evdedex.messaging.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdedex.api.response.types.DeliveryStatus;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.database.DataBaseExecutor;
import com.evdedex.infra.database.DatabaseManager;
import com.evdedex.infra.database.tables.MessagesTable;
import com.evdedex.infra.utils.EStatementBindingBase;
import com.evdedex.infra.utils.EncryptionVersion;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import messaging.MessagingController;

/**
 * The messages of the dialogs, kept in the messages table by event id with their server
 * sequence, state and file row; the requests still waiting for an answer; and the dialogs' forms.
 */
public class AmsMessages {

    private static final String COLUMNS = "originatorId, text, timeStamp, dialogId, eventId, type, status, serverSequence, contentType";
    private static final String CLOSED_DIALOGS_OF_BRAND =
            "SELECT dialogId FROM dialogs WHERE brandId = ? AND state = ?";

    /**
     * The secure forms, by invitation id; formRepository and forms are the same store.
     */
    public final FormsManager formsManager = new FormsManager();
    public final FormsManager formRepository = formsManager;
    public final FormsManager forms = formsManager;

    /**
     * The message requests sent and not yet answered, by request id.
     */
    public final Map<Integer, Object> pendingRequests = new ConcurrentHashMap<>();

    private final MessagingController controller;

    public AmsMessages(MessagingController controller) {
        this.controller = controller;
    }

    private static SQLiteDatabase db() {
        return DatabaseManager.getInstance().getReadableDatabase();
    }

    private static void run(Runnable work) {
        DataBaseExecutor.execute(work);
    }

    /**
     * Stores a message. A message whose event id is stored already is updated instead when
     * updateIfExists is set (and left as it is otherwise); the result is then -1, else the new row id.
     */
    public DataBaseCommand<Long> addMessage(MessagingChatMessage message, boolean updateIfExists) {
        return new DataBaseCommand<>(() -> {
            ContentValues values = new ContentValues();
            values.put("eventId", message.eventId);
            values.put("dialogId", message.dialogId);
            values.put("serverSequence", message.serverSequence);
            values.put("originatorId", message.originatorId);
            values.put("text", message.message);
            values.put("contentType", message.contentType);
            values.put("type", message.messageType == null ? null : message.messageType.name());
            values.put("status", message.messageState == null ? null : message.messageState.name());
            values.put("timeStamp", message.timestamp);
            if (rowIdOf(message.eventId) != -1L) {
                if (updateIfExists) {
                    db().update(MessagesTable.TABLE_NAME, values, "eventId = ?", new String[]{message.eventId});
                    notifyMessagesChanged();
                }
                return -1L;
            }
            long rowId = db().insert(MessagesTable.TABLE_NAME, null, values);
            notifyMessagesChanged();
            return rowId;
        });
    }

    /** The stored messages, oldest first, as the conversation screen lists them. */
    public DataBaseCommand<List<MessagingChatMessage>> getMessages() {
        return new DataBaseCommand<>(() -> {
            List<MessagingChatMessage> list = new java.util.ArrayList<>();
            try (Cursor cursor = db().rawQuery("SELECT " + COLUMNS + " FROM messages ORDER BY timeStamp, _id", null)) {
                while (cursor.moveToNext()) {
                    list.add(fromCursor(cursor));
                }
            }
            return list;
        });
    }

    private static long rowIdOf(String eventId) {
        try (Cursor cursor = db().rawQuery("SELECT _id FROM messages WHERE eventId = ?", new String[]{eventId})) {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1L;
        }
    }

    /** The row id of a message, -1 when it isn't stored. */
    public DataBaseCommand<Long> getRowIdByEventId(String eventId) {
        return new DataBaseCommand<>(() -> rowIdOf(eventId));
    }

    /** The message of an event id, or null. */
    public DataBaseCommand<MessagingChatMessage> getMessageByEventId(String eventId) {
        return new DataBaseCommand<>(() -> {
            try (Cursor cursor = db().rawQuery("SELECT " + COLUMNS + " FROM messages WHERE eventId = ?",
                    new String[]{eventId})) {
                return cursor.moveToFirst() ? fromCursor(cursor) : null;
            }
        });
    }

    private static MessagingChatMessage fromCursor(Cursor cursor) {
        String type = cursor.getString(5);
        String state = cursor.getString(6);
        return new MessagingChatMessage(cursor.getString(0), cursor.getString(1), cursor.getLong(2),
                cursor.getString(3), cursor.getString(4),
                type == null ? null : MessagingChatMessage.MessageType.valueOf(type),
                state == null ? null : MessagingChatMessage.MessageState.valueOf(state),
                cursor.getInt(7), cursor.getString(8), EncryptionVersion.NONE);
    }

    private static void setState(String where, String[] args, MessagingChatMessage.MessageState state) {
        ContentValues values = new ContentValues();
        values.put("status", state.name());
        db().update(MessagesTable.TABLE_NAME, values, where, args);
    }

    public void updateMessageState(String eventId, MessagingChatMessage.MessageState state) {
        run(() -> setState("eventId = ?", new String[]{eventId}, state));
    }

    public void updateMessageState(long rowId, MessagingChatMessage.MessageState state) {
        run(() -> setState("_id = ?", new String[]{String.valueOf(rowId)}, state));
    }

    /** Sets the state of each of the messages. */
    public void updateMessagesState(List<String> eventIds, MessagingChatMessage.MessageState state) {
        for (String eventId : eventIds) {
            updateMessageState(eventId, state);
        }
    }

    /**
     * Stores the sequence the server gave a sent message, which marks it as sent.
     */
    public void setMessageSequence(String eventId, int sequence) {
        run(() -> {
            ContentValues values = new ContentValues();
            values.put("serverSequence", sequence);
            values.put("status", MessagingChatMessage.MessageState.SENT.name());
            db().update(MessagesTable.TABLE_NAME, values, "eventId = ?", new String[]{eventId});
        });
    }

    public DataBaseCommand<Void> updateFileRowId(long messageRowId, long fileRowId) {
        return new DataBaseCommand<>(() -> {
            ContentValues values = new ContentValues();
            values.put("fileRowId", fileRowId);
            db().update(MessagesTable.TABLE_NAME, values, "_id = ?", new String[]{String.valueOf(messageRowId)});
            return null;
        });
    }

    /**
     * Moves a message to another dialog and stamps it with the current time.
     */
    public DataBaseCommand<Void> updateMessageDialogId(long rowId, String dialogId) {
        return new DataBaseCommand<>(() -> {
            ContentValues values = new ContentValues();
            values.put("dialogId", dialogId);
            values.put("timeStamp", System.currentTimeMillis());
            db().update(MessagesTable.TABLE_NAME, values, "_id = ?", new String[]{String.valueOf(rowId)});
            return null;
        });
    }

    /**
     * Messages of the brand still waiting to go out fail: they were not sent before the
     * connection was lost.
     */
    public void markPendingAsFailed(String brandId) {
        run(() -> setState("status IN (?, ?) AND serverSequence = -1 AND dialogId IN (SELECT dialogId FROM dialogs WHERE brandId = ?)"
                        + " OR status IN (?, ?) AND dialogId = ?",
                new String[]{"PENDING", "QUEUED", brandId, "PENDING", "QUEUED", "TEMP_DIALOG"},
                MessagingChatMessage.MessageState.ERROR));
    }

    /**
     * Messages still waiting to go out fail (all brands); the result is how many.
     */
    public DataBaseCommand<Integer> markAllPendingAsFailed() {
        return new DataBaseCommand<>(() -> {
            ContentValues values = new ContentValues();
            values.put("status", MessagingChatMessage.MessageState.ERROR.name());
            return db().update(MessagesTable.TABLE_NAME, values, "status IN (?, ?) AND serverSequence = -1",
                    new String[]{"PENDING", "QUEUED"});
        });
    }

    /** Deletes every message of the brand's dialogs; the result is how many. */
    public DataBaseCommand<Integer> deleteMessagesOfBrand(String brandId) {
        return new DataBaseCommand<>(() -> db().delete(MessagesTable.TABLE_NAME,
                "dialogId IN (SELECT dialogId FROM dialogs WHERE brandId = ?)", new String[]{brandId}));
    }

    /** Deletes the messages of the brand's closed dialogs; the result is how many. */
    public DataBaseCommand<Integer> deleteMessagesOfClosedDialogs(String brandId) {
        return new DataBaseCommand<>(() -> db().delete(MessagesTable.TABLE_NAME,
                "dialogId IN (" + CLOSED_DIALOGS_OF_BRAND + ")",
                new String[]{brandId, String.valueOf(DialogState.CLOSE.ordinal())}));
    }

    /**
     * Sets a form's status and the state of the message that carries it from a delivery status.
     */
    public void setFormDeliveryStatus(Form form, DeliveryStatus status) {
        if (form == null) {
            return;
        }
        for (Form.FormStatus formStatus : Form.FormStatus.values()) {
            if (formStatus.name().equals(status.name())) {
                form.setFormStatus(formStatus);
            }
        }
        for (MessagingChatMessage.MessageState state : MessagingChatMessage.MessageState.values()) {
            if (state.name().equals(status.name())) {
                updateMessageState(form.getEventId(), state);
            }
        }
    }

    public void updateFormDeliveryStatus(Form form, DeliveryStatus status) {
        setFormDeliveryStatus(form, status);
    }

    /**
     * A stored message changed outside a send: the conversation's views are told to reload.
     */
    public void notifyMessagesChanged() {
        EStatementBindingBase.sendBroadcast("BROADCAST_MESSAGES_CHANGED", null);
    }

    /**
     * Removes the brand's older stored files beyond the kept numbers (images, documents, voice).
     */
    public void removeOlderImages(String brandId) {
        controller.removeOlderFiles(brandId);
    }

    /** Forgets what is kept in memory: unanswered requests and forms. */
    public void clearCache() {
        pendingRequests.clear();
        formsManager.clear();
    }

    /** Releases the store at the end of a session. */
    public void release() {
        pendingRequests.clear();
    }

    /** Forgets the brand's in-memory state when it logs out. */
    public void logoutBrand(String brandId) {
        clearCache();
    }
}
