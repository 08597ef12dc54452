package com.evdedex.infra.utils;

import android.os.Bundle;

/**
 * The SDK's in-process broadcast under the name the messaging controller calls; see
 * EStatementBindingBase.sendBroadcast.
 */
public final class BroadcastSender {

    private BroadcastSender() {
    }

    public static void send(String action, Bundle extras) {
        EStatementBindingBase.sendBroadcast(action, extras);
    }
}
