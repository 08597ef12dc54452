package com.evdedex.api.response.model;

import com.evdedex.infra.model.types.ChatState;

import org.json.JSONObject;

/**
 * One event of a messaging event notification: its type, and what it carries (the chat state of a
 * chat-state event, the content type and message of a content event).
 */
public class Event {

    public enum Types {
        ContentEvent, ChatStateEvent
    }

    /** The event type; null when the frame names none or one this client doesn't know. */
    public final Types type;
    /** The chat state of a ChatStateEvent; null otherwise or when unknown. */
    public final ChatState chatState;
    public final String contentType;
    public final String message;

    public Event(JSONObject event) {
        type = valueOf(Types.class, event.optString("type", null));
        chatState = valueOf(ChatState.class, event.optString("chatState", null));
        contentType = event.optString("contentType", null);
        message = event.has("message") ? event.opt("message").toString() : null;
    }

    private static <E extends Enum<E>> E valueOf(Class<E> type, String name) {
        if (name == null) {
            return null;
        }
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
