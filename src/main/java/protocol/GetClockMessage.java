package protocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The frame that asks the messaging server for its clock, and its response.
 */
public class GetClockMessage {

    public String toJsonString(long requestId) {
        try {
            return new JSONObject().put("kind", "req").put("id", requestId)
                    .put("type", "GetClock").put("body", new JSONObject()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's current time, in milliseconds since the epoch. */
    public static class ClockResponse {
        public final int code;
        public final long currentTime;

        public ClockResponse(JSONObject frame) throws JSONException {
            code = frame.optInt("code", 500);
            JSONObject body = frame.optJSONObject("body");
            currentTime = body == null ? 0 : body.optLong("currentTime", 0);
        }
    }
}
