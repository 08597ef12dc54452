/*
 * Builds a FasterPaymentViewModel in two steps. Three provider values go through the constructor,
 * and the ErrorCallback value is set afterwards through BaseWidgetInjector.injectNavigator. Each
 * get() call reads all four providers and constructs a new view model, so nothing is cached here.
 */
package uk.co.alviro.creditcard.ui.faster_payments;

import app.account.ErrorCallback;

import payments.CreatePaymentUseCase;
import payments.FasterPaymentUseCase;

import dagger.internal.Factory;

import analytics.Analytics;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;

public final class FasterPaymentViewModelFactory implements Factory<FasterPaymentViewModel> {
  private final Provider<FasterPaymentUseCase> paymentUseCaseProvider;

  /**
   * The field names do not match the types they carry: sessionProvider supplies
   * CreatePaymentUseCase, resultUseCaseProvider supplies Analytics and analyticsProvider supplies
   * ErrorCallback.
   */
  private final Provider<CreatePaymentUseCase> sessionProvider;

  private final Provider<Analytics> resultUseCaseProvider;

  private final Provider<ErrorCallback> analyticsProvider;

  public FasterPaymentViewModelFactory(Provider<FasterPaymentUseCase> paymentUseCaseProvider,
      Provider<CreatePaymentUseCase> sessionProvider, Provider<Analytics> resultUseCaseProvider,
      Provider<ErrorCallback> analyticsProvider) {
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.resultUseCaseProvider = resultUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static FasterPaymentViewModelFactory create(
      Provider<FasterPaymentUseCase> paymentUseCaseProvider,
      Provider<CreatePaymentUseCase> sessionProvider, Provider<Analytics> resultUseCaseProvider,
      Provider<ErrorCallback> analyticsProvider) {
    return new FasterPaymentViewModelFactory(paymentUseCaseProvider, sessionProvider, resultUseCaseProvider, analyticsProvider);
  }

  /**
   * Takes only the three constructor dependencies, so the result has no ErrorCallback unless
   * injectNavigator is applied afterwards, as get() does.
   */
  public static FasterPaymentViewModel newInstance(FasterPaymentUseCase paymentUseCase,
      CreatePaymentUseCase sessionUseCase, Analytics resultUseCase) {
    return new FasterPaymentViewModel(paymentUseCase, sessionUseCase, resultUseCase);
  }

  @Override
  public FasterPaymentViewModel get() {
    FasterPaymentViewModel instance = newInstance(paymentUseCaseProvider.get(), sessionProvider.get(), resultUseCaseProvider.get());
    // This runs after the constructor returns, so the constructor cannot see the value it sets.
    BaseWidgetInjector.injectNavigator(instance, analyticsProvider.get());
    return instance;
  }
}
