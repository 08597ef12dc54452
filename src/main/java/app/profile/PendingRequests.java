package app.profile;

import java.util.ArrayList;
import java.util.List;

import conversation.request.SendMessageRequest;
import socket.SocketManager;

/**
 * The messages sent while their dialog was still pending; they go out, addressed to the dialog,
 * once it opens.
 */
public class PendingRequests {

    private final List<SendMessageRequest> requests = new ArrayList<>();

    public synchronized void add(SendMessageRequest request) {
        requests.add(request);
    }

    /**
     * Sends every waiting request to the dialog that has just opened.
     */
    synchronized void sendAll(String dialogId, String externalDialogId) {
        for (SendMessageRequest request : requests) {
            SocketManager.getInstance().send(request.setSenderId(dialogId).setRecipientId(externalDialogId));
        }
        requests.clear();
    }

    synchronized void clear() {
        requests.clear();
    }
}
