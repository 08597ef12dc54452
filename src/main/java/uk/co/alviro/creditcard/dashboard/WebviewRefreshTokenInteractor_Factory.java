/*
 * Assembles a WebviewRefreshTokenInteractor from five collaborators: a SessionRepository held as
 * shortLifeSessionRepositoryProvider, the keystore session repository, the fingerprint
 * authentication interactor, the fingerprint setting interactor and the refresh token interactor.
 * get resolves all five providers in that order and passes them positionally to the constructor,
 * returning a new interactor on each call. Nothing is cached or null-checked here, so a failing
 * provider makes get throw before any interactor is built.
 */
package uk.co.alviro.creditcard.dashboard;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.dashboard.keystore.KeyStoreSessionRepository;
import uk.co.alviro.creditcard.login.FingerprintAuthenticationInteractor;
import uk.co.alviro.creditcard.login.RefreshTokenInteractor;
import uk.co.alviro.creditcard.login.SessionRepository;

public final class WebviewRefreshTokenInteractor_Factory implements Factory<WebviewRefreshTokenInteractor> {
  /**
   * Only the SessionRepository type is fixed here; the binding behind this provider decides which
   * store it actually is.
   */
  private final Provider<SessionRepository> shortLifeSessionRepositoryProvider;

  private final Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider;

  private final Provider<FingerprintAuthenticationInteractor> fingerprintAuthenticationInteractorProvider;

  private final Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider;

  private final Provider<RefreshTokenInteractor> refreshTokenInteractorProvider;

  /**
   * The parameter order here, in create and in get must stay the same, because the values flow
   * through positionally.
   */
  public WebviewRefreshTokenInteractor_Factory(
      Provider<SessionRepository> shortLifeSessionRepositoryProvider,
      Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider,
      Provider<FingerprintAuthenticationInteractor> fingerprintAuthenticationInteractorProvider,
      Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider,
      Provider<RefreshTokenInteractor> refreshTokenInteractorProvider) {
    this.shortLifeSessionRepositoryProvider = shortLifeSessionRepositoryProvider;
    this.keyStoreSessionRepositoryProvider = keyStoreSessionRepositoryProvider;
    this.fingerprintAuthenticationInteractorProvider = fingerprintAuthenticationInteractorProvider;
    this.fingerprintSettingInteractorProvider = fingerprintSettingInteractorProvider;
    this.refreshTokenInteractorProvider = refreshTokenInteractorProvider;
  }

  @Override
  public WebviewRefreshTokenInteractor get() {
    // Providers are called in argument order, so each one runs after the providers to its left. An
    // exception from any one of them stops construction.
    return new WebviewRefreshTokenInteractor(shortLifeSessionRepositoryProvider.get(), keyStoreSessionRepositoryProvider.get(), fingerprintAuthenticationInteractorProvider.get(), fingerprintSettingInteractorProvider.get(), refreshTokenInteractorProvider.get());
  }

  public static WebviewRefreshTokenInteractor_Factory create(
      Provider<SessionRepository> shortLifeSessionRepositoryProvider,
      Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider,
      Provider<FingerprintAuthenticationInteractor> fingerprintAuthenticationInteractorProvider,
      Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider,
      Provider<RefreshTokenInteractor> refreshTokenInteractorProvider) {
    return new WebviewRefreshTokenInteractor_Factory(shortLifeSessionRepositoryProvider, keyStoreSessionRepositoryProvider, fingerprintAuthenticationInteractorProvider, fingerprintSettingInteractorProvider, refreshTokenInteractorProvider);
  }
}
