/*
 * Wraps a chat state and its reason code for one conversation into a ChatStateRequest and sends it
 * through the shared SocketManager on each execute(). Nothing is stored and no result is reported.
 */
package app.commands;

import conversation.request.ChatStateRequest;

import socket.SocketManager;

/**
 * Event type for sending a chat state.
 */

public class SendChatStateCommand implements com.evdedex.infra.Command {

    private String brandId;
    private String conversationId;
    private int chatState;
    private int chatStateReason;

    public SendChatStateCommand(String brandId, String conversationId, int chatState, int chatStateReason) {
        this.brandId = brandId;
        this.conversationId = conversationId;
        this.chatState = chatState;
        this.chatStateReason = chatStateReason;
    }

    @Override
    public void execute() {
        ChatStateRequest trackingRequest = new ChatStateRequest(
                brandId, conversationId, chatState, chatStateReason);
        SocketManager.getInstance().send(trackingRequest);
    }
}
