/*
 * Sends a secure form submission as a content event, building its payload from its own copies of
 * sender, recipient and event id. The form id and values are wrapped into form submission content
 * when constructed, and getData sends that content with the forms_secure_submission type and no
 * delivery status info, ignoring the parent's content and type fields.
 */
package conversation.request;

import com.evdedex.api.request.PublishEvent;
import com.evdedex.api.response.model.ContentType;

import content.MessageContent;

import messaging.MessagingController;

public class SendFormSubmissionMessageRequest extends SendMessageRequest {
    private PublishEvent.Type eventType2 = PublishEvent.Type.ContentEvent;
    private ContentType contentType2 = ContentType.forms_secure_submission;
    private String senderId2;
    private String recipientId2;
    private final String eventId2;
    private String formId;
    private String formValues;
    /**
     * Kept apart from the inherited content field; only this one reaches the payload built by
     * getData.
     */
    protected MessageContent content2;

    @Override
    protected String getRequestName() {
        return "SendFormSubmissionMessageRequest";
    }

    public SendFormSubmissionMessageRequest(MessagingController session, String eventId,
                                            String conversationId, String brandId,
                                            String senderId, String recipientId,
                                            String formId, String formValues) {
        super(session, eventId, conversationId, brandId, senderId, recipientId);

        this.senderId2 = senderId;
        this.recipientId2 = recipientId;
        this.eventId2 = eventId;
        this.formId = formId;
        this.formValues = formValues;

        content2 = new com.evdedex.api.request.message.FormSubmissionContent(formId, formValues);
    }

    @Override
    protected String getData() {
        // The delivery status argument is always null here, unlike the parent, which passes its
        // delivery status field.
        final PublishEvent request = new PublishEvent(senderId2, recipientId2, content2, eventType2,
                contentType2, eventId2,
                null);
        return request.toJsonString(getRequestId());
    }

    @Override
    public void setTextContent(String text) {
        // The text argument is not read; the content is rebuilt from the stored form id and
        // values.
        content2 = new com.evdedex.api.request.message.FormSubmissionContent(formId, formValues);
    }

}
