/*
 * Builds a PreApplicationCheckViewModel through Dagger's Factory interface. get() takes a
 * CheckApplicantEligibilityUseCase from its provider and builds the view model through
 * newInstance. It then passes the new instance and an ErrorCallback to
 * BaseWidgetInjector.injectNavigator before returning it. Because that member step runs after the
 * constructor, the view model's constructor cannot rely on the ErrorCallback.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase;

public final class PreApplicationCheckViewModelFactory implements Factory<PreApplicationCheckViewModel> {
  private final Provider<CheckApplicantEligibilityUseCase> useCaseProvider;

  private final Provider<ErrorCallback> helperProvider;

  public PreApplicationCheckViewModelFactory(
      Provider<CheckApplicantEligibilityUseCase> useCaseProvider,
      Provider<ErrorCallback> helperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public PreApplicationCheckViewModel get() {
    // Both providers are asked again on every call, and newInstance always uses new, so repeated
    // get() calls return distinct view models.
    PreApplicationCheckViewModel instance = newInstance(useCaseProvider.get());
    BaseWidgetInjector.injectNavigator(instance, helperProvider.get());
    return instance;
  }

  public static PreApplicationCheckViewModelFactory create(
      Provider<CheckApplicantEligibilityUseCase> useCaseProvider,
      Provider<ErrorCallback> helperProvider) {
    return new PreApplicationCheckViewModelFactory(useCaseProvider, helperProvider);
  }

  public static PreApplicationCheckViewModel newInstance(
      CheckApplicantEligibilityUseCase useCase) {
    return new PreApplicationCheckViewModel(useCase);
  }
}
