/*
 * Dagger factory for TransactionsViewModel. Providers for the most-recent-transactions,
 * statement-dates and statement use cases are resolved in get() and passed to newInstance in that
 * order. A fourth provider supplies the ErrorCallback, which BaseWidgetInjector.injectNavigator
 * receives only after the view model exists. Each get() call builds a separate instance with new.
 */
package uk.co.alviro.creditcard.ui.main.transactions_old;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.shared_usecases.GetMostRecentTransactionsUseCase;
import uk.co.alviro.creditcard.usecase.GetStatementDatesUseCase;
import uk.co.alviro.creditcard.usecase.GetStatementUseCase;

public final class TransactionsViewModelFactory implements Factory<TransactionsViewModel> {
  private final Provider<GetMostRecentTransactionsUseCase> mostRecentTransactionsUseCaseProvider;

  /**
   * GetStatementDatesUseCase is also consumed by TransactionsListViewModelFactory and
   * StatementsViewModelFactory; here its provider is named statementDatesUseCaseProvider.
   */
  private final Provider<GetStatementDatesUseCase> statementDatesUseCaseProvider;

  private final Provider<GetStatementUseCase> statementUseCaseProvider;

  private final Provider<ErrorCallback> errorCallbackProvider;

  public TransactionsViewModelFactory(
      Provider<GetMostRecentTransactionsUseCase> mostRecentTransactionsUseCaseProvider,
      Provider<GetStatementDatesUseCase> statementDatesUseCaseProvider,
      Provider<GetStatementUseCase> statementUseCaseProvider,
      Provider<ErrorCallback> errorCallbackProvider) {
    this.mostRecentTransactionsUseCaseProvider = mostRecentTransactionsUseCaseProvider;
    this.statementDatesUseCaseProvider = statementDatesUseCaseProvider;
    this.statementUseCaseProvider = statementUseCaseProvider;
    this.errorCallbackProvider = errorCallbackProvider;
  }

  /**
   * Static twin of the constructor, taking the same four providers in the same order and resolving
   * none of them.
   */
  public static TransactionsViewModelFactory create(
      Provider<GetMostRecentTransactionsUseCase> mostRecentTransactionsUseCaseProvider,
      Provider<GetStatementDatesUseCase> statementDatesUseCaseProvider,
      Provider<GetStatementUseCase> statementUseCaseProvider,
      Provider<ErrorCallback> errorCallbackProvider) {
    return new TransactionsViewModelFactory(mostRecentTransactionsUseCaseProvider, statementDatesUseCaseProvider, statementUseCaseProvider, errorCallbackProvider);
  }

  /**
   * Builds a view model from three ready use cases; the ErrorCallback is applied only by get(), so
   * an instance from here has not been through BaseWidgetInjector.
   */
  public static TransactionsViewModel newInstance(
      GetMostRecentTransactionsUseCase mostRecentTransactionsUseCase,
      GetStatementDatesUseCase statementDatesUseCase, GetStatementUseCase statementUseCase) {
    return new TransactionsViewModel(mostRecentTransactionsUseCase, statementDatesUseCase, statementUseCase);
  }

  /**
   * The three dependency providers are resolved left to right before construction and the
   * ErrorCallback provider after it, so a failure in any dependency ends the call before the
   * callback is fetched.
   */
  @Override
  public TransactionsViewModel get() {
    TransactionsViewModel instanceToInject = newInstance(mostRecentTransactionsUseCaseProvider.get(), statementDatesUseCaseProvider.get(), statementUseCaseProvider.get());
    BaseWidgetInjector.injectNavigator(instanceToInject, errorCallbackProvider.get());
    return instanceToInject;
  }
}
