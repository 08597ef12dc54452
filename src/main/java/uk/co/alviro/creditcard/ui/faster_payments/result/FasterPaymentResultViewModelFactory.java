package uk.co.alviro.creditcard.ui.faster_payments.result;

import app.account.ErrorCallback;

import payments.GetPaymentStatusUseCase;

import dagger.internal.Factory;

import uf.a_2;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;

/**
 * Each get() makes a fresh view model from one constructor dependency. An ErrorCallback is then
 * injected after construction.
 */
public final class FasterPaymentResultViewModelFactory implements Factory<FasterPaymentResultViewModel> {
  private final a_2<GetPaymentStatusUseCase> resultUseCaseProvider;

  private final a_2<ErrorCallback> analyticsProvider;

  public FasterPaymentResultViewModelFactory(
      a_2<GetPaymentStatusUseCase> resultUseCaseProvider,
      a_2<ErrorCallback> analyticsProvider) {
    this.resultUseCaseProvider = resultUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static FasterPaymentResultViewModelFactory create(
      a_2<GetPaymentStatusUseCase> resultUseCaseProvider,
      a_2<ErrorCallback> analyticsProvider) {
    return new FasterPaymentResultViewModelFactory(resultUseCaseProvider, analyticsProvider);
  }

  /**
   * Skips the post-construction injection, so the ErrorCallback is left unset.
   */
  public static FasterPaymentResultViewModel newInstance(GetPaymentStatusUseCase resultUseCase) {
    return new FasterPaymentResultViewModel(resultUseCase);
  }

  @Override
  public FasterPaymentResultViewModel get() {
    FasterPaymentResultViewModel instance = newInstance(resultUseCaseProvider.get());
    // This must follow construction. The constructor never sees the ErrorCallback.
    BaseWidgetInjector.injectNavigator(instance, analyticsProvider.get());
    return instance;
  }
}
