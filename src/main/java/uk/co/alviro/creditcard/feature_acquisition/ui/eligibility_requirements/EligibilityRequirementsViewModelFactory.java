/*
 * Dagger factory for EligibilityRequirementsViewModel, which needs five collaborators: use cases
 * that clear acquisition tokens, download a document and save a PDF to a file, plus ErrorReporting
 * and BuildConfigInfoProvider. get() resolves all five providers in that order and builds the view
 * model through newInstance(), then sets the ErrorCallback with
 * BaseWidgetInjector.injectNavigator. The constructor and create() only store providers, so
 * resolution waits until each get().
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_requirements;

import app.account.ErrorCallback;

import app.ui.adapters.BuildConfigInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import reporting.ErrorReporting;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ClearAcquisitionTokensUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.DownloadDocumentUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SavePdfToFileUseCase;

public final class EligibilityRequirementsViewModelFactory implements Factory<EligibilityRequirementsViewModel> {
  private final Provider<ClearAcquisitionTokensUseCase> clearTokensUseCase;

  private final Provider<DownloadDocumentUseCase> requirementsUseCase;

  private final Provider<SavePdfToFileUseCase> savePdfUseCase;

  /**
   * Supplies the ErrorReporting passed as newInstance's errorReporting argument, fourth in the
   * constructor call.
   */
  private final Provider<ErrorReporting> pdfProvider;

  /**
   * Supplies the BuildConfigInfoProvider passed as the fifth and last constructor argument.
   */
  private final Provider<BuildConfigInfoProvider> tracker;

  private final Provider<ErrorCallback> analytics;

  public EligibilityRequirementsViewModelFactory(
      Provider<ClearAcquisitionTokensUseCase> clearTokensUseCase,
      Provider<DownloadDocumentUseCase> requirementsUseCase,
      Provider<SavePdfToFileUseCase> savePdfUseCase, Provider<ErrorReporting> pdfProvider,
      Provider<BuildConfigInfoProvider> tracker, Provider<ErrorCallback> analytics) {
    this.clearTokensUseCase = clearTokensUseCase;
    this.requirementsUseCase = requirementsUseCase;
    this.savePdfUseCase = savePdfUseCase;
    this.pdfProvider = pdfProvider;
    this.tracker = tracker;
    this.analytics = analytics;
  }

  @Override
  public EligibilityRequirementsViewModel get() {
    // Each call resolves the providers afresh, left to right. An exception from any of them stops
    // construction before the navigator is injected.
    EligibilityRequirementsViewModel instance = newInstance(clearTokensUseCase.get(), requirementsUseCase.get(), savePdfUseCase.get(), pdfProvider.get(), tracker.get());
    BaseWidgetInjector.injectNavigator(instance, analytics.get());
    return instance;
  }

  public static EligibilityRequirementsViewModelFactory create(
      Provider<ClearAcquisitionTokensUseCase> clearTokensUseCase,
      Provider<DownloadDocumentUseCase> requirementsUseCase,
      Provider<SavePdfToFileUseCase> savePdfUseCase, Provider<ErrorReporting> pdfProvider,
      Provider<BuildConfigInfoProvider> tracker, Provider<ErrorCallback> analytics) {
    return new EligibilityRequirementsViewModelFactory(clearTokensUseCase, requirementsUseCase, savePdfUseCase, pdfProvider, tracker, analytics);
  }

  /**
   * Builds the view model without the navigator step, so a caller using this directly gets an
   * instance with no ErrorCallback set by this factory.
   */
  public static EligibilityRequirementsViewModel newInstance(
      ClearAcquisitionTokensUseCase clearTokensUseCase,
      DownloadDocumentUseCase requirementsUseCase, SavePdfToFileUseCase savePdfUseCase,
      ErrorReporting errorReporting, BuildConfigInfoProvider buildConfigInfoProvider) {
    return new EligibilityRequirementsViewModel(clearTokensUseCase, requirementsUseCase, savePdfUseCase, errorReporting, buildConfigInfoProvider);
  }
}
