/*
 * Produces MoreFragmentFactory from AppModule.provideEnvironmentConfiguration, fed with a
 * BrandRemoteConfig taken from sessionProvider on every get() call. provide() is the static path
 * for callers that already hold the config.
 */
package app.di2;

import app.garderio.BrandRemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.app.MoreFragmentFactory;

public final class AppProviderFactory implements Factory<MoreFragmentFactory> {
    private final AppModule module;

    private final Provider<BrandRemoteConfig> sessionProvider;

    public AppProviderFactory(AppModule module, Provider<BrandRemoteConfig> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public static AppProviderFactory create(AppModule module, Provider<BrandRemoteConfig> sessionProvider){
        return new AppProviderFactory(module, sessionProvider);
    }

    public static MoreFragmentFactory provide(AppModule module, BrandRemoteConfig config){
        // The module result passes through checkNotNullFromProvides, which throws a
        // NullPointerException when the result is null.
        return Preconditions.checkNotNullFromProvides(module.provideEnvironmentConfiguration(config));
    }

    @Override
    public MoreFragmentFactory get() {
        return provide(module, sessionProvider.get());
    }
}
