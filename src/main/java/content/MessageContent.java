package content;

import org.json.JSONException;

/**
 * The content a published message carries, as it goes into the event's "message" field.
 */
public abstract class MessageContent {

    /** The "message" value: a string for plain text, a JSON object for richer content. */
    public abstract Object toJson() throws JSONException;
}
