package app.commands;

import messaging.MessagingController;

import task.SocketTaskCallback;

/**
 * Base of the commands that query a dialog's messages; the result goes to the callback that was
 * registered.
 */
public abstract class QueryMessagesCommand implements com.evdedex.infra.Command {

    protected final MessagingController controller;
    protected final String brandId;
    protected final String conversationId;
    protected final String dialogId;
    protected final boolean resendQueue;
    protected SocketTaskCallback callback;

    public QueryMessagesCommand(MessagingController controller, String brandId, String conversationId, String dialogId, boolean resendQueue) {
        this.controller = controller;
        this.brandId = brandId;
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        this.resendQueue = resendQueue;
    }

    public void registerCallback(SocketTaskCallback callback) {
        this.callback = callback;
    }
}
