/*
 * Creates EligibilityAcceptedViewModel for Dagger from five providers. Four of them feed the
 * constructor in the order ApplicationKeyStorage, PartialApplicantUseCase,
 * CompletedApplicantUseCase, Analytics. The fifth supplies the ErrorCallback that
 * BaseWidgetInjector.injectNavigator sets once the object exists. The static create() wraps the
 * providers into a factory, while newInstance() only calls the constructor and skips the navigator
 * step.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_accepted;

import app.account.ErrorCallback;

import analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import storage.ApplicationKeyStorage;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.PartialApplicantUseCase;

public final class EligibilityAcceptedViewModelFactory implements Factory<EligibilityAcceptedViewModel> {
  private final Provider<ApplicationKeyStorage> sessionManager;

  private final Provider<PartialApplicantUseCase> eligibilityUseCase;

  private final Provider<CompletedApplicantUseCase> acceptanceUseCase;

  private final Provider<Analytics> decisionProvider;

  private final Provider<ErrorCallback> analytics;

  public EligibilityAcceptedViewModelFactory(Provider<ApplicationKeyStorage> sessionManager,
      Provider<PartialApplicantUseCase> eligibilityUseCase,
      Provider<CompletedApplicantUseCase> acceptanceUseCase, Provider<Analytics> decisionProvider,
      Provider<ErrorCallback> analytics) {
    this.sessionManager = sessionManager;
    this.eligibilityUseCase = eligibilityUseCase;
    this.acceptanceUseCase = acceptanceUseCase;
    this.decisionProvider = decisionProvider;
    this.analytics = analytics;
  }

  @Override
  public EligibilityAcceptedViewModel get() {
    // Argument order must match the view model's constructor. The providers named sessionManager,
    // eligibilityUseCase, acceptanceUseCase and decisionProvider fill its four parameters in that
    // sequence.
    EligibilityAcceptedViewModel instance = newInstance(sessionManager.get(), eligibilityUseCase.get(), acceptanceUseCase.get(), decisionProvider.get());
    // The ErrorCallback is injected only after construction, so the constructor cannot rely on it
    // being set.
    BaseWidgetInjector.injectNavigator(instance, analytics.get());
    return instance;
  }

  public static EligibilityAcceptedViewModelFactory create(
      Provider<ApplicationKeyStorage> sessionManager,
      Provider<PartialApplicantUseCase> eligibilityUseCase,
      Provider<CompletedApplicantUseCase> acceptanceUseCase, Provider<Analytics> decisionProvider,
      Provider<ErrorCallback> analytics) {
    return new EligibilityAcceptedViewModelFactory(sessionManager, eligibilityUseCase, acceptanceUseCase, decisionProvider, analytics);
  }

  public static EligibilityAcceptedViewModel newInstance(ApplicationKeyStorage sessionManager,
      PartialApplicantUseCase eligibilityUseCase, CompletedApplicantUseCase acceptanceUseCase,
      Analytics decisionProvider) {
    return new EligibilityAcceptedViewModel(sessionManager, eligibilityUseCase, acceptanceUseCase, decisionProvider);
  }
}
