package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;

/**
 * Dagger Factory that builds a SpendingCapAdjustmentViewModel from providers of the set spend cap
 * and get marketing preferences use cases. It then passes the ErrorCallback to
 * BaseWidgetInjector.injectNavigator. Each get() call asks every provider once and returns a new
 * view model.
 */
public final class SpendingCapAdjustmentViewModelFactory implements Factory<SpendingCapAdjustmentViewModel> {
  private final Provider<ErrorCallback> sharedDependencyProvider;

  private final Provider<SetSpendCapUseCase> setSpendCapUseCaseProvider;

  private final Provider<GetMarketingPreferencesUseCase> getMarketingPreferencesUseCaseProvider;

  /**
   * The set use case comes before the get use case here, in create and in newInstance. The
   * ErrorCallback is always last.
   */
  public SpendingCapAdjustmentViewModelFactory(
      Provider<SetSpendCapUseCase> setSpendCapUseCaseProvider,
      Provider<GetMarketingPreferencesUseCase> getMarketingPreferencesUseCaseProvider,
      Provider<ErrorCallback> sharedDependencyProvider) {
    this.setSpendCapUseCaseProvider = setSpendCapUseCaseProvider;
    this.getMarketingPreferencesUseCaseProvider = getMarketingPreferencesUseCaseProvider;
    this.sharedDependencyProvider = sharedDependencyProvider;
  }

  public static SpendingCapAdjustmentViewModelFactory create(
      Provider<SetSpendCapUseCase> setSpendCapUseCaseProvider,
      Provider<GetMarketingPreferencesUseCase> getMarketingPreferencesUseCaseProvider,
      Provider<ErrorCallback> sharedDependencyProvider) {
    return new SpendingCapAdjustmentViewModelFactory(
        setSpendCapUseCaseProvider, getMarketingPreferencesUseCaseProvider, sharedDependencyProvider);
  }

  /**
   * Takes no ErrorCallback, so an instance built here has not had injectNavigator run on it.
   */
  public static SpendingCapAdjustmentViewModel newInstance(SetSpendCapUseCase setSpendCapUseCase,
      GetMarketingPreferencesUseCase getMarketingPreferencesUseCase) {
    return new SpendingCapAdjustmentViewModel(setSpendCapUseCase, getMarketingPreferencesUseCase);
  }

  @Override
  public SpendingCapAdjustmentViewModel get() {
    SpendingCapAdjustmentViewModel instance = newInstance(
        setSpendCapUseCaseProvider.get(),
        getMarketingPreferencesUseCaseProvider.get());
    // Second step of get(), applied to the fully constructed instance.
    BaseWidgetInjector.injectNavigator(instance, sharedDependencyProvider.get());
    return instance;
  }
}
