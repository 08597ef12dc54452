/*
 * Creates ApplyForCreditViewModel objects on demand through Dagger's Factory interface. The
 * constructor, or the static create, only stores fifteen Providers, and nothing is resolved until
 * get(). Each get() pulls a value from fourteen of them and hands those in a fixed order to
 * newInstance, which calls the view model constructor. It then injects the fifteenth, an
 * ErrorCallback, through BaseWidgetInjector.injectNavigator. Because the view model is fully
 * constructed before that callback is set, its constructor cannot use it, and apart from the
 * providers the factory keeps no state between calls.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit;

import app.account.ErrorCallback;
import app.eventlog.EventLogger;

import dagger.internal.Factory;

import analytics.Analytics;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ConvertAddressSummaryUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ValidateContactDetailsUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.InstallReferrerUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.UpdatePartialApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.PartialApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SavePartialApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SearchAddressUseCase;
import uk.co.alviro.ico_consent.events.OnboardingEventTracker;

public final class ApplyForCreditViewModelFactory implements Factory<ApplyForCreditViewModel> {
  /**
   * Supplies the InstallReferrerUseCase; its value becomes the first view model constructor
   * argument.
   */
  private final Provider<InstallReferrerUseCase> getApplicantTokenUseCaseProvider;

  private final Provider<SearchAddressUseCase> searchAddressUseCaseProvider;

  /**
   * Supplies the ConvertAddressSummaryUseCase, the third argument, right after the search use
   * case.
   */
  private final Provider<ConvertAddressSummaryUseCase> convertAddressSummaryUseCaseProvider;

  /**
   * Supplies the UpdatePartialApplicantUseCase, the fourth constructor argument, between the
   * address converter and the save use case.
   */
  private final Provider<UpdatePartialApplicantUseCase> partialApplicantLookupUseCaseProvider;

  private final Provider<SavePartialApplicantUseCase> savePartialApplicantUseCaseProvider;

  private final Provider<PartialApplicantUseCase> partialApplicantUseCaseProvider;

  private final Provider<CompletedApplicantUseCase> completedApplicantUseCaseProvider;

  private final Provider<ValidateContactDetailsUseCase> validateContactDetailsUseCaseProvider;

  private final Provider<CheckApplicantEligibilityUseCase> checkApplicantEligibilityUseCaseProvider;

  /**
   * Supplies the EventLogger, the tenth argument; logout, analytics, event tracker and local store
   * follow it in that order.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<OnboardingEventTracker> eventTrackerProvider;

  /**
   * Supplies the ApplicantLocalStore, the last of the fourteen constructor arguments.
   */
  private final Provider<ApplicantLocalStore> localRepoProvider;

  /**
   * The one provider kept out of the constructor call; get() uses its ErrorCallback only after the
   * view model exists.
   */
  private final Provider<ErrorCallback> baseProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates no
   * dependencies. The parameter order must stay in step with create().
   */
  public ApplyForCreditViewModelFactory(Provider<InstallReferrerUseCase> getApplicantTokenUseCaseProvider,
      Provider<SearchAddressUseCase> searchAddressUseCaseProvider,
      Provider<ConvertAddressSummaryUseCase> convertAddressSummaryUseCaseProvider,
      Provider<UpdatePartialApplicantUseCase> partialApplicantLookupUseCaseProvider,
      Provider<SavePartialApplicantUseCase> savePartialApplicantUseCaseProvider,
      Provider<PartialApplicantUseCase> partialApplicantUseCaseProvider,
      Provider<CompletedApplicantUseCase> completedApplicantUseCaseProvider,
      Provider<ValidateContactDetailsUseCase> validateContactDetailsUseCaseProvider,
      Provider<CheckApplicantEligibilityUseCase> checkApplicantEligibilityUseCaseProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<OnboardingEventTracker> eventTrackerProvider,
      Provider<ApplicantLocalStore> localRepoProvider, Provider<ErrorCallback> baseProvider) {
    this.getApplicantTokenUseCaseProvider = getApplicantTokenUseCaseProvider;
    this.searchAddressUseCaseProvider = searchAddressUseCaseProvider;
    this.convertAddressSummaryUseCaseProvider = convertAddressSummaryUseCaseProvider;
    this.partialApplicantLookupUseCaseProvider = partialApplicantLookupUseCaseProvider;
    this.savePartialApplicantUseCaseProvider = savePartialApplicantUseCaseProvider;
    this.partialApplicantUseCaseProvider = partialApplicantUseCaseProvider;
    this.completedApplicantUseCaseProvider = completedApplicantUseCaseProvider;
    this.validateContactDetailsUseCaseProvider = validateContactDetailsUseCaseProvider;
    this.checkApplicantEligibilityUseCaseProvider = checkApplicantEligibilityUseCaseProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.localRepoProvider = localRepoProvider;
    this.baseProvider = baseProvider;
  }

  /**
   * Static entry point that forwards all fifteen providers, unchanged and in the same order, to
   * the constructor.
   */
  public static ApplyForCreditViewModelFactory create(
      Provider<InstallReferrerUseCase> getApplicantTokenUseCaseProvider,
      Provider<SearchAddressUseCase> searchAddressUseCaseProvider,
      Provider<ConvertAddressSummaryUseCase> convertAddressSummaryUseCaseProvider,
      Provider<UpdatePartialApplicantUseCase> partialApplicantLookupUseCaseProvider,
      Provider<SavePartialApplicantUseCase> savePartialApplicantUseCaseProvider,
      Provider<PartialApplicantUseCase> partialApplicantUseCaseProvider,
      Provider<CompletedApplicantUseCase> completedApplicantUseCaseProvider,
      Provider<ValidateContactDetailsUseCase> validateContactDetailsUseCaseProvider,
      Provider<CheckApplicantEligibilityUseCase> checkApplicantEligibilityUseCaseProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<OnboardingEventTracker> eventTrackerProvider,
      Provider<ApplicantLocalStore> localRepoProvider, Provider<ErrorCallback> baseProvider) {
    return new ApplyForCreditViewModelFactory(getApplicantTokenUseCaseProvider, searchAddressUseCaseProvider, convertAddressSummaryUseCaseProvider, partialApplicantLookupUseCaseProvider, savePartialApplicantUseCaseProvider, partialApplicantUseCaseProvider, completedApplicantUseCaseProvider, validateContactDetailsUseCaseProvider, checkApplicantEligibilityUseCaseProvider, eventLoggerProvider, logoutUseCaseProvider, analyticsProvider, eventTrackerProvider, localRepoProvider, baseProvider);
  }

  /**
   * Builds a view model from already resolved values and skips the ErrorCallback step, so an
   * instance made here directly has had nothing injected by BaseWidgetInjector. The eleventh
   * parameter, logoutUseCase2, is the LogoutUseCase.
   */
  public static ApplyForCreditViewModel newInstance(
      InstallReferrerUseCase getApplicantTokenUseCase,
      SearchAddressUseCase searchAddressUseCase,
      ConvertAddressSummaryUseCase convertAddressSummaryUseCase,
      UpdatePartialApplicantUseCase partialApplicantLookupUseCase,
      SavePartialApplicantUseCase savePartialApplicantUseCase,
      PartialApplicantUseCase partialApplicantUseCase,
      CompletedApplicantUseCase completedApplicantUseCase,
      ValidateContactDetailsUseCase validateContactDetailsUseCase,
      CheckApplicantEligibilityUseCase checkApplicantEligibilityUseCase,
      EventLogger eventLogger, LogoutUseCase logoutUseCase2, Analytics analytics,
      OnboardingEventTracker eventTracker, ApplicantLocalStore localStore) {
    // Arguments are positional and must line up one to one with the ApplyForCreditViewModel
    // constructor parameters.
    return new ApplyForCreditViewModel(getApplicantTokenUseCase, searchAddressUseCase, convertAddressSummaryUseCase, partialApplicantLookupUseCase, savePartialApplicantUseCase, partialApplicantUseCase, completedApplicantUseCase, validateContactDetailsUseCase, checkApplicantEligibilityUseCase, eventLogger, logoutUseCase2, analytics, eventTracker, localStore);
  }

  @Override
  public ApplyForCreditViewModel get() {
    // Calls get() on each provider once per view model, left to right. Whether that yields a fresh
    // or a shared object depends on how the provider is bound, not on this factory.
    ApplyForCreditViewModel instance = newInstance(getApplicantTokenUseCaseProvider.get(), searchAddressUseCaseProvider.get(), convertAddressSummaryUseCaseProvider.get(), partialApplicantLookupUseCaseProvider.get(), savePartialApplicantUseCaseProvider.get(), partialApplicantUseCaseProvider.get(), completedApplicantUseCaseProvider.get(), validateContactDetailsUseCaseProvider.get(), checkApplicantEligibilityUseCaseProvider.get(), eventLoggerProvider.get(), logoutUseCaseProvider.get(), analyticsProvider.get(), eventTrackerProvider.get(), localRepoProvider.get());
    // Must follow construction, since it writes into the finished instance. If any provider throws
    // earlier, the exception propagates and no view model is returned.
    BaseWidgetInjector.injectNavigator(instance, baseProvider.get());
    // Every call builds a new view model with new, and it is returned with the callback already
    // set.
    return instance;
  }
}
