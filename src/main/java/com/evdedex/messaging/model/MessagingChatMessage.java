package com.evdedex.messaging.model;

import com.evdedex.infra.utils.EncryptionVersion;

/**
 * One message of a dialog as the chat shows it: who sent it, its text, when, its kind and its
 * delivery state.
 */
public class MessagingChatMessage {

    public enum MessageType {
        AGENT_FORM, AGENT_IMAGE, CONSUMER_DOCUMENT, CONSUMER_URL, CONSUMER_URL_MASKED, CONSUMER_VOICE, SYSTEM_MASKED
    }

    public enum MessageState {
        PENDING, QUEUED, SUBMITTED, RECEIVED, READ, ERROR
    }

    private final String originatorId;
    private final String message;
    private final long timestamp;
    private final String dialogId;
    private final String eventId;
    private final MessageType messageType;
    private MessageState messageState;
    private final EncryptionVersion encryptionVersion;

    public MessagingChatMessage(String originatorId, String message, long timestamp, String dialogId, String eventId,
                                MessageType messageType, MessageState messageState, EncryptionVersion encryptionVersion) {
        this.originatorId = originatorId;
        this.message = message;
        this.timestamp = timestamp;
        this.dialogId = dialogId;
        this.eventId = eventId;
        this.messageType = messageType;
        this.messageState = messageState;
        this.encryptionVersion = encryptionVersion;
    }
}
