package com.evdedex.messaging.model;

import android.content.ContentValues;

import com.evdedex.infra.database.DataBaseExecutor;
import com.evdedex.infra.database.DatabaseManager;
import com.evdedex.infra.database.tables.MessagesTable;
import com.evdedex.infra.model.LPWelcomeMessage;
import com.evdedex.infra.utils.EncryptionVersion;

import java.util.List;

import app.profile.ConversationDetails;
import app.profile.WelcomeMessageHelper;
import messaging.MessagingController;

/**
 * The welcome message storage: a brand's welcome message is stored as an agent message, under
 * the brand's own event id, in the temp dialog until the consumer's first message opens a
 * conversation, and then moves into that conversation's dialog.
 */
public class WelcomeMessageStorage {

    private static final String TEMP_DIALOG = "TEMP_DIALOG";
    private static final String EVENT_ID_PREFIX = "welcome-";

    private final MessagingController controller;

    public WelcomeMessageStorage(MessagingController controller) {
        this.controller = controller;
    }

    /**
     * Stores the brand's welcome message, unless it has no text.
     */
    public void storeWelcomeMessage(String brandId, LPWelcomeMessage welcomeMessage) {
        if (welcomeMessage == null || welcomeMessage.isTextEmpty()) {
            return;
        }
        MessagingChatMessage message = new MessagingChatMessage("", welcomeMessage.getText(), System.currentTimeMillis(),
                TEMP_DIALOG, EVENT_ID_PREFIX + brandId, MessagingChatMessage.MessageType.AGENT,
                MessagingChatMessage.MessageState.READ, EncryptionVersion.NONE);
        controller.amsMessages.addMessage(message, true).execute();
    }

    /**
     * Drops the brand's stored welcome message, so that the next conversation gets it anew.
     */
    public void clearWelcomeMessage(String brandId) {
        DataBaseExecutor.execute(() -> DatabaseManager.getInstance().getReadableDatabase()
                .delete(MessagesTable.TABLE_NAME, "eventId = ?", new String[]{EVENT_ID_PREFIX + brandId}));
        WelcomeMessageHelper.clearWelcomeMessage(brandId);
    }

    /**
     * A message was sent in the conversation: a welcome message still in the temp dialog moves to
     * the conversation's latest dialog.
     */
    public static void moveToLatestDialog(MessagingController controller, String conversationId) {
        DataBaseExecutor.execute(() -> {
            List<ConversationDetails> dialogs = controller.dialogManager.getDialogsByConversationId(conversationId).executeSync();
            if (dialogs == null || dialogs.isEmpty()) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("dialogId", dialogs.get(dialogs.size() - 1).getDialogId());
            DatabaseManager.getInstance().getReadableDatabase().update(MessagesTable.TABLE_NAME, values,
                    "dialogId = ? AND eventId LIKE ?", new String[]{TEMP_DIALOG, EVENT_ID_PREFIX + "%"});
        });
    }
}
