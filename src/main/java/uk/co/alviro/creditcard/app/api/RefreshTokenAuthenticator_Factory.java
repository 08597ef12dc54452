/*
 * Builds a RefreshTokenAuthenticator from six injected providers, one per constructor argument.
 * The providers are stored once in the constructor and read on every get() call. Five of them are
 * resolved right away, but the RefreshTokenInteractor provider is handed over wrapped in a lazy
 * holder, so that interactor is created only when the authenticator first asks for it. The static
 * create method is the entry point other wiring code uses to get an instance of this factory.
 */
package uk.co.alviro.creditcard.app.api;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.dashboard.FingerprintSettingInteractor;
import uk.co.alviro.creditcard.dashboard.keystore.KeyStoreSessionRepository;
import uk.co.alviro.creditcard.login.FingerprintAuthenticationInteractor;
import uk.co.alviro.creditcard.login.RefreshTokenInteractor;
import uk.co.alviro.creditcard.login.SessionRepository;

/**
 * Holds no state beyond its providers, and get() builds a fresh authenticator on each call.
 * Whether the dependencies inside it are shared depends on what each provider returns.
 */
public final class RefreshTokenAuthenticator_Factory implements Factory<RefreshTokenAuthenticator> {
  private final Provider<RefreshTokenInteractor> refreshTokenInteractorProvider;

  /**
   * Both session repository providers have the same type, so the long-life and short-life
   * repositories are told apart only by their position in the constructor and create arguments.
   * Swapping those arguments would compile but swap the two repositories.
   */
  private final Provider<SessionRepository> longLifeSessionRepositoryProvider;

  private final Provider<SessionRepository> shortLifeSessionRepositoryProvider;

  private final Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider;

  private final Provider<FingerprintAuthenticationInteractor>
      fingerprintAuthenticationInteractorProvider;

  private final Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider;

  public RefreshTokenAuthenticator_Factory(
      Provider<RefreshTokenInteractor> refreshTokenInteractorProvider,
      Provider<SessionRepository> longLifeSessionRepositoryProvider,
      Provider<SessionRepository> shortLifeSessionRepositoryProvider,
      Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider,
      Provider<FingerprintAuthenticationInteractor> fingerprintAuthenticationInteractorProvider,
      Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider) {
    this.refreshTokenInteractorProvider = refreshTokenInteractorProvider;
    this.longLifeSessionRepositoryProvider = longLifeSessionRepositoryProvider;
    this.shortLifeSessionRepositoryProvider = shortLifeSessionRepositoryProvider;
    this.keyStoreSessionRepositoryProvider = keyStoreSessionRepositoryProvider;
    this.fingerprintAuthenticationInteractorProvider =
        fingerprintAuthenticationInteractorProvider;
    this.fingerprintSettingInteractorProvider = fingerprintSettingInteractorProvider;
  }

  @Override
  public RefreshTokenAuthenticator get() {
    // DoubleCheck.lazy returns a Lazy that calls refreshTokenInteractorProvider on its first get()
    // and caches the result, with locking for concurrent first access. Each call to this method
    // makes a new Lazy, so the cache is per authenticator, not shared across authenticators. The
    // remaining five arguments are fetched eagerly, in the listed order, before the constructor
    // runs.
    return new RefreshTokenAuthenticator(
        DoubleCheck.lazy(refreshTokenInteractorProvider),
        longLifeSessionRepositoryProvider.get(),
        shortLifeSessionRepositoryProvider.get(),
        keyStoreSessionRepositoryProvider.get(),
        fingerprintAuthenticationInteractorProvider.get(),
        fingerprintSettingInteractorProvider.get());
  }

  /**
   * Only wraps the constructor. Argument order must match the constructor, because the two
   * SessionRepository parameters share a type.
   */
  public static RefreshTokenAuthenticator_Factory create(
      Provider<RefreshTokenInteractor> refreshTokenInteractorProvider,
      Provider<SessionRepository> longLifeSessionRepositoryProvider,
      Provider<SessionRepository> shortLifeSessionRepositoryProvider,
      Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider,
      Provider<FingerprintAuthenticationInteractor> fingerprintAuthenticationInteractorProvider,
      Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider) {
    return new RefreshTokenAuthenticator_Factory(
        refreshTokenInteractorProvider,
        longLifeSessionRepositoryProvider,
        shortLifeSessionRepositoryProvider,
        keyStoreSessionRepositoryProvider,
        fingerprintAuthenticationInteractorProvider,
        fingerprintSettingInteractorProvider);
  }
}
