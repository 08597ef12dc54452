/*
 * Builds an ms.ChatState request carrying a conversation id, a chat state and its reason code, and
 * parses the reply as a StringResponse. The parser logs a warning for any code above 201 and
 * reports every reply as handled.
 */
package conversation.request;

import org.json.JSONException;
import org.json.JSONObject;

import api.BaseRequest;
import api.StringResponse;
import logging.SchedulerLogger;
import socket.BaseResponseParser;

/**
 * Tells the server the consumer's chat state in a conversation (e.g. typing), with a reason code.
 */
public class ChatStateRequest extends BaseRequest<StringResponse, ChatStateRequest> {
    private final String conversationId;
    private final int chatState;
    private final int chatStateReason;

    /**
     * socketUrl goes to BaseRequest; the other three values are only read when getData builds the
     * body.
     */
    public ChatStateRequest(String socketUrl, String conversationId, int chatState, int chatStateReason) {
        super(socketUrl);
        this.conversationId = conversationId;
        this.chatState = chatState;
        this.chatStateReason = chatStateReason;
    }

    @Override
    protected String getRequestName() {
        return "ChatStateRequest";
    }

    @Override
    protected String getData() {
        try {
            JSONObject body = new JSONObject().put("conversationId", conversationId).put("chatState", chatState).put("reason", chatStateReason);
            // The body sits inside a request envelope of kind "req" whose id comes from
            // getRequestId and whose type names the ms.ChatState call.
            return new JSONObject().put("kind", "req").put("id", getRequestId()).put("type", "ms.ChatState").put("body", body).toString();
        } catch (JSONException e) {
            // getData declares no checked exception, so a JSON failure surfaces as an unchecked
            // one.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected BaseResponseParser<StringResponse, ChatStateRequest> getResponseHandler() {
        return new BaseResponseParser<StringResponse, ChatStateRequest>() {
            @Override
            protected StringResponse parse(JSONObject body) {
                return new StringResponse(body);
            }

            @Override
            protected boolean handle(StringResponse parsedResponse) {
                // Codes 200 and 201 pass silently; a 400, for example, logs a warning with the
                // whole response.
                if (parsedResponse.code > 201) {
                    SchedulerLogger.instance.warning("ChatStateRequest", "Chat state refused: " + parsedResponse);
                }
                // True for every code, so a refused state is only logged.
                return true;
            }

            @Override
            public String getMessageType() {
                return "StringResponse";
            }
        };
    }
}
