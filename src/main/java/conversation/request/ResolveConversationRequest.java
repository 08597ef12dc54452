/*
 * Asks the server to set a conversation's state to CLOSE and reports the outcome to an optional
 * callback. getData sends a field update with the default field and the CLOSE state, and the
 * parser reads the reply as a StringResponse, calling onSuccess or onError depending on the code.
 * The callback has to be set before the reply is handled, or no one is told of the result.
 */
package conversation.request;

import com.evdedex.api.response.types.ConversationState;

import api.BaseRequest;
import api.StringResponse;
import api.UpdateConversationFieldBody;

import logging.SchedulerLogger;

import socket.BaseResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class ResolveConversationRequest extends BaseRequest<StringResponse, ResolveConversationRequest> {
    private String conversationId;
    /**
     * May stay null; the handler checks it before each call, so the request also works without a
     * callback.
     */
    private com.evdedex.infra.ResultCallback<String, Throwable> resolveCallback;

    public ResolveConversationRequest(String brandId, String conversationId) {
        super(brandId);
        this.conversationId = conversationId;
    }

    @Override
    protected String getRequestName() {
        return "ResolveConversationRequest";
    }

    @Override
    protected String getData() {
        final UpdateConversationFieldBody request = new UpdateConversationFieldBody(conversationId, UpdateConversationFieldBody.createDefaultField(), ConversationState.CLOSE);
        return request.toJsonString(getRequestId());
    }

    @Override
    protected BaseResponseParser<StringResponse, ResolveConversationRequest> getResponseHandler() {
        return new BaseResponseParser<StringResponse, ResolveConversationRequest>() {
            @Override
            protected StringResponse parse(JSONObject body) throws JSONException {
                return new StringResponse(body);
            }

            @Override
            protected boolean handle(StringResponse parsedResponse) {
                // Codes 200 and 201 go to onSuccess; anything above 201, such as 400, goes to
                // onError; the reply is logged at debug in both cases.
                if (parsedResponse.code > 201) {
                    SchedulerLogger.INSTANCE.warning("ResolveConversationRequest", "Received bad response (" + parsedResponse.code + ").");
                    if (resolveCallback != null) {
                        resolveCallback.onError(new Exception("Failed to resolve conversation, response: " + parsedResponse));
                    }
                } else {
                    if (resolveCallback != null) {
                        resolveCallback.onSuccess(parsedResponse.getBody());
                    }
                }
                SchedulerLogger.INSTANCE.debug("ResolveConversationRequest", "Got resolve conversation response: " + parsedResponse);
                return true;
            }

            @Override
            public String getMessageType() {
                return null;
            }
        };
    }

    public void setResolveCallback(com.evdedex.infra.ResultCallback<String, Throwable> callback) {
        resolveCallback = callback;
    }
}
