/*
 * Keeps the subscription's query values and renders them as one request frame in toJsonString. The
 * nested Response reads the answer frame: a missing code defaults to 500, and the subscription id
 * is taken from the body, or null when there is no body.
 */
package api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The frame that subscribes to a brand's conversations in the given states, from a start time on,
 * and its response, which names the subscription.
 */
public class SubscribeExConversations {
    private final String brandId;
    private final long subscriptionId;
    private final long startTime;
    /**
     * Must not be null, since toJsonString loops over it, as it does over states.
     */
    private final String[] conversationIds;
    private final String conversationId;
    private final int fetchCount;
    private final String[] states;

    public SubscribeExConversations(String brandId, long subscriptionId, long startTime, String[] conversationIds,
                                    String conversationId, int fetchCount, String[] states) {
        this.brandId = brandId;
        this.subscriptionId = subscriptionId;
        this.startTime = startTime;
        this.conversationIds = conversationIds;
        this.conversationId = conversationId;
        this.fetchCount = fetchCount;
        this.states = states;
    }

    public String toJsonString(long requestId) {
        try {
            JSONArray ids = new JSONArray();
            // Copies each element into a JSONArray; an empty array is sent as [].
            for (String id : conversationIds) {
                ids.put(id);
            }
            JSONArray stateList = new JSONArray();
            for (String state : states) {
                stateList.put(state);
            }
            // A null brandId or conversationId leaves its key out, because org.json drops keys
            // given null.
            JSONObject body = new JSONObject().put("brandId", brandId).put("subscriptionId", subscriptionId)
                    .put("startTime", startTime).put("conversationIds", ids).put("conversationId", conversationId)
                    .put("fetchCount", fetchCount).put("states", stateList);
            return new JSONObject().put("kind", "req").put("id", requestId).put("type", "cqm.SubscribeExConversations").put("body", body).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The response frame: its code and the subscription id.
     */
    public static class Response {
        public final int code;
        private final Body body;

        public Response(JSONObject frame) {
            // A frame without a code reads as 500.
            this.code = frame.optInt("code", 500);
            this.body = new Body(frame.optJSONObject("body"));
        }

        public Body getBody() {
            return body;
        }

        public static class Body {
            /** Null when the server gave none. */
            public final String subscriptionId;

            Body(JSONObject json) {
                // The null fallback of optString leaves the id null when the key is absent.
                this.subscriptionId = json == null ? null : json.optString("subscriptionId", null);
            }
        }
    }
}
