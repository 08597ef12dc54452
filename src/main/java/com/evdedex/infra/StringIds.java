package com.evdedex.infra;

import com.fd.accessplusecs.aqua.R;

/**
 * The SDK's string resource ids.
 */
public final class StringIds {
    /** The push notification title. */
    public static final int chat_push_title = R.string.chat_push_title;
    /** The host app's name. */
    public static final int app_name = R.string.app_name;

    private StringIds() {
    }
}
