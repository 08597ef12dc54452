package app.commands;

import com.evdedex.infra.utils.MessagePayload;
import com.evdedex.messaging.model.MessagingChatMessage;

import messaging.MessagingController;

/**
 * Sends an image as a file message in two steps: addMessageToDB() stores it, through
 * sendMessage(dialogId, payload) so that a subclass can take a message that is already stored
 * instead of inserting one, and execute() then sends the stored message's file request.
 */
public class BaseImageCommand extends AbstractFileSendCommand {

    public BaseImageCommand(MessagingController controller, String brandId, String conversationId,
                            String contentType, String thumbnail, String url, String fileUrl, MessagePayload visitorInfo) {
        super(controller, brandId, conversationId, contentType, thumbnail, url, fileUrl, visitorInfo);
    }

    @Override
    protected void createAndSendMessage(String dialogId, MessagePayload visitorInfo) {
        sendMessage(dialogId, visitorInfo);
    }

    /** Inserts the image message and its file row. */
    @Override
    protected void sendMessage(String dialogId, MessagePayload visitorInfo) {
        super.createAndSendMessage(dialogId, visitorInfo);
    }

    @Override
    protected MessagingChatMessage.MessageType getMessageType(MessagePayload visitorInfo) {
        return MessagingChatMessage.MessageType.CONSUMER_IMAGE;
    }
}
