package com.evdedex.infra;

import com.fd.accessplusecs.aqua.R;

/**
 * The SDK's string resource ids under their short names.
 */
public final class p_2 {
    /** The push notification title. */
    public static final int e = R.string.chat_push_title;
    /** The host app's name. */
    public static final int f = R.string.app_name;

    private p_2() {
    }
}
