package api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The frame that asks for an upload token for a secure form of a dialog, and its response, which
 * carries the token and its signature.
 */
public class UploadTokenRequest {
    private final String dialogId;
    private final String invitationId;

    public UploadTokenRequest(String dialogId, String invitationId) {
        this.dialogId = dialogId;
        this.invitationId = invitationId;
    }

    public String toJsonString(long requestId) {
        try {
            JSONObject body = new JSONObject().put("dialogId", dialogId).put("invitationId", invitationId);
            return new JSONObject().put("kind", "req").put("id", requestId).put("type", "ms.GenerateUploadToken").put("body", body).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The response frame: its code and the token data.
     */
    public static class Response {
        public final int code;
        private final TokenData body;

        public Response(JSONObject frame) throws JSONException {
            this.code = frame.optInt("code", 500);
            this.body = new TokenData(frame.getJSONObject("body"));
        }

        public TokenData getBody() {
            return body;
        }

        public static class TokenData {
            public final String token;
            public final String signature;

            TokenData(JSONObject json) throws JSONException {
                this.token = json.getString("token");
                this.signature = json.getString("signature");
            }
        }
    }
}
