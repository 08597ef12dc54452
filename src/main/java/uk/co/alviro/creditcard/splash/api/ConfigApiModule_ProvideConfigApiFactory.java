/*
 * Obtains a ConfigApi by calling ConfigApiModule.provideConfigApi with a RetrofitProvider and
 * rejects a null result. get() resolves the RetrofitProvider through its provider.
 * proxyProvideConfigApi makes the same call with objects passed in directly, and both paths apply
 * the same non-null check.
 */
package uk.co.alviro.creditcard.splash.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.api.RetrofitProvider;

public final class ConfigApiModule_ProvideConfigApiFactory implements Factory<ConfigApi> {
  private final ConfigApiModule module;

  private final Provider<RetrofitProvider> retrofitProvider;

  public ConfigApiModule_ProvideConfigApiFactory(
      ConfigApiModule module, Provider<RetrofitProvider> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigApi get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    // This stops a null ConfigApi from reaching ConfigRequestFetcher.
    return Preconditions.checkNotNull(
        module.provideConfigApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigApiModule_ProvideConfigApiFactory create(
      ConfigApiModule module, Provider<RetrofitProvider> retrofitProvider) {
    return new ConfigApiModule_ProvideConfigApiFactory(module, retrofitProvider);
  }

  /**
   * This static path skips the provider lookup, for callers that already hold the module and a
   * RetrofitProvider. It keeps the same null rule as get().
   */
  public static ConfigApi proxyProvideConfigApi(
      ConfigApiModule instance, RetrofitProvider retrofitProvider) {
    return Preconditions.checkNotNull(
        instance.provideConfigApi(retrofitProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
