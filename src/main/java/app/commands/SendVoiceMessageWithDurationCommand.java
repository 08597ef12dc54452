/*
 * Voice message variant for a message already stored under a given eventId. sendMessage() marks it
 * QUEUED, looks up its row id in the background, saves it to rowId, and passes it with the
 * recording duration to the listener if one is set. Media type and data URI handling come from
 * SendVoiceMessageCommand.
 */
package app.commands;

import com.evdedex.infra.utils.MessagePayload;
import com.evdedex.messaging.model.MessagingChatMessage;

import messaging.MessagingController;

public class SendVoiceMessageWithDurationCommand extends SendVoiceMessageCommand {
    private long duration;

    public SendVoiceMessageWithDurationCommand(MessagingController mContext,
                                               String targetId, String sourceId,
                                               String mBrandId, String mConversationId,
                                               String mFilenameWithExtension, String mFilesPath,
                                               MessagePayload messagePayload,
                                               long mDuration, String mMediaType,
                                               String mEventId) {
        super(mContext, targetId, sourceId, mBrandId, mConversationId, mFilenameWithExtension, mFilesPath, messagePayload, mMediaType);
        duration = mDuration;
        // sendMessage() finds the stored message by this id, so it must be set before sending.
        this.eventId = mEventId;
    }

    @Override
    protected void sendMessage(String sessionId, MessagePayload messagePayload) {
        controller.amsMessages.updateMessageState(eventId, MessagingChatMessage.MessageState.QUEUED);
        controller.amsMessages.getRowIdByEventId(eventId).setPostQueryOnBackground((Long rowId) -> onMessageInserted(rowId)).execute();
    }

    private void onMessageInserted(Long aLong) {
        rowId = aLong;
        if(listener!=null) {
            listener.onMessageSaved(rowId , duration);
        }
    }
}
