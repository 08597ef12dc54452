package com.evdedex.messaging.controller;

import com.evdedex.infra.network.socket.SocketState;
import com.evdedex.messaging.LpError;
import com.evdedex.messaging.TaskType;

import java.util.HashMap;
import java.util.Map;

import listener.SocketStateListener;
import socket.SocketManager;
import task.TaskCallback;

/**
 * Follows each brand's messaging socket and tells the task that opens it how the opening ended.
 */
public class SocketController {

    private final AccountsController accountsController;
    private final Map<String, BrandSocket> sockets = new HashMap<>();

    public SocketController(AccountsController accountsController) {
        this.accountsController = accountsController;
    }

    /** The accounts the socket addresses come from. */
    protected AccountsController accountsController() {
        return accountsController;
    }

    /**
     * The brand's socket at its current address; a new address (after a CSDS change) gets a new one.
     */
    public synchronized BrandSocket getSocket(String brandId) {
        String socketUrl = accountsController().getSocketUrl(brandId);
        BrandSocket socket = sockets.get(brandId);
        if (socket == null || !android.text.TextUtils.equals(socket.socketUrl, socketUrl)) {
            if (socket != null) {
                SocketManager.getInstance().unregisterStateListener(socket.socketUrl, socket);
            }
            socket = new BrandSocket(socketUrl);
            SocketManager.getInstance().registerStateListener(socketUrl, socket);
            sockets.put(brandId, socket);
        }
        return socket;
    }

    public static class BrandSocket implements SocketStateListener {
        private final String socketUrl;
        private TaskCallback callback;

        BrandSocket(String socketUrl) {
            this.socketUrl = socketUrl;
        }

        /**
         * The callback hears once, when the socket opens or fails to.
         */
        public synchronized void setCallback(TaskCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onStateChanged(SocketState state) {
            TaskCallback current;
            synchronized (this) {
                current = callback;
                if (current == null || (state != SocketState.OPEN && state != SocketState.ERROR && state != SocketState.CLOSED)) {
                    return;
                }
                callback = null;
            }
            if (state == SocketState.OPEN) {
                current.onSuccess();
            } else {
                current.onError(TaskType.OPEN_SOCKET, LpError.SOCKET, new Exception("Socket " + socketUrl + " did not open: " + state));
            }
        }
    }
}
