package app.commands;

import android.content.Context;
import android.content.Intent;

import com.evdedex.messaging.SocketTaskType;

import logging.SchedulerLogger;

import messaging.MessagingController;

import task.SocketTaskCallback;

/**
 * Queries the messages of a dialog starting from a given sequence.
 */

public class QueryMessagesUMSCommand extends QueryMessagesCommand {

    private static final String TAG = "QueryMessagesUMSCommand";

    private com.evdedex.infra.LocalBroadcastReceiver messageEventReceiver;
    private int sequence;

    public QueryMessagesUMSCommand(MessagingController context, String brandId, String conversationId, String dialogId, int sequence, boolean resendQueue) {
        super(context, brandId, conversationId, dialogId, resendQueue);
        this.sequence = sequence;
    }

    /**
     * Only enqueues the query. The result arrives through the receiver set up in registerCallback.
     */
    @Override
    public void execute() {
        SchedulerLogger.INSTANCE.debug(TAG, "Sending query messages from sequence " + sequence);
        controller.getTaskQueue().queryMessages(controller, brandId, conversationId, dialogId,sequence,resendQueue);
    }

    @Override
    public void registerCallback(SocketTaskCallback callback) {
        super.registerCallback(callback);
        // The receiver is built once per command, keyed by the event name plus dialogId, and
        // reused. register() runs on every registration, even when the receiver already exists.
        if (messageEventReceiver == null) {
            messageEventReceiver = new com.evdedex.infra.LocalBroadcastReceiver.Builder()
                    .setAction(com.evdedex.messaging.commands.tasks.TaskQueue.RESULT_BROADCAST.getActionPrefix() + dialogId)
                    .build(this::onQueryMessagesResult);
        }
        messageEventReceiver.register();
    }

    /**
     * unregister() runs before the result is read. A missing success flag defaults to false and counts as
     * failure. The error extra's text becomes the exception message.
     */
    private void onQueryMessagesResult(Context context, Intent intent) {
        messageEventReceiver.unregister();
        SchedulerLogger.INSTANCE.debug(TAG, "Got Message Event notification for dialog id: " + dialogId + " conversation ID: " + conversationId + ". Sending callback finished successfully");
        com.evdedex.messaging.commands.tasks.TaskQueue.ResultBroadcast eventParams = com.evdedex.messaging.commands.tasks.TaskQueue.RESULT_BROADCAST;
        if (intent.getBooleanExtra(eventParams.getSuccessExtra(), false)) {
            callback.onSuccess();
        } else {
            callback.onError(SocketTaskType.QUERY_MESSAGES, new Exception(intent.getStringExtra(eventParams.getErrorExtra())));
        }
    }
}
