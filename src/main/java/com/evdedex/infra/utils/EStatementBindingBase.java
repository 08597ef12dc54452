/*
 * Wraps an action and optional extras in an Intent and posts it through LocalBroadcastManager, so
 * only receivers registered in this app's process get it.
 */
package com.evdedex.infra.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evdedex.infra.Infra;

/**
 * Sends the SDK's in-process broadcasts.
 */
public final class EStatementBindingBase {

    private EStatementBindingBase() {
    }

    public static void sendBroadcast(String action, Bundle extras) {
        Context context = Infra.instance.getApplicationContext();
        // Without an application context, the broadcast is dropped silently, with no error.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
