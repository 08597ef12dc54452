/*
 * fetchConversation passes fetchMessages an empty dialog list, so the conversation's stored
 * dialogs are used. On success it records fetch status 1. fetchMessages works on a copy of the
 * dialogs and fails at once when there are none. fetchNext then sends one QueryMessagesUMSCommand
 * per dialog from sequence 0. The next query starts only inside the previous one's success
 * callback, so queries run in list order and never overlap. The first error stops the chain.
 */
package com.evdedex.messaging.commands.tasks;

import com.evdedex.infra.ResultCallback;
import com.evdedex.messaging.SocketTaskType;

import java.util.ArrayList;
import java.util.List;

import app.commands.QueryMessagesUMSCommand;
import app.profile.ConversationData;
import app.profile.ConversationDetails;
import logging.SchedulerLogger;
import messaging.MessagingController;
import task.SocketTaskCallback;

/**
 * Fetches the messages of a conversation from the server: every dialog of the conversation is
 * queried from its first sequence on.
 */
public class FetchConversationManager {

    private final MessagingController controller;

    public FetchConversationManager(MessagingController controller) {
        this.controller = controller;
    }

    /** Fetches the conversation's messages and marks it fetched once they arrived. */
    public void fetchConversation(final ConversationData conversation) {
        // The empty list makes fetchMessages fall back to the stored dialogs.
        fetchMessages(conversation.brandId, new ArrayList<>(), true, conversation.getConversationId(),
                new ResultCallback<ConversationDetails, Exception>() {
                    @Override
                    public void onSuccess(ConversationDetails value) {
                        // Status changes only on success; a failure is just logged and leaves it
                        // as it was.
                        controller.conversationManager.updateFetchStatus(conversation.getConversationId(), 1);
                    }

                    @Override
                    public void onError(Exception error) {
                        SchedulerLogger.instance.logWarning("FetchConversationManager",
                                "fetching conversation " + conversation.getConversationId() + " failed", error);
                    }
                });
    }

    /**
     * Queries each of the given dialogs (the conversation's stored dialogs when the list is empty)
     * one after another; the callback gets the last dialog, or the first error.
     */
    public void fetchMessages(final String brandId, List<ConversationDetails> dialogs, final boolean resendQueue,
                              final String conversationId, final ResultCallback<ConversationDetails, Exception> callback) {
        // Working on a copy keeps the caller's list from ever being extended with stored dialogs.
        final List<ConversationDetails> toQuery = new ArrayList<>(dialogs);
        if (toQuery.isEmpty()) {
            // executeSync blocks the calling thread until the store answers.
            List<ConversationDetails> stored = controller.dialogManager.getDialogsByConversationId(conversationId).executeSync();
            if (stored != null) {
                toQuery.addAll(stored);
            }
        }
        // Without this check, fetchNext would fail on dialogs.get(0).
        if (toQuery.isEmpty()) {
            callback.onError(new Exception("No dialog of conversation " + conversationId));
            return;
        }
        fetchNext(brandId, conversationId, toQuery, 0, resendQueue, callback);
    }

    private void fetchNext(final String brandId, final String conversationId, final List<ConversationDetails> dialogs,
                           final int index, final boolean resendQueue, final ResultCallback<ConversationDetails, Exception> callback) {
        // index stays below the size: it starts at 0 on a non-empty list and advances only while
        // index + 1 < size. With 3 dialogs the queries cover 0, 1 and 2; after 2 succeeds, 3 < 3
        // is false and dialog 2 is reported.
        final ConversationDetails dialog = dialogs.get(index);
        QueryMessagesUMSCommand command = new QueryMessagesUMSCommand(controller, brandId, conversationId,
                dialog.getDialogId(), 0, resendQueue);
        command.registerCallback(new SocketTaskCallback() {
            @Override
            public void onSuccess() {
                if (index + 1 < dialogs.size()) {
                    fetchNext(brandId, conversationId, dialogs, index + 1, resendQueue, callback);
                } else {
                    callback.onSuccess(dialog);
                }
            }

            @Override
            public void onError(SocketTaskType errorType, Throwable throwable) {
                // Dialogs after the failed one are not queried.
                callback.onError(new Exception(errorType + ": " + throwable.getMessage(), throwable));
            }
        });
        command.execute();
    }
}
