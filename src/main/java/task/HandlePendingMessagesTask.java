/*
 * Deals with the brand's pending messages. It starts a MarkPendingMessagesWorker whose callback
 * marks them failed, then has the consumer and conversation stores update their pending messages.
 * Success is reported once these calls return.
 */
package task;

import com.evdedex.messaging.controller.SocketController;
import com.evdedex.messaging.model.AmsMessages;

import data.ConsumerStore;
import data.ConversationStore;
import data.MarkPendingMessagesWorker;
import logging.SchedulerLogger;

public class HandlePendingMessagesTask extends SocketCallbackTask {

    private AmsMessages messages;
    private ConsumerStore consumerStore;
    private ConversationStore conversationStore;
    private SocketController messageController;

    public HandlePendingMessagesTask(AmsMessages messages, ConsumerStore consumerStore, ConversationStore conversationStore, SocketController messageController) {
        this.messages = messages;
        this.consumerStore = consumerStore;
        this.conversationStore = conversationStore;
        this.messageController = messageController;
    }

    /**
     * Passed to the worker as a callback and marks the brand's pending messages failed in
     * AmsMessages.
     */
    private void markPendingAsFailed() {
        messages.markPendingAsFailed(brandId);
    }

    @Override
    public void execute() {

        SchedulerLogger.INSTANCE.debug("HandlePendingMessagesTask", "Running mark all pending messages as failed task...");

        new MarkPendingMessagesWorker(messageController, brandId, () -> markPendingAsFailed()).execute();

        consumerStore.updatePendingMessages(brandId);
        conversationStore.updatePendingMessages(brandId);

        callback.onSuccess();
    }
}
