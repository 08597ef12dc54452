/*
 * Adapts LoginApiModule.provideAuthorizationCode to Dagger's Factory interface, yielding an
 * APIAuthorizationCodeEstablisher. On each get() call it resolves a RetrofitProvider and a
 * LoginApiMapper from the stored providers and hands them to the module method. The static proxy
 * variant takes those two values already resolved. Both paths reject a null result.
 */
package uk.co.alviro.creditcard.login.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.api.RetrofitProvider;
import uk.co.alviro.creditcard.messaging.api.APIAuthorizationCodeEstablisher;

public final class LoginApiModule_ProvideAuthorizationCodeFactory implements Factory<APIAuthorizationCodeEstablisher> {
  private final LoginApiModule module;

  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<LoginApiMapper> loginApiMapperProvider;

  public LoginApiModule_ProvideAuthorizationCodeFactory(
      LoginApiModule module,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<LoginApiMapper> loginApiMapperProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.loginApiMapperProvider = loginApiMapperProvider;
  }

  @Override
  public APIAuthorizationCodeEstablisher get() {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // with this message. Callers of get() therefore receive either a non-null object or an
    // exception.
    return Preconditions.checkNotNull(module.provideAuthorizationCode(retrofitProvider.get(), loginApiMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginApiModule_ProvideAuthorizationCodeFactory create(
      LoginApiModule module,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<LoginApiMapper> loginApiMapperProvider) {
    return new LoginApiModule_ProvideAuthorizationCodeFactory(module, retrofitProvider, loginApiMapperProvider);
  }

  public static APIAuthorizationCodeEstablisher proxyProvideAuthorizationCode(
      LoginApiModule instance,
      RetrofitProvider retrofitProvider,
      LoginApiMapper loginApiMapper) {
    return Preconditions.checkNotNull(instance.provideAuthorizationCode(retrofitProvider, loginApiMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
