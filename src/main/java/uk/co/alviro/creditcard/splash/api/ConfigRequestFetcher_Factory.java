/*
 * Creates ConfigRequestFetcher objects for Dagger from a ConfigApi and a ConfigApiMapper,
 * resolving both providers on each get(). Its inputs are the types produced by
 * ConfigApiModule_ProvideConfigApiFactory and ConfigApiMapper_Factory.
 */
package uk.co.alviro.creditcard.splash.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRequestFetcher_Factory implements Factory<ConfigRequestFetcher> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<ConfigApiMapper> configApiMapperProvider;

  public ConfigRequestFetcher_Factory(
      Provider<ConfigApi> configApiProvider,
      Provider<ConfigApiMapper> configApiMapperProvider) {
    this.configApiProvider = configApiProvider;
    this.configApiMapperProvider = configApiMapperProvider;
  }

  @Override
  public ConfigRequestFetcher get() {
    // A fresh fetcher is built on each call, with the API first and the mapper second. This order
    // must match the fetcher's constructor.
    return new ConfigRequestFetcher(configApiProvider.get(), configApiMapperProvider.get());
  }

  public static ConfigRequestFetcher_Factory create(
      Provider<ConfigApi> configApiProvider,
      Provider<ConfigApiMapper> configApiMapperProvider) {
    return new ConfigRequestFetcher_Factory(configApiProvider, configApiMapperProvider);
  }
}
