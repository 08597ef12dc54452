/*
 * Produces a LoginWithBiometricInteractor from a LoginWithBiometricEstablisher, a
 * SessionRepository and an AndroidIDProvider. Each is taken from its provider when get() runs, and
 * create() only forwards the three providers to the constructor.
 */
package uk.co.alviro.creditcard.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.AndroidIDProvider;

public final class LoginWithBiometricInteractor_Factory
    implements Factory<LoginWithBiometricInteractor> {
  private final Provider<LoginWithBiometricEstablisher> loginWithBiometricEstablisherProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AndroidIDProvider> androidIDProvider;

  public LoginWithBiometricInteractor_Factory(
      Provider<LoginWithBiometricEstablisher> loginWithBiometricEstablisherProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AndroidIDProvider> androidIDProvider) {
    this.loginWithBiometricEstablisherProvider = loginWithBiometricEstablisherProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.androidIDProvider = androidIDProvider;
  }

  @Override
  public LoginWithBiometricInteractor get() {
    // Builds a new interactor on every call in establisher, session, Android ID order. Whether the
    // dependencies are shared between interactors depends on the providers' scoping.
    return new LoginWithBiometricInteractor(
        loginWithBiometricEstablisherProvider.get(),
        sessionRepositoryProvider.get(),
        androidIDProvider.get());
  }

  public static LoginWithBiometricInteractor_Factory create(
      Provider<LoginWithBiometricEstablisher> loginWithBiometricEstablisherProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AndroidIDProvider> androidIDProvider) {
    return new LoginWithBiometricInteractor_Factory(
        loginWithBiometricEstablisherProvider, sessionRepositoryProvider, androidIDProvider);
  }
}
