/*
 * Supplies EnterApplicationCodeViewModel to Dagger. The view model takes fourteen constructor
 * arguments: seven use cases (ToggleFlag, RetrieveApplicantLogin, SaveOnboardingState,
 * CheckApplicantEligibility, Aml, SaveCreditOffer, DownloadDocument), then ApplicationKeyStorage,
 * EventLogger, ApplicantLocalStore, OnboardingEventTracker, Analytics, Dispatchers and
 * BuildConfigInfoProvider. A fifteenth provider, analytics, gives the ErrorCallback that
 * BaseWidgetInjector.injectNavigator attaches after construction. The constructor and create()
 * only store providers. Nothing is resolved until get(), which asks every provider again on each
 * call.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.enter_application_code;

import app.account.ErrorCallback;

import analytics.Analytics;

import app.ui.adapters.BuildConfigInfoProvider;

import app.resources2.Dispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.eventlog.EventLogger;

import storage.ApplicationKeyStorage;

import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.DownloadDocumentUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.RetrieveApplicantLoginUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SaveCreditOfferUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SaveOnboardingStateUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ToggleFlagUseCase;
import uk.co.alviro.ico_consent.events.OnboardingEventTracker;

public final class EnterApplicationCodeViewModelFactory implements Factory<EnterApplicationCodeViewModel> {
  /**
   * Provider for the ToggleFlagUseCase, the first constructor argument.
   */
  private final Provider<ToggleFlagUseCase> useCase;

  /**
   * Supplies the RetrieveApplicantLoginUseCase, second in the constructor call.
   */
  private final Provider<RetrieveApplicantLoginUseCase> applicationCodeUseCase;

  /**
   * verifyUseCase supplies a SaveOnboardingStateUseCase, third in the constructor call.
   */
  private final Provider<SaveOnboardingStateUseCase> verifyUseCase;

  /**
   * resendUseCase supplies a CheckApplicantEligibilityUseCase, fourth in the constructor call.
   */
  private final Provider<CheckApplicantEligibilityUseCase> resendUseCase;

  /**
   * eventUseCase supplies the AmlUseCase, fifth in the constructor call.
   */
  private final Provider<AmlUseCase> eventUseCase;

  /**
   * navigationUseCase supplies a SaveCreditOfferUseCase, sixth in the constructor call.
   */
  private final Provider<SaveCreditOfferUseCase> navigationUseCase;

  /**
   * statusUseCase supplies the DownloadDocumentUseCase, seventh and last of the use cases.
   */
  private final Provider<DownloadDocumentUseCase> statusUseCase;

  private final Provider<ApplicationKeyStorage> sessionManager;

  /**
   * preferences supplies an EventLogger, ninth in the constructor call.
   */
  private final Provider<EventLogger> preferences;

  private final Provider<ApplicantLocalStore> localRepository;

  /**
   * tracker supplies the OnboardingEventTracker, eleventh in the constructor call.
   */
  private final Provider<OnboardingEventTracker> tracker;

  /**
   * consentProvider supplies an Analytics instance, twelfth in the constructor call.
   */
  private final Provider<Analytics> consentProvider;

  /**
   * dataProvider supplies Dispatchers, thirteenth in the constructor call.
   */
  private final Provider<Dispatchers> dataProvider;

  /**
   * authProvider supplies the BuildConfigInfoProvider, the last constructor argument.
   */
  private final Provider<BuildConfigInfoProvider> authProvider;

  private final Provider<ErrorCallback> analytics;

  public EnterApplicationCodeViewModelFactory(Provider<ToggleFlagUseCase> useCase,
      Provider<RetrieveApplicantLoginUseCase> applicationCodeUseCase,
      Provider<SaveOnboardingStateUseCase> verifyUseCase,
      Provider<CheckApplicantEligibilityUseCase> resendUseCase,
      Provider<AmlUseCase> eventUseCase,
      Provider<SaveCreditOfferUseCase> navigationUseCase,
      Provider<DownloadDocumentUseCase> statusUseCase,
      Provider<ApplicationKeyStorage> sessionManager, Provider<EventLogger> preferences,
      Provider<ApplicantLocalStore> localRepository, Provider<OnboardingEventTracker> tracker,
      Provider<Analytics> consentProvider, Provider<Dispatchers> dataProvider,
      Provider<BuildConfigInfoProvider> authProvider, Provider<ErrorCallback> analytics) {
    this.useCase = useCase;
    this.applicationCodeUseCase = applicationCodeUseCase;
    this.verifyUseCase = verifyUseCase;
    this.resendUseCase = resendUseCase;
    this.eventUseCase = eventUseCase;
    this.navigationUseCase = navigationUseCase;
    this.statusUseCase = statusUseCase;
    this.sessionManager = sessionManager;
    this.preferences = preferences;
    this.localRepository = localRepository;
    this.tracker = tracker;
    this.consentProvider = consentProvider;
    this.dataProvider = dataProvider;
    this.authProvider = authProvider;
    this.analytics = analytics;
  }

  @Override
  public EnterApplicationCodeViewModel get() {
    // Adding or removing a dependency means changing the view-model constructor, this factory's
    // constructor, create(), newInstance() and this call together, keeping the same position in
    // each.
    EnterApplicationCodeViewModel instance = newInstance(useCase.get(), applicationCodeUseCase.get(), verifyUseCase.get(), resendUseCase.get(), eventUseCase.get(), navigationUseCase.get(), statusUseCase.get(), sessionManager.get(), preferences.get(), localRepository.get(), tracker.get(), consentProvider.get(), dataProvider.get(), authProvider.get());
    // Reached only if all fourteen providers and the constructor succeed.
    BaseWidgetInjector.injectNavigator(instance, analytics.get());
    return instance;
  }

  public static EnterApplicationCodeViewModelFactory create(Provider<ToggleFlagUseCase> useCase,
      Provider<RetrieveApplicantLoginUseCase> applicationCodeUseCase,
      Provider<SaveOnboardingStateUseCase> verifyUseCase,
      Provider<CheckApplicantEligibilityUseCase> resendUseCase, Provider<AmlUseCase> eventUseCase,
      Provider<SaveCreditOfferUseCase> navigationUseCase,
      Provider<DownloadDocumentUseCase> statusUseCase, Provider<ApplicationKeyStorage> sessionManager,
      Provider<EventLogger> preferences, Provider<ApplicantLocalStore> localRepository,
      Provider<OnboardingEventTracker> tracker, Provider<Analytics> consentProvider,
      Provider<Dispatchers> dataProvider, Provider<BuildConfigInfoProvider> authProvider,
      Provider<ErrorCallback> analytics) {
    return new EnterApplicationCodeViewModelFactory(useCase, applicationCodeUseCase, verifyUseCase, resendUseCase, eventUseCase, navigationUseCase, statusUseCase, sessionManager, preferences, localRepository, tracker, consentProvider, dataProvider, authProvider, analytics);
  }

  /**
   * Builds the view model directly, with no ErrorCallback injected. Its argument order matches the
   * call in get().
   */
  public static EnterApplicationCodeViewModel newInstance(ToggleFlagUseCase useCase,
      RetrieveApplicantLoginUseCase applicationCodeUseCase,
      SaveOnboardingStateUseCase verifyUseCase, CheckApplicantEligibilityUseCase resendUseCase,
      AmlUseCase eventUseCase, SaveCreditOfferUseCase navigationUseCase,
      DownloadDocumentUseCase statusUseCase, ApplicationKeyStorage sessionManager,
      EventLogger preferences, ApplicantLocalStore localRepository, OnboardingEventTracker tracker,
      Analytics consentProvider, Dispatchers dataProvider, BuildConfigInfoProvider authProvider) {
    return new EnterApplicationCodeViewModel(useCase, applicationCodeUseCase, verifyUseCase, resendUseCase, eventUseCase, navigationUseCase, statusUseCase, sessionManager, preferences, localRepository, tracker, consentProvider, dataProvider, authProvider);
  }
}
