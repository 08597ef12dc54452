package app.profile;

import com.evdedex.api.response.types.ConversationState;

/**
 * A stored conversation of a brand: its state and the agent assigned to it.
 */
public class ConversationDetails {
    private final String conversationId;
    private final String brandId;
    private final ConversationState state;
    private final String agentId;

    public ConversationDetails(String conversationId, String brandId, ConversationState state, String agentId) {
        this.conversationId = conversationId;
        this.brandId = brandId;
        this.state = state;
        this.agentId = agentId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public ConversationState getState() {
        return state;
    }

    public String getAgentId() {
        return agentId;
    }
}
