/*
 * Supplies a RetrofitProvider by calling its constructor directly with an SslSocketFactoryCreator
 * and a RefreshTokenAuthenticator, taken from the two providers set at construction. Unlike the
 * module-based factory, no module method sits between the dependencies and the object, and the
 * result is not null-checked.
 */
package uk.co.alviro.creditcard.app.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitProvider_Factory implements Factory<RetrofitProvider> {
  private final Provider<SslSocketFactoryCreator> sslSocketFactoryCreatorProvider;

  private final Provider<RefreshTokenAuthenticator> refreshTokenAuthenticatorProvider;

  public RetrofitProvider_Factory(
      Provider<SslSocketFactoryCreator> sslSocketFactoryCreatorProvider,
      Provider<RefreshTokenAuthenticator> refreshTokenAuthenticatorProvider) {
    this.sslSocketFactoryCreatorProvider = sslSocketFactoryCreatorProvider;
    this.refreshTokenAuthenticatorProvider = refreshTokenAuthenticatorProvider;
  }

  @Override
  public RetrofitProvider get() {
    // Both providers are asked afresh on each call, so every call yields a new RetrofitProvider.
    return new RetrofitProvider(
        sslSocketFactoryCreatorProvider.get(), refreshTokenAuthenticatorProvider.get());
  }

  /**
   * Static entry point that only forwards both providers to the constructor.
   */
  public static RetrofitProvider_Factory create(
      Provider<SslSocketFactoryCreator> sslSocketFactoryCreatorProvider,
      Provider<RefreshTokenAuthenticator> refreshTokenAuthenticatorProvider) {
    return new RetrofitProvider_Factory(
        sslSocketFactoryCreatorProvider, refreshTokenAuthenticatorProvider);
  }
}
