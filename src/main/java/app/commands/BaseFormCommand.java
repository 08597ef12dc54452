/*
 * Builds form submissions on SendMessageCommand's store-then-send flow. The constructor looks up
 * the form's dialog to get its brand id. The stored row is a pending CONSUMER_FORM message holding
 * the payload's database text. The outgoing request is a form submission tied to the form's
 * invitation id.
 */
package app.commands;

import com.evdedex.infra.utils.MessagePayload;
import com.evdedex.messaging.model.Form;
import com.evdedex.messaging.model.MessagingChatMessage;

import app.profile.ConversationDetails;

import conversation.request.SendFormSubmissionMessageRequest;
import conversation.request.SendMessageRequest;

import messaging.MessagingController;

/**
 * Sends a secure form's submission in the form's dialog: the server text of the payload (the
 * submission and invitation ids) goes out as a form submission event of the form's invitation.
 */
public abstract class BaseFormCommand extends SendMessageCommand {

    protected final Form form;

    public BaseFormCommand(Form form, MessagePayload messagePayload, MessagingController context) {
        // The brand id found for the form's dialog fills both the target and the brand.
        // SendMessageCommand also uses the target as the conversation id, and a dialog unknown to
        // the dialog manager makes all three null.
        super(context, brandOf(context, form), brandOf(context, form), messagePayload);
        this.form = form;
    }

    /**
     * Static because it runs before the superclass constructor has finished. It is null when the
     * dialog manager has no dialog with the form's id.
     */
    private static String brandOf(MessagingController context, Form form) {
        ConversationDetails dialog = context.dialogManager.getDialog(form.getDialogId());
        return dialog == null ? null : dialog.getBrandId();
    }

    @Override
    protected MessagingChatMessage createChatMessage(String dialogId, MessagePayload messagePayload) {
        // Same as the base row except for the CONSUMER_FORM type; createAndSendMessage sets
        // eventId before calling this.
        return new MessagingChatMessage(originatorId, messagePayload.getDbMessage(), System.currentTimeMillis(), dialogId, eventId,
                MessagingChatMessage.MessageType.CONSUMER_FORM, MessagingChatMessage.MessageState.PENDING,
                com.evdedex.infra.utils.EncryptionVersion.NONE);
    }

    @Override
    protected SendMessageRequest createRequest(MessagingController controller, String eventId, String conversationId,
                                               String brandId, String dialogId, String externalDialogId) {
        // Neither setTextContent nor formInfo is applied here; the payload's server text goes in
        // as the submission itself.
        return new SendFormSubmissionMessageRequest(controller, eventId, conversationId, brandId, dialogId,
                externalDialogId, form.getInvitationId(), messagePayload.getServerMessage());
    }
}
