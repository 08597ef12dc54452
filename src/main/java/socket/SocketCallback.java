package socket;

import com.evdedex.infra.network.socket.SocketState;

/**
 * Hears one socket's state changes, incoming text frames and close reasons.
 */
public interface SocketCallback {
    void setState(SocketState state);

    void onMessage(String text);

    void onClosing(String reason, int code);
}
