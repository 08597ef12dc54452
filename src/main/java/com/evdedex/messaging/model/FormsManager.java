package com.evdedex.messaging.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The secure forms of the dialogs, by invitation id.
 */
public class FormsManager {

    private final Map<String, Form> forms = new HashMap<>();

    /** The form of an invitation, or null. */
    public synchronized Form findForm(String invitationId) {
        return forms.get(invitationId);
    }

    public Form getForm(String invitationId) {
        return findForm(invitationId);
    }

    /** Records the id a submission of the form got. */
    public synchronized void setSubmissionId(String invitationId, String submissionId) {
        Form form = forms.get(invitationId);
        if (form != null) {
            form.setSubmissionId(submissionId);
        }
    }

    /** Stores the upload token and its signature that unlock the form. */
    public synchronized void setToken(String invitationId, String token, String signature) {
        Form form = forms.get(invitationId);
        if (form != null) {
            form.setToken(token, signature);
        }
    }

    synchronized void clear() {
        forms.clear();
    }
}
