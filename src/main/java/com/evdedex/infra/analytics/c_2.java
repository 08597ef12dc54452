package com.evdedex.infra.analytics;

/**
 * One parameter of an analytics event: its key and its value, which may be null.
 */
public class c_2 {

    final String key;
    final Object value;

    public c_2(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
