/*
 * Adapts LoginApiModule.provideLoginFirstStepSessionEstablisher to Dagger's Factory interface.
 * get() resolves a Client, a Brand, a RetrofitProvider and a LoginApiMapper from the stored
 * providers and passes them to the module in that order. The static proxy method does the same
 * with values the caller has already resolved. Either path throws a NullPointerException with a
 * fixed message when the module returns null.
 */
package uk.co.alviro.creditcard.login.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.api.Client;
import uk.co.alviro.creditcard.app.api.RetrofitProvider;
import uk.co.alviro.creditcard.app.brand.Brand;
import uk.co.alviro.creditcard.login.LoginFirstStepSessionEstablisher;

public final class LoginApiModule_ProvideLoginFirstStepSessionEstablisherFactory implements Factory<LoginFirstStepSessionEstablisher> {
  /**
   * The module instance is held directly rather than through a provider, so every get() call
   * reaches the same module object.
   */
  private final LoginApiModule module;

  private final Provider<Client> clientProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<LoginApiMapper> loginApiMapperProvider;

  public LoginApiModule_ProvideLoginFirstStepSessionEstablisherFactory(
      LoginApiModule module,
      Provider<Client> clientProvider,
      Provider<Brand> brandProvider,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<LoginApiMapper> loginApiMapperProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.brandProvider = brandProvider;
    this.retrofitProvider = retrofitProvider;
    this.loginApiMapperProvider = loginApiMapperProvider;
  }

  @Override
  public LoginFirstStepSessionEstablisher get() {
    // Unlike the refresh-token factory, this call also supplies a Brand. The four providers are
    // queried left to right before the module method runs, so an exception in an earlier provider
    // stops the later ones from being queried.
    return Preconditions.checkNotNull(module.provideLoginFirstStepSessionEstablisher(clientProvider.get(), brandProvider.get(), retrofitProvider.get(), loginApiMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginApiModule_ProvideLoginFirstStepSessionEstablisherFactory create(
      LoginApiModule module,
      Provider<Client> clientProvider,
      Provider<Brand> brandProvider,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<LoginApiMapper> loginApiMapperProvider) {
    return new LoginApiModule_ProvideLoginFirstStepSessionEstablisherFactory(module, clientProvider, brandProvider, retrofitProvider, loginApiMapperProvider);
  }

  public static LoginFirstStepSessionEstablisher proxyProvideLoginFirstStepSessionEstablisher(
      LoginApiModule instance,
      Client client,
      Brand brand,
      RetrofitProvider retrofitProvider,
      LoginApiMapper loginApiMapper) {
    return Preconditions.checkNotNull(instance.provideLoginFirstStepSessionEstablisher(client, brand, retrofitProvider, loginApiMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
