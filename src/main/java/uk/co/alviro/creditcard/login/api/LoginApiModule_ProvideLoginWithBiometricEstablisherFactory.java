/*
 * Adapts LoginApiModule.provideLoginWithBiometricEstablisher to Dagger's Factory interface to
 * supply a LoginWithBiometricEstablisher. On each get() call it resolves a Brand, a
 * RetrofitProvider and a LoginApiMapper from its stored providers and passes them to the module in
 * that order. The static proxy accepts those values already resolved. A null result from the
 * module raises a NullPointerException on both paths.
 */
package uk.co.alviro.creditcard.login.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.api.RetrofitProvider;
import uk.co.alviro.creditcard.app.brand.Brand;
import uk.co.alviro.creditcard.login.LoginWithBiometricEstablisher;

public final class LoginApiModule_ProvideLoginWithBiometricEstablisherFactory implements Factory<LoginWithBiometricEstablisher> {
  private final LoginApiModule module;

  /**
   * Unlike the first- and second-step factories, no Client provider is held; only the Brand,
   * Retrofit and mapper sources feed the module.
   */
  private final Provider<Brand> brandProvider;

  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<LoginApiMapper> loginApiMapperProvider;

  public LoginApiModule_ProvideLoginWithBiometricEstablisherFactory(
      LoginApiModule module,
      Provider<Brand> brandProvider,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<LoginApiMapper> loginApiMapperProvider) {
    this.module = module;
    this.brandProvider = brandProvider;
    this.retrofitProvider = retrofitProvider;
    this.loginApiMapperProvider = loginApiMapperProvider;
  }

  @Override
  public LoginWithBiometricEstablisher get() {
    // The module call happens only after all three providers return. Preconditions.checkNotNull
    // then either passes the result through unchanged or throws with the given message.
    return Preconditions.checkNotNull(module.provideLoginWithBiometricEstablisher(brandProvider.get(), retrofitProvider.get(), loginApiMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginApiModule_ProvideLoginWithBiometricEstablisherFactory create(
      LoginApiModule module,
      Provider<Brand> brandProvider,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<LoginApiMapper> loginApiMapperProvider) {
    return new LoginApiModule_ProvideLoginWithBiometricEstablisherFactory(module, brandProvider, retrofitProvider, loginApiMapperProvider);
  }

  public static LoginWithBiometricEstablisher proxyProvideLoginWithBiometricEstablisher(
      LoginApiModule instance,
      Brand brand,
      RetrofitProvider retrofitProvider,
      LoginApiMapper loginApiMapper) {
    return Preconditions.checkNotNull(instance.provideLoginWithBiometricEstablisher(brand, retrofitProvider, loginApiMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
