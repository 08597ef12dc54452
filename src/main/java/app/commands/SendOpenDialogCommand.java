/*
 * Sends a message that already has an eventId without storing it again: sendMessage() only calls
 * sendMessageIfDialogIsOpen(). The second constructor also attaches delivery status info as
 * formInfo.
 */
package app.commands;

import com.evdedex.api.response.model.DeliveryStatusUpdateInfo;
import com.evdedex.infra.utils.MessagePayload;

import messaging.MessagingController;

public class SendOpenDialogCommand extends SendMessageCommand {

    public SendOpenDialogCommand(MessagingController context,
                                   String eventId,
                                   String conversationId,
                                   String brandId,
                                   MessagePayload messagePayload) {
        super(context, conversationId, brandId, messagePayload);
        this.eventId = eventId;
    }

    public SendOpenDialogCommand(MessagingController context,
                                 String eventId,
                                 String conversationId,
                                 String brandId,
                                 MessagePayload messagePayload,
                                 DeliveryStatusUpdateInfo formInfo) {
        // Delegates first so eventId is set, then adds formInfo on top.
        this(context, eventId, conversationId, brandId, messagePayload);
        this.formInfo = formInfo;
    }

    @Override
    protected void sendMessage(String sessionId, MessagePayload messagePayload) {
        sendMessageIfDialogIsOpen();
    }
}
