/*
 * Builds a LoginCreateDeviceForBiometricInteractor from a KeyStoreSessionRepository, a
 * SessionRepository and a LoginCreateDeviceCreator, each taken from its own provider. Unlike the
 * passcode device-creation factory, this one also needs the keystore repository, which comes first
 * in every argument list.
 */
package uk.co.alviro.creditcard.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.dashboard.keystore.KeyStoreSessionRepository;

public final class LoginCreateDeviceForBiometricInteractor_Factory
    implements Factory<LoginCreateDeviceForBiometricInteractor> {
  private final Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<LoginCreateDeviceCreator> loginDeviceCreatorProvider;

  public LoginCreateDeviceForBiometricInteractor_Factory(
      Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LoginCreateDeviceCreator> loginDeviceCreatorProvider) {
    this.keyStoreSessionRepositoryProvider = keyStoreSessionRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.loginDeviceCreatorProvider = loginDeviceCreatorProvider;
  }

  @Override
  public LoginCreateDeviceForBiometricInteractor get() {
    // Creates a fresh interactor per get(), reading the providers in the order keystore, session,
    // creator to match the constructor parameters.
    return new LoginCreateDeviceForBiometricInteractor(
        keyStoreSessionRepositoryProvider.get(),
        sessionRepositoryProvider.get(),
        loginDeviceCreatorProvider.get());
  }

  public static LoginCreateDeviceForBiometricInteractor_Factory create(
      Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LoginCreateDeviceCreator> loginDeviceCreatorProvider) {
    // Takes the same three providers in the same order and forwards them unchanged, adding no
    // checks of its own.
    return new LoginCreateDeviceForBiometricInteractor_Factory(
        keyStoreSessionRepositoryProvider,
        sessionRepositoryProvider,
        loginDeviceCreatorProvider);
  }
}
