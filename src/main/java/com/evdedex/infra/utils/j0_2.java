package com.evdedex.infra.utils;

import java.util.UUID;

/**
 * Makes the unique ids that the SDK gives its messages and events.
 */
public final class j0_2 {

    private j0_2() {
    }

    /** A new random id. */
    public static String a() {
        return UUID.randomUUID().toString();
    }
}
