package com.evdedex.infra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * A receiver of the SDK's in-process broadcasts for one action under its short name: built by b_2,
 * registered by d() (again only if it is not registered) and unregistered by e().
 */
public class k_2 {

    /** Handles one broadcast. */
    public interface a_2 {
        void a(Context context, Intent intent);
    }

    private final String action;
    private final BroadcastReceiver receiver;
    private boolean registered;

    k_2(String action, final a_2 callback) {
        this.action = action;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                callback.a(context, intent);
            }
        };
    }

    public synchronized void d() {
        if (!registered) {
            LocalBroadcastManager.getInstance(Infra.instance.getApplicationContext())
                    .registerReceiver(receiver, new IntentFilter(action));
            registered = true;
        }
    }

    public synchronized void e() {
        if (registered) {
            LocalBroadcastManager.getInstance(Infra.instance.getApplicationContext()).unregisterReceiver(receiver);
            registered = false;
        }
    }

    /** The builder: b() sets the action, c() the callback and builds. */
    public static class b_2 {
        private String action;

        public b_2 b(String action) {
            this.action = action;
            return this;
        }

        public k_2 c(a_2 callback) {
            return new k_2(action, callback);
        }
    }
}
