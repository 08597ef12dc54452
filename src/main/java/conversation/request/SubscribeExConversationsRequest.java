/*
 * Subscribes to conversation updates for an account, filtered to open, closed and locked
 * conversations from a start time. getData sends fixed values for subscription id, conversation
 * ids and fetch count together with the given brand, conversation id and start time. When the
 * reply carries a subscription id, the connection controller stores it and marks the conversation
 * as subscribed; without one, only a warning is logged.
 */
package conversation.request;

import android.text.TextUtils;

import com.evdedex.api.response.types.ConversationState;

import socket.EventBase;
import api.SubscribeExConversations;

import logging.SchedulerLogger;

import socket.BaseResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeExConversationsRequest extends EventBase<SubscribeExConversations.Response, SubscribeExConversationsRequest> {

    /**
     * Sent as -1, as no setter changes it here.
     */
    private long subscriptionId = -1;
    /**
     * A single empty id; it is sent as it is in every request.
     */
    private String[] conversationIds = {""};
    private long startTime;
    private String conversationId;
    private String brandId;
    /**
     * Sent as 0 in every request.
     */
    private int fetchCount = 0;
    private com.evdedex.messaging.controller.ConnectionController conversationController;

    @Override
    protected String getRequestName() {
        return "SubscribeExConversationsRequest";
    }

    public SubscribeExConversationsRequest(com.evdedex.messaging.controller.ConnectionController conversationController,
                                           long startTime, String conversationId,
                                           String accountId, String brandId) {
        // The base event is built from the account id, while the brand id goes only into the
        // payload.
        super(accountId);

        this.conversationController = conversationController;

        this.startTime = startTime;
        this.conversationId = conversationId;
        this.brandId = brandId;
    }

    @Override
    protected String getData() {

        // Only these three states are asked for.
        String[] states = {ConversationState.OPEN.name(),
                ConversationState.CLOSE.name(), ConversationState.LOCKED.name()};

        final SubscribeExConversations request = new SubscribeExConversations(brandId, subscriptionId,
                startTime,
                conversationIds,
                conversationId,
                fetchCount,
                states);
        return request.toJsonString(getRequestId());
    }

    @Override
    protected BaseResponseParser<SubscribeExConversations.Response, SubscribeExConversationsRequest> getResponseHandler() {

        return new BaseResponseParser<SubscribeExConversations.Response, SubscribeExConversationsRequest>() {
            @Override
            public String getMessageType() {
                return "cqm.SubscribeExConversationsResponse";
            }

            @Override
            protected SubscribeExConversations.Response parse(JSONObject body) throws JSONException {
                return new SubscribeExConversations.Response(body);
            }

            @Override
            protected boolean handle(SubscribeExConversations.Response parsedResponse) {
                String subId = parsedResponse.getBody().subscriptionId;

                // TextUtils.isEmpty treats null and "" alike, so a missing id leaves the
                // subscribed flag unchanged.
                if (TextUtils.isEmpty(subId)) {
                    SchedulerLogger.INSTANCE.warning("SubscribeExConversationsRequest", "No subscription Id! can't get updates!");
                } else {
                    // Store the subscription id for this conversation
                    conversationController.setSubscriptionId(conversationId, subId);
                    conversationController.setSubscribed(conversationId, true);
                }

                // The reply is treated as handled even when no subscription id came back.
                return true;
            }
        };
    }
}
