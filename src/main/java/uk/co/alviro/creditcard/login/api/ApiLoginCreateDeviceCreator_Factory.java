/*
 * Builds ApiLoginCreateDeviceCreator objects for Dagger. On each get() call it pulls a LoginApi, a
 * LoginApiMapper, an AndroidIDProvider and a DisplayResolutionProvider from the four stored
 * providers and passes them to the constructor in that order. The static create method only wraps
 * the constructor.
 */
package uk.co.alviro.creditcard.login.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.AndroidIDProvider;
import uk.co.alviro.creditcard.app.DisplayResolutionProvider;

public final class ApiLoginCreateDeviceCreator_Factory implements Factory<ApiLoginCreateDeviceCreator> {
  /**
   * Providers are kept unresolved, so nothing is fetched until get() runs. A slow or failing
   * dependency therefore shows up there, not when the factory is built.
   */
  private final Provider<LoginApi> loginApiProvider;

  private final Provider<LoginApiMapper> loginApiMapperProvider;

  private final Provider<AndroidIDProvider> androidIDProvider;

  private final Provider<DisplayResolutionProvider> displayResolutionProvider;

  public ApiLoginCreateDeviceCreator_Factory(
      Provider<LoginApi> loginApiProvider,
      Provider<LoginApiMapper> loginApiMapperProvider,
      Provider<AndroidIDProvider> androidIDProvider,
      Provider<DisplayResolutionProvider> displayResolutionProvider) {
    // No null check is made here; a null provider only fails with a NullPointerException once
    // get() dereferences it.
    this.loginApiProvider = loginApiProvider;
    this.loginApiMapperProvider = loginApiMapperProvider;
    this.androidIDProvider = androidIDProvider;
    this.displayResolutionProvider = displayResolutionProvider;
  }

  @Override
  public ApiLoginCreateDeviceCreator get() {
    return new ApiLoginCreateDeviceCreator(loginApiProvider.get(), loginApiMapperProvider.get(), androidIDProvider.get(), displayResolutionProvider.get());
  }

  public static ApiLoginCreateDeviceCreator_Factory create(
      Provider<LoginApi> loginApiProvider,
      Provider<LoginApiMapper> loginApiMapperProvider,
      Provider<AndroidIDProvider> androidIDProvider,
      Provider<DisplayResolutionProvider> displayResolutionProvider) {
    return new ApiLoginCreateDeviceCreator_Factory(loginApiProvider, loginApiMapperProvider, androidIDProvider, displayResolutionProvider);
  }
}
