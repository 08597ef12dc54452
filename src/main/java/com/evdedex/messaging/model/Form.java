package com.evdedex.messaging.model;

/**
 * A secure form an agent sent into a dialog: its invitation, the message that carries it, its
 * address, the upload token that unlocks it and how far the consumer got with it.
 */
public class Form {

    public enum FormStatus {
        READY, VIEWED, SUBMITTED, EXPIRED, ERROR, ABORTED
    }

    private final String dialogId;
    private final String invitationId;
    private final String formTitle;
    private final String eventId;
    private final String url;
    private String submissionId;
    private String token;
    private String signature;
    private FormStatus formStatus = FormStatus.READY;

    public Form(String dialogId, String invitationId, String formTitle, String eventId, String url) {
        this.dialogId = dialogId;
        this.invitationId = invitationId;
        this.formTitle = formTitle;
        this.eventId = eventId;
        this.url = url;
    }

    public String getDialogId() {
        return dialogId;
    }

    /** The event id of the message that carries the form. */
    public String getEventId() {
        return eventId;
    }

    public String getTitle() {
        return formTitle;
    }

    /** The invitation id. */
    public String getInvitationId() {
        return invitationId;
    }

    /** The form's address. */
    public String getUrl() {
        return url;
    }

    /** The submission id, once submitted. */
    public String getSubmissionId() {
        return submissionId;
    }

    /** Sets the status. */
    public void setFormStatus(FormStatus formStatus) {
        this.formStatus = formStatus;
    }

    public FormStatus getFormStatus() {
        return formStatus;
    }

    void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }

    void setToken(String token, String signature) {
        this.token = token;
        this.signature = signature;
    }
}
