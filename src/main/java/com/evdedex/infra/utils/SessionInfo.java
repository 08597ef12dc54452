package com.evdedex.infra.utils;

import java.util.UUID;

/**
 * The id of this run of the SDK, sent with analytics events so that the events of one session can
 * be told apart from another's.
 */
public final class SessionInfo {

    private static final SessionInfo INSTANCE = new SessionInfo();

    private final String id = UUID.randomUUID().toString();

    private SessionInfo() {
    }

    public static SessionInfo getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return id;
    }
}
