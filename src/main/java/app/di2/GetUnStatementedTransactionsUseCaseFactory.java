/*
 * Supplies GetUnStatementedTransactionsUseCase. A UseCaseModule and a StatementRepository provider
 * are stored at construction; get() resolves the repository and passes both to the static provide,
 * which calls the module and throws if it returns null.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.StatementRepository;
import transactions.GetUnStatementedTransactionsUseCase;

/**
 * Supplies GetUnStatementedTransactionsUseCase, which UseCaseModule builds from
 * StatementRepository.
 */
public final class GetUnStatementedTransactionsUseCaseFactory implements Factory<GetUnStatementedTransactionsUseCase> {
    private final UseCaseModule module;

    private final Provider<StatementRepository> repoProvider;

    public GetUnStatementedTransactionsUseCaseFactory(UseCaseModule module, Provider<StatementRepository> repoProvider) {
        this.module = module;
        this.repoProvider = repoProvider;
    }

    /**
     * Forwards both arguments to the constructor without checking them, so a null provider fails
     * only on the first get().
     */
    public static GetUnStatementedTransactionsUseCaseFactory create(UseCaseModule module, Provider<StatementRepository> repoProvider){
        return new GetUnStatementedTransactionsUseCaseFactory(module, repoProvider);
    }

    /**
     * Static, so a caller holding a StatementRepository can build the use case without the
     * factory; the module receives the repository unchanged.
     */
    public static GetUnStatementedTransactionsUseCase provide(UseCaseModule module, StatementRepository repo){
        return Preconditions.checkNotNullFromProvides(module.provideGetUnStatementedTransactionsUseCase(repo));
    }

    @Override
    public GetUnStatementedTransactionsUseCase get() {
        // The repository is resolved again on each call, and the module returns whatever instance
        // it builds for that call.
        return provide(module, repoProvider.get());
    }
}
