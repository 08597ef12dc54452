package app.commands;

import com.evdedex.api.response.model.ContentType;
import com.evdedex.api.response.model.DeliveryStatusUpdateInfo;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.infra.utils.IdGenerator;
import com.evdedex.infra.utils.MessagePayload;
import com.evdedex.messaging.model.MessagingChatMessage;

import app.profile.ConversationDetails;

import conversation.request.NewConversationRequest;
import conversation.request.SendMessageRequest;

import logging.SchedulerLogger;

import messaging.MessagingController;

import socket.SocketManager;

/**
 * Sends a consumer's text message: it is stored as PENDING and published to the active dialog
 * once stored. With no dialog, or a closed one, a new conversation is requested first and the
 * message waits for its dialog to open. Subclasses store other kinds (files, links, forms) or
 * send a message that is already stored.
 */
public class SendMessageCommand implements com.evdedex.infra.Command {

    private static final String TAG = "SendMessageCommand";

    protected final MessagingController controller;
    protected String targetId;
    protected String conversationId;
    protected String brandId;
    protected MessagePayload messagePayload;
    protected MessagePayload messageVisitorInfo;
    protected String eventId;
    protected String originatorId;
    protected String userId;
    /** Metadata sent with the message (such as the structured content it answers); may be null. */
    protected DeliveryStatusUpdateInfo formInfo;

    public SendMessageCommand(MessagingController controller, String targetId, String brandId, MessagePayload messagePayload) {
        this.controller = controller;
        this.targetId = targetId;
        this.conversationId = targetId;
        this.brandId = brandId;
        this.messagePayload = messagePayload;
        this.messageVisitorInfo = messagePayload;
        this.originatorId = controller.getOriginatorId(brandId);
    }

    public SendMessageCommand(MessagingController controller, String targetId, String brandId, MessagePayload messagePayload, DeliveryStatusUpdateInfo formInfo) {
        this(controller, targetId, brandId, messagePayload);
        this.formInfo = formInfo;
    }

    /**
     * Stores and sends the message within the active dialog; with none, or a closed one, the
     * message is stored under the temp dialog of a new conversation that is requested.
     */
    @Override
    public void execute() {
        ConversationDetails dialog = controller.dialogManager.getActiveDialog();
        if (dialog == null || dialog.getState() == DialogState.CLOSE) {
            SchedulerLogger.instance.info(TAG, "execute: no open dialog, requesting a new conversation");
            // The event id is known before the request, so a failed request marks this message.
            if (eventId == null) {
                eventId = IdGenerator.newId();
            }
            startNewConversation(prepareNewConversation());
            sendMessage("TEMP_DIALOG", messagePayload);
        } else {
            sendMessage(dialog.getDialogId(), messagePayload);
        }
    }

    /** Sends the stored message: at once in an open dialog, else once its dialog opens. */
    protected void sendMessage() {
        sendMessageIfDialogIsOpen();
    }

    /** Stores the message in the dialog and sends it. */
    protected void sendMessage(String dialogId, MessagePayload messagePayload) {
        createAndSendMessage(dialogId, messagePayload);
    }

    /**
     * Stores the message under its event id (a new one unless set) and publishes it once stored.
     * A masked message gets a system message right after it, stored only.
     */
    protected void createAndSendMessage(String dialogId, MessagePayload messagePayload) {
        if (eventId == null) {
            eventId = IdGenerator.newId();
        }
        MessagingChatMessage chatMessage = createChatMessage(dialogId, messagePayload);
        controller.amsMessages.addMessage(chatMessage, true).setPostQueryOnBackground((Long rowId) -> sendMessageIfDialogIsOpen()).execute();

        if (messagePayload.isMasked()) {
            MessagingChatMessage sysMaskedMessage = new MessagingChatMessage(
                    chatMessage.getOriginatorId(),
                    messagePayload.getMaskedSystemMessage(),
                    chatMessage.getTimestamp() + 1,
                    chatMessage.getDialogId(),
                    IdGenerator.newId(),
                    MessagingChatMessage.MessageType.SYSTEM_MASKED,
                    MessagingChatMessage.MessageState.RECEIVED,
                    -3,
                    ContentType.text_plain.getText(),
                    EncryptionVersion.NONE);
            controller.amsMessages.addMessage(sysMaskedMessage, true).execute();
        }
    }

    protected MessagingChatMessage createChatMessage(String dialogId, MessagePayload messagePayload) {
        return new MessagingChatMessage(originatorId, messagePayload.getDbMessage(), System.currentTimeMillis(), dialogId, eventId,
                MessagingChatMessage.MessageType.CONSUMER, MessagingChatMessage.MessageState.PENDING, EncryptionVersion.NONE);
    }

    /**
     * An OPEN dialog gets the request now; a dialog that is still being created (PENDING or
     * QUEUED) keeps it until it opens. Any other state, or no dialog, sends nothing.
     */
    protected void sendMessageIfDialogIsOpen() {
        ConversationDetails dialog = controller.dialogManager.getActiveDialog();
        if (dialog == null) {
            return;
        }
        if (dialog.getState() == DialogState.OPEN) {
            sendRequest(dialog.getDialogId(), createRequest(controller, eventId, conversationId, brandId,
                    dialog.getDialogId(), dialog.getExternalDialogId()));
        } else if (dialog.getState() == DialogState.PENDING || dialog.getState() == DialogState.QUEUED) {
            dialog.getPendingRequests().add(createRequest(controller, eventId, conversationId, brandId, null, null));
        }
    }

    /** The request that publishes the message's server text, with its metadata. */
    protected SendMessageRequest createRequest(MessagingController controller, String eventId, String conversationId,
                                               String brandId, String dialogId, String externalDialogId) {
        SendMessageRequest request = new SendMessageRequest(controller, eventId, conversationId, brandId, dialogId, externalDialogId);
        request.setTextContent(messagePayload.getServerMessage());
        if (formInfo != null) {
            request.setDeliveryStatusInfo(formInfo);
        }
        return request;
    }

    /** Sends the request, kept among the pending requests until its answer comes. */
    protected void sendRequest(String dialogId, SendMessageRequest request) {
        SchedulerLogger.instance.debug(TAG, "Sending message " + request.getEventId() + " to dialog " + dialogId);
        controller.amsMessages.pendingRequests.put((int) request.getRequestId(), request);
        SocketManager.getInstance().send(request);
    }

    /**
     * Stores the temp conversation and dialog a new conversation starts from, under the request
     * that asks the server for it.
     */
    protected NewConversationRequest prepareNewConversation() {
        NewConversationRequest request = createNewConversationRequest("TEMP_CONVERSATION", "TEMP_DIALOG", System.currentTimeMillis());
        controller.conversationManager.createTempConversation(brandId, targetId, request.getRequestId());
        controller.dialogManager.createTempDialog(brandId, targetId, request.getRequestId());
        return request;
    }

    /** Marks the temp conversation and dialog as pending and sends the request. */
    protected void startNewConversation(NewConversationRequest request) {
        controller.conversationManager.updateConversationState(brandId, "TEMP_CONVERSATION", ConversationState.PENDING);
        controller.dialogManager.updateDialogState("TEMP_DIALOG", DialogState.PENDING);
        SocketManager.getInstance().send(request);
    }

    /**
     * The request for the conversation; a failure marks the message with this command's event id
     * as error.
     */
    protected NewConversationRequest createNewConversationRequest(String conversationId, String dialogId, long createdTime) {
        SchedulerLogger.instance.debug(TAG, "New conversation request for " + conversationId + " / " + dialogId + " created at " + createdTime);
        return new NewConversationRequest(controller, conversationId, brandId, conversationId, eventId);
    }
}
