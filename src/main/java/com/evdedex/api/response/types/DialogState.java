package com.evdedex.api.response.types;

/**
 * State of one dialog of a conversation on the messaging server.
 */
public enum DialogState {
    OPEN, CLOSE, PENDING, QUEUED, LOCKED
}
