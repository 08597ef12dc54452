/*
 * Plain message text. toJson returns the bare string, so the event's message field gets a JSON
 * string, not an object.
 */
package com.evdedex.api.request.message;

import content.MessageContent;

/**
 * Plain text content of a message.
 */
public class TextMessageContent extends MessageContent {
    private final String text;

    public TextMessageContent(String text) {
        this.text = text;
    }

    @Override
    public Object toJson() {
        return text;
    }
}
