package com.evdedex.infra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * A receiver of the SDK's in-process broadcasts for one action, registered when the builder hands
 * it its receiver and kept until unregister().
 */
public class BroadcastRegistrar {

    /** Handles one broadcast. */
    public interface Receiver {
        void onBroadcastReceived(Context context, Intent intent);
    }

    private final BroadcastReceiver receiver;

    private BroadcastRegistrar(String action, final Receiver callback) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                callback.onBroadcastReceived(context, intent);
            }
        };
        LocalBroadcastManager.getInstance(Infra.instance.getApplicationContext())
                .registerReceiver(receiver, new IntentFilter(action));
    }

    public void unregister() {
        LocalBroadcastManager.getInstance(Infra.instance.getApplicationContext()).unregisterReceiver(receiver);
    }

    public static class Builder {
        private String action;

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        /** Registers the receiver for the action set before. */
        public BroadcastRegistrar setReceiver(Receiver receiver) {
            return new BroadcastRegistrar(action, receiver);
        }
    }
}
