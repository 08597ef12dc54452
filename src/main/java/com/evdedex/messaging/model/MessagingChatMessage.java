package com.evdedex.messaging.model;

import com.evdedex.infra.utils.EncryptionVersion;

/**
 * One message of a dialog as the chat shows it: who sent it, its text, when, its kind and its
 * delivery state.
 */
public class MessagingChatMessage {

    public enum MessageType {
        AGENT_FORM, AGENT_IMAGE, CONSUMER_DOCUMENT, CONSUMER_URL, CONSUMER_URL_MASKED, CONSUMER_VOICE, SYSTEM_MASKED,
        CONSUMER, AGENT, CONSUMER_IMAGE, CONSUMER_FORM;

        /**
         * A consumer message whose text was masked before it was stored; it can't be resent.
         */
        public static boolean isConsumerMaskedMessage(MessageType type) {
            return type == CONSUMER_URL_MASKED;
        }
    }

    public enum MessageState {
        PENDING, QUEUED, SUBMITTED, RECEIVED, READ, ERROR, VIEWED, EXPIRED, SENT
    }

    final String originatorId;
    final String message;
    final long timestamp;
    final String dialogId;
    final String eventId;
    final MessageType messageType;
    MessageState messageState;
    private final EncryptionVersion encryptionVersion;
    int serverSequence = -1;
    String contentType = "text/plain";
    String metadata;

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

    public MessagingChatMessage(String originatorId, String message, long timestamp, String dialogId, String eventId,
                                MessageType messageType, MessageState messageState, int serverSequence,
                                String contentType, EncryptionVersion encryptionVersion) {
        this(originatorId, message, timestamp, dialogId, eventId, messageType, messageState, encryptionVersion);
        this.serverSequence = serverSequence;
        this.contentType = contentType;
    }

    /** The content (MIME) type of the message. */
    public String getContentType() {
        return contentType;
    }

    /** The dialog id. */
    public String getDialogId() {
        return dialogId;
    }

    /** The text. */
    public String getContent() {
        return message;
    }

    /** The event id. */
    public String getEventId() {
        return eventId;
    }

    /** The metadata as a JSON array string, or null. */
    public String getMetadata() {
        return metadata;
    }

    /** The originator id. */
    public String getOriginatorId() {
        return originatorId;
    }

    /** The time stamp. */
    public long getTimestamp() {
        return timestamp;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public MessageState getMessageState() {
        return messageState;
    }

    public MessageType getMessageType() {
        return messageType;
    }
}
