/*
 * Builds SessionKeystoreInteractor objects from two session stores: a KeyStoreSessionRepository
 * and a SessionRepository held as memorySessionRepositoryProvider. Each get resolves both
 * providers and constructs a new interactor.
 */
package uk.co.alviro.creditcard.dashboard;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.dashboard.keystore.KeyStoreSessionRepository;
import uk.co.alviro.creditcard.login.SessionRepository;

public final class SessionKeystoreInteractor_Factory implements Factory<SessionKeystoreInteractor> {
  private final Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider;

  /**
   * This field is typed only as SessionRepository, so the binding that supplies this provider, not
   * this class, decides which implementation arrives.
   */
  private final Provider<SessionRepository> memorySessionRepositoryProvider;

  public SessionKeystoreInteractor_Factory(
      Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider,
      Provider<SessionRepository> memorySessionRepositoryProvider) {
    this.keyStoreSessionRepositoryProvider = keyStoreSessionRepositoryProvider;
    this.memorySessionRepositoryProvider = memorySessionRepositoryProvider;
  }

  @Override
  public SessionKeystoreInteractor get() {
    // The keystore repository is passed first and the SessionRepository second, matching the
    // interactor's constructor.
    return new SessionKeystoreInteractor(keyStoreSessionRepositoryProvider.get(), memorySessionRepositoryProvider.get());
  }

  public static SessionKeystoreInteractor_Factory create(
      Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider,
      Provider<SessionRepository> memorySessionRepositoryProvider) {
    return new SessionKeystoreInteractor_Factory(keyStoreSessionRepositoryProvider, memorySessionRepositoryProvider);
  }
}
