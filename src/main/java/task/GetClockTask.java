/*
 * Sends a get-clock request for the brand over the shared socket and completes the task from the
 * request's listener. The request is built from the conversation controller and the brand's base
 * URL. A response succeeds the task, and an error fails it with the GET_CLOCK socket task type.
 */
package task;

import com.evdedex.messaging.SocketTaskType;

import clock.GetClockRequest;
import logging.SchedulerLogger;
import messaging.MessagingController;
import protocol.GetClockMessage;
import socket.BaseEvent;
import socket.EventListener;
import socket.SocketManager;

public class GetClockTask extends SocketCallbackTask {

    private final MessagingController session;

    public GetClockTask(final MessagingController session) {
        this.session = session;
    }

    @Override
    public void execute() {

        SchedulerLogger.INSTANCE.info("GetClockTask", "Running get clock task...");

        BaseEvent<GetClockMessage.ClockResponse, GetClockRequest> getClockRequest = new GetClockRequest(session.conversationController, session.clientController.getBaseUrl(brandId), brandId);
        getClockRequest.setListener(new EventListener<GetClockMessage.ClockResponse>() {
            @Override
            public void onError() {
                callback.onError(SocketTaskType.GET_CLOCK, new Exception("get clock error"));
            }

            @Override
            public void onSuccess(GetClockMessage.ClockResponse data) {
                callback.onSuccess();
            }
        });
        // execute ends here; the outcome arrives later through the listener set above.
        SocketManager.getInstance().send(getClockRequest);
    }
}
