/*
 * Creates BoardingTCsViewModel objects through Dagger's Factory interface. The constructor, or
 * create, only stores fifteen Providers. Each get() resolves fourteen of them in a fixed order and
 * passes the values to newInstance, which calls the view model constructor. It then injects the
 * fifteenth, an ErrorCallback, with BaseWidgetInjector.injectNavigator. Because that callback is
 * set after construction, the view model constructor cannot rely on it, and nothing but the
 * providers is kept between calls.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.boarding;

import app.account.DeviceInfoProvider;
import app.account.ErrorCallback;

import dagger.internal.Factory;

import app.entitlements.GardeRio;

import app.eventlog.EventLogger;

import app.viewmodel.AppState2;

import analytics.Analytics;

import reporting.ErrorReporting;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.repo.WalletRepository;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ClearCachedCreditOfferUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.FetchApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.PartialApplicantUseCase;
import uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase;

public final class BoardingTCsViewModelFactory implements Factory<BoardingTCsViewModel> {
  /**
   * Supplies the AppState2 passed as the first constructor argument.
   */
  private final Provider<AppState2> appStateProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Supplies the FetchApplicantUseCase, the third argument, after the app state and event logger.
   */
  private final Provider<FetchApplicantUseCase> fetchApplicantUseCaseProvider;

  private final Provider<ClearCachedCreditOfferUseCase> clearCachedCreditOfferUseCaseProvider;

  /**
   * Supplies the AmlUseCase, the fifth constructor argument, between the cached-offer clearing use
   * case and the partial-applicant use case.
   */
  private final Provider<AmlUseCase> useCaseProvider;

  private final Provider<PartialApplicantUseCase> partialApplicantUseCaseProvider;

  private final Provider<CompletedApplicantUseCase> completedApplicantUseCaseProvider;

  private final Provider<CheckApplicantEligibilityUseCase> checkApplicantEligibilityUseCaseProvider;

  /**
   * Supplies the DeviceInfoProvider instance, the ninth constructor argument.
   */
  private final Provider<DeviceInfoProvider> deviceInfoProviderProvider;

  /**
   * Supplies the EnablePushNotificationsUseCase, the tenth argument, ahead of the wallet
   * repository.
   */
  private final Provider<EnablePushNotificationsUseCase> pushNotificationsProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  /**
   * Supplies the ApplicantLocalStore, passed twelfth, where newInstance names it localRepository.
   */
  private final Provider<ApplicantLocalStore> localRepoProvider;

  /**
   * Supplies the ErrorReporting, the thirteenth argument, which newInstance receives under the
   * parameter name chuckWrapper.
   */
  private final Provider<ErrorReporting> errorReportingProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Kept out of the constructor call; its ErrorCallback is set on the view model only after the
   * view model is built.
   */
  private final Provider<ErrorCallback> baseProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved here. Its parameter
   * order must match create().
   */
  public BoardingTCsViewModelFactory(Provider<AppState2> appStateProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<FetchApplicantUseCase> fetchApplicantUseCaseProvider,
      Provider<ClearCachedCreditOfferUseCase> clearCachedCreditOfferUseCaseProvider,
      Provider<AmlUseCase> useCaseProvider, Provider<PartialApplicantUseCase> partialApplicantUseCaseProvider,
      Provider<CompletedApplicantUseCase> completedApplicantUseCaseProvider,
      Provider<CheckApplicantEligibilityUseCase> checkApplicantEligibilityUseCaseProvider,
      Provider<DeviceInfoProvider> deviceInfoProviderProvider,
      Provider<EnablePushNotificationsUseCase> pushNotificationsProvider,
      Provider<WalletRepository> walletRepositoryProvider, Provider<ApplicantLocalStore> localRepoProvider,
      Provider<ErrorReporting> errorReportingProvider, Provider<Analytics> analyticsProvider,
      Provider<ErrorCallback> baseProvider) {
    this.appStateProvider = appStateProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.fetchApplicantUseCaseProvider = fetchApplicantUseCaseProvider;
    this.clearCachedCreditOfferUseCaseProvider = clearCachedCreditOfferUseCaseProvider;
    this.useCaseProvider = useCaseProvider;
    this.partialApplicantUseCaseProvider = partialApplicantUseCaseProvider;
    this.completedApplicantUseCaseProvider = completedApplicantUseCaseProvider;
    this.checkApplicantEligibilityUseCaseProvider = checkApplicantEligibilityUseCaseProvider;
    this.deviceInfoProviderProvider = deviceInfoProviderProvider;
    this.pushNotificationsProvider = pushNotificationsProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.localRepoProvider = localRepoProvider;
    this.errorReportingProvider = errorReportingProvider;
    this.analyticsProvider = analyticsProvider;
    this.baseProvider = baseProvider;
  }

  /**
   * Static entry point that forwards all fifteen providers, unchanged and in order, to the
   * constructor.
   */
  public static BoardingTCsViewModelFactory create(Provider<AppState2> appStateProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<FetchApplicantUseCase> fetchApplicantUseCaseProvider,
      Provider<ClearCachedCreditOfferUseCase> clearCachedCreditOfferUseCaseProvider,
      Provider<AmlUseCase> useCaseProvider,
      Provider<PartialApplicantUseCase> partialApplicantUseCaseProvider, Provider<CompletedApplicantUseCase> completedApplicantUseCaseProvider,
      Provider<CheckApplicantEligibilityUseCase> checkApplicantEligibilityUseCaseProvider,
      Provider<DeviceInfoProvider> deviceInfoProviderProvider,
      Provider<EnablePushNotificationsUseCase> pushNotificationsProvider,
      Provider<WalletRepository> walletRepositoryProvider, Provider<ApplicantLocalStore> localRepoProvider,
      Provider<ErrorReporting> errorReportingProvider, Provider<Analytics> analyticsProvider,
      Provider<ErrorCallback> baseProvider) {
    return new BoardingTCsViewModelFactory(appStateProvider, eventLoggerProvider, fetchApplicantUseCaseProvider, clearCachedCreditOfferUseCaseProvider, useCaseProvider, partialApplicantUseCaseProvider, completedApplicantUseCaseProvider, checkApplicantEligibilityUseCaseProvider, deviceInfoProviderProvider, pushNotificationsProvider, walletRepositoryProvider, localRepoProvider, errorReportingProvider, analyticsProvider, baseProvider);
  }

  /**
   * Constructs the view model from resolved values without the ErrorCallback step, so an instance
   * made by calling this directly has nothing injected by BaseWidgetInjector.
   */
  public static BoardingTCsViewModel newInstance(AppState2 appState, EventLogger eventLogger,
      FetchApplicantUseCase fetchApplicantUseCase, ClearCachedCreditOfferUseCase clearCachedCreditOfferUseCase,
      AmlUseCase amlUseCase, PartialApplicantUseCase partialApplicantUseCase,
      CompletedApplicantUseCase completedApplicantUseCase,
      CheckApplicantEligibilityUseCase checkApplicantEligibilityUseCase,
      DeviceInfoProvider deviceInfoProvider,
      EnablePushNotificationsUseCase enablePushNotificationsUseCase,
      WalletRepository walletRepository, ApplicantLocalStore localRepository,
      ErrorReporting chuckWrapper, Analytics analytics) {
    // Arguments are positional: AppState2, EventLogger, the five use cases from fetch to
    // completed, the eligibility check, device info, push notifications, wallet, local store,
    // error reporting and analytics.
    return new BoardingTCsViewModel(appState, eventLogger, fetchApplicantUseCase, clearCachedCreditOfferUseCase, amlUseCase, partialApplicantUseCase, completedApplicantUseCase, checkApplicantEligibilityUseCase, deviceInfoProvider, enablePushNotificationsUseCase, walletRepository, localRepository, chuckWrapper, analytics);
  }

  @Override
  public BoardingTCsViewModel get() {
    // Resolves each provider once per view model, left to right. Whether a value is new or shared
    // depends on its binding, and an exception from any provider stops the build.
    BoardingTCsViewModel instance = newInstance(appStateProvider.get(), eventLoggerProvider.get(), fetchApplicantUseCaseProvider.get(), clearCachedCreditOfferUseCaseProvider.get(), useCaseProvider.get(), partialApplicantUseCaseProvider.get(), completedApplicantUseCaseProvider.get(), checkApplicantEligibilityUseCaseProvider.get(), deviceInfoProviderProvider.get(), pushNotificationsProvider.get(), walletRepositoryProvider.get(), localRepoProvider.get(), errorReportingProvider.get(), analyticsProvider.get());
    // Runs only after the constructor returns, since it writes into the finished instance.
    BaseWidgetInjector.injectNavigator(instance, baseProvider.get());
    // Each call returns a newly constructed view model with its callback already injected.
    return instance;
  }
}
