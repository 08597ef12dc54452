/*
 * Supplies a ConfigProvider by passing a ConfigRepository from the stored provider to
 * ConfigModule.provideConfigProvider. Each get() resolves the repository and calls the module
 * again, and a null result raises an exception. The static proxy does the same call and check with
 * a repository the caller supplies.
 */
package uk.co.alviro.creditcard.app.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideConfigProviderFactory implements Factory<ConfigProvider> {
  private final ConfigModule module;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public ConfigModule_ProvideConfigProviderFactory(
      ConfigModule module, Provider<ConfigRepository> configRepositoryProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public ConfigProvider get() {
    // A null from provideConfigProvider makes checkNotNull throw a NullPointerException carrying
    // the message below. The @Provides result therefore never reaches consumers as null.
    return Preconditions.checkNotNull(
        module.provideConfigProvider(configRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigModule_ProvideConfigProviderFactory create(
      ConfigModule module, Provider<ConfigRepository> configRepositoryProvider) {
    return new ConfigModule_ProvideConfigProviderFactory(module, configRepositoryProvider);
  }

  /**
   * Takes a concrete ConfigRepository instead of a provider, so the caller controls where that
   * repository comes from.
   */
  public static ConfigProvider proxyProvideConfigProvider(
      ConfigModule instance, ConfigRepository configRepository) {
    return Preconditions.checkNotNull(
        instance.provideConfigProvider(configRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
