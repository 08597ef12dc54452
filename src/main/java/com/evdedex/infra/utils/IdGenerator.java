package com.evdedex.infra.utils;

import java.util.UUID;

/**
 * Makes the unique ids that the SDK gives its messages and events.
 */
public final class IdGenerator {

    private IdGenerator() {
    }

    /** A new random id. */
    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
