/*
 * Pairs a chat message with the file message that belongs to it, so one row can carry both. The
 * event and dialog ids that the MessageInfo contract asks for come straight from the chat
 * message's fields.
 */
package com.evdedex.messaging.model;

import app.profile.FileMessage;
import model.MessageInfo;

/**
 * A row of the conversation: a chat message and, for a file message, its file.
 */
public class MessageRow implements MessageInfo {
    private final MessagingChatMessage message;
    private final FileMessage fileMessage;

    public MessageRow(MessagingChatMessage message, FileMessage fileMessage) {
        this.message = message;
        this.fileMessage = fileMessage;
    }

    /**
     * getMessage and getChatMessage return the same chat message.
     */
    public MessagingChatMessage getMessage() {
        return message;
    }

    public MessagingChatMessage getChatMessage() {
        return message;
    }

    public FileMessage getFileMessage() {
        return fileMessage;
    }

    /**
     * Reads the field directly, so a row built with a null message throws here.
     */
    @Override
    public String getEventId() {
        return message.eventId;
    }

    @Override
    public String getDialogId() {
        return message.dialogId;
    }
}
