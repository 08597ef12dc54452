package app.profile;

import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.ConversationState;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation's data as it is written to the store: its ids, the request that opened it, its
 * state, when it started and ended, why it closed and its dialogs.
 */
public class ConversationData extends ConversationCloseData {
    public long requestId = -1;
    public String clientRequestId;
    public ConversationState state;
    public CloseReason closeReason;
    public long startTimestamp;
    public long endTimestamp;
    List<ConversationDetails> dialogs = new ArrayList<>();

    public ConversationData() {
    }

    /**
     * The data of a stored conversation, under the given id.
     */
    public ConversationData(String conversationId, ConversationInfo info) {
        if (info instanceof ConversationData) {
            ConversationData data = (ConversationData) info;
            targetId = data.targetId;
            brandId = data.brandId;
            requestId = data.requestId;
            clientRequestId = data.clientRequestId;
            state = data.state;
            closeReason = data.closeReason;
            startTimestamp = data.startTimestamp;
            endTimestamp = data.endTimestamp;
        }
        this.conversationId = conversationId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setDialogs(List<ConversationDetails> dialogs) {
        this.dialogs = dialogs;
    }
}
