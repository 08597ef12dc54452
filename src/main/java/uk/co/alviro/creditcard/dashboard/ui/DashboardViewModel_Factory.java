/*
 * Constructs DashboardViewModel instances from six dependencies: fingerprint authentication,
 * fingerprint setting, session keystore, configuration, account detail fetching and a session
 * repository. Each dependency is held as a Provider and resolved only when get runs. Every call
 * therefore builds a new view model with whatever the providers return at that moment. The
 * constructor, create and get keep one fixed argument order that matches DashboardViewModel's
 * constructor.
 */
package uk.co.alviro.creditcard.dashboard.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.config.ConfigProvider;
import uk.co.alviro.creditcard.dashboard.FetchAccountDetailInteractor;
import uk.co.alviro.creditcard.dashboard.FingerprintSettingInteractor;
import uk.co.alviro.creditcard.dashboard.SessionKeystoreInteractor;
import uk.co.alviro.creditcard.login.FingerprintAuthenticationInteractor;
import uk.co.alviro.creditcard.login.SessionRepository;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<FingerprintAuthenticationInteractor> fingerprintAuthenticationInteractorProvider;

  private final Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider;

  private final Provider<SessionKeystoreInteractor> keystoreInteractorProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<FetchAccountDetailInteractor> accountDetailInteractorProvider;

  /**
   * Typed only as SessionRepository; which implementation arrives depends on the binding that
   * supplies this provider.
   */
  private final Provider<SessionRepository> shortLifeSessionRepositoryProvider;

  /**
   * Stores the providers without calling them, so construction never triggers creation of any
   * dependency.
   */
  public DashboardViewModel_Factory(
      Provider<FingerprintAuthenticationInteractor> fingerprintAuthenticationInteractorProvider,
      Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider,
      Provider<SessionKeystoreInteractor> keystoreInteractorProvider,
      Provider<ConfigProvider> configProvider,
      Provider<FetchAccountDetailInteractor> accountDetailInteractorProvider,
      Provider<SessionRepository> shortLifeSessionRepositoryProvider) {
    this.fingerprintAuthenticationInteractorProvider = fingerprintAuthenticationInteractorProvider;
    this.fingerprintSettingInteractorProvider = fingerprintSettingInteractorProvider;
    this.keystoreInteractorProvider = keystoreInteractorProvider;
    this.configProvider = configProvider;
    this.accountDetailInteractorProvider = accountDetailInteractorProvider;
    this.shortLifeSessionRepositoryProvider = shortLifeSessionRepositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The providers are resolved left to right in constructor order, so any side effects of
    // creating these dependencies happen in that order. Each call produces a new
    // DashboardViewModel.
    return new DashboardViewModel(fingerprintAuthenticationInteractorProvider.get(), fingerprintSettingInteractorProvider.get(), keystoreInteractorProvider.get(), configProvider.get(), accountDetailInteractorProvider.get(), shortLifeSessionRepositoryProvider.get());
  }

  /**
   * Static creation method that just calls the constructor with the same six providers in the same
   * order.
   */
  public static DashboardViewModel_Factory create(
      Provider<FingerprintAuthenticationInteractor> fingerprintAuthenticationInteractorProvider,
      Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider,
      Provider<SessionKeystoreInteractor> keystoreInteractorProvider,
      Provider<ConfigProvider> configProvider,
      Provider<FetchAccountDetailInteractor> accountDetailInteractorProvider,
      Provider<SessionRepository> shortLifeSessionRepositoryProvider) {
    return new DashboardViewModel_Factory(fingerprintAuthenticationInteractorProvider, fingerprintSettingInteractorProvider, keystoreInteractorProvider, configProvider, accountDetailInteractorProvider, shortLifeSessionRepositoryProvider);
  }
}
