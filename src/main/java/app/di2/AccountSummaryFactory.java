/*
 * Supplies GetAccountSummaryUseCase to a Dagger graph by handing an account repository and a
 * statement repository to UseCaseModule.provideGetAccountSummaryUseCase. get() resolves both
 * providers and passes them to the static provide, which callers can also use directly with
 * ready-made instances.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase;
import uk.co.alviro.creditcard.core.repo.AccountRepository;
import uk.co.alviro.creditcard.core.repo.StatementRepository;

public final class AccountSummaryFactory implements Factory<GetAccountSummaryUseCase> {
    private final UseCaseModule module;

    private final Provider<AccountRepository> accountRepoProvider;
    private final Provider<StatementRepository> summaryRepoProvider;

    public AccountSummaryFactory(UseCaseModule module, Provider<AccountRepository> accountRepoProvider, Provider<StatementRepository> summaryRepoProvider) {
        this.module = module;
        this.accountRepoProvider = accountRepoProvider;
        this.summaryRepoProvider = summaryRepoProvider;
    }

    public static AccountSummaryFactory create(UseCaseModule module, Provider<AccountRepository> accountRepoProvider, Provider<StatementRepository> summaryRepoProvider){
        return new AccountSummaryFactory(module, accountRepoProvider, summaryRepoProvider);
    }

    public static GetAccountSummaryUseCase provide(UseCaseModule module, AccountRepository accountRepository, StatementRepository repository){
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // null use case never reaches the graph.
        return Preconditions.checkNotNullFromProvides(module.provideGetAccountSummaryUseCase(accountRepository, repository));
    }

    @Override
    public GetAccountSummaryUseCase get() {
        // Each get() asks both providers again, account first and then statement; whether the
        // objects are new or shared depends on how those providers are bound.
        return provide(module, accountRepoProvider.get(), summaryRepoProvider.get());
    }
}
