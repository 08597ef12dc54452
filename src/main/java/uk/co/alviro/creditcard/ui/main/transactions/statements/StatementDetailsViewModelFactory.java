/*
 * Dagger factory for StatementDetailsViewModel. get() resolves the GetStatementDetailsUseCase
 * provider and constructs the view model through newInstance. It then resolves the ErrorCallback
 * provider and passes it to BaseWidgetInjector.injectNavigator before returning.
 */
package uk.co.alviro.creditcard.ui.main.transactions.statements;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.usecase.GetStatementDetailsUseCase;

public final class StatementDetailsViewModelFactory implements Factory<StatementDetailsViewModel> {
  /**
   * Named lookupByKeyUseCaseProvider but holds GetStatementDetailsUseCase;
   * TransactionsListViewModelFactory uses the same name for the same type.
   */
  private final Provider<GetStatementDetailsUseCase> lookupByKeyUseCaseProvider;

  private final Provider<ErrorCallback> errorCallbackProvider;

  public StatementDetailsViewModelFactory(Provider<GetStatementDetailsUseCase> lookupByKeyUseCaseProvider,
      Provider<ErrorCallback> errorCallbackProvider) {
    this.lookupByKeyUseCaseProvider = lookupByKeyUseCaseProvider;
    this.errorCallbackProvider = errorCallbackProvider;
  }

  public static StatementDetailsViewModelFactory create(
      Provider<GetStatementDetailsUseCase> lookupByKeyUseCaseProvider,
      Provider<ErrorCallback> errorCallbackProvider) {
    return new StatementDetailsViewModelFactory(lookupByKeyUseCaseProvider, errorCallbackProvider);
  }

  public static StatementDetailsViewModel newInstance(GetStatementDetailsUseCase lookupByKeyUseCase) {
    return new StatementDetailsViewModel(lookupByKeyUseCase);
  }

  /**
   * Each call yields a new view model that is returned only after the callback injection, so a
   * caller of get() never receives one without it.
   */
  @Override
  public StatementDetailsViewModel get() {
    StatementDetailsViewModel instanceToInject = newInstance(lookupByKeyUseCaseProvider.get());
    BaseWidgetInjector.injectNavigator(instanceToInject, errorCallbackProvider.get());
    return instanceToInject;
  }
}
