package com.evdedex.api.request.message;

import org.json.JSONException;
import org.json.JSONObject;

import content.MessageContent;

/**
 * Content of a secure form submission: the form's id and its submitted values.
 */
public class FormSubmissionContent extends MessageContent {
    private final String formId;
    private final String formValues;

    public FormSubmissionContent(String formId, String formValues) {
        this.formId = formId;
        this.formValues = formValues;
    }

    @Override
    public Object toJson() throws JSONException {
        return new JSONObject().put("formId", formId).put("formValues", formValues);
    }
}
