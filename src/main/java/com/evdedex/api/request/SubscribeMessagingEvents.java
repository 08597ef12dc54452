/*
 * Builds the ms.SubscribeMessagingEvents request for one conversation and dialog, with an optional
 * starting sequence. It also wraps the response frame with its status code.
 */
package com.evdedex.api.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The frame that subscribes to a dialog's messaging events from a sequence on, and its response.
 */
public class SubscribeMessagingEvents {

    private final String conversationId;
    private final String dialogId;
    private final Integer fromSeq;

    public SubscribeMessagingEvents(String conversationId, String dialogId, Integer fromSeq) {
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        this.fromSeq = fromSeq;
    }

    public String toJsonString(long requestId) {
        try {
            JSONObject body = new JSONObject().put("conversationId", conversationId).put("dialogId", dialogId);
            // A null fromSeq leaves the key out entirely. fromSeq 12 adds "fromSeq":12 to the
            // body.
            if (fromSeq != null) {
                body.put("fromSeq", fromSeq.intValue());
            }
            // For example, request 7 gives
            // {"kind":"req","id":7,"type":"ms.SubscribeMessagingEvents","body":{…}}.
            return new JSONObject().put("kind", "req").put("id", requestId).put("type", "ms.SubscribeMessagingEvents").put("body", body).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The response frame: its code and the whole frame.
     */
    public static class Response {
        public final int code;
        public final JSONObject obj;

        public Response(JSONObject frame) {
            this.obj = frame;
            // optInt falls back to 500 when "code" is absent or not numeric.
            this.code = frame.optInt("code", 500);
        }

        public int getCode() {
            return code;
        }

        public JSONObject getObj() {
            return obj;
        }
    }
}
