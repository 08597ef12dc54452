package com.evdedex.infra.analytics;

/**
 * The name of an analytics event.
 */
public interface EventName {

    /** Events about what the consumer did in a conversation. */
    enum ConsumerAction implements EventName {
        CLICK_STRUCTURED_CONTENT,
        LOAD_SC_IMAGE_FAILED,
        REQUEST_CONVERSATION,
        SHOW_PROACTIVE_MESSAGE_IN_CONVERSATION,
        START_NEW_CONVERSATION
    }
}
