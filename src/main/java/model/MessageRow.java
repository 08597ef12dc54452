package model;

import com.evdedex.messaging.model.MessagingChatMessage;

import app.profile.FileMessage;

/**
 * A row of the conversation as the file holders name it; the same as the messaging model's row.
 */
public class MessageRow extends com.evdedex.messaging.model.MessageRow {
    public MessageRow(MessagingChatMessage message, FileMessage fileMessage) {
        super(message, fileMessage);
    }
}
