/*
 * Wraps a command's type and JSON body in a request frame and routes the answer to one callback.
 * getData serialises kind, the request id from BaseRequest, the type and the body. The parser
 * wraps each answer frame in a StringResponse, and handle turns its code into success or error.
 * The callback may be null, in which case answers have no effect.
 */
package app.commands;

import com.evdedex.infra.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import api.BaseRequest;
import api.StringResponse;
import socket.BaseResponseParser;

/**
 * A request frame of the commands (a type and its body) that the server answers with a status
 * code. Codes up to 201 are success; any other code, or a lost request (-1), is the callback's
 * error, with the code as the exception's message.
 */
class FrameRequest extends BaseRequest<StringResponse, FrameRequest> {

    private final String type;
    private final JSONObject body;
    private final ResultCallback<Integer, Exception> callback;

    FrameRequest(String socketUrl, String type, JSONObject body, ResultCallback<Integer, Exception> callback) {
        super(socketUrl);
        this.type = type;
        this.body = body;
        this.callback = callback;
    }

    @Override
    protected String getRequestName() {
        return type;
    }

    @Override
    protected String getData() {
        try {
            // Example: type cm.UpdateConversationField with body B gives
            // {"kind":"req","id":<request id>,"type":"cm.UpdateConversationField","body":B}.
            return new JSONObject().put("kind", "req").put("id", getRequestId()).put("type", type).put("body", body).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected BaseResponseParser<StringResponse, FrameRequest> getResponseHandler() {
        return new BaseResponseParser<StringResponse, FrameRequest>() {
            @Override
            protected StringResponse parse(JSONObject frame) {
                return new StringResponse(frame);
            }

            @Override
            protected boolean handle(StringResponse response) {
                // 200 and 201 succeed, while 202 reaches onError with the message "202". The test
                // is only an upper bound, so a zero or negative code also counts as success.
                if (callback != null) {
                    if (response.code <= 201) {
                        callback.onSuccess(response.code);
                    } else {
                        callback.onError(new Exception(String.valueOf(response.code)));
                    }
                }
                return true;
            }

            @Override
            public String getMessageType() {
                return null;
            }

            @Override
            protected void onRequestLost() {
                // The base handling runs first; then the callback gets -1, which no success code
                // can equal.
                super.onRequestLost();
                if (callback != null) {
                    callback.onError(new Exception("-1"));
                }
            }
        };
    }
}
