/*
 * Produces AccountSummaryViewModel instances from eighteen stored providers, which supply
 * resources, transaction, statement, account and card use cases, banner notification use cases, a
 * direct debit check, feature toggles, analytics, brand logo resources and an instalments check.
 * The constructor only stores the providers. get resolves seventeen of them and passes them in
 * field order to newInstance, which forwards them by position to the view model constructor. Last,
 * get hands the eighteenth, an ErrorCallback, to BaseWidgetInjector.injectNavigator together with
 * the finished instance.
 */
package uk.co.alviro.creditcard.ui.main.account_summary;

import app.account.ErrorCallback;
import app.account2.GetPendingAuthorisationTransactionsUseCase;
import analytics.Analytics;
import app.garderio.FeatureToggleStore;
import app.card2.GetActiveCardsUseCase;
import app.resources2.ResourceProvider;

import brand.BrandLogoResources;

import dagger.internal.Factory;

import javax.inject.Provider;

import notifications.DismissNotificationUseCase;
import notifications.GetBannersNotificationUseCase;

import transactions.GetTransactionsDatesUseCase;
import transactions.GetTransactionsForOccurrenceUseCase;
import transactions.GetUnStatementedTransactionsUseCase;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetAccountDetailsUseCase;
import uk.co.alviro.creditcard.ui.main.account_summary.interactors.IsDirectDebitSetupUseCase;
import uk.co.alviro.creditcard.usecase.GetStatementDetailsUseCase;
import uk.co.alviro.creditcard.usecase.account_summary.AppStateAccessor;
import uk.co.alviro.creditcard.usecase.account_summary.pay_breakdown.CanShowInstalmentsUseCase;

public final class AccountSummaryViewModelFactory implements Factory<AccountSummaryViewModel> {
  /**
   * Each field is a Provider, not a value, so nothing is created or fetched until get is called;
   * all the fields are final and are fixed by the constructor.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Supplies GetUnStatementedTransactionsUseCase, the second constructor argument;
   * BalanceBreakdownViewModelFactory draws on the same type.
   */
  private final Provider<GetUnStatementedTransactionsUseCase> unStatementedTransactionsUseCase;

  private final Provider<GetTransactionsDatesUseCase> transactionsDatesUseCase;

  private final Provider<GetTransactionsForOccurrenceUseCase> transactionOccurrenceUseCase;

  /**
   * Supplies the GetStatementDetailsUseCase, whose value is the fifth constructor argument.
   */
  private final Provider<GetStatementDetailsUseCase> lookupByKeyUseCase;

  private final Provider<FetchAccountUseCase> fetchAccountUseCase;

  private final Provider<GetActiveCardsUseCase> activeCardsUseCase;

  /**
   * Supplies the AppStateAccessor, eighth in the constructor call.
   */
  private final Provider<AppStateAccessor> appStateAccessor;

  private final Provider<GetBannersNotificationUseCase> bannersNotificationUseCase;

  private final Provider<DismissNotificationUseCase> dismissNotificationUseCase;

  private final Provider<IsDirectDebitSetupUseCase> isDirectDebitSetupUseCase;

  /**
   * Supplies the GetPendingAuthorisationTransactionsUseCase, twelfth in the constructor call; go
   * by this type when tracing it.
   */
  private final Provider<GetPendingAuthorisationTransactionsUseCase> accountDetailsUseCase;

  private final Provider<FeatureToggleStore> featureToggleStore;

  private final Provider<Analytics> analytics;

  /**
   * Supplies the GetAccountDetailsUseCase, fifteenth; it is separate from FetchAccountUseCase,
   * which is sixth.
   */
  private final Provider<GetAccountDetailsUseCase> getAccountDetailsUseCase;

  /**
   * Supplies the BrandLogoResources, sixteenth in the constructor call.
   */
  private final Provider<BrandLogoResources> instalmentsRepository;

  private final Provider<CanShowInstalmentsUseCase> canShowInstalmentsUseCase;

  /**
   * Supplies the ErrorCallback; it is the only provider not passed to the constructor, and get
   * uses it after construction.
   */
  private final Provider<ErrorCallback> errorCallback;

  /**
   * Stores all eighteen providers without calling or checking them, so a null provider fails only
   * later, when get calls get on it.
   */
  public AccountSummaryViewModelFactory(Provider<ResourceProvider> resourceProvider,
      Provider<GetUnStatementedTransactionsUseCase> unStatementedTransactionsUseCase,
      Provider<GetTransactionsDatesUseCase> transactionsDatesUseCase,
      Provider<GetTransactionsForOccurrenceUseCase> transactionOccurrenceUseCase,
      Provider<GetStatementDetailsUseCase> lookupByKeyUseCase,
      Provider<FetchAccountUseCase> fetchAccountUseCase,
      Provider<GetActiveCardsUseCase> activeCardsUseCase,
      Provider<AppStateAccessor> appStateAccessor,
      Provider<GetBannersNotificationUseCase> bannersNotificationUseCase,
      Provider<DismissNotificationUseCase> dismissNotificationUseCase,
      Provider<IsDirectDebitSetupUseCase> isDirectDebitSetupUseCase,
      Provider<GetPendingAuthorisationTransactionsUseCase> accountDetailsUseCase,
      Provider<FeatureToggleStore> featureToggleStore, Provider<Analytics> analytics,
      Provider<GetAccountDetailsUseCase> getAccountDetailsUseCase,
      Provider<BrandLogoResources> instalmentsRepository,
      Provider<CanShowInstalmentsUseCase> canShowInstalmentsUseCase,
      Provider<ErrorCallback> errorCallback) {
    // Plain assignments in parameter order; no provider is invoked here.
    this.resourceProvider = resourceProvider;
    this.unStatementedTransactionsUseCase = unStatementedTransactionsUseCase;
    this.transactionsDatesUseCase = transactionsDatesUseCase;
    this.transactionOccurrenceUseCase = transactionOccurrenceUseCase;
    this.lookupByKeyUseCase = lookupByKeyUseCase;
    this.fetchAccountUseCase = fetchAccountUseCase;
    this.activeCardsUseCase = activeCardsUseCase;
    this.appStateAccessor = appStateAccessor;
    this.bannersNotificationUseCase = bannersNotificationUseCase;
    this.dismissNotificationUseCase = dismissNotificationUseCase;
    this.isDirectDebitSetupUseCase = isDirectDebitSetupUseCase;
    this.accountDetailsUseCase = accountDetailsUseCase;
    this.featureToggleStore = featureToggleStore;
    this.analytics = analytics;
    this.getAccountDetailsUseCase = getAccountDetailsUseCase;
    this.instalmentsRepository = instalmentsRepository;
    this.canShowInstalmentsUseCase = canShowInstalmentsUseCase;
    this.errorCallback = errorCallback;
  }

  /**
   * Wraps the constructor with the same eighteen parameters in the same order; since all eighteen
   * provider types differ, passing two of them in swapped positions does not compile.
   */
  public static AccountSummaryViewModelFactory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<GetUnStatementedTransactionsUseCase> unStatementedTransactionsUseCase,
      Provider<GetTransactionsDatesUseCase> transactionsDatesUseCase,
      Provider<GetTransactionsForOccurrenceUseCase> transactionOccurrenceUseCase,
      Provider<GetStatementDetailsUseCase> lookupByKeyUseCase,
      Provider<FetchAccountUseCase> fetchAccountUseCase,
      Provider<GetActiveCardsUseCase> activeCardsUseCase,
      Provider<AppStateAccessor> appStateAccessor,
      Provider<GetBannersNotificationUseCase> bannersNotificationUseCase,
      Provider<DismissNotificationUseCase> dismissNotificationUseCase,
      Provider<IsDirectDebitSetupUseCase> isDirectDebitSetupUseCase,
      Provider<GetPendingAuthorisationTransactionsUseCase> accountDetailsUseCase,
      Provider<FeatureToggleStore> featureToggleStore, Provider<Analytics> analytics,
      Provider<GetAccountDetailsUseCase> getAccountDetailsUseCase,
      Provider<BrandLogoResources> instalmentsRepository,
      Provider<CanShowInstalmentsUseCase> canShowInstalmentsUseCase,
      Provider<ErrorCallback> errorCallback) {
    return new AccountSummaryViewModelFactory(resourceProvider, unStatementedTransactionsUseCase, transactionsDatesUseCase, transactionOccurrenceUseCase, lookupByKeyUseCase, fetchAccountUseCase, activeCardsUseCase, appStateAccessor, bannersNotificationUseCase, dismissNotificationUseCase, isDirectDebitSetupUseCase, accountDetailsUseCase, featureToggleStore, analytics, getAccountDetailsUseCase, instalmentsRepository, canShowInstalmentsUseCase, errorCallback);
  }

  /**
   * Takes seventeen resolved values, leaves out the ErrorCallback, and forwards them by position;
   * code that calls this directly gets a view model on which BaseWidgetInjector.injectNavigator
   * has not run.
   */
  public static AccountSummaryViewModel newInstance(ResourceProvider resourceProvider,
      GetUnStatementedTransactionsUseCase unStatementedTransactionsUseCase,
      GetTransactionsDatesUseCase transactionsDatesUseCase,
      GetTransactionsForOccurrenceUseCase transactionOccurrenceUseCase,
      GetStatementDetailsUseCase lookupByKeyUseCase, FetchAccountUseCase fetchAccountUseCase,
      GetActiveCardsUseCase activeCardsUseCase, AppStateAccessor appStateAccessor,
      GetBannersNotificationUseCase bannersNotificationUseCase,
      DismissNotificationUseCase dismissNotificationUseCase,
      IsDirectDebitSetupUseCase isDirectDebitSetupUseCase,
      GetPendingAuthorisationTransactionsUseCase accountDetailsUseCase, FeatureToggleStore featureToggleStore,
      Analytics analytics, GetAccountDetailsUseCase getAccountDetailsUseCase,
      BrandLogoResources instalmentsRepository,
      CanShowInstalmentsUseCase canShowInstalmentsUseCase) {
    return new AccountSummaryViewModel(resourceProvider, unStatementedTransactionsUseCase, transactionsDatesUseCase, transactionOccurrenceUseCase, lookupByKeyUseCase, fetchAccountUseCase, activeCardsUseCase, appStateAccessor, bannersNotificationUseCase, dismissNotificationUseCase, isDirectDebitSetupUseCase, accountDetailsUseCase, featureToggleStore, analytics, getAccountDetailsUseCase, instalmentsRepository, canShowInstalmentsUseCase);
  }

  @Override
  public AccountSummaryViewModel get() {
    // Resolves every provider once per call, in field order from resourceProvider to
    // canShowInstalmentsUseCase, so two calls to get give two separate view models; a provider
    // that throws stops construction before injectNavigator is reached.
    AccountSummaryViewModel instance =
        newInstance(resourceProvider.get(), unStatementedTransactionsUseCase.get(), transactionsDatesUseCase.get(), transactionOccurrenceUseCase.get(), lookupByKeyUseCase.get(), fetchAccountUseCase.get(), activeCardsUseCase.get(), appStateAccessor.get(), bannersNotificationUseCase.get(), dismissNotificationUseCase.get(), isDirectDebitSetupUseCase.get(), accountDetailsUseCase.get(), featureToggleStore.get(), analytics.get(), getAccountDetailsUseCase.get(), instalmentsRepository.get(), canShowInstalmentsUseCase.get());
    // Runs only after the constructor returns, so the AccountSummaryViewModel constructor never
    // receives the ErrorCallback; whatever injectNavigator does with it happens afterwards.
    BaseWidgetInjector.injectNavigator(instance, errorCallback.get());
    return instance;
  }
}
