package api;

import org.json.JSONObject;

/**
 * A plain response frame: its status code and its body as text.
 */
public class StringResponse {
    public final int code;
    private final String body;

    public StringResponse(JSONObject frame) {
        this.code = frame.optInt("code", 500);
        Object value = frame.opt("body");
        this.body = value == null ? null : value.toString();
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "StringResponse{code=" + code + ", body=" + body + "}";
    }
}
