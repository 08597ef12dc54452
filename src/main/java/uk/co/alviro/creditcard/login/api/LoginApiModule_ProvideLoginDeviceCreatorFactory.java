/*
 * Adapts LoginApiModule.provideLoginDeviceCreator to Dagger's Factory interface so a
 * LoginCreateDeviceCreator can be injected. The factory holds the module instance and four
 * providers: RetrofitProvider, LoginApiMapper, AndroidIDProvider and DisplayResolutionProvider. On
 * each call, get() resolves all four and forwards them to the module in that order. The static
 * proxy method accepts the same four values already resolved and calls the module directly. Both
 * paths fail with a NullPointerException if the module returns null.
 */
package uk.co.alviro.creditcard.login.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.AndroidIDProvider;
import uk.co.alviro.creditcard.app.DisplayResolutionProvider;
import uk.co.alviro.creditcard.app.api.RetrofitProvider;
import uk.co.alviro.creditcard.login.LoginCreateDeviceCreator;

public final class LoginApiModule_ProvideLoginDeviceCreatorFactory implements Factory<LoginCreateDeviceCreator> {
  private final LoginApiModule module;

  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<LoginApiMapper> loginApiMapperProvider;

  /**
   * ApiLoginCreateDeviceCreator_Factory also needs a device ID source and a display resolution
   * source. This factory passes them to the module method, while that one passes them to a
   * constructor.
   */
  private final Provider<AndroidIDProvider> androidIDProvider;

  private final Provider<DisplayResolutionProvider> displayResolutionProvider;

  public LoginApiModule_ProvideLoginDeviceCreatorFactory(
      LoginApiModule module,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<LoginApiMapper> loginApiMapperProvider,
      Provider<AndroidIDProvider> androidIDProvider,
      Provider<DisplayResolutionProvider> displayResolutionProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.loginApiMapperProvider = loginApiMapperProvider;
    this.androidIDProvider = androidIDProvider;
    this.displayResolutionProvider = displayResolutionProvider;
  }

  @Override
  public LoginCreateDeviceCreator get() {
    // Each call repeats the provider lookups, so any scoping or caching comes from the providers
    // passed to create, not from this class.
    return Preconditions.checkNotNull(module.provideLoginDeviceCreator(retrofitProvider.get(), loginApiMapperProvider.get(), androidIDProvider.get(), displayResolutionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginApiModule_ProvideLoginDeviceCreatorFactory create(
      LoginApiModule module,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<LoginApiMapper> loginApiMapperProvider,
      Provider<AndroidIDProvider> androidIDProvider,
      Provider<DisplayResolutionProvider> displayResolutionProvider) {
    return new LoginApiModule_ProvideLoginDeviceCreatorFactory(module, retrofitProvider, loginApiMapperProvider, androidIDProvider, displayResolutionProvider);
  }

  public static LoginCreateDeviceCreator proxyProvideLoginDeviceCreator(
      LoginApiModule instance,
      RetrofitProvider retrofitProvider,
      LoginApiMapper loginApiMapper,
      AndroidIDProvider androidIDProvider,
      DisplayResolutionProvider displayResolutionProvider) {
    return Preconditions.checkNotNull(instance.provideLoginDeviceCreator(retrofitProvider, loginApiMapper, androidIDProvider, displayResolutionProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
