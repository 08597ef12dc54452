/*
 * Conversation configuration that pairs the binding's account and infra settings with a
 * ConfigDelegate, which getDelegate hands to the init callbacks.
 */
package messaging.ui.wrapper;

import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.InfraConfig;

import config.ConfigDelegate;

import messaging.SecondInterstitialBinding;

public class ConversationConfig extends SecondInterstitialBinding {
    private ConfigDelegate delegate;

    public ConversationConfig(InitEvdeDexProperties infraSettings, String accountId, InfraConfig config) {
        super(accountId, infraSettings.getBrandId(), infraSettings.getAppId(), config);
        this.delegate = infraSettings.asConfigDelegate();
    }

    public ConfigDelegate getDelegate() {
        return this.delegate;
    }

    /**
     * Passes null for the first two superclass arguments and accountId in the third position, and
     * keeps the given delegate as is.
     */
    public ConversationConfig(ConfigDelegate delegate, String accountId, InfraConfig infraConfig) {
        super(null, null, accountId, infraConfig);
        this.delegate = delegate;
    }
}
