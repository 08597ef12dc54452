/*
 * Sends a consumer text message that carries link preview metadata. sendMessage() wraps the
 * payload's stored text in a message_with_url JSON object together with the title, description,
 * image, URL and site name. It then gives the message a fresh event id and inserts it as PENDING.
 * Once the insert finishes in the background, the message is sent or queued depending on the
 * active dialog's state. When the payload is masked, a separate system message with the masked
 * text is also stored.
 */
package app.commands;

import com.evdedex.api.response.model.ContentType;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.infra.utils.IdGenerator;
import com.evdedex.infra.utils.MessagePayload;
import com.evdedex.messaging.model.MessagingChatMessage;

import app.profile.ConversationDetails;

import conversation.request.SendMessageRequest;

import logging.SchedulerLogger;

import messaging.MessagingController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Command implementation that send a message with OG meta data content type.
 */

public class SendMessageWithURLCommand extends SendMessageCommand {

    private static final String TAG = "SendMessageWithURLCommand";

    /**
     * Preview metadata from the constructor. generateJson() copies all five values into the
     * message JSON.
     */
    private String siteNameUrlToParse;
    private String imageUrl;
    private String title;
    private String description;
    private String originalUrlToParse;

    public SendMessageWithURLCommand(MessagingController context,
                                     String conversationId,
                                     String brandId,
                                     MessagePayload messagePayload,
                                     String url,
                                     String title,
                                     String description,
                                     String imageUrl,
                                     String siteName) {
        super(context, conversationId, brandId, messagePayload);

        this.conversationId = conversationId;
        this.brandId = brandId;
        this.messagePayload = messagePayload;
        this.description = description;
        this.title = title;
        this.originalUrlToParse = url;
        this.imageUrl = imageUrl;
        this.siteNameUrlToParse = siteName;
    }

    @Override
    protected void sendMessage(String sessionId, MessagePayload messagePayload) {
        // Replaces the payload's DB text with the JSON, so createChatMessage() below stores the
        // JSON rather than the plain text.
        messagePayload.setDbMessage(generateJson(messagePayload.getDbMessage()).toString());
        // Each call gets a new id. The request built after the insert reads this field, so it must
        // be set before both steps.
        eventId = IdGenerator.newId();

        SchedulerLogger.INSTANCE.info(TAG, "addMessageWithURLToDBAndSend: mEventId = " + eventId + " conversation id = " + sessionId);

        MessagingChatMessage chatMessage = createChatMessage(sessionId, messagePayload);
        SchedulerLogger.INSTANCE.info(TAG, "addMessageWithURLToDBAndSend: chatMessage.MessageType = " + chatMessage.getMessageType() +
                " MessageState() = " + chatMessage.getMessageState());
        // Sending waits for the insert callback, so the row exists before any request refers to
        // its eventId.
        controller.amsMessages.addMessage(chatMessage, true).setPostQueryOnBackground((Long aLong) -> onMessageInserted(chatMessage,aLong)).execute();

        if (this.messagePayload.isMasked()) {
            String sysMaskedEventId = IdGenerator.newId();
            // Its timestamp is one millisecond after the consumer message (chatMessage.getTimestamp() + 1),
            // so it sorts right after it. It has its own event id and is stored as already
            // RECEIVED.
            MessagingChatMessage sysMaskedMessage = new MessagingChatMessage(
                    chatMessage.getOriginatorId(),
                    messagePayload.getMaskedSystemMessage(),
                    chatMessage.getTimestamp() + 1,
                    chatMessage.getDialogId(),
                    sysMaskedEventId,
                    MessagingChatMessage.MessageType.SYSTEM_MASKED,
                    MessagingChatMessage.MessageState.RECEIVED,
                    -3,
                    ContentType.text_plain.getText(),
                    EncryptionVersion.NONE
            );

            // Has no post-query step, so the system message is only stored, never sent.
            controller.amsMessages.addMessage(sysMaskedMessage,true).execute();
        }
    }

    private void onMessageInserted(MessagingChatMessage chatMessage, Long aLong) {
        SchedulerLogger.INSTANCE.info(TAG, "Send message, time: " + chatMessage.getTimestamp());
        sendMessageIfDialogIsOpen();
    }

    /**
     * Produces {"message_with_url":{"title":...,"original_message":...,...}}.
     * ResendURLMessageCommand reads original_message back from this shape.
     */
    private JSONObject generateJson(String originalMessage) {
        try {
            JSONObject json = new JSONObject();
            JSONObject messageWithUrl = new JSONObject();
            messageWithUrl.put("title", title);
            messageWithUrl.put("description", description);
            messageWithUrl.put("image_url", imageUrl);
            messageWithUrl.put("original_message", originalMessage);
            messageWithUrl.put("original_url_to_parse", originalUrlToParse);
            messageWithUrl.put("site_name_url_to_parse", siteNameUrlToParse);
            json.put("message_with_url", messageWithUrl);
            return json;
        } catch (JSONException e) {
            SchedulerLogger.INSTANCE.logError(TAG, ErrorCode.ERR_000000D4, "generateJSON exception", e);
            return null;
        }
    }

    @Override
    protected MessagingChatMessage createChatMessage(String sessionId, MessagePayload messagePayload) {
        MessagingChatMessage.MessageType messageType;
        messageType = messagePayload.isMasked() ? MessagingChatMessage.MessageType.CONSUMER_URL_MASKED : MessagingChatMessage.MessageType.CONSUMER_URL;
        // Stored as PENDING with the current time. The masked system message takes this timestamp
        // plus one.
        return new MessagingChatMessage(originatorId, messagePayload.getDbMessage(), System.currentTimeMillis(), sessionId, eventId, messageType, MessagingChatMessage.MessageState.PENDING, EncryptionVersion.NONE);
    }

    @Override
    protected void sendMessageIfDialogIsOpen() {
        // With no active dialog, the message is neither sent nor queued.
        ConversationDetails dialogInfo = controller.dialogManager.getActiveDialog();
        if (dialogInfo != null) {
            SchedulerLogger.INSTANCE.debug(TAG, "sendMessageIfDialogIsOpen: " + dialogInfo.getState());
            if (dialogInfo.getState() == DialogState.OPEN) {
                final SendMessageRequest request = createRequest(
                        controller, eventId, conversationId, brandId, dialogInfo.getDialogId(), dialogInfo.getExternalDialogId());
                sendRequest(dialogInfo.getDialogId(), request);
            } else if (dialogInfo.getState() == DialogState.PENDING) {
                // A pending dialog has no server id yet, so the request is built with null dialog
                // ids and parked in the dialog's pending list. Dialogs in any other state get
                // nothing.
                final SendMessageRequest openDialogRequest = createRequest(
                        controller, eventId,
                        conversationId, brandId, null, null);

                dialogInfo.getPendingRequests().add(openDialogRequest);
            }
        }
    }
}
