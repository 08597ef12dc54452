package com.evdedex.infra.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The messaging settings kept in memory while the app runs. o() holds the values that last only
 * while the conversation is in the foreground; they are cleared when the app moves to the
 * background.
 */
public class q_2 {

    private final a foregroundValues = new a();

    /** The values kept for the time in the foreground. */
    public a o() {
        return foregroundValues;
    }

    /** Values that live until d() clears them. */
    public static class a {
        private final Map<String, Object> values = new HashMap<>();

        /** Clears every value. */
        public synchronized void d() {
            values.clear();
        }
    }
}
