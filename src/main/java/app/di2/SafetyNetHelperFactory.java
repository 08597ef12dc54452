/*
 * Dagger factory that builds a SafetyNetHelper from the AppModule. It feeds the module a
 * TimeSource, the AppPreferences and an Analytics instance, each taken from its own provider on
 * every get(). newInstance is the one place the module method is called, and it rejects a null
 * result. The constructor and create only store the module and the providers.
 */
package app.di2;

import analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences;
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number.TimeSource;
import uk.co.alviro.creditcard.utils.jailbreak_detection.SafetyNetHelper;

@SuppressWarnings("all")
public final class SafetyNetHelperFactory implements Factory<SafetyNetHelper> {
    private final AppModule module;

    /**
     * The provider names do not describe their types: this one supplies the TimeSource used as the
     * clock, localRepoProvider supplies the AppPreferences and deviceInfoProvider supplies the
     * Analytics.
     */
    private final Provider<TimeSource> amlConfirmPhoneNumberProvider;

    private final Provider<AppPreferences> localRepoProvider;

    private final Provider<Analytics> deviceInfoProvider;

    public SafetyNetHelperFactory(AppModule module,
            Provider<TimeSource> amlConfirmPhoneNumberProvider,
            Provider<AppPreferences> localRepoProvider,
            Provider<Analytics> deviceInfoProvider) {
        this.module = module;
        this.amlConfirmPhoneNumberProvider = amlConfirmPhoneNumberProvider;
        this.localRepoProvider = localRepoProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public SafetyNetHelper get() {
        // The providers are resolved in clock, preferences, analytics order, matching
        // newInstance's parameters.
        return newInstance(module, amlConfirmPhoneNumberProvider.get(), localRepoProvider.get(), deviceInfoProvider.get());
    }

    public static SafetyNetHelperFactory create(AppModule module,
            Provider<TimeSource> amlConfirmPhoneNumberProvider,
            Provider<AppPreferences> localRepoProvider,
            Provider<Analytics> deviceInfoProvider) {
        return new SafetyNetHelperFactory(module, amlConfirmPhoneNumberProvider, localRepoProvider, deviceInfoProvider);
    }

    public static SafetyNetHelper newInstance(AppModule module, TimeSource clock,
            AppPreferences appPrefs, Analytics deviceInfo) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.provideSafetyNetHelper(clock, appPrefs, deviceInfo));
    }
}
