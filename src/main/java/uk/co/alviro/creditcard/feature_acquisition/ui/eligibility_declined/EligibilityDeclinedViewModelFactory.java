/*
 * Produces EligibilityDeclinedViewModel instances for Dagger. get() resolves the
 * ApplicationKeyStorage, PartialApplicantUseCase and CompletedApplicantUseCase providers and
 * passes the results to the constructor through newInstance(). It then gives the new object the
 * ErrorCallback from the fourth provider via BaseWidgetInjector.injectNavigator. The static
 * create() just stores the four providers, so nothing is resolved until get() runs.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_declined;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import storage.ApplicationKeyStorage;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.PartialApplicantUseCase;

public final class EligibilityDeclinedViewModelFactory implements Factory<EligibilityDeclinedViewModel> {
  private final Provider<ApplicationKeyStorage> sessionManager;

  private final Provider<PartialApplicantUseCase> eligibilityUseCase;

  private final Provider<CompletedApplicantUseCase> declineUseCase;

  private final Provider<ErrorCallback> analytics;

  /**
   * Keeps the providers without calling them, so a provider that fails to supply a value only
   * shows up when get() is invoked.
   */
  public EligibilityDeclinedViewModelFactory(Provider<ApplicationKeyStorage> sessionManager,
      Provider<PartialApplicantUseCase> eligibilityUseCase,
      Provider<CompletedApplicantUseCase> declineUseCase, Provider<ErrorCallback> analytics) {
    this.sessionManager = sessionManager;
    this.eligibilityUseCase = eligibilityUseCase;
    this.declineUseCase = declineUseCase;
    this.analytics = analytics;
  }

  @Override
  public EligibilityDeclinedViewModel get() {
    // declineUseCase is a CompletedApplicantUseCase and takes the third constructor slot, after
    // the storage and the partial-applicant use case.
    EligibilityDeclinedViewModel instance = newInstance(sessionManager.get(), eligibilityUseCase.get(), declineUseCase.get());
    BaseWidgetInjector.injectNavigator(instance, analytics.get());
    return instance;
  }

  public static EligibilityDeclinedViewModelFactory create(
      Provider<ApplicationKeyStorage> sessionManager,
      Provider<PartialApplicantUseCase> eligibilityUseCase,
      Provider<CompletedApplicantUseCase> declineUseCase, Provider<ErrorCallback> analytics) {
    return new EligibilityDeclinedViewModelFactory(sessionManager, eligibilityUseCase, declineUseCase, analytics);
  }

  public static EligibilityDeclinedViewModel newInstance(ApplicationKeyStorage sessionManager,
      PartialApplicantUseCase eligibilityUseCase, CompletedApplicantUseCase declineUseCase) {
    return new EligibilityDeclinedViewModel(sessionManager, eligibilityUseCase, declineUseCase);
  }
}
