/*
 * Builds BillPresenterViewModel instances for Dagger. get() pulls a GetAccountSummaryUseCase and
 * an AccountSummaryMapper from their providers and constructs the view model through newInstance.
 * It then hands the view model the ErrorCallback through BaseWidgetInjector.injectNavigator. The
 * ErrorCallback is never a constructor argument, so it is only present once get() finishes; a view
 * model made by calling newInstance directly does not have it.
 */
package uk.co.alviro.creditcard.ui.orion.account_summary;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.bip.AccountSummaryMapper;
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;

public final class BillPresenterViewModelFactory implements Factory<BillPresenterViewModel> {
    private final Provider<GetAccountSummaryUseCase> accountSummaryUseCaseProvider;

    private final Provider<AccountSummaryMapper> bipProvider;

    /**
     * Read only in get(), after construction; its value goes to injectNavigator rather than to the
     * constructor.
     */
    private final Provider<ErrorCallback> sessionProvider;

    public BillPresenterViewModelFactory(Provider<GetAccountSummaryUseCase> accountSummaryUseCaseProvider, Provider<AccountSummaryMapper> bipProvider, Provider<ErrorCallback> sessionProvider) {
        this.accountSummaryUseCaseProvider = accountSummaryUseCaseProvider;
        this.bipProvider = bipProvider;
        this.sessionProvider = sessionProvider;
    }

    public static BillPresenterViewModelFactory create(Provider<GetAccountSummaryUseCase> accountSummaryUseCaseProvider, Provider<AccountSummaryMapper> bipProvider, Provider<ErrorCallback> sessionProvider) {
        return new BillPresenterViewModelFactory(accountSummaryUseCaseProvider, bipProvider, sessionProvider);
    }

    /**
     * Takes only the two constructor dependencies; anyone calling this directly must inject the
     * ErrorCallback as well.
     */
    public static BillPresenterViewModel newInstance(GetAccountSummaryUseCase accountSummaryUseCase, AccountSummaryMapper accountSummaryMapper) {
        return new BillPresenterViewModel(accountSummaryUseCase, accountSummaryMapper);
    }

    @Override
    public BillPresenterViewModel get() {
        BillPresenterViewModel instance = newInstance(accountSummaryUseCaseProvider.get(), bipProvider.get());
        BaseWidgetInjector.injectNavigator(instance, sessionProvider.get());
        return instance;
    }
}
