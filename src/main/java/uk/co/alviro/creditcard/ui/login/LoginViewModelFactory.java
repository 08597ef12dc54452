/*
 * Builds a LoginViewModel from a CheckAuthUseCase and the AppState, then sets the ErrorCallback on
 * it through BaseWidgetInjector.injectNavigator. Each get() reads all three providers and
 * constructs a fresh view model.
 */
package uk.co.alviro.creditcard.ui.login;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.model.AppState;
import uk.co.alviro.creditcard.usecase.CheckAuthUseCase;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  private final Provider<CheckAuthUseCase> loginUseCaseProvider;

  private final Provider<AppState> appStateProvider;

  /**
   * Named analyticsProvider but typed ErrorCallback; it feeds injectNavigator, not the
   * constructor.
   */
  private final Provider<ErrorCallback> analyticsProvider;

  public LoginViewModelFactory(Provider<CheckAuthUseCase> loginUseCaseProvider,
      Provider<AppState> appStateProvider, Provider<ErrorCallback> analyticsProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static LoginViewModelFactory create(Provider<CheckAuthUseCase> loginUseCaseProvider,
      Provider<AppState> appStateProvider, Provider<ErrorCallback> analyticsProvider) {
    return new LoginViewModelFactory(loginUseCaseProvider, appStateProvider, analyticsProvider);
  }

  /**
   * The constructor takes the use case first and the AppState second; the ErrorCallback is not
   * applied here, only in get().
   */
  public static LoginViewModel newInstance(CheckAuthUseCase loginUseCase, AppState applicationData) {
    return new LoginViewModel(loginUseCase, applicationData);
  }

  @Override
  public LoginViewModel get() {
    LoginViewModel instance = newInstance(loginUseCaseProvider.get(), appStateProvider.get());
    // This is applied after construction, so the constructor runs before the value is set.
    BaseWidgetInjector.injectNavigator(instance, analyticsProvider.get());
    return instance;
  }
}
