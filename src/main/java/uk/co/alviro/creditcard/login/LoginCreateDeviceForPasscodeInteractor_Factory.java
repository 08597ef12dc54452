/*
 * Supplies LoginCreateDeviceForPasscodeInteractor instances built from a SessionRepository and a
 * LoginCreateDeviceCreator. Both are read from their providers again on each get().
 */
package uk.co.alviro.creditcard.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginCreateDeviceForPasscodeInteractor_Factory
    implements Factory<LoginCreateDeviceForPasscodeInteractor> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<LoginCreateDeviceCreator> loginDeviceCreatorProvider;

  public LoginCreateDeviceForPasscodeInteractor_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LoginCreateDeviceCreator> loginDeviceCreatorProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.loginDeviceCreatorProvider = loginDeviceCreatorProvider;
  }

  @Override
  public LoginCreateDeviceForPasscodeInteractor get() {
    // Passes no keystore repository, in contrast to the biometric variant. The session repository
    // comes first and the creator second.
    return new LoginCreateDeviceForPasscodeInteractor(
        sessionRepositoryProvider.get(), loginDeviceCreatorProvider.get());
  }

  public static LoginCreateDeviceForPasscodeInteractor_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LoginCreateDeviceCreator> loginDeviceCreatorProvider) {
    return new LoginCreateDeviceForPasscodeInteractor_Factory(
        sessionRepositoryProvider, loginDeviceCreatorProvider);
  }
}
