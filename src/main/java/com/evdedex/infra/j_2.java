package com.evdedex.infra;

/**
 * Network state under its short name.
 */
public final class j_2 {

    private j_2() {
    }

    /** True when the device has a usable network connection. */
    public static boolean a() {
        return InternetConnectionService.isNetworkAvailable();
    }
}
