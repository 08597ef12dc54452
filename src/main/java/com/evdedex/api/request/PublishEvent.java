package com.evdedex.api.request;

import com.evdedex.api.response.model.ContentType;
import com.evdedex.api.response.model.DeliveryStatusUpdateInfo;

import org.json.JSONException;
import org.json.JSONObject;

import content.MessageContent;

/**
 * The frame that publishes one event (a message) into a dialog, and its response, which carries
 * the sequence the server gave the event.
 */
public class PublishEvent {

    /** Kinds of event a client publishes. */
    public enum Type {
        ContentEvent
    }

    private final String dialogId;
    private final String conversationId;
    private final MessageContent content;
    private final Type type;
    private final ContentType contentType;
    private final String eventId;
    private final DeliveryStatusUpdateInfo deliveryStatusInfo;

    public PublishEvent(String dialogId, String conversationId, MessageContent content, Type type,
                        ContentType contentType, String eventId, DeliveryStatusUpdateInfo deliveryStatusInfo) {
        this.dialogId = dialogId;
        this.conversationId = conversationId;
        this.content = content;
        this.type = type;
        this.contentType = contentType;
        this.eventId = eventId;
        this.deliveryStatusInfo = deliveryStatusInfo;
    }

    /** The whole frame, as JSON text, under the given request id. */
    public String toJsonString(long requestId) {
        try {
            JSONObject event = new JSONObject().put("type", type.name()).put("contentType", contentType.getText());
            if (content != null) {
                event.put("message", content.toJson());
            }
            JSONObject body = new JSONObject().put("dialogId", dialogId).put("conversationId", conversationId)
                    .put("eventId", eventId).put("event", event);
            if (deliveryStatusInfo != null && deliveryStatusInfo.getMetadata() != null) {
                body.put("metadata", deliveryStatusInfo.getMetadata());
            }
            return new JSONObject().put("kind", "req").put("id", requestId).put("type", "ms.PublishEvent").put("body", body).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The response frame: its code and the sequence of the published event.
     */
    public static class Response {
        public final int code;
        private final Body body;

        public Response(JSONObject frame) throws JSONException {
            this.code = frame.optInt("code", 500);
            this.body = new Body(frame.getJSONObject("body"));
        }

        public Body getBody() {
            return body;
        }

        public static class Body {
            /** The event's sequence in its dialog. */
            public final int sequence;

            Body(JSONObject body) throws JSONException {
                this.sequence = body.getInt("sequence");
            }
        }
    }
}
