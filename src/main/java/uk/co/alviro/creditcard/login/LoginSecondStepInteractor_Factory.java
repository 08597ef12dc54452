/*
 * Builds a LoginSecondStepInteractor from a LoginSecondStepEstablisher and two SessionRepository
 * providers, one for the first login step and one for the second. The two repositories share a
 * type, so the establisher, first step, second step order is the only thing that routes each to
 * the right parameter.
 */
package uk.co.alviro.creditcard.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginSecondStepInteractor_Factory
    implements Factory<LoginSecondStepInteractor> {
  private final Provider<LoginSecondStepEstablisher> loginSecondStepEstablisherProvider;

  private final Provider<SessionRepository> firstStepSessionRepositoryProvider;

  private final Provider<SessionRepository> secondStepSessionRepositoryProvider;

  public LoginSecondStepInteractor_Factory(
      Provider<LoginSecondStepEstablisher> loginSecondStepEstablisherProvider,
      Provider<SessionRepository> firstStepSessionRepositoryProvider,
      Provider<SessionRepository> secondStepSessionRepositoryProvider) {
    this.loginSecondStepEstablisherProvider = loginSecondStepEstablisherProvider;
    this.firstStepSessionRepositoryProvider = firstStepSessionRepositoryProvider;
    this.secondStepSessionRepositoryProvider = secondStepSessionRepositoryProvider;
  }

  @Override
  public LoginSecondStepInteractor get() {
    // Each get() creates a new interactor and asks all three providers again, in field order,
    // matching the constructor's parameter order.
    return new LoginSecondStepInteractor(
        loginSecondStepEstablisherProvider.get(),
        firstStepSessionRepositoryProvider.get(),
        secondStepSessionRepositoryProvider.get());
  }

  public static LoginSecondStepInteractor_Factory create(
      Provider<LoginSecondStepEstablisher> loginSecondStepEstablisherProvider,
      Provider<SessionRepository> firstStepSessionRepositoryProvider,
      Provider<SessionRepository> secondStepSessionRepositoryProvider) {
    // Argument order must mirror the constructor exactly; swapping the two repository providers
    // would still compile.
    return new LoginSecondStepInteractor_Factory(
        loginSecondStepEstablisherProvider,
        firstStepSessionRepositoryProvider,
        secondStepSessionRepositoryProvider);
  }
}
