/*
 * Sends an image whose message is already stored under eventId. sendMessage() marks it QUEUED,
 * looks up its database row id in the background, stores it in rowId, and reports it with the
 * duration to the listener if one is registered. No new row is added here.
 */
package app.commands;

import com.evdedex.infra.utils.MessagePayload;
import com.evdedex.messaging.model.MessagingChatMessage;

import messaging.MessagingController;

public class SendImageMessageCommand extends BaseImageCommand {
    private long duration;

    public SendImageMessageCommand(MessagingController mContext,
                                   String targetId, String sourceId,
                                   String mBrandId, String mConversationId,
                                   String mFilenameWithExtension, String mFilesPath,
                                   String mEventId,
                                   MessagePayload messagePayload,
                                   long mDuration) {
        super(mContext, targetId, sourceId, mBrandId, mConversationId, mFilenameWithExtension, mFilesPath, messagePayload);
        duration = mDuration;
        // sendMessage() finds the stored message by this id.
        this.eventId = mEventId;
    }

    private void onIdResolved(Long id) {
        rowId = id;
        if(listener!=null) {
            listener.onMessageSaved(rowId , duration);
        }
    }

    @Override
    protected void sendMessage(String sessionId, MessagePayload messagePayload) {
        controller.amsMessages.updateMessageState(eventId, MessagingChatMessage.MessageState.QUEUED);
        controller.amsMessages.getRowIdByEventId(eventId).setPostQueryOnBackground((Long rowId) -> onIdResolved(rowId)).execute();
    }
}
