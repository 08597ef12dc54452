/*
 * Produces a FasterPaymentResultViewModel from a GetPaymentStatusUseCase through its constructor.
 * It then hands the view model the ErrorCallback from the second provider through
 * BaseWidgetInjector.injectNavigator before returning it. Every get() constructs a new instance.
 */
package uk.co.alviro.creditcard.ui.faster_payments.result;

import app.account.ErrorCallback;

import payments.GetPaymentStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;

public final class FasterPaymentResultViewModelFactory implements Factory<FasterPaymentResultViewModel> {
  private final Provider<GetPaymentStatusUseCase> resultUseCaseProvider;

  /**
   * Despite its name, this provider supplies an ErrorCallback, which is applied after construction
   * rather than passed to the constructor.
   */
  private final Provider<ErrorCallback> analyticsProvider;

  public FasterPaymentResultViewModelFactory(
      Provider<GetPaymentStatusUseCase> resultUseCaseProvider,
      Provider<ErrorCallback> analyticsProvider) {
    this.resultUseCaseProvider = resultUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static FasterPaymentResultViewModelFactory create(
      Provider<GetPaymentStatusUseCase> resultUseCaseProvider,
      Provider<ErrorCallback> analyticsProvider) {
    return new FasterPaymentResultViewModelFactory(resultUseCaseProvider, analyticsProvider);
  }

  public static FasterPaymentResultViewModel newInstance(GetPaymentStatusUseCase resultUseCase) {
    return new FasterPaymentResultViewModel(resultUseCase);
  }

  @Override
  public FasterPaymentResultViewModel get() {
    FasterPaymentResultViewModel instance = newInstance(resultUseCaseProvider.get());
    // This happens after construction, so the view model's constructor runs without this value.
    BaseWidgetInjector.injectNavigator(instance, analyticsProvider.get());
    return instance;
  }
}
