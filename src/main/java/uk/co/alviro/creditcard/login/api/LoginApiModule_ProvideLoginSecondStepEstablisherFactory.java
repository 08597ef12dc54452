/*
 * Adapts LoginApiModule.provideLoginSecondStepEstablisher to Dagger's Factory interface, yielding
 * a LoginSecondStepEstablisher. It keeps five providers: Client, Brand, RetrofitProvider,
 * LoginApiMapper and AndroidIDProvider. On each get() call it resolves them left to right and
 * passes the results to the module in that order. The static proxy does the same with pre-resolved
 * values. Both paths reject a null result with a NullPointerException.
 */
package uk.co.alviro.creditcard.login.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.AndroidIDProvider;
import uk.co.alviro.creditcard.app.api.Client;
import uk.co.alviro.creditcard.app.api.RetrofitProvider;
import uk.co.alviro.creditcard.app.brand.Brand;
import uk.co.alviro.creditcard.login.LoginSecondStepEstablisher;

public final class LoginApiModule_ProvideLoginSecondStepEstablisherFactory implements Factory<LoginSecondStepEstablisher> {
  private final LoginApiModule module;

  private final Provider<Client> clientProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<LoginApiMapper> loginApiMapperProvider;

  /**
   * This is the one dependency the first-step factory lacks: the second-step module method also
   * receives an AndroidIDProvider.
   */
  private final Provider<AndroidIDProvider> androidIDProvider;

  public LoginApiModule_ProvideLoginSecondStepEstablisherFactory(
      LoginApiModule module,
      Provider<Client> clientProvider,
      Provider<Brand> brandProvider,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<LoginApiMapper> loginApiMapperProvider,
      Provider<AndroidIDProvider> androidIDProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.brandProvider = brandProvider;
    this.retrofitProvider = retrofitProvider;
    this.loginApiMapperProvider = loginApiMapperProvider;
    this.androidIDProvider = androidIDProvider;
  }

  @Override
  public LoginSecondStepEstablisher get() {
    // Every dependency is fetched afresh on each call. If the Brand provider throws, the retrofit,
    // mapper and Android ID providers are not queried and the module is not reached.
    return Preconditions.checkNotNull(module.provideLoginSecondStepEstablisher(clientProvider.get(), brandProvider.get(), retrofitProvider.get(), loginApiMapperProvider.get(), androidIDProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginApiModule_ProvideLoginSecondStepEstablisherFactory create(
      LoginApiModule module,
      Provider<Client> clientProvider,
      Provider<Brand> brandProvider,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<LoginApiMapper> loginApiMapperProvider,
      Provider<AndroidIDProvider> androidIDProvider) {
    return new LoginApiModule_ProvideLoginSecondStepEstablisherFactory(module, clientProvider, brandProvider, retrofitProvider, loginApiMapperProvider, androidIDProvider);
  }

  public static LoginSecondStepEstablisher proxyProvideLoginSecondStepEstablisher(
      LoginApiModule instance,
      Client client,
      Brand brand,
      RetrofitProvider retrofitProvider,
      LoginApiMapper loginApiMapper,
      AndroidIDProvider androidIDProvider) {
    // This checkNotNull mirrors the one in get(), so callers see the same NullPointerException
    // message whichever path they use.
    return Preconditions.checkNotNull(instance.provideLoginSecondStepEstablisher(client, brand, retrofitProvider, loginApiMapper, androidIDProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
