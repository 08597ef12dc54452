package protocol;

import com.evdedex.api.response.model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The frame that asks the messaging server for the profile of the signed-in user of a type, and its
 * response.
 */
public class GetUserMessage {
    private final UserProfile.UserType userType;

    public GetUserMessage(UserProfile.UserType userType) {
        this.userType = userType;
    }

    public String toJsonString(long requestId) {
        try {
            JSONObject body = new JSONObject().put("userType", userType.name());
            return new JSONObject().put("kind", "req").put("id", requestId)
                    .put("type", "userprofile.GetUserProfile").put("body", body).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's id as the server knows it; null when the response carries none. */
    public static class ConsumerUserResponse {
        public final int code;
        public final String userId;

        public ConsumerUserResponse(JSONObject frame) {
            code = frame.optInt("code", 500);
            JSONObject body = frame.optJSONObject("body");
            String id = body == null ? null : body.optString("userId", null);
            userId = id == null || id.isEmpty() ? null : id;
        }
    }
}
