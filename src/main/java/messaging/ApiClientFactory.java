package messaging;

import com.evdedex.infra.model.types.ChatState;
import com.evdedex.messaging.ActionFailureReason;

/**
 * The conversation actions a brand's messaging client offers; MessagingController implements it.
 */
public interface ApiClientFactory {
    boolean isBrandConnected(String brandId);

    /** Null when the chat state was sent, else why it was refused. */
    ActionFailureReason sendChatState(String brandId, String conversationId, ChatState chatState);
}
