/*
 * Handles an audio file sent as a document together with a known duration. Instead of inserting a
 * new row, sendMessage() marks the message with eventId as QUEUED. It then looks up that message's
 * row id in the background, stores it in rowId, and passes it with the duration to the listener if
 * one is set.
 */
package app.commands;

import com.evdedex.infra.utils.MessagePayload;
import com.evdedex.messaging.model.MessagingChatMessage;

import messaging.MessagingController;

public class SendAudioMessageCommand extends SendDocumentMessageCommand {
    private long duration;

    public SendAudioMessageCommand(MessagingController mContext,
                                   String targetId, String sourceId,
                                   String mBrandId, String mConversationId,
                                   String mFilenameWithExtension, String mFilesPath,
                                   MessagePayload messagePayload, String mMediaType,
                                   String mEventId, long mDuration) {
        super(mContext, targetId, sourceId, mBrandId, mConversationId, mFilenameWithExtension, mFilesPath, messagePayload, mMediaType);
        duration = mDuration;
        // sendMessage() finds the message it updates by this id.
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
