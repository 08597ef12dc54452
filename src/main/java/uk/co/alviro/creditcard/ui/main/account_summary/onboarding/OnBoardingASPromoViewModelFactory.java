/*
 * Builds OnBoardingASPromoViewModel instances for Dagger. The factory keeps three providers. get()
 * pulls the skip-count and finished use cases and constructs the view model from them. It then
 * hands the view model, with an ErrorCallback from the third provider, to
 * BaseWidgetInjector.injectNavigator. create() and the public constructor give the same factory.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.onboarding;

import app.account.ErrorCallback;
import dagger.internal.Factory;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.usecase.account_summary.SaveOnBoardingAccountSummaryFinishedUseCase;
import uk.co.alviro.creditcard.usecase.account_summary.SaveOnBoardingAccountSummarySkipCountUseCase;

public final class OnBoardingASPromoViewModelFactory implements Factory<OnBoardingASPromoViewModel> {
  private final Provider<SaveOnBoardingAccountSummarySkipCountUseCase> skipCountUseCaseProvider;

  private final Provider<SaveOnBoardingAccountSummaryFinishedUseCase> finishedUseCaseProvider;

  /**
   * Not a constructor dependency: its ErrorCallback is passed to the injector only after the view
   * model exists.
   */
  private final Provider<ErrorCallback> dependencyProvider;

  public OnBoardingASPromoViewModelFactory(
      Provider<SaveOnBoardingAccountSummarySkipCountUseCase> skipCountUseCaseProvider,
      Provider<SaveOnBoardingAccountSummaryFinishedUseCase> finishedUseCaseProvider,
      Provider<ErrorCallback> dependencyProvider) {
    this.skipCountUseCaseProvider = skipCountUseCaseProvider;
    this.finishedUseCaseProvider = finishedUseCaseProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static OnBoardingASPromoViewModelFactory create(
      Provider<SaveOnBoardingAccountSummarySkipCountUseCase> skipCountUseCaseProvider,
      Provider<SaveOnBoardingAccountSummaryFinishedUseCase> finishedUseCaseProvider,
      Provider<ErrorCallback> dependencyProvider) {
    return new OnBoardingASPromoViewModelFactory(skipCountUseCaseProvider, finishedUseCaseProvider, dependencyProvider);
  }

  /**
   * Only constructs the view model; unlike get(), it does not call injectNavigator, so no
   * ErrorCallback is handed over on this path.
   */
  public static OnBoardingASPromoViewModel newInstance(
          SaveOnBoardingAccountSummarySkipCountUseCase skipCountUseCase,
      SaveOnBoardingAccountSummaryFinishedUseCase finishedUseCase) {
    return new OnBoardingASPromoViewModel(skipCountUseCase, finishedUseCase);
  }

  @Override
  public OnBoardingASPromoViewModel get() {
    OnBoardingASPromoViewModel instance = newInstance(skipCountUseCaseProvider.get(), finishedUseCaseProvider.get());
    // Runs after construction because it receives the finished instance; both use cases are
    // resolved before the ErrorCallback provider is asked.
    BaseWidgetInjector.injectNavigator(instance, dependencyProvider.get());
    return instance;
  }
}
