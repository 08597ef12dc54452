/*
 * Reads the active dialog at execute time and, if there is one, publishes an ms.PublishEvent
 * frame. The frame carries a ChatStateEvent naming the chat state, addressed to that dialog and
 * its conversation. With no active dialog nothing is sent. The frame has no callback, so both its
 * answer and any loss are ignored.
 */
package app.commands;

import com.evdedex.infra.model.types.ChatState;

import org.json.JSONException;
import org.json.JSONObject;

import app.profile.ConversationDetails;
import app.profile.DialogManager;

import socket.SocketManager;

/**
 * Publishes the consumer's chat state (such as typing) in the active dialog.
 */
public class SendTypingCommand implements com.evdedex.infra.Command {

    private final DialogManager dialogManager;
    private final String socketUrl;
    private final ChatState chatState;

    public SendTypingCommand(DialogManager dialogManager, String socketUrl, ChatState chatState) {
        this.dialogManager = dialogManager;
        this.socketUrl = socketUrl;
        this.chatState = chatState;
    }

    @Override
    public void execute() {
        ConversationDetails dialog = dialogManager.getActiveDialog();
        if (dialog == null) {
            return;
        }
        JSONObject body;
        try {
            // chatState must be non-null; its enum name is the value sent.
            JSONObject event = new JSONObject().put("type", "ChatStateEvent").put("chatState", chatState.name());
            body = new JSONObject().put("dialogId", dialog.getDialogId()).put("conversationId", dialog.getConversationId())
                    .put("event", event);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // FrameRequest accepts a null callback and then lets every answer pass with no effect.
        SocketManager.getInstance().send(new FrameRequest(socketUrl, "ms.PublishEvent", body, null));
    }
}
