/*
 * Makes sure a consumer id exists for the brand. If the session store already holds one, the task
 * succeeds at once; otherwise it sends a consumer user request over the socket. A socket error
 * fails the task with GET_USER. On a response, the listener builds a broadcast receiver for the
 * consumer-id action, and success is reported only when a broadcast carrying this brand id
 * arrives.
 */
package task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evdedex.api.response.model.UserProfile;
import com.evdedex.infra.BroadcastRegistrar;
import com.evdedex.messaging.SocketTaskType;

import messaging.MessagingController;
import protocol.GetUserMessage;
import socket.BaseEvent;
import socket.EventListener;
import socket.SocketManager;
import user.ConsumerUserRequest;

public class GetConsumerUserTask extends SocketCallbackTask {

    private final MessagingController session;

    public GetConsumerUserTask(MessagingController session) {
        this.session = session;
    }

    @Override
    public void execute() {

        String consumerId = session.sessionStore.getConsumerId(brandId);
        if (!TextUtils.isEmpty(consumerId)) {
            callback.onSuccess();
            return;
        }

        BaseEvent<GetUserMessage.ConsumerUserResponse, ConsumerUserRequest> getConsumerUserRequest = new ConsumerUserRequest(session, brandId, UserProfile.UserType.CONSUMER);
        getConsumerUserRequest.setListener(new EventListener<GetUserMessage.ConsumerUserResponse>() {
            // Kept in the listener so onReceive can unregister it after the matching broadcast.
            private BroadcastRegistrar receiver;

            private void onReceive(final Context context, final Intent intent) {
                // Broadcasts for other brands are ignored. The first one that matches unregisters
                // the receiver and completes the task.
                if (brandId.equals(intent.getStringExtra("BRAND_ID_EXTRA"))) {
                    receiver.unregister();
                    callback.onSuccess();
                }
            }

            @Override
            public void onError() {
                callback.onError(SocketTaskType.GET_USER, new Exception("GetConsumerUserTask"));
            }

            @Override
            public void onSuccess(final GetUserMessage.ConsumerUserResponse data) {

                // The action matches the one IdpTask.announceConsumer broadcasts with a
                // BRAND_ID_EXTRA, and onReceive checks that extra.
                receiver = new BroadcastRegistrar.Builder()
                        .setAction("BROADCAST_CONSUMER_ID_ACTION")
                        .setReceiver(this::onReceive);
            }
        });
        SocketManager.getInstance().send(getConsumerUserRequest);
    }
}
