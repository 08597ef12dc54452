package uk.co.alviro.creditcard.ui.orion.spend_cap.summary;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase;
import uk.co.alviro.creditcard.bip.usecase.GetSpendCapUseCase;
import uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;

/**
 * Dagger Factory that produces a SpendingCapSummaryViewModel from providers of the get spend cap,
 * set spend cap and account summary use cases. The ErrorCallback is supplied afterwards through
 * BaseWidgetInjector.injectNavigator. Construction and injection are split: newInstance takes only
 * the three use cases, and get() chains it with the injection step.
 */
public final class SpendingCapSummaryViewModelFactory implements Factory<SpendingCapSummaryViewModel> {
  /**
   * Declared first, yet it is the last argument of both the constructor and create.
   */
  private final Provider<ErrorCallback> sharedDependencyProvider;

  private final Provider<GetSpendCapUseCase> getSpendCapUseCaseProvider;

  private final Provider<SetSpendCapUseCase> setSpendCapUseCaseProvider;

  private final Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider;

  public SpendingCapSummaryViewModelFactory(
      Provider<GetSpendCapUseCase> getSpendCapUseCaseProvider,
      Provider<SetSpendCapUseCase> setSpendCapUseCaseProvider,
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<ErrorCallback> sharedDependencyProvider) {
    this.getSpendCapUseCaseProvider = getSpendCapUseCaseProvider;
    this.setSpendCapUseCaseProvider = setSpendCapUseCaseProvider;
    this.getAccountSummaryUseCaseProvider = getAccountSummaryUseCaseProvider;
    this.sharedDependencyProvider = sharedDependencyProvider;
  }

  public static SpendingCapSummaryViewModelFactory create(
      Provider<GetSpendCapUseCase> getSpendCapUseCaseProvider,
      Provider<SetSpendCapUseCase> setSpendCapUseCaseProvider,
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<ErrorCallback> sharedDependencyProvider) {
    return new SpendingCapSummaryViewModelFactory(
        getSpendCapUseCaseProvider, setSpendCapUseCaseProvider, getAccountSummaryUseCaseProvider, sharedDependencyProvider);
  }

  public static SpendingCapSummaryViewModel newInstance(GetSpendCapUseCase getSpendCapUseCase,
      SetSpendCapUseCase setSpendCapUseCase, GetAccountSummaryUseCase getAccountSummaryUseCase) {
    return new SpendingCapSummaryViewModel(getSpendCapUseCase, setSpendCapUseCase, getAccountSummaryUseCase);
  }

  @Override
  public SpendingCapSummaryViewModel get() {
    // Providers are queried in parameter order: get spend cap, set spend cap, account summary.
    // Each call yields a new view model.
    SpendingCapSummaryViewModel instance = newInstance(
        getSpendCapUseCaseProvider.get(),
        setSpendCapUseCaseProvider.get(),
        getAccountSummaryUseCaseProvider.get());
    // Applied to the finished instance, once all three use cases are in place.
    BaseWidgetInjector.injectNavigator(instance, sharedDependencyProvider.get());
    return instance;
  }
}
