/*
 * Holds one conversation id, a field name and a target state, and renders them as a single request
 * frame. The body carries a one-element conversationField array whose entry names the field and
 * the state.
 */
package api;

import com.evdedex.api.response.types.ConversationState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request frame that changes one field of a conversation; used to set its state.
 */
public class UpdateConversationFieldBody {
    private final String conversationId;
    private final String field;
    private final ConversationState state;

    public UpdateConversationFieldBody(String conversationId, String field, ConversationState state) {
        this.conversationId = conversationId;
        this.field = field;
        this.state = state;
    }

    /** The field that holds the conversation's state. */
    public static String createDefaultField() {
        return "ConversationStateField";
    }

    public String toJsonString(long requestId) {
        try {
            // state must be non-null; its enum name is the value sent as conversationState.
            JSONObject change = new JSONObject().put("field", field).put("conversationState", state.name());
            JSONObject body = new JSONObject().put("conversationId", conversationId).put("conversationField", new JSONArray().put(change));
            return new JSONObject().put("kind", "req").put("id", requestId).put("type", "cm.UpdateConversationField").put("body", body).toString();
        } catch (JSONException e) {
            // JSON errors become an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
