/*
 * Supplies a ConfigProvider by calling its constructor with a ConfigRepository taken from a stored
 * provider on each get().
 */
package uk.co.alviro.creditcard.app.config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigProvider_Factory implements Factory<ConfigProvider> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public ConfigProvider_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public ConfigProvider get() {
    // A new ConfigProvider is built on every call; no instance is cached here.
    return new ConfigProvider(configRepositoryProvider.get());
  }

  public static ConfigProvider_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new ConfigProvider_Factory(configRepositoryProvider);
  }
}
