/*
 * Sends a file as a consumer document message on top of AbstractFileSendCommand's file-sending
 * flow. It keeps the declared media type and, once the file contents arrive through setFileInfo(),
 * builds a data URI from them.
 */
package app.commands;

import com.evdedex.infra.utils.MessagePayload;
import com.evdedex.messaging.model.MessagingChatMessage;

import messaging.MessagingController;

public class SendDocumentMessageCommand extends AbstractFileSendCommand {

    private String mediaType;

    public SendDocumentMessageCommand(MessagingController mMessagingContext,
                                      String targetId,
                                      String sourceId,
                                      String mimeType,
                                      String conversationId,
                                      String filenameWithExtension,
                                      String filesPath,
                                      MessagePayload messagePayload,
                                      String mediaType) {
        super(mMessagingContext, targetId, sourceId, mimeType, conversationId, filenameWithExtension, filesPath, messagePayload);
        this.mediaType = mediaType;
    }

    @Override
    public void setFileInfo(String fileName, String appName, String base64) {
        super.setFileInfo(fileName, appName, base64);
        // Overwrites the dataUri the base call may have set. For example, mediaType
        // "application/pdf" with base64 "QUJD" gives "data:application/pdf;base64,QUJD".
        dataUri = "data:"+ mediaType +";base64,"+ base64;
    }

    @Override
    protected MessagingChatMessage.MessageType getMessageType(MessagePayload messagePayload) {
        // The type does not depend on the payload, and subclasses such as the audio command
        // inherit it.
        return MessagingChatMessage.MessageType.CONSUMER_DOCUMENT;
    }
}
