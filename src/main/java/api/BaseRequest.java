package api;

import java.util.concurrent.atomic.AtomicLong;

import socket.BaseResponseParser;

/**
 * A request sent over a messaging socket. Each request gets a process-wide unique id; the response
 * frame names it, and SocketManager hands the frame to the request's response handler.
 *
 * @param <T> the parsed response
 * @param <R> the request type itself
 */
public abstract class BaseRequest<T, R> {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final String socketUrl;
    private final long requestId = nextId();

    protected BaseRequest(String socketUrl) {
        this.socketUrl = socketUrl;
    }

    /** The socket (its URL, or the key it was opened under) this request goes to. */
    public String getSocketUrl() {
        return socketUrl;
    }

    /** A new process-wide unique request id, from the sequence requests take theirs from. */
    public static long nextId() {
        return NEXT_ID.getAndIncrement();
    }

    public long getRequestId() {
        return requestId;
    }

    protected abstract String getRequestName();

    /** The whole frame to send, as JSON text. */
    protected abstract String getData();

    protected abstract BaseResponseParser<T, R> getResponseHandler();

    /** Name for logs. */
    public final String name() {
        return getRequestName();
    }

    /** The frame SocketManager sends. */
    public final String frame() {
        return getData();
    }

    /** The handler SocketManager gives this request's response frames to. */
    public BaseResponseParser<T, R> responseHandler() {
        return getResponseHandler();
    }
}
