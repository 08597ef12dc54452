/*
 * Builds DashboardViewModel.Factory objects, the nested type that
 * DashboardActivity_MembersInjector places on DashboardActivity. It uses the same six dependency
 * types that DashboardViewModel_Factory uses for DashboardViewModel itself. The providers stay
 * unresolved until get, which obtains each one and passes them by position to the nested factory's
 * constructor. Argument order across the constructor, create and get follows that constructor.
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

public final class DashboardViewModel_Factory_Factory implements Factory<DashboardViewModel.Factory> {
  /**
   * Holds a FingerprintAuthenticationInteractor provider despite the shorter field name.
   */
  private final Provider<FingerprintAuthenticationInteractor> fingerprintInteractorProvider;

  private final Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider;

  private final Provider<SessionKeystoreInteractor> keystoreInteractorProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<FetchAccountDetailInteractor> accountDetailInteractorProvider;

  /**
   * Typed only as SessionRepository; which implementation arrives depends on the binding behind
   * this provider.
   */
  private final Provider<SessionRepository> shortLifeSessionRepositoryProvider;

  /**
   * Stores the providers only; nothing is resolved until get.
   */
  public DashboardViewModel_Factory_Factory(
      Provider<FingerprintAuthenticationInteractor> fingerprintInteractorProvider,
      Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider,
      Provider<SessionKeystoreInteractor> keystoreInteractorProvider,
      Provider<ConfigProvider> configProvider,
      Provider<FetchAccountDetailInteractor> accountDetailInteractorProvider,
      Provider<SessionRepository> shortLifeSessionRepositoryProvider) {
    this.fingerprintInteractorProvider = fingerprintInteractorProvider;
    this.fingerprintSettingInteractorProvider = fingerprintSettingInteractorProvider;
    this.keystoreInteractorProvider = keystoreInteractorProvider;
    this.configProvider = configProvider;
    this.accountDetailInteractorProvider = accountDetailInteractorProvider;
    this.shortLifeSessionRepositoryProvider = shortLifeSessionRepositoryProvider;
  }

  @Override
  public DashboardViewModel.Factory get() {
    // Every call yields a new nested factory. The six providers are queried left to right at that
    // moment, not at construction.
    return new DashboardViewModel.Factory(fingerprintInteractorProvider.get(), fingerprintSettingInteractorProvider.get(), keystoreInteractorProvider.get(), configProvider.get(), accountDetailInteractorProvider.get(), shortLifeSessionRepositoryProvider.get());
  }

  /**
   * Static creation method wrapping the constructor with the same six providers.
   */
  public static DashboardViewModel_Factory_Factory create(
      Provider<FingerprintAuthenticationInteractor> fingerprintInteractorProvider,
      Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider,
      Provider<SessionKeystoreInteractor> keystoreInteractorProvider,
      Provider<ConfigProvider> configProvider,
      Provider<FetchAccountDetailInteractor> accountDetailInteractorProvider,
      Provider<SessionRepository> shortLifeSessionRepositoryProvider) {
    return new DashboardViewModel_Factory_Factory(fingerprintInteractorProvider, fingerprintSettingInteractorProvider, keystoreInteractorProvider, configProvider, accountDetailInteractorProvider, shortLifeSessionRepositoryProvider);
  }
}
