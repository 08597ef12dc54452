/*
 * Builds a cm.UpdateConversationField frame whose single field is a DialogChange UPDATE setting
 * the dialog to CLOSE, and sends it through FrameRequest. The conversation id comes from the
 * dialog manager's record of the dialog at execute time. On success the local dialog state becomes
 * CLOSE before the caller's callback runs. On an error code or a lost request the local state is
 * left as it was, and only the callback hears of it.
 */
package app.commands;

import com.evdedex.api.response.types.DialogState;
import com.evdedex.infra.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.profile.ConversationDetails;
import app.profile.DialogManager;

import logging.SchedulerLogger;

import socket.SocketManager;

/**
 * Asks the server to close a dialog of the conversation. On success the dialog is stored as
 * closed; the response callback, read when the answer comes, hears the status code, or an error
 * whose message is the code.
 */
public class CloseDialogCommand implements com.evdedex.infra.Command {

    private final DialogManager dialogManager;
    private final String dialogId;
    private final String socketUrl;
    /**
     * Null means success is only logged and errors are dropped.
     */
    private ResultCallback<Integer, Exception> responseCallback;

    public CloseDialogCommand(DialogManager dialogManager, String dialogId, String socketUrl) {
        this.dialogManager = dialogManager;
        this.dialogId = dialogId;
        this.socketUrl = socketUrl;
    }

    public void setResponseCallback(ResultCallback<Integer, Exception> responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void execute() {
        // May be null if the dialog manager no longer knows the dialog. The frame is still sent,
        // but org.json's put with a null value removes the mapping, so the body then has no
        // conversationId key.
        ConversationDetails dialog = dialogManager.getDialog(dialogId);
        JSONObject body;
        try {
            JSONObject dialogChange = new JSONObject().put("dialogId", dialogId).put("state", DialogState.CLOSE.name())
                    .put("closedCause", "Closed by consumer");
            JSONObject field = new JSONObject().put("field", "DialogChange").put("type", "UPDATE").put("dialog", dialogChange);
            body = new JSONObject().put("conversationId", dialog == null ? null : dialog.getConversationId())
                    .put("conversationField", new JSONArray().put(field));
        } catch (JSONException e) {
            // Turns org.json's checked exception into an unchecked one, so execute keeps the
            // Command signature.
            throw new IllegalStateException(e);
        }
        SocketManager.getInstance().send(new FrameRequest(socketUrl, "cm.UpdateConversationField", body, new ResultCallback<Integer, Exception>() {
            @Override
            public void onSuccess(Integer code) {
                SchedulerLogger.instance.debug("CloseDialogCommand", "Dialog " + dialogId + " closed");
                // The local state changes only after the server's code has passed FrameRequest's
                // check of at most 201.
                dialogManager.updateDialogState(dialogId, DialogState.CLOSE);
                if (responseCallback != null) {
                    responseCallback.onSuccess(code);
                }
            }

            @Override
            public void onError(Exception error) {
                if (responseCallback != null) {
                    responseCallback.onError(error);
                }
            }
        }));
    }
}
