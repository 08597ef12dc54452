/*
 * Produces a LoginFirstStepInteractor from a LoginFirstStepSessionEstablisher and a
 * SessionRepository, both obtained through providers that are stored here unread.
 */
package uk.co.alviro.creditcard.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFirstStepInteractor_Factory implements Factory<LoginFirstStepInteractor> {
  private final Provider<LoginFirstStepSessionEstablisher> loginFirstStepSessionEstablisherProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public LoginFirstStepInteractor_Factory(
      Provider<LoginFirstStepSessionEstablisher> loginFirstStepSessionEstablisherProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.loginFirstStepSessionEstablisherProvider = loginFirstStepSessionEstablisherProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public LoginFirstStepInteractor get() {
    // Resolves the providers only at each get(), never in the constructor, so this factory can
    // exist before the establisher or repository can be produced.
    return new LoginFirstStepInteractor(
        loginFirstStepSessionEstablisherProvider.get(), sessionRepositoryProvider.get());
  }

  public static LoginFirstStepInteractor_Factory create(
      Provider<LoginFirstStepSessionEstablisher> loginFirstStepSessionEstablisherProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new LoginFirstStepInteractor_Factory(
        loginFirstStepSessionEstablisherProvider, sessionRepositoryProvider);
  }
}
