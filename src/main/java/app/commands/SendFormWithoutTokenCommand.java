package app.commands;

import com.evdedex.infra.utils.MessagePayload;
import com.evdedex.messaging.model.Form;

import messaging.MessagingController;

/**
 * Sends a form submission for which no consumer token was given: the submission is stored as a
 * new form message and then published.
 */
public class SendFormWithoutTokenCommand extends BaseFormCommand {

    public SendFormWithoutTokenCommand(Form form, MessagePayload messagePayload, MessagingController context) {
        super(form, messagePayload, context);
    }
}
