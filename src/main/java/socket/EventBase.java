package socket;

import org.json.JSONException;
import org.json.JSONObject;

import api.BaseRequest;

/**
 * A socket request that tells a callback how it ended: onSuccess with the parsed response once its
 * handler has taken it, onError when the request is lost, its answer can't be parsed, or it is
 * answered by a frame of another type (an error answer).
 *
 * @param <T> the parsed response
 * @param <R> the request type
 */
public abstract class EventBase<T, R> extends BaseRequest<T, R> {
    private volatile ResponseCallback<T> responseCallback;

    protected EventBase(String socketUrl) {
        super(socketUrl);
    }

    public void setResponseCallback(ResponseCallback<T> responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public BaseResponseParser<T, R> responseHandler() {
        return new Answering<>(super.responseHandler(), true);
    }

    @SuppressWarnings("unchecked")
    private void answer(boolean success, Object response) {
        ResponseCallback<T> callback = responseCallback;
        if (callback == null) {
            return;
        }
        if (success) {
            callback.onSuccess((T) response);
        } else {
            callback.onError();
        }
    }

    /** Runs the request's own handler, then tells the callback. */
    private final class Answering<X> extends BaseResponseParser<X, R> {
        private final BaseResponseParser<X, R> handler;
        private final boolean ownResponse;

        Answering(BaseResponseParser<X, R> handler, boolean ownResponse) {
            this.handler = handler;
            this.ownResponse = ownResponse;
        }

        @Override
        protected X parse(JSONObject body) throws JSONException {
            try {
                X parsed = handler.parse(body);
                if (parsed == null) {
                    answer(false, null);
                }
                return parsed;
            } catch (JSONException e) {
                answer(false, null);
                throw e;
            }
        }

        @Override
        protected boolean handle(X parsedResponse) {
            boolean answered = handler.handle(parsedResponse);
            if (answered) {
                answer(ownResponse, parsedResponse);
            }
            return answered;
        }

        @Override
        public String getMessageType() {
            return handler.getMessageType();
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public BaseResponseParser getParser(String eventType) {
            BaseResponseParser parser = handler.getParser(eventType);
            return parser == handler ? this : new Answering(parser, false);
        }

        @Override
        protected void onRequestLost() {
            handler.onRequestLost();
            answer(false, null);
        }
    }
}
