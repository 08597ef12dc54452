package com.evdedex.infra.analytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An analytics event: its name, the time it happened and its parameters.
 */
public class AnalyticsEvent {

    private final EventName name;
    private final EventParam[] params;
    private final long time = System.currentTimeMillis();

    public AnalyticsEvent(EventName name, EventParam... params) {
        this.name = name;
        this.params = params;
    }

    /** The event as JSON; a null parameter value is left out. */
    JSONObject toJson() throws JSONException {
        JSONObject values = new JSONObject();
        for (EventParam param : params) {
            if (param.value != null) {
                values.put(param.key, param.value instanceof Enum ? ((Enum<?>) param.value).name() : param.value);
            }
        }
        return new JSONObject().put("event", name.toString()).put("time", time).put("params", values);
    }
}
