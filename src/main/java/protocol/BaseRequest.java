package protocol;

import socket.BaseResponseParser;

/**
 * A socket request written as its operation, its body and its parser: the same request as
 * api.BaseRequest, whose frame, name and response handler these give.
 *
 * @param <T> the parsed response
 * @param <R> the request type itself
 */
public abstract class BaseRequest<T, R> extends api.BaseRequest<T, R> {

    protected BaseRequest(String socketUrl) {
        super(socketUrl);
    }

    /** The message type the request is sent as, e.g. "ms.SubscribeMessagingEvents". */
    protected abstract String getOperation();

    /** The whole frame to send, as JSON text. */
    protected abstract String createBody();

    protected abstract BaseResponseParser<T, R> createParser();

    @Override
    protected String getRequestName() {
        return getOperation();
    }

    @Override
    protected String getData() {
        return createBody();
    }

    @Override
    protected BaseResponseParser<T, R> getResponseHandler() {
        return createParser();
    }
}
