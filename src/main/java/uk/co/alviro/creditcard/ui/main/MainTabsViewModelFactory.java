/*
 * Builds MainTabsViewModel instances for dependency injection in two stages. The constructor
 * stores nine providers and calls none of them. get resolves eight of them in field order and
 * passes the results, by position, to the view model constructor through newInstance. It then
 * hands the ninth, an ErrorCallback, to BaseWidgetInjector.injectNavigator together with the new
 * instance, so the ErrorCallback reaches the view model only after its constructor has finished.
 */
package uk.co.alviro.creditcard.ui.main;

import app.account.ErrorCallback;

import app.garderio.FeatureFlagResolver;

import analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.core.utils.chat.ChatManager;
import uk.co.alviro.creditcard.usecase.AccountCheckFirstUseCase;
import uk.co.alviro.creditcard.usecase.AccountCheckFourthUseCase;
import uk.co.alviro.creditcard.usecase.AccountCheckSecondUseCase;
import uk.co.alviro.creditcard.usecase.AccountCheckThirdUseCase;
import uk.co.alviro.creditcard.usecase.account_summary.CanShowOnBoardingAccountSummaryUseCase;

public final class MainTabsViewModelFactory implements Factory<MainTabsViewModel> {
  private final Provider<AccountCheckThirdUseCase> accountSummaryUseCase;

  private final Provider<AccountCheckFourthUseCase> cardUseCase;

  /**
   * Supplies the FeatureFlagResolver, which is the third argument to the view model constructor.
   */
  private final Provider<FeatureFlagResolver> paymentUseCase;

  private final Provider<AccountCheckFirstUseCase> transactionUseCase;

  private final Provider<AccountCheckSecondUseCase> notificationUseCase;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ChatManager> chatProvider;

  private final Provider<CanShowOnBoardingAccountSummaryUseCase> onBoardingUseCase;

  /**
   * Supplies the ErrorCallback; it is kept out of the constructor call and used only after
   * construction, in get.
   */
  private final Provider<ErrorCallback> baseViewModelInjector;

  public MainTabsViewModelFactory(Provider<AccountCheckThirdUseCase> accountSummaryUseCase,
      Provider<AccountCheckFourthUseCase> cardUseCase,
      Provider<FeatureFlagResolver> paymentUseCase,
      Provider<AccountCheckFirstUseCase> transactionUseCase,
      Provider<AccountCheckSecondUseCase> notificationUseCase,
      Provider<Analytics> analyticsProvider, Provider<ChatManager> chatProvider,
      Provider<CanShowOnBoardingAccountSummaryUseCase> onBoardingUseCase,
      Provider<ErrorCallback> baseViewModelInjector) {
    this.accountSummaryUseCase = accountSummaryUseCase;
    this.cardUseCase = cardUseCase;
    this.paymentUseCase = paymentUseCase;
    this.transactionUseCase = transactionUseCase;
    this.notificationUseCase = notificationUseCase;
    this.analyticsProvider = analyticsProvider;
    this.chatProvider = chatProvider;
    this.onBoardingUseCase = onBoardingUseCase;
    this.baseViewModelInjector = baseViewModelInjector;
  }

  /**
   * Static entry point that only wraps the constructor; providers must be passed in field order,
   * because each is stored exactly as given.
   */
  public static MainTabsViewModelFactory create(
      Provider<AccountCheckThirdUseCase> accountSummaryUseCase,
      Provider<AccountCheckFourthUseCase> cardUseCase,
      Provider<FeatureFlagResolver> paymentUseCase,
      Provider<AccountCheckFirstUseCase> transactionUseCase,
      Provider<AccountCheckSecondUseCase> notificationUseCase,
      Provider<Analytics> analyticsProvider, Provider<ChatManager> chatProvider,
      Provider<CanShowOnBoardingAccountSummaryUseCase> onBoardingUseCase,
      Provider<ErrorCallback> baseViewModelInjector) {
    return new MainTabsViewModelFactory(accountSummaryUseCase, cardUseCase, paymentUseCase, transactionUseCase, notificationUseCase, analyticsProvider, chatProvider, onBoardingUseCase, baseViewModelInjector);
  }

  /**
   * Builds the view model from values that are already resolved and leaves out the ErrorCallback,
   * so a direct caller must still call BaseWidgetInjector.injectNavigator to match what get
   * produces.
   */
  public static MainTabsViewModel newInstance(AccountCheckThirdUseCase accountSummaryUseCase,
      AccountCheckFourthUseCase cardUseCase, FeatureFlagResolver paymentUseCase,
      AccountCheckFirstUseCase transactionUseCase,
      AccountCheckSecondUseCase notificationUseCase, Analytics analyticsProvider,
      ChatManager chatProvider, CanShowOnBoardingAccountSummaryUseCase onBoardingUseCase
      ) {
    return new MainTabsViewModel(accountSummaryUseCase, cardUseCase, paymentUseCase, transactionUseCase, notificationUseCase, analyticsProvider, chatProvider, onBoardingUseCase);
  }

  @Override
  public MainTabsViewModel get() {
    // Each provider is called exactly once per get, so every call yields a new MainTabsViewModel;
    // whether its dependencies are shared depends on how each provider is bound.
    MainTabsViewModel instance =
        newInstance(accountSummaryUseCase.get(), cardUseCase.get(), paymentUseCase.get(), transactionUseCase.get(), notificationUseCase.get(), analyticsProvider.get(), chatProvider.get(), onBoardingUseCase.get());
    // Runs after the constructor returns, so anything injectNavigator sets on the instance is
    // absent while that constructor runs.
    BaseWidgetInjector.injectNavigator(instance, baseViewModelInjector.get());
    return instance;
  }
}
