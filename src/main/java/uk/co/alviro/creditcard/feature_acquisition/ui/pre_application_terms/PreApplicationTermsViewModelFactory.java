/*
 * Supplies PreApplicationTermsViewModel instances through Dagger's Factory interface. The
 * constructor stores eleven providers without calling them. get() resolves ten of them in the
 * order newInstance lists its parameters and builds the view model from them. It then hands the
 * instance and the ErrorCallback from the eleventh provider to BaseWidgetInjector.injectNavigator.
 * create() is a static wrapper around the constructor, and newInstance() is a static wrapper
 * around the view model's constructor.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms;

import app.account.ErrorCallback;

import storage.ApplicationKeyStorage;

import app.eventlog.EventLogger;

import app.ui.adapters.BuildConfigInfoProvider;

import dagger.internal.Factory;

import analytics.Analytics;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.DownloadDocumentUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.IsFlagSetUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SaveCreditOfferUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SavePdfToFileUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SubmitApplicationUseCase;

public final class PreApplicationTermsViewModelFactory implements Factory<PreApplicationTermsViewModel> {
  /**
   * Its SubmitApplicationUseCase reaches the view model as the applyForCreditUseCase argument of
   * newInstance.
   */
  private final Provider<SubmitApplicationUseCase> termsUseCaseProvider;

  /**
   * Its ApplicationKeyStorage is passed to the view model as privateStore.
   */
  private final Provider<ApplicationKeyStorage> settingsProvider;

  /**
   * Its DownloadDocumentUseCase fills the legalDocumentsUseCase parameter.
   */
  private final Provider<DownloadDocumentUseCase> legalDocumentsUseCaseProvider;

  /**
   * Supplies the IsFlagSetUseCase that newInstance receives as cachedAutoCliUseCase.
   */
  private final Provider<IsFlagSetUseCase> cachedAutoCliUseCaseProvider;

  /**
   * Its SaveCreditOfferUseCase fills the cacheCreditOfferUseCase parameter.
   */
  private final Provider<SaveCreditOfferUseCase> cacheCreditOfferUseCaseProvider;

  private final Provider<CheckApplicantEligibilityUseCase> eligibilityUseCaseProvider;

  private final Provider<SavePdfToFileUseCase> savePdfToFileUseCaseProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BuildConfigInfoProvider> buildConfigProvider;

  /**
   * Not used for construction: its ErrorCallback is only requested after the view model exists, in
   * the injectNavigator step of get().
   */
  private final Provider<ErrorCallback> helperProvider;

  /**
   * Only stores references, so no dependency is created or resolved until get() is called. Each
   * parameter has a distinct provider type, so a misplaced argument fails to compile rather than
   * wiring the wrong object.
   */
  public PreApplicationTermsViewModelFactory(
      Provider<SubmitApplicationUseCase> termsUseCaseProvider,
      Provider<ApplicationKeyStorage> settingsProvider,
      Provider<DownloadDocumentUseCase> legalDocumentsUseCaseProvider,
      Provider<IsFlagSetUseCase> cachedAutoCliUseCaseProvider,
      Provider<SaveCreditOfferUseCase> cacheCreditOfferUseCaseProvider,
      Provider<CheckApplicantEligibilityUseCase> eligibilityUseCaseProvider,
      Provider<SavePdfToFileUseCase> savePdfToFileUseCaseProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<Analytics> analyticsProvider,
      Provider<BuildConfigInfoProvider> buildConfigProvider,
      Provider<ErrorCallback> helperProvider) {
    this.termsUseCaseProvider = termsUseCaseProvider;
    this.settingsProvider = settingsProvider;
    this.legalDocumentsUseCaseProvider = legalDocumentsUseCaseProvider;
    this.cachedAutoCliUseCaseProvider = cachedAutoCliUseCaseProvider;
    this.cacheCreditOfferUseCaseProvider = cacheCreditOfferUseCaseProvider;
    this.eligibilityUseCaseProvider = eligibilityUseCaseProvider;
    this.savePdfToFileUseCaseProvider = savePdfToFileUseCaseProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public PreApplicationTermsViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in this order. If
    // one throws, the later providers are not asked and no view model is built. newInstance always
    // uses new, so two get() calls give two distinct view models, even if some providers hand back
    // shared objects.
    PreApplicationTermsViewModel instance = newInstance(termsUseCaseProvider.get(), settingsProvider.get(), legalDocumentsUseCaseProvider.get(), cachedAutoCliUseCaseProvider.get(), cacheCreditOfferUseCaseProvider.get(), eligibilityUseCaseProvider.get(), savePdfToFileUseCaseProvider.get(), eventLoggerProvider.get(), analyticsProvider.get(), buildConfigProvider.get());
    // Member injection comes after construction, so the ErrorCallback is not available inside the
    // view model's constructor.
    BaseWidgetInjector.injectNavigator(instance, helperProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same eleven providers in the same order and
   * resolving none of them.
   */
  public static PreApplicationTermsViewModelFactory create(
      Provider<SubmitApplicationUseCase> termsUseCaseProvider,
      Provider<ApplicationKeyStorage> settingsProvider,
      Provider<DownloadDocumentUseCase> legalDocumentsUseCaseProvider,
      Provider<IsFlagSetUseCase> cachedAutoCliUseCaseProvider,
      Provider<SaveCreditOfferUseCase> cacheCreditOfferUseCaseProvider,
      Provider<CheckApplicantEligibilityUseCase> eligibilityUseCaseProvider,
      Provider<SavePdfToFileUseCase> savePdfToFileUseCaseProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<Analytics> analyticsProvider,
      Provider<BuildConfigInfoProvider> buildConfigProvider,
      Provider<ErrorCallback> helperProvider) {
    return new PreApplicationTermsViewModelFactory(termsUseCaseProvider, settingsProvider, legalDocumentsUseCaseProvider, cachedAutoCliUseCaseProvider, cacheCreditOfferUseCaseProvider, eligibilityUseCaseProvider, savePdfToFileUseCaseProvider, eventLoggerProvider, analyticsProvider, buildConfigProvider, helperProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies only. An instance made solely through
   * here has not been passed to BaseWidgetInjector.injectNavigator, which get() does separately.
   */
  public static PreApplicationTermsViewModel newInstance(
      SubmitApplicationUseCase applyForCreditUseCase, ApplicationKeyStorage privateStore,
      DownloadDocumentUseCase legalDocumentsUseCase,
      IsFlagSetUseCase cachedAutoCliUseCase,
      SaveCreditOfferUseCase cacheCreditOfferUseCase,
      CheckApplicantEligibilityUseCase eligibilityUseCase,
      SavePdfToFileUseCase savePdfToFileUseCase, EventLogger eventLogger, Analytics analytics,
      BuildConfigInfoProvider buildConfigInfoProvider) {
    return new PreApplicationTermsViewModel(applyForCreditUseCase, privateStore, legalDocumentsUseCase, cachedAutoCliUseCase, cacheCreditOfferUseCase, eligibilityUseCase, savePdfToFileUseCase, eventLogger, analytics, buildConfigInfoProvider);
  }
}
