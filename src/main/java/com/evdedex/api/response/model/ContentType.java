package com.evdedex.api.response.model;

/**
 * Content type of a published message, with the text it is sent under.
 */
public enum ContentType {
    text_plain("text/plain"),
    hosted_file("hosted/file"),
    forms_secure_submission("forms/secure-submission");

    private final String text;

    ContentType(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
