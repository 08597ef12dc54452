/*
 * Dagger factory for TransactionDetailsViewModel, whose constructor takes no arguments. Its only
 * dependency, an ErrorCallback, is supplied after construction through
 * BaseWidgetInjector.injectNavigator.
 */
package uk.co.alviro.creditcard.ui.main.transactions;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;

public final class TransactionsFactory implements Factory<TransactionDetailsViewModel> {
  private final Provider<ErrorCallback> errorCallbackProvider;

  public TransactionsFactory(Provider<ErrorCallback> errorCallbackProvider) {
    this.errorCallbackProvider = errorCallbackProvider;
  }

  public static TransactionsFactory create(Provider<ErrorCallback> errorCallbackProvider) {
    return new TransactionsFactory(errorCallbackProvider);
  }

  public static TransactionDetailsViewModel newInstance() {
    return new TransactionDetailsViewModel();
  }

  /**
   * Each call builds a fresh view model before resolving the ErrorCallback provider once, so the
   * callback is only fetched when an instance exists to receive it.
   */
  @Override
  public TransactionDetailsViewModel get() {
    TransactionDetailsViewModel instanceToInject = newInstance();
    BaseWidgetInjector.injectNavigator(instanceToInject, errorCallbackProvider.get());
    return instanceToInject;
  }
}
