package com.evdedex.infra.utils;

/**
 * A consumer message ready to store and send: the text kept in the database, the text sent to the
 * server, whether sensitive parts were masked, and the system message stored after a masked one.
 */
public class MessagePayload {

    private String dbMessage;
    private String serverMessage;
    private final boolean masked;
    private final String maskedSystemMessage;

    public MessagePayload(String dbMessage, String serverMessage, boolean masked, String maskedSystemMessage) {
        this.dbMessage = dbMessage;
        this.serverMessage = serverMessage;
        this.masked = masked;
        this.maskedSystemMessage = maskedSystemMessage;
    }

    /** The text stored in the database and shown in the conversation. */
    public String getDbMessage() {
        return dbMessage;
    }

    /** The system message stored after the consumer's message when it was masked. */
    public String getMaskedSystemMessage() {
        return maskedSystemMessage;
    }

    /** The text sent to the server. */
    public String getServerMessage() {
        return serverMessage;
    }

    /** True when sensitive parts of the text were masked. */
    public boolean isMasked() {
        return masked;
    }

    /** Replaces the stored text. */
    public void setDbMessage(String dbMessage) {
        this.dbMessage = dbMessage;
    }

    /** Replaces the text sent to the server. */
    public void setServerMessage(String serverMessage) {
        this.serverMessage = serverMessage;
    }
}
