package com.evdedex.infra.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The messaging settings kept in memory while the app runs. getForegroundValues() holds the values that last only
 * while the conversation is in the foreground; they are cleared when the app moves to the
 * background.
 */
public class InMemorySettings {

    private final Values foregroundValues = new Values();

    /** The values kept for the time in the foreground. */
    public Values getForegroundValues() {
        return foregroundValues;
    }

    /** Values that live until clear() clears them. */
    public static class Values {
        private final Map<String, Object> values = new HashMap<>();

        /** Clears every value. */
        public synchronized void clear() {
            values.clear();
        }
    }
}
