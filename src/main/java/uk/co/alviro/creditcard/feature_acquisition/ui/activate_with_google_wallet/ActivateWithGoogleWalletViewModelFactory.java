/*
 * Builds ActivateWithGoogleWalletViewModel objects through Dagger's Factory interface from ten
 * injected providers. The constructor and create only store the providers, and none is read until
 * get runs. get pulls one value from each of the first nine providers, in parameter order, and
 * passes them to newInstance. It then injects the ErrorCallback from the tenth provider through
 * BaseWidgetInjector.injectNavigator. Field names do not follow the types they hold, so match each
 * field to its view model argument by type and position.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.activate_with_google_wallet;

import analytics.Analytics;

import app.account.ErrorCallback;

import app.entitlements.FeatureToggles;

import app.ui.adapters.BuildConfigInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.repo.AppStateRepository;
import uk.co.alviro.creditcard.core.repo.WalletRepository;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.shared_usecases.BiometricAvailabilityUseCase;
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetOPCUseCase;
import uk.co.alviro.creditcard.shared_usecases.MarkOnboardingCompleteUseCase;

public final class ActivateWithGoogleWalletViewModelFactory implements Factory<ActivateWithGoogleWalletViewModel> {
  /**
   * Every field is a Provider whose get is called on each factory get call, not once at
   * construction. This one supplies the WalletRepository, the first constructor argument.
   */
  private final Provider<WalletRepository> accountRepository;

  private final Provider<AppStateRepository> cardRepository;

  private final Provider<GetOPCUseCase> sessionUseCase;

  /**
   * Holds the FeatureToggles provider, whose value is the fourth view model argument.
   */
  private final Provider<FeatureToggles> analytics;

  private final Provider<ClearAppDataUseCase> configUseCase;

  private final Provider<Analytics> walletStatusChecker;

  private final Provider<MarkOnboardingCompleteUseCase> featureFlagUseCase;

  private final Provider<BiometricAvailabilityUseCase> activationUseCase;

  private final Provider<BuildConfigInfoProvider> walletProvisioner;

  /**
   * The ErrorCallback is used only after construction, because the view model constructor takes no
   * navigator argument.
   */
  private final Provider<ErrorCallback> navigator;

  public ActivateWithGoogleWalletViewModelFactory(Provider<WalletRepository> accountRepository,
      Provider<AppStateRepository> cardRepository, Provider<GetOPCUseCase> sessionUseCase,
      Provider<FeatureToggles> analytics, Provider<ClearAppDataUseCase> configUseCase,
      Provider<Analytics> walletStatusChecker, Provider<MarkOnboardingCompleteUseCase> featureFlagUseCase,
      Provider<BiometricAvailabilityUseCase> activationUseCase,
      Provider<BuildConfigInfoProvider> walletProvisioner,
      Provider<ErrorCallback> navigator) {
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

  /**
   * Does the same as the constructor: it stores the providers and calls none of them.
   */
  public static ActivateWithGoogleWalletViewModelFactory create(
      Provider<WalletRepository> accountRepository, Provider<AppStateRepository> cardRepository,
      Provider<GetOPCUseCase> sessionUseCase, Provider<FeatureToggles> analytics,
      Provider<ClearAppDataUseCase> configUseCase,
      Provider<Analytics> walletStatusChecker,
      Provider<MarkOnboardingCompleteUseCase> featureFlagUseCase,
      Provider<BiometricAvailabilityUseCase> activationUseCase,
      Provider<BuildConfigInfoProvider> walletProvisioner,
      Provider<ErrorCallback> navigator) {
    return new ActivateWithGoogleWalletViewModelFactory(accountRepository, cardRepository, sessionUseCase, analytics, configUseCase, walletStatusChecker, featureFlagUseCase, activationUseCase, walletProvisioner, navigator);
  }

  /**
   * Builds a view model from values that are already resolved, without touching any provider.
   * Unlike get, it injects no navigator, so a direct caller must call
   * BaseWidgetInjector.injectNavigator itself.
   */
  public static ActivateWithGoogleWalletViewModel newInstance(WalletRepository accountRepository,
      AppStateRepository cardRepository, GetOPCUseCase sessionUseCase,
      FeatureToggles analytics, ClearAppDataUseCase configUseCase,
      Analytics walletStatusChecker, MarkOnboardingCompleteUseCase featureFlagUseCase,
      BiometricAvailabilityUseCase activationUseCase, BuildConfigInfoProvider walletProvisioner) {
    return new ActivateWithGoogleWalletViewModel(accountRepository, cardRepository, sessionUseCase, analytics, configUseCase, walletStatusChecker, featureFlagUseCase, activationUseCase, walletProvisioner);
  }

  @Override
  public ActivateWithGoogleWalletViewModel get() {
    // Nothing is cached, so each call constructs a fresh view model and calls each provider's get
    // once.
    ActivateWithGoogleWalletViewModel instance = newInstance(accountRepository.get(), cardRepository.get(), sessionUseCase.get(), analytics.get(), configUseCase.get(), walletStatusChecker.get(), featureFlagUseCase.get(), activationUseCase.get(), walletProvisioner.get());
    // The navigator is handed over only after the constructor has returned, so the constructor
    // itself cannot use it.
    BaseWidgetInjector.injectNavigator(instance, navigator.get());
    return instance;
  }
}
