/*
 * Creates EligibilityTechnicalIssueViewModel for Dagger. get() passes the ToggleFlagUseCase from
 * its provider to the constructor and then sets the ErrorCallback through
 * BaseWidgetInjector.injectNavigator. create() wraps the two providers in a new factory each time
 * it is called.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_technical_issue;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ToggleFlagUseCase;

public final class EligibilityTechnicalIssueViewModelFactory implements Factory<EligibilityTechnicalIssueViewModel> {
  private final Provider<ToggleFlagUseCase> useCase;

  private final Provider<ErrorCallback> analytics;

  public EligibilityTechnicalIssueViewModelFactory(Provider<ToggleFlagUseCase> useCase,
      Provider<ErrorCallback> analytics) {
    this.useCase = useCase;
    this.analytics = analytics;
  }

  @Override
  public EligibilityTechnicalIssueViewModel get() {
    // Constructs first and injects second, so the view model's constructor runs before any
    // ErrorCallback is attached.
    EligibilityTechnicalIssueViewModel instance = newInstance(useCase.get());
    BaseWidgetInjector.injectNavigator(instance, analytics.get());
    return instance;
  }

  public static EligibilityTechnicalIssueViewModelFactory create(
      Provider<ToggleFlagUseCase> useCase, Provider<ErrorCallback> analytics) {
    return new EligibilityTechnicalIssueViewModelFactory(useCase, analytics);
  }

  /**
   * Takes only the use case; attaching the navigator is left to the caller.
   */
  public static EligibilityTechnicalIssueViewModel newInstance(ToggleFlagUseCase useCase) {
    return new EligibilityTechnicalIssueViewModel(useCase);
  }
}
