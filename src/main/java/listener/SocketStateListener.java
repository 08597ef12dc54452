package listener;

import com.evdedex.infra.network.socket.SocketState;

/**
 * Hears the state changes of one socket.
 */
public interface SocketStateListener {
    void onStateChanged(SocketState state);
}
