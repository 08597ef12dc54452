package com.evdedex.infra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * A receiver of the SDK's in-process broadcasts for one action: built by Builder,
 * registered by register() (again only if it is not registered) and unregistered by unregister().
 */
public class LocalBroadcastReceiver {

    /** Handles one broadcast. */
    public interface Receiver {
        void onBroadcastReceived(Context context, Intent intent);
    }

    private final String action;
    private final BroadcastReceiver receiver;
    private boolean registered;

    LocalBroadcastReceiver(String action, final Receiver callback) {
        this.action = action;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                callback.onBroadcastReceived(context, intent);
            }
        };
    }

    public synchronized void register() {
        if (!registered) {
            LocalBroadcastManager.getInstance(Infra.instance.getApplicationContext())
                    .registerReceiver(receiver, new IntentFilter(action));
            registered = true;
        }
    }

    public synchronized void unregister() {
        if (registered) {
            LocalBroadcastManager.getInstance(Infra.instance.getApplicationContext()).unregisterReceiver(receiver);
            registered = false;
        }
    }

    /** The builder: setAction() sets the action, build() the callback and builds. */
    public static class Builder {
        private String action;

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public LocalBroadcastReceiver build(Receiver callback) {
            return new LocalBroadcastReceiver(action, callback);
        }
    }
}
