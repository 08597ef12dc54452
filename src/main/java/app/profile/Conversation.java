package app.profile;

import com.evdedex.api.response.types.ConversationState;

/**
 * A conversation of a brand as the store keeps it.
 */
public class Conversation extends ConversationData implements ConversationInfo, ConversationRecord {

    @Override
    public String getId() {
        return conversationId;
    }

    @Override
    public ConversationState getState() {
        return state;
    }
}
