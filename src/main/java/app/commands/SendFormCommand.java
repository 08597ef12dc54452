/*
 * Sends a filled form under a known eventId. sendMessage() skips any local insert and goes
 * straight to sendMessageIfDialogIsOpen(), ignoring both of its arguments.
 */
package app.commands;

import com.evdedex.infra.utils.MessagePayload;
import com.evdedex.messaging.model.Form;

import messaging.MessagingController;

public class SendFormCommand extends BaseFormCommand {

    public SendFormCommand(Form form, String eventId, MessagePayload messagePayload,
                           MessagingController context) {
        super(form, messagePayload, context);
        this.eventId = eventId;
    }


    @Override
    protected void sendMessage(String sessionId, MessagePayload messagePayload) {
        sendMessageIfDialogIsOpen();
    }
}
