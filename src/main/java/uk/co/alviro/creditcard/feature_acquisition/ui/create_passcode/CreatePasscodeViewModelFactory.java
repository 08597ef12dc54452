/*
 * Dagger factory for CreatePasscodeViewModel. get() pulls a SetPasscodeUseCase and a
 * CompletedApplicantUseCase from their providers and passes them to the view-model constructor in
 * that order, then sets the ErrorCallback through BaseWidgetInjector.injectNavigator. create()
 * only wraps the three providers. newInstance() builds the view model without the navigator step,
 * so a caller using it directly must inject that separately.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SetPasscodeUseCase;

public final class CreatePasscodeViewModelFactory implements Factory<CreatePasscodeViewModel> {
  private final Provider<SetPasscodeUseCase> useCase;

  private final Provider<CompletedApplicantUseCase> secondUseCase;

  private final Provider<ErrorCallback> analytics;

  public CreatePasscodeViewModelFactory(Provider<SetPasscodeUseCase> useCase,
      Provider<CompletedApplicantUseCase> secondUseCase, Provider<ErrorCallback> analytics) {
    this.useCase = useCase;
    this.secondUseCase = secondUseCase;
    this.analytics = analytics;
  }

  @Override
  public CreatePasscodeViewModel get() {
    // Each get() asks both providers anew; whether that yields new objects depends on how they are
    // bound.
    CreatePasscodeViewModel instance = newInstance(useCase.get(), secondUseCase.get());
    BaseWidgetInjector.injectNavigator(instance, analytics.get());
    return instance;
  }

  public static CreatePasscodeViewModelFactory create(Provider<SetPasscodeUseCase> useCase,
      Provider<CompletedApplicantUseCase> secondUseCase, Provider<ErrorCallback> analytics) {
    return new CreatePasscodeViewModelFactory(useCase, secondUseCase, analytics);
  }

  public static CreatePasscodeViewModel newInstance(SetPasscodeUseCase useCase,
      CompletedApplicantUseCase secondUseCase) {
    return new CreatePasscodeViewModel(useCase, secondUseCase);
  }
}
