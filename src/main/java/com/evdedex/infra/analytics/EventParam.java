package com.evdedex.infra.analytics;

/**
 * One parameter of an analytics event: its key and its value, which may be null.
 */
public class EventParam {

    final String key;
    final Object value;

    public EventParam(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
