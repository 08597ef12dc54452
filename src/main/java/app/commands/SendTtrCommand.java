/*
 * Looks up the brand's conversation and, if there is one, sends a cm.UpdateConversationField frame
 * through FrameRequest. The frame's single TTRField carries the chosen TTR type's name. The result
 * is only logged and never passed back. With no conversation for the brand, nothing is sent.
 */
package app.commands;

import com.evdedex.api.response.types.TTRType;
import com.evdedex.infra.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.profile.Conversation;
import app.profile.ConversationManager;

import logging.SchedulerLogger;

import socket.SocketManager;

/**
 * Asks the server for the brand's active conversation to be answered in the given time to respond
 * (normal or urgent).
 */
public class SendTtrCommand implements com.evdedex.infra.Command {

    private final ConversationManager conversationManager;
    private final String brandId;
    private final String socketUrl;
    /**
     * Must be non-null, since its name() is read when the body is built.
     */
    private final TTRType ttrType;

    public SendTtrCommand(ConversationManager conversationManager, String brandId, String socketUrl, TTRType ttrType) {
        this.conversationManager = conversationManager;
        this.brandId = brandId;
        this.socketUrl = socketUrl;
        this.ttrType = ttrType;
    }

    @Override
    public void execute() {
        // Looked up at execute time, so the update goes to the conversation that is current then.
        Conversation conversation = conversationManager.getConversation(brandId);
        if (conversation == null) {
            SchedulerLogger.instance.warning("SendTtrCommand", "No conversation of " + brandId + ", TTR not sent");
            return;
        }
        JSONObject body;
        try {
            // Body shape: {conversationId, conversationField:[{field:"TTRField",
            // ttrType:<name>}]}. CloseDialogCommand sends the same frame type with a DialogChange
            // field instead.
            JSONObject field = new JSONObject().put("field", "TTRField").put("ttrType", ttrType.name());
            body = new JSONObject().put("conversationId", conversation.getId()).put("conversationField", new JSONArray().put(field));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        SocketManager.getInstance().send(new FrameRequest(socketUrl, "cm.UpdateConversationField", body, new ResultCallback<Integer, Exception>() {
            @Override
            public void onSuccess(Integer code) {
                SchedulerLogger.instance.debug("SendTtrCommand", "TTR " + ttrType + " set");
            }

            @Override
            public void onError(Exception error) {
                // A 202 answer, for example, logs "refused: 202", and a lost request logs
                // "refused: -1".
                SchedulerLogger.instance.warning("SendTtrCommand", "TTR " + ttrType + " refused: " + error.getMessage());
            }
        }));
    }
}
