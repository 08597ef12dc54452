package eventmodel;

import com.evdedex.api.response.model.Event;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The events of one messaging event notification frame ("body": {"changes": [...]}), in order.
 */
public class MessagingEventBatch {
    public final List<Item> items;

    /** Throws JSONException when the frame has no body or an item lacks its dialog id or event. */
    public MessagingEventBatch(JSONObject frame) throws JSONException {
        JSONArray changes = frame.getJSONObject("body").optJSONArray("changes");
        List<Item> list = new ArrayList<>();
        for (int i = 0; changes != null && i < changes.length(); i++) {
            list.add(new Item(changes.getJSONObject(i)));
        }
        items = Collections.unmodifiableList(list);
    }

    /** One event of a dialog: who sent it, its sequence and time, and the event itself. */
    public static class Item {
        public final String dialogId;
        public final String conversationId;
        public final String originatorId;
        public final int sequence;
        public final long serverTimestamp;
        public final Event event;

        Item(JSONObject change) throws JSONException {
            dialogId = change.getString("dialogId");
            conversationId = change.optString("conversationId", null);
            originatorId = change.optString("originatorId", null);
            sequence = change.optInt("sequence", -1);
            serverTimestamp = change.optLong("serverTimestamp", 0);
            event = new Event(change.getJSONObject("event"));
        }
    }
}
