/*
 * Closes a brand's messaging socket and reports to the task callback once it has closed. execute
 * looks up the socket id through the controller and reads its state. If the socket is connecting,
 * open or closing, it registers a one-time state listener and then asks SocketManager to
 * disconnect, and the listener later reports the outcome. Any other current state counts as
 * nothing to close and succeeds at once. Performance timing starts in execute but ends only on the
 * listener's success path.
 */
package task;

import com.evdedex.infra.network.socket.SocketState;
import com.evdedex.messaging.LpError;
import com.evdedex.messaging.TaskType;

import app.profile.PerformanceTracker;
import listener.SocketStateListener;
import logging.SchedulerLogger;
import socket.SocketManager;

public class CloseConnectionTask extends CallbackTask {
    private com.evdedex.messaging.controller.AccountsController controller;

    public CloseConnectionTask(com.evdedex.messaging.controller.AccountsController controller) {
        this.controller = controller;
    }

    private void closeSocket(final String socketId) {
        SocketManager.getInstance().registerStateListener(socketId, new SocketStateListener() {
            @Override
            public void onStateChanged(SocketState state) {
                SchedulerLogger.instance.info("CloseConnectionTask", "new socket state:" + state.name());
                // The first state other than CLOSING decides the outcome. ERROR or CLOSED succeeds,
                // and any other state fails. The listener is removed in both cases, so each run
                // reports once.
                switch (state) {
                    case CLOSING:
                        return;
                    case ERROR:
                    case CLOSED:
                        SocketManager.getInstance().unregisterStateListener(socketId, this);
                        PerformanceTracker.endCloseConnection();
                        CloseConnectionTask.this.callback.onSuccess();
                        return;
                    default:
                        SocketManager.getInstance().unregisterStateListener(socketId, this);
                        CloseConnectionTask.this.callback.onError(TaskType.CLOSING_SOCKET, LpError.SOCKET, new Exception("Failed to close socket. Current status: " + state.name()));
                        return;
                }
            }
        });
    }

    @Override
    public void execute() {
        String socketId;
        SchedulerLogger.instance.debug("CloseConnectionTask", "Running close socket task...");
        PerformanceTracker.startCloseConnection();
        // The messaging socket URL serves as the key for SocketManager lookups.
        socketId = this.controller.getMessagingSocketUrl(this.brandId);
        SocketState currentStatus = SocketManager.getInstance().getState(socketId);
        SchedulerLogger.instance.info("CloseConnectionTask", "Current socket state: " + currentStatus);
        switch (currentStatus) {
            case CONNECTING:
            case CLOSING:
            case OPEN:
                // The listener is registered before disconnect so that no state change caused by
                // the disconnect is missed.
                closeSocket(socketId);
                SocketManager.getInstance().disconnect(socketId);
                break;
            default:
                // States not listed above, such as CLOSED, need no close and succeed at once
                // without ending the performance timer.
                this.callback.onSuccess();
                break;
        }

    }

    @Override
    public String getTaskName() {
        return "CloseConnectionTask";
    }
}
