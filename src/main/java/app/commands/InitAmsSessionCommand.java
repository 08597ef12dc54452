/*
 * Runs a fixed list of session setup tasks strictly one at a time on a background worker. The
 * constructor fills commandQueue through createTasks(). Each execute() call takes the head task
 * off the queue, gives it brandId and a callback, and runs it. When a task succeeds it calls
 * execute() again, so the next task starts only after the previous one reports back. The first
 * failure goes to the result callback and leaves the remaining tasks queued. Subclasses can
 * override createTasks() to change which tasks run or their order.
 */
package app.commands;

import com.evdedex.infra.ResultCallback;
import com.evdedex.infra.NetworkState;
import com.evdedex.infra.utils.BackgroundWorker;
import com.evdedex.messaging.SocketTaskType;

import java.util.LinkedList;

import logging.SchedulerLogger;

import messaging.MessagingController;

import task.GetAgentUserTask;
import task.GetClockTask;
import task.GetConsumerUserTask;
import task.HandlePendingMessagesTask;
import task.RefreshNotUpdatedConversationsTask;
import task.SocketCallbackTask;
import task.SocketTaskCallback;
import task.SubscribeExConversationsTask;

/**
 * Runs the session initialization tasks one after another and reports the result to the callback.
 */

public class InitAmsSessionCommand implements com.evdedex.infra.Command {

    private static final String TAG = "InitAmsSessionCommand";

    protected String brandId;
    protected final MessagingController context;
    /**
     * runNextTask() consumes this from the front, so tasks run in the order createTasks() adds
     * them.
     */
    protected LinkedList<SocketCallbackTask> commandQueue = new LinkedList<>();
    protected ResultCallback<Object, Throwable> callback;

    public InitAmsSessionCommand(MessagingController context, String brandId, ResultCallback<Object, Throwable> callback) {
        this.context = context;
        this.brandId = brandId;
        this.callback = callback;
        createTasks();
    }

    /**
     * The constructor calls this, so an override runs before the subclass's own field
     * initializers.
     */
    protected void createTasks() {
        commandQueue.add(new GetClockTask(context));
        commandQueue.add(new GetConsumerUserTask(context));
        commandQueue.add(new HandlePendingMessagesTask(context.amsMessages, context.conversationManager, context.dialogManager, context.conversationController));
        commandQueue.add(new RefreshNotUpdatedConversationsTask(context));
        commandQueue.add(new SubscribeExConversationsTask(context));
        commandQueue.add(new GetAgentUserTask(context));
    }

    private void runNextTask() {
        // removeFirst() shrinks the queue before the task runs, so the execute() in onSuccess sees
        // one task fewer. With six tasks, the sixth success finds the queue empty and reports
        // onSuccess(null).
        final SocketCallbackTask socketCallbackTask = commandQueue.removeFirst();
        socketCallbackTask.setBrandId(brandId);
        socketCallbackTask.setCallback(new SocketTaskCallback() {
            @Override
            public void onSuccess() {
                execute();
            }

            @Override
            public void onError(SocketTaskType socketTaskType, Throwable throwable) {
                SchedulerLogger.INSTANCE.debug(TAG, socketTaskType.name() + " failed");
                // The failed task has already been removed and no later task is started, so this
                // error is the only result reported.
                callback.onError(throwable);
            }
        });
        socketCallbackTask.execute();
    }

    @Override
    public void execute() {
        // An empty queue means every task succeeded. If NetworkState.isNetworkAvailable() is false, nothing runs and the
        // callback is never called. Once the queue is drained, a later execute() reports success
        // at once.
        if (commandQueue.size() != 0) {
            if (NetworkState.isNetworkAvailable()) {
                BackgroundWorker.enqueue(() -> runNextTask());
            }
        } else {
            callback.onSuccess(null);
        }
    }

}
