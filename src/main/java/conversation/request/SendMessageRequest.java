/*
 * Publishes a chat message event on the brand's connection and records the server's reply.
 * Content, content type, sender, recipient and delivery status are set on the request before
 * sending; getData wraps them in a PublishEvent tagged with the request id. On a reply the
 * server's sequence is stored for the message and the sender's dialog, the request leaves the
 * pending requests, and the welcome message is moved to the latest dialog; a lost request is only
 * removed from pending requests.
 */
package conversation.request;

import com.evdedex.api.request.PublishEvent;
import com.evdedex.api.response.model.ContentType;

import api.BaseRequest;

import content.MessageContent;

import logging.SchedulerLogger;

import messaging.MessagingController;

import socket.BaseResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMessageRequest extends BaseRequest<PublishEvent.Response, SendMessageRequest> {

    private final String conversationId;
    private final String eventId;
    /**
     * Null until setTextContent or a subclass sets it; getData passes it on as it is.
     */
    protected MessageContent content;
    private PublishEvent.Type eventType = PublishEvent.Type.ContentEvent;
    private ContentType contentType = ContentType.text_plain;
    /**
     * Optional; stays null unless setDeliveryStatusInfo is called.
     */
    private com.evdedex.api.response.model.DeliveryStatusUpdateInfo deliveryStatusInfo = null;
    private String senderId;
    private String recipientId;
    private MessagingController session;

    @Override
    protected String getRequestName() {
        return "SendMessageRequest";
    }

    public SendMessageRequest(MessagingController session, String eventId,
                              String conversationId, String brandId,
                              String senderId, String receiverId
    ) {
        // The base request gets the brand's connection URL from the client controller.
        super(session.clientController.getConnectionUrl(brandId));

        this.session = session;
        this.senderId = senderId;
        this.recipientId = receiverId;
        this.conversationId = conversationId;
        this.eventId = eventId;
    }

    @Override
    protected String getData() {
        final PublishEvent request = new PublishEvent(senderId, recipientId, content, eventType, contentType, eventId, deliveryStatusInfo);
        return request.toJsonString(getRequestId());
    }

    @Override
    protected BaseResponseParser<PublishEvent.Response, SendMessageRequest> getResponseHandler() {
        return new BaseResponseParser<PublishEvent.Response, SendMessageRequest>() {
            @Override
            protected PublishEvent.Response parse(JSONObject body) throws JSONException {
                return new PublishEvent.Response(body);
            }

            @Override
            protected boolean handle(PublishEvent.Response parsedResponse) {
                // The sequence the server assigned to the sent message is used to mark it as
                // delivered in order.
                int sequence = parsedResponse.getBody().sequence;
                SchedulerLogger.INSTANCE.info("SendMessageRequest", "Got send message response eventId = " + eventId + ", with sequence = " + sequence);
                /**
                 Here we set the sequence number for a successfully sent message.
                 **/
                session.amsMessages.setMessageSequence(eventId, sequence);
                // The dialog sequence is updated using the sender id as the key.
                session.dialogManager.updateSequence(senderId, sequence);
                // Remove the req from the req queue
                session.amsMessages.pendingRequests.remove((int) getRequestId());

                // Runs only after a successful reply, not when the request is lost.
                com.evdedex.messaging.model.WelcomeMessageStorage.moveToLatestDialog(session, conversationId);

                return true;
            }

            @Override
            public String getMessageType() {
                return "ms.PublishEventResponse";
            }

            @Override
            protected void onRequestLost() {
                super.onRequestLost();
                // If request was lost due to socket closed
                SchedulerLogger.INSTANCE.info("SendMessageRequest", getRequestId() + ": Request lost (socket closed) for send message request.");
                // The lost request is removed from pending requests just as on success, but no
                // sequence is set.
                session.amsMessages.pendingRequests.remove((int) getRequestId());
            }
        };
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * Returns this so calls can be chained while the request is being configured.
     */
    public SendMessageRequest setContentType(ContentType contentType) {
        this.contentType = contentType;
        return this;
    }

    public SendMessageRequest setRecipientId(String recipientId) {
        this.recipientId = recipientId;
        return this;
    }

    public SendMessageRequest setSenderId(String senderId) {
        this.senderId = senderId;
        return this;
    }

    /**
     * Set DeliveryStatusInfo for PublishEvent request
     */
    public void setDeliveryStatusInfo(com.evdedex.api.response.model.DeliveryStatusUpdateInfo deliveryStatusUpdateInfo) {
        // Metadata is masked before logging; a null argument is logged as "null" and clears any
        // earlier value.
        SchedulerLogger.INSTANCE.debug("SendMessageRequest", "setInfo: Adding DeliveryStatusUpdateInfo with metadata: "
                + (deliveryStatusUpdateInfo == null ? "null" : SchedulerLogger.INSTANCE.maskSensitive(deliveryStatusUpdateInfo.getMetadata())));
        this.deliveryStatusInfo = deliveryStatusUpdateInfo;
    }

    public void setTextContent(String text) {
        content = new com.evdedex.api.request.message.TextMessageContent(text);
    }
}
