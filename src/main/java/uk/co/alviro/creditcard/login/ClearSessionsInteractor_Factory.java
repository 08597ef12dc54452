/*
 * Constructs a ClearSessionsInteractor from three session stores: first-step and second-step
 * SessionRepository providers, plus a KeyStoreSessionRepository provider. The two
 * SessionRepository providers share a type, so only their position tells them apart. Swapping them
 * in the constructor or in create() would still compile, but the second-step repository would then
 * be passed where the first-step one is expected.
 */
package uk.co.alviro.creditcard.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.dashboard.keystore.KeyStoreSessionRepository;

public final class ClearSessionsInteractor_Factory implements Factory<ClearSessionsInteractor> {
  private final Provider<SessionRepository> loginFirstStepSessionRepositoryProvider;

  private final Provider<SessionRepository> loginSecondStepSessionRepositoryProvider;

  private final Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider;

  public ClearSessionsInteractor_Factory(
      Provider<SessionRepository> loginFirstStepSessionRepositoryProvider,
      Provider<SessionRepository> loginSecondStepSessionRepositoryProvider,
      Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider) {
    this.loginFirstStepSessionRepositoryProvider = loginFirstStepSessionRepositoryProvider;
    this.loginSecondStepSessionRepositoryProvider = loginSecondStepSessionRepositoryProvider;
    this.keyStoreSessionRepositoryProvider = keyStoreSessionRepositoryProvider;
  }

  @Override
  public ClearSessionsInteractor get() {
    // Each get() pulls a value from every provider in field order (first step, second step,
    // keystore), which matches the interactor's parameter order.
    return new ClearSessionsInteractor(
        loginFirstStepSessionRepositoryProvider.get(),
        loginSecondStepSessionRepositoryProvider.get(),
        keyStoreSessionRepositoryProvider.get());
  }

  public static ClearSessionsInteractor_Factory create(
      Provider<SessionRepository> loginFirstStepSessionRepositoryProvider,
      Provider<SessionRepository> loginSecondStepSessionRepositoryProvider,
      Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider) {
    // The argument order here must match the constructor's, for the same reason as the two
    // same-typed providers above.
    return new ClearSessionsInteractor_Factory(
        loginFirstStepSessionRepositoryProvider,
        loginSecondStepSessionRepositoryProvider,
        keyStoreSessionRepositoryProvider);
  }
}
