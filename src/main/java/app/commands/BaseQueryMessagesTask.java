package app.commands;

import messaging.MessagingController;

import task.SocketTaskCallback;

/**
 * Base of the tasks that fetch one conversation's messages for a brand; the task callback, when
 * there is one, hears the outcome.
 */
public abstract class BaseQueryMessagesTask implements com.evdedex.infra.Command {

    protected final MessagingController controller;
    protected final String queryBrandId;
    protected final String queryConversationId;
    protected SocketTaskCallback taskCallback;

    public BaseQueryMessagesTask(MessagingController controller, String brandId, String conversationId, String conType, boolean shouldBatchData) {
        this.controller = controller;
        this.queryBrandId = brandId;
        this.queryConversationId = conversationId;
    }
}
