package com.evdedex.infra.utils;

import android.os.Bundle;

/**
 * The SDK's in-process broadcast under the name the messaging controller calls; see
 * EStatementBindingBase.sendBroadcast.
 */
public final class u_2 {

    private u_2() {
    }

    public static void b(String action, Bundle extras) {
        EStatementBindingBase.sendBroadcast(action, extras);
    }
}
