/*
 * Adapts LoginApiModule.provideLoginRefreshTokenRefresher to Dagger's Factory interface, producing
 * a LoginRefreshTokenRefresher. The stored Client, RetrofitProvider and LoginApiMapper providers
 * are resolved on every get() call and handed to the module in that order. The proxy method skips
 * the providers and takes resolved values. On both paths a null from the module becomes a
 * NullPointerException.
 */
package uk.co.alviro.creditcard.login.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.api.Client;
import uk.co.alviro.creditcard.app.api.RetrofitProvider;
import uk.co.alviro.creditcard.login.LoginRefreshTokenRefresher;

public final class LoginApiModule_ProvideLoginRefreshTokenRefresherFactory implements Factory<LoginRefreshTokenRefresher> {
  private final LoginApiModule module;

  private final Provider<Client> clientProvider;

  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<LoginApiMapper> loginApiMapperProvider;

  public LoginApiModule_ProvideLoginRefreshTokenRefresherFactory(
      LoginApiModule module,
      Provider<Client> clientProvider,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<LoginApiMapper> loginApiMapperProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.retrofitProvider = retrofitProvider;
    this.loginApiMapperProvider = loginApiMapperProvider;
  }

  @Override
  public LoginRefreshTokenRefresher get() {
    return Preconditions.checkNotNull(module.provideLoginRefreshTokenRefresher(clientProvider.get(), retrofitProvider.get(), loginApiMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create adds nothing beyond the constructor. It stores the module and the three providers
   * without checking them, so a null argument only shows up when get() is called.
   */
  public static LoginApiModule_ProvideLoginRefreshTokenRefresherFactory create(
      LoginApiModule module,
      Provider<Client> clientProvider,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<LoginApiMapper> loginApiMapperProvider) {
    return new LoginApiModule_ProvideLoginRefreshTokenRefresherFactory(module, clientProvider, retrofitProvider, loginApiMapperProvider);
  }

  public static LoginRefreshTokenRefresher proxyProvideLoginRefreshTokenRefresher(
      LoginApiModule instance,
      Client client,
      RetrofitProvider retrofitProvider,
      LoginApiMapper loginApiMapper) {
    // Used when the values are already in hand. A null instance fails on the method call itself,
    // before the null check runs.
    return Preconditions.checkNotNull(instance.provideLoginRefreshTokenRefresher(client, retrofitProvider, loginApiMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
