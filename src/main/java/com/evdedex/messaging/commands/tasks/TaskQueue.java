package com.evdedex.messaging.commands.tasks;

import android.os.Bundle;

import com.evdedex.infra.utils.EStatementBindingBase;
import com.evdedex.messaging.network.socket.requests.SubscribeMessagingEventsRequest;

import java.util.HashMap;
import java.util.Map;

import logging.SchedulerLogger;
import messaging.MessagingController;
import socket.SocketManager;

/**
 * The queue of message queries: each query subscribes to a dialog's messaging
 * events from a sequence on; the first events of the dialog that arrive answer it, and the
 * dialog's broadcast (RESULT_BROADCAST's names plus the dialog id) tells the waiting command.
 */
public class TaskQueue {

    /** The names of a query's result broadcast. */
    public static final ResultBroadcast RESULT_BROADCAST = new ResultBroadcast();

    /** Dialog id to the request id of the query that waits for the dialog's events. */
    private final Map<String, Long> queries = new HashMap<>();

    /** The result broadcast of a dialog's query: its action prefix and its extras. */
    public static class ResultBroadcast {
        /** The extra with the error text of a failed query. */
        public String getErrorExtra() {
            return MessagingEventSubscriptionManager.EXTRA_ERROR;
        }

        /** The action prefix; the dialog id completes it. */
        public String getActionPrefix() {
            return MessagingEventSubscriptionManager.ACTION_SUBSCRIPTION_RESULT;
        }

        /** The extra telling whether the query succeeded. */
        public String getSuccessExtra() {
            return MessagingEventSubscriptionManager.EXTRA_SUCCESS;
        }

        /** The dialog's subscription was refused: its query is told it failed. */
        public void onSubscriptionFailed(String dialogId) {
            MessagingEventSubscriptionManager.onError(dialogId);
        }
    }

    /**
     * Subscribes to the dialog's messaging events from the sequence on; a failed subscription is
     * broadcast by the request's handler.
     */
    public void queryMessages(MessagingController controller, String brandId, String conversationId,
                              String dialogId, int sequence, boolean resendQueue) {
        SubscribeMessagingEventsRequest request = new SubscribeMessagingEventsRequest(
                controller.clientController.getConnectionUrl(brandId), conversationId, dialogId, sequence);
        synchronized (this) {
            queries.put(dialogId, request.getRequestId());
        }
        SchedulerLogger.instance.debug("QueryMessages", "query dialog " + dialogId + " from " + sequence
                + (resendQueue ? ", resending its queue" : ""));
        SocketManager.getInstance().send(request);
    }

    /**
     * Events of the dialog arrived: a query waiting for them is answered with success. True when
     * one was waiting.
     */
    public boolean answerQuery(String dialogId) {
        synchronized (this) {
            if (!queries.containsKey(dialogId)) {
                return false;
            }
        }
        Bundle extras = new Bundle();
        extras.putBoolean(RESULT_BROADCAST.getSuccessExtra(), true);
        EStatementBindingBase.sendBroadcast(RESULT_BROADCAST.getActionPrefix() + dialogId, extras);
        return true;
    }

    /** Takes the request id of the dialog's answered query; null when none waited. */
    public synchronized Long takeRequestId(String dialogId) {
        return queries.remove(dialogId);
    }
}
