package app.profile;

import com.evdedex.api.response.types.DialogState;
import com.evdedex.api.response.types.DialogType;

/**
 * A stored dialog of a brand's conversation: its ids, type and state, the agent assigned to it,
 * the last sequence seen and the requests that wait for it to open.
 */
public class ConversationDetails {
    String conversationId;
    private final String brandId;
    DialogState state;
    String agentId;
    String dialogId;
    String targetId;
    String externalDialogId;
    DialogType dialogType = DialogType.MAIN;
    long createdTime;
    int lastServerSequence = -1;
    String requestDomain;
    private final PendingRequests pendingRequests = new PendingRequests();

    public ConversationDetails(String conversationId, String brandId, DialogState state, String agentId) {
        this.conversationId = conversationId;
        this.brandId = brandId;
        this.state = state;
        this.agentId = agentId;
    }

    ConversationDetails(String dialogId, String conversationId, String brandId, String targetId, DialogState state,
                        long createdTime) {
        this(conversationId, brandId, state, null);
        this.dialogId = dialogId;
        this.externalDialogId = dialogId;
        this.targetId = targetId;
        this.createdTime = createdTime;
    }

    public String getConversationId() {
        return conversationId;
    }

    public DialogState getState() {
        return state;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getDialogId() {
        return dialogId;
    }

    public String getExternalDialogId() {
        return externalDialogId;
    }

    public DialogType getDialogType() {
        return dialogType;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * The address the brand's requests about this conversation go to, when known.
     */
    public String getRequestDomain() {
        return requestDomain;
    }

    public boolean isOpen() {
        return state == DialogState.OPEN;
    }

    /**
     * Open, or on its way to being opened.
     */
    public boolean isActive() {
        return state == DialogState.OPEN || state == DialogState.PENDING || state == DialogState.QUEUED;
    }

    public PendingRequests getPendingRequests() {
        return pendingRequests;
    }
}
