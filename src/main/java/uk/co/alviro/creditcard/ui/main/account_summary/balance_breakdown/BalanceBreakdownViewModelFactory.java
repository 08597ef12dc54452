/*
 * Builds BalanceBreakdownViewModel instances from three stored providers. The
 * GetUnStatementedTransactionsUseCase and FetchAccountUseCase values go to the constructor, while
 * the ErrorCallback is handed to BaseWidgetInjector.injectNavigator once the view model exists.
 * Nothing is resolved before get runs.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.balance_breakdown;

import app.account.ErrorCallback;

import transactions.GetUnStatementedTransactionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase;

public final class BalanceBreakdownViewModelFactory implements Factory<BalanceBreakdownViewModel> {
  private final Provider<GetUnStatementedTransactionsUseCase> unStatementedTransactionsUseCase;

  private final Provider<FetchAccountUseCase> fetchAccountUseCase;

  private final Provider<ErrorCallback> errorCallback;

  public BalanceBreakdownViewModelFactory(
      Provider<GetUnStatementedTransactionsUseCase> unStatementedTransactionsUseCase,
      Provider<FetchAccountUseCase> fetchAccountUseCase,
      Provider<ErrorCallback> errorCallback) {
    this.unStatementedTransactionsUseCase = unStatementedTransactionsUseCase;
    this.fetchAccountUseCase = fetchAccountUseCase;
    this.errorCallback = errorCallback;
  }

  public static BalanceBreakdownViewModelFactory create(
      Provider<GetUnStatementedTransactionsUseCase> unStatementedTransactionsUseCase,
      Provider<FetchAccountUseCase> fetchAccountUseCase,
      Provider<ErrorCallback> errorCallback) {
    return new BalanceBreakdownViewModelFactory(unStatementedTransactionsUseCase, fetchAccountUseCase, errorCallback);
  }

  /**
   * Takes only the two constructor values; a direct caller must run
   * BaseWidgetInjector.injectNavigator itself to get the same result as get.
   */
  public static BalanceBreakdownViewModel newInstance(
      GetUnStatementedTransactionsUseCase unStatementedTransactionsUseCase,
      FetchAccountUseCase fetchAccountUseCase) {
    return new BalanceBreakdownViewModel(unStatementedTransactionsUseCase, fetchAccountUseCase);
  }

  @Override
  public BalanceBreakdownViewModel get() {
    // Both constructor providers are resolved once per call, so each get returns a separate view
    // model.
    BalanceBreakdownViewModel instance =
        newInstance(unStatementedTransactionsUseCase.get(), fetchAccountUseCase.get());
    // Comes after construction, so the constructor never receives the ErrorCallback.
    BaseWidgetInjector.injectNavigator(instance, errorCallback.get());
    return instance;
  }
}
