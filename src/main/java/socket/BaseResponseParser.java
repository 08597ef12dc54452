package socket;

import org.json.JSONException;
import org.json.JSONObject;

import logging.SchedulerLogger;

/**
 * Turns a response frame of one request into T and acts on it.
 *
 * @param <T> the parsed response
 * @param <R> the request type
 */
public abstract class BaseResponseParser<T, R> {

    /** Parses the whole response frame. */
    protected abstract T parse(JSONObject body) throws JSONException;

    /** Acts on the response; true when the request is answered, false to keep waiting for another frame. */
    protected abstract boolean handle(T parsedResponse);

    /** The response type this parser reads, or null for any. */
    public abstract String getMessageType();

    /** Called when the socket closes before the request was answered. */
    protected void onRequestLost() {
    }

    /** The parser for a frame of the given type: a special one from findParser, else this one. */
    public BaseResponseParser getParser(String eventType) {
        BaseResponseParser parser = findParser(eventType);
        return parser != null ? parser : this;
    }

    /** A parser for another response type this request may get; null when there is none. */
    protected BaseResponseParser findParser(String eventType) {
        return null;
    }

    /**
     * Parses and handles one frame; true when the request is answered. A frame that doesn't parse
     * (parse throws or gives null) answers it.
     */
    public final boolean onFrame(JSONObject frame) {
        try {
            T parsed = parse(frame);
            return parsed == null || handle(parsed);
        } catch (JSONException e) {
            SchedulerLogger.instance.logWarning("BaseResponseParser", "Could not parse " + getMessageType() + " frame", e);
            return true;
        }
    }

    /** Tells the handler its request was lost. */
    public final void requestLost() {
        onRequestLost();
    }
}
