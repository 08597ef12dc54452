package messaging.ui.wrapper;

import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.i_2;

import config.ConfigDelegate;

import messaging.SecondInterstitialBinding;

/**
 * The two constructors put accountId in different superclass positions; the delegate constructor
 * passes null for the first two.
 */
public class ConversationConfig extends SecondInterstitialBinding {
    private ConfigDelegate delegate;

    public ConversationConfig(InitEvdeDexProperties infraSettings, String accountId, i_2 config) {
        super(accountId, infraSettings.getBrandId(), infraSettings.getAppId(), config);
        this.delegate = infraSettings.asConfigDelegate();
    }

    public ConfigDelegate getDelegate() {
        return this.delegate;
    }

    public ConversationConfig(ConfigDelegate delegate, String accountId, i_2 infraConfig) {
        super(null, null, accountId, infraConfig);
        this.delegate = delegate;
    }
}
