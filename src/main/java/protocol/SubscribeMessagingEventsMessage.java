package protocol;

import com.evdedex.api.request.SubscribeMessagingEvents;

import org.json.JSONObject;

/**
 * The frame that subscribes to the messaging events of one dialog, and its response, under the
 * names the conversation requests use.
 */
public class SubscribeMessagingEventsMessage extends SubscribeMessagingEvents {

    /** subscriptionParam (the sequence to start from) may be null; it is then left out of the frame. */
    public SubscribeMessagingEventsMessage(String conversationId, String dialogId, Integer subscriptionParam) {
        super(conversationId, dialogId, subscriptionParam);
    }

    public static class Response2 extends SubscribeMessagingEvents.Response {

        public Response2(JSONObject json) {
            super(json);
        }

        /** 500 when the frame has no code. */
        public int getStatusCode() {
            return code;
        }

        public JSONObject toJson() {
            return obj;
        }
    }
}
