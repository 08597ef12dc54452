package uk.co.alviro.creditcard.feature_acquisition.ui.activate_with_google_wallet;

import analytics.Analytics;

import app.account.ErrorCallback;

import app.entitlements.FeatureToggles;

import app.ui.adapters.BuildConfigInfoProvider;

import dagger.internal.Factory;

import uf.a_2;

import uk.co.alviro.creditcard.core.repo.AppStateRepository;
import uk.co.alviro.creditcard.core.repo.WalletRepository;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.shared_usecases.BiometricAvailabilityUseCase;
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetAccountSummaryUseCase2;
import uk.co.alviro.creditcard.shared_usecases.MarkOnboardingCompleteUseCase;

/**
 * Every get() builds a fresh view model. The field names do not match their types:
 * accountRepository holds a WalletRepository and analytics holds FeatureToggles. Position and
 * type, not the name, decide which dependency goes where.
 */
public final class ActivateWithGoogleWalletViewModelFactory implements Factory<ActivateWithGoogleWalletViewModel> {
  private final a_2<WalletRepository> accountRepository;

  private final a_2<AppStateRepository> cardRepository;

  private final a_2<GetAccountSummaryUseCase2> sessionUseCase;

  private final a_2<FeatureToggles> analytics;

  private final a_2<ClearAppDataUseCase> configUseCase;

  private final a_2<Analytics> walletStatusChecker;

  private final a_2<MarkOnboardingCompleteUseCase> featureFlagUseCase;

  private final a_2<BiometricAvailabilityUseCase> activationUseCase;

  private final a_2<BuildConfigInfoProvider> walletProvisioner;

  private final a_2<ErrorCallback> navigator;

  public ActivateWithGoogleWalletViewModelFactory(a_2<WalletRepository> accountRepository,
      a_2<AppStateRepository> cardRepository, a_2<GetAccountSummaryUseCase2> sessionUseCase,
      a_2<FeatureToggles> analytics, a_2<ClearAppDataUseCase> configUseCase,
      a_2<Analytics> walletStatusChecker, a_2<MarkOnboardingCompleteUseCase> featureFlagUseCase,
      a_2<BiometricAvailabilityUseCase> activationUseCase,
      a_2<BuildConfigInfoProvider> walletProvisioner,
      a_2<ErrorCallback> navigator) {
    this.accountRepository = accountRepository;
    this.cardRepository = cardRepository;
    this.sessionUseCase = sessionUseCase;
    this.analytics = analytics;
    this.configUseCase = configUseCase;
    this.walletStatusChecker = walletStatusChecker;
    this.featureFlagUseCase = featureFlagUseCase;
    this.activationUseCase = activationUseCase;
    this.walletProvisioner = walletProvisioner;
    this.navigator = navigator;
  }

  public static ActivateWithGoogleWalletViewModelFactory create(
      a_2<WalletRepository> accountRepository, a_2<AppStateRepository> cardRepository,
      a_2<GetAccountSummaryUseCase2> sessionUseCase, a_2<FeatureToggles> analytics,
      a_2<ClearAppDataUseCase> configUseCase,
      a_2<Analytics> walletStatusChecker,
      a_2<MarkOnboardingCompleteUseCase> featureFlagUseCase,
      a_2<BiometricAvailabilityUseCase> activationUseCase,
      a_2<BuildConfigInfoProvider> walletProvisioner,
      a_2<ErrorCallback> navigator) {
    // Arguments are passed in the same order as the constructor parameters. Ten are passed here,
    // while the view model itself takes only nine.
    return new ActivateWithGoogleWalletViewModelFactory(accountRepository, cardRepository, sessionUseCase, analytics, configUseCase, walletStatusChecker, featureFlagUseCase, activationUseCase, walletProvisioner, navigator);
  }

  /**
   * This takes nine dependencies, not ten, because the navigator is not a constructor argument. A
   * view model made directly through this method has no navigator set by this factory.
   */
  public static ActivateWithGoogleWalletViewModel newInstance(WalletRepository accountRepository,
      AppStateRepository cardRepository, GetAccountSummaryUseCase2 sessionUseCase,
      FeatureToggles analytics, ClearAppDataUseCase configUseCase,
      Analytics walletStatusChecker, MarkOnboardingCompleteUseCase featureFlagUseCase,
      BiometricAvailabilityUseCase activationUseCase, BuildConfigInfoProvider walletProvisioner) {
    // Argument order must match the view model constructor. All nine types differ, so a mismatch
    // fails to compile rather than miswiring.
    return new ActivateWithGoogleWalletViewModel(accountRepository, cardRepository, sessionUseCase, analytics, configUseCase, walletStatusChecker, featureFlagUseCase, activationUseCase, walletProvisioner);
  }

  @Override
  public ActivateWithGoogleWalletViewModel get() {
    // Every call fetches each dependency again, left to right. Nothing is fetched or cached when
    // the factory is built.
    ActivateWithGoogleWalletViewModel instance = newInstance(accountRepository.get(), cardRepository.get(), sessionUseCase.get(), analytics.get(), configUseCase.get(), walletStatusChecker.get(), featureFlagUseCase.get(), activationUseCase.get(), walletProvisioner.get());
    // The navigator is injected only after construction, so the constructor must not rely on it
    // being set.
    BaseWidgetInjector.injectNavigator(instance, navigator.get());
    return instance;
  }
}
