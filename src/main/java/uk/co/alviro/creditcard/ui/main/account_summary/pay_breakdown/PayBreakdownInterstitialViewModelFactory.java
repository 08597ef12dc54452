/*
 * Creates PayBreakdownInterstitialViewModel instances for Dagger from four providers. On get(),
 * the welcome-state, fetch-account and can-show-instalments use cases are pulled in that order and
 * passed by position to the view model constructor. The ErrorCallback provider is asked last, and
 * its value goes, with the new instance, to BaseWidgetInjector.injectNavigator.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.pay_breakdown;

import app.account.ErrorCallback;
import dagger.internal.Factory;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase;
import uk.co.alviro.creditcard.usecase.account_summary.pay_breakdown.CanShowInstalmentsUseCase;
import uk.co.alviro.creditcard.usecase.welcome_portal.GetWelcomeStateUseCase;

public final class PayBreakdownInterstitialViewModelFactory implements Factory<PayBreakdownInterstitialViewModel> {
  private final Provider<GetWelcomeStateUseCase> welcomePortalUseCaseProvider;

  /**
   * Holds a FetchAccountUseCase provider despite the general name; its value fills the second
   * constructor slot.
   */
  private final Provider<FetchAccountUseCase> sharedUseCaseProvider;

  private final Provider<CanShowInstalmentsUseCase> instalmentsUseCaseProvider;

  private final Provider<ErrorCallback> dependencyProvider;

  public PayBreakdownInterstitialViewModelFactory(
      Provider<GetWelcomeStateUseCase> welcomePortalUseCaseProvider,
      Provider<FetchAccountUseCase> sharedUseCaseProvider,
      Provider<CanShowInstalmentsUseCase> instalmentsUseCaseProvider,
      Provider<ErrorCallback> dependencyProvider) {
    this.welcomePortalUseCaseProvider = welcomePortalUseCaseProvider;
    this.sharedUseCaseProvider = sharedUseCaseProvider;
    this.instalmentsUseCaseProvider = instalmentsUseCaseProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static PayBreakdownInterstitialViewModelFactory create(
      Provider<GetWelcomeStateUseCase> welcomePortalUseCaseProvider,
      Provider<FetchAccountUseCase> sharedUseCaseProvider,
      Provider<CanShowInstalmentsUseCase> instalmentsUseCaseProvider,
      Provider<ErrorCallback> dependencyProvider) {
    return new PayBreakdownInterstitialViewModelFactory(welcomePortalUseCaseProvider, sharedUseCaseProvider, instalmentsUseCaseProvider, dependencyProvider);
  }

  /**
   * Builds the view model only; the ErrorCallback handoff that get() performs is not repeated on
   * this path.
   */
  public static PayBreakdownInterstitialViewModel newInstance(
      GetWelcomeStateUseCase welcomePortalUseCase, FetchAccountUseCase sharedUseCase,
      CanShowInstalmentsUseCase instalmentsUseCase) {
    return new PayBreakdownInterstitialViewModel(welcomePortalUseCase, sharedUseCase, instalmentsUseCase);
  }

  @Override
  public PayBreakdownInterstitialViewModel get() {
    PayBreakdownInterstitialViewModel instance = newInstance(welcomePortalUseCaseProvider.get(), sharedUseCaseProvider.get(), instalmentsUseCaseProvider.get());
    // Receives the already constructed view model, so it must follow newInstance; the
    // ErrorCallback is requested from its provider again on every get().
    BaseWidgetInjector.injectNavigator(instance, dependencyProvider.get());
    return instance;
  }
}
