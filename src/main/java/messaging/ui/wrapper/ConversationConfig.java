package messaging.ui.wrapper;

import com.evdedex.infra.h_2;
import com.evdedex.infra.InfraConfig;

import config.ConfigDelegate;

import messaging.SecondInterstitialBinding;

/**
 * The two constructors put accountId in different superclass positions; the delegate constructor
 * passes null for the first two.
 */
public class ConversationConfig extends SecondInterstitialBinding {
    private ConfigDelegate delegate;

    public ConversationConfig(h_2 infraSettings, String accountId, InfraConfig config) {
        super(accountId, infraSettings.a(), infraSettings.b(), config);
        this.delegate = infraSettings.c();
    }

    public ConfigDelegate getDelegate() {
        return this.delegate;
    }

    public ConversationConfig(ConfigDelegate delegate, String accountId, InfraConfig infraConfig) {
        super(null, null, accountId, infraConfig);
        this.delegate = delegate;
    }
}
