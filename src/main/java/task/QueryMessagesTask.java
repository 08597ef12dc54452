/*
 * Fetches the messages of one conversation through the controller's messages controller and turns
 * the result into a task callback. Both outcomes are reported only when taskCallback is set. The
 * query fields and the controller come from BaseQueryMessagesTask.
 */
package task;

import com.evdedex.infra.ResultCallback;
import com.evdedex.messaging.SocketTaskType;

import java.util.ArrayList;

import app.commands.BaseQueryMessagesTask;
import app.profile.ConversationDetails;
import messaging.MessagingController;

public class QueryMessagesTask extends BaseQueryMessagesTask {
    public QueryMessagesTask(MessagingController controller, String brandId, String conversationId, String conType, boolean shouldBatchData) {
        super(controller, brandId, conversationId, conType, shouldBatchData);
    }

    @Override
    public void execute() {
        controller.messagesController.fetchMessages(queryBrandId, new ArrayList(), true, queryConversationId, new ResultCallback<ConversationDetails, Exception>() {
            @Override
            public void onSuccess(ConversationDetails result) {
                if (taskCallback != null) {
                    taskCallback.onSuccess();
                }
            }

            @Override
            public void onError(Exception error) {
                if (taskCallback != null) {
                    // The fetch error itself is dropped; the caller sees only QUERY_MESSAGES and a
                    // fixed message.
                    taskCallback.onError(SocketTaskType.QUERY_MESSAGES, new Exception("unexpected QueryMessages"));
                }
            }
        });
    }
}
