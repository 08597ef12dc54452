/*
 * Checks the session store reached through FirstInterstitialBinding first. When the id is not
 * there, it registers a one-shot receiver on the application's LocalBroadcastManager. That
 * receiver waits for a consumer id broadcast naming this brand, removes itself, and then runs the
 * continuation.
 */
package app.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evdedex.infra.Infra;

import messaging.FirstInterstitialBinding;

/**
 * Runs its continuation once the brand's consumer id is known: at once when the session has it,
 * else when the consumer id broadcast for the brand arrives.
 */
public class ConsumerReadyCommand implements com.evdedex.infra.Command {

    private final com.evdedex.messaging.controller.ConnectionController conversationController;
    private final String brandId;
    private final Runnable onReady;

    public ConsumerReadyCommand(com.evdedex.messaging.controller.ConnectionController conversationController, String brandId, Runnable onReady) {
        this.conversationController = conversationController;
        this.brandId = brandId;
        this.onReady = onReady;
    }

    @Override
    public void execute() {
        // TextUtils.isEmpty treats both null and the empty string as no consumer id yet, so either
        // case falls through to waiting for the broadcast.
        if (!TextUtils.isEmpty(FirstInterstitialBinding.getInstance().getController().sessionStore.getConsumerId(brandId))) {
            onReady.run();
            return;
        }
        Context context = Infra.instance.getApplicationContext();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts for other brands are ignored and leave the receiver registered; with
                // a null brandId no broadcast ever matches.
                if (brandId != null && brandId.equals(intent.getStringExtra("BRAND_ID_EXTRA"))) {
                    // Unregistering before running means a later broadcast for the same brand
                    // cannot run the continuation a second time.
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                    onReady.run();
                }
            }
        }, new IntentFilter("BROADCAST_CONSUMER_ID_ACTION"));
    }
}
