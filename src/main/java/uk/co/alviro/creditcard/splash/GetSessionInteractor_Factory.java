/*
 * Builds a GetSessionInteractor for Dagger from three SessionRepository providers and one
 * KeyStoreSessionRepository provider. Three of the fields share the type
 * Provider<SessionRepository>, so the compiler cannot catch a swap between them. Their meaning
 * rests only on their position in the constructor, get() and create().
 */
package uk.co.alviro.creditcard.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.dashboard.keystore.KeyStoreSessionRepository;
import uk.co.alviro.creditcard.login.SessionRepository;

public final class GetSessionInteractor_Factory implements Factory<GetSessionInteractor> {
  /**
   * This is the first of the three SessionRepository providers. Its result is passed as the
   * interactor's first argument.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * This is the second SessionRepository provider, and its result fills the second constructor
   * slot. Nothing in its type tells it apart from the other two.
   */
  private final Provider<SessionRepository> firstStepKeystoreSessionProvider;

  /**
   * This is the third SessionRepository provider, passed in the third slot, just before the
   * keystore repository.
   */
  private final Provider<SessionRepository> secondStepSessionRepositoryProvider;

  private final Provider<KeyStoreSessionRepository> keystoreSessionProvider;

  public GetSessionInteractor_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SessionRepository> firstStepKeystoreSessionProvider,
      Provider<SessionRepository> secondStepSessionRepositoryProvider,
      Provider<KeyStoreSessionRepository> keystoreSessionProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.firstStepKeystoreSessionProvider = firstStepKeystoreSessionProvider;
    this.secondStepSessionRepositoryProvider = secondStepSessionRepositoryProvider;
    this.keystoreSessionProvider = keystoreSessionProvider;
  }

  @Override
  public GetSessionInteractor get() {
    // The argument order mirrors the field order exactly. Swapping two of the SessionRepository
    // lines would still compile but would hand the interactor the wrong repository in that
    // position.
    return new GetSessionInteractor(
        sessionRepositoryProvider.get(),
        firstStepKeystoreSessionProvider.get(),
        secondStepSessionRepositoryProvider.get(),
        keystoreSessionProvider.get());
  }

  public static GetSessionInteractor_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SessionRepository> firstStepKeystoreSessionProvider,
      Provider<SessionRepository> secondStepSessionRepositoryProvider,
      Provider<KeyStoreSessionRepository> keystoreSessionProvider) {
    return new GetSessionInteractor_Factory(sessionRepositoryProvider, firstStepKeystoreSessionProvider, secondStepSessionRepositoryProvider, keystoreSessionProvider);
  }
}
