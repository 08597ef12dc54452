/*
 * Supplies AuthHeadersProvider instances built from a SessionRepository and an AndroidIDProvider.
 * The session provider is held as secondStepSessionProvider and the ID provider as
 * deviceIDProvider. get passes them to the constructor with the session first.
 */
package uk.co.alviro.creditcard.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.AndroidIDProvider;
import uk.co.alviro.creditcard.login.SessionRepository;

public final class AuthHeadersProvider_Factory implements Factory<AuthHeadersProvider> {
  private final Provider<SessionRepository> secondStepSessionProvider;

  private final Provider<AndroidIDProvider> deviceIDProvider;

  public AuthHeadersProvider_Factory(
      Provider<SessionRepository> secondStepSessionProvider,
      Provider<AndroidIDProvider> deviceIDProvider) {
    this.secondStepSessionProvider = secondStepSessionProvider;
    this.deviceIDProvider = deviceIDProvider;
  }

  /**
   * Each call builds a new AuthHeadersProvider and keeps no result, so two calls give two separate
   * objects.
   */
  @Override
  public AuthHeadersProvider get() {
    return new AuthHeadersProvider(secondStepSessionProvider.get(), deviceIDProvider.get());
  }

  public static AuthHeadersProvider_Factory create(
      Provider<SessionRepository> secondStepSessionProvider,
      Provider<AndroidIDProvider> deviceIDProvider) {
    return new AuthHeadersProvider_Factory(secondStepSessionProvider, deviceIDProvider);
  }
}
