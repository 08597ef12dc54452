/*
 * Creates AMLOTPViewModel instances. One of the four constructor arguments is a TimeSource, so the
 * view model receives whichever TimeSource implementation is bound, such as SystemClockTimeSource.
 * get resolves the four providers in argument order and constructs the view model through
 * newInstance. It then injects the ErrorCallback through BaseWidgetInjector.injectNavigator.
 * create and the constructor only store the providers.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase;

public final class AMLOTPViewModelFactory implements Factory<AMLOTPViewModel> {
  private final Provider<CompletedApplicantUseCase> otpRequestUseCase;

  private final Provider<AmlUseCase> activationUseCase;

  private final Provider<LogoutUseCase> verificationUseCase;

  /**
   * Any TimeSource binding, for example one that returns fixed clock values, reaches the view
   * model through this provider as its fourth constructor argument.
   */
  private final Provider<TimeSource> timeSource;

  private final Provider<ErrorCallback> navigator;

  public AMLOTPViewModelFactory(Provider<CompletedApplicantUseCase> otpRequestUseCase,
      Provider<AmlUseCase> activationUseCase, Provider<LogoutUseCase> verificationUseCase,
      Provider<TimeSource> timeSource, Provider<ErrorCallback> navigator) {
    this.otpRequestUseCase = otpRequestUseCase;
    this.activationUseCase = activationUseCase;
    this.verificationUseCase = verificationUseCase;
    this.timeSource = timeSource;
    this.navigator = navigator;
  }

  public static AMLOTPViewModelFactory create(Provider<CompletedApplicantUseCase> otpRequestUseCase,
      Provider<AmlUseCase> activationUseCase, Provider<LogoutUseCase> verificationUseCase,
      Provider<TimeSource> timeSource, Provider<ErrorCallback> navigator) {
    return new AMLOTPViewModelFactory(otpRequestUseCase, activationUseCase, verificationUseCase, timeSource, navigator);
  }

  /**
   * Takes values that are already resolved and sets no navigator, so a direct caller must inject
   * it.
   */
  public static AMLOTPViewModel newInstance(CompletedApplicantUseCase otpRequestUseCase,
      AmlUseCase activationUseCase, LogoutUseCase verificationUseCase, TimeSource timeSource) {
    return new AMLOTPViewModel(otpRequestUseCase, activationUseCase, verificationUseCase, timeSource);
  }

  @Override
  public AMLOTPViewModel get() {
    // Each call reads every provider once and returns a new view model, never a shared one.
    AMLOTPViewModel instance = newInstance(otpRequestUseCase.get(), activationUseCase.get(), verificationUseCase.get(), timeSource.get());
    BaseWidgetInjector.injectNavigator(instance, navigator.get());
    return instance;
  }
}
