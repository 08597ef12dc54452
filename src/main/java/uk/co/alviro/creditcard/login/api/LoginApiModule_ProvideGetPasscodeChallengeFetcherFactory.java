/*
 * Adapts LoginApiModule.provideGetPasscodeChallengeFetcher to Dagger's Factory interface so a
 * GetPasscodeMaskChallengeFetcher can be injected. On every get() call a RetrofitProvider and a
 * LoginApiMapper are resolved from the stored providers and passed to the module. The static proxy
 * method calls the module with values the caller already holds. Both paths turn a null result into
 * an exception.
 */
package uk.co.alviro.creditcard.login.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.api.RetrofitProvider;
import uk.co.alviro.creditcard.login.GetPasscodeMaskChallengeFetcher;

public final class LoginApiModule_ProvideGetPasscodeChallengeFetcherFactory implements Factory<GetPasscodeMaskChallengeFetcher> {
  private final LoginApiModule module;

  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<LoginApiMapper> loginApiMapperProvider;

  public LoginApiModule_ProvideGetPasscodeChallengeFetcherFactory(
      LoginApiModule module,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<LoginApiMapper> loginApiMapperProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.loginApiMapperProvider = loginApiMapperProvider;
  }

  @Override
  public GetPasscodeMaskChallengeFetcher get() {
    // Java evaluates arguments left to right, so the retrofit provider is queried before the
    // mapper provider. If the module method returns null, the call ends in a NullPointerException
    // carrying the message.
    return Preconditions.checkNotNull(module.provideGetPasscodeChallengeFetcher(retrofitProvider.get(), loginApiMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginApiModule_ProvideGetPasscodeChallengeFetcherFactory create(
      LoginApiModule module,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<LoginApiMapper> loginApiMapperProvider) {
    return new LoginApiModule_ProvideGetPasscodeChallengeFetcherFactory(module, retrofitProvider, loginApiMapperProvider);
  }

  public static GetPasscodeMaskChallengeFetcher proxyProvideGetPasscodeChallengeFetcher(
      LoginApiModule instance,
      RetrofitProvider retrofitProvider,
      LoginApiMapper loginApiMapper) {
    return Preconditions.checkNotNull(instance.provideGetPasscodeChallengeFetcher(retrofitProvider, loginApiMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
