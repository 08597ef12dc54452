package app.messaging.events;

import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DialogState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.profile.Conversation;
import app.profile.ConversationData;
import app.profile.ConversationDetails;
import logging.SchedulerLogger;
import messaging.MessagingController;
import socket.BaseResponseParser;

/**
 * Handles the server's conversation changes for the subscribed brand
 * (body.changes[].result: convId, conversationDetails.state and its dialogs' dialogId and state):
 * the conversation takes its state, and each dialog its state (a dialog not yet known is the temp
 * dialog the new conversation waited in). An open conversation seen for the first time has its
 * dialogs' messaging events subscribed to; a dialog that opens sends the requests waiting for it.
 */
public class ExConversationChangeHandler extends BaseResponseParser<JSONArray, Object> {
    private final MessagingController controller;

    public ExConversationChangeHandler(MessagingController controller) {
        this.controller = controller;
    }

    @Override
    protected JSONArray parse(JSONObject frame) throws JSONException {
        return frame.getJSONObject("body").getJSONArray("changes");
    }

    @Override
    protected boolean handle(JSONArray changes) {
        for (int i = 0; i < changes.length(); i++) {
            JSONObject result = changes.optJSONObject(i).optJSONObject("result");
            if (result == null) continue;
            String conversationId = result.optString("convId");
            JSONObject details = result.optJSONObject("conversationDetails");
            if (details == null) continue;
            SchedulerLogger.instance.debug("ExConversationChangeHandler", "conversation " + conversationId + " is " + details.optString("state"));
            ConversationData conversation = new ConversationData();
            conversation.conversationId = conversationId;
            conversation.state = ConversationState.valueOf(details.optString("state", "OPEN"));
            Conversation stored = controller.conversationManager.updateConversation(conversation, false).executeSync();
            JSONArray dialogs = details.optJSONArray("dialogs");
            for (int d = 0; dialogs != null && d < dialogs.length(); d++) {
                String dialogId = dialogs.optJSONObject(d).optString("dialogId");
                ConversationDetails dialog = controller.dialogManager.getDialog(dialogId);
                if (dialog == null) {
                    controller.dialogManager.adoptTempDialog(dialogId, conversationId);
                }
            }
            // An open conversation seen for the first time: its dialogs' messaging events are
            // subscribed to (from their first sequence) before its waiting requests go out.
            if (stored != null && stored.state == ConversationState.OPEN
                    && !controller.conversationManager.isConversationRefreshed(conversationId)) {
                controller.conversationManager.updateFetchStatus(conversationId, 0);
                controller.messagesController.fetchConversation(stored);
            }
            for (int d = 0; dialogs != null && d < dialogs.length(); d++) {
                String dialogId = dialogs.optJSONObject(d).optString("dialogId");
                controller.dialogManager.updateDialogState(dialogId,
                        DialogState.valueOf(dialogs.optJSONObject(d).optString("state", "OPEN")));
            }
        }
        return true;
    }

    @Override
    public String getMessageType() {
        return "cqm.ExConversationChangeNotification";
    }
}
