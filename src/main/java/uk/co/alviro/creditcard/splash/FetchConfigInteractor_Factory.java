/*
 * Assembles a FetchConfigInteractor for Dagger from a ConfigRequestFetcher, a
 * DiscoveryInfoEstablisher, a RetrofitProvider and a ConfigProvider. The four providers are
 * captured in constructor order and resolved only when get() runs, in that same order. The
 * ConfigRequestFetcher input is the type that ConfigRequestFetcher_Factory produces. That type in
 * turn needs a ConfigApi, which is built from a RetrofitProvider.
 */
package uk.co.alviro.creditcard.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.api.RetrofitProvider;
import uk.co.alviro.creditcard.app.config.ConfigProvider;
import uk.co.alviro.creditcard.splash.api.ConfigRequestFetcher;
import uk.co.alviro.creditcard.splash.discovery.DiscoveryInfoEstablisher;

public final class FetchConfigInteractor_Factory implements Factory<FetchConfigInteractor> {
  private final Provider<ConfigRequestFetcher> configRequestFetcherProvider;

  private final Provider<DiscoveryInfoEstablisher> discoveryInfoEstablisherProvider;

  /**
   * This holds a Provider of RetrofitProvider, so calling get() on it yields the RetrofitProvider
   * object itself and not a Retrofit instance.
   */
  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<ConfigProvider> configProvider;

  public FetchConfigInteractor_Factory(
      Provider<ConfigRequestFetcher> configRequestFetcherProvider,
      Provider<DiscoveryInfoEstablisher> discoveryInfoEstablisherProvider,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<ConfigProvider> configProvider) {
    this.configRequestFetcherProvider = configRequestFetcherProvider;
    this.discoveryInfoEstablisherProvider = discoveryInfoEstablisherProvider;
    this.retrofitProvider = retrofitProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FetchConfigInteractor get() {
    // The arguments must follow the interactor's constructor order. If any one of the four
    // provider calls throws, no interactor is created.
    return new FetchConfigInteractor(
        configRequestFetcherProvider.get(),
        discoveryInfoEstablisherProvider.get(),
        retrofitProvider.get(),
        configProvider.get());
  }

  public static FetchConfigInteractor_Factory create(
      Provider<ConfigRequestFetcher> configRequestFetcherProvider,
      Provider<DiscoveryInfoEstablisher> discoveryInfoEstablisherProvider,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<ConfigProvider> configProvider) {
    return new FetchConfigInteractor_Factory(
        configRequestFetcherProvider,
        discoveryInfoEstablisherProvider,
        retrofitProvider,
        configProvider);
  }
}
