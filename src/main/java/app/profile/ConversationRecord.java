package app.profile;

import com.evdedex.api.response.types.ConversationState;

/**
 * A stored conversation as a send sees it: its id and state.
 */
public interface ConversationRecord {
    String getConversationId();

    ConversationState getState();
}
