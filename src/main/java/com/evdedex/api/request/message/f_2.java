package com.evdedex.api.request.message;

import content.MessageContent;

/**
 * Plain text content of a message.
 */
public class f_2 extends MessageContent {
    private final String text;

    public f_2(String text) {
        this.text = text;
    }

    @Override
    public Object toJson() {
        return text;
    }
}
