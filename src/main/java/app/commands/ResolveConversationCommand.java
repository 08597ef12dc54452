/*
 * Resolves an open conversation in one of two ways, chosen by shouldCloseDialogs. With the flag
 * set, it closes the conversation locally: it records a consumer close reason and end time, loads
 * the conversation's dialogs after the update query, then marks each still-open dialog closed in
 * the background and reports success. Without it, it sends a resolve request over the socket and
 * leaves the result to the callback attached to that request. Both setters must be called before
 * execute() to take effect. If the conversation is not open, execute() logs and returns without
 * calling the callback.
 */
package app.commands;

import com.evdedex.api.response.types.CloseReason;
import com.evdedex.infra.ResultCallback;

import java.util.ArrayList;

import app.profile.ConversationData;
import app.profile.ConversationDetails;
import app.profile.ConversationInfo;
import app.profile.ConversationManager;

import conversation.request.ResolveConversationRequest;

import logging.SchedulerLogger;

import messaging.MessagingFactory;

import socket.SocketManager;

/**
 * Event type for resolve conversation.
 */
public class ResolveConversationCommand implements com.evdedex.infra.Command {

    private final ConversationManager conversationManager;
    /**
     * Defaults to false, so a command built without setShouldCloseDialogs(true) takes the socket
     * path.
     */
    private boolean shouldCloseDialogs = false;
    private String consumerId;
    private String conversationId;

    private ResultCallback<String,Throwable> callback;

    public ResolveConversationCommand(ConversationManager conversationManager, String conversationId, String consumerId) {
        this.conversationManager = conversationManager;
        this.consumerId = consumerId;
        this.conversationId = conversationId;
    }

    @Override
    public void execute() {
        if (!conversationManager.isConversationOpen(conversationId)) {
            SchedulerLogger.INSTANCE.warning("ResolveConversationCommand", "No open conversation found. aborting resolve conversation command");
            return;
        }
        ConversationInfo conversationInfo = conversationManager.getConversation(conversationId);
        if (shouldCloseDialogs) {
            ConversationData updateClosedConversationInfo = new ConversationData(conversationId, conversationInfo);
            updateClosedConversationInfo.closeReason = CloseReason.CONSUMER;
            updateClosedConversationInfo.endTimestamp = System.currentTimeMillis();
            // Filled by loadDialogs() in the after-query step and read later by onDialogsClosed().
            // Both lambdas share this one list.
            final ArrayList<ConversationDetails> dialogs = new ArrayList<>();
            conversationManager.updateClosedConversation(updateClosedConversationInfo, false).
                    setAfterQuery(() -> loadDialogs(updateClosedConversationInfo, dialogs)).
                    setPostQueryOnBackground(dao -> onDialogsClosed(dialogs,updateClosedConversationInfo, (ConversationInfo) dao)).execute();
        } else {
            ResolveConversationRequest request = new ResolveConversationRequest(consumerId, conversationInfo.getId());
            request.setResolveCallback(callback);
            SocketManager.getInstance().send(request);

        }
    }

    private void onDialogsClosed(ArrayList<ConversationDetails> dialogs, ConversationData updateClosedConversationInfo, ConversationInfo conversationInfo) {
        // A null result from the update query skips closing dialogs but still reports success.
        if (conversationInfo != null) {
            for (ConversationDetails conversationDetails: dialogs) {
                // Already closed dialogs are skipped. For each open one, executeSync() blocks this
                // background step until the update finishes.
                if (!conversationDetails.isOpen()) {
                    continue;
                }
                ConversationDetails dialogInfo = MessagingFactory.getInstance().getController().dialogManager.updateClosedDialog(
                        updateClosedConversationInfo, conversationDetails, false).executeSync();
                SchedulerLogger.INSTANCE.debug("ResolveConversationCommand", "Updating closed dialog. " + dialogInfo.getDialogId());
            }
        }
        if (callback != null) {
            // Success carries an empty string, since this path produces no result value.
            callback.onSuccess("");
        }
    }

    private static void loadDialogs(ConversationData conversationFromDB, ArrayList<ConversationDetails> dialogs) {
        dialogs.addAll(MessagingFactory.getInstance().getController().dialogManager.getDialogsByConversationId(conversationFromDB.conversationId).executeSync());
        // The loaded dialogs are also attached to the closed conversation data that the later
        // dialog updates receive.
        conversationFromDB.setDialogs(dialogs);
    }

    public void setShouldCloseDialogs(boolean shouldCloseDialogs) {
        this.shouldCloseDialogs = shouldCloseDialogs;
    }

    public void setCallback(ResultCallback<String, Throwable> callback) {
        this.callback = callback;
    }
}
