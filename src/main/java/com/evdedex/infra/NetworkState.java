package com.evdedex.infra;

/**
 * Network state.
 */
public final class NetworkState {

    private NetworkState() {
    }

    /** True when the device has a usable network connection. */
    public static boolean isNetworkAvailable() {
        return InternetConnectionService.isNetworkAvailable();
    }
}
