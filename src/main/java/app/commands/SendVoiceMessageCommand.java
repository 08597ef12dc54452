/*
 * Sends a recorded voice file as a consumer voice message on top of AbstractFileSendCommand. It
 * keeps the media type and, when setFileInfo() receives the file contents, rebuilds dataUri from
 * it. For example, "audio/mp4" with "QUJD" gives "data:audio/mp4;base64,QUJD".
 */
package app.commands;

import com.evdedex.infra.utils.MessagePayload;
import com.evdedex.messaging.model.MessagingChatMessage;

import messaging.MessagingController;

public class SendVoiceMessageCommand extends AbstractFileSendCommand {
    private String mediaType;

    public SendVoiceMessageCommand(MessagingController mContext, String targetId, String sourceId, String mBrandId,
                                   String mConversationId,String mFilenameWithExtension,
                                   String mFilesPath, MessagePayload messagePayload,String mMediaType) {
        super(mContext, targetId, sourceId, mBrandId, mConversationId, mFilenameWithExtension, mFilesPath, messagePayload);
        mediaType = mMediaType;
    }

    @Override
    public void setFileInfo(String fileName, String appName, String base64) {
        super.setFileInfo(fileName, appName, base64);
        dataUri = "data:"+ mediaType +";base64,"+ base64;

    }

    @Override
    protected MessagingChatMessage.MessageType getMessageType(MessagePayload messagePayload) {
        // The type is fixed regardless of the payload and is inherited by the duration variant.
        return MessagingChatMessage.MessageType.CONSUMER_VOICE;
    }

}
