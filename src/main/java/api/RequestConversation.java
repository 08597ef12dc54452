package api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a new conversation request: its code and the id of the conversation opened.
 */
public class RequestConversation {

    public static class Response {
        public final int code;
        private final Body body;

        public Response(JSONObject frame) throws JSONException {
            this.code = frame.optInt("code", 500);
            this.body = new Body(frame.optJSONObject("body"));
        }

        public Body getBody() {
            return body;
        }

        public static class Body {
            /** Null when the frame has no body or no id (an error answer). */
            public final String conversationId;
            private final JSONObject json;

            Body(JSONObject json) {
                this.json = json;
                this.conversationId = json == null ? null : json.optString("conversationId", null);
            }

            @Override
            public String toString() {
                return String.valueOf(json);
            }
        }
    }
}
