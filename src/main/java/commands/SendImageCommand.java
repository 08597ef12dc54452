package commands;

import com.evdedex.infra.utils.MessagePayload;

import app.commands.BaseImageCommand;
import messaging.MessagingController;

/**
 * Sends a new image: the message is inserted with its thumbnail and full image paths.
 */
public class SendImageCommand extends BaseImageCommand {

    public SendImageCommand(MessagingController controller, String brandId, String conversationId,
                            String contentType, String thumbnail, String url, String fileUrl, MessagePayload visitorInfo) {
        super(controller, brandId, conversationId, contentType, thumbnail, url, fileUrl, visitorInfo);
    }
}
