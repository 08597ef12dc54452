package com.evdedex.api.response.types;

/**
 * Who closed a conversation.
 */
public enum CloseReason {
    CONSUMER, AGENT, SYSTEM
}
