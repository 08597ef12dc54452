/*
 * Supplies a RetrofitProvider by handing an SslSocketFactoryCreator and a
 * RefreshTokenAuthenticator to RetrofitModule.provideRetrofitProvider. The module instance and
 * both providers are fixed at construction. Each get() resolves both dependencies and calls the
 * module again, and any null result is turned into an exception rather than being passed on. The
 * static proxy method runs the same module call and null check with dependencies the caller has
 * already resolved.
 */
package uk.co.alviro.creditcard.app.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideRetrofitProviderFactory
    implements Factory<RetrofitProvider> {
  private final RetrofitModule module;

  private final Provider<SslSocketFactoryCreator> sslSocketFactoryCreatorProvider;

  private final Provider<RefreshTokenAuthenticator> refreshTokenAuthenticatorProvider;

  /**
   * The same module object is reused for every get(), so any state it keeps is shared across
   * calls.
   */
  public RetrofitModule_ProvideRetrofitProviderFactory(
      RetrofitModule module,
      Provider<SslSocketFactoryCreator> sslSocketFactoryCreatorProvider,
      Provider<RefreshTokenAuthenticator> refreshTokenAuthenticatorProvider) {
    this.module = module;
    this.sslSocketFactoryCreatorProvider = sslSocketFactoryCreatorProvider;
    this.refreshTokenAuthenticatorProvider = refreshTokenAuthenticatorProvider;
  }

  @Override
  public RetrofitProvider get() {
    // The socket factory creator is resolved before the authenticator, following Java's
    // left-to-right argument evaluation. If the module returns null, checkNotNull throws a
    // NullPointerException with the given message instead of returning it.
    return Preconditions.checkNotNull(
        module.provideRetrofitProvider(
            sslSocketFactoryCreatorProvider.get(), refreshTokenAuthenticatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideRetrofitProviderFactory create(
      RetrofitModule module,
      Provider<SslSocketFactoryCreator> sslSocketFactoryCreatorProvider,
      Provider<RefreshTokenAuthenticator> refreshTokenAuthenticatorProvider) {
    return new RetrofitModule_ProvideRetrofitProviderFactory(
        module, sslSocketFactoryCreatorProvider, refreshTokenAuthenticatorProvider);
  }

  /**
   * Bypasses the providers entirely: the caller passes concrete instances, and only the module
   * call and null check remain.
   */
  public static RetrofitProvider proxyProvideRetrofitProvider(
      RetrofitModule instance,
      SslSocketFactoryCreator sslSocketFactoryCreator,
      RefreshTokenAuthenticator refreshTokenAuthenticator) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitProvider(sslSocketFactoryCreator, refreshTokenAuthenticator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
