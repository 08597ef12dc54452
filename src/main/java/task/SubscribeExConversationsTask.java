/*
 * Subscribes over the socket to a brand's conversations, within a time frame derived from the
 * conversation controller's earliest and latest timestamps. execute needs a session token. It
 * builds a SubscribeExConversationsRequest with the brand's connection URL and sends it through
 * SocketManager. The response callback maps the outcome to the socket task callback under the
 * SUBSCRIBE type.
 */
package task;

import android.text.TextUtils;

import com.evdedex.messaging.SocketTaskType;

import conversation.request.SubscribeExConversationsRequest;
import messaging.MessagingController;
import socket.EventBase;
import socket.ResponseCallback;
import socket.SocketManager;
import logging.SchedulerLogger;
import api.SubscribeExConversations;

public class SubscribeExConversationsTask extends SocketCallbackTask
{
    protected final MessagingController controller;

    public SubscribeExConversationsTask(MessagingController controller)
    {
        this.controller = controller;
    }

    @Override
    public void execute()
    {
        SchedulerLogger.instance.info("SubscribeExConversationsTask", "Running SubscribeExConversation task...");

        String sessionId = controller.getSessionToken(brandId);
        // Without a session token the task reports an error to the callback and returns.
        if (TextUtils.isEmpty(sessionId))
        {
            callback.onError(SocketTaskType.SUBSCRIBE, new Exception("SubscribeExConversationsTask"));
            return;
        }

        long latestTimestamp = controller.conversationController.getLatestTimestamp(brandId);
        long earliestTimestamp = controller.conversationController.getEarliestTimestamp(brandId);
        // A latest timestamp of 0 gives a frame of 0; otherwise the frame is the span between the
        // two timestamps, for example latest 5000 and earliest 2000 give 3000.
        long timeFrame = latestTimestamp != 0 ? latestTimestamp - earliestTimestamp : 0;

        EventBase<SubscribeExConversations.Response, SubscribeExConversationsRequest> subscribeExRequest = new SubscribeExConversationsRequest(
                controller.conversationController,
                timeFrame,
                brandId,
                controller.clientController.getConnectionUrl(brandId),
                sessionId);

        // The response callback is attached before the request is sent, so the reply always has
        // somewhere to go.
        subscribeExRequest.setResponseCallback(new ResponseCallback<SubscribeExConversations.Response>() {
            @Override
            public void onError() {
                // The error carries only the task name, because the response callback provides no
                // details.
                callback.onError(SocketTaskType.SUBSCRIBE, new Exception("SubscribeExConversationsTask"));
            }

            @Override
            public void onSuccess(SubscribeExConversations.Response conversationsResult) {
                callback.onSuccess();
            }
        });
        SocketManager.getInstance().sendRequest(subscribeExRequest);
    }
}
