package messaging;

import com.evdedex.infra.network.socket.SocketState;

/**
 * Keeps the controller's connected flag in step with the messaging socket: connected while it is
 * open, disconnected once it closes or fails.
 */
class SocketStateListener implements listener.SocketStateListener {

    private final MessagingController controller;

    SocketStateListener(MessagingController controller) {
        this.controller = controller;
    }

    @Override
    public void onStateChanged(SocketState state) {
        controller.setConnected(state == SocketState.OPEN);
    }
}
