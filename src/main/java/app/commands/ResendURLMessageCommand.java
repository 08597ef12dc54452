/*
 * Resends a URL-preview message as plain text. It reuses SendOpenDialogCommand's send flow but
 * overrides createRequest() so the request text is the original message taken back out of the
 * stored JSON payload.
 */
package app.commands;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.utils.MessagePayload;

import conversation.request.SendMessageRequest;

import logging.SchedulerLogger;

import messaging.MessagingController;

import org.json.JSONObject;

public class ResendURLMessageCommand extends SendOpenDialogCommand {

    public ResendURLMessageCommand(MessagingController context,
                                   String eventId,
                                   String conversationId,
                                   String brandId,
                                   MessagePayload messagePayload) {
        super(context, eventId, conversationId, brandId, messagePayload);
    }

    private String extractOriginalMessage(String originalMessage) {
        String message = originalMessage;

        try {
            JSONObject json = new JSONObject(originalMessage);
            // Expects the shape written by SendMessageWithURLCommand.generateJson():
            // {"message_with_url":{"original_message":"hi",...}} yields "hi".
            message = json.getJSONObject("message_with_url").getString("original_message");
        } catch (Exception e) {
            SchedulerLogger.INSTANCE.logError("ResendURLMessageCommand",
                    ErrorCode.ERR_000000D5, " cannot parse json " + SchedulerLogger.INSTANCE.maskSensitive(originalMessage), e);
        }

        return message;
    }

    @Override
    protected SendMessageRequest createRequest(MessagingController context,
                                               String eventId,
                                               String conversationId,
                                               String brandId,
                                               String serverDialogId,
                                               String externalDialogId) {

        SendMessageRequest sendMessageRequest = new SendMessageRequest(context, eventId, conversationId, brandId, serverDialogId, externalDialogId);

        // The server message holds the preview JSON, so only its original message text is sent,
        // without title, description or image.
        sendMessageRequest.setTextContent(extractOriginalMessage(messagePayload.getServerMessage()));

        return sendMessageRequest;
    }
}
