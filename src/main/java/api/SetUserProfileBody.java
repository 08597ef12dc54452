/*
 * Builds the request frame that sets the user's profile. It reads six fields of the given profile
 * each time toJsonString is called and wraps them with the kind, the caller's request id and the
 * userprofile.SetUserProfile type.
 */
package api;

import org.json.JSONException;
import org.json.JSONObject;

import app.profile.UserProfile;

public class SetUserProfileBody {
    private final UserProfile userProfile;

    public SetUserProfileBody(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public String toJsonString(long requestId) {
        try {
            JSONObject body = new JSONObject()
                    .put("firstName", userProfile.getFirstName())
                    .put("lastName", userProfile.getLastName())
                    .put("nickname", userProfile.getNickname())
                    .put("avatarUrl", userProfile.getAvatarUrl())
                    .put("phoneNumber", userProfile.getPhoneNumber())
                    .put("userId", userProfile.getUserId());
            return new JSONObject().put("kind", "req").put("id", requestId).put("type", "userprofile.SetUserProfile").put("body", body).toString();
        } catch (JSONException e) {
            // JSON errors become an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
