/*
 * Dagger factory for StatementsViewModel. Two providers, the statement-dates use case and
 * ResourceProvider, feed the constructor through newInstance in that order. A third supplies the
 * ErrorCallback, which get() injects with BaseWidgetInjector.injectNavigator after construction.
 */
package uk.co.alviro.creditcard.ui.main.transactions.statements;

import app.account.ErrorCallback;
import app.resources2.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.usecase.GetStatementDatesUseCase;

public final class StatementsViewModelFactory implements Factory<StatementsViewModel> {
  private final Provider<GetStatementDatesUseCase> getStatementDatesUseCaseProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<ErrorCallback> errorCallbackProvider;

  /**
   * The use case comes before the resource provider here and in create and newInstance, the
   * reverse of TransactionsListViewModelFactory, where ResourceProvider comes first.
   */
  public StatementsViewModelFactory(
      Provider<GetStatementDatesUseCase> getStatementDatesUseCaseProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<ErrorCallback> errorCallbackProvider) {
    this.getStatementDatesUseCaseProvider = getStatementDatesUseCaseProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.errorCallbackProvider = errorCallbackProvider;
  }

  public static StatementsViewModelFactory create(
      Provider<GetStatementDatesUseCase> getStatementDatesUseCaseProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<ErrorCallback> errorCallbackProvider) {
    return new StatementsViewModelFactory(getStatementDatesUseCaseProvider, resourceProviderProvider, errorCallbackProvider);
  }

  /**
   * Constructs without the ErrorCallback; only get() performs that injection.
   */
  public static StatementsViewModel newInstance(
      GetStatementDatesUseCase getStatementDatesUseCase, ResourceProvider resourceProvider) {
    return new StatementsViewModel(getStatementDatesUseCase, resourceProvider);
  }

  /**
   * Both dependency providers are resolved before the ErrorCallback provider, so an exception from
   * either ends get() before any injection, with nothing returned.
   */
  @Override
  public StatementsViewModel get() {
    StatementsViewModel instanceToInject = newInstance(getStatementDatesUseCaseProvider.get(), resourceProviderProvider.get());
    BaseWidgetInjector.injectNavigator(instanceToInject, errorCallbackProvider.get());
    return instanceToInject;
  }
}
