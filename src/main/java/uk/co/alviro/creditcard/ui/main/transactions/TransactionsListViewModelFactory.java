/*
 * Dagger factory for TransactionsListViewModel, the widest of these factories with eight
 * providers. Seven cover resources, the transaction and statement use cases, and active cards.
 * They are held unresolved, and get() resolves each once and passes them to newInstance in
 * constructor order. Only then does it resolve the eighth, the ErrorCallback, and hand it to
 * BaseWidgetInjector.injectNavigator. The constructor, create and newInstance share one positional
 * parameter order, and get() follows it too, so a new dependency has to be added in all four
 * places.
 */
package uk.co.alviro.creditcard.ui.main.transactions;

import app.account.ErrorCallback;

import app.card2.GetActiveCardsUseCase;
import app.resources2.ResourceProvider;

import dagger.internal.Factory;

import transactions.GetTransactionsDatesUseCase;
import transactions.GetTransactionsForOccurrenceUseCase;
import transactions.GetUnStatementedTransactionsUseCase;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.usecase.GetStatementDatesUseCase;
import uk.co.alviro.creditcard.usecase.GetStatementDetailsUseCase;

public final class TransactionsListViewModelFactory implements Factory<TransactionsListViewModel> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<GetUnStatementedTransactionsUseCase> getUnStatementedTransactionsUseCaseProvider;

  private final Provider<GetTransactionsDatesUseCase> getTransactionsDatesUseCaseProvider;

  private final Provider<GetTransactionsForOccurrenceUseCase> getTransactionsForOccurrenceUseCaseProvider;

  /**
   * Named lookupByKeyUseCaseProvider but typed for GetStatementDetailsUseCase; the same name is
   * carried unchanged through the constructor, create, newInstance and get.
   */
  private final Provider<GetStatementDetailsUseCase> lookupByKeyUseCaseProvider;

  private final Provider<GetStatementDatesUseCase> getStatementDatesUseCaseProvider;

  private final Provider<GetActiveCardsUseCase> getActiveCardsUseCaseProvider;

  /**
   * Kept apart from the seven constructor dependencies because the view model receives it by
   * injection after construction, not as a constructor argument.
   */
  private final Provider<ErrorCallback> errorCallbackProvider;

  /**
   * Only stores the eight providers; no get() is called here, so constructing the factory never
   * resolves a dependency.
   */
  public TransactionsListViewModelFactory(Provider<ResourceProvider> resourceProviderProvider,
      Provider<GetUnStatementedTransactionsUseCase> getUnStatementedTransactionsUseCaseProvider,
      Provider<GetTransactionsDatesUseCase> getTransactionsDatesUseCaseProvider,
      Provider<GetTransactionsForOccurrenceUseCase> getTransactionsForOccurrenceUseCaseProvider,
      Provider<GetStatementDetailsUseCase> lookupByKeyUseCaseProvider,
      Provider<GetStatementDatesUseCase> getStatementDatesUseCaseProvider,
      Provider<GetActiveCardsUseCase> getActiveCardsUseCaseProvider,
      Provider<ErrorCallback> errorCallbackProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.getUnStatementedTransactionsUseCaseProvider = getUnStatementedTransactionsUseCaseProvider;
    this.getTransactionsDatesUseCaseProvider = getTransactionsDatesUseCaseProvider;
    this.getTransactionsForOccurrenceUseCaseProvider = getTransactionsForOccurrenceUseCaseProvider;
    this.lookupByKeyUseCaseProvider = lookupByKeyUseCaseProvider;
    this.getStatementDatesUseCaseProvider = getStatementDatesUseCaseProvider;
    this.getActiveCardsUseCaseProvider = getActiveCardsUseCaseProvider;
    this.errorCallbackProvider = errorCallbackProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same eight parameters in the same order.
   */
  public static TransactionsListViewModelFactory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<GetUnStatementedTransactionsUseCase> getUnStatementedTransactionsUseCaseProvider,
      Provider<GetTransactionsDatesUseCase> getTransactionsDatesUseCaseProvider,
      Provider<GetTransactionsForOccurrenceUseCase> getTransactionsForOccurrenceUseCaseProvider,
      Provider<GetStatementDetailsUseCase> lookupByKeyUseCaseProvider,
      Provider<GetStatementDatesUseCase> getStatementDatesUseCaseProvider,
      Provider<GetActiveCardsUseCase> getActiveCardsUseCaseProvider,
      Provider<ErrorCallback> errorCallbackProvider) {
    return new TransactionsListViewModelFactory(resourceProviderProvider, getUnStatementedTransactionsUseCaseProvider, getTransactionsDatesUseCaseProvider, getTransactionsForOccurrenceUseCaseProvider, lookupByKeyUseCaseProvider, getStatementDatesUseCaseProvider, getActiveCardsUseCaseProvider, errorCallbackProvider);
  }

  /**
   * Builds a view model from seven ready instances; unlike get(), it does not call
   * BaseWidgetInjector.injectNavigator, so the result has no ErrorCallback applied.
   */
  public static TransactionsListViewModel newInstance(ResourceProvider resourceProvider,
      GetUnStatementedTransactionsUseCase getUnStatementedTransactionsUseCase,
      GetTransactionsDatesUseCase getTransactionsDatesUseCase,
      GetTransactionsForOccurrenceUseCase getTransactionsForOccurrenceUseCase,
      GetStatementDetailsUseCase lookupByKeyUseCase,
      GetStatementDatesUseCase getStatementDatesUseCase,
      GetActiveCardsUseCase getActiveCardsUseCase) {
    return new TransactionsListViewModel(resourceProvider, getUnStatementedTransactionsUseCase, getTransactionsDatesUseCase, getTransactionsForOccurrenceUseCase, lookupByKeyUseCase, getStatementDatesUseCase, getActiveCardsUseCase);
  }

  /**
   * Arguments are evaluated left to right. If, for example, the fifth provider
   * (lookupByKeyUseCaseProvider) throws, the first four have already been resolved, the remaining
   * two are skipped, no view model is built and the ErrorCallback provider is never consulted.
   */
  @Override
  public TransactionsListViewModel get() {
    TransactionsListViewModel instanceToInject = newInstance(resourceProviderProvider.get(), getUnStatementedTransactionsUseCaseProvider.get(), getTransactionsDatesUseCaseProvider.get(), getTransactionsForOccurrenceUseCaseProvider.get(), lookupByKeyUseCaseProvider.get(), getStatementDatesUseCaseProvider.get(), getActiveCardsUseCaseProvider.get());
    BaseWidgetInjector.injectNavigator(instanceToInject, errorCallbackProvider.get());
    return instanceToInject;
  }
}
