package socket;

import com.evdedex.infra.network.socket.SocketState;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import api.BaseRequest;
import connection.ConnectionApi;
import listener.SocketStateListener;
import logging.SchedulerLogger;

/**
 * The messaging sockets of the process, one per URL. Requests are sent as their frame and wait for
 * the response frame whose "reqId" names them; a socket that closes loses its waiting requests.
 */
public final class SocketManager {
    private static final String TAG = "SocketManager";
    private static final SocketManager INSTANCE = new SocketManager();

    private final Map<String, Connection> connections = new ConcurrentHashMap<>();
    /** Handlers of frames the server sends unasked (notifications), by frame type. */
    private final Map<String, BaseResponseParser<?, ?>> notificationHandlers = new ConcurrentHashMap<>();
    /** Listeners of the state changes of every socket. */
    private final List<SocketStateListener> allSocketsListeners = new CopyOnWriteArrayList<>();

    private SocketManager() {
    }

    public static SocketManager getInstance() {
        return INSTANCE;
    }

    /** Connects the socket for the connection's URL; an open or opening socket there is kept. */
    public void openSocket(ConnectionApi connectionParams) {
        String url = connectionParams.getUrl();
        Connection connection = connection(url);
        synchronized (connection) {
            if (connection.state == SocketState.OPEN || connection.state == SocketState.CONNECTING) {
                SchedulerLogger.instance.debug(TAG, "openSocket: socket already " + connection.state);
                return;
            }
            connection.socket = new SocketWrapper(connection);
            connection.socket.connect(connectionParams);
        }
    }

    public void disconnect(String socketUrl) {
        Connection connection = connections.get(socketUrl);
        if (connection != null && connection.socket != null) {
            connection.socket.disconnect();
        }
    }

    /** INIT for a URL that was never opened. */
    public SocketState getState(String socketUrl) {
        Connection connection = connections.get(socketUrl);
        return connection == null ? SocketState.INIT : connection.state;
    }

    public void registerStateListener(String socketUrl, SocketStateListener listener) {
        connection(socketUrl).listeners.add(listener);
    }

    /** The listener hears the state changes of every socket, whatever its URL. */
    public void addListener(SocketStateListener listener) {
        allSocketsListeners.add(listener);
    }

    public void unregisterStateListener(String socketUrl, SocketStateListener listener) {
        Connection connection = connections.get(socketUrl);
        if (connection != null) {
            connection.listeners.remove(listener);
        }
    }

    /** Sends the request's frame; when its socket isn't open the request is lost at once. */
    public void send(BaseRequest<?, ?> request) {
        Connection connection = connections.get(request.getSocketUrl());
        if (connection == null || connection.state != SocketState.OPEN) {
            SchedulerLogger.instance.info(TAG, request.name() + ": socket not open, request lost");
            request.responseHandler().requestLost();
            return;
        }
        connection.pending.put(request.getRequestId(), request);
        connection.socket.send(request.frame());
    }

    public void sendRequest(BaseRequest<?, ?> request) {
        send(request);
    }

    /** Hands every unasked frame of the handler's message type, on any socket, to the handler. */
    public void registerNotificationHandler(BaseResponseParser<?, ?> handler) {
        notificationHandlers.put(handler.getMessageType(), handler);
    }

    private Connection connection(String url) {
        Connection connection = connections.get(url);
        if (connection == null) {
            connection = new Connection(url);
            Connection existing = ((ConcurrentHashMap<String, Connection>) connections).putIfAbsent(url, connection);
            if (existing != null) {
                connection = existing;
            }
        }
        return connection;
    }

    /** One socket: its state, the listeners of that state and the requests waiting for answers. */
    private static final class Connection implements SocketCallback {
        final String url;
        volatile SocketState state = SocketState.INIT;
        SocketWrapper socket;
        final List<SocketStateListener> listeners = new CopyOnWriteArrayList<>();
        final Map<Long, BaseRequest<?, ?>> pending = new ConcurrentHashMap<>();

        Connection(String url) {
            this.url = url;
        }

        @Override
        public void setState(SocketState newState) {
            state = newState;
            if (newState == SocketState.CLOSED || newState == SocketState.ERROR) {
                List<BaseRequest<?, ?>> lost = new ArrayList<>(pending.values());
                pending.clear();
                for (BaseRequest<?, ?> request : lost) {
                    request.responseHandler().requestLost();
                }
            }
            for (SocketStateListener listener : listeners) {
                listener.onStateChanged(newState);
            }
            for (SocketStateListener listener : INSTANCE.allSocketsListeners) {
                listener.onStateChanged(newState);
            }
        }

        @Override
        public void onMessage(String text) {
            JSONObject frame;
            try {
                frame = new JSONObject(text);
            } catch (JSONException e) {
                SchedulerLogger.instance.logWarning(TAG, "Unreadable frame from " + url, e);
                return;
            }
            long reqId = frame.optLong("reqId", -1);
            BaseRequest<?, ?> request = pending.get(reqId);
            if (request == null) {
                BaseResponseParser<?, ?> handler = INSTANCE.notificationHandlers.get(frame.optString("type"));
                if (handler != null) {
                    handler.onFrame(frame);
                } else {
                    SchedulerLogger.instance.debug(TAG, "Frame for no waiting request: " + frame.optString("type"));
                }
                return;
            }
            BaseResponseParser<?, ?> parser = request.responseHandler().getParser(frame.optString("type", null));
            if (parser.onFrame(frame)) {
                pending.remove(reqId);
            }
        }

        @Override
        public void onClosing(String reason, int code) {
            SchedulerLogger.instance.info(TAG, "Socket " + url + " closing: " + code + " " + reason);
        }
    }
}
